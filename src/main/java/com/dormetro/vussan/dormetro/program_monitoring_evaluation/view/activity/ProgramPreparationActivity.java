package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.ActivityProgramPreparationBinding;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment.ProgramLeaderMonitoringDialogFragment;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The programme preparation report: the programme (given by PROGRAM_ID/PROGRAM_TITLE, or picked
 * from the leader's programmes) and the date, sent with the notification id and mode it answers;
 * with no connection it can be saved as an offline task (tid 4) that ProgramPreparationWorker sends
 * later.
 */
public class ProgramPreparationActivity extends MonitoringFormActivity implements View.OnClickListener,
        IDialogFragmentListener.IProgramContainerItemClick {

    private final MRequest.ProgramLeaderMonitoringRequest request = new MRequest().new ProgramLeaderMonitoringRequest();
    private ActivityProgramPreparationBinding binder;
    private ScheduleViewModel scheduleViewModel;
    private String programTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_program_preparation);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        binder.activityProgramPreparationProgramTv.setOnClickListener(this);
        binder.activityProgramPreparationDateTv.setOnClickListener(this);
        binder.activityProgramPreparationSubmitBtn.setOnClickListener(this);
        Intent intent = getIntent();
        request.setProgram_id(intent.getIntExtra("PROGRAM_ID", -1));
        request.setNotification_id(intent.getIntExtra("NOTIFICATION_ID", -1));
        if (intent.getStringExtra("MODE") != null) request.setMode(intent.getStringExtra("MODE"));
        programTitle = intent.getStringExtra("PROGRAM_TITLE");
        if (programTitle != null) binder.activityProgramPreparationProgramTv.setText(programTitle);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_program_preparation_program_tv:
                scheduleViewModel.getProgramOnly().observe(this, response -> {
                    if ("success".equals(response.getStatus())) {
                        ProgramLeaderMonitoringDialogFragment programs = ProgramLeaderMonitoringDialogFragment.newInstance(response.getData());
                        programs.setOnClickListener(this);
                        programs.show(getSupportFragmentManager(), "ProgramLeaderMonitoringDialogFragment");
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.activity_program_preparation_date_tv:
                showDatePicker();
                break;
            case R.id.activity_program_preparation_submit_btn:
                send();
                break;
        }
    }

    @Override
    public void onProgramContainerItemClicked(MData.ProgramOnlyResponse program) {
        request.setProgram_id(program.getId());
        programTitle = program.getTitle();
        binder.activityProgramPreparationProgramTv.setText(programTitle);
    }

    @Override
    public void onDatePickerSelected(int year, int month, int dayOfMonth) {
        request.setDate(String.format(Locale.US, "%04d-%02d-%02d", year, month, dayOfMonth));
        binder.activityProgramPreparationDateTv.setText(request.getDate());
    }

    private void send() {
        if (request.getProgram_id() == -1 || request.getDate() == null) {
            Toast.makeText(this, "Please select the program and the date", Toast.LENGTH_SHORT).show();
            return;
        }
        MProgressDialogFragment progress = new MProgressDialogFragment();
        progress.show(getSupportFragmentManager(), "MProgressDialogFragment");
        scheduleViewModel.sendProgramMonitoring(request).observe(this, response -> {
            progress.dismiss();
            showSendResult(response, request.getNotification_id());
        });
    }

    /** Saves the report and its offline task (tid 4, sent later by ProgramPreparationWorker). */
    @Override
    public void onOfflineClicked() {
        ProgramPreparationEntity entity = new ProgramPreparationEntity();
        entity.setPid(request.getProgram_id());
        entity.setProgram_title(programTitle);
        entity.setRequestBody(new Gson().toJson(request));
        long rid = MDatabaseHelper.builder(this).getProgramPreparation().insert(entity);
        saveOfflineTask(4, rid, entity.getRequestBody(), entity.getType(), entity.getPid(), programTitle, 0, null);
    }
}
