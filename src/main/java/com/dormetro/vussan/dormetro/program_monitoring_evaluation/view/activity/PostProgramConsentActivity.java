/*
 * Shows the post-program consent layout for a program reached either from monitoring and
 * evaluation or from a user notification, as the SOURCE extra says. initIntents copies the
 * notification id, program id, title and, on the notification path, the mode from the intent
 * before setContentView, so anything built while the layout inflates can already read them through
 * the getters. Back press and the toolbar home button both go through whereToNavigate, which sends
 * the same intent, extras included, to ProgramContainerSurveyActivity or UserNotificationActivity.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;

public class
PostProgramConsentActivity extends AppCompatActivity {

    /**
     * These three are static, so they outlive the instance: a launch with no known SOURCE keeps
     * what an earlier launch stored, and before any launch the ints are 0 rather than -1.
     */
    public static int notification_id;
    public static int program_id;
    public static String program_title="";
    /**
     * Changed only on the USER_NOTIFICATION path, which stores the MODE extra as it comes, so it
     * becomes null when that extra is absent.
     */
    private String mode = "normal";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the values are in place while the layout inflates.
        initIntents();
        setContentView(R.layout.activity_post_program_consent);

    }

    @Override
    public void onBackPressed() {
        whereToNavigate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home reuses onBackPressed so both back routes share the SOURCE-based navigation; any
        // other item is reported as not handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
    /**
     * Only the two known SOURCE values navigate; any other value, or none, leaves back press with
     * no effect.
     */
    private void whereToNavigate() {
        Intent intent=getIntent();
        if (intent==null)return;
        String call=intent.getStringExtra("SOURCE");
        MLog.offlineNotification("program title "+intent.getStringExtra("PROGRAM_TITLE"));
        if (call==null)return;
        switch (call){
            case "MONITORING_EVALUATION":
                // The incoming intent is retargeted instead of a new one being built, so its
                // extras reach the previous screen unchanged.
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
                MLog.offlineNotification("program title "+program_title);
                mode = intent.getStringExtra("MODE");
                if (program_title==null){
                program_title="";
            }
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target in the task to the front
     * and finishes the activities above it, including this one, instead of stacking a new copy.
     */
    private void navigateScreen(Intent intent){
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
