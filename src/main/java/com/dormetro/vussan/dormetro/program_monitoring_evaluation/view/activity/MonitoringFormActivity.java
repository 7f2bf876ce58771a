package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MDatePickerDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.google.android.material.snackbar.Snackbar;

/**
 * What the session feedback and programme preparation forms share: the date sheet, the answer to
 * a send (success with GO HOME, the offline sheet with no connection, the message otherwise), the
 * offline task that stands for an unsent form, and Up.
 */
abstract class MonitoringFormActivity extends AppCompatActivity implements IBottomSheetListener.DateTimePickerListener,
        IBottomSheetListener.IBottomSheetOfflineClickListener {

    void showDatePicker() {
        MDatePickerDialogFragment datePicker = new MDatePickerDialogFragment();
        datePicker.setProgramLeaderDateListener(this);
        datePicker.show(getSupportFragmentManager(), "MDatePickerDialogFragment");
    }

    /** GO HOME also removes the local notification the form answered. */
    void showSendResult(MResponse.StatusResponse response, int notificationId) {
        switch (response.getStatus()) {
            case "success":
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), response.getMessage(), 12000);
                snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                snackbar.setAction("GO HOME", v -> {
                    MDatabaseHelper.builder(this).getLocalOfflineNotification().deleteNotificationById(notificationId);
                    onBackPressed();
                });
                snackbar.show();
                break;
            case "NO_INTERNET":
                BottomSheetOfflineDialogFragment offline = new BottomSheetOfflineDialogFragment();
                offline.setOnOfflineClickListener(this);
                offline.show(getSupportFragmentManager(), "BottomSheetOfflineDialogFragment");
                break;
            default:
                Snackbar.make(findViewById(android.R.id.content), response.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    /** Stores the pending task of kind tid for the saved form row rid, as the offline screen lists it. */
    void saveOfflineTask(int tid, long rid, String requestBody, String type, int programId, String programTitle,
                         int sessionId, String sessionName) {
        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setTid(tid);
        task.setRid(rid);
        task.setRequestBody(requestBody);
        task.setType(type);
        task.setProgram_id(programId);
        task.setProgram_title(programTitle);
        task.setSession_id(sessionId);
        task.setSession_name(sessionName);
        task.setStatus("Pending");
        MDatabaseHelper.builder(this).getOfflineTaskHelper().insert(task);
        Toast.makeText(this, "Successfully saved", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTimePickerSelected(int hourOfDay, int minute, int second, Boolean isAm) {
    }

    @Override
    public void onDatePickerDoneClicked() {
    }

    @Override
    public void onTimePickerDoneClicked() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
