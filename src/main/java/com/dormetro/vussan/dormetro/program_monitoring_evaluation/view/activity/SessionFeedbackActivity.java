package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetSessionFeedbackSchedules;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Session feedback for one session of a programme (PROGRAM_ID, PROGRAM_TITLE; from a session
 * notification also SESSION_ID, CHAPTER_ID, CHAPTER_NAME, NOTIFICATION_ID and MODE): the session
 * picked from the programme's sessions, the date facilitated, the counts and comments, and the
 * attendance-sheet photo picked from the device's images. Sent as a multipart request; with no
 * connection it can be saved as an offline task (tid 1) that SessionfeedbackWorker sends later.
 */
public class SessionFeedbackActivity extends MonitoringFormActivity implements View.OnClickListener,
        IBottomSheetListener.SessionScheduleClickListener {

    private static final int PICK_PHOTO = 1;
    private final MRequest.SessionFeedback2Request request = new MRequest().new SessionFeedback2Request();
    private ScheduleViewModel scheduleViewModel;
    private String programTitle;
    private TextView sessionTv, dateTv, photoTv;
    private EditText sessionNo, duration, attendNo, completeParticipants, parentalConsent, graduated, engagement, content, comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_feedback);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        sessionTv = findViewById(R.id.activity_session_feedback_session_tv);
        dateTv = findViewById(R.id.activity_session_feedback_date_tv);
        photoTv = findViewById(R.id.activity_session_feedback_photo_tv);
        sessionNo = findViewById(R.id.activity_session_feedback_session_no_et);
        duration = findViewById(R.id.activity_session_feedback_duration_et);
        attendNo = findViewById(R.id.activity_session_feedback_attend_no_et);
        completeParticipants = findViewById(R.id.activity_session_feedback_complete_participants_et);
        parentalConsent = findViewById(R.id.activity_session_feedback_parental_consent_et);
        graduated = findViewById(R.id.activity_session_feedback_graduated_et);
        engagement = findViewById(R.id.activity_session_feedback_engagement_et);
        content = findViewById(R.id.activity_session_feedback_content_et);
        comments = findViewById(R.id.activity_session_feedback_comments_et);
        for (int id : new int[]{R.id.activity_session_feedback_session_tv, R.id.activity_session_feedback_date_tv,
                R.id.activity_session_feedback_photo_btn, R.id.activity_session_feedback_submit_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        initIntents();
    }

    private void initIntents() {
        Intent intent = getIntent();
        programTitle = intent.getStringExtra("PROGRAM_TITLE");
        request.setProgram_id(intent.getIntExtra("PROGRAM_ID", -1));
        request.setNotification_id(intent.getIntExtra("NOTIFICATION_ID", -1));
        String mode = intent.getStringExtra("MODE");
        request.setMode(mode == null ? "normal" : mode);
        request.setSession_id(intent.getIntExtra("SESSION_ID", 0));
        request.setId(intent.getIntExtra("CHAPTER_ID", 0));
        request.setTopic(intent.getStringExtra("CHAPTER_NAME"));
        request.setChapter(request.getTopic());
        if (request.getTopic() != null) sessionTv.setText(request.getTopic());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(programTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_session_feedback_session_tv:
                showSessions();
                break;
            case R.id.activity_session_feedback_date_tv:
                showDatePicker();
                break;
            case R.id.activity_session_feedback_photo_btn:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
                break;
            case R.id.activity_session_feedback_submit_btn:
                send();
                break;
        }
    }

    /** The programme's sessions, from the server, in a sheet to pick one. */
    private void showSessions() {
        MRequest.ProgramSessionContentsRequest contentsRequest = new MRequest().new ProgramSessionContentsRequest();
        contentsRequest.setToken(MSharePreference.getToken(this));
        contentsRequest.setProgram_id(String.valueOf(request.getProgram_id()));
        scheduleViewModel.getProgramSessionContents(contentsRequest).observe(this, response -> {
            if ("success".equals(response.getStatus()) && response.getData() != null) {
                BottomSheetSessionFeedbackSchedules sheet = BottomSheetSessionFeedbackSchedules.newInstance(response.getData());
                sheet.setOnSessionScheduleClickListener(this);
                sheet.show(getSupportFragmentManager(), "BottomSheetSessionFeedbackSchedules");
            } else {
                Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSessionScheduleClicked(MData.ProgramSessionContentsResponse session) {
        request.setSession_id(session.getId());
        request.setId(session.getChapter_id());
        request.setTopic(session.getTopic());
        request.setChapter(session.getChapter());
        sessionTv.setText(session.getTopic());
    }

    @Override
    public void onDatePickerSelected(int year, int month, int dayOfMonth) {
        request.setDate_faciliated(String.format(Locale.US, "%04d-%02d-%02d", year, month, dayOfMonth));
        dateTv.setText(request.getDate_faciliated());
    }

    /** Keeps a copy of the picked image in the app's files, where the offline worker can read it later. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        File file = new File(getFilesDir(), "attendance_sheet_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | NullPointerException e) {
            Toast.makeText(this, "Couldn't read the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setUploadingFilePath(file.getAbsolutePath());
        photoTv.setText(file.getName());
    }

    private void send() {
        EditText[] fields = {sessionNo, duration, attendNo, completeParticipants, parentalConsent, graduated, engagement, content, comments};
        if (request.getSession_id() == 0 || request.getDate_faciliated() == null || anyEmpty(fields)) {
            Toast.makeText(this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setSession_no(sessionNo.getText().toString());
        request.setSession_duration(duration.getText().toString());
        request.setAttend_no(attendNo.getText().toString());
        request.setComplete_participants(completeParticipants.getText().toString());
        request.setParental_consent(parentalConsent.getText().toString());
        request.setGraduated(graduated.getText().toString());
        request.setEngagement_feedback(engagement.getText().toString());
        request.setContent_feedback(content.getText().toString());
        request.setComments(comments.getText().toString());
        if (request.getUploadingFilePath() != null) {
            File file = new File(request.getUploadingFilePath());
            request.setUploadingFile(MultipartBody.Part.createFormData("photo", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        MProgressDialogFragment progress = new MProgressDialogFragment();
        progress.show(getSupportFragmentManager(), "MProgressDialogFragment");
        scheduleViewModel.makeSessionfeedbackSurvey(request).observe(this, response -> {
            progress.dismiss();
            showSendResult(response, request.getNotification_id());
        });
    }

    private static boolean anyEmpty(EditText[] fields) {
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) return true;
        }
        return false;
    }

    /** Saves the feedback and its offline task (tid 1), in the form SessionfeedbackWorker reads back. */
    @Override
    public void onOfflineClicked() {
        SessionFeedbackEntity entity = new SessionFeedbackEntity();
        entity.setPid(request.getProgram_id());
        entity.setSid(request.getSession_id());
        entity.setProgram_title(programTitle);
        entity.setRequestBody(new Gson().toJson(request));
        long rid = MDatabaseHelper.builder(this).getSessionFeedback().insert(entity);
        saveOfflineTask(1, rid, entity.getRequestBody(), entity.getType(), entity.getPid(), programTitle,
                entity.getSid(), request.getTopic());
    }
}
