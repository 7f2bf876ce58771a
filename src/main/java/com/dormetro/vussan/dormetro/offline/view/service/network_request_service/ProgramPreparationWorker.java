/*
 * Sends one program monitoring request to the server as a WorkManager job and returns the server's
 * status, the request's mode and its notification id in the output data. doWork reads JSON from
 * the input data and parses it with Gson. It copies notification_id and mode into fields before
 * making the call, then passes the whole request object to a blocking Retrofit call. createData
 * reads those fields, so the two early failures for missing input report the defaults -1 and "". A
 * successful parse makes every later result carry the request's own values.
 */
package com.dormetro.vussan.dormetro.offline.view.service.network_request_service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProgramPreparationWorker extends Worker {

    /**
     * Input-data key for the request JSON, shared with the enqueuing code.
     */
    public static String NETWORK_REQUEST_STRING ="NETWORK_REQUEST_STRING";
    /**
     * Output-data key for the status string.
     */
    public static String KEY = "ProgramPreparationWorkRequest_KEY";
    /**
     * Created on first use by getRetrofit and reused for the rest of this worker instance.
     */
    private Retrofit retrofit;
    /**
     * Stays -1 in the output when the job fails before the request is parsed.
     */
    private int notification_id = -1;
    private String mode = "";

    public ProgramPreparationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String requestString = getNetworkRequestString();

        // A missing input arrives as the "null" text from getNetworkRequestString.
        if(requestString.equals("null"))
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));

        MRequest.ProgramLeaderMonitoringRequest request = new Gson().fromJson(requestString,
                MRequest.ProgramLeaderMonitoringRequest.class);

        Retrofit retrofit = getRetrofit();
        IRetrofit.IProgramMonitoringEvaluation iRetrofit = retrofit.create(IRetrofit.IProgramMonitoringEvaluation.class);

        // Set before the network call so that failures reported afterwards also carry the
        // request's notification id and mode.
        notification_id = request.getNotification_id();
        mode = request.getMode();

        try {
            Call<MResponse.ProgramLeaderMonitoringResponse> call = iRetrofit.sendProgramMonitoring(
                    request);

            Response<MResponse.ProgramLeaderMonitoringResponse> response = call.execute();
            MResponse.ProgramLeaderMonitoringResponse responseModel = response.body();
            // A non-2xx reply has a null body and ends in the UNKNOWN_SERVER_RESPONSE failure
            // below.
            if(responseModel!=null && responseModel.getStatus() !=null)
                return Result.success(createData(responseModel.getStatus()));
        } catch (APIService.NetworkConnectionInterceptor.NoInternetConnectivityException e) {
            return Result.failure(createData("NO_INTERNET"));
        } catch (IOException e) {
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
        }
        return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
    }

    /**
     * Output keys: the status under KEY, plus "mode", "id" (input id, default -1) and "nid".
     */
    private Data createData(String status) {
        return new Data.Builder()
                .putString(KEY, status)
                .putString("mode",mode)
                .putLong("id",getUploadDatabaseId())
                .putInt("nid",notification_id)
                .build();
    }

    private String getNetworkRequestString(){
        String value = getInputData().getString(NETWORK_REQUEST_STRING);
        if(value != null)
            return value;
        else
            return "null";
    }

    private long getUploadDatabaseId(){
        return getInputData().getLong("id",-1);
    }

    /**
     * Lazily fetches the shared remote instance the first time and caches it in the field.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = APIService.getRemoteInstance(getApplicationContext());
        }
        return retrofit;
    }

}
