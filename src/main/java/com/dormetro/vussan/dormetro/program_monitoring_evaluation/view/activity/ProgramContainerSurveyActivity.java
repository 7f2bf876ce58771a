/*
 * Shows a list of program containers by title and date and, when a row is tapped, forwards this
 * activity's own launch intent to a follow-up screen chosen by its SOURCE and DESTINATION extras.
 * On create it opens a progress dialog, and once that dialog is shown it observes the LiveData
 * from the view model's getCacheProgramContainers. The observer fills the list from the response,
 * or from JSON rows stored in the local database on a NO_INTERNET status, and then dismisses the
 * dialog. The received intent is changed in place with program extras, flags and a target class
 * before it is started, so the caller's extras carry on. The up button reads SOURCE again to
 * choose between the notification screen and a normal back press.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData.ProgramContainerDataGetResponse;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.PostProgramConsentPageDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.PreProgramConsentDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProgramContainerSurveyActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private PreProgramConsentDialogFragment preConsentDialog;
    private PostProgramConsentPageDialogFragment postConsentDialog;
    private MDatabaseHelper databaseHelper;
    private ScheduleViewModel scheduleViewModel;
    private MProgressDialogFragment mProgressDialogFragment;
    private ProgramContainerSurveyAdapter adapter;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_container_survey);
        scheduleViewModel = ViewModelProviders.of(ProgramContainerSurveyActivity.this).get(ScheduleViewModel.class);
        recyclerView = findViewById(R.id.activity_program_container_survey_rv);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));// linear layout manager send data vertically
        // Loading does not start here directly: it starts from the progress dialog's onShow
        // callback, so the dialog is already showing before the observer can dismiss it.
        showProgressAndExecute();
    }

    /**
     * Observes with this activity as lifecycle owner, so updates arrive only while the activity is
     * at least started, and observation ends when it is destroyed.
     */
    public void getProgramContainerForBoth(boolean isOnline) {
        scheduleViewModel.getCacheProgramContainers().observe(this, new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {
                if (response != null && response.getStatus() != null) {
                    // Status strings are matched exactly and are case-sensitive; any other value
                    // leaves the list unchanged and shows no message.
                    switch (response.getStatus()) {
                        case "success":
                            // On success with no data list the list is left as it was.
                            if (response.getData() == null) break;
                            // Each success builds a new adapter that replaces the old one, so the
                            // list is rebuilt from the response data rather than merged into it.
                            adapter = new ProgramContainerSurveyAdapter(response.getData());
                            recyclerView.setAdapter(adapter);
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            showWarningInfo("Please try again couldn't complete your task");
                            break;
                        case "NO_INTERNET":
                            // The helper is created only on this branch because only offline mode
                            // reads the database; getOfflineSessions needs it to be non-null.
                            initDatabase();
                            adapter = new ProgramContainerSurveyAdapter(getOfflineSessions());
                            recyclerView.setAdapter(adapter);
                            showWarningInfo("You are currently working in offline mode");
                            break;
                    }
                }
                // Reached for every status, including unknown ones and a null response, so the
                // spinner always closes.
                if (mProgressDialogFragment != null) {
                    mProgressDialogFragment.dismiss();
                }
            }
        });
    }


    /**
     * Builds the database helper at most once per activity instance; later calls keep the existing
     * one.
     */
    private void initDatabase() {
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(getApplicationContext());
        }
    }

    /**
     * Reads every stored program container row and parses its data column as JSON into a response
     * object, keeping the order the rows come back in. An empty table yields an empty list, so the
     * adapter shows no rows. initDatabase must have run first.
     */
    private List<ProgramContainerDataGetResponse> getOfflineSessions() {
        List<ProgramContainerDataGetResponse> sessions = new ArrayList<>();
        List<ProgramContainerDataEntity> offlineSessions = databaseHelper.getProgramContainerData().getAll();
        for (ProgramContainerDataEntity programSessionEntity : offlineSessions) {
            String data = programSessionEntity.getData();
            sessions.add(new Gson().fromJson(data, ProgramContainerDataGetResponse.class));

        }
        return sessions;
    }

    //to show msg
    private void showWarningInfo(String message) {
        // Attached to the activity's root content view; LENGTH_LONG hides it by itself unless the
        // user taps GOT IT first.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Adapter over program responses; each row shows a title and a date, and both views are tagged
     * with the row position so a click can find its item.
     */
    private class ProgramContainerSurveyAdapter extends RecyclerView.Adapter<ProgramContainerSurveyAdapter.ViewHolder> {

        List<ProgramContainerDataGetResponse> programSchedules;

        public ProgramContainerSurveyAdapter(List<ProgramContainerDataGetResponse> programSchedules) {
            this.programSchedules = programSchedules;
        }

        @NonNull
        @Override
        public ProgramContainerSurveyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.program_container_survey_fragment_custom, parent, false);
            return new ProgramContainerSurveyAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgramContainerSurveyAdapter.ViewHolder holder, int position) {
            // Tags are set again on every bind because recycled holders move between positions,
            // and the click handler reads the position from the tag. For example, a holder first
            // bound at 0 and later rebound at 7 then reports 7.
            holder.program_title.setText(programSchedules.get(position).getProgram_title());
            holder.program_date.setText(programSchedules.get(position).getProgram_date());
            holder.program_title.setTag(position);
            holder.program_date.setTag(position);
        }

        @Override
        public int getItemCount() {
            return programSchedules.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView program_title, program_date;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                program_title = itemView.findViewById(R.id.program_container_survey_fragment_custom_program_title);
                program_date = itemView.findViewById(R.id.program_container_survey_fragment_custom_program_date);
                program_title.setOnClickListener(this);
                program_date.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tag is the Integer stored in onBindViewHolder, unboxed here to index
                // programSchedules.
                int position = (Integer) v.getTag();
                switch (v.getId()) {
                    case R.id.program_container_survey_fragment_custom_program_date:
                        // A tap on the date is passed on as a tap on the title, so both fields
                        // lead to the same navigation with the title's tagged position.
                        program_title.performClick();
                        break;
                    case R.id.program_container_survey_fragment_custom_program_title:
                        cameFromWhichActivity(position);
                        break;
                }
            }

            /**
             * For SOURCE MONITORING_EVALUATION it adds PROGRAM_ID and PROGRAM_TITLE, then picks
             * one of four screens from DESTINATION, using CLEAR_TOP. For USER_NOTIFICATION it
             * needs a NOTIFICATION_ID other than -1 and a PRE_SURVEY or POST_SURVEY destination,
             * and it starts without CLEAR_TOP and without the program extras. Any other source, or
             * an unmatched destination, does nothing.
             */
            private void cameFromWhichActivity(int position) {
                Intent intent = getIntent();
                if (intent == null) {
                    return;
                }
                String source = intent.getStringExtra("SOURCE");
                // Like configureBackPressedIntent, a missing SOURCE ignores the tap.
                if (source == null) {
                    return;
                }
                switch (source) {
                    case "MONITORING_EVALUATION":
                        String programTitle = programSchedules.get(position).getProgram_title();
                        // The extras go onto getIntent() itself, so they stay on this activity's
                        // intent after navigation, and a later tap on another row overwrites them.
                        intent.putExtra("PROGRAM_ID", programSchedules.get(position).getProgram_id());
                        intent.putExtra("PROGRAM_TITLE", programTitle);
                        MLog.offlineNotification(intent, "Program container monitoring intent");
                        String destination = intent.getStringExtra("DESTINATION");
                        if (destination != null) {
                            switch (destination) {
                                case "SESSION_FEEDBACK":
                                    // CLEAR_TOP is added to the shared intent's flags; because the
                                    // intent is reused, the flag stays set for later taps as well.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setClass(ProgramContainerSurveyActivity.this, SessionFeedbackActivity.class);
                                    navigateScreen(intent);
                                    break;
                                case "PRE_SURVEY":
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setClass(ProgramContainerSurveyActivity.this, PreProgramConsentActivity.class);
                                    navigateScreen(intent);
                                    break;
                                case "POST_SURVEY":
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setClass(ProgramContainerSurveyActivity.this, PostProgramConsentActivity.class);
                                    navigateScreen(intent);
                                    break;
                                case "PREPARATION":
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setClass(ProgramContainerSurveyActivity.this, ProgramPreparationActivity.class);
                                    navigateScreen(intent);
                                    break;
                            }
                        }
                        break;
                    case "USER_NOTIFICATION":
                        MLog.offlineNotification(intent, "Program container user notification intent");
                        // -1 is the default when the extra is absent. For example, an intent with
                        // no NOTIFICATION_ID yields -1, and the tap is ignored.
                        int notificationID = intent.getIntExtra("NOTIFICATION_ID", -1);
                        String destination1 = intent.getStringExtra("DESTINATION");
                        if (notificationID != -1 && destination1 != null) {
                            switch (destination1) {
                                case "PRE_SURVEY":
                                    intent.setClass(ProgramContainerSurveyActivity.this, PreProgramConsentActivity.class);
                                    navigateScreen(intent);
                                    break;
                                case "POST_SURVEY":
                                    intent.setClass(ProgramContainerSurveyActivity.this, PostProgramConsentActivity.class);
                                    navigateScreen(intent);
                                    break;
                            }
                        }
                        break;

                }
            }

            private void navigateScreen(Intent intent) {
                startActivity(intent);
                overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
            }
        }
    }

    /**
     * Replaces any earlier progress dialog so the field tracks only one. Loading is triggered from
     * onShow, so the observer's dismissal reaches this instance.
     */
    private void showProgressAndExecute() {
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismiss();
        }
        mProgressDialogFragment = new MProgressDialogFragment();
        mProgressDialogFragment.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment() {
            @Override
            public void onShow(DialogInterface dialog) {
                getProgramContainerForBoth(false);
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // The dialog is shown through the fragment manager, and onShow fires once its window
        // appears, which starts the observation.
        mProgressDialogFragment.show(getSupportFragmentManager(), "MProgressDialogFragment");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up press runs configureBackPressedIntent and then still falls through to super,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            configureBackPressedIntent();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void navigateScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.android_slide_in_left,
                R.anim.android_slide_out_right);
    }

    /**
     * With SOURCE USER_NOTIFICATION it reuses the launch intent, with CLEAR_TOP, to open
     * UserNotificationActivity. Any other non-null source gives a normal back press. A missing
     * intent or source does nothing.
     */
    private void configureBackPressedIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        } else {
            String source = intent.getStringExtra("SOURCE");
            if (source == null) {
                return;
            }
            switch (source) {
                case "USER_NOTIFICATION":
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(ProgramContainerSurveyActivity.this, UserNotificationActivity.class);
                    navigateScreen(intent);
                    break;
                default:
                    onBackPressed();
            }
        }
    }
}
