/*
 * Builds the signed-in home screen. It wires a toolbar toggle to the drawer, fills the drawer
 * header from an account-details request, and turns drawer taps into screen launches. On each
 * creation it also schedules the periodic 7 PM alarm and fetches the server's offline reminders,
 * converting them to local entities for MAlarmManager. Both network results arrive through
 * LiveData observed with this activity as owner, so they are delivered only while it is active.
 * Logout clears the stored user data and restarts the task at HomeActivity.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.ActivityChangePassword;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutRenewsiya.OurTeamActivity;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity.AImplementationOutside;
import com.dormetro.vussan.dormetro.authentication.view.activity.HomeActivity;
import com.dormetro.vussan.dormetro.authentication.viewmodel.AuthenticationViewModel;
import com.dormetro.vussan.dormetro.databinding.ActivityNavigationBinding;
import com.dormetro.vussan.dormetro.databinding.NavHeaderNavigationBinding;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.navigation.view.fragment.MonitoringEvaluationFragment;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramContainerActivity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.dormetro.vussan.dormetro.share.view.service.MNotificationHelper;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen after sign-in: a navigation drawer whose header shows the signed-in user and whose
 * entries open the app's screens.
 */
public class NavigationActivity extends AppCompatActivity implements IActivity.IViewBinder,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Root binding, assigned in onCreate before initViewReferences reads it.
     */
    private ActivityNavigationBinding binder;
    /**
     * Binding for the drawer's header, set in initViewReferences and written by the
     * account-details observer.
     */
    private NavHeaderNavigationBinding headerBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_navigation_);
        // Must run before showAccountDetails, whose callback writes through headerBinder.
        initViewReferences();
        showAccountDetails();
        // Runs on every onCreate, including recreation after a configuration change.
        MAlarmManager.getInstance(this).schedulePeriodic7PMAlarm();
        scheduleRemoteReminders();
        // The 7 PM reminder of tasks saved offline opens this screen with is_local: go on to them.
        if (savedInstanceState == null && getIntent().getBooleanExtra(MNotificationHelper.is_local, false)) {
            navigateScreen(new Intent(this, A_Offline.class));
        }
    }

    /** Sets the reminders the server holds for this user (facilitators included) as alarms. */
    private void scheduleRemoteReminders() {
        // ViewModelProviders returns the same OfflineViewModel instance for this activity on each
        // call.
        ViewModelProviders.of(this).get(OfflineViewModel.class).getRemoteOfflineNotifications()
                .observe(this, new Observer<MResponse.RemoteOfflineNotificationResponse>() {
                    @Override
                    public void onChanged(MResponse.RemoteOfflineNotificationResponse response) {
                        // A non-success status or null data schedules nothing.
                        if (CONSTANTS.STATUS.VAL.SUCCESS.equals(response.getStatus()) && response.getData() != null) {
                            MAlarmManager.getInstance(NavigationActivity.this).buildOfflineNotifications(
                                    new MEntityConverter(NavigationActivity.this).toLocalOfflineNotificationEntity(response.getData()));
                        }
                    }
                });
    }

    @Override
    public void initViewReferences() {
        setSupportActionBar(binder.activityNavigationInclude.contentNavigationToolbar);
        // The toggle ties the toolbar's navigation icon to the drawer; the two strings describe
        // the open and close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binder.activityNavigationDrawer,
                binder.activityNavigationInclude.contentNavigationToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binder.activityNavigationDrawer.addDrawerListener(toggle);
        // Sets the icon to match the drawer's current open or closed state.
        toggle.syncState();
        binder.activityNavigationNavView.setNavigationItemSelectedListener(this);
        // The header already exists inside the navigation view, so bind attaches to that first
        // header view instead of inflating a new one.
        headerBinder = NavHeaderNavigationBinding.bind(binder.activityNavigationNavView.getHeaderView(0));
    }

    private void showAccountDetails() {
        // The qualified new is needed because AccountDetailsGetRequest is an inner class and
        // requires an enclosing MRequest instance.
        ViewModelProviders.of(this).get(AuthenticationViewModel.class)
                .getAccountDetails(new MRequest().new AccountDetailsGetRequest())
                .observe(this, new Observer<MResponse.AccountDetailsGetResponse>() {
                    @Override
                    public void onChanged(MResponse.AccountDetailsGetResponse response) {
                        // The header text changes only on success with data; otherwise it keeps
                        // its layout defaults.
                        if (CONSTANTS.STATUS.VAL.SUCCESS.equals(response.getStatus()) && response.getData() != null) {
                            headerBinder.navHeaderNavigationNameTv.setText(response.getData().getName());
                            headerBinder.navHeaderNavigationEmailTv.setText(response.getData().getEmail());
                        }
                    }
                });
    }

    @Override
    public void navigateScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An id with no case opens nothing, but the drawer below is still closed.
        switch (item.getItemId()) {
            case R.id.nav_about:
                navigateScreen(new Intent(this, AboutDormeTroActivity.class));
                break;
            case R.id.nav_implementation:
                navigateScreen(new Intent(this, AImplementationOutside.class));
                break;
            case R.id.nav_faqs:
                navigateScreen(new Intent(this, FAQSActivity.class));
                break;
            case R.id.nav_our_team:
                navigateScreen(new Intent(this, OurTeamActivity.class));
                break;
            case R.id.nav_change_password:
                navigateScreen(new Intent(this, ActivityChangePassword.class));
                break;
            case R.id.nav_offline:
                navigateScreen(new Intent(this, A_Offline.class));
                break;
            case R.id.nav_notifications:
                navigateScreen(new Intent(this, UserNotificationActivity.class));
                break;
            case R.id.nav_programs:
                navigateScreen(new Intent(this, ProgramContainerActivity.class));
                break;
            case R.id.nav_pre_survey:
                // Both survey entries go through MonitoringEvaluationFragment.programsFor, which
                // builds the intent from this activity and a mode string.
                navigateScreen(MonitoringEvaluationFragment.programsFor(this, "PRE_SURVEY"));
                break;
            case R.id.nav_preparation:
                navigateScreen(MonitoringEvaluationFragment.programsFor(this, "PREPARATION"));
                break;
            case R.id.nav_logout:
                // Data is cleared before HomeActivity starts; the two flags empty the task, so
                // back cannot return to signed-in screens.
                MUserHandler.clearAllData(this);
                navigateScreen(new Intent(this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
        binder.activityNavigationDrawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped entry as selected in the navigation view.
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; otherwise finishAffinity closes this activity
        // and the activities below it in the task that share its affinity.
        if (binder.activityNavigationDrawer.isDrawerOpen(GravityCompat.START)) {
            binder.activityNavigationDrawer.closeDrawer(GravityCompat.START);
        } else {
            finishAffinity();
        }
    }
}
