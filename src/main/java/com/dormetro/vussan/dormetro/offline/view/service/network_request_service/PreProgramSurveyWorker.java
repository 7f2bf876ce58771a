/*
 * Background job that uploads one saved pre-program survey as a map of string fields and reports
 * the result with the survey's mode, notification id and row id. doWork parses the stored JSON
 * into a map, copies "notification_id" and "mode" into fields, posts the map synchronously and
 * turns the reply or error into a status. createData reads those fields at the moment it runs, so
 * the output of the missing-body exit carries the start values and later exits carry the parsed
 * ones.
 */
package com.dormetro.vussan.dormetro.offline.view.service.network_request_service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Response;

public class PreProgramSurveyWorker extends Worker {

    public static String KEY = "PreProgramSurveyWorker_KEY";
    public static String NETWORK_REQUEST_STRING = "NETWORK_REQUEST_STRING";
    /**
     * Start values, reported unchanged when no body was supplied; for example, that exit outputs
     * mode "" and nid -1.
     */
    private int notification_id = -1;
    private String mode = "";

    public PreProgramSurveyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        IRetrofit.ISurvey iRetrofit;
        Response<MResponse.PrePostSurveyResponse> response;
        String network_request_string = getNetworkRequestString();

        if(network_request_string.equals("null")){
            Data data = createData("UNKNOWN_SERVER_RESPONSE");
            return Result.failure(data);
        }else{
            Type collectionType = new TypeToken<Map<String, String>>() {
            }.getType();
            // Each JSON member becomes one string entry, and the same map is sent unchanged as the
            // request body.
            Map<String, String> map = new Gson().fromJson(network_request_string, collectionType);
            retrofit2.Retrofit retrofit = APIService.getRemoteInstance(getApplicationContext());
            iRetrofit = retrofit.create(IRetrofit.ISurvey.class);
                try {
                    // A survey saved without "notification_id" is sent all the same, with nid -1 in
                    // the output; a present key must hold a decimal string.
                    String nid = map.get("notification_id");
                    notification_id = nid == null ? -1 : Integer.parseInt(nid);
                    // Read before the call so failure outputs still name the mode; a map without
                    // "mode" yields null here.
                    mode = map.get("mode");
                    response = iRetrofit.sendPreSurvey(map).execute();
                    // Retrofit's body() is null for a non-2xx reply, which lands in the
                    // UNKNOWN_SERVER_RESPONSE branch.
                    MResponse.PrePostSurveyResponse responseModel = response.body();
                    if(responseModel != null){
                        String requestResult = responseModel.getStatus();
                        if(requestResult != null){
                            Data data = createData(requestResult);
                            // The server's status is passed on unchanged together with mode, id
                            // and nid.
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

    /**
     * Every exit writes the same four keys, so observers can read mode, id and nid whatever the
     * status.
     */
    private Data createData(String status){
        return new Data.Builder().putString(KEY, status)
                .putString("mode", mode)
                .putLong("id", getUploadDatabaseId())
                .putInt("nid", notification_id)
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
        return getInputData().getLong("id", -1);
    }
}
