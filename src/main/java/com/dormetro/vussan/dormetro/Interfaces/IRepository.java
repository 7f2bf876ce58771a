package com.dormetro.vussan.dormetro.Interfaces;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ProgramLeaderModel;

import java.util.Map;

/**
 * Repository contracts grouped by feature; every call returns live data that observers watch for
 * the response instead of getting a direct result.
 */
public interface IRepository {

    /**
     * Schedule and program operations for both leaders and facilitators.
     */
    interface ISchedule {

        /**
         * Returns an observable data of type  ScheduleGetResponse.
         */
        MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForLeader();

        /**
         * Returns an observable data of type  ScheduleGetResponse.
         */
        MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForFacilitator();

        /**
         * The New variants sit beside the cached Live getters; getCacheProgramContainers and
         * getNewProgramContainers show the same cached versus fresh split.
         */
        MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForFacilitator();

        MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForLeader();

        MutableLiveData<MResponse.ScheduleSaveResponse> saveSchedule(MRequest.ScheduleSaveRequest scheduleSaveRequest);

        MutableLiveData<MResponse.ProgramSessionContentsResponse> getProgramSessionContents(MRequest.ProgramSessionContentsRequest programSessionContentsRequest);

        MutableLiveData<MResponse.ProgramContainerGetResponse> getCacheProgramContainers();

        MutableLiveData<MResponse.ProgramContainerGetResponse> getNewProgramContainers();

        MutableLiveData<MResponse.ProgramSessionDeleteResponse> deleteProgramSession(MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest);

        /**
         * Deletes a container by its numeric id alone, unlike the session delete, which takes a
         * full request object.
         */
        MutableLiveData<MResponse.ProgramContainerDeleteResponse> deleteProgramContainer(int programContainerId);

        MutableLiveData<MResponse.ProgramContainerUpdateResponse> updateProgramContainer(MRequest.ProgramContainerUpdateRequest request);

        MutableLiveData<MResponse.ProgramSessionsAddResponse> addProgramSessions(MRequest.ProgramSessionAddRequest sessionAddRequest);

        MutableLiveData<MResponse.ProgramSessionsUpdateResponse> updateProgramSessions(MRequest.ProgramSessionUpdateRequest sessionUpdateRequest);
    }

    interface IFirebaseToken {
        /**
         * Sends the new Firebase token.
         */
        MutableLiveData<MResponse.FirebaseTokenUpdateResponse> updateFirebaseToken(String firebaseToken);
    }

    interface IUserNotification {
        MutableLiveData<MResponse.UserNotificationResponse> getUserRemoteNotifications();

        MutableLiveData<MResponse.UserNotificationUpdateResponse> updateUserNotification(MRequest.OfflineOnlineNotificationUpdateRequest request);
    }

    /**
     * The only getter here typed as read-only LiveData; the rest expose MutableLiveData that
     * callers could also write to.
     */
    interface IContents {

        /**
         * Returns an observable data of type  ContentsResponse.
         */
        LiveData<MResponse.ContentsResponse> getLiveContents();

    }

    interface IHealthDesignation {
        /**
         * Returns an observable data of type  HealthResponse.
         */
        MutableLiveData<MResponse.HealthResponse> getHealths();

        /**
         * Returns an observable data of type  DesignationResponse.
         */
        MutableLiveData<MResponse.DesignationResponse> getDesignations();
    }

    interface IMunicipalityProvince {
        /**
         * Returns an observable data of type  ProvinceResponse.
         */
        MutableLiveData<MResponse.ProvinceResponse> getProvinces();

        /**
         * Returns an observable data of type  MunicipalityResponse.
         */
        MutableLiveData<MResponse.MunicipalityResponse> getMunicipalities();
    }

    /**
     * Returns the leader model directly rather than a response wrapper.
     */
    interface IProgramLeader {
        /**
         * Returns an observable data of type  ProgramLeaderModel.
         */
        MutableLiveData<ProgramLeaderModel> getProgramLeader();
    }

    interface IForgotPassword {
        /**
         * Returns an observable data of type  ForgotPasswordResponse.
         *
         * @param forgotPasswordRequest - The request to send to post.
         */
        MutableLiveData<MResponse.ForgotPasswordResponse> sendForgotPassword(MRequest.ForgotPasswordRequest forgotPasswordRequest);
    }

    interface IChangePassword {
        /**
         * Returns an observable data of type  ChangePasswordResponse.
         *
         * @param changePasswordRequest - The request to send to post.
         */
        MutableLiveData<MResponse.ChangePasswordResponse> sendChangePassword(MRequest.ChangePasswordRequest changePasswordRequest);
    }

    interface IAccountDetails {
        /**
         * Returns an observable data of type  AccountDetailsGetResponse.
         *
         * @param getRequest - The request to send to post.
         */
        MutableLiveData<MResponse.AccountDetailsGetResponse> getAccountDetails(MRequest.AccountDetailsGetRequest getRequest);

        /**
         * Returns an observable data of type  AccountDetailsUpdateResponse.
         *
         * @param updateRequest - The request to send to post.
         */
        MutableLiveData<MResponse.AccountDetailsUpdateResponse> updateAccountDetails(MRequest.AccountDetailsUpdateRequest updateRequest);
    }

    interface IAuthentication {
        /**
         * Returns an observable data of type  LoginResponse.
         *
         * @param login - The request to send to post.
         */
        MutableLiveData<MResponse.LoginResponse> makeLogin(MRequest.LoginRequest login);

        /**
         * Returns an observable data of type  SignUpResponse.
         *
         * @param signUpRequest - The request to send to post.
         */
        MutableLiveData<MResponse.SignUpResponse> makeSignUp(MRequest.SignUpRequest signUpRequest);
    }

    /**
     * Pre and post surveys are overloaded: a typed request, a raw string or a string map, each
     * chosen by argument type.
     */
    interface ISurvey {
        /**
         * Returns an observable data of type  PreSurveyResponse.
         *
         * @param preSurveyRequest - The request to send to post.
         */
        MutableLiveData<MResponse.PreSurveyResponse> makePreSurvey(MRequest.PreSurveyRequest preSurveyRequest);

        /**
         * Returns an observable data of type  PrePostSurveyResponse.
         *
         * @param surveyString - The request to send to post.
         */
        MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(String surveyString);

        /**
         * Returns an observable data of type  PrePostSurveyResponse.
         *
         * @param surveyMap - The request to send to post.
         */
        MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(Map<String, String> surveyMap);

        /**
         * Returns an observable data of type  PrePostSurveyResponse.
         *
         * @param surveyString - The request to send to post.
         */
        MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(String surveyString);

        /**
         * Returns an observable data of type  PrePostSurveyResponse.
         *
         * @param surveyMap - The request to send to post.
         */
        MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(Map<String, String> surveyMap);

        /**
         * Returns an observable data of type  ConsentResponse.
         *
         * @param preConsentRequest - The request to send to post.
         */
        MutableLiveData<MResponse.ConsentResponse> makePreProgramConsent(MRequest.PreConsentRequest preConsentRequest);

        /**
         * Returns an observable data of type  ConsentResponse.
         *
         * @param postConsentRequest - The request to send to post.
         */
        MutableLiveData<MResponse.ConsentResponse> makePostProgramConsent(MRequest.PostConsentRequest postConsentRequest);

        /**
         * Returns an observable data of type  SessionFeedback2Response.
         *
         * @param sessionFeedbackRequest - The request to send to post.
         */
        MutableLiveData<MResponse.SessionFeedback2Response> makeSessionFeedbackSurvey(MRequest.SessionFeedback2Request sessionFeedbackRequest);
    }

    interface IProgramMonitoringEvaluation {
        MutableLiveData<MResponse.ProgramLeaderMonitoringResponse> sendProgramMonitoring(MRequest.ProgramLeaderMonitoringRequest request);
    }

    interface IProgramsOnly {
        MutableLiveData<MResponse.ProgramOnlyResponse> getProgramOnly();
    }

    /**
     * Reading a leader session and saving one use different request types, and saving answers with
     * a container save response.
     */
    interface IProgramLeaderSession {
        MutableLiveData<MResponse.ProgramSessionGetLeaderSessionResponse> getProgramLeaderSession(MRequest.ProgramSessionGetLeaderSessionRequest request);

        MutableLiveData<MResponse.ProgramContainerSaveResponse> postProgramLeaderSaveSession(MRequest.ProgramSessionSaveLeaderSessionRequest request);
    }

    interface IProgramCoverage {
        MutableLiveData<MResponse.ProgramCoverageResponse> getProgramCoverage();
    }

    /**
     * A session notification is updated by its notification id, with the new status.
     */
    interface ISessionNotification {
        MutableLiveData<MResponse.UserNotificationResponse> getSessionNotifications();

        MutableLiveData<MResponse.UserNotificationUpdateResponse> updateSessionNotifications(int notificationId, int status);
    }

    interface IProgramVenue {
        MutableLiveData<MResponse.ProgramVenueResponse> getProgramVenues();
    }

    /**
     * Returns containers only, plus the list of programs deleted on the server.
     */
    interface IProgramContainers {

        MutableLiveData<MResponse.ProgramContainerOnlyResponse> getProgramContainerOnly();

        MutableLiveData<MResponse.RemoteDeletedProgramResponse> getDeletedPrograms();
    }

    /**
     * Offline notifications are fetched from the server, and a decline status is sent back by id.
     */
    interface IOfflineNotification {
        MutableLiveData<MResponse.RemoteOfflineNotificationResponse> getRemoteOfflineNotifications();

        MutableLiveData<MResponse.RemoteOfflineDeclineResponse> sendDeclineStatus(int id, int status);
    }
}
