/*
 * Shows the pre-program consent layout for a program reached from monitoring and evaluation or
 * from a user notification, as the SOURCE extra says. initIntents stores the notification id,
 * program id, title and, on the notification path, the mode in static fields before
 * setContentView, so the getters already hold them while the layout inflates. Back press and the
 * toolbar home button both go through whereToNavigate, which sends the incoming intent to
 * ProgramContainerSurveyActivity or UserNotificationActivity.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;

public class PreProgramConsentActivity extends AppCompatActivity {

    /**
     * All four fields are static, so values persist across instances: a launch with no known
     * SOURCE keeps an earlier launch's values, and before any launch the ints are 0 rather than
     * -1.
     */
    public static int notification_id;
    public static int program_id;
    public static String program_title="";
    /**
     * Set only on the USER_NOTIFICATION path, straight from the MODE extra, so it can become null,
     * and that value stays for later instances.
     */
    public static String mode = "normal";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the values are ready while the layout inflates.
        initIntents();
        setContentView(R.layout.activity_pre_program_consent);

    }

    @Override
    public void onBackPressed() {
        whereToNavigate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home delegates to onBackPressed so both back routes share one navigation path; other
        // items are reported as not handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    private void whereToNavigate() {
        Intent intent=getIntent();
        if (intent==null)return;
        MLog.offlineNotification(intent,"Preconsent activity intent");
        String call=intent.getStringExtra("SOURCE");
        if (call==null)return;

        // A missing or unknown SOURCE does nothing.
        switch (call){
            case "MONITORING_EVALUATION":
                // Retargeting the incoming intent carries its extras back to the previous screen.
                intent.setClass(this, ProgramContainerSurveyActivity.class);
                navigateScreen(intent);
                break;
            case "USER_NOTIFICATION":
                intent.setClass(this, UserNotificationActivity.class);
                navigateScreen(intent);
                break;
        }
    }
    private void initIntents() {
        Intent intent=getIntent();
        if (intent==null)return;
        String call=intent.getStringExtra("SOURCE");
        if (call==null)return;
        switch (call){
            case "MONITORING_EVALUATION":
                /** Initialise values for program container*/

                notification_id=intent.getIntExtra("NOTIFICATION_ID",-1);
                program_id=intent.getIntExtra("PROGRAM_ID",-1);
                program_title=intent.getStringExtra("PROGRAM_TITLE");
                if (program_title==null){
                    program_title="";
                }
                break;
            case "USER_NOTIFICATION":
                /** Initialise values for offline notification*/
                notification_id=intent.getIntExtra("NOTIFICATION_ID",-1);
                program_id=intent.getIntExtra("PROGRAM_ID",-1);
                program_title=intent.getStringExtra("PROGRAM_TITLE");
                mode = intent.getStringExtra("MODE");
                if (program_title==null){
                    program_title="";
                }
                break;
        }
    }
    private void navigateScreen(Intent intent) {
        // CLEAR_TOP brings an existing instance of the target to the front and finishes the
        // activities above it, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.android_slide_in_left,R.anim.android_slide_out_right);
    }

    public int getProgramId(){
        return program_id;
    }

    public int getNotificationId(){
        return notification_id;
    }
    public String getProgramTitle() {
        return program_title;
    }

    public String getMode(){
        return mode;
    }
}
