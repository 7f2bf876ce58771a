/*
 * Hosts the pre-program survey as a single PreProgramSurveyFragment in a non-swipeable pager.
 * onCreate sets the layout, builds the pager through the IActivity.IViewBinder method
 * initViewReferences, and then reads the ids, title, photo flag and mode from the intent according
 * to its SOURCE extra. The system back button and the toolbar home button both open an exit dialog
 * that cannot be dismissed by touching outside it. Choosing Yes runs whereToNavigate, which passes
 * the same intent, through navigateScreen, to ProgramContainerSurveyActivity or
 * UserNotificationActivity.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment.PreProgramSurveyFragment;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreProgramSurveyActivity extends AppCompatActivity implements IActivity.IViewBinder {

    private NonSwappableViewPager nonSwappableViewPager;
    private NonSwappableViewPageAdapter adapter;
    /**
     * Holds the pager's single page; it is filled once in initViewReferences.
     */
    private List<Fragment> fragments;


    /**
     * -1 marks an id the intent did not supply; the MONITORING_EVALUATION path never reads
     * NOTIFICATION_ID, so notification_id stays -1 there.
     */
    private int notification_id=-1;
    private int program_id=-1;
    private String program_title="";
    /**
     * Starts as "no", so on the USER_NOTIFICATION path, which never reads PHOTO, getPhoto returns
     * "no".
     */
    private String photo="no";
    private String mode = "normal";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_program_survey);

        // The pager is built before the extras are read; the field defaults apply until
        // initIntents runs.
        initViewReferences();
        initIntents();
    }


    /**
     * Implements the interface method: it finds the pager and gives it an adapter holding one
     * survey fragment.
     */
    @Override
    public void initViewReferences() {
        nonSwappableViewPager=findViewById(R.id.activity_pre_program_survey_nsvp);

        fragments= new ArrayList<>();
        fragments.add(new PreProgramSurveyFragment());

        adapter=new NonSwappableViewPageAdapter(getSupportFragmentManager(),fragments);

        nonSwappableViewPager.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        wantToExitSurvey();
    }

    @Override
    public void navigateScreen(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.android_slide_in_left,R.anim.android_slide_out_right);
    }

    private void wantToExitSurvey() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // With setCancelable false, only Yes, which runs the SOURCE routing, or No, which just
        // closes the dialog, can end it.
        builder.setTitle("Do you want to exit pre-program survey?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        whereToNavigate();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }}).show();
    }

    private void whereToNavigate() {
        Intent intent=getIntent();
        if (intent==null)return;
        MLog.offlineNotification(intent,"PreProgram survey intent");
        String call=intent.getStringExtra("SOURCE");
        if (call==null)return;

        // A missing or unknown SOURCE keeps the user on the survey.
        switch (call){
            case "MONITORING_EVALUATION":
                // Retargets the current intent so its extras return with the user.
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
                program_id=intent.getIntExtra("PROGRAM_ID",-1);
                // Stored without a fallback, so getProgramTitle can return null on either path.
                program_title=intent.getStringExtra("PROGRAM_TITLE");
                photo=intent.getStringExtra("PHOTO");
                if (photo==null){
                    photo="no";
                }
                break;
            case "USER_NOTIFICATION":
                /** Initialise values for offline notification*/
                notification_id=intent.getIntExtra("NOTIFICATION_ID",-1);
                program_id=intent.getIntExtra("PROGRAM_ID",-1);
                program_title=intent.getStringExtra("PROGRAM_TITLE");
                // mode stays non-null because this fallback covers the only place it is
                // reassigned.
                mode = intent.getStringExtra("MODE");
                if (mode==null){
                    mode = "normal";
                }
                break;
        }
    }

    /**
     * Action Bar Back Button Handler
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the same exit confirmation as the system back button; other items are
        // reported as not handled.
        if (item.getItemId() == android.R.id.home) {
            wantToExitSurvey();
            return true;
        }
        return false;
    }

    public String getProgramTitle() {
        return program_title;
    }

    /**
     * Returns the id as text, e.g. 7 gives "7" and an id that was never supplied gives "-1".
     */
    public String getProgramId() {
        return String.valueOf(program_id);
    }

    public String getNotificationId() {
        return String.valueOf(notification_id);
    }

    public String getPhoto() {
        return photo;
    }

    public String getMode(){
        return mode;
    }
}
