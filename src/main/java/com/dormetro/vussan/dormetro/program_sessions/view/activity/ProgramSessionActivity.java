/*
 * Runs the screen that lists a program's sessions and relays create, update, delete and reload
 * actions to ScheduleViewModel. onCreate takes the selected program container from the launching
 * intent into a static field and wires up the toolbar and the two add controls. Update, delete and
 * reload each observe a LiveData result from the view model and react on its status string. They
 * share one progress dialog field and two listeners that callers register through the setters. A
 * reload publishes the new containers into ScheduleViewModel's static cache LiveData, dismisses
 * the progress dialog and then notifies those listeners.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.ActivityProgramSessionBinding;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_sessions.view.dialogfragment.ProgramSessionAddFragment;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;

public class ProgramSessionActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityProgramSessionBinding binder;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One-shot listener: the update and reload callbacks call it once and then set it to null, so
     * a caller must register it again before each refresh it wants to hear about.
     */
    private IFragmentListener.onRefreshToSwipeListener refreshToSwipeListener;
    /**
     * Unlike the swipe listener, this one is never cleared, so it is notified after every reload
     * response until it is replaced.
     */
    private IFragmentListener.onRefreshProgramListener refreshProgramListener;
    /**
     * The progress dialog currently on screen, if any; the update, delete and reload result
     * handlers dismiss whichever instance this field holds when their result arrives.
     */
    private MProgressDialogFragment dialogFragment;
    /**
     * Kept so that a repeated tap dismisses the previous add dialog before a new one is shown.
     */
    private ProgramSessionAddFragment addDialogFragment;
    private ScheduleViewModel scheduleViewModel;
    private Handler spinnerDialogHandler;
    private Dialog dialog;
    private OfflineViewModel offlineViewModel;


    /**
     * Static, so it outlives this activity instance and is shared by every instance; it keeps its
     * last value when a later launch carries no "data" extra.
     */
    public static MData.ProgramContainerDataGetResponse programContainerDataGetResponse;


    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    };

    /**
     * Static, so once it is cleared through clearRepeatOfflineSnack it stays false for the rest of
     * the process, across new instances of this screen.
     */
    public static boolean repeatOfflineSnack = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only overwrites the static container when the extra is present; otherwise
        // getWhichProgramContainer keeps returning the previously stored one.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            programContainerDataGetResponse = (MData.ProgramContainerDataGetResponse) getIntent().getSerializableExtra("data");
        }

        // Both view models are scoped to this activity, so the same instances survive
        // configuration changes for as long as the activity lives.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);

        offlineViewModel = ViewModelProviders.of(this).get(OfflineViewModel.class);

        binder = DataBindingUtil.setContentView(this, R.layout.activity_program_session);


        setSupportActionBar(binder.activityProgramSessionToolbar);
        // The up arrow is enabled and tinted white only when both an action bar and a navigation
        // icon exist; without an icon the toolbar shows no up control.
        if (getSupportActionBar() != null && binder.activityProgramSessionToolbar.getNavigationIcon() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binder.activityProgramSessionToolbar.getNavigationIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        // Both the icon and the text trigger the same add flow; the text view forwards to the icon
        // in onClick.
        binder.activityProgramSessionAddIv.setOnClickListener(this);
        binder.activityProgramSessionAddTv.setOnClickListener(this);

        spinnerDialogHandler = new Handler(getMainLooper());

    }

    /**
     * Returns the static container, which may be null if no launch has yet supplied a "data"
     * extra.
     */
    public MData.ProgramContainerDataGetResponse getWhichProgramContainer() {
        return programContainerDataGetResponse;
    }

    public void clearRepeatOfflineSnack() {
        repeatOfflineSnack = false;
    }

    public boolean getRepeatOfflineSnack() {
        return repeatOfflineSnack;
    }


    /**
     * Unlike delete, this entry point opens no progress dialog of its own; the result handler only
     * dismisses one that is already showing.
     */
    public void runUpdateProgramSessionDialog(MRequest.ProgramSessionUpdateRequest sessionUpdateRequest) {
        updateProgramSession(sessionUpdateRequest);
    }


    private void updateProgramSession(MRequest.ProgramSessionUpdateRequest sessionUpdateRequest) {
        scheduleViewModel.updateProgramSessions(sessionUpdateRequest).observe(this, new Observer<MResponse.ProgramSessionsUpdateResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramSessionsUpdateResponse programSessionsResponse) {
                // Status is only inspected when status and data are both present; any other
                // status, or a null response, skips the reload but still runs the cleanup below.
                if (programSessionsResponse != null && programSessionsResponse.getStatus() != null && programSessionsResponse.getData() != null) {
                    switch (programSessionsResponse.getStatus()) {
                        case "success": {
                            refreshProgramSessions();
                        }
                        break;
                    }
                }

                // Runs for every response, success or not, so the progress dialog and the swipe
                // indicator never stay up after an update finishes.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                if (refreshToSwipeListener != null) {
                    refreshToSwipeListener.onRefreshToSwipeCalled();
                    refreshToSwipeListener = null;
                }


            }
        });
    }

    /**
     * The previous dialog is dismissed first so the field always points at the dialog that the
     * delete result handler will later dismiss.
     */
    public void runDeleteProgramSessionDialog(MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }


        dialogFragment = new MProgressDialogFragment();
        dialogFragment.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The delete request is only sent once the progress dialog is actually showing, so
                // the spinner is visible for the whole request.
                deleteProgramSession(programSessionDeleteRequest);
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), MProgressDialogFragment.class.getSimpleName());
    }


    /**
     * Unlike update, this handler does not require getData to be present; only a non-null status
     * is checked.
     */
    public void deleteProgramSession(MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest) {
        scheduleViewModel.deleteProgramSession(programSessionDeleteRequest).observe(this, new Observer<MResponse.ProgramSessionDeleteResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramSessionDeleteResponse programSessionsResponse) {
                if (programSessionsResponse != null && programSessionsResponse.getStatus() != null) {
                    switch (programSessionsResponse.getStatus()) {
                        case "success": {
                            Toast.makeText(getApplicationContext(), "Successfully deleted", Toast.LENGTH_LONG).show();
                            // Scheduled notifications for the deleted session id are removed so
                            // that no alarm fires for a session that no longer exists.
                            MAlarmManager.getInstance(ProgramSessionActivity.this.getApplicationContext()).deleteNotificationBySessionId(programSessionDeleteRequest.getId());
                            // On success the progress dialog is not dismissed here; the reload's
                            // result handler dismisses it when the new container list arrives.
                            refreshProgramSessions();
                        }
                        break;
                        // On the failure statuses no reload happens, so the dialog is dismissed
                        // directly and a warning snackbar explains why.
                        case "NO_INTERNET": {
                            showWarningInfo("No internet connection, please check your internet");
                            dialogFragment.dismiss();
                        }
                        break;
                        case "UNKNOWN_SERVER_RESPONSE": {
                            showWarningInfo("Please try again couldn't complete your task");
                            dialogFragment.dismiss();
                        }
                        break;
                    }
                }
            }
        });
    }


    private void runProgressDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        dialogFragment = new MProgressDialogFragment();
        dialogFragment.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment() {
            @Override
            public void onShow(DialogInterface dialog) {
                refreshProgramSessions();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), MProgressDialogFragment.class.getSimpleName());
    }


    private void showWarningInfo(String message) {

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Reloads every program container from the view model and publishes the result; update and
     * delete call this after success, and it is public so other callers can trigger a reload too.
     */
    public void refreshProgramSessions() {
        scheduleViewModel.getNewProgramContainers().observe(this, new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse programContainerGetResponse) {
                if (programContainerGetResponse != null && programContainerGetResponse.getStatus() != null && programContainerGetResponse.getData() != null) {
                    switch (programContainerGetResponse.getStatus()) {
                        case "success": {
                            // The shared cache LiveData is static and may not exist yet; when it
                            // is null the fresh response is not cached anywhere. setValue is
                            // allowed here because observer callbacks run on the main thread.
                            if (ScheduleViewModel.cacheProgramContainersLiveData != null)
                                ScheduleViewModel.cacheProgramContainersLiveData.setValue(programContainerGetResponse);
                        }
                        break;
                        case "NO_INTERNET": {
                            showWarning("No internet connection, please check your internet");
                        }
                        break;
                        case "UNKNOWN_SERVER_RESPONSE": {
                            showWarning("Please try again couldn't complete your task");
                        }
                        break;
                    }
                }

                // The cleanup runs for every reload response, including null and unrecognised
                // statuses, so the spinner and swipe indicator always stop.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                if (refreshToSwipeListener != null) {
                    refreshToSwipeListener.onRefreshToSwipeCalled();
                    refreshToSwipeListener = null;
                }

                // The program listener is called even when the reload failed, so it must not
                // assume the cache was updated.
                if (refreshProgramListener != null) {
                    refreshProgramListener.onRefreshProgramCalled();
                }
            }
        });
    }

    /**
     * Same as showWarningInfo except for the action text colour; used for reload failures.
     */
    private void showWarning(String message) {

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    private void showSuccess(String message) {

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    /**
     * Replaces any earlier listener; it is consumed by the next update or reload result.
     */
    public void setonRefreshToSwipeListener(IFragmentListener.onRefreshToSwipeListener refreshToSwipeListener) {
        this.refreshToSwipeListener = refreshToSwipeListener;
    }

    /**
     * Replaces any earlier listener and remains set until this setter is called again.
     */
    public void setonRefreshProgramListener(IFragmentListener.onRefreshProgramListener refreshProgramListener) {
        this.refreshProgramListener = refreshProgramListener;
    }

    private void cancelNow() {
        spinnerDialogHandler.removeCallbacks(spinnerRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super so that the exit slides in from the left and
        // out to the right.
        overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed so it gets the same exit animation;
        // the super result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the add icon has real logic; the text view simply performs a click on the icon so both
     * paths run the same checks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_program_session_add_iv: {

                // Adding needs a connection, so offline mode stops here with a warning before any
                // dialog opens.
                if (!MSharePreference.isConnected(ProgramSessionActivity.this.getApplicationContext())) {
                    showWarningInfo("You are currently working in offline mode");
                    return;
                }

                // Users for whom isFacilitator returns true are blocked from adding, and the
                // snackbar says that only the program leader can add sessions.
                if (MUserHandler.isFacilitator(ProgramSessionActivity.this.getApplicationContext())) {
                    showWarningInfo("Sorry program leader can only add sessions");
                    return;
                }

                if (addDialogFragment != null) {
                    addDialogFragment.dismiss();
                }
                addDialogFragment = new ProgramSessionAddFragment();
                addDialogFragment.show(getSupportFragmentManager(), ProgramSessionAddFragment.class.getSimpleName());
            }
            break;

            // performClick runs the icon's listener synchronously, so the connectivity and role
            // checks apply to both controls.
            case R.id.activity_program_session_add_tv: {
                binder.activityProgramSessionAddIv.performClick();
            }
            break;
        }
    }
}
