/*
 * Sends one saved program-session request to the server as a WorkManager job and returns the
 * server's status in the job's output data. doWork reads a JSON string from the input data and
 * rebuilds the request with Gson. It then sends three plain-text parts (the title, the whole
 * request re-serialized as JSON, and the stored token) through a blocking Retrofit call. Every
 * outcome, success or failure, goes through createData, which pairs a status string with the
 * caller's "id" so an observer can match the result to its job.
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
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProgramContainerWorker extends Worker {

    /**
     * Input-data key for the request JSON; the enqueuing code must use the same key.
     */
    public static String NETWORK_REQUEST_STRING ="NETWORK_REQUEST_STRING";
    /**
     * Output-data key under which the status string is returned.
     */
    public static String KEY = "ProgramContainerWorkRequest_KEY";

    public ProgramContainerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing input comes back as the literal text "null", so the check below turns absence
        // into an UNKNOWN_SERVER_RESPONSE failure instead of a null dereference.
        String requestString = getNetworkRequestString();
        if(requestString.equals("null"))
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));

        MRequest.ProgramSessionSaveLeaderSessionRequest request = new Gson().fromJson(requestString,
                MRequest.ProgramSessionSaveLeaderSessionRequest.class);

        Retrofit retrofit = APIService.getRemoteInstance(getApplicationContext());
        IRetrofit.IProgramLeaderSession iRetrofit = retrofit.create(IRetrofit.IProgramLeaderSession.class);

        // String.valueOf turns a null title into the text "null" rather than throwing.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getTitle()));
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(request));
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("text/plain"), MSharePreference.getToken(getApplicationContext()));

        try {
            Call<MResponse.ProgramContainerSaveResponse> call = iRetrofit.postProgramSession(
                    requestBody,requestBody2,requestBody3
            );

            // execute blocks until the reply arrives, which is acceptable because WorkManager runs
            // doWork off the main thread.
            Response<MResponse.ProgramContainerSaveResponse> response = call.execute();
            MResponse.ProgramContainerSaveResponse responseModel = response.body();
            // Retrofit gives a null body for non-2xx replies, so those fall through to the final
            // failure.
            if(responseModel!=null && responseModel.getStatus() !=null)
                return Result.success(createData(responseModel.getStatus()));
        } catch (APIService.NetworkConnectionInterceptor.NoInternetConnectivityException e) {
            // A lost connection is reported as NO_INTERNET, kept apart from other I/O errors.
            return Result.failure(createData("NO_INTERNET"));
        } catch (IOException e) {
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
        }
        // Reached when the body or its status is null.
        return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
    }

    /**
     * The id defaults to -1 when the input carried none, so results from jobs enqueued without an
     * id all report -1.
     */
    private Data createData(String status) {
        return new Data.Builder()
                .putString(KEY, status)
                .putLong("id",getUploadDatabaseId())
                .build();
    }

    /**
     * Returns the "null" text as a sentinel so callers can use equals without a null check.
     */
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


}
