/*
 * Covers reminders and the sign-out paths end to end. A leader signs in against a StandInServer
 * started fresh for each test, and a programme is saved so the server returns reminder
 * notifications. MAlarmManager turns these into alarms, which the test fires by hand through
 * Robolectric's AlarmManager shadow. Notifications posted by a firing are tapped through their
 * content intents, and the opened screens are built from the intents that result. The app keeps
 * singletons in static fields, so freshProcess resets them by reflection before and after each
 * test; further tests cover the 7 PM reminder, the app-replaced broadcast, logout and which
 * programmes a second leader is offered.
 */
package com.dormetro.vussan.dormetro.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.SplashScreen;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.HomeActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.Login_activity;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.ProgramPreparationActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database.UserDatabase;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.view.service.MNotificationHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StandInServer;

/** Reminders, the notifications screen, the 7 PM reminder, app update and logout. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Not static, unlike the server in AuthenticationJobsTest: each test gets a new server
     * instance.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Robolectric shadows of these services record scheduled alarms and posted notifications
     * for the assertions.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void start() throws Exception {
        // Reset before the server starts, in case an earlier test or class left singletons tied to
        // its own application.
        freshProcess();
        server = StandInServer.start();
        System.setProperty("dormetro.server", server.url());
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // Reset again afterwards, so closed databases and old alarm managers do not carry into
        // whatever runs next.
        freshProcess();
    }

    /** As in a new process: the app's singletons would otherwise keep another test's application, alarms and database. */
    public static void freshProcess() throws Exception {
        // Each name must match a static field exactly. getDeclaredField throws
        // NoSuchFieldException if one is renamed, which fails every test in the class.
        for (String name : new String[]{"mAlarmManager", "alarmManager", "databaseHelper", "mContext"}) clear(MAlarmManager.class, name);
        for (String name : new String[]{"databaseHelper", "userDatabase", "context"}) clear(MDatabaseHelper.class, name);
        // The old database is closed as well as unlinked, so its connection is not left open.
        UserDatabase database = (UserDatabase) clear(UserDatabase.class, "instance");
        if (database != null) database.close();
        // ScheduleViewModel also keeps static data; contentsLiveData is set to null directly.
        ScheduleViewModel.clearAllData();
        ScheduleViewModel.contentsLiveData = null;
    }

    /**
     * Reads a static field, sets it to null and returns its old value; the null target in get and
     * set works only for static fields.
     */
    private static Object clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    private void signInAsLeader() throws InterruptedException {
        signInAsLeader("maria.santos@healthyme.example");
    }

    private void signInAsLeader(String email) throws InterruptedException {
        Login_activity login = Robolectric.buildActivity(Login_activity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_et_password)).setText("leader-pass");
        login.findViewById(R.id.activity_login_btn_signin).performClick();
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        // Drops the start that sign-in recorded, so later reads of started activities see only
        // what follows.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Saves a programme with one session in ten days, then schedules the server's reminders as the session screens do. */
    private List<LocalOfflineNotificationEntity> scheduleReminders(String title) throws InterruptedException {
        // MRequest and MData nest inner classes, so each one needs an outer instance to be
        // constructed.
        MRequest.ProgramSessionSaveLeaderSessionRequest programme = new MRequest().new ProgramSessionSaveLeaderSessionRequest();
        programme.setTitle(title);
        MData.ProgramSessionRequest session = new MData().new ProgramSessionRequest();
        session.setChapter_id(1);
        session.setChapter_name("Getting to know each other");
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(System.currentTimeMillis());
        // Ten days ahead puts even the 7-day preparation reminder 3 days in the future.
        day.add(Calendar.DAY_OF_MONTH, 10);
        // Locale.US fixes the date digits and pattern whatever the default locale is, and the
        // Spanish-device test changes that default.
        session.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        session.setTime("10:00:00 AM");
        programme.setSessions(Collections.singletonList(session));
        AtomicReference<MResponse.ProgramContainerSaveResponse> saved = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the first response emitted is kept and waited
        // for.
        new ScheduleViewModel(app).postProgramLeaderSaveSession(programme).observeForever(saved::set);
        waitFor(() -> saved.get() != null);
        assertEquals("success", saved.get().getStatus());

        AtomicReference<MResponse.RemoteOfflineNotificationResponse> remote = new AtomicReference<>();
        new OfflineViewModel(app).getRemoteOfflineNotifications().observeForever(remote::set);
        waitFor(() -> remote.get() != null);
        assertEquals("success", remote.get().getStatus());
        // Each converted entity gets one alarm, which is what the count of 6 below relies on.
        List<LocalOfflineNotificationEntity> reminders = new MEntityConverter(app).toLocalOfflineNotificationEntity(remote.get().getData());
        MAlarmManager.getInstance(app).buildOfflineNotifications(reminders);
        return reminders;
    }

    /** Sends the notification's content intent and returns the started intent of the top of its stack. */
    private Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent makes Robolectric record the activities it starts, and idling
        // lets that happen.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // For a PendingIntent over a back stack, the last saved intent is the one on top. Only a
        // started intent that matches it by filterEquals is returned, parent screens are skipped,
        // and null comes back if none matches.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            if (started.filterEquals(stack[stack.length - 1])) return started;
        return null;
    }

    @Test
    public void serverRemindersSetOneAlarmEachAndAFiredOneIsListed() throws Exception {
        signInAsLeader();
        List<LocalOfflineNotificationEntity> reminders = scheduleReminders("Spring term");
        // preparation 7 and 4 days ahead, pre-survey, session notice, session feedback, post-survey
        assertEquals(6, reminders.size());
        // One alarm per reminder makes 6 alarms.
        assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());

        // Robolectric's AlarmManager does not fire wall-clock alarms as its clock moves: the earliest is fired here
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // Firing removes that alarm, leaving 5, and posts one notification for the earliest
        // reminder, the preparation notice.
        assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Program preparation due", shadowOf(posted.get(0)).getContentTitle().toString());

        Intent opened = tap(posted.get(0));
        assertEquals(UserNotificationActivity.class.getName(), opened.getComponent().getClassName());
        // Built with the tapped intent, so the screen gets the same extras the notification
        // carried.
        UserNotificationActivity screen = Robolectric.buildActivity(UserNotificationActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_user_notification_rv);
        // The list fills asynchronously, so the test waits for one item. Laying it out at 480 ×
        // 800 then creates the row whose title is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView title = list.getChildAt(0).findViewById(R.id.activity_user_notification_custom_program_monitoring_title_tv);
        assertEquals("Program preparation due", title.getText().toString());
    }

    @Test
    public void serverRemindersAreScheduledOnASpanishDevice() throws Exception {
        Locale before = Locale.getDefault();
        // A Spanish default locale changes date and time formatting, yet all six reminders must
        // still be scheduled. The finally block restores the locale so later tests are unaffected.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            signInAsLeader();
            assertEquals(6, scheduleReminders("Spring term").size());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void sevenPmReminderIsPostedOnlyWhileOfflineTasksWait() throws Exception {
        signInAsLeader();
        Robolectric.buildActivity(NavigationActivity.class).setup();
        // Building the navigation screen schedules exactly one alarm, the 7 PM reminder.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // No offline task is waiting, so firing posts nothing; the alarm remains scheduled,
        // because it is fired again below.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setTid(2);
        task.setStatus("Pending");
        // A task with status Pending in the offline table is what makes the next firing post the
        // reminder.
        MDatabaseHelper.builder(app).getOfflineTaskHelper().insert(task);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder is looked up by the fixed id it is posted under.
        Notification reminder = shadowOf(notifications).getNotification(90009);
        assertEquals("Reminder to send your data", shadowOf(reminder).getContentTitle().toString());

        Intent opened = tap(reminder);
        assertEquals(NavigationActivity.class.getName(), opened.getComponent().getClassName());
        // The is_local extra is set on the opened intent, and NavigationActivity built with it
        // goes on to start A_Offline.
        assertTrue(opened.getBooleanExtra(MNotificationHelper.is_local, false));
        Robolectric.buildActivity(NavigationActivity.class, opened).setup();
        assertEquals(A_Offline.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Launches a new splash, idles 1300 ms and names the screen it opened. It throws
     * NullPointerException if none was started.
     */
    private String nextStart() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void afterTheAppIsReplacedTheNextStartAsksForSignIn() throws Exception {
        signInAsLeader();
        assertEquals(NavigationActivity.class.getName(), nextStart());

        // Sends the package-replaced broadcast to this app only; afterwards the next splash must
        // go to HomeActivity instead of NavigationActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), nextStart());
    }

    @Test
    public void logoutClearsTokenDatabaseAndAlarms() throws Exception {
        signInAsLeader();
        scheduleReminders("Autumn term");
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The six reminder alarms plus the 7 PM reminder make 7.
        assertEquals(7, shadowOf(alarms).getScheduledAlarms().size());
        MDatabaseHelper database = MDatabaseHelper.builder(app);

        NavigationView drawer = navigation.findViewById(R.id.activity_navigation_nav_view);
        // Runs the logout menu action the same way a tap on that drawer item would.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The token is cleared at once, while the clearing of stored notifications has to be
        // waited for.
        assertEquals("null", MSharePreference.getToken(app));
        waitFor(() -> database.getLocalOfflineNotification().getNotifications().isEmpty());
        assertTrue(database.getLocalOfflineNotification().getAll().isEmpty());
        // only the 7 PM reminder stays; it posts nothing while signed out
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // Logout itself opens HomeActivity, and a new splash lands there too.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), nextStart());
    }

    /** The programmes the preparation form offers to pick from. */
    private List<?> preparationProgrammes() throws InterruptedException {
        ProgramPreparationActivity form = Robolectric.buildActivity(ProgramPreparationActivity.class).setup().get();
        form.findViewById(R.id.activity_program_preparation_program_tv).performClick();
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("ProgramLeaderMonitoringDialogFragment") != null);
        // Reads the list the dialog was given under the data argument, instead of its rows.
        return (List<?>) form.getSupportFragmentManager().findFragmentByTag("ProgramLeaderMonitoringDialogFragment").getArguments().getSerializable("data");
    }

    @Test
    public void afterLogoutTheNextLeaderIsOfferedOnlyTheirOwnProgrammes() throws Exception {
        signInAsLeader();
        scheduleReminders("Winter term");
        // The first leader is offered the programme just saved.
        assertEquals(1, preparationProgrammes().size());
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((NavigationView) navigation.findViewById(R.id.activity_navigation_nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        // A second leader signing in on the same device after logout must not be offered the first
        // leader's programme.
        signInAsLeader("jose.reyes@healthyme.example");
        assertTrue(preparationProgrammes().isEmpty());
    }
}
