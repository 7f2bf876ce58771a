/*
 * Declares the app's HTTP API as Retrofit service interfaces, grouped by feature into nested
 * interfaces that a Retrofit instance turns into callable clients. Each method returns an
 * unexecuted Call, so nothing reaches the network until the caller runs it with execute or
 * enqueue, and the configured converters decode the reply into the MResponse model named in the
 * signature. Many endpoints offer overloads that send the same data as a converted body, as form
 * fields, as multipart parts, or inside a caller-built URL.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ProgramLeaderModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Defines multiple classes of API for the application.
 */
public interface IRetrofit {

    /**
     * Login and signup. The object-body overloads leave encoding to the registered converter,
     * while the form overloads write each annotated parameter as a name=value pair.
     */
    interface IAuthentication{
        @POST("/api/ahmapimha/login")
        Call<MResponse.LoginResponse> makeLogin(@Body MRequest.LoginRequest loginRequest);

        @FormUrlEncoded
        @POST("/api/ahmapimha/login")
        Call<MResponse.LoginResponse> makeLogin(@Field("email") String email,
                                          @Field("password") String password);

        // register
        @POST("/api/ahmapimha/signup")
        Call<MResponse.SignUpResponse> makeSignup(@Body MRequest.SignUpRequest signUpRequest);

        @POST
        Call<MResponse.SignUpResponse> makeSignup(@Url String url);

        /**
         * The int ids are primitives and so are always sent, for example province_id=0 when no
         * province was chosen, whereas a null name, email, phone or password is left out.
         */
        @FormUrlEncoded
        @POST("/api/ahmapimha/signup")
        Call<MResponse.SignUpResponse> makeSignup(@Field("name") String name, @Field("email") String email, @Field("phone") String phone, @Field("province_id") int provinceId, @Field("municipality_id") int municipalityId, @Field("health_id") int healthId, @Field("designation_id") int designationId, @Field("leader_id") int leaderId, @Field("password") String password);

        /**
         * Each map entry becomes one form pair; Retrofit rejects a null key or value with an
         * exception when the request is built.
         */
        @FormUrlEncoded
        @POST("/api/ahmapimha/signup")
        Call<MResponse.SignUpResponse> makeSignup(@FieldMap Map<String, String> registerObject);
    }

    interface IForgotPassword {

        @POST("/api/ahmapimha/recover")
        Call<MResponse.ForgotPasswordResponse> sendForgotPassword(@Body MRequest.ForgotPasswordRequest forgotPasswordRequest);

        @POST
        Call<MResponse.ForgotPasswordResponse> sendForgotPassword(@Url String url);

    }

    /**
     * The GET and POST variants reach different paths and both decode into ContentsResponse; the
     * POST one sends no body.
     */
    interface IContents{
        @GET("/api/ahmapimha/contents")
        Call<MResponse.ContentsResponse> getContents();

        /**
         * The caller's URL replaces the annotated path entirely, so it must point at a resource
         * whose reply fits ContentsResponse.
         */
        @GET
        Call<MResponse.ContentsResponse> getContents(@Url String url);

        @POST("/api/ahmapimha/getcontents")
        Call<MResponse.ContentsResponse> getPostContents();
    }

    interface IHealthDesignation{
        @GET("/api/ahmapimha/designations")
        Call<MResponse.DesignationResponse> getDesignations();


        @POST("/api/ahmapimha/getdesignations")
        Call<MResponse.DesignationResponse> getPostDesignations();


        @GET("/api/ahmapimha/healths")
        Call<MResponse.HealthResponse> getHealths();


        @POST("/api/ahmapimha/gethealths")
        Call<MResponse.HealthResponse> getPostHealths();

    }

    interface IMunicipalityProvince{
        @GET("/api/ahmapimha/municipalities")
        Call<MResponse.MunicipalityResponse> getMunicipalities();


        @POST("/api/ahmapimha/getmunicipalities")
        Call<MResponse.MunicipalityResponse> getPostMunicipalities();

        @GET("/api/ahmapimha/provinces")
        Call<MResponse.ProvinceResponse> getProvinces();

        /**
         * Returns the undecoded ResponseBody, so the caller must parse it and close it. Unlike
         * getProvinces(), no converter runs here.
         */
        @GET
        Call<ResponseBody> getProvinces(@Url String url);


        @POST("/api/ahmapimha/getprovinces")
        Call<MResponse.ProvinceResponse> getPostProvinces();


    }

    /**
     * Unlike the other groups, leaders decode straight into ProgramLeaderModel instead of an
     * MResponse wrapper.
     */
    interface IProgramLeader{
        @GET("/api/ahmapimha/leaders")
        Call<ProgramLeaderModel> getProgramLeaders();

        @POST("/api/ahmapimha/getleaders")
        Call<ProgramLeaderModel> getPostProgramLeaders();
    }

    interface ISessionNotification{
        @POST("/api/auth/user/session_notify")
        Call<MResponse.UserNotificationResponse> getSessionNotifications();

        @POST("ASD")
        Call<MResponse.UserNotificationUpdateResponse> updateSessionNotifications(@Query("id") int userNotificationID, @Query("status") int status);

    }

    interface IProgramLeaderSession{
        @POST("/api/auth/user/schedule")
        Call<MResponse.ProgramSessionGetLeaderSessionResponse> getProgramSession();

        @POST("/api/auth/user/program_store")
        @Multipart
        Call<MResponse.ProgramContainerSaveResponse> postProgramSession(@Part("title") RequestBody title, @Part("data") RequestBody data, @Part("token") RequestBody token);
    }

    /**
     * Several overloads share the same path, /api/auth/user/schedule_store, yet decode its reply
     * into either ScheduleSaveResponse or ScheduleSaveResponse2, so callers must choose the one
     * matching the reply they expect.
     */
    interface ISchedule{

        @POST("/api/auth/user/schedule_store")
        Call<MResponse.ScheduleSaveResponse> saveSchedule(@Body MRequest.ScheduleSaveRequest saveRequest);

        @FormUrlEncoded
        @POST("/api/auth/user/schedule_store")
        Call<MResponse.ScheduleSaveResponse> saveSchedule(@Field("token")String token, @Field("chapter_id")int chapterId,
                                                          @Field("topic_id")int topicId,
                                                          @Field("date") String date,
                                                          @Field("time") String time,
                                                          @Field("status")int status,
                                                          @Field("province_id") int provinceID,
                                                          @Field("municipality_id") int municipalityID,
                                                          @Field("health_id") int healthID);

        /**
         * A list field sends one pair per element under the same name, so topics ["3","7"] go out
         * as topic_id=3&topic_id=7.
         */
        @FormUrlEncoded
        @POST("/api/auth/user/schedule_store")
        Call<MResponse.ScheduleSaveResponse2> saveSchedule2(@Field("token") String token, @Field("topic_id")ArrayList<String> topicIds, @Field("date")String date,
                                                            @Field("time")String time,
                                                            @Field("status")int status,
                                                            @Field("end_time")String endTime);

        /**
         * The path has no leading slash, so it resolves against the base URL's own path; with a
         * base ending in /api/ it reaches /api/auth/user/schedule.
         */
        @POST("auth/user/schedule")
        Call<MResponse.ScheduleGetResponse> getSchedulesForLeader(@Body MRequest.ScheduleGetRequest scheduleRequest);



        @POST
        Call<MResponse.ScheduleGetResponse> getSchedulesForLeader(@Url String url);

        @POST("/api/auth/user/program_schedule_store")
        Call<MResponse.ProgramSessionsAddResponse> addProgramSessions(@Body MRequest.ProgramSessionAddRequest programSessionAddRequest);

        /**
         * The URL is supplied by the caller and the token is the only form field, which satisfies
         * form encoding's need for at least one field.
         */
        @FormUrlEncoded
        @POST
        Call<MResponse.ScheduleSaveResponse> saveSchedule(@Url String url, @Field("token") String token);

        @FormUrlEncoded
        @POST
        Call<MResponse.ScheduleGetResponse> getSchedulesForFacilitator(@Url String url, @Field("token") String token);

        /**
         * The token is the only part, sent as a multipart field named token.
         */
        @Multipart
        @POST("/api/auth/user/faciliator_schedule")
        Call<MResponse.ProgramContainerGetResponse> getSchedulesForBoth(@Part("token")RequestBody token);

        @POST("/api/auth/user/program_update")
        Call<MResponse.ProgramContainerUpdateResponse> updateProgramSchedule(@Body MRequest.ProgramContainerUpdateRequest programContainerUpdateRequest);

        /**
         * Same path as the body overload above; here every map entry becomes a form pair, and a
         * null key or value makes Retrofit throw.
         */
        @FormUrlEncoded
        @POST("/api/auth/user/program_update")
        Call<MResponse.ProgramContainerUpdateResponse> updateProgramSchedule(@FieldMap Map<String, String> customObject);

        @FormUrlEncoded
        @POST("/api/auth/user/program_delete")
        Call<MResponse.ProgramContainerDeleteResponse> deleteProgramSchedule(@FieldMap Map<String, String> customObject);


        @POST("/api/auth/user/schedule_update")
        Call<MResponse.ProgramSessionsUpdateResponse> updateProgramSessions(@Body MRequest.ProgramSessionUpdateRequest programSessionUpdateRequest);


        /**
         * The two deleteProgramSession overloads differ in more than their input: this one decodes
         * into ProgramSessionsDeleteResponse, the body one into ProgramSessionDeleteResponse.
         */
        @POST
        Call<MResponse.ProgramSessionsDeleteResponse> deleteProgramSession(@Url String url);

        @POST("/api/auth/user/schedule_delete")
        Call<MResponse.ProgramSessionDeleteResponse> deleteProgramSession(@Body MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest);

        /**
         * Each topic id becomes its own pair under the name topic_id[], so the names differ from
         * the plain topic_id used by saveSchedule2.
         */
        @FormUrlEncoded
        @Headers({"Content-Type: application/x-www-form-urlencoded"})
        @POST("/api/auth/user/schedule_store")
        Call<MResponse.ScheduleSaveResponse2> saveProgramLeaderSchedule(@Field("token") String access_token, @Field("topic_id[]") ArrayList<String> topicIds);

        /**
         * Same path again, with the whole request converted from ScheduleSaveRequest3.
         */
        @POST("/api/auth/user/schedule_store")
        Call<MResponse.ScheduleSaveResponse2> saveProgramLeaderSchedule(@Body MRequest.ScheduleSaveRequest3 scheduleSaveRequest3);

        @FormUrlEncoded
        @POST("/api/auth/user/program_contents_sessionfeedback")
        Call<MResponse.ProgramSessionContentsResponse> getProgramSessionContents(@FieldMap Map<String, String> customObject);

    }

    /**
     * The body overload's path has no leading slash and so depends on the base URL's path, while
     * the form overload takes a full caller-built URL.
     */
    interface IAccountsDetails{
        @POST("auth/user/update")
        Call<MResponse.AccountDetailsUpdateResponse> updateAccountDetails(@Body MRequest.AccountDetailsUpdateRequest accountDetailsUpdateRequest);

        @FormUrlEncoded
        @POST
        Call<MResponse.AccountDetailsUpdateResponse> updateAccountDetails(@Url String url, @Field("password") String password, @Field("token") String token);

        /**
         * The token goes in the form body as the only field.
         */
        @FormUrlEncoded
        @POST("/api/auth/userdetail")
        Call<MResponse.AccountDetailsGetResponse> getAccountsDetails(@Field("token") String access_token);


    }

    /**
     * Surveys travel either as a caller-built URL or as a field map whose entries each become one
     * form pair, and consents as converted objects.
     */
    interface ISurvey{
        @POST
        Call<MResponse.PrePostSurveyResponse> sendPreSurvey(@Url String url);

        @POST("/api/auth/user/consent_store")
        Call<MResponse.ConsentResponse> sendPreProgramConsent(@Body MRequest.PreConsentRequest preConsentRequest);

        @FormUrlEncoded
        @POST("/api/auth/user/presurvey/submit")
        Call<MResponse.PrePostSurveyResponse> sendPreSurvey(@FieldMap Map<String, String> presurvey);


        @POST
        Call<MResponse.PrePostSurveyResponse> sendPostSurvey(@Url String url);

        @FormUrlEncoded
        @POST("/api/auth/user/postsurvey/submit")
        Call<MResponse.PrePostSurveyResponse> sendPostSurvey(@FieldMap Map<String, String> postsurvey);


        @POST("/api/auth/user/postconsent_store")
        Call<MResponse.ConsentResponse> sendPostProgramConsent(@Body MRequest.PostConsentRequest postConsentRequest);

        /**
         * Multipart parts are written in parameter order, so here the file part comes before the
         * map parts, each named by its map key.
         */
        @Multipart
        @POST("/api/auth/user/session_feedback/submit")
        Call<MResponse.SessionFeedback2Response> postSessionFeedback(@Part MultipartBody.Part requestBody, @PartMap Map<String, RequestBody> customObject);

        /**
         * A converted-body overload on the same feedback path, with no file.
         */
        @POST("/api/auth/user/session_feedback/submit")
        Call<MResponse.SessionFeedback2Response> postSessionFeedback(@Body MRequest.SessionFeedback2Request sessionFeedback2Request);


        /**
         * Same path as the first overload but with the map parts first and the file part last.
         */
        @Multipart
        @POST("/api/auth/user/session_feedback/submit")
        Call<MResponse.SessionFeedback2Response> postSessionFeedback(@PartMap Map<String, RequestBody> finalMap, @Part MultipartBody.Part file);

    }

    /**
     * The online notification list is requested with the token as the only form field, and updates
     * are sent as a converted object.
     */
    interface IOnlineNotification{
        @FormUrlEncoded
        @POST("/api/auth/user/userNotification")
        Call<MResponse.UserNotificationResponse> getUserNotifications(@Field("token")String token);

        @POST("/api/auth/user/Usernotificationsupdate")
        Call<MResponse.UserNotificationUpdateResponse> updateUserNotification(@Body MRequest.OfflineOnlineNotificationUpdateRequest offlineOnlineNotificationUpdateRequest);

    }

    interface IRemoteOfflineNotification{
        @POST("/api/auth/user/get_offline_notification")
        Call<MResponse.RemoteOfflineNotificationResponse> getRemoteOfflineNotifications();


        /**
         * Both values are primitives and always sent, for example status=0&id=12.
         */
        @FormUrlEncoded
        @POST("/api/auth/user/offline_notify_update")
        Call<MResponse.RemoteOfflineDeclineResponse> sendDeclineStatus(@Field("status") int status, @Field("id") int id);

        /**
         * Unlike the other auth endpoints here, this one is fetched with GET and no parameters.
         */
        @GET("/api/auth/user/faciliator_deleted_program")
        Call<MResponse.RemoteDeletedProgramResponse> getRemoteDeletedPrograms();

    }

    /**
     * The new token is the only form field; nothing in the signature says which user it belongs
     * to.
     */
    interface IFirebaseToken{
        @FormUrlEncoded
        @POST("/api/auth/user/firebase_token_update")
        Call<MResponse.FirebaseTokenUpdateResponse> updateFirebaseToken(@Field("firebase_token") String firebaseToken);
    }

    /**
     * Reaches the same path as getDesignations but decodes the reply into
     * ProgramContainerOnlyResponse, so the reply must fit both models for both methods to work.
     */
    interface IProgramContainerOnly{
        @GET("/api/ahmapimha/designations")
        Call<MResponse.ProgramContainerOnlyResponse> getProgramContainerOnly();
    }

    /**
     * The monitoring data is sent as one object converted into the request body.
     */
    interface IProgramMonitoringEvaluation{
        @POST("/api/auth/user/program_preparation/submit")
        Call<MResponse.ProgramLeaderMonitoringResponse> sendProgramMonitoring(@Body MRequest.ProgramLeaderMonitoringRequest programLeaderMonitoringRequest);
    }

    interface IProgramOnly{
        @POST("/api/auth/user/leader_program")
        Call<MResponse.ProgramOnlyResponse> getProgramOnly();
    }

    /**
     * Posted with no body; the venue list comes back only in the decoded reply.
     */
    interface IProgramVenue{
        @POST("/api/ahmapimha/getvenues")
        Call<MResponse.ProgramVenueResponse> getProgramVenues();
    }

    /**
     * The password change is sent as a converted object.
     */
    interface IChangePassword{
        @POST("/api/auth/user/password")
        Call<MResponse.ChangePasswordResponse> sendChangePassword(@Body MRequest.ChangePasswordRequest changePasswordRequest);
    }

    /**
     * Posted with no body; the coverage data comes back only in the decoded reply.
     */
    interface IProgramCoverage{
        @POST("/api/auth/user/health_maps")
        Call<MResponse.ProgramCoverageResponse> getProgramCoverage();
    }



}
