/*
 * Shows the tasks saved in the local database while offline and sends them to the server through
 * WorkManager workers, either one task from its row or every stored task from the toolbar's sync
 * control. The task list arrives from OfflineViewModel as LiveData and is rebuilt into a
 * RecyclerView on each change. A row's delete or upload tap stores its task in currentOfflineTask,
 * and the sync control clears that field. Each upload first shows MProgressDialogFragment, and its
 * onShow callback chooses the single-task or all-tasks path from that field. Work states come back
 * as LiveData: a task that succeeded is deleted from the database, one that failed stays, and a
 * snackbar reports the outcome.
 */
package com.dormetro.vussan.dormetro.offline.view.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.OfflineActivityBinding;
import com.dormetro.vussan.dormetro.databinding.OfflineActivityCustomBinding;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PostProgramConsentWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PostProgramSurveyWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PreProgramConsentWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.PreProgramSurveyWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.ProgramContainerWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.ProgramPreparationWorker;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.SessionfeedbackWorker;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view binder, as the click listener for both sync views, and as the progress dialog's
 * listener, so the dialog's show event comes back to this class.
 */
public class OfflineActivity extends AppCompatActivity implements IActivity.IViewBinder, View.OnClickListener, IDialogFragmentListener.IMProgressDialogFragment {

    /**
     * Binding of offline_activity, set in initViewReferences; nothing may use it before onCreate
     * has made that call.
     */
    private OfflineActivityBinding binder;
    /**
     * Entry point to the stored offline tasks, used for the sync check and for deletes by task or
     * by id.
     */
    private MDatabaseHelper databaseHelper;
    /**
     * Obtained in initViewReferences; it supplies both the task list and the upload-all work.
     */
    private static OfflineViewModel offlineViewModel;
    /**
     * Latest list delivered by the task observer. It stays null until the first delivery, and
     * OfflineWorkManager checks for that.
     */
    private List<OfflineTaskEntity> offlineTaskEntities;
    /**
     * Filled by OfflineWorkManager with one chain per task it can send; run enqueues nothing while
     * this is empty.
     */
    private List<WorkContinuation> workContinuations;
    private OfflineAdapter adapter;
    /**
     * Task chosen by a row tap; null means the sync control asked to send every stored task. Work
     * callbacks read this field when they fire, not when their request was built.
     */
    private OfflineTaskEntity currentOfflineTask;
    /**
     * Always this activity. It owns every LiveData observer here, so none of them keeps delivering
     * once the activity is destroyed.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * The progress dialog currently on screen. It is replaced on each upload and closed with
     * cancelNow once the watched work reports an end state.
     */
    private MProgressDialogFragment progressDialogFragment;
    /**
     * Latest state of each work started by OfflineWorkManager, keyed by the string form of its tag
     * set. That set holds the tag added here, such as "12", plus the worker class name that
     * WorkManager adds itself.
     */
    private Map<String, WorkInfo.State> resultMaps;

    /**
     * Values of OfflineTaskEntity.getTid() that select a worker. uploadOfflineTask also handles
     * tids 5 and 6 as literals, for the post and pre consent workers.
     */
    interface IOfflineTypes {
        int PROGRAM_CONTAINER = 0;
        int PROGRAM_SESSION_FEEDBACK = 1;
        int PROGRAM_PRE_SURVEY = 2;
        int PROGRAM_POST_SURVEY = 3;
        int PROGRAM_PREPARATION = 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it sets the binder, view model, lifecycle owner and database helper that
        // the work set-up below reads.
        initViewReferences();
        // Builds requests from offlineTaskEntities as it stands at this moment. If the observer
        // has not delivered yet, the field is null, the constructor returns with an empty list,
        // and run starts nothing.
        OfflineWorkManager offlineWorkManager = new OfflineWorkManager();
        offlineWorkManager.run();
    }

    @Override
    public void initViewReferences() {
        // Inflates the layout, makes it the content view and returns the generated binding.
        binder = DataBindingUtil.setContentView(this, R.layout.offline_activity);
        // Hands this screen's own toolbar and sync views to the shared set-up.
        initViewReferences(binder.offlineActivityToolbar, binder.offlineActivityToolbarSyncIv, binder.offlineActivityToolbarSyncTv);
        // Needs offlineViewModel, so it must come after the shared set-up.
        initOfflineTasks();
    }

    /**
     * The part of the set-up this screen shares with {@link A_Offline}: its toolbar, its two sync
     * views, the view model and the database helper.
     */
    protected void initViewReferences(Toolbar offlineActivityToolbar, View syncIv, View syncTv) {
        // Kept in a field so the inner classes and anonymous observers can pass the activity as
        // their owner.
        lifecycleOwner = this;
        // ViewModelProviders ties the view model to this activity, so a configuration change hands
        // back the same instance.
        offlineViewModel = ViewModelProviders.of(this).get(OfflineViewModel.class);
        setSupportActionBar(offlineActivityToolbar);
        // The back arrow is enabled only when the toolbar layout already has a navigation icon.
        // That icon is then tinted white with SRC_ATOP, which keeps its shape and replaces its
        // colour.
        if (getSupportActionBar() != null && offlineActivityToolbar.getNavigationIcon() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            offlineActivityToolbar.getNavigationIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        // Both sync views report to onClick, which tells them apart by view id.
        syncIv.setOnClickListener(this);
        syncTv.setOnClickListener(this);

        // Built from the application context rather than from the activity.
        databaseHelper = MDatabaseHelper.builder(getApplicationContext());
    }

    private void initOfflineTasks() {
        // Each emission replaces the stored list and installs a new adapter and layout manager, so
        // the screen shows the latest list. A null emission keeps the previous list and adapter.
        offlineViewModel.getOfflineTasks().observe(this, new Observer<List<OfflineTaskEntity>>() {
            @Override
            public void onChanged(List<OfflineTaskEntity> offlineTaskEntities) {
                if (offlineTaskEntities != null) {
                    OfflineActivity.this.offlineTaskEntities = offlineTaskEntities;
                    adapter = new OfflineAdapter(offlineTaskEntities);
                    binder.offlineActivityRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    binder.offlineActivityRv.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Builds one WorkManager chain for each stored task it knows how to send, then starts them
     * together. The constructor fills workContinuations from offlineTaskEntities, and run must
     * follow it. Lint's EnqueueWork warning is suppressed because the chains are created in the
     * constructor and enqueued only in run.
     */
    @SuppressLint("EnqueueWork")
    private class OfflineWorkManager {

        public OfflineWorkManager() {
            // Reset on every construction, so a new instance never carries requests from an
            // earlier one.
            workContinuations = new ArrayList<>();
            // the task list is filled asynchronously by the LiveData observer
            if (offlineTaskEntities == null) {
                return;
            }
            for (OfflineTaskEntity model : offlineTaskEntities) {
                OneTimeWorkRequest workRequest;
                WorkContinuation workContinuation;
                Data data;
                // Only PROGRAM_PREPARATION and PROGRAM_CONTAINER tasks get a request here. The
                // survey and feedback tids, and any tid without a case, add nothing to the list.
                switch (model.getTid()) {

                    case IOfflineTypes.PROGRAM_PREPARATION:
                        // The stored request body reaches the worker as input under the worker's
                        // NETWORK_REQUEST_STRING key.
                        data = new Data.Builder()
                                .putString(ProgramPreparationWorker.NETWORK_REQUEST_STRING, model.getRequestBody())
                                .build();
                        // The tag is the task id followed by the worker name; for example, id 12
                        // gives "12 ProgramPreparationWorker".
                        workRequest = new OneTimeWorkRequest
                                .Builder(ProgramPreparationWorker.class)
                                .setInputData(data)
                                .addTag(model.getId() + " ProgramPreparationWorker")
                                .build();
                        // beginWith only creates the chain. Nothing runs until run enqueues the
                        // combination.
                        workContinuation = WorkManager.getInstance().beginWith(workRequest);
                        workContinuations.add(workContinuation);
                        break;
                    case IOfflineTypes.PROGRAM_PRE_SURVEY:
                        break;

                    case IOfflineTypes.PROGRAM_CONTAINER:
                        data = new Data.Builder()
                                .putString(ProgramContainerWorker.NETWORK_REQUEST_STRING, model.getRequestBody())
                                .build();
                        // Container requests are tagged with the bare id, so id 12 gives "12".
                        workRequest = new OneTimeWorkRequest
                                .Builder(ProgramContainerWorker.class)
                                .setInputData(data)
                                .addTag(model.getId() + "")
                                .build();
                        workContinuation = WorkManager.getInstance().beginWith(workRequest);
                        workContinuations.add(workContinuation);
                        break;
                    case IOfflineTypes.PROGRAM_SESSION_FEEDBACK:
                        break;
                    case IOfflineTypes.PROGRAM_POST_SURVEY:
                        break;
                }
            }
        }

        /**
         * Does nothing when the constructor added no chain. Otherwise it records each work's
         * latest state in resultMaps as WorkManager reports it, then enqueues all chains combined
         * into one continuation.
         */
        private void run() {
            if (workContinuations.size() > 0) {
                resultMaps = new HashMap<>();
                WorkContinuation.combine(workContinuations).getWorkInfosLiveData().observe(lifecycleOwner, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        for (WorkInfo workInfo : workInfos) {
                            // A later report for the same tag set overwrites the earlier state, so
                            // the map keeps only the newest state of each work.
                            resultMaps.put(workInfo.getTags().toString(), workInfo.getState());
                        }
                    }
                });
                WorkContinuation.combine(workContinuations).enqueue();
            }
        }

        private void test() {
            offlineViewModel.getOfflineTasks().observe(lifecycleOwner, new Observer<List<OfflineTaskEntity>>() {
                @Override
                public void onChanged(@NonNull List<OfflineTaskEntity> offlineTaskTables) {

                }
            });
        }
    }

    /**
     * Required by IActivity.IViewBinder; this screen opens no other screen through it.
     */
    @Override
    public void navigateScreen(Intent intent) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the toolbar's sync views, of this screen or of A_Offline, are routed here: they
        // send every stored task, when there is one.
        switch (id) {
            case R.id.offline_activity_toolbar_sync_tv:
            case R.id.offline_activity_toolbar_sync_iv:
            case R.id.a_offline_toolbar_sync_tv:
            case R.id.a_offline_toolbar_sync_iv:
                // Nothing starts when the helper reports no stored tasks, so no progress dialog
                // opens over an empty sync.
                if (!databaseHelper.getOfflineTaskHelper().isEmpty()) {
                    // Clearing the selection is what sends onShow down the send-everything path
                    // instead of the single-task one.
                    currentOfflineTask = null;
                    showProgressAndExecute();
                }
                break;
        }
    }

    /**
     * Binds the list it was built with, row by row. initOfflineTasks swaps in a new adapter for
     * each new list rather than updating this one.
     */
    private class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.ViewHolder> {

        private List<OfflineTaskEntity> offlineModels;
        private LayoutInflater inflater;

        public OfflineAdapter(List<OfflineTaskEntity> offlineModels) {
            this.offlineModels = offlineModels;
            // The inflater comes from the application context, not from the activity.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches the row
            // itself.
            OfflineActivityCustomBinding offlineActivityCustomBinding = DataBindingUtil.inflate(inflater, R.layout.offline_activity_custom, parent, false);
            return new ViewHolder(offlineActivityCustomBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull OfflineAdapter.ViewHolder holder, int position) {
            holder.onBind(offlineModels.get(position), position);
        }

        @Override
        public int getItemCount() {
            return offlineModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private OfflineActivityCustomBinding binder;

            public ViewHolder(OfflineActivityCustomBinding offlineActivityCustomBinding) {
                super(offlineActivityCustomBinding.getRoot());
                binder = offlineActivityCustomBinding;
                // One listener per holder serves both buttons; onClick separates them by view id.
                binder.offlineActivityCustomDelete.setOnClickListener(this);
                binder.offlineActivityCustomUpload.setOnClickListener(this);
            }

            public void onBind(OfflineTaskEntity offlineTaskEntity, int position) {
                binder.offlineActivityCustomType.setText(offlineTaskEntity.getType());
                binder.offlineActivityCustomProgramTitle.setText(offlineTaskEntity.getProgram_title());
                // Both buttons store the adapter position at bind time. onClick reads it back to
                // find the task, and every rebind of a recycled holder refreshes the tag.
                binder.offlineActivityCustomDelete.setTag(Integer.valueOf(position));
                binder.offlineActivityCustomUpload.setTag(Integer.valueOf(position));
            }

            @Override
            public void onClick(View view) {
                // Unboxes the Integer tag that onBind set.
                int pos = (int) view.getTag();
                switch (view.getId()) {
                    case R.id.offline_activity_custom_delete:
                        // Delete and upload only ask for confirmation here; the actual work starts
                        // from the snackbar's action.
                        confirmAndDeleteTask(offlineModels.get(pos));
                        break;
                    case R.id.offline_activity_custom_upload:
                        confirmAndUploadTask(offlineModels.get(pos));
                        break;
                }
            }
        }
    }

    /**
     * Selects the task and asks for confirmation in a long snackbar, and only tapping its action
     * deletes. If the snackbar times out, the task stays stored but remains selected in
     * currentOfflineTask.
     */
    public void confirmAndDeleteTask(OfflineTaskEntity task) {
        currentOfflineTask = task;
        // The snackbar is anchored to the content root, so it works whichever layout is shown.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Are you sure want to delete?", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("YES, I'M SURE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                // Deletes the task held in currentOfflineTask at the moment YES is tapped. The
                // list on screen refreshes only through the LiveData observer of the task list
                // (initOfflineTasks here, the tabs in A_Offline).
                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
            }
        });
        snackbar.show();
    }

    /**
     * Selects the task and asks for confirmation. The action opens the progress dialog, and
     * because currentOfflineTask is not null, its onShow sends this task alone.
     */
    public void confirmAndUploadTask(OfflineTaskEntity task) {
        currentOfflineTask = task;
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Are you sure want to upload?", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("YES, I'M SURE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                showProgressAndExecute();
            }
        });
        snackbar.show();
    }

    /**
     * Sends currentOfflineTask alone with the worker its tid selects, then watches that one
     * request by its id. Every case follows the same steps: put the stored body under the worker's
     * NETWORK_REQUEST_STRING, tag the request with the task id, enqueue it, and observe its
     * WorkInfo. On SUCCEEDED the dialog closes, the task is deleted and a success message shows.
     * On FAILED the dialog closes and the worker's output under its KEY picks the message. A tid
     * with no case enqueues nothing.
     */
    private void uploadOfflineTask() {

        // Reached only from onShow when currentOfflineTask is set, so the field is not null here.
        switch (currentOfflineTask.getTid()) {

            case IOfflineTypes.PROGRAM_PRE_SURVEY:
                // invoke the worker to post the pre survey request
                Data data = new Data.Builder()
                        .putString(PreProgramSurveyWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();

                OneTimeWorkRequest preProgramSurveyWorkerRequest = new OneTimeWorkRequest
                        .Builder(PreProgramSurveyWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " PreProgramSurveyWorker")
                        .build();
                WorkManager.getInstance().beginWith(preProgramSurveyWorkerRequest).enqueue();
                // Observed by request id, so only this request's states arrive. ENQUEUED, RUNNING,
                // BLOCKED and CANCELLED match no case and change nothing.
                WorkManager.getInstance().getWorkInfoByIdLiveData(preProgramSurveyWorkerRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {

                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                // The task deleted is read from currentOfflineTask when success
                                // arrives, not when the request was built.
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(PreProgramSurveyWorker.KEY);
                                if (errorMessage != null) {
                                    // The reason is compared as exact text; any reason other than
                                    // NO_INTERNET gets the generic message.
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");

                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });
                break;

            case IOfflineTypes.PROGRAM_SESSION_FEEDBACK:
                // Reuses the data variable declared in the PROGRAM_PRE_SURVEY case. Java switch
                // cases share one scope, so here it is only assigned.
                data = new Data.Builder()
                        .putString(SessionfeedbackWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();
                // Tagged with a SESSION_FEEDBACK suffix, so id 12 gives "12 SESSION_FEEDBACK".
                OneTimeWorkRequest sessionfeedbackWorkRequest = new OneTimeWorkRequest.Builder(SessionfeedbackWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " SESSION_FEEDBACK")
                        .build();
                WorkManager.getInstance().beginWith(sessionfeedbackWorkRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(sessionfeedbackWorkRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {
                            case SUCCEEDED:
                                // show success
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                // show failure, still be in the database
                                progressDialogFragment.cancelNow();
                                String errorMessage = workInfo.getOutputData().getString(SessionfeedbackWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");
                                    } else if (errorMessage.equals("PHOTO_UNAVAILABLE")) {
                                        uploadFailure("Attendance sheet unavailable, please fill the session feedback");
                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });

                break;

            case IOfflineTypes.PROGRAM_POST_SURVEY:
                data = new Data.Builder()
                        .putString(PostProgramSurveyWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();
                OneTimeWorkRequest postProgramSurveyWorkerRequest = new OneTimeWorkRequest.Builder(PostProgramSurveyWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " PostProgramSurveyWorker")
                        .build();
                WorkManager.getInstance().beginWith(postProgramSurveyWorkerRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(postProgramSurveyWorkerRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {
                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(PostProgramSurveyWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");
                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });
                break;

            case IOfflineTypes.PROGRAM_PREPARATION:
                // invoke the worker to post the program preparation request
                data = new Data.Builder()
                        .putString(ProgramPreparationWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();

                OneTimeWorkRequest programPreparationRequest = new OneTimeWorkRequest
                        .Builder(ProgramPreparationWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " ProgramPreparationWorker")
                        .build();
                WorkManager.getInstance().beginWith(programPreparationRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(programPreparationRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {

                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(ProgramPreparationWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");

                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });

                break;

            // Tid 5 has no IOfflineTypes constant; it selects PostProgramConsentWorker.
            case 5:
                // invoke the worker to post the post consent request
                data = new Data.Builder()
                        .putString(PostProgramConsentWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();

                OneTimeWorkRequest postProgramConsentWorkerRequest = new OneTimeWorkRequest
                        .Builder(PostProgramConsentWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " PostProgramConsentWorker")
                        .build();
                WorkManager.getInstance().beginWith(postProgramConsentWorkerRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(postProgramConsentWorkerRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {

                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(PostProgramConsentWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");

                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });
                break;

            // Tid 6 likewise has no constant; it selects PreProgramConsentWorker.
            case 6:
                // invoke the worker to post the pre consent request
                data = new Data.Builder()
                        .putString(PreProgramConsentWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();

                OneTimeWorkRequest preProgramConsentWorkerRequest = new OneTimeWorkRequest
                        .Builder(PreProgramConsentWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + " PreProgramConsentWorker")
                        .build();
                WorkManager.getInstance().beginWith(preProgramConsentWorkerRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(preProgramConsentWorkerRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {

                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(PreProgramConsentWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");

                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });
                break;

            case IOfflineTypes.PROGRAM_CONTAINER:
                // invoke the worker to post the program saved offline
                data = new Data.Builder()
                        .putString(ProgramContainerWorker.NETWORK_REQUEST_STRING, currentOfflineTask.getRequestBody())
                        .build();

                // As in OfflineWorkManager, container requests carry only the bare id as their
                // tag.
                OneTimeWorkRequest programContainerWorkerRequest = new OneTimeWorkRequest
                        .Builder(ProgramContainerWorker.class)
                        .setInputData(data)
                        .addTag(currentOfflineTask.getId() + "")
                        .build();
                WorkManager.getInstance().beginWith(programContainerWorkerRequest).enqueue();
                WorkManager.getInstance().getWorkInfoByIdLiveData(programContainerWorkerRequest.getId()).observe(lifecycleOwner, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        switch (workInfo.getState()) {

                            case SUCCEEDED:
                                progressDialogFragment.cancelNow();
                                databaseHelper.getOfflineTaskHelper().deleteWithRid(currentOfflineTask);
                                // show success
                                uploadSuccess("Successfully uploaded your task");
                                break;
                            case FAILED:
                                progressDialogFragment.cancelNow();
                                // show failure, still be in the database
                                String errorMessage = workInfo.getOutputData().getString(ProgramContainerWorker.KEY);
                                if (errorMessage != null) {
                                    if (errorMessage.equals("NO_INTERNET")) {
                                        uploadFailure("No internet connection at the moment, please try again ");

                                    } else {
                                        uploadFailure("Could not send your task, please try again");
                                    }
                                }
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Follows the upload of every stored task (the sync control). Once every request has finished,
     * the progress dialog closes, each task that was sent leaves the database through the id its
     * worker gives back, and one message tells how it went; a task that failed stays in the
     * database.
     */
    private void observeUpload(final LiveData<List<WorkInfo>> uploads) {
        uploads.observe(lifecycleOwner, new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                // Waits for the last request: any request still enqueued, blocked or running ends
                // this call, and the next emission checks again. CANCELLED counts as finished.
                for (WorkInfo workInfo : workInfos) {
                    if (!workInfo.getState().isFinished()) {
                        return;
                    }
                }
                // An empty list passes the loop above unchanged, so it is refused here. The dialog
                // then stays open until a non-empty, fully finished list arrives.
                if (workInfos.isEmpty()) {
                    return;
                }
                // Removed before acting, so the deletes and the message happen once even if the
                // LiveData emits again.
                uploads.removeObserver(this);
                progressDialogFragment.cancelNow();
                String errorMessage = null;
                for (WorkInfo workInfo : workInfos) {
                    // The output map is searched by value below, because no fixed key is read for
                    // the reason.
                    Map<String, Object> output = workInfo.getOutputData().getKeyValueMap();
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        // The worker's "id" output names the task row to delete; -1 is passed when
                        // that key is absent.
                        databaseHelper.getOfflineTaskHelper().deleteWithRid(workInfo.getOutputData().getLong("id", -1));
                    } else if (output.containsValue("NO_INTERNET")) {
                        errorMessage = "No internet connection at the moment, please try again ";
                    } else if (output.containsValue("PHOTO_UNAVAILABLE")) {
                        errorMessage = "Attendance sheet unavailable, please fill the session feedback";
                    } else {
                        errorMessage = "Could not send your task, please try again";
                    }
                }
                // Success is reported only when no request in the list failed or was cancelled.
                if (errorMessage == null) {
                    uploadSuccess("Successfully uploaded your task");
                } else {
                    uploadFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Replaces any open progress dialog with a new one that reports to this activity; the work
     * itself starts from onShow. That order ensures progressDialogFragment is already set whenever
     * a work callback calls cancelNow.
     */
    private void showProgressAndExecute() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment = new MProgressDialogFragment();
        progressDialogFragment.setOnProgressDialogFragment(OfflineActivity.this);
        // Shown under a fixed fragment tag through the activity's support fragment manager.
        progressDialogFragment.show(getSupportFragmentManager(), "MProgressDialogFragment");
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // currentOfflineTask is set by a row's delete or upload tap, and cleared by the sync
        // control, which sends every stored task.
        if (currentOfflineTask != null) {
            uploadOfflineTask();
        } else {
            // The view model's uploadOfflineTasks supplies the WorkInfo list that observeUpload
            // waits on.
            observeUpload(offlineViewModel.uploadOfflineTasks());
        }
    }

    /**
     * Nothing runs here when the dialog closes; the work callbacks handle every end state
     * themselves.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    /**
     * The message snackbars differ only in action colour and duration. This one uses the button
     * colour and LENGTH_LONG, and GOT IT closes it early.
     */
    private void showWarning(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Primary-colour action with LENGTH_LONG.
     */
    private void showSuccess(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * The only message helper with LENGTH_SHORT; the rest stay up for LENGTH_LONG unless GOT IT is
     * tapped.
     */
    private void uploadSuccess(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Red action with LENGTH_LONG, the same look as uploadFailure.
     */
    private void showFailure(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Failure messages keep the task in the database. Only a delete or a sent upload removes it.
     */
    private void uploadFailure(String message) {
        // Red action text, the same colour as the delete prompt.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();

    }

    /**
     * Back asks first; only showExitApp's positive button calls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        showExitApp();
    }

    /**
     * setCancelable(false) means neither back nor an outside tap closes this dialog; one of its
     * two buttons must be chosen.
     */
    private void showExitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Offline tasks")
                .setCancelable(false)
                .setMessage("Are you sure want to exit?")
                .setPositiveButton("GO BACK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Calls the superclass handler directly, because this class's own
                        // onBackPressed would only open this dialog again.
                        OfflineActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("WAIT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Closing only the dialog keeps the activity open.
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

}
