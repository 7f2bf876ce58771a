/*
 * Hosts the post-program survey as a single PostProgramSurveyFragment inside a non-swipeable
 * pager. After the pager is set up, initIntents fills the ids, title, photo flag and mode from the
 * intent according to its SOURCE extra, and the getters return the ids as text. The system back
 * button and the toolbar home button both open a confirmation dialog that cannot be dismissed by
 * touching outside it. Choosing Yes runs whereToNavigate, which sends the same intent on to
 * ProgramContainerSurveyActivity or UserNotificationActivity.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment.PostProgramSurveyFragment;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

public class PostProgramSurveyActivity extends AppCompatActivity {


    /**
     * -1 marks an id the intent did not supply; notification_id stays -1 on the
     * MONITORING_EVALUATION path, which never reads it.
     */
    private int notification_id=-1;
    private int program_id=-1;
    private String program_title="";
    /**
     * Stays empty on the USER_NOTIFICATION path; the MONITORING_EVALUATION path sets it to the
     * PHOTO extra, or to "no" when that extra is absent.
     */
    private String photo="";
    private String mode = "normal";

    /**
     * Public and static so code outside this activity can reach the pager; each onCreate replaces
     * both with the new instance's objects.
     */
    public static NonSwappableViewPageAdapter adapter;
    public static NonSwappableViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_program_survey);

        viewPager = findViewById(R.id.post_program_survey_viewpager);

        // The pager has exactly one page, the survey fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PostProgramSurveyFragment());

        adapter = new NonSwappableViewPageAdapter(
                getSupportFragmentManager(), fragments
        );

        viewPager.setAdapter(adapter);

        // Extras are read only after the pager is in place; until this runs, the getters return
        // the field defaults.
        initIntents();
    }

    /**
     * Can return null, because PROGRAM_TITLE is stored without a fallback on both paths.
     */
    public String getProgramTitle() {
        return program_title;
    }

    /**
     * Ids are returned as text, e.g. program_id 12 gives "12" and an id that was never supplied
     * gives "-1".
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

    @Override
    public void onBackPressed() {
        wantToExitSurvey();
    }

    private void wantToExitSurvey() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // Because setCancelable is false, touching outside the dialog or pressing back does not
        // close it. Only Yes, which runs the SOURCE routing, or No, which just closes the dialog,
        // does.
        builder.setTitle("Do you want to exit post-program survey?").setCancelable(false)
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
        MLog.offlineNotification(intent,"Post program survey intent");
        String call=intent.getStringExtra("SOURCE");
        if (call==null)return;

        // A missing or unknown SOURCE leaves the user on this screen.
        switch (call){
            case "MONITORING_EVALUATION":
                // The current intent is retargeted, so its extras travel back to the earlier
                // screen.
                intent.setClass(this, ProgramContainerSurveyActivity.class);
                navigateScreen(intent);
                break;
            case "USER_NOTIFICATION":
                intent.setClass(this, UserNotificationActivity.class);
                navigateScreen(intent);
                break;
        }
    }

    private void navigateScreen(Intent intent) {
        // CLEAR_TOP returns to an existing instance of the target and finishes the activities
        // above it, including this survey, instead of adding a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.android_slide_in_left,R.anim.android_slide_out_right);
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
                // The fallback to "normal" keeps mode non-null, since this is the only place it is
                // assigned after its default.
                mode = intent.getStringExtra("MODE");
                if (mode==null){
                    mode = "normal";
                }
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home shows the same exit confirmation as the system back button.
        if (item.getItemId() == android.R.id.home) {
            wantToExitSurvey();
            return true;
        }
        return false;
    }
}
