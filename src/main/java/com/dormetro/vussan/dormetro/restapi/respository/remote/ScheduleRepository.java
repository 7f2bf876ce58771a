/*
 * Sends the app's network requests for schedules, program sessions and containers, surveys,
 * consents, notifications, venues, coverage, monitoring, tokens and password changes, and turns
 * each outcome into a LiveData value. Most public methods build a new MutableLiveData, create a
 * Retrofit proxy for one IRetrofit interface from the shared retrofit field, enqueue the call and
 * return the still-empty LiveData at once; the value arrives later through postValue from a
 * callback. In most methods a rejected reply is routed into the callback's own onFailure, which
 * posts a made-up response object whose status is NO_INTERNET or UNKNOWN_SERVER_RESPONSE, so
 * observers receive one value either way. The retrofit field must be set before any request, so
 * the constructor builds it from the Context, which is also where several methods read the stored
 * auth token.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ProgramLeaderModel;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Has no state or members of its own beyond the nested NetworkRepository, so callers reach the
 * network code as ScheduleRepository.NetworkRepository without creating an outer instance.
 */
public class ScheduleRepository {

    /**
     * As a static nested class it needs no enclosing ScheduleRepository object. One instance
     * answers every listed repository interface, so a caller can hold it under any of those types
     * while all of them share the same retrofit field and Context.
     */
    public static class NetworkRepository implements IRepository.ISchedule, IRepository.IContents, IRepository.ISurvey,
            IRepository.IProgramsOnly, IRepository.IProgramLeader, IRepository.IProgramVenue,
            IRepository.IProgramLeaderSession, IRepository.IUserNotification, IRepository.IProgramMonitoringEvaluation,
            IRepository.IProgramCoverage, IRepository.IFirebaseToken, IRepository.ISessionNotification,
            IRepository.IChangePassword, IRepository.IProgramContainers, IRepository.IOfflineNotification {

        /**
         * Used in two places: building the Retrofit instance in initRetrofit, and reading the
         * stored auth token through MSharePreference.getToken inside individual request methods.
         * The token is looked up per request and not cached in this class.
         */
        private Context context;
        /**
         * Shared by every request method, each of which calls retrofit.create on it for every
         * request. It is public and non-final, so code outside this class can replace it; if it
         * were null, each request method would throw a NullPointerException at its retrofit.create
         * call.
         */
        public Retrofit retrofit;

        /**
         * Builds the Retrofit instance during construction, so the object can send requests as
         * soon as the constructor returns and no separate setup call is needed before the first
         * request.
         */
        public NetworkRepository(Context context) {
            this.context = context;
            initRetrofit();
        }

        /**
         * The null check keeps an instance that is already set. On the constructor path the field
         * still holds its default null, so APIService.getRemoteInstance is called exactly once per
         * NetworkRepository created.
         */
        private void initRetrofit() {
            if (retrofit == null) {
                retrofit = APIService.getRemoteInstance(context);
            }
        }

        /**
         * Fetches the contents list. On any failure it still posts a ContentsResponse whose data
         * is an empty list, so readers of getData get a list even when nothing came back.
         */
        @Override
        public MutableLiveData<MResponse.ContentsResponse> getLiveContents() {
            // A new LiveData per call: an observer of an earlier call's LiveData never sees this
            // request's result, so callers must observe the object returned here.
            MutableLiveData<MResponse.ContentsResponse> mutableContentsLiveData = new MutableLiveData<>();
            IRetrofit.IContents iRetrofitContents = retrofit.create(IRetrofit.IContents.class);
            // enqueue sends the request off the calling thread and returns at once, so the return
            // at the end hands back an empty LiveData that one of the two callbacks fills later
            // with postValue.
            iRetrofitContents.getPostContents().enqueue(new Callback<MResponse.ContentsResponse>() {
                @Override
                public void onResponse(Call<MResponse.ContentsResponse> call, Response<MResponse.ContentsResponse> response) {
                    // success becomes true only when the body is non-null, the HTTP code is in the
                    // 2xx range and the body has the expected type; any miss leaves it false for
                    // the check below.
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ContentsResponse) {
                                success = true;
                                mutableContentsLiveData.postValue(response.body());
                            }
                        }
                    }
                    // Reuses the failure path for a bad reply. A plain new Throwable() is never a
                    // NoInternetConnectivityException, so this route ends in the
                    // UNKNOWN_SERVER_RESPONSE branch; for example a 500 reply has a null body in
                    // Retrofit, so it posts UNKNOWN_SERVER_RESPONSE rather than any text the
                    // server sent.
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ContentsResponse> call, Throwable t) {
                    // Reached both from Retrofit, when the request cannot complete, and from the
                    // manual call in onResponse. Only a NoInternetConnectivityException from the
                    // network layer selects the first branch; every other Throwable gets the
                    // unknown-response state.
                    MResponse.ContentsResponse errorStateMessage = new MResponse().new ContentsResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        errorStateMessage.setStatus("NO_INTERNET");
                        errorStateMessage.setMessage("No internet connection, please check your internet");
                        // The message here is a readable sentence for the user while status
                        // carries the code word NO_INTERNET that observers can branch on.
                        errorStateMessage.setData(new ArrayList<>());
                        mutableContentsLiveData.postValue(errorStateMessage);
                    } else {
                        MResponse.ContentsResponse errorStateToken = new MResponse().new ContentsResponse();
                        errorStateToken.setStatus("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setMessage("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setData(new ArrayList<>());
                        mutableContentsLiveData.postValue(errorStateToken);
                    }
                }
            });
            return mutableContentsLiveData;
        }

        /**
         * Deletes one program session. Both failure kinds post the same object type, with status
         * and message set to the same code word, so observers cannot tell a server rejection from
         * a parse problem.
         */
        @Override
        public MutableLiveData<MResponse.ProgramSessionDeleteResponse> deleteProgramSession(MRequest.ProgramSessionDeleteRequest request) {
            MutableLiveData<MResponse.ProgramSessionDeleteResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            // The request object is sent as given; no token is read from MSharePreference here, so
            // whatever the server needs must already be inside the request.
            iSchedule.deleteProgramSession(request).enqueue(new Callback<MResponse.ProgramSessionDeleteResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramSessionDeleteResponse> call, Response<MResponse.ProgramSessionDeleteResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramSessionDeleteResponse) {
                                success = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    // A null body, a non-2xx code or an unexpected body type all end here and post
                    // UNKNOWN_SERVER_RESPONSE.
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramSessionDeleteResponse> call, Throwable t) {
                    // One error object serves both branches; only the status and message written
                    // into it differ.
                    MResponse.ProgramSessionDeleteResponse errorStateToken = new MResponse().new ProgramSessionDeleteResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        errorStateToken.setStatus("NO_INTERNET");
                        errorStateToken.setMessage("NO_INTERNET");
                        mutableLiveData.postValue(errorStateToken);
                    } else {
                        errorStateToken.setStatus("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setMessage("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(errorStateToken);
                    }
                }
            });
            return mutableLiveData;
        }


        /**
         * Saves a schedule by building the full request URL from the request's fields. Its failure
         * handling differs from most neighbours: a non-2xx reply is answered directly, and the
         * no-connection state uses the status word failed.
         */
        @Override
        public MutableLiveData<MResponse.ScheduleSaveResponse> saveSchedule(MRequest.ScheduleSaveRequest scheduleRequest) {
            MutableLiveData<MResponse.ScheduleSaveResponse> saveResponseLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);

            // The whole query is built by concatenation, in the order chapter_id, topic_id, date,
            // time, status, province_id, municipality_id, health_id. With chapter_id 3 and
            // topic_id 7 the query starts chapter_id=3&topic_id=7&date=. Values go in unencoded,
            // so each must already be URL-safe, and a null getter result becomes the text null.
            // The token is passed as a separate argument, not in the query.
            iSchedule.saveSchedule("https://10.10.0.17:8000" +
                    "/api/auth/user/schedule_store?" +
                    "chapter_id=" +
                    scheduleRequest.getChapter_id() + "&topic_id=" + scheduleRequest.getTopic_id() +
                    "&date=" + scheduleRequest.getDate() + "&time=" + scheduleRequest.getTime() +
                    "&status=" + scheduleRequest.getStatus() + "&province_id=" +
                    scheduleRequest.getProvince_id() + "&municipality_id=" + scheduleRequest.getMunicipality_id() +
                    "&health_id=" + scheduleRequest.getHealth_id(), scheduleRequest.getToken())
                    .enqueue(new Callback<MResponse.ScheduleSaveResponse>() {
                        @Override
                        public void onResponse(Call<MResponse.ScheduleSaveResponse> call, Response<MResponse.ScheduleSaveResponse> response) {
                            // The HTTP code is tested first here, unlike in most methods; a 2xx
                            // reply goes on to the body checks, while any other code posts the
                            // unknown-response object from the else branch without calling
                            // onFailure.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // Success also needs a non-null data field, so a 2xx reply
                                    // whose body lacks data counts as failure.
                                    if (response.body().getData() != null) {
                                        saveResponseLiveData.postValue(response.body());
                                        // The return skips the onFailure call below, which
                                        // therefore runs only when the body or its data is null.
                                        return;
                                    }
                                }
                                // A 2xx reply with a missing body or missing data arrives here
                                // and, through the plain Throwable, posts UNKNOWN_SERVER_RESPONSE.
                                onFailure(call, new Throwable());
                            } else {
                                MResponse.ScheduleSaveResponse errorStatemessage = new MResponse().new ScheduleSaveResponse();
                                errorStatemessage.setStatus("UNKNOWN_SERVER_RESPONSE");
                                errorStatemessage.setMessage("UNKNOWN_SERVER_RESPONSE");
                                saveResponseLiveData.postValue(errorStatemessage);
                            }
                        }

                        @Override
                        public void onFailure(Call<MResponse.ScheduleSaveResponse> call, Throwable t) {
                            if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                                MResponse.ScheduleSaveResponse errorStateMessage = new MResponse().new ScheduleSaveResponse();
                                // On no connection the status is the word failed rather than
                                // NO_INTERNET, so an observer of this method must test for failed
                                // to detect that case.
                                errorStateMessage.setStatus("failed");
                                errorStateMessage.setMessage("No internet connection, please check your internet");
                                saveResponseLiveData.postValue(errorStateMessage);
                            } else {
                                MResponse.ScheduleSaveResponse errorStatemessage = new MResponse().new ScheduleSaveResponse();
                                errorStatemessage.setStatus("UNKNOWN_SERVER_RESPONSE");
                                errorStatemessage.setMessage("UNKNOWN_SERVER_RESPONSE");
                                saveResponseLiveData.postValue(errorStatemessage);
                            }
                        }
                    });
            return saveResponseLiveData;
        }

        /**
         * Updates existing program sessions and reports the outcome; on failure the message is a
         * readable sentence and status holds the code word.
         */
        @Override
        public MutableLiveData<MResponse.ProgramSessionsUpdateResponse> updateProgramSessions(MRequest.ProgramSessionUpdateRequest request) {
            MutableLiveData<MResponse.ProgramSessionsUpdateResponse> updateResponseLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            iSchedule.updateProgramSessions(request).enqueue(new Callback<MResponse.ProgramSessionsUpdateResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramSessionsUpdateResponse> call, Response<MResponse.ProgramSessionsUpdateResponse> response) {
                    // The same three-part test as elsewhere: non-null body, 2xx code and matching
                    // type must all hold before the server's body is posted unchanged.
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramSessionsUpdateResponse) {
                                success = true;
                                updateResponseLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramSessionsUpdateResponse> call, Throwable t) {
                    // Both branches fill one object; the unknown branch's message asks the user to
                    // try again instead of repeating the code word.
                    MResponse.ProgramSessionsUpdateResponse responseError = new MResponse().new ProgramSessionsUpdateResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        responseError.setStatus("NO_INTERNET");
                        responseError.setMessage("No internet connection, please check your internet");
                        updateResponseLiveData.postValue(responseError);
                    } else {
                        responseError.setStatus("UNKNOWN_SERVER_RESPONSE");
                        responseError.setMessage("Please try again couldn't complete your task");
                        updateResponseLiveData.postValue(responseError);
                    }
                }
            });
            return updateResponseLiveData;
        }

        /**
         * Adds program sessions and posts the server's reply, or a synthetic error state if the
         * request fails or the reply is rejected.
         */
        @Override
        public MutableLiveData<MResponse.ProgramSessionsAddResponse> addProgramSessions(MRequest.ProgramSessionAddRequest request) {
            MutableLiveData<MResponse.ProgramSessionsAddResponse> liveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            iSchedule.addProgramSessions(request).enqueue(new Callback<MResponse.ProgramSessionsAddResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramSessionsAddResponse> call, Response<MResponse.ProgramSessionsAddResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Unlike most neighbours there is no type test here: any non-null body
                            // from a 2xx reply is posted unchanged.
                            success = true;
                            liveData.postValue(response.body());
                        }
                    }
                    // A null body or non-2xx code reaches onFailure and posts
                    // UNKNOWN_SERVER_RESPONSE with the try-again message.
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramSessionsAddResponse> call, Throwable t) {
                    MResponse.ProgramSessionsAddResponse addResponse = new MResponse().new ProgramSessionsAddResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        addResponse.setStatus("NO_INTERNET");
                        addResponse.setMessage("No internet connection, please check your internet");
                        liveData.postValue(addResponse);
                    } else {
                        addResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                        addResponse.setMessage("Please try again couldn't complete your task");
                        liveData.postValue(addResponse);
                    }
                }
            });
            return liveData;
        }

        /**
         * Fetches the program containers for the stored user. The token is the only argument, and
         * a successful body is logged as JSON before it is posted.
         */
        @Override
        public MutableLiveData<MResponse.ProgramContainerGetResponse> getCacheProgramContainers() {
            MutableLiveData<MResponse.ProgramContainerGetResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            // The token from MSharePreference is wrapped in a text/plain RequestBody; that
            // wrapping happens here on the calling thread, before the request is queued.
            iSchedule.getSchedulesForBoth(RequestBody.create(MediaType.parse("text/plain"),
                    MSharePreference.getToken(context))).enqueue(new Callback<MResponse.ProgramContainerGetResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramContainerGetResponse> call, Response<MResponse.ProgramContainerGetResponse> response) {
                    boolean success = false;
                    // Success needs body, data and status all non-null plus a 2xx code. The status
                    // value itself is not compared, so a body carrying a status other than success
                    // but with non-null data is still posted as it came.
                    if (response.body() != null && response.body().getData() != null && response.body().getStatus() != null) {
                        if (response.isSuccessful()) {
                            success = true;
                            // Serializes the whole body again with Gson for a debug log line under
                            // the tag mytag; it has no effect on what is posted.
                            Log.d("mytag", "onresponse program session body " + new Gson().toJson(response.body()));
                            mutableLiveData.postValue(response.body());
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramContainerGetResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.ProgramContainerGetResponse response = new MResponse().new ProgramContainerGetResponse();
                        // data is set to null on failure in both branches, so an observer must
                        // check status before reading data.
                        response.setData(null);
                        response.setStatus("NO_INTERNET");
                        response.setMessage("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        MResponse.ProgramContainerGetResponse response = new MResponse().new ProgramContainerGetResponse();
                        response.setData(null);
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;

        }

        /**
         * Leads to the same network request as getCacheProgramContainers; each call still returns
         * its own new LiveData, so the two names differ only in the caller's intent.
         */
        @Override
        public MutableLiveData<MResponse.ProgramContainerGetResponse> getNewProgramContainers() {
            return getCacheProgramContainers();
        }

        /**
         * Deletes one program container, identified by scheduleId, sending the id together with
         * the stored token.
         */
        @Override
        public MutableLiveData<MResponse.ProgramContainerDeleteResponse> deleteProgramContainer(int scheduleId) {
            MutableLiveData<MResponse.ProgramContainerDeleteResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            // Both values travel as strings in one map: a scheduleId of 42 goes out as id=42, and
            // the token is read from MSharePreference at the moment of the call.
            Map<String, String> maps = new HashMap<>();
            maps.put("id", String.valueOf(scheduleId));
            maps.put("token", MSharePreference.getToken(context));
            iSchedule.deleteProgramSchedule(maps).enqueue(new Callback<MResponse.ProgramContainerDeleteResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramContainerDeleteResponse> call, Response<MResponse.ProgramContainerDeleteResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramContainerDeleteResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    // A null body, non-2xx code or unexpected type leads to onFailure and the
                    // unknown-response state.
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramContainerDeleteResponse> call, Throwable t) {
                    // status and message get the same code word in each branch, so either field
                    // can be tested by observers.
                    MResponse.ProgramContainerDeleteResponse response = new MResponse().new ProgramContainerDeleteResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("NO_INTERNET");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends a program container update as the caller built it and posts the server's reply, or
         * a synthetic NO_INTERNET or UNKNOWN_SERVER_RESPONSE object.
         */
        @Override
        public MutableLiveData<MResponse.ProgramContainerUpdateResponse> updateProgramContainer(MRequest.ProgramContainerUpdateRequest request) {
            MutableLiveData<MResponse.ProgramContainerUpdateResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            iSchedule.updateProgramSchedule(request).enqueue(new Callback<MResponse.ProgramContainerUpdateResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramContainerUpdateResponse> call, Response<MResponse.ProgramContainerUpdateResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramContainerUpdateResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    // Any rejected reply goes through onFailure with a plain Throwable, which
                    // selects the UNKNOWN_SERVER_RESPONSE branch.
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramContainerUpdateResponse> call, Throwable t) {
                    MResponse.ProgramContainerUpdateResponse response = new MResponse().new ProgramContainerUpdateResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("NO_INTERNET");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Loads the contents of one program session. Token and program id are taken from the
         * request, not from stored preferences.
         */
        @Override
        public MutableLiveData<MResponse.ProgramSessionContentsResponse> getProgramSessionContents(MRequest.ProgramSessionContentsRequest request) {
            MutableLiveData<MResponse.ProgramSessionContentsResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            // Both values come from the request, so the caller must fill token and program_id;
            // HashMap accepts null values, so a missing one is put into the map as null rather
            // than raising an error here.
            Map<String, String> maps = new HashMap<>();
            maps.put("token", request.getToken());
            maps.put("program_id", request.getProgram_id());
            iSchedule.getProgramSessionContents(maps).enqueue(new Callback<MResponse.ProgramSessionContentsResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramSessionContentsResponse> call, Response<MResponse.ProgramSessionContentsResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramSessionContentsResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramSessionContentsResponse> call, Throwable t) {
                    MResponse.ProgramSessionContentsResponse response = new MResponse().new ProgramSessionContentsResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        // data is cleared on failure so observers relying on it must check status
                        // first.
                        response.setData(null);
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setData(null);
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }


        /**
         * Loads schedules for the leader role. Validity here depends on the body's status being
         * exactly the word success, in addition to the usual body and code checks.
         */
        @Override
        public MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForLeader() {
            MutableLiveData<MResponse.ScheduleGetResponse> scheduleGetResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);

            // The endpoint is passed as one complete URL string and no token argument is sent,
            // unlike the facilitator variant below.
            iSchedule.getSchedulesForLeader("https://10.10.0.25:8000" +
                    "/api/auth/user/schedule").enqueue(new Callback<MResponse.ScheduleGetResponse>() {
                @Override
                public void onResponse(Call<MResponse.ScheduleGetResponse> call, Response<MResponse.ScheduleGetResponse> response) {

                    boolean valid = false;
                    if (response.body() != null) {
                        // isSuccessful already covers codes 200 to 299, so a 200 reply passes
                        // through the first test alone.
                        if (response.isSuccessful() || response.code() == 200) {
                            // Status is tested for null before equals so a body without status
                            // cannot throw; only the exact lower-case word success passes, so a
                            // status of Success or ok leads to onFailure.
                            if (response.body().getStatus() != null) {
                                if (response.body().getStatus().equals("success") &&
                                        response.body() instanceof MResponse.ScheduleGetResponse) {
                                    valid = true;
                                    scheduleGetResponseMutableLiveData.postValue(response.body());
                                }
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ScheduleGetResponse> call, Throwable t) {
                    // The readable no-connection sentence is written into message; the unknown
                    // branch below also sets status and clears data.
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.ScheduleGetResponse errorStateMessage = new MResponse().new ScheduleGetResponse();
                        errorStateMessage.setMessage("No internet connection, please check your internet");
                        scheduleGetResponseMutableLiveData.postValue(errorStateMessage);

                    } else {
                        MResponse.ScheduleGetResponse unknownError = new MResponse().new ScheduleGetResponse();
                        unknownError.setMessage("UNKNOWN_SERVER_RESPONSE");
                        unknownError.setStatus("UNKNOWN_SERVER_RESPONSE");
                        unknownError.setData(null);
                        scheduleGetResponseMutableLiveData.postValue(unknownError);
                    }
                }
            });
            return scheduleGetResponseMutableLiveData;
        }

        /**
         * Loads schedules for the facilitator role using the stored token; the reply checks and
         * error objects match the leader variant.
         */
        @Override
        public MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForFacilitator() {
            MutableLiveData<MResponse.ScheduleGetResponse> scheduleGetResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISchedule iSchedule = retrofit.create(IRetrofit.ISchedule.class);
            // The stored token from MSharePreference is passed as a second argument next to the
            // complete URL string.
            iSchedule.getSchedulesForFacilitator("https://10.10.0.25:8000" +
                    "/api/auth/user/faciliator_schedule", MSharePreference.getToken(context))
                    .enqueue(new Callback<MResponse.ScheduleGetResponse>() {
                        @Override
                        public void onResponse(Call<MResponse.ScheduleGetResponse> call, Response<MResponse.ScheduleGetResponse> response) {
                            // Same rule as the leader method: non-null body, a 2xx code and a
                            // status of exactly success are all needed before the body is posted.
                            boolean valid = false;
                            if (response.body() != null) {
                                if (response.isSuccessful() || response.code() == 200) {
                                    if (response.body().getStatus() != null) {
                                        if (response.body().getStatus().equals("success") &&
                                                response.body() instanceof MResponse.ScheduleGetResponse) {
                                            valid = true;
                                            scheduleGetResponseMutableLiveData.postValue(response.body());
                                        }
                                    }
                                }
                            }
                            if (!valid) onFailure(call, new Throwable());
                        }

                        @Override
                        public void onFailure(Call<MResponse.ScheduleGetResponse> call, Throwable t) {
                            if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                                MResponse.ScheduleGetResponse errorStateMessage = new MResponse().new ScheduleGetResponse();
                                errorStateMessage.setMessage("No internet connection, please check your internet");
                                scheduleGetResponseMutableLiveData.postValue(errorStateMessage);
                            } else {
                                MResponse.ScheduleGetResponse unknownError = new MResponse().new ScheduleGetResponse();
                                unknownError.setMessage("UNKNOWN_SERVER_RESPONSE");
                                unknownError.setStatus("UNKNOWN_SERVER_RESPONSE");
                                unknownError.setData(null);
                                scheduleGetResponseMutableLiveData.postValue(unknownError);
                            }
                        }
                    });
            return scheduleGetResponseMutableLiveData;

        }

        /**
         * Leads to the same request as getLiveSchedulesForLeader, with a fresh LiveData per call.
         */
        @Override
        public MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForLeader() {
            return getLiveSchedulesForLeader();
        }

        /**
         * Leads to the same request as getLiveSchedulesForFacilitator, with a fresh LiveData per
         * call.
         */
        @Override
        public MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForFacilitator() {
            return getLiveSchedulesForFacilitator();
        }

        @Override
        public MutableLiveData<MResponse.PreSurveyResponse> makePreSurvey(MRequest.PreSurveyRequest preSurveyRequest) {
            MutableLiveData<MResponse.PreSurveyResponse> preSurveyResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);

            // The parameters and URL are built here but no request is sent.
            Map map = new HashMap<>();
            map.put("token", preSurveyRequest.getToken());
            map.put("chapter_id", preSurveyRequest.getChapter_id());
            map.put("session", preSurveyRequest.getSession());
            map.put("start_time", preSurveyRequest.getStart_time());
            map.put("end_time", preSurveyRequest.getEnd_time());
            map.put("attend_no", preSurveyRequest.getAttend_no());
            map.put("snack", preSurveyRequest.getSnack());
            map.put("amount", preSurveyRequest.getAmount());
            map.put("engage_session", preSurveyRequest.getEngage_session());
            map.put("understood_session", preSurveyRequest.getUnderstood_session());
            map.put("ideas", preSurveyRequest.getIdeas());
            String url = "http://survey.example/api/auth/user/session_feedback/submit?token=" +
                    preSurveyRequest.getToken() + "&chapter_id=" + preSurveyRequest.getChapter_id()
                    + "&session=" + preSurveyRequest.getSession() + "&start_time=" + preSurveyRequest.getStart_time()
            + "&end_time=" + preSurveyRequest.getEnd_time() + "&attend_no=" + preSurveyRequest.getAttend_no()
            + "&snack=" + preSurveyRequest.getSnack() + "&amount=" + preSurveyRequest.getAmount()
                    + "&engage_session=" + preSurveyRequest.getEngage_session() + "&understood_session="
                    + preSurveyRequest.getUnderstood_session() + "&ideas=" + preSurveyRequest.getIdeas();

            return preSurveyResponseMutableLiveData;
        }

        /**
         * Sends a pre-survey prepared by the caller as one string and reports success or a failure
         * state.
         */
        @Override
        public MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(String post) {
            MutableLiveData<MResponse.PrePostSurveyResponse> preSurveyResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            // The string is sent as given; any encoding of the survey fields into it is the
            // caller's job.
            iSurvey.sendPreSurvey(post).enqueue(new Callback<MResponse.PrePostSurveyResponse>() {
                @Override
                public void onResponse(Call<MResponse.PrePostSurveyResponse> call, Response<MResponse.PrePostSurveyResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.PrePostSurveyResponse) {
                                valid = true;
                                // The server's body only decides whether the call counts as valid;
                                // what gets posted is a new object with status and message both
                                // set to success, so any other field the server returned does not
                                // reach the observer.
                                MResponse.PrePostSurveyResponse response1 = new MResponse().new PrePostSurveyResponse();
                                response1.setStatus("success");
                                response1.setMessage("success");
                                preSurveyResponseMutableLiveData.postValue(response1);
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.PrePostSurveyResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setStatus("NO_INTERNET");
                        response.setMessage("NO_INTERNET");
                        preSurveyResponseMutableLiveData.postValue(response);
                    } else {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        preSurveyResponseMutableLiveData.postValue(response);
                    }
                }
            });
            return preSurveyResponseMutableLiveData;
        }

        /**
         * Map form of the pre-survey call, where each entry is one field; success handling matches
         * the string form and likewise replaces the server's body with a new success object.
         */
        @Override
        public MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(Map<String, String> post) {
            MutableLiveData<MResponse.PrePostSurveyResponse> preSurveyResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            iSurvey.sendPreSurvey(post).enqueue(new Callback<MResponse.PrePostSurveyResponse>() {
                @Override
                public void onResponse(Call<MResponse.PrePostSurveyResponse> call, Response<MResponse.PrePostSurveyResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.PrePostSurveyResponse) {
                                valid = true;
                                // A fresh object with status and message set to success is posted
                                // instead of the server's body.
                                MResponse.PrePostSurveyResponse response1 = new MResponse().new PrePostSurveyResponse();
                                response1.setStatus("success");
                                response1.setMessage("success");
                                preSurveyResponseMutableLiveData.postValue(response1);
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.PrePostSurveyResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setStatus("NO_INTERNET");
                        response.setMessage("NO_INTERNET");
                        preSurveyResponseMutableLiveData.postValue(response);
                    } else {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        preSurveyResponseMutableLiveData.postValue(response);
                    }
                }
            });
            return preSurveyResponseMutableLiveData;
        }

        /**
         * Sends a post-survey as a field map. Unlike the pre-survey overloads, the server's own
         * body is posted on success, so its status and message reach the observer unchanged.
         */
        @Override
        public MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(Map<String, String> post) {
            MutableLiveData<MResponse.PrePostSurveyResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            iSurvey.sendPostSurvey(post).enqueue(new Callback<MResponse.PrePostSurveyResponse>() {
                @Override
                public void onResponse(Call<MResponse.PrePostSurveyResponse> call, Response<MResponse.PrePostSurveyResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.PrePostSurveyResponse) {
                                valid = true;
                                // The server's body is posted as received.
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.PrePostSurveyResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setMessage("NO_INTERNET");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * String form of the post-survey call; on success the server's body is posted unchanged,
         * on failure a NO_INTERNET or UNKNOWN_SERVER_RESPONSE object.
         */
        @Override
        public MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(String post) {
            MutableLiveData<MResponse.PrePostSurveyResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            iSurvey.sendPostSurvey(post).enqueue(new Callback<MResponse.PrePostSurveyResponse>() {
                @Override
                public void onResponse(Call<MResponse.PrePostSurveyResponse> call, Response<MResponse.PrePostSurveyResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.PrePostSurveyResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.PrePostSurveyResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setMessage("NO_INTERNET");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        MResponse.PrePostSurveyResponse response = new MResponse().new PrePostSurveyResponse();
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends the session feedback as separate text parts plus one uploaded file, then posts the
         * server's reply or a synthetic error state.
         */
        @Override
        public MutableLiveData<MResponse.SessionFeedback2Response> makeSessionFeedbackSurvey(MRequest.SessionFeedback2Request request) {
            MutableLiveData<MResponse.SessionFeedback2Response> mutableLiveData = new MutableLiveData<>();
            // Each field becomes its own text/plain RequestBody so it can travel as a separate
            // part beside the uploaded file; String.valueOf turns numbers into text, and a null
            // object into the word null.
            RequestBody session_no = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getSession_no()));

            RequestBody date_faciliated = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getDate_faciliated()));

            RequestBody session_duration = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getSession_duration()));

            RequestBody attend_no = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getAttend_no()));

            RequestBody engagement_feedback = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getEngagement_feedback()));
            RequestBody content_feedback = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getContent_feedback()));
            RequestBody comments = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getComments()));
            // This value and the parental consent below are passed to RequestBody.create without
            // String.valueOf, so no text conversion happens for them.
            RequestBody complete_participants = RequestBody.create(
                    MediaType.parse("text/plain"),
                    request.getComplete_participants());
            RequestBody parental_consent = RequestBody.create(
                    MediaType.parse("text/plain"),
                    request.getParental_consent());
            RequestBody graduated = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getGraduated()));
            RequestBody topic = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getTopic()));
            RequestBody program_id = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getProgram_id()));
            // The chapter_id part is built from request.getId(), so the server receives that id
            // under the name chapter_id.
            RequestBody chapter_id = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getId()));
            RequestBody notification_id = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getNotification_id()));
            RequestBody session_id = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getSession_id()));
            RequestBody chapter = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getChapter()));
            RequestBody mode = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(request.getMode()));

            // The keys are the field names the server receives; renaming one changes the request.
            // Only parts placed in this map are sent, together with the file argument.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("session_no", session_no);
            map.put("date_faciliated", date_faciliated);
            map.put("session_duration", session_duration);
            map.put("attend_no", attend_no);
            map.put("engagement_feedback", engagement_feedback);
            map.put("content_feedback", content_feedback);
            map.put("comments", comments);
            map.put("complete_participants", complete_participants);
            map.put("parental_consent", parental_consent);
            map.put("graduated", graduated);
            map.put("topic", topic);
            map.put("program_id", program_id);
            map.put("chapter_id", chapter_id);
            map.put("notification_id", notification_id);
            map.put("session_id", session_id);
            map.put("mode", mode);

            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            // The file from getUploadingFile is passed as its own argument next to the map of text
            // parts.
            iSurvey.postSessionFeedback(map, request.getUploadingFile()).enqueue(new Callback<MResponse.SessionFeedback2Response>() {
                @Override
                public void onResponse(Call<MResponse.SessionFeedback2Response> call, Response<MResponse.SessionFeedback2Response> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.SessionFeedback2Response) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.SessionFeedback2Response> call, Throwable t) {
                    // One error object serves both branches; only the status and message written
                    // into it differ.
                    MResponse.SessionFeedback2Response response = new MResponse().new SessionFeedback2Response();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends the pre-program consent. Rejections are answered inside onResponse itself, without
         * a detour through onFailure.
         */
        @Override
        public MutableLiveData<MResponse.ConsentResponse> makePreProgramConsent(MRequest.PreConsentRequest post) {
            MutableLiveData<MResponse.ConsentResponse> consentResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            iSurvey.sendPreProgramConsent(post).enqueue(new Callback<MResponse.ConsentResponse>() {
                @Override
                public void onResponse(Call<MResponse.ConsentResponse> call, Response<MResponse.ConsentResponse> response) {
                    // A non-2xx code and a 2xx reply with a null body both post
                    // UNKNOWN_SERVER_RESPONSE directly; a 2xx reply with a body posts that body.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body() instanceof MResponse.ConsentResponse) {
                                consentResponseMutableLiveData.postValue(response.body());
                            }
                        } else {
                            MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                            consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                            consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                            consentResponseMutableLiveData.postValue(consentResponse);
                        }
                    } else {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                        consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    }
                }

                @Override
                public void onFailure(Call<MResponse.ConsentResponse> call, Throwable t) {
                    // Only a NoInternetConnectivityException selects NO_INTERNET; any other
                    // transport error posts UNKNOWN_SERVER_RESPONSE, with status and message both
                    // holding the code word.
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("NO_INTERNET");
                        consentResponse.setStatus("NO_INTERNET");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    } else {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                        consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    }

                }
            });
            return consentResponseMutableLiveData;
        }

        /**
         * Sends the post-program consent; reply handling mirrors makePreProgramConsent branch for
         * branch.
         */
        @Override
        public MutableLiveData<MResponse.ConsentResponse> makePostProgramConsent(MRequest.PostConsentRequest post) {
            MutableLiveData<MResponse.ConsentResponse> consentResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISurvey iSurvey = retrofit.create(IRetrofit.ISurvey.class);
            iSurvey.sendPostProgramConsent(post).enqueue(new Callback<MResponse.ConsentResponse>() {
                @Override
                public void onResponse(Call<MResponse.ConsentResponse> call, Response<MResponse.ConsentResponse> response) {
                    // A non-2xx code or a missing body posts UNKNOWN_SERVER_RESPONSE here rather
                    // than through onFailure.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body() instanceof MResponse.ConsentResponse) {
                                consentResponseMutableLiveData.postValue(response.body());
                            }
                        } else {
                            MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                            consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                            consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                            consentResponseMutableLiveData.postValue(consentResponse);
                        }
                    } else {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                        consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    }

                }

                @Override
                public void onFailure(Call<MResponse.ConsentResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("NO_INTERNET");
                        consentResponse.setStatus("NO_INTERNET");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    } else {
                        MResponse.ConsentResponse consentResponse = new MResponse().new ConsentResponse();
                        consentResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                        consentResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                        consentResponseMutableLiveData.postValue(consentResponse);
                    }
                }
            });
            return consentResponseMutableLiveData;
        }

        /**
         * Fetches the program leader data; every error object it posts has its leader set to null,
         * so observers must check status before reading the leader.
         */
        @Override
        public MutableLiveData<ProgramLeaderModel> getProgramLeader() {
            MutableLiveData<ProgramLeaderModel> leaderResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.IProgramLeader iProgramLeader = retrofit.create(IRetrofit.IProgramLeader.class);
            iProgramLeader.getPostProgramLeaders().enqueue(new Callback<ProgramLeaderModel>() {
                @Override
                public void onResponse(Call<ProgramLeaderModel> call, Response<ProgramLeaderModel> response) {
                    // The body is tested first; a null body, which Retrofit also gives for non-2xx
                    // replies, posts the unknown state from the outer else.
                    if (response.body() != null) {
                        if (response.code() == 200 || response.isSuccessful()) {
                            if (response.body() instanceof ProgramLeaderModel) {
                                leaderResponseMutableLiveData.postValue(response.body());
                            }
                        } else {
                            ProgramLeaderModel errorState = new ProgramLeaderModel();
                            errorState.setMessage("UNKNOWN_SERVER_RESPONSE");
                            errorState.setStatus("UNKNOWN_SERVER_RESPONSE");
                            errorState.setLeader(null);
                            leaderResponseMutableLiveData.postValue(errorState);
                        }
                    } else {
                        ProgramLeaderModel errorState = new ProgramLeaderModel();
                        errorState.setMessage("UNKNOWN_SERVER_RESPONSE");
                        errorState.setStatus("UNKNOWN_SERVER_RESPONSE");
                        errorState.setLeader(null);
                        leaderResponseMutableLiveData.postValue(errorState);
                    }
                }

                // Transport errors land here directly, since onResponse never calls onFailure in
                // this method.
                @Override
                public void onFailure(Call<ProgramLeaderModel> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        ProgramLeaderModel errorStateMessage = new ProgramLeaderModel();
                        errorStateMessage.setStatus("NO_INTERNET");
                        errorStateMessage.setMessage("No internet connection, please check your internet");
                        errorStateMessage.setLeader(null);
                        leaderResponseMutableLiveData.postValue(errorStateMessage);
                    } else {
                        ProgramLeaderModel errorStateToken = new ProgramLeaderModel();
                        errorStateToken.setStatus("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setMessage("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setLeader(null);
                        leaderResponseMutableLiveData.postValue(errorStateToken);
                    }
                }
            });
            return leaderResponseMutableLiveData;
        }

        /**
         * Saves a leader session by sending the title, the whole request as JSON and the stored
         * token as three text parts.
         */
        @Override
        public MutableLiveData<MResponse.ProgramContainerSaveResponse> postProgramLeaderSaveSession(MRequest.ProgramSessionSaveLeaderSessionRequest post) {
            MutableLiveData<MResponse.ProgramContainerSaveResponse> programLeaderMutableLivedata = new MutableLiveData<>();
            // The title is sent on its own, and it appears a second time inside the JSON part
            // because Gson serializes the whole request object.
            RequestBody titleBody = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(post.getTitle()));
            RequestBody bodyData = RequestBody.create(
                    MediaType.parse("text/plain"),
                    new Gson().toJson(post));
            // The token comes from MSharePreference at call time and is sent as a plain text part.
            RequestBody bodyToken = RequestBody.create(MediaType.parse("text/plain"), MSharePreference.getToken(context));
            IRetrofit.IProgramLeaderSession iProgramLeaderSession = retrofit.create(IRetrofit.IProgramLeaderSession.class);
            iProgramLeaderSession.postProgramSession(
                    titleBody,
                    bodyData, bodyToken).enqueue(new Callback<MResponse.ProgramContainerSaveResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramContainerSaveResponse> call, Response<MResponse.ProgramContainerSaveResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Only a non-null status is required; its value is not compared, so
                            // any reply with a status field, whatever its word, is posted for the
                            // observer to inspect.
                            if (response.body().getStatus() != null) {
                                valid = true;
                                programLeaderMutableLivedata.postValue(response.body());
                            }
                        }

                    }
                    // A null body, non-2xx code or missing status leads to onFailure and
                    // UNKNOWN_SERVER_RESPONSE.
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramContainerSaveResponse> call, Throwable t) {
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        MResponse.ProgramContainerSaveResponse response = new MResponse().new ProgramContainerSaveResponse();
                        response.setStatus("NO_INTERNET");
                        response.setMessage("NO_INTERNET");
                        programLeaderMutableLivedata.postValue(response);
                    } else {
                        MResponse.ProgramContainerSaveResponse response = new MResponse().new ProgramContainerSaveResponse();
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setMessage("UNKNOWN_SERVER_RESPONSE");
                        programLeaderMutableLivedata.postValue(response);
                    }
                }
            });
            return programLeaderMutableLivedata;
        }

        /**
         * Loads the leader's program sessions; the posted error object has status and message set
         * to the same code word.
         */
        @Override
        public MutableLiveData<MResponse.ProgramSessionGetLeaderSessionResponse>
        getProgramLeaderSession(MRequest.ProgramSessionGetLeaderSessionRequest post) {
            MutableLiveData<MResponse.ProgramSessionGetLeaderSessionResponse> sessionResponseMutableLiveData = new MutableLiveData<>();
            IRetrofit.IProgramLeaderSession iProgramLeaderSession = retrofit.create(IRetrofit.IProgramLeaderSession.class);
            // The interface call takes no arguments and sends no token.
            iProgramLeaderSession.getProgramSession().enqueue(new Callback<MResponse.ProgramSessionGetLeaderSessionResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramSessionGetLeaderSessionResponse> call, Response<MResponse.ProgramSessionGetLeaderSessionResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramSessionGetLeaderSessionResponse) {
                                valid = true;
                                sessionResponseMutableLiveData.postValue(response.body());
                            }

                        }

                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramSessionGetLeaderSessionResponse> call, Throwable t) {
                    // One error object serves both branches; only the status and message written
                    // into it differ.
                    MResponse.ProgramSessionGetLeaderSessionResponse errorStateToken = new MResponse().new ProgramSessionGetLeaderSessionResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        errorStateToken.setStatus("NO_INTERNET");
                        errorStateToken.setMessage("NO_INTERNET");
                        sessionResponseMutableLiveData.postValue(errorStateToken);
                    } else {
                        errorStateToken.setStatus("UNKNOWN_SERVER_RESPONSE");
                        errorStateToken.setMessage("UNKNOWN_SERVER_RESPONSE");
                        sessionResponseMutableLiveData.postValue(errorStateToken);
                    }
                }
            });
            return sessionResponseMutableLiveData;

        }

        /**
         * Loads program coverage; on failure maps is set to null along with a readable message.
         */
        @Override
        public MutableLiveData<MResponse.ProgramCoverageResponse> getProgramCoverage() {
            MutableLiveData<MResponse.ProgramCoverageResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IProgramCoverage iProgramCoverage = retrofit.create(IRetrofit.IProgramCoverage.class);
            iProgramCoverage.getProgramCoverage().enqueue(new Callback<MResponse.ProgramCoverageResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramCoverageResponse> call, Response<MResponse.ProgramCoverageResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.ProgramCoverageResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramCoverageResponse> call, Throwable t) {
                    MResponse.ProgramCoverageResponse response = new MResponse().new ProgramCoverageResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        // maps is null in both error branches, so observers must check status
                        // before reading it.
                        response.setMaps(null);
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        response.setMaps(null);
                        mutableLiveData.postValue(response);
                    }
                }
            });

            return mutableLiveData;
        }

        /**
         * Loads the signed-in user's notifications, sending the stored token as a plain string
         * argument read at call time.
         */
        @Override
        public MutableLiveData<MResponse.UserNotificationResponse> getUserRemoteNotifications() {
            MutableLiveData<MResponse.UserNotificationResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IOnlineNotification iRetrofit = retrofit.create(IRetrofit.IOnlineNotification.class);
            iRetrofit.getUserNotifications(MSharePreference.getToken(context)).enqueue(new Callback<MResponse.UserNotificationResponse>() {
                @Override
                public void onResponse(Call<MResponse.UserNotificationResponse> call, Response<MResponse.UserNotificationResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.UserNotificationResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.UserNotificationResponse> call, Throwable t) {
                    // message holds the readable sentence while status holds the code word in both
                    // branches.
                    MResponse.UserNotificationResponse response = new MResponse().new UserNotificationResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends a notification status update built by the caller and posts the reply or an error
         * state.
         */
        @Override
        public MutableLiveData<MResponse.UserNotificationUpdateResponse> updateUserNotification(MRequest.OfflineOnlineNotificationUpdateRequest request) {
            MutableLiveData<MResponse.UserNotificationUpdateResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IOnlineNotification iOnlineNotification = retrofit.create(IRetrofit.IOnlineNotification.class);

            iOnlineNotification.updateUserNotification(request).enqueue(new Callback<MResponse.UserNotificationUpdateResponse>() {
                @Override
                public void onResponse(Call<MResponse.UserNotificationUpdateResponse> call, Response<MResponse.UserNotificationUpdateResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.UserNotificationUpdateResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.UserNotificationUpdateResponse> call, Throwable t) {
                    MResponse.UserNotificationUpdateResponse response = new MResponse().new UserNotificationUpdateResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends the given push token to the server. It is the caller's value and is not the auth
         * token stored in MSharePreference.
         */
        @Override
        public MutableLiveData<MResponse.FirebaseTokenUpdateResponse> updateFirebaseToken(String token) {
            MutableLiveData<MResponse.FirebaseTokenUpdateResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IFirebaseToken firebaseToken = retrofit.create(IRetrofit.IFirebaseToken.class);
            firebaseToken.updateFirebaseToken(token).enqueue(new Callback<MResponse.FirebaseTokenUpdateResponse>() {
                @Override
                public void onResponse(Call<MResponse.FirebaseTokenUpdateResponse> call, Response<MResponse.FirebaseTokenUpdateResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.FirebaseTokenUpdateResponse) {
                                valid = true;
                                mutableLiveData.postValue(response.body());
                            }
                        }
                    }

                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.FirebaseTokenUpdateResponse> call, Throwable t) {
                    MResponse.FirebaseTokenUpdateResponse response = new MResponse().new FirebaseTokenUpdateResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Returns the same response type as getUserRemoteNotifications but uses the
         * ISessionNotification interface and passes no token argument.
         */
        @Override
        public MutableLiveData<MResponse.UserNotificationResponse> getSessionNotifications() {
            MutableLiveData<MResponse.UserNotificationResponse> responseMutableLiveData = new MutableLiveData<>();
            IRetrofit.ISessionNotification sessionNotification = retrofit.create(IRetrofit.ISessionNotification.class);
            sessionNotification.getSessionNotifications().enqueue(new Callback<MResponse.UserNotificationResponse>() {
                @Override
                public void onResponse(Call<MResponse.UserNotificationResponse> call, Response<MResponse.UserNotificationResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body() instanceof MResponse.UserNotificationResponse) {
                                valid = true;
                                responseMutableLiveData.postValue(response.body());
                            }
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.UserNotificationResponse> call, Throwable t) {
                    MResponse.UserNotificationResponse error = new MResponse().new UserNotificationResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        error.setMessage("No internet connection, please check your internet");
                        error.setStatus("NO_INTERNET");
                        responseMutableLiveData.postValue(error);
                    } else {
                        error.setMessage("Please try again couldn't complete your task");
                        error.setStatus("UNKNOWN_SERVER_RESPONSE");
                        responseMutableLiveData.postValue(error);
                    }
                }
            });
            return responseMutableLiveData;
        }

        @Override
        public MutableLiveData<MResponse.ProgramContainerOnlyResponse> getProgramContainerOnly() {
            return new MutableLiveData<>();
        }

        /**
         * Sends a monitoring record built by the caller and posts the server's reply or a
         * synthetic error state.
         */
        @Override
        public MutableLiveData<MResponse.ProgramLeaderMonitoringResponse> sendProgramMonitoring(MRequest.ProgramLeaderMonitoringRequest request) {
            MutableLiveData<MResponse.ProgramLeaderMonitoringResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IProgramMonitoringEvaluation programMonitoringEvaluation = retrofit.create(IRetrofit.IProgramMonitoringEvaluation.class);
            programMonitoringEvaluation.sendProgramMonitoring(request).enqueue(new Callback<MResponse.ProgramLeaderMonitoringResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramLeaderMonitoringResponse> call, Response<MResponse.ProgramLeaderMonitoringResponse> response) {
                    boolean valid = false;
                    if (response.body() != null) {
                        // No type test here: any non-null body from a 2xx reply is posted
                        // unchanged.
                        if (response.isSuccessful()) {
                            valid = true;
                            mutableLiveData.postValue(response.body());
                        }
                    }
                    if (!valid) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramLeaderMonitoringResponse> call, Throwable t) {
                    MResponse.ProgramLeaderMonitoringResponse response = new MResponse().new ProgramLeaderMonitoringResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Loads the program list and accepts the reply only when its status is exactly success and
         * it carries data.
         */
        @Override
        public MutableLiveData<MResponse.ProgramOnlyResponse> getProgramOnly() {
            IRetrofit.IProgramOnly programResponseIRetrofit = retrofit.create(IRetrofit.IProgramOnly.class);
            MutableLiveData<MResponse.ProgramOnlyResponse> mutableLiveData = new MutableLiveData<>();
            programResponseIRetrofit.getProgramOnly().enqueue(new Callback<MResponse.ProgramOnlyResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramOnlyResponse> call, Response<MResponse.ProgramOnlyResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Three conditions beyond a 2xx body: status non-null, data non-null,
                            // and status exactly success. The null test on status must stay ahead
                            // of equals to avoid a NullPointerException. A reply with status error
                            // and data posts UNKNOWN_SERVER_RESPONSE with the try-again message,
                            // so the server's own message is not shown.
                            if (response.body().getStatus() != null) {
                                if (response.body().getData() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        success = true;
                                        mutableLiveData.postValue(response.body());
                                    }
                                }
                            }
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }


                @Override
                public void onFailure(Call<MResponse.ProgramOnlyResponse> call, Throwable t) {
                    MResponse.ProgramOnlyResponse response = new MResponse().new ProgramOnlyResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Loads program venues with the same acceptance rule as getProgramOnly: a 2xx body with
         * non-null status and data, and status exactly success.
         */
        @Override
        public MutableLiveData<MResponse.ProgramVenueResponse> getProgramVenues() {
            MutableLiveData<MResponse.ProgramVenueResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IProgramVenue programVenue = retrofit.create(IRetrofit.IProgramVenue.class);
            programVenue.getProgramVenues().enqueue(new Callback<MResponse.ProgramVenueResponse>() {
                @Override
                public void onResponse(Call<MResponse.ProgramVenueResponse> call, Response<MResponse.ProgramVenueResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Any status other than success, including a missing one, ends in
                            // onFailure and the try-again message.
                            if (response.body().getStatus() != null) {
                                if (response.body().getData() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        success = true;
                                        mutableLiveData.postValue(response.body());
                                    }
                                }
                            }
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ProgramVenueResponse> call, Throwable t) {
                    MResponse.ProgramVenueResponse response = new MResponse().new ProgramVenueResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Loads offline notifications through IRemoteOfflineNotification, a different interface
         * from the IOnlineNotification used by getUserRemoteNotifications.
         */
        @Override
        public MutableLiveData<MResponse.RemoteOfflineNotificationResponse> getRemoteOfflineNotifications() {
            MutableLiveData<MResponse.RemoteOfflineNotificationResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IRemoteOfflineNotification iRetrofit = retrofit.create(IRetrofit.IRemoteOfflineNotification.class);
            iRetrofit.getRemoteOfflineNotifications().enqueue(new Callback<MResponse.RemoteOfflineNotificationResponse>() {
                @Override
                public void onResponse(Call<MResponse.RemoteOfflineNotificationResponse> call, Response<MResponse.RemoteOfflineNotificationResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // data is tested before status here, but the outcome matches
                            // getProgramOnly: both must be non-null and status must equal success.
                            if (response.body().getData() != null) {
                                if (response.body().getStatus() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        success = true;
                                        mutableLiveData.postValue(response.body());
                                    }
                                }
                            }
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.RemoteOfflineNotificationResponse> call, Throwable t) {
                    MResponse.RemoteOfflineNotificationResponse response = new MResponse().new RemoteOfflineNotificationResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        response.setMessage("No internet connection, please check your internet");
                        response.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(response);
                    } else {
                        response.setMessage("Please try again couldn't complete your task");
                        response.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(response);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Loads the list of deleted programs through the same offline-notification interface, with
         * the same data and success-status rule.
         */
        @Override
        public MutableLiveData<MResponse.RemoteDeletedProgramResponse> getDeletedPrograms() {
            MutableLiveData<MResponse.RemoteDeletedProgramResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IRemoteOfflineNotification iRetrofit = retrofit.create(IRetrofit.IRemoteOfflineNotification.class);
            iRetrofit.getRemoteDeletedPrograms().enqueue(new Callback<MResponse.RemoteDeletedProgramResponse>() {
                @Override
                public void onResponse(Call<MResponse.RemoteDeletedProgramResponse> call, Response<MResponse.RemoteDeletedProgramResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getData() != null) {
                                if (response.body().getStatus() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        success = true;
                                        mutableLiveData.postValue(response.body());
                                    }
                                }
                            }
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.RemoteDeletedProgramResponse> call, Throwable t) {
                    MResponse.RemoteDeletedProgramResponse error = new MResponse().new RemoteDeletedProgramResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        error.setMessage("No internet connection, please check your internet");
                        error.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(error);
                    } else {
                        error.setMessage("Please try again couldn't complete your task");
                        error.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(error);
                    }
                }
            });
            return mutableLiveData;
        }

        /**
         * Sends a decline status for one record; status and id are both int, so swapping them at a
         * call site still compiles and sends the values the wrong way round.
         */
        @Override
        public MutableLiveData<MResponse.RemoteOfflineDeclineResponse> sendDeclineStatus(int status, int id) {
            MutableLiveData<MResponse.RemoteOfflineDeclineResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IRemoteOfflineNotification iRetrofit = retrofit.create(IRetrofit.IRemoteOfflineNotification.class);
            iRetrofit.sendDeclineStatus(status, id).enqueue(new Callback<MResponse.RemoteOfflineDeclineResponse>() {
                @Override
                public void onResponse(Call<MResponse.RemoteOfflineDeclineResponse> call, Response<MResponse.RemoteOfflineDeclineResponse> response) {
                    boolean success = false;
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Any non-null body from a 2xx reply is posted without checking its
                            // status field.
                            success = true;
                            mutableLiveData.postValue(response.body());
                        }
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.RemoteOfflineDeclineResponse> call, Throwable t) {
                    MResponse.RemoteOfflineDeclineResponse error = new MResponse().new RemoteOfflineDeclineResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        error.setMessage("No internet connection, please check your internet");
                        error.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(error);
                    } else {
                        error.setMessage("Please try again couldn't complete your task");
                        error.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(error);
                    }
                }
            });
            return mutableLiveData;
        }

        @Override
        public MutableLiveData<MResponse.UserNotificationUpdateResponse>
        updateSessionNotifications(int notificationId, int status) {
            return null;
        }

        /**
         * Sends a password change request built by the caller and posts the reply or a synthetic
         * error state.
         */
        @Override
        public MutableLiveData<MResponse.ChangePasswordResponse>
        sendChangePassword(MRequest.ChangePasswordRequest request) {
            MutableLiveData<MResponse.ChangePasswordResponse> mutableLiveData = new MutableLiveData<>();
            IRetrofit.IChangePassword changePassword = retrofit.create(IRetrofit.IChangePassword.class);
            changePassword.sendChangePassword(request).enqueue(new Callback<MResponse.ChangePasswordResponse>() {
                @Override
                public void onResponse(Call<MResponse.ChangePasswordResponse> call, Response<MResponse.ChangePasswordResponse> response) {
                    boolean success = false;
                    // Only a non-null body is required here. Retrofit leaves the body null for
                    // non-2xx replies, so in effect only 2xx replies the converter could parse are
                    // posted; everything else goes to onFailure.
                    if (response.body() != null) {
                        success = true;
                        mutableLiveData.postValue(response.body());
                    }
                    if (!success) onFailure(call, new Throwable());
                }

                @Override
                public void onFailure(Call<MResponse.ChangePasswordResponse> call, Throwable t) {
                    MResponse.ChangePasswordResponse error = new MResponse().new ChangePasswordResponse();
                    if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {
                        error.setMessage("No internet connection, please check your internet");
                        error.setStatus("NO_INTERNET");
                        mutableLiveData.postValue(error);
                    } else {
                        error.setMessage("Please try again couldn't complete your task");
                        error.setStatus("UNKNOWN_SERVER_RESPONSE");
                        mutableLiveData.postValue(error);
                    }
                }
            });
            return mutableLiveData;
        }
    }

}
