/*
 * Collects feedback for one programme session and submits it. onCreate binds the views, and
 * initIntents fills the shared request from the launching intent. Picking a session, a date and a
 * photo each write into that same request object. Submit copies the nine text fields into it and
 * hands it to ScheduleViewModel. The reply's status picks what follows: success shows a snackbar
 * whose action deletes the answered notification, and NO_INTERNET offers the offline sheet, whose
 * onOfflineClicked callback stores the request as JSON with a pending task.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetSessionFeedbackSchedules;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MDatePickerDialogFragment;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;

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
public class SessionFeedbackActivity extends AppCompatActivity implements View.OnClickListener,
        IBottomSheetListener.SessionScheduleClickListener, IBottomSheetListener.DateTimePickerListener,
        IBottomSheetListener.IBottomSheetOfflineClickListener {

    /**
     * Request code for the image picker; onActivityResult ignores any result that arrives with a
     * different code.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * The single request every handler fills in, read by submit, the offline save and GO HOME
     * alike. It is built through an outer MRequest instance because SessionFeedback2Request is a
     * non-static inner class.
     */
    private MRequest.SessionFeedback2Request request = new MRequest().new SessionFeedback2Request();
    private ScheduleViewModel scheduleViewModel;
    /**
     * Kept in a field so the submit observer can dismiss it once the reply arrives.
     */
    private MProgressDialogFragment progressDialogFragment;
    /**
     * Used as the action-bar title and copied into both offline rows.
     */
    private String programTitle;
    private TextView sessionTv, dateTv, photoTv;
    /**
     * The nine inputs that must all be non-blank before submit goes ahead.
     */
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
        sessionTv.setOnClickListener(this);
        dateTv.setOnClickListener(this);
        findViewById(R.id.activity_session_feedback_photo_btn).setOnClickListener(this);
        findViewById(R.id.activity_session_feedback_submit_btn).setOnClickListener(this);
        // Runs after the views are bound because it may write the chapter name into sessionTv.
        initIntents();
    }

    private void initIntents() {
        Intent intent = getIntent();
        programTitle = intent.getStringExtra("PROGRAM_TITLE");
        // Falls back to -1 when the extra is absent; showSessions then sends "-1" as the program
        // id.
        request.setProgram_id(intent.getIntExtra("PROGRAM_ID", -1));
        // Stays -1 when the screen wasn't opened from a notification, and GO HOME passes that
        // value to deleteNotificationById unchanged.
        request.setNotification_id(intent.getIntExtra("NOTIFICATION_ID", -1));
        String mode = intent.getStringExtra("MODE");
        request.setMode(mode == null ? "normal" : mode);
        // Zero means no session chosen yet. sendFeedback refuses to submit while it is 0, so
        // without a SESSION_ID extra the user must pick a session from the sheet.
        request.setSession_id(intent.getIntExtra("SESSION_ID", 0));
        // The request's id field carries the chapter id; onSessionScheduleClicked fills it the
        // same way.
        request.setId(intent.getIntExtra("CHAPTER_ID", 0));
        request.setTopic(intent.getStringExtra("CHAPTER_NAME"));
        // Topic and chapter both start as CHAPTER_NAME; a session picked later sets them from
        // separate values.
        request.setChapter(request.getTopic());
        // Without a chapter name, sessionTv keeps whatever text the layout gives it.
        if (request.getTopic() != null) {
            sessionTv.setText(request.getTopic());
        }
        // The action bar can be null under a theme without one, so title and up arrow are set only
        // when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(programTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the four views registered in onCreate; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.activity_session_feedback_session_tv:
                showSessions();
                break;
            case R.id.activity_session_feedback_date_tv:
                MDatePickerDialogFragment datePicker = new MDatePickerDialogFragment();
                datePicker.setProgramLeaderDateListener(this);
                datePicker.show(getSupportFragmentManager(), "MDatePickerDialogFragment");
                break;
            case R.id.activity_session_feedback_photo_btn:
                // Lets the user choose an image from any content source. The result comes back to
                // onActivityResult tagged with PICK_PHOTO.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
                break;
            case R.id.activity_session_feedback_submit_btn:
                sendFeedback();
                break;
        }
    }

    /** The programme's sessions, from the server, in a sheet to pick one. */
    private void showSessions() {
        // Built fresh on each tap, with the program id sent as text and the stored login token.
        MRequest.ProgramSessionContentsRequest contentsRequest = new MRequest().new ProgramSessionContentsRequest();
        contentsRequest.setToken(MSharePreference.getToken(this));
        contentsRequest.setProgram_id(String.valueOf(request.getProgram_id()));
        // Each tap starts a new query whose observer is tied to this activity's lifecycle.
        scheduleViewModel.getProgramSessionContents(contentsRequest).observe(this, new Observer<MResponse.ProgramSessionContentsResponse>() {
            @Override
            public void onChanged(MResponse.ProgramSessionContentsResponse response) {
                // Only a "success" status with non-null data opens the sheet; any other reply
                // shows the server's message instead.
                if ("success".equals(response.getStatus()) && response.getData() != null) {
                    BottomSheetSessionFeedbackSchedules sheet = BottomSheetSessionFeedbackSchedules.newInstance(response.getData());
                    // The sheet reports the chosen row back through onSessionScheduleClicked.
                    sheet.setOnSessionScheduleClickListener(SessionFeedbackActivity.this);
                    sheet.show(getSupportFragmentManager(), "BottomSheetSessionFeedbackSchedules");
                } else {
                    Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onSessionScheduleClicked(MData.ProgramSessionContentsResponse session) {
        // Overwrites the session, chapter id, topic and chapter that initIntents took from the
        // intent.
        request.setSession_id(session.getId());
        request.setId(session.getChapter_id());
        request.setTopic(session.getTopic());
        request.setChapter(session.getChapter());
        sessionTv.setText(session.getTopic());
    }

    /** The picker gives the month from 1. */
    @Override
    public void onDatePickerSelected(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // For example, month 12 from the picker becomes Calendar index 11 (December) and is
        // formatted back as MM "12".
        calendar.set(year, month - 1, dayOfMonth);
        // Formatted with the default locale. Once this string is non-null, sendFeedback treats the
        // date as chosen.
        request.setDate_faciliated(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        dateTv.setText(request.getDate_faciliated());
    }

    /**
     * Required by DateTimePickerListener; this screen picks only a date, so the time and done
     * callbacks do nothing.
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

    /** Keeps a copy of the picked image in the app's files, where the offline worker can read it later. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a foreign request code or a missing URI leaves any earlier photo path
        // in place.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The millisecond timestamp gives each pick its own file name.
        File file = new File(getFilesDir(), "attendance_sheet_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            // Copies the stream in 8 KB chunks until read returns -1 at the end of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            // The early return skips setUploadingFilePath, so a photo picked earlier is still the
            // one that gets submitted.
            Toast.makeText(this, "Couldn't read the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the path goes into the request; sendFeedback turns it into the multipart part at
        // submit time.
        request.setUploadingFilePath(file.getAbsolutePath());
        photoTv.setText(file.getName());
    }

    private void sendFeedback() {
        EditText[] fields = {sessionNo, duration, attendNo, completeParticipants, parentalConsent, graduated, engagement, content, comments};
        // The checks run in this order: a session id other than 0, a date, then all nine fields
        // non-blank. The photo is optional.
        if (request.getSession_id() == 0 || request.getDate_faciliated() == null || anyEmpty(fields)) {
            Toast.makeText(this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // Values are sent as the raw typed text; nothing is parsed as a number here.
        request.setSession_no(sessionNo.getText().toString());
        request.setSession_duration(duration.getText().toString());
        request.setAttend_no(attendNo.getText().toString());
        request.setComplete_participants(completeParticipants.getText().toString());
        request.setParental_consent(parentalConsent.getText().toString());
        request.setGraduated(graduated.getText().toString());
        request.setEngagement_feedback(engagement.getText().toString());
        request.setContent_feedback(content.getText().toString());
        request.setComments(comments.getText().toString());
        // Without a picked photo, no file part is attached. With one, the file goes under form
        // field "photo" with its stored name.
        if (request.getUploadingFilePath() != null) {
            File file = new File(request.getUploadingFilePath());
            // OkHttp reads the file's bytes only when the request body is written, not at this
            // point.
            request.setUploadingFile(MultipartBody.Part.createFormData("photo", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // Shown before the call, and dismissed by the observer on the first reply, whatever its
        // status.
        progressDialogFragment = new MProgressDialogFragment();
        progressDialogFragment.show(getSupportFragmentManager(), "MProgressDialogFragment");
        scheduleViewModel.makeSessionFeedbackSurvey(request).observe(this, new Observer<MResponse.SessionFeedback2Response>() {
            @Override
            public void onChanged(MResponse.SessionFeedback2Response response) {
                progressDialogFragment.dismiss();
                // "success" and "NO_INTERNET" get their own handling; every other status shows the
                // reply's message.
                switch (response.getStatus()) {
                    case "success":
                        showSuccess(response.getMessage());
                        break;
                    case "NO_INTERNET":
                        // Saving from this sheet calls back onOfflineClicked with the request as
                        // filled above.
                        BottomSheetOfflineDialogFragment offlineDialogFragment = new BottomSheetOfflineDialogFragment();
                        offlineDialogFragment.setOnOfflineClickListener(SessionFeedbackActivity.this);
                        offlineDialogFragment.show(getSupportFragmentManager(), "BottomSheetOfflineDialogFragment");
                        break;
                    default:
                        Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /** GO HOME also removes the local notification the feedback answered. */
    private void showSuccess(String message) {
        // The 12000 ms duration keeps the message up for about twelve seconds unless the action or
        // a swipe dismisses it.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, 12000);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction("GO HOME", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the notification id taken from the intent, which is -1 when the screen
                // wasn't opened from a notification.
                MDatabaseHelper.builder(getApplicationContext()).getLocalOfflineNotification().deleteNotificationById(request.getNotification_id());
                onBackPressed();
            }
        });
        snackbar.show();
    }

    /**
     * Trims each value so a field holding only spaces counts as empty. Returns at the first blank
     * field, and returns false for an empty array.
     */
    private static boolean anyEmpty(EditText[] fields) {
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                return true;
            }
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
        // A JSON snapshot of the request as it stands. It includes the text values and photo path
        // copied in by sendFeedback, since this callback is reached only after a submit attempt.
        entity.setRequestBody(new Gson().toJson(request));
        MDatabaseHelper databaseHelper = MDatabaseHelper.builder(getApplicationContext());
        // The new row id; it is stored as rid below to link the task to this feedback row.
        long rid = databaseHelper.getSessionFeedback().insert(entity);

        OfflineTaskEntity offlineTaskEntity = new OfflineTaskEntity();
        offlineTaskEntity.setRequestBody(entity.getRequestBody());
        // Copies whatever type value the new entity carries.
        offlineTaskEntity.setType(entity.getType());
        offlineTaskEntity.setRid(rid);
        offlineTaskEntity.setProgram_id(entity.getPid());
        offlineTaskEntity.setProgram_title(programTitle);
        offlineTaskEntity.setSession_id(entity.getSid());
        offlineTaskEntity.setSession_name(request.getTopic());
        offlineTaskEntity.setTid(1);
        offlineTaskEntity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(offlineTaskEntity);
        // The screen stays open after the save; nothing here finishes the activity.
        Toast.makeText(this, "Successfully saved", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initIntents behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
