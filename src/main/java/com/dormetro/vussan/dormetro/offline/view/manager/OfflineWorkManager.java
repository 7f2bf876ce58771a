/*
 * Turns every stored offline task into one WorkManager upload request and enqueues them together
 * as a single named unit of work. The constructor opens the database helper, loads all offline
 * task rows and builds a request per row, choosing the worker class by the row's tid and passing
 * it the saved request body plus the row id. run() then enqueues the built list and returns live
 * status for it, so the object must be constructed before run() is called, and the request list is
 * built only once per instance.
 */
package com.dormetro.vussan.dormetro.offline.view.manager;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PostProgramConsentWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PostProgramSurveyWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PreProgramConsentWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PreProgramSurveyWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.ProgramContainerWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.ProgramPreparationWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.SessionfeedbackWorker;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class OfflineWorkManager {


    /**
     * Used both to create the database helper and to get the WorkManager instance in run().
     */
    private Context context;
    private MDatabaseHelper databaseHelper;

    /**
     * Filled by initWorkers in the constructor; run() enqueues exactly this list.
     */
    private List<OneTimeWorkRequest> oneTimeWorkRequests = new ArrayList<>();
    private List<OfflineTaskEntity> offlineTaskEntities = new ArrayList<>();


    public OfflineWorkManager(Context context) {
        this.context = context;
        // initDatabase must run first, because initWorkers reads every row through databaseHelper
        // and would hit a null helper otherwise.
        initDatabase();
        initWorkers();
    }

    private void initWorkers(){
        // Replaces the empty starting list with every offline task row; an empty table leaves the
        // request list empty, and run() then enqueues nothing.
        offlineTaskEntities = databaseHelper.getOfflineTaskHelper().getAll();
        for(OfflineTaskEntity entity : offlineTaskEntities){
            // Each tid selects one worker: 0 program container, 1 session feedback, 2 pre-program
            // survey, 3 post-program survey, 4 program preparation, 5 post-program consent, 6
            // pre-program consent. A row with any other tid gets no request and so is not uploaded
            // by run().
            switch (entity.getTid()){
                case 2:
                    // The row id travels with the body so the worker can echo it in its output,
                    // letting whoever observes the results tie each outcome back to its database
                    // row.
                    Data data_pre_survey = new Data.Builder()
                            .putString(PreProgramSurveyWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .putLong("id", entity.getId())
                            .build();
                    OneTimeWorkRequest preSurveyWork = new OneTimeWorkRequest.Builder(PreProgramSurveyWorker.class)
                            .setInputData(data_pre_survey)
                            .build();
                    oneTimeWorkRequests.add(preSurveyWork);
                    break;
                case 3:
                    Data data_post_survey = new Data.Builder()
                            .putString(PostProgramSurveyWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .putLong("id", entity.getId())
                            .build();
                    OneTimeWorkRequest postSurveyWork = new OneTimeWorkRequest.Builder(PostProgramSurveyWorker.class)
                            .setInputData(data_post_survey)
                            .build();
                    oneTimeWorkRequests.add(postSurveyWork);
                    break;
                case 4:
                    Data data_pre = new Data.Builder()
                            .putString(ProgramPreparationWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .putLong("id", entity.getId())
                            .build();
                    OneTimeWorkRequest preWork = new OneTimeWorkRequest.Builder(ProgramPreparationWorker.class)
                            .setInputData(data_pre)
                            .build();
                    oneTimeWorkRequests.add(preWork);
                    break;

                case 6:
                    Data data_consent = new Data.Builder()
                            .putString(PreProgramConsentWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .putLong("id", entity.getId())
                            .build();
                    OneTimeWorkRequest preConsentWork = new OneTimeWorkRequest.Builder(PreProgramConsentWorker.class)
                            .setInputData(data_consent)
                            .build();
                    oneTimeWorkRequests.add(preConsentWork);
                    break;

                // Reads the id and body the same way as the other cases; only the order of the two
                // puts differs, which does not change the built Data.
                case 5:
                    Data data_consent_sub = new Data.Builder()
                            .putLong("id",entity.getId())
                            .putString(PostProgramConsentWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .build();
                    OneTimeWorkRequest postConsentWork = new OneTimeWorkRequest.Builder(PostProgramConsentWorker.class)
                            .setInputData(data_consent_sub)
                            .build();
                    oneTimeWorkRequests.add(postConsentWork);
                    break;
                case 1:
                    Data data_session_feedback = new Data.Builder()
                            .putString(SessionfeedbackWorker.NETWORK_REQUEST_STRING,entity.getRequestBody())
                            .putLong("id", entity.getId())
                            .build();
                    OneTimeWorkRequest sessionfeedbackWork = new OneTimeWorkRequest.Builder(SessionfeedbackWorker.class)
                            .setInputData(data_session_feedback)
                            .build();
                    oneTimeWorkRequests.add(sessionfeedbackWork);
                    break;
                case 0:
                    Data data_program = new Data.Builder()
                            .putString(ProgramContainerWorker.NETWORK_REQUEST_STRING, entity.getRequestBody())
                            .putLong("id",entity.getId())
                            .build();
                    OneTimeWorkRequest programWork = new OneTimeWorkRequest.Builder(ProgramContainerWorker.class)
                            .setInputData(data_program)
                            .build();
                    oneTimeWorkRequests.add(programWork);
                    break;
            }
        }
    }


    private void initDatabase(){
        if(databaseHelper == null){
            databaseHelper = MDatabaseHelper.builder(context);
        }
    }

    public LiveData<List<WorkInfo>> run(){
        // Starts as a LiveData that never receives a value, which is what the caller observes when
        // there were no tasks to send.
        LiveData<List<WorkInfo>> workInfos = new MutableLiveData<>();
        if(oneTimeWorkRequests.size() > 0){
            WorkManager manager = WorkManager.getInstance(context);
            // The list given to beginUniqueWork forms one step whose requests may run in parallel
            // rather than one after another. REPLACE cancels any unfinished work already held
            // under this name, so a new batch supersedes one still pending from an earlier run.
            manager.beginUniqueWork("OFFLINE_UPLOAD_TASKS", ExistingWorkPolicy.REPLACE, oneTimeWorkRequests)
                    .enqueue();
            // Observes the name that was just enqueued, so the caller sees one WorkInfo per
            // request, each with its worker's output data including the echoed row id.
            workInfos = manager.getWorkInfosForUniqueWorkLiveData("OFFLINE_UPLOAD_TASKS");
        }
        return workInfos;
    }
}
