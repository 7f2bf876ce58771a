/*
 * Routes schedule, program container, session, contents, survey, consent, leader, coverage, venue,
 * notification, password and Firebase token calls from screens to one
 * ScheduleRepository.NetworkRepository per instance. The LiveData fields are static, so a cached
 * result is shared by every ScheduleViewModel and stays after any one of them is gone, until
 * clearAllData nulls it. Cached getters hand back the held LiveData when its value has status
 * "success" and its payload; otherwise they call the repository and store the new LiveData in the
 * field. The other methods, including the "New" getters, call the repository on every call, and a
 * few of them record the result in a static field.
 */
package com.dormetro.vussan.dormetro.share.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.ScheduleRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ProgramLeaderModel;

import java.util.Map;

public class ScheduleViewModel extends AndroidViewModel implements IRepository.ISchedule, IRepository.IContents
        , IRepository.ISurvey,IRepository.IProgramLeader, IRepository.IProgramLeaderSession
        , IRepository.IUserNotification, IRepository.IChangePassword, IRepository.IProgramContainers
        , IRepository.IProgramMonitoringEvaluation, IRepository.IProgramCoverage, IRepository.IProgramVenue
        , IRepository.IProgramsOnly, IRepository.IFirebaseToken, IRepository.ISessionNotification {

    /**
     * Static, so a fetch made through one ViewModel is seen by every other instance. The cached
     * getters replace these fields, and only clearAllData empties them.
     */
    public static MutableLiveData<MResponse.ScheduleGetResponse> liveSchedulesForLeader, liveSchedulesForFacilitator
            , remoteSchedulesLiveData;
    public static MutableLiveData<MResponse.ScheduleSaveResponse> saveScheduleLiveData;
    /**
     * Per instance, set once by initNetworkRepo from the constructor. Every method dereferences
     * it, so it must be non-null before any call.
     */
    private ScheduleRepository.NetworkRepository networkRepository;
    public static MutableLiveData<MResponse.ProgramCoverageResponse> programCoverageMutableLiveData;
    public static MutableLiveData<MResponse.UserNotificationResponse> userNotificationMutable,
            sessionNotificationMutable;
    public static MutableLiveData<MResponse.ProgramContainerGetResponse> cacheProgramContainersLiveData;
    public static MutableLiveData<MResponse.ProgramSessionContentsResponse> programSessionContents;
    public static MutableLiveData<MResponse.ContentsResponse> contentsLiveData;
    public static MutableLiveData<MResponse.ScheduleSaveResponse2> saveScheduleLiveData2;
    public static MutableLiveData<ProgramLeaderModel> programLeaderModelMutableLiveData;
    public static MutableLiveData<MResponse.ProgramContainerOnlyResponse> programContainersOnly;

    public static MutableLiveData<MResponse.ProgramVenueResponse> programVenueMutableLiveData;
    public static MutableLiveData<MResponse.ProgramOnlyResponse> programOnlyResponseMutableLiveData;
    public static MutableLiveData<MResponse.UserNotificationUpdateResponse> sessionNotificationUpdateMutable;

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
        initNetworkRepo();
    }


    /**
     * ISchedule
     */
    @Override
    public MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForLeader() {
        // Reused only if the held value has data and status "success". A null value, as before a
        // reply arrives, or an error status falls through to a new fetch. Because the field is
        // static, that replacement is what every instance gets next.
        if (liveSchedulesForLeader != null && liveSchedulesForLeader.getValue() != null
                && liveSchedulesForLeader.getValue().getData() != null
                && liveSchedulesForLeader.getValue().getStatus() != null
                && liveSchedulesForLeader.getValue().getStatus().equals("success"))
            return liveSchedulesForLeader;
        else {
            liveSchedulesForLeader = networkRepository.getLiveSchedulesForLeader();
            return liveSchedulesForLeader;
        }
    }

    @Override
    public MutableLiveData<MResponse.ScheduleGetResponse> getLiveSchedulesForFacilitator() {
        if (liveSchedulesForFacilitator != null && liveSchedulesForFacilitator.getValue() != null
                && liveSchedulesForFacilitator.getValue().getData() != null
                && liveSchedulesForFacilitator.getValue().getStatus() != null
                && liveSchedulesForFacilitator.getValue().getStatus().equals("success"))
            return liveSchedulesForFacilitator;
        else {
            // The facilitator list has its own static field, so refetching it leaves the leader
            // cache untouched.
            liveSchedulesForFacilitator = networkRepository.getLiveSchedulesForFacilitator();
            return liveSchedulesForFacilitator;
        }
    }

    @Override
    public MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForLeader() {
        // Always a fresh fetch that leaves liveSchedulesForLeader alone, so
        // getLiveSchedulesForLeader may keep returning the earlier cached LiveData.
        return networkRepository.getLiveSchedulesForLeader();
    }

    @Override
    public MutableLiveData<MResponse.ScheduleGetResponse> getNewLiveScheduleForFacilitator() {
        // Returns a new fetch without updating liveSchedulesForFacilitator.
        return networkRepository.getLiveSchedulesForFacilitator();
    }

    @Override
    public MutableLiveData<MResponse.ProgramSessionDeleteResponse> deleteProgramSession(MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest) {
        // Passes through uncached. The cached schedule LiveData is not touched here, so a deleted
        // session stays in it until a new fetch.
        return networkRepository.deleteProgramSession(programSessionDeleteRequest);
    }

    @Override
    public MutableLiveData<MResponse.ScheduleSaveResponse> saveSchedule(MRequest.ScheduleSaveRequest scheduleSaveRequest) {
        // Each save replaces saveScheduleLiveData with a new LiveData. Observers of an earlier
        // save keep the old instance and see nothing from this one.
        saveScheduleLiveData = networkRepository.saveSchedule(scheduleSaveRequest);
        return saveScheduleLiveData;
    }

    @Override
    public MutableLiveData<MResponse.ProgramSessionsUpdateResponse> updateProgramSessions(MRequest.ProgramSessionUpdateRequest programSessionUpdateRequest) {
        // Session update and add calls pass straight through, each returning the repository's
        // LiveData.
        return networkRepository.updateProgramSessions(programSessionUpdateRequest);
    }

    @Override
    public MutableLiveData<MResponse.ProgramSessionsAddResponse> addProgramSessions(MRequest.ProgramSessionAddRequest programSessionAddRequest) {
        return networkRepository.addProgramSessions(programSessionAddRequest);
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerGetResponse> getCacheProgramContainers() {
        // Same reuse rule as the schedule getters: data present and status "success".
        if (cacheProgramContainersLiveData != null
                && cacheProgramContainersLiveData.getValue() != null
                && cacheProgramContainersLiveData.getValue().getData() != null
                && cacheProgramContainersLiveData.getValue().getStatus() != null
                && cacheProgramContainersLiveData.getValue().getStatus().equals("success"))
            return cacheProgramContainersLiveData;
        else {
            cacheProgramContainersLiveData = networkRepository.getCacheProgramContainers();
            return cacheProgramContainersLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerGetResponse> getNewProgramContainers() {
        // Fresh fetch that does not update cacheProgramContainersLiveData, so the cached getter
        // can still return the older list afterwards.
        return networkRepository.getCacheProgramContainers();
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerDeleteResponse> deleteProgramContainer(int containerId) {
        return networkRepository.deleteProgramContainer(containerId);
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerUpdateResponse> updateProgramContainer(MRequest.ProgramContainerUpdateRequest programContainerUpdate) {
        // Container update passes through. cacheProgramContainersLiveData is not changed here, so
        // getNewProgramContainers is the way to see the update.
        return networkRepository.updateProgramContainer(programContainerUpdate);
    }

    @Override
    public MutableLiveData<MResponse.ProgramSessionContentsResponse> getProgramSessionContents(MRequest.ProgramSessionContentsRequest programSessionContentsRequest) {


        // The cache holds one program's contents at a time. It is reused only if the first item's
        // program_id matches the requested id, there is a message, and the status is "success".
        // Example: cached items for program 5 and a request with program_id "7" give 5 != 7, so a
        // fetch runs and replaces the cache. An empty data list fails the size check before get(0)
        // is reached. Integer.parseInt runs only when the earlier checks pass, and it throws
        // NumberFormatException for a non-numeric id.
        if (programSessionContents != null && programSessionContents.getValue() != null
                && programSessionContents.getValue().getData() != null
                && programSessionContents.getValue().getStatus() != null
                && programSessionContents.getValue().getMessage() != null
                && programSessionContents.getValue().getData().size() > 0
                && programSessionContents.getValue().getData().get(0).getProgram_id() == Integer.parseInt(programSessionContentsRequest.getProgram_id())
                && programSessionContents.getValue().getStatus().equals("success"))
            return programSessionContents;
        else {
            // Replaces the cache for all callers, dropping the previous program's contents.
            programSessionContents = networkRepository.getProgramSessionContents(programSessionContentsRequest);
            return programSessionContents;
        }
    }


    @Override
    public MutableLiveData<MResponse.ContentsResponse> getLiveContents() {
        // Contents use the same data-and-success rule. There is no request parameter, so one
        // cached result serves every caller.
        if (contentsLiveData != null && contentsLiveData.getValue() != null
                && contentsLiveData.getValue().getData() != null
                && contentsLiveData.getValue().getStatus() != null
                && contentsLiveData.getValue().getStatus().equals("success"))
            return contentsLiveData;
        else {
            contentsLiveData = networkRepository.getLiveContents();
            return contentsLiveData;
        }

    }

    @Override
    public MutableLiveData<MResponse.PreSurveyResponse> makePreSurvey(MRequest.PreSurveyRequest preSurveyRequest) {
        return networkRepository.makePreSurvey(preSurveyRequest);
    }


    /**
     * The makePreSurvey overloads take a typed request, a JSON string or a map of options. The
     * string and map forms share the PrePostSurveyResponse type with makePostSurvey. None of the
     * survey or consent calls caches its result.
     */
    @Override
    public MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(String json) {
        return networkRepository.makePreSurvey(json);
    }

    @Override
    public MutableLiveData<MResponse.PrePostSurveyResponse> makePreSurvey(Map<String, String> options) {
        return networkRepository.makePreSurvey(options);
    }

    @Override
    public MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(Map<String, String> options) {
        return networkRepository.makePostSurvey(options);
    }

    @Override
    public MutableLiveData<MResponse.PrePostSurveyResponse> makePostSurvey(String json) {
        return networkRepository.makePostSurvey(json);
    }


    @Override
    public MutableLiveData<MResponse.SessionFeedback2Response> makeSessionFeedbackSurvey(MRequest.SessionFeedback2Request sessionfeedbackSurveyRequest) {
        return networkRepository.makeSessionFeedbackSurvey(sessionfeedbackSurveyRequest);
    }

    @Override
    public MutableLiveData<MResponse.ConsentResponse> makePreProgramConsent(MRequest.PreConsentRequest preConsentRequest) {
        return networkRepository.makePreProgramConsent(preConsentRequest);
    }

    @Override
    public MutableLiveData<MResponse.ConsentResponse> makePostProgramConsent(MRequest.PostConsentRequest postConsentRequest) {
        return networkRepository.makePostProgramConsent(postConsentRequest);
    }

    @Override
    public MutableLiveData<ProgramLeaderModel> getProgramLeader() {

        // Reused once the leader model has a leader and status "success".
        if (programLeaderModelMutableLiveData != null && programLeaderModelMutableLiveData.getValue() != null
                && programLeaderModelMutableLiveData.getValue().getLeader() != null
                && programLeaderModelMutableLiveData.getValue().getStatus() != null
                && programLeaderModelMutableLiveData.getValue().getStatus().equals("success"))
            return programLeaderModelMutableLiveData;
        else {
            programLeaderModelMutableLiveData = networkRepository.getProgramLeader();
            return programLeaderModelMutableLiveData;
        }
    }


    /**
     * Resets the static caches, so the cached getters fetch again afterwards. Observers holding
     * the old LiveData instances keep them.
     */
    public static void clearAllData() {
        // programContainersOnly, saveScheduleLiveData2 and sessionNotificationUpdateMutable are
        // not reset here. As a static method it needs no instance, and it affects every
        // ScheduleViewModel at once.
        liveSchedulesForLeader = null;
        liveSchedulesForFacilitator = null;
        programSessionContents = null;
        contentsLiveData = null;
        programLeaderModelMutableLiveData = null;
        programVenueMutableLiveData = null;
        programOnlyResponseMutableLiveData = null;
        sessionNotificationMutable = null;
        remoteSchedulesLiveData = null;
        saveScheduleLiveData = null;
        programCoverageMutableLiveData = null;
        userNotificationMutable = null;
        cacheProgramContainersLiveData = null;
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerSaveResponse> postProgramLeaderSaveSession(MRequest.ProgramSessionSaveLeaderSessionRequest programSessionSaveLeaderSessionRequest) {

        // Uncached: each call returns the repository's LiveData for this save request.
        return networkRepository.postProgramLeaderSaveSession(programSessionSaveLeaderSessionRequest);


    }


    @Override
    public MutableLiveData<MResponse.ProgramSessionGetLeaderSessionResponse> getProgramLeaderSession(MRequest.ProgramSessionGetLeaderSessionRequest programSessionGetLeaderSessionRequest) {

        // Uncached and dependent on the request, so repeated calls with the same request each go
        // to the repository.
        return networkRepository.getProgramLeaderSession(programSessionGetLeaderSessionRequest);

    }

    @Override
    public MutableLiveData<MResponse.ProgramCoverageResponse> getProgramCoverage() {

        // Stricter than the other cached getters: maps, status and message must all be present,
        // and status must be "success". This static field is separate from the coverage field in
        // MunicipalityProvinceViewModel, so the two caches fill independently.
        if (programCoverageMutableLiveData != null && programCoverageMutableLiveData.getValue() != null
                && programCoverageMutableLiveData.getValue().getMaps() != null
                && programCoverageMutableLiveData.getValue().getStatus() != null
                && programCoverageMutableLiveData.getValue().getMessage() != null
                && programCoverageMutableLiveData.getValue().getStatus().equals("success")) {
            return programCoverageMutableLiveData;
        } else {
            programCoverageMutableLiveData = networkRepository.getProgramCoverage();
            return programCoverageMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.UserNotificationResponse> getUserRemoteNotifications() {
        // Not cached: every call goes to the repository.
        return networkRepository.getUserRemoteNotifications();
    }

    @Override
    public MutableLiveData<MResponse.UserNotificationUpdateResponse> updateUserNotification(MRequest.OfflineOnlineNotificationUpdateRequest offlineOnlineNotificationUpdateRequest) {
        return networkRepository.updateUserNotification(offlineOnlineNotificationUpdateRequest);
    }

    @Override
    public MutableLiveData<MResponse.FirebaseTokenUpdateResponse> updateFirebaseToken(String json) {
        // The JSON string is handed to the repository unchanged, so its shape is set by the
        // caller.
        return networkRepository.updateFirebaseToken(json);
    }

    private void initNetworkRepo() {

        // The constructor is the only caller, so the field is always null here. The guard would
        // keep one repository per instance if the method were called again.
        if (networkRepository == null) {
            // getApplication() passes the Application, not an Activity, so the repository holds no
            // screen that the ViewModel could outlive.
            networkRepository = new ScheduleRepository.NetworkRepository(getApplication());
        }
    }

    @Override
    public MutableLiveData<MResponse.UserNotificationResponse> getSessionNotifications() {
        // The session notification check has no data-null test, so a success response with an
        // empty payload is still reused.
        if (sessionNotificationMutable != null && sessionNotificationMutable.getValue() != null
                && sessionNotificationMutable.getValue().getStatus() != null
                && sessionNotificationMutable.getValue().getStatus().equals("success")) {
            return sessionNotificationMutable;
        } else {
            sessionNotificationMutable = networkRepository.getSessionNotifications();
            return sessionNotificationMutable;
        }
    }

    @Override
    public MutableLiveData<MResponse.UserNotificationUpdateResponse> updateSessionNotifications(int notificationId, int status) {
       // Replaces the static field on every update, and clearAllData leaves this one set.
       sessionNotificationUpdateMutable =  networkRepository.updateSessionNotifications(notificationId, status);

        return sessionNotificationUpdateMutable;
    }

    @Override
    public MutableLiveData<MResponse.ProgramContainerOnlyResponse> getProgramContainerOnly() {
        // Fetches on every call, with no reuse check, and records the result in the static field.
        programContainersOnly = networkRepository.getProgramContainerOnly();
        return programContainersOnly;
    }

    @Override
    public MutableLiveData<MResponse.RemoteDeletedProgramResponse> getDeletedPrograms() {
        // Uncached: returns the repository's LiveData directly.
        return networkRepository.getDeletedPrograms();
    }

    @Override
    public MutableLiveData<MResponse.ProgramLeaderMonitoringResponse> sendProgramMonitoring(MRequest.ProgramLeaderMonitoringRequest programLeaderMonitoringRequest) {
        // Sends the monitoring request through the repository, with no caching.
        return networkRepository.sendProgramMonitoring(programLeaderMonitoringRequest);
    }

    @Override
    public MutableLiveData<MResponse.ProgramOnlyResponse> getProgramOnly() {
        // The programs-only list is reused under the data-and-success rule. Otherwise it is
        // refetched and stored for all instances.
        if (programOnlyResponseMutableLiveData != null && programOnlyResponseMutableLiveData.getValue() != null
                && programOnlyResponseMutableLiveData.getValue().getData() != null
                && programOnlyResponseMutableLiveData.getValue().getStatus() != null
                && programOnlyResponseMutableLiveData.getValue().getStatus().equals("success"))
            return programOnlyResponseMutableLiveData;
        else {
            programOnlyResponseMutableLiveData = networkRepository.getProgramOnly();
            return programOnlyResponseMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.ProgramVenueResponse> getProgramVenues() {
        // Venues follow the same rule. A failed venue response stays in the field only until the
        // next call replaces it.
        if (programVenueMutableLiveData != null && programVenueMutableLiveData.getValue() != null
                && programVenueMutableLiveData.getValue().getData() != null
                && programVenueMutableLiveData.getValue().getStatus() != null
                && programVenueMutableLiveData.getValue().getStatus().equals("success"))
            return programVenueMutableLiveData;
        else {
            programVenueMutableLiveData = networkRepository.getProgramVenues();
            return programVenueMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.ChangePasswordResponse> sendChangePassword(MRequest.ChangePasswordRequest changePasswordRequest) {
        // A password change goes straight to the repository. The response is never cached, so each
        // submission is a separate call.
        return networkRepository.sendChangePassword(changePasswordRequest);
    }

}
