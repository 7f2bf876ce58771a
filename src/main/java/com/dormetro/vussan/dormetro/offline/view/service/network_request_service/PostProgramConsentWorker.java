/*
 * Background job that sends one saved post-program consent to the server and reports how it went.
 * doWork reads the saved JSON body from the input data, parses it into the consent request model,
 * posts it synchronously through the survey Retrofit interface and returns success only when the
 * server replies with a status text. Every exit, success or failure, goes through createData, so
 * the output always holds a status under KEY and the database row id under "id".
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

public class PostProgramConsentWorker extends Worker {

    /**
     * Output key under which the status string is published; observers read the result by this
     * name.
     */
    public static String KEY = "PostProgramConsentWorker_KEY";
    public static String NETWORK_REQUEST_STRING = "NETWORK_REQUEST_STRING";

    public PostProgramConsentWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        IRetrofit.ISurvey iRetrofit;
        MResponse.ConsentResponse response;
        String network_request_string = getNetworkRequestString();

        // The text "null" is the marker getNetworkRequestString returns when no body was supplied,
        // so the job fails at once without a network call.
        if(network_request_string.equals("null")){
            Data data = createData("UNKNOWN_SERVER_RESPONSE");
            return Result.failure(data);
        }else{
            MRequest.PostConsentRequest request_model = new Gson().fromJson(network_request_string, MRequest.PostConsentRequest.class);
            retrofit2.Retrofit retrofit = APIService.getRemoteInstance(getApplicationContext());
            iRetrofit = retrofit.create(IRetrofit.ISurvey.class);
            try {
                // execute() runs the call on the worker's own background thread; Retrofit gives a
                // null body for a non-2xx reply, so an HTTP error status ends in the
                // UNKNOWN_SERVER_RESPONSE branch below.
                response = iRetrofit.sendPostProgramConsent(request_model).execute().body();
                if(response != null){
                    String requestResult = response.getStatus();
                    if(requestResult != null){
                        Data data = createData(requestResult);
                        // The server's status text is passed on unchanged, whatever its value; the
                        // observer decides what it means.
                        return Result.success(data);
                    }else{
                        Data data = createData("UNKNOWN_SERVER_RESPONSE");
                        return Result.failure(data);
                    }
                }else{
                    Data data = createData("UNKNOWN_SERVER_RESPONSE");
                    return Result.failure(data);
                }
            }catch (APIService.NetworkConnectionInterceptor.NoInternetConnectivityException e){
                Data data = createData("NO_INTERNET");
                return Result.failure(data);
            }catch (IOException e){
                Data data = createData("UNKNOWN_SERVER_RESPONSE");
                return Result.failure(data);
            }
        }
    }

    private Data createData(String status){
        return new Data.Builder()
                .putString(KEY, status)
                .putLong("id", getUploadDatabaseId())
                .build();
    }

    private String getNetworkRequestString() {
        String string = getInputData().getString(NETWORK_REQUEST_STRING);
        if(string != null){
            return string;
        }else{
            return "null";
        }
    }

    private long getUploadDatabaseId(){
        // Yields -1 when the enqueuer supplied no id.
        return getInputData().getLong("id", -1);
    }
}
