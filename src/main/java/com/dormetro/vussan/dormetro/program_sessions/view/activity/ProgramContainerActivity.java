/*
 * Hosts the program schedule screen: one ProgramContainerFragment sits in a non-swappable pager,
 * and the add button opens a title dialog that leads to ProgramLeaderSaveTerm. Fragments call back
 * through the listener interfaces to save, update or delete schedules and program containers, and
 * those calls run through ScheduleViewModel. Most of these paths show one shared spinner dialog
 * first, which closes when a response arrives or when the handler timeout fires. A successful
 * write calls refreshSchedules, which publishes the fresh list into the static
 * ScheduleViewModel.cacheProgramContainersLiveData. Role checks against the stored actor type stop
 * facilitators from creating schedules or deleting containers.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.ProgramLeaderSaveTerm;
import com.dormetro.vussan.dormetro.program_sessions.view.fragment.ProgramContainerFragment;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.dialogs.SnackBarMessage;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.dormetro.vussan.dormetro.share.viewmodel.HealthDesignationViewModel;
import com.dormetro.vussan.dormetro.share.viewmodel.MunicipalityProvinceViewModel;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives the schedule callbacks (save, update, delete) and chapter bottom-sheet callbacks from
 * its fragments, and handles clicks on the add icon and its label itself.
 */
public class ProgramContainerActivity extends AppCompatActivity implements View.OnClickListener, IFragmentListener.OnSaveScheduleCallListener, IFragmentListener.OnUpdateScheduleListener,
        IFragmentListener.OnDeleteScheduleListener, IBottomSheetListener.BottomSheetChapterMultipleSelected, IBottomSheetListener.BottomSheetChapterDialogClosed {
    private ImageView addScheduleImageview;
    /**
     * Public, as is the pager below, so other code can reach the pager and its adapter; the
     * adapter holds the single fragment built in onCreate.
     */
    public NonSwappableViewPageAdapter nonSwappableViewPageAdapter;
    public NonSwappableViewPager nonSwappableViewPager;
    /**
     * The single spinner dialog, created lazily by runDialogSpinner and then reused for every
     * later call instead of being rebuilt.
     */
    private Dialog dialog;
    private LinearLayout nestedScrollView, toolbar_ll;
    private ScheduleViewModel scheduleViewModel;
    private MDatabaseHelper databaseHelper;
    private TextView addProgramTv, toolbar_tv, bottom_sheets_adolscents_tv, bottom_sheets_parents_tv;
    private ImageView toolbar_iv;
    private List<Fragment> fragments;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Built on the main looper in onCreate, so the timeout runnable dismisses the dialog on the UI
     * thread.
     */
    private Handler spinnerDialogHandler;
    /**
     * Static and public, so the request stored by deleteSchedule outlives this activity instance
     * and can be read from outside the class.
     */
    public static MRequest.ProgramSessionDeleteRequest deleteRequest;

    private MunicipalityProvinceViewModel municipalityProvinceViewModel;
    private HealthDesignationViewModel healthDesignationViewModel;

    /**
     * Filled by getLiveContents on a successful response; onBottomSheetChapterMultipleSelected
     * replaces it later with the user's selection.
     */
    private List<ContentsModel> contentsModels;
    private List<ContentsModel> selectedContentsModels;
    private TabLayoutAdapter tabLayoutAdapter;
    private TabLayout tabLayout;
    private Calendar todayCalender = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes both view models to this activity, so they survive
        // configuration changes such as rotation.
        scheduleViewModel = ViewModelProviders.of(this).
                get(ScheduleViewModel.class);
        municipalityProvinceViewModel = ViewModelProviders.of(this).
                get(MunicipalityProvinceViewModel.class);
        // The layout must be set before any findViewById call, which is why addProgramTv is looked
        // up only after this line.
        setContentView(R.layout.activity_program_schedule);
        addProgramTv = findViewById(R.id.activity_program_schedule_add_schedule_tv);

        spinnerDialogHandler = new Handler(getMainLooper());

        // Starts observing the contents list and asks for municipalities and provinces up front.
        // This class does not read the municipality or province results itself.
        getLiveContents();
        municipalityProvinceViewModel.getMunicipalities();
        municipalityProvinceViewModel.getProvinces();

        Toolbar toolbar = findViewById(R.id.generic_swappable_viewpager_toolbar);
        setSupportActionBar(toolbar);
        // The tint and the up arrow are applied only when the layout's toolbar has a navigation
        // icon; without that check the call to getNavigationIcon().setColorFilter would fail on
        // null.
        if (getSupportActionBar() != null && toolbar.getNavigationIcon() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(getResources()
                    .getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        nonSwappableViewPager = findViewById(R.id.activity_program_schedule_nsvp);
        addScheduleImageview = findViewById(R.id.activity_program_schedule_add_schedule_iv);
        addScheduleImageview.setOnClickListener(this);
        addProgramTv.setOnClickListener(this);
        // The pager always holds exactly one fragment, and setCurrentItem(0) displays it.
        fragments = new ArrayList<>();
        fragments.add(new ProgramContainerFragment());
        nonSwappableViewPageAdapter = new NonSwappableViewPageAdapter(getSupportFragmentManager(), fragments);
        nonSwappableViewPager.setAdapter(nonSwappableViewPageAdapter);
        nonSwappableViewPager.setCurrentItem(0, true);
    }

    @Override
    public void onClick(View v) {
        // The label's case calls performClick on the image, so both views go through the same
        // facilitator check before the title sheet opens.
        switch (v.getId()) {
            case R.id.activity_program_schedule_add_schedule_iv:
                if (MSharePreference.getActorType(getApplicationContext())
                        .equals("ACTOR_TYPE_FACILIATOR")) {
                    showSnackInfo("Sorry only program leader can create schedules for you");
                } else
                    bottomSheetProgramTitle();
                break;
            case R.id.activity_program_schedule_add_schedule_tv:
                addScheduleImageview.performClick();
                break;
        }
    }

    @Override
    public void saveSchedule(MRequest.ScheduleSaveRequest request, Calendar calendar) {
        // The role is checked before the spinner starts, so a refused facilitator never sees a
        // spinner.
        if (MUserHandler.isFacilitator(getApplicationContext())) {
            showSnackInfo("Sorry you can only update the schedules");
            return;
        }
        runDialogSpinner();
        // Each call attaches a new observer bound to this activity's lifecycle. Only a response
        // with non-null data reaches the status switch. On "success" the list is refreshed; any
        // other status is ignored apart from NO_INTERNET, which shows a snackbar.
        scheduleViewModel.saveSchedule(request).observe(this,
                new Observer<MResponse.ScheduleSaveResponse>() {
                    @Override
                    public void onChanged(@Nullable MResponse.ScheduleSaveResponse scheduleSaveResponse) {
                        if (scheduleSaveResponse != null) {
                            if (scheduleSaveResponse.getData() != null) {
                                switch (scheduleSaveResponse.getStatus()) {
                                    case "NO_INTERNET":
                                        Snackbar snackbar = SnackBarMessage.getInstance(findViewById(android.R.id.content));
                                        snackbar.setText("No internet connection");
                                        snackbar.show();
                                        break;
                                    case "success":
                                        refreshSchedules();
                                        break;
                                }
                            }
                        }
                        // Runs for every emission, including a null response, so the spinner
                        // always closes here, whether or not a refresh was started.
                        cancelNow();
                    }
                });
    }

    @Override
    public void updateSchedule(MRequest.ScheduleUpdateRequest request) {
        // Unlike saveSchedule and deleteSchedule, there is no role check here, so facilitators can
        // update schedules.
        runDialogSpinner();
        scheduleViewModel.updateProgramSessions(request).observe(this,
                new Observer<MResponse.ProgramSessionsUpdateResponse>() {
                    @Override
                    public void onChanged(@Nullable MResponse.ProgramSessionsUpdateResponse programSessionsUpdateResponse) {
                        if (programSessionsUpdateResponse != null) {
                            if (programSessionsUpdateResponse.getData() != null) {
                                switch (programSessionsUpdateResponse.getStatus()) {
                                    case "NO_INTERNET":
                                        Snackbar snackbar = SnackBarMessage.getInstance(findViewById(android.R.id.content));
                                        snackbar.setText("No internet connection");
                                        snackbar.show();
                                        // cancelNow is called in these branches and again after
                                        // the switch; the second call only removes a timer that is
                                        // already gone and skips a dialog that is no longer
                                        // showing.
                                        cancelNow();
                                        break;
                                    case "success":
                                        refreshSchedules();
                                        break;
                                    default:
                                        cancelNow();
                                }
                            }
                        }
                        cancelNow();
                    }
                });
    }


    @Override
    public void deleteSchedule(MRequest.ProgramSessionDeleteRequest request) {
        // For a non-facilitator this only stores the request in the static field and shows the
        // spinner. The spinner stays up until the timeout fires or a later cancelNow closes it.
        if (MUserHandler.isFacilitator(getApplicationContext())) {
            showSnackInfo("Sorry leader can only delete schedule");
        } else {
            runDialogSpinner();
            deleteRequest = request;
        }
    }

    /**
     * Fetches the program containers again. On "success" it pushes the response into the shared
     * static LiveData, so every observer of that cache receives the new list. setValue is safe
     * here because onChanged runs on the main thread.
     */
    public void refreshSchedules() {
        scheduleViewModel.getNewProgramContainers().observe(this,
                new Observer<MResponse.ProgramContainerGetResponse>() {
                    @Override
                    public void onChanged(@Nullable MResponse.ProgramContainerGetResponse programContainerGetResponse) {
                        if (programContainerGetResponse != null && programContainerGetResponse.getStatus() != null &&
                                programContainerGetResponse.getData() != null) {
                            switch (programContainerGetResponse.getStatus()) {
                                case "NO_INTERNET":
                                    break;
                                case "success":
                                    ScheduleViewModel.cacheProgramContainersLiveData.setValue(programContainerGetResponse);
                                    break;
                                case "UNKNOWN_SERVER_RESPONSE":
                                    break;
                            }
                        }
                        // Closes the spinner left open by the write that triggered this refresh;
                        // the refresh itself never opens one.
                        cancelNow();
                    }
                });
    }

    /**
     * Shows the spinner as non-cancelable, so the back key cannot dismiss it. Calling dismiss and
     * then show on the reused dialog brings it up again if it is already open.
     */
    private void runDialogSpinner() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.SpinnerThemeDialog);
            dialog.setContentView(R.layout.spinner_dialog_view);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.dismiss();
            dialog.show();
        }
        // The old timeout is removed before a new one is posted, so only one is ever pending. If
        // two calls come five seconds apart, the dialog closes CONSTANTS.Schedule._15seconds after
        // the second call, not after the first.
        spinnerDialogHandler.removeCallbacks(spinnerRunnable);
        spinnerDialogHandler.postDelayed(spinnerRunnable, CONSTANTS.Schedule._15seconds);
    }

    // Hides the spinner if no response has dismissed it before the timeout.
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    };


    /**
     * Removes the pending timeout first so it cannot fire later, then dismisses the dialog only if
     * it exists and is visible. This makes repeated calls harmless.
     */
    private void cancelNow() {
        spinnerDialogHandler.removeCallbacks(spinnerRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated as the back key. Returning false for any other item
        // lets normal menu handling continue.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Two separate checks run on each emission. The first stores the data only when the status is
     * "success". The second shows a warning for NO_INTERNET or UNKNOWN_SERVER_RESPONSE, but only
     * when the data is non-null, so a failed response with null data shows nothing.
     */
    private void getLiveContents() {
        scheduleViewModel.getLiveContents().observe(this,
                new Observer<MResponse.ContentsResponse>() {
                    @Override
                    public void onChanged(@Nullable MResponse.ContentsResponse contentsResponse) {
                        if (contentsResponse != null && contentsResponse.getStatus() != null &&
                                contentsResponse.getData() != null &&
                                contentsResponse.getStatus().equals("success")) {
                            contentsModels = contentsResponse.getData();
                        }
                        if (contentsResponse != null && contentsResponse.getData() != null &&
                                contentsResponse.getStatus() != null) {
                            switch (contentsResponse.getStatus()) {
                                case "NO_INTERNET":
                                    showWarningInfo("No internet connection, please check your internet");
                                    break;
                                case "success":
                                    break;
                                case "UNKNOWN_SERVER_RESPONSE":
                                    showWarningInfo("Please try again couldn't complete your task");
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showSnackInfo(String message) {
        // Snackbar.make accepts a duration in milliseconds, so this message stays for six seconds
        // unless the "GOT IT" action closes it first.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, 6000);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        View view = snackbar.getView();
        // The message view is found through the Material library's snackbar_text id, so its text
        // size can be set to 14sp.
        TextView snack_bar_tv = view.findViewById(R.id.snackbar_text);
        snack_bar_tv.setTextSize(14);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    private void showWarningInfo(String message) {
        // The warning variant uses the standard long duration and a red action color, which sets
        // it apart from the primary-colored info snackbar.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    private void bottomSheetProgramTitle() {
        // When offline, this returns before any dialog is built, so no title can be entered and
        // ProgramLeaderSaveTerm is never reached.
        if (!MSharePreference.isConnected(getApplicationContext())) {
            showWarningInfo("You are currently working in offline mode");
            return;
        }
        final Dialog bottomSheetDialog = new Dialog(this, R.style.SpinnerThemeDialogChapter);
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_program_title);
        bottomSheetDialog.setCancelable(true);
        final EditText titleEtv = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_etv);
        final InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is force-shown before the dialog appears. SHOW_FORCED keeps it open until
        // it is hidden explicitly, which is why both the done and cancel handlers call
        // hideSoftInputFromWindow.
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // The done and cancel handlers are attached when the dialog is shown, and the title field
        // gets focus at that point too.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                titleEtv.requestFocus();
                TextView bottom_sheet_program_title_done = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_done);
                TextView bottom_sheet_program_title_cancel = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_cancel);
                bottom_sheet_program_title_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejects only empty text, so a title of three spaces passes and is sent
                        // as is.
                        if (!isValid(titleEtv)) {
                            Toast.makeText(getApplicationContext(), "Please give valid program title name", Toast.LENGTH_SHORT).show();
                        } else {
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(titleEtv.getWindowToken(), 0);
                            }
                            bottomSheetDialog.dismiss();
                            // FLAG_ACTIVITY_CLEAR_TOP means that if ProgramLeaderSaveTerm is
                            // already on the back stack, the activities above it are removed. The
                            // entered title travels under the "data" extra.
                            Intent intent = new Intent(ProgramContainerActivity.this, ProgramLeaderSaveTerm.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("data", titleEtv.getText().toString());
                            startActivity(intent);
                            overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
                        }
                    }
                });
                bottom_sheet_program_title_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(titleEtv.getWindowToken(), 0);
                        }
                        bottomSheetDialog.dismiss();
                    }
                });

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns false for null or zero-length text. Whitespace is not trimmed, so " " counts as
     * valid.
     */
    private boolean isValid(EditText text) {
        return !(text.getText() == null || text.getText().toString().equals(""));
    }

    @Override
    public void onBottomSheetChapterMultipleSelected(List<ContentsModel> contentsModels) {
        this.contentsModels = contentsModels;
    }

    @Override
    public void onBottomSheetChapterDialogClosed() {
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both together, so
     * index i always gives a fragment and its matching tab title. A position past the end throws
     * IndexOutOfBoundsException from either list.
     */
    private class TabLayoutAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabLayoutAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    public void deleteProgramContainer(final int id) {
        // The role check compares the stored actor type string. Other methods in this class ask
        // MUserHandler.isFacilitator instead.
        if (MSharePreference.getActorType(getApplicationContext()).equals("ACTOR_TYPE_FACILIATOR")) {
            showSnackInfo("Faciliators can only view the programs");
        } else {
            runDialogSpinner();
            // The spinner opens before the request. A null response, a null status or any status
            // not listed in the switch reaches no cancelNow, so the spinner then closes only at
            // the timeout.
            scheduleViewModel.deleteProgramContainer(id).observe(this,
                    new Observer<MResponse.ProgramContainerDeleteResponse>() {
                        @Override
                        public void onChanged(@Nullable MResponse.ProgramContainerDeleteResponse response) {
                            if (response != null && response.getStatus() != null) {
                                switch (response.getStatus()) {
                                    case "NO_INTERNET":
                                        showWarningInfo("You are currently working in offline mode");
                                        cancelNow();
                                        break;
                                    case "UNKNOWN_SERVER_RESPONSE":
                                        showWarningInfo("Please try again couldn't complete your task");
                                        cancelNow();
                                        break;
                                    case "success":
                                        // On success, the notifications the alarm manager holds
                                        // for this program id are cleared first. refreshSchedules
                                        // then reloads the list, and its observer closes the
                                        // spinner.
                                        MAlarmManager.getInstance(getApplicationContext()).deleteNotificationByProgramId(id);
                                        refreshSchedules();
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * There is no role check here, unlike deleteProgramContainer. cancelNow runs after every
     * emission, and on "success" the refresh calls it again when its own response arrives.
     */
    public void updateProgramContainer(MRequest.ProgramContainerUpdateRequest request) {
        runDialogSpinner();
        scheduleViewModel.updateProgramContainer(request).observe(this,
                new Observer<MResponse.ProgramContainerUpdateResponse>() {
                    @Override
                    public void onChanged(@Nullable MResponse.ProgramContainerUpdateResponse programContainerUpdateResponse) {
                        if (programContainerUpdateResponse != null && programContainerUpdateResponse.getStatus() != null) {
                            switch (programContainerUpdateResponse.getStatus()) {
                                case "NO_INTERNET":
                                    showWarningInfo("You are currently working in offline mode");
                                    break;
                                case "success":
                                    refreshSchedules();
                                    break;
                                case "UNKNOWN_SERVER_RESPONSE":
                                    showWarningInfo("Please try again couldn't complete your task");
                                    break;
                            }
                        }
                        cancelNow();
                    }
                });
    }
}
