/*
 * Builds one request object that every handler updates. The launching intent may prefill the
 * programme, notification id and mode, and the programme sheet and date picker fill in the rest.
 * The server's status then decides the outcome: success shows a long snackbar whose action clears
 * the notification that was answered, NO_INTERNET offers the offline sheet, and any other status
 * shows its message. Saving offline stores the request as JSON twice, once in the preparation
 * table and once in the offline task table, linked by the first row's id.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.ActivityProgramPreparationBinding;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment.ProgramLeaderMonitoringDialogFragment;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MDatePickerDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The programme preparation report: the programme (given by PROGRAM_ID/PROGRAM_TITLE, or picked
 * from the leader's programmes) and the date, sent with the notification id and mode it answers;
 * with no connection it can be saved as an offline task (tid 4) that ProgramPreparationWorker sends
 * later.
 */
public class ProgramPreparationActivity extends AppCompatActivity implements View.OnClickListener,
        IDialogFragmentListener.IProgramContainerItemClick, IBottomSheetListener.DateTimePickerListener,
        IBottomSheetListener.IBottomSheetOfflineClickListener {

    /**
     * A program id of -1 or a null date means not yet chosen, which sendPreparation checks.
     */
    private MRequest.ProgramLeaderMonitoringRequest request = new MRequest().new ProgramLeaderMonitoringRequest();
    private ActivityProgramPreparationBinding binder;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Kept in a field so the response observer can dismiss the dialog shown before sending.
     */
    private MProgressDialogFragment progressDialogFragment;
    /**
     * Shown in the programme field and copied into offline rows; null when the intent gives an id
     * but no title.
     */
    private String programTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_program_preparation);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        binder.activityProgramPreparationProgramTv.setOnClickListener(this);
        binder.activityProgramPreparationDateTv.setOnClickListener(this);
        binder.activityProgramPreparationSubmitBtn.setOnClickListener(this);
        // Runs after the binding exists, because it writes the programme title into one of its
        // views.
        initIntents();
    }

    private void initIntents() {
        Intent intent = getIntent();
        // Gives -1 when the extra is absent, the value sendPreparation treats as no programme.
        request.setProgram_id(intent.getIntExtra("PROGRAM_ID", -1));
        // Gives -1 when absent; this is the id the GO HOME action later passes to the delete.
        request.setNotification_id(intent.getIntExtra("NOTIFICATION_ID", -1));
        // Without a MODE extra, the request keeps whatever mode it was created with.
        if (intent.getStringExtra("MODE") != null) {
            request.setMode(intent.getStringExtra("MODE"));
        }
        programTitle = intent.getStringExtra("PROGRAM_TITLE");
        if (programTitle != null) {
            binder.activityProgramPreparationProgramTv.setText(programTitle);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_program_preparation_program_tv:
                showPrograms();
                break;
            case R.id.activity_program_preparation_date_tv:
                MDatePickerDialogFragment datePicker = new MDatePickerDialogFragment();
                datePicker.setProgramLeaderDateListener(this);
                datePicker.show(getSupportFragmentManager(), "MDatePickerDialogFragment");
                break;
            case R.id.activity_program_preparation_submit_btn:
                sendPreparation();
                break;
        }
    }

    /** The leader's programmes, from the server, in a sheet to pick one. */
    private void showPrograms() {
        // Each tap observes the result of getProgramOnly with this activity as owner. The
        // literal-first equals sends a null status to the error branch.
        scheduleViewModel.getProgramOnly().observe(this, new Observer<MResponse.ProgramOnlyResponse>() {
            @Override
            public void onChanged(MResponse.ProgramOnlyResponse response) {
                if ("success".equals(response.getStatus())) {
                    ProgramLeaderMonitoringDialogFragment programs = ProgramLeaderMonitoringDialogFragment.newInstance(response.getData());
                    programs.setOnClickListener(ProgramPreparationActivity.this);
                    programs.show(getSupportFragmentManager(), "ProgramLeaderMonitoringDialogFragment");
                } else {
                    Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onProgramContainerItemClicked(MData.ProgramOnlyResponse program) {
        // A picked programme replaces any id and title that came from the intent.
        request.setProgram_id(program.getId());
        programTitle = program.getTitle();
        binder.activityProgramPreparationProgramTv.setText(programTitle);
    }

    /** The picker gives the month from 1. */
    @Override
    public void onDatePickerSelected(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so month 1 becomes 0 (January), and the yyyy-MM-dd pattern
        // prints it as 01 again. The time of day from getInstance is dropped by the pattern.
        calendar.set(year, month - 1, dayOfMonth);
        request.setDate(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        binder.activityProgramPreparationDateTv.setText(request.getDate());
    }

    /**
     * Required by DateTimePickerListener; this screen only asks for a date, so this and the two
     * done callbacks do nothing.
     */
    @Override
    public void onTimePickerSelected(int hourOfDay, int minute, int second, Boolean confirmed) {
    }

    @Override
    public void onDatePickerDoneClicked() {
    }

    @Override
    public void onTimePickerDoneClicked() {
    }

    private void sendPreparation() {
        // Only the programme and date are checked; the notification id may still be -1.
        if (request.getProgram_id() == -1 || request.getDate() == null) {
            Toast.makeText(this, "Please select the program and the date", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialogFragment = new MProgressDialogFragment();
        progressDialogFragment.show(getSupportFragmentManager(), "MProgressDialogFragment");
        scheduleViewModel.sendProgramMonitoring(request).observe(this, new Observer<MResponse.ProgramLeaderMonitoringResponse>() {
            @Override
            public void onChanged(MResponse.ProgramLeaderMonitoringResponse response) {
                // The dialog is dismissed on any response before the status is examined.
                progressDialogFragment.dismiss();
                switch (response.getStatus()) {
                    case "success":
                        showSuccess(response.getMessage());
                        break;
                    case "NO_INTERNET":
                        // The sheet gets this activity as its listener, so its offline choice
                        // leads to onOfflineClicked.
                        BottomSheetOfflineDialogFragment offlineDialogFragment = new BottomSheetOfflineDialogFragment();
                        offlineDialogFragment.setOnOfflineClickListener(ProgramPreparationActivity.this);
                        offlineDialogFragment.show(getSupportFragmentManager(), "BottomSheetOfflineDialogFragment");
                        break;
                    default:
                        Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /** GO HOME also removes the local notification the report answered. */
    private void showSuccess(String message) {
        // A custom duration of 12000 ms keeps the action on screen for 12 seconds.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, 12000);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction("GO HOME", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before leaving; with no NOTIFICATION_ID extra, the id passed is -1.
                MDatabaseHelper.builder(getApplicationContext()).getLocalOfflineNotification().deleteNotificationById(request.getNotification_id());
                onBackPressed();
            }
        });
        snackbar.show();
    }

    /** Saves the report and its offline task (tid 4, sent later by ProgramPreparationWorker). */
    @Override
    public void onOfflineClicked() {
        MDatabaseHelper databaseHelper = MDatabaseHelper.builder(getApplicationContext());
        ProgramPreparationEntity entity = new ProgramPreparationEntity();
        entity.setPid(request.getProgram_id());
        entity.setProgram_title(programTitle);
        entity.setRequestBody(new Gson().toJson(request));
        // insert returns the new row's id, which the task stores as rid to link back to this row.
        long rid = databaseHelper.getProgramPreparation().insert(entity);

        OfflineTaskEntity offlineTaskEntity = new OfflineTaskEntity();
        // The task copies the JSON body, type and programme id from the stored entity rather than
        // from the request.
        offlineTaskEntity.setRequestBody(entity.getRequestBody());
        offlineTaskEntity.setType(entity.getType());
        offlineTaskEntity.setRid(rid);
        offlineTaskEntity.setProgram_id(entity.getPid());
        offlineTaskEntity.setProgram_title(programTitle);
        offlineTaskEntity.setTid(4);
        // Pending is the status a newly saved task starts with.
        offlineTaskEntity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(offlineTaskEntity);
        Toast.makeText(this, "Successfully saved", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
