/*
 * Robolectric tests that drive the programme and session screens end to end against a local test
 * server, asserting on lists, toasts, snackbars, offline tasks and scheduled alarms. Each test
 * starts with a reset process and a fresh server whose URL is published in the dormetro.server
 * system property, and stop() tears both down again. Most tests sign in, store a programme through
 * ScheduleViewModel, then open the container and session screens. Shared helpers wait on the main
 * looper and lay out RecyclerViews so rows exist, find dialogs and fragments by tag, and confirm
 * date or time sheets. The shared helpers also search view trees for snackbar text.
 */
package com.dormetro.vussan.dormetro.program_sessions;

import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.signIn;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.navigation.NotificationJobsTest;
import com.dormetro.vussan.dormetro.navigation.view.activity.ProgramLeaderSaveTerm;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramContainerActivity;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramSessionActivity;
import com.dormetro.vussan.dormetro.program_sessions.view.fragment.ProgramCompletedFragment;
import com.dormetro.vussan.dormetro.program_sessions.view.fragment.ProgramPendingFragment;
import com.dormetro.vussan.dormetro.program_sessions.view.fragment.ProgramScheduledFragment;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.AuthenticationRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StandInServer;

/** Programmes and their sessions, through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {

    /**
     * Leader account that every test except the static helper signs in with, always with the
     * password "leader-pass".
     */
    private static final String LEADER = "maria.santos@healthyme.example";
    /**
     * Replaced in every start(). One test stops it early so requests get no answer, and another
     * holds its monitor to delay the server's reply.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow lists every alarm the app scheduled, so tests assert reminder counts through this
     * field.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    /**
     * Second result of scheduleOfNewProgramme, which returns only the Schedule list; tests read
     * the session activity from here afterwards.
     */
    private ProgramSessionActivity sessionScreen;

    @Before
    public void start() throws Exception {
        // Reset first, then the server URL goes into the system property before any screen or view
        // model in the test is built.
        NotificationJobsTest.freshProcess();
        server = StandInServer.start();
        System.setProperty("dormetro.server", server.url());
    }

    @After
    public void stop() throws Exception {
        // The server goes down before the second reset, in the reverse order of start().
        server.stop();
        NotificationJobsTest.freshProcess();
    }

    private void signInAs(String email, String password) throws InterruptedException {
        // The token is set to the string "null" so that the wait below passes only once signIn
        // stores a new token. Otherwise a token left from an earlier sign-in (the leader's before
        // the facilitator's) would end the wait at once.
        MSharePreference.setToken(app, "null");
        signIn(email, password);
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        // Drops any activity the sign-in launched, so the next opened() call sees only activities
        // started later in the test.
        shadowOf(app).clearNextStartedActivities();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted work such as fragment transactions
        // and dialog creation happens before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void offline() {
        // A null active network makes the app see no connection. Nothing here turns it back on, so
        // it stays off for the rest of the test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Builds the activity the app started last. */
    private <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        // One-element array as a holder, because the lambda cannot assign a local variable;
        // getNextStartedActivity also consumes the intent it returns.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The activity is built from the very intent the app started, so its extras reach it;
        // setup() runs it through to resumed and visible.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The fragment with that tag, in this manager or a child manager of its fragments. */
    private static Fragment byTag(FragmentManager manager, String tag) {
        // A match in this manager wins. Otherwise the search goes depth-first into each added
        // fragment's child manager and stops descending once something is found, because the
        // condition checks found first.
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment fragment : manager.getFragments())
            if (found == null && fragment.isAdded()) found = byTag(fragment.getChildFragmentManager(), tag);
        return found;
    }

    private static Dialog sheet(FragmentActivity activity, String tag) throws InterruptedException {
        // Both the fragment and its dialog are awaited, since a DialogFragment creates its Dialog
        // only when its lifecycle runs after being shown. The lookup repeats below because the
        // lambda cannot hand back its result.
        waitFor(() -> byTag(activity.getSupportFragmentManager(), tag) != null
                && ((DialogFragment) byTag(activity.getSupportFragmentManager(), tag)).getDialog() != null);
        return ((DialogFragment) byTag(activity.getSupportFragmentManager(), tag)).getDialog();
    }

    /** Confirms the open date or time sheet; a date is first moved the given days ahead, a time is taken as shown. */
    private static void confirm(FragmentActivity activity, int daysAhead) throws InterruptedException {
        Dialog dialog = sheet(activity, "BottomSheetDateTimeDialogFragment");
        // Only the date sheet holds a DatePicker, so a null here means the time sheet is open and
        // the time shown is kept.
        DatePicker date = dialog.findViewById(R.id.bottom_sheet_date_picker);
        if (date != null) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, daysAhead);
            // Calendar and DatePicker both count months from 0, so the fields pass straight
            // across; with daysAhead 10 the picker moves to the date ten days from today.
            date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        // The hint view confirms the sheet; idle() then lets the row update before the caller
        // reads it.
        dialog.findViewById(R.id.bottom_sheet_date_time_picker_clickHint).performClick();
        idle();
    }

    private static String day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // The pattern matches the dates these tests compare with row text and the offline request
        // body. Locale.US keeps the digits ASCII whatever the default locale; day(0) is today.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds child views only when measured and laid out. At 480 by 1600 pixels
        // the short lists here all fit, so from the top a child index equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static void tap(RecyclerView list, int row, int id) {
        // The list is laid out again on each tap, so rows reflect any adapter change since the
        // last call; idle() runs what the click posted.
        laidOut(list).getChildAt(row).findViewById(id).performClick();
        idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for a count of 0 passes only once a real,
        // empty adapter is in place.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** True when a snackbar (in any window of the activity's dialogs too) shows that text. */
    private static boolean shows(View root, String text) {
        // The match is by the snackbar text id and exact text, trailing spaces included.
        if (root instanceof TextView && root.getId() == R.id.snackbar_text)
            return text.equals(((TextView) root).getText().toString());
        // Searches children recursively. A dialog lives in its own window, so callers pass that
        // dialog's decor view to find its snackbars.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private static void waitForSnack(Activity activity, String text) throws InterruptedException {
        // Searches only the activity's own window, not any open dialog.
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    private static void answerYes(Activity activity) {
        // The delete confirmations in these tests appear as snackbars, and their action button is
        // the yes.
        activity.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    /** Stores a programme with a session per chapter, 10, 11, ... days ahead, through the app's view model. */
    private void programme(String title, int... chapters) throws InterruptedException {
        // The request types are inner classes, so each needs an instance of its outer class to be
        // created.
        MRequest.ProgramSessionSaveLeaderSessionRequest request = new MRequest().new ProgramSessionSaveLeaderSessionRequest();
        request.setTitle(title);
        List<MData.ProgramSessionRequest> sessions = new ArrayList<>();
        for (int chapter : chapters) {
            MData.ProgramSessionRequest session = new MData().new ProgramSessionRequest();
            session.setChapter_id(chapter);
            // With chapters 1 and 2, sessions.size() is 0 then 1, so the dates are day(10) and
            // day(11), both at 10:00 AM.
            session.setDate(day(10 + sessions.size()));
            session.setTime("10:00:00 AM");
            sessions.add(session);
        }
        request.setSessions(sessions);
        AtomicReference<MResponse.ProgramContainerSaveResponse> saved = new AtomicReference<>();
        // observeForever is used because no lifecycle owner exists here. The AtomicReference
        // carries the result from the observer to the polling wait.
        new ScheduleViewModel(app).postProgramLeaderSaveSession(request).observeForever(saved::set);
        waitFor(() -> saved.get() != null);
        // Any other status stops the test here, before any screen is opened.
        assertEquals("success", saved.get().getStatus());
    }

    private RecyclerView programmes(ProgramContainerActivity activity, int expected) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.program_container_fragment_rv);
        // The list fills asynchronously, so the helper waits for the exact count rather than
        // reading the adapter at once.
        waitFor(() -> count(list) == expected);
        return list;
    }

    private ProgramSessionActivity openFirstProgramme() throws InterruptedException {
        // Built directly rather than through navigation, and the helper expects exactly one
        // programme listed.
        ProgramContainerActivity container = Robolectric.buildActivity(ProgramContainerActivity.class).setup().get();
        tap(programmes(container, 1), 0, R.id.program_container_fragment_custom_program_title);
        // Tapping the title launches the session screen, which opened() then builds from the
        // started intent.
        return opened(ProgramSessionActivity.class);
    }

    private static RecyclerView tab(ProgramSessionActivity activity, Class<? extends Fragment> type, int page) {
        ((ViewPager) activity.findViewById(R.id.program_session_container_fragment_viewp)).setCurrentItem(page, false);
        idle();
        // The tab fragments are children of the fragment held in
        // activity_program_session_fragment. All three tabs use the same RecyclerView id, so the
        // fragment type is what tells them apart.
        for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(R.id.activity_program_session_fragment).getChildFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView().findViewById(R.id.program_schedule_fragment_recyclerview);
        // Reached when no child fragment of that type exists after switching to the page.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Signs the leader in, stores a programme and opens it: its Schedule tab, once listed. */
    private RecyclerView scheduleOfNewProgramme(String title, int... chapters) throws InterruptedException {
        signInAs(LEADER, "leader-pass");
        programme(title, chapters);
        sessionScreen = openFirstProgramme();
        RecyclerView all = tab(sessionScreen, ProgramScheduledFragment.class, 0);
        // Waits until the Schedule tab lists one row per chapter passed in, so callers can tap
        // rows at once.
        waitFor(() -> count(all) == chapters.length);
        return all;
    }

    /** Leader creates a programme from the drawer: refuses an empty title, sends two chapters with their dates and times. */
    @Test
    public void createdProgrammeIsListedWithItsSessionsAndItsRemindersAreSet() throws Exception {
        signInAs(LEADER, "leader-pass");
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((NavigationView) navigation.findViewById(R.id.activity_navigation_nav_view)).getMenu().performIdentifierAction(R.id.nav_programs, 0);
        ProgramContainerActivity container = opened(ProgramContainerActivity.class);
        container.findViewById(R.id.activity_program_schedule_add_schedule_tv).performClick();
        idle();
        // The title sheet is the dialog shown most recently by the add click.
        Dialog title = ShadowDialog.getLatestDialog();
        title.findViewById(R.id.bottom_sheet_program_title_done).performClick();
        // An empty title is refused with this toast, and the test then retries with a real title
        // in the same sheet.
        assertEquals("Please give valid program title name", ShadowToast.getTextOfLatestToast());
        ((EditText) title.findViewById(R.id.bottom_sheet_program_title_etv)).setText("Spring term");
        title.findViewById(R.id.bottom_sheet_program_title_done).performClick();

        ProgramLeaderSaveTerm term = opened(ProgramLeaderSaveTerm.class);
        RecyclerView chapters = term.findViewById(R.id.program_leader_save_term_add_fragment_rv);
        // Eight chapters are expected in the pick list before any row is tapped.
        waitFor(() -> count(chapters) == 8);
        // Row 1 is tapped twice, so only rows 0 and 5 end up ticked, which gives the two session
        // rows counted below.
        for (int row : new int[]{0, 1, 5, 1})  // the second chapter is ticked, then unticked
            tap(chapters, row, R.id.program_leader_save_term_add_fragment_custom_chapter_tv);
        term.findViewById(R.id.program_leader_save_term_add_fragment_done).performClick();
        idle();
        RecyclerView rows = term.findViewById(R.id.program_leader_save_term_edit_fragment_rv);
        assertEquals(2, count(rows));
        term.findViewById(R.id.program_leader_save_term_edit_fragment_fab).performClick();
        // Sending before any date is set shows this snackbar in the form's own window.
        waitForSnack(term, "Please enter a valid date");
        for (int row = 0; row < 2; row++) {
            tap(rows, row, R.id.program_leader_save_term_edit_fragment_date_tv);
            // Row 0 gets day(10) and row 1 gets day(11), matching the dates asserted on the
            // container and session rows later.
            confirm(term, 10 + row);
            tap(rows, row, R.id.program_leader_save_term_edit_fragment_time_tv);
            confirm(term, 0);
        }
        term.findViewById(R.id.program_leader_save_term_edit_fragment_fab).performClick();

        RecyclerView list = programmes(opened(ProgramContainerActivity.class), 1);
        // The container opened after the save is awaited with one programme before this toast is
        // checked.
        assertEquals("Successfully created your program", ShadowToast.getTextOfLatestToast());
        assertEquals("Spring term", text(list, 0, R.id.program_container_fragment_custom_program_title));
        // The programme row shows its first session's date, day(10).
        assertEquals(day(10), text(list, 0, R.id.program_container_fragment_custom_program_date));
        tap(list, 0, R.id.program_container_fragment_custom_program_title);
        RecyclerView sessions = tab(opened(ProgramSessionActivity.class), ProgramScheduledFragment.class, 0);
        waitFor(() -> count(sessions) == 2);
        assertEquals("Getting to know each other", text(sessions, 0, R.id.program_schedule_fragment_custom_chapter_tv));
        assertEquals("Understanding my adolescent", text(sessions, 1, R.id.program_schedule_fragment_custom_chapter_tv));
        // Each session row's time text starts with its date followed by " around ", here for the
        // second session at day(11).
        assertTrue(text(sessions, 1, R.id.program_schedule_fragment_custom_time_tv).startsWith(day(11) + " around "));
        // 7 PM reminder; preparation 7 and 4 days ahead, pre-survey, notice and feedback per session, post-survey
        assertEquals(9, shadowOf(alarms).getScheduledAlarms().size());
    }

    /**
     * The leader's term form: one chapter, three days ahead, sent with no connection; the form keeps
     * the programme as an offline task. The connection stays off.
     */
    public static void saveProgrammeWithoutConnection(String title) throws InterruptedException {
        // Static, so other test classes can call it; the title arrives through the "data" extra,
        // as in the term form test below.
        Application app = RuntimeEnvironment.getApplication();
        ProgramLeaderSaveTerm term = Robolectric.buildActivity(ProgramLeaderSaveTerm.class,
                new Intent(app, ProgramLeaderSaveTerm.class).putExtra("data", title)).setup().get();
        RecyclerView chapters = term.findViewById(R.id.program_leader_save_term_add_fragment_rv);
        waitFor(() -> count(chapters) == 8);
        // Only row 2 is ticked, giving one session. The offline test finds that chapter under the
        // name "Handling my feelings".
        tap(chapters, 2, R.id.program_leader_save_term_add_fragment_custom_chapter_tv);
        term.findViewById(R.id.program_leader_save_term_add_fragment_done).performClick();
        idle();
        RecyclerView rows = term.findViewById(R.id.program_leader_save_term_edit_fragment_rv);
        tap(rows, 0, R.id.program_leader_save_term_edit_fragment_date_tv);
        confirm(term, 3);
        tap(rows, 0, R.id.program_leader_save_term_edit_fragment_time_tv);
        confirm(term, 0);
        // The connection is cut only after dates and times are set, so just the send sees no
        // network.
        offline();
        term.findViewById(R.id.program_leader_save_term_edit_fragment_fab).performClick();
        // The offline sheet appears after the send; this button keeps the programme as an offline
        // task instead of sending it.
        sheet(term, "BottomSheetOfflineDialogFragment").findViewById(R.id.bottom_sheet_offline_mode_btn).performClick();
    }

    /** With no connection at the send, the programme is kept as an offline task holding the request. */
    @Test
    public void programmeSentWithoutConnectionIsSavedAsOfflineTask() throws Exception {
        signInAs(LEADER, "leader-pass");
        saveProgrammeWithoutConnection("Offline term");

        // Read from the local database, where the offline sheet's button put exactly one task.
        List<OfflineTaskEntity> tasks = MDatabaseHelper.builder(app).getOfflineTaskHelper().getAll();
        assertEquals(1, tasks.size());
        assertEquals(0, tasks.get(0).getTid());
        assertEquals("Offline term", tasks.get(0).getProgram_title());
        // The stored request body is JSON. It holds the chapter name next to the date in
        // yyyy-MM-dd form, three days ahead, as chosen in the form.
        assertTrue(tasks.get(0).getRequestBody().contains("\"chapter_name\":\"Handling my feelings\",\"date\":\"" + day(3) + "\""));
    }

    /** The term form: ticked chapters stay the only ticked rows while a short list scrolls; the first confirmed time fills every row. */
    @Test
    public void termFormKeepsTicksWhileScrollingAndTheFirstTimeFillsEveryRow() throws Exception {
        signInAs(LEADER, "leader-pass");
        ProgramLeaderSaveTerm term = Robolectric.buildActivity(ProgramLeaderSaveTerm.class,
                new Intent(app, ProgramLeaderSaveTerm.class).putExtra("data", "Summer term")).setup().get();
        RecyclerView chapters = term.findViewById(R.id.program_leader_save_term_add_fragment_rv);
        waitFor(() -> count(chapters) == 8);
        // Rows 0 and 3 are ticked while the list is laid out at full height.
        tap(chapters, 0, R.id.program_leader_save_term_add_fragment_custom_chapter_tv);
        tap(chapters, 3, R.id.program_leader_save_term_add_fragment_custom_chapter_tv);
        List<Integer> ticked = new ArrayList<>();
        for (int row = 0; row < 8; row++) {
            chapters.scrollToPosition(row);
            // A list 60 pixels tall shows only about one row at a time, so scrolling through all
            // eight positions makes the list reuse view holders. A tick left on a reused holder
            // would show up at a wrong position in the check below.
            chapters.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            chapters.layout(0, 0, 480, 60);
            if (((CheckBox) chapters.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.program_leader_save_term_add_fragment_custom_cb)).isChecked())
                ticked.add(row);
        }
        // Exactly rows 0 and 3 must read as ticked, with no extra positions from reused views.
        assertEquals(List.of(0, 3), ticked);
        term.findViewById(R.id.program_leader_save_term_add_fragment_done).performClick();
        idle();
        RecyclerView rows = term.findViewById(R.id.program_leader_save_term_edit_fragment_rv);
        // The two ticked chapters become two rows on the second page of the form.
        assertEquals(2, count(rows));
        tap(rows, 0, R.id.program_leader_save_term_edit_fragment_time_tv);
        confirm(term, 0);
        // Only row 0's time was confirmed, yet row 1's hint must show a time ending in AM or PM,
        // identical to row 0's.
        assertTrue(text(rows, 1, R.id.program_leader_save_term_edit_fragment_time_hint_tv).endsWith("M"));
        assertEquals(text(rows, 0, R.id.program_leader_save_term_edit_fragment_time_hint_tv), text(rows, 1, R.id.program_leader_save_term_edit_fragment_time_hint_tv));
    }

    /** Schedule lists every session, Completed and Pending split them by status; a pull reloads them. */
    @Test
    public void sessionTabsSplitByStatusAndPullRefreshes() throws Exception {
        signInAs(LEADER, "leader-pass");
        programme("Term A", 1, 2);
        AtomicReference<MResponse.ProgramContainerGetResponse> stored = new AtomicReference<>();
        ScheduleViewModel model = new ScheduleViewModel(app);
        model.getNewProgramContainers().observeForever(stored::set);
        waitFor(() -> stored.get() != null);
        // The first session of the first stored programme is the one marked completed below.
        MData.ProgramSessionDataGetResponse first = stored.get().getData().get(0).getData().get(0);
        MRequest.ProgramSessionUpdateRequest done = new MRequest().new ProgramSessionUpdateRequest();
        // The update copies every field of that session and changes only the status.
        done.setId(first.getId());
        done.setProgram_id(first.getProgram_id());
        done.setChapter_id(first.getChapter_id());
        done.setDate(first.getDate());
        done.setTime(first.getTime());
        // With status 1 this session lists under Completed and the other stays under Pending, per
        // the tab checks below.
        done.setStatus(1);
        AtomicReference<MResponse.ProgramSessionsUpdateResponse> updated = new AtomicReference<>();
        model.updateProgramSessions(done).observeForever(updated::set);
        waitFor(() -> updated.get() != null);

        ProgramSessionActivity activity = openFirstProgramme();
        RecyclerView all = tab(activity, ProgramScheduledFragment.class, 0);
        waitFor(() -> count(all) == 2);
        // The pager pages map 0, 1 and 2 to Schedule, Completed and Pending, as passed to tab()
        // here.
        RecyclerView completed = tab(activity, ProgramCompletedFragment.class, 1);
        waitFor(() -> count(completed) == 1);
        assertEquals("Completed", text(completed, 0, R.id.program_schedule_fragment_custom_pending_completed_tv));
        assertEquals("Getting to know each other", text(completed, 0, R.id.program_schedule_fragment_custom_chapter_tv));
        RecyclerView pending = tab(activity, ProgramPendingFragment.class, 2);
        waitFor(() -> count(pending) == 1);
        assertEquals("Growing up: changes in my body", text(pending, 0, R.id.program_schedule_fragment_custom_chapter_tv));

        // A session added through the view model, not the screen, so only a reload can show it on
        // the Pending tab.
        MRequest.ProgramSessionAddRequest add = new MRequest().new ProgramSessionAddRequest();
        add.setProgram_id(first.getProgram_id());
        add.setChapter_id(7);
        add.setDate(day(20));
        add.setTime("09:00:00 AM");
        AtomicReference<MResponse.ProgramSessionsAddResponse> added = new AtomicReference<>();
        model.addProgramSessions(add).observeForever(added::set);
        waitFor(() -> added.get() != null);
        SwipeRefreshLayout pull = ((View) pending.getParent()).findViewById(R.id.program_schedule_fragment_refresh);
        // setRefreshing(true) does not call the refresh listener, so the private mListener field
        // of SwipeRefreshLayout is read to call onRefresh directly. Renaming that field in the
        // library would break this lookup.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The Pending tab goes from one row to two once the reload sees the added session.
        waitFor(() -> count(pending) == 2);
    }

    /** Adding a session shows it; the same chapter again is refused by the server. */
    @Test
    public void addedSessionAppearsAndTheSameChapterAgainIsRefused() throws Exception {
        RecyclerView all = scheduleOfNewProgramme("Term B", 1);
        ProgramSessionActivity activity = sessionScreen;
        // The same steps run twice; the parents pick succeeds and the adolescents pick is refused.
        for (String who : new String[]{"parents", "adolescents"}) {
            activity.findViewById(R.id.activity_program_session_add_tv).performClick();
            idle();
            Dialog add = sheet(activity, "ProgramSessionAddFragment");
            add.findViewById(R.id.program_session_edit_fragment_done).performClick();
            // A done click with nothing chosen gives this snackbar inside the add sheet's window;
            // the text ends with a space, which the exact match needs.
            waitFor(() -> shows(add.getWindow().getDecorView(), "Please select chapters from the drop downs "));
            add.findViewById(R.id.program_session_edit_fragment_chapter).performClick();
            idle();
            sheet(activity, "BottomSheetAdolscentsParentsDialogFragment")
                    .findViewById(who.equals("parents") ? R.id.bottom_sheet_parents_tv : R.id.bottom_sheet_adolscents_tv).performClick();
            idle();
            Dialog chapters = sheet(activity, "BottomSheetSingleChapterDialogFragment");
            // The first chapter of the chosen group is picked, then the hint confirms the choice.
            tap(chapters.findViewById(R.id.bottom_sheet_generic_recyclerview), 0, R.id.bottom_sheet_single_chapter_dialog_fragment);
            chapters.findViewById(R.id.bottom_sheet_generic_clickhint_tv).performClick();
            add.findViewById(R.id.program_session_edit_fragment_date).performClick();
            // Both sheets open from the activity's fragment manager, so confirm() finds them by
            // tag through the activity.
            confirm(activity, 12);
            add.findViewById(R.id.program_session_edit_fragment_time).performClick();
            confirm(activity, 0);
            add.findViewById(R.id.program_session_edit_fragment_done).performClick();
            if (who.equals("parents")) {
                waitFor(() -> count(all) == 2);
                // The new session sorts after the existing one, at row 1.
                assertEquals("Understanding my adolescent", text(all, 1, R.id.program_schedule_fragment_custom_chapter_tv));
            } else {
                // The refusal is shown in the add sheet's window, and the list keeps its two rows.
                waitFor(() -> shows(add.getWindow().getDecorView(), "Session already exists for this program"));
            }
        }
        assertEquals(2, count(all));
    }

    /** A session's date is edited and another deleted; the programme is renamed, then deleted. */
    @Test
    public void sessionAndProgrammeChangesShowOnceTheServerTakesThem() throws Exception {
        RecyclerView all = scheduleOfNewProgramme("Term C", 1, 2);
        ProgramSessionActivity activity = sessionScreen;
        tap(all, 0, R.id.program_schedule_fragment_custom_edit_tv);
        Dialog edit = sheet(activity, "ProgramSessionEditFragment");
        edit.findViewById(R.id.program_session_edit_fragment_date).performClick();
        // Moves the first session's date to 30 days ahead.
        confirm(activity, 30);
        edit.findViewById(R.id.program_session_edit_fragment_done).performClick();
        // The row's time text starts with the new date once the server has taken the edit and the
        // list reloaded.
        waitFor(() -> text(all, 0, R.id.program_schedule_fragment_custom_time_tv).startsWith(day(30)));

        tap(all, 1, R.id.program_schedule_fragment_custom_delete_iv);
        // Confirms the delete through the snackbar's action on the session screen.
        answerYes(activity);
        waitFor(() -> count(all) == 1);
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());

        ProgramContainerActivity container = Robolectric.buildActivity(ProgramContainerActivity.class).setup().get();
        RecyclerView list = programmes(container, 1);
        tap(list, 0, R.id.program_container_fragment_custom_program_edit);
        // The rename reuses the title sheet, the dialog shown most recently by the edit tap.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.bottom_sheet_program_title_etv)).setText("Term D");
        rename.findViewById(R.id.bottom_sheet_program_title_done).performClick();
        waitFor(() -> "Term D".equals(text(list, 0, R.id.program_container_fragment_custom_program_title)));
        tap(list, 0, R.id.program_container_fragment_custom_program_delete);
        answerYes(container);
        // Waits for an empty list with its adapter still set, since count() gives -1 without an
        // adapter.
        waitFor(() -> count(list) == 0);
    }

    /** A session edit the server takes, whose reload then finds no connection, says so and releases the screen. */
    @Test
    public void editWhoseReloadFindsNoConnectionSaysSoAndReleasesTheScreen() throws Exception {
        RecyclerView all = scheduleOfNewProgramme("Term H", 1);
        tap(all, 0, R.id.program_schedule_fragment_custom_edit_tv);
        Dialog edit = sheet(sessionScreen, "ProgramSessionEditFragment");
        // While the test holds the server's monitor, the server cannot send its reply, so the
        // click and the queued work run before the answer arrives.
        synchronized (server) {  // the stand-in answers the update only after the progress dialog has sent it
            edit.findViewById(R.id.program_session_edit_fragment_done).performClick();
            idle();
        }
        // Polls at most 400 times, 25 ms apart (about 10 seconds), while the main looper stays
        // idle, so the loop ends once the server's answer queues work.
        for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(25);  // the answer is in
        // Going offline now lets the update succeed while the reload that follows finds no
        // connection.
        offline();
        waitFor(() -> shows(edit.getWindow().getDecorView(), "No internet connection, please check your internet"));
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be gone after the failed reload.
        assertNull(byTag(sessionScreen.getSupportFragmentManager(), "MProgressDialogFragment"));
    }

    /** A facilitator sees the leader's programmes and gets the reminders meant for facilitators; changes are refused. */
    @Test
    public void facilitatorSeesTheLeadersProgrammesButCannotChangeThem() throws Exception {
        signInAs(LEADER, "leader-pass");
        programme("Term E", 1, 2);
        MRequest.SignUpRequest signUp = new MRequest().new SignUpRequest();
        signUp.setName("Ana Cruz");
        signUp.setEmail("ana@example.org");
        signUp.setPassword("secret1");
        // Signed up through the repository directly, with no sign-up screen involved.
        signUp.setLeader_id(1);
        AtomicReference<MResponse.SignUpResponse> signedUp = new AtomicReference<>();
        new AuthenticationRepository(app).makeSignUp(signUp).observeForever(signedUp::set);
        waitFor(() -> signedUp.get() != null);
        signInAs("ana@example.org", "secret1");

        // The wait below starts only after the navigation screen is built.
        Robolectric.buildActivity(NavigationActivity.class).setup();
        // 7 PM reminder; pre-survey, notice and feedback per session, post-survey (preparation is the leader's)
        waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 7);

        ProgramContainerActivity container = Robolectric.buildActivity(ProgramContainerActivity.class).setup().get();
        RecyclerView list = programmes(container, 1);
        assertEquals("Term E", text(list, 0, R.id.program_container_fragment_custom_program_title));
        // Each change attempt below is refused with a snackbar instead of acting.
        tap(list, 0, R.id.program_container_fragment_custom_program_delete);
        waitForSnack(container, "Sorry program leader can only delete the program");
        tap(list, 0, R.id.program_container_fragment_custom_program_title);
        ProgramSessionActivity activity = opened(ProgramSessionActivity.class);
        RecyclerView all = tab(activity, ProgramScheduledFragment.class, 0);
        waitFor(() -> count(all) == 2);
        activity.findViewById(R.id.activity_program_session_add_iv).performClick();
        waitForSnack(activity, "Sorry program leader can only add sessions");
        tap(all, 0, R.id.program_schedule_fragment_custom_edit_tv);
        waitForSnack(activity, "Sorry program leader can only edit schedule");
    }

    /** After a first load, with no connection the programmes and sessions come from the local cache. */
    @Test
    public void withoutConnectionProgrammesAndSessionsShowFromTheCache() throws Exception {
        signInAs(LEADER, "leader-pass");
        programme("Term F", 3, 4);
        // This first load, made while online, comes before the connection is cut.
        programmes(Robolectric.buildActivity(ProgramContainerActivity.class).setup().get(), 1);
        offline();
        ScheduleViewModel.clearAllData();

        ProgramContainerActivity container = Robolectric.buildActivity(ProgramContainerActivity.class).setup().get();
        RecyclerView list = programmes(container, 1);
        // The offline notice appears as a snackbar while the cached programme is listed.
        waitForSnack(container, "You are currently working in offline mode");
        assertEquals("Term F", text(list, 0, R.id.program_container_fragment_custom_program_title));
        tap(list, 0, R.id.program_container_fragment_custom_program_title);
        RecyclerView all = tab(opened(ProgramSessionActivity.class), ProgramScheduledFragment.class, 0);
        waitFor(() -> count(all) == 2);
        // The session rows come back in order, with chapter 3's session first.
        assertEquals("Handling my feelings", text(all, 0, R.id.program_schedule_fragment_custom_chapter_tv));
    }

    /** Failures: contents offline carry NO_INTERNET; a session delete the server cannot answer closes its progress dialog. */
    @Test
    public void failuresAreReportedAndReleaseTheScreen() throws Exception {
        RecyclerView all = scheduleOfNewProgramme("Term G", 1);
        ProgramSessionActivity activity = sessionScreen;
        // With the server down, the delete gets no answer.
        server.stop();
        tap(all, 0, R.id.program_schedule_fragment_custom_delete_iv);
        answerYes(activity);
        waitForSnack(activity, "Please try again couldn't complete your task");
        // The progress dialog is looked up only in the activity's own manager and must be removed
        // after the failure.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MProgressDialogFragment") == null);

        offline();
        // Cleared so getLiveContents starts from no stored LiveData in this process before the
        // offline call.
        ScheduleViewModel.contentsLiveData = null;
        AtomicReference<MResponse.ContentsResponse> contents = new AtomicReference<>();
        new ScheduleViewModel(app).getLiveContents().observeForever(contents::set);
        waitFor(() -> contents.get() != null);
        assertEquals("NO_INTERNET", contents.get().getStatus());
        // An offline answer still carries data as well as its NO_INTERNET status.
        assertNotNull(contents.get().getData());
    }

}
