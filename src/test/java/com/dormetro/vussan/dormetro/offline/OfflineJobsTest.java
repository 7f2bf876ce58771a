/*
 * Robolectric tests for the A_Offline screen, where tasks saved while the device had no connection
 * are listed by kind, uploaded one at a time, deleted, or all sent at once by the toolbar sync.
 * Each test starts clean, with a test WorkManager, a new StandInServer whose url goes into the
 * "dormetro.server" property, and a signed-in session. stop() tears these down again. The
 * connection is turned off by clearing the shadow ConnectivityManager's active network and turned
 * back on by restoring the NetworkInfo captured in start(). Tasks are created through the real
 * forms, using helpers shared with MonitoringJobsTest and ProgramJobsTest. Assertions read the tab
 * rows by binding adapter positions, and they also check the MDatabaseHelper tables and
 * server.submissions().
 */
package com.dormetro.vussan.dormetro.offline;

import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.signIn;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.snackbarShows;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.waitFor;
import static com.dormetro.vussan.dormetro.program_monitoring_evaluation.MonitoringJobsTest.answerPreSurvey;
import static com.dormetro.vussan.dormetro.program_monitoring_evaluation.MonitoringJobsTest.consent;
import static com.dormetro.vussan.dormetro.program_monitoring_evaluation.MonitoringJobsTest.saveOffline;
import static com.dormetro.vussan.dormetro.program_monitoring_evaluation.MonitoringJobsTest.send;
import static com.dormetro.vussan.dormetro.program_monitoring_evaluation.MonitoringJobsTest.typeAll;
import static com.dormetro.vussan.dormetro.program_sessions.ProgramJobsTest.saveProgrammeWithoutConnection;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.navigation.NotificationJobsTest;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.ProgramContainerWorker;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramSurveyActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.SessionFeedbackActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import stubs.server.StandInServer;

/** The offline tasks screen: tasks saved without a connection are listed, uploaded, deleted and synced. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /**
     * ViewPager page indexes of A_Offline's tabs. The drawer test asserts each task kind under one
     * of these indexes, so it fails if the adapter's page order changes.
     */
    private static final int POST_SURVEY_TAB = 0, PRE_SURVEY_TAB = 1, PREPARATION_TAB = 2, SESSION_FEEDBACK_TAB = 3;

    /**
     * A new server is started for each test in start() and stopped in stop(), so submissions never
     * carry over between tests.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private MDatabaseHelper database;
    /**
     * Captured in start() before any test clears it, so connection(true) can restore the same
     * NetworkInfo. Without it, "on" would have nothing to put back.
     */
    private NetworkInfo network;

    @Before
    public void start() throws Exception {
        // Clears state left by an earlier test before anything else runs, since sign-in and the
        // database both depend on it.
        NotificationJobsTest.freshProcess();
        // Must come before any code enqueues work; the sync, upload and worker tests depend on
        // this test WorkManager to run their requests.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = StandInServer.start();
        // Set before signIn so the sign-in request, and every later request, goes to this test's
        // StandInServer.
        System.setProperty("dormetro.server", server.url());
        signIn("maria.santos@healthyme.example", "leader-pass");
        // The stored token reads as the text "null" until sign-in completes, so the wait ends only
        // once a real token is saved.
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        database = MDatabaseHelper.builder(app);
        // Read while the connection is still on; this is the NetworkInfo that connection(true)
        // puts back.
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // Resets shared state again so the next test class does not inherit this test's sign-in or
        // rows.
        NotificationJobsTest.freshProcess();
    }

    private void connection(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees "no connection"; passing the saved NetworkInfo
        // brings it back.
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** A consent answered "no" with no connection, kept through the form's offline sheet; the connection stays off. */
    private void saveConsent(Class<? extends FragmentActivity> form, String title, int programId) throws InterruptedException {
        // The connection must be off before the form opens, so that confirming brings up the
        // offline sheet instead of sending.
        connection(false);
        // Without SOURCE the consent screens do not go on. The program title given here becomes
        // the task's row title, such as "Autumn term / Post program consent".
        Intent intent = new Intent(app, form).putExtra("SOURCE", "MONITORING_EVALUATION")
                .putExtra("PROGRAM_ID", programId).putExtra("PROGRAM_TITLE", title);
        FragmentActivity consent = Robolectric.buildActivity(form, intent).setup().get();
        // The second checkbox of both questions is the "no" answer. The form then has nothing
        // further to open, and only the offline sheet follows.
        consent(consent, R.id.consent_page_q1_cb2, R.id.consent_page_q2_cb2);
        saveOffline(consent);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions, adapter
        // updates and posted click results, so the next check sees their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a tab, once that tab is selected. */
    private static RecyclerView list(A_Offline screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.f_offline_tab_holder_vp);
        // Selecting the page first, then idling, lets the pager build that tab's fragment before
        // its view is read.
        pager.setCurrentItem(tab);
        idle();
        // The fragment's root view is taken as the RecyclerView. It can be null if no view exists
        // yet, and rows() treats that as an empty tab.
        return (RecyclerView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Row {@code row} of a list, as its adapter binds it. */
    private static View row(RecyclerView list, int row) {
        // Binds a fresh holder of view type 0 instead of reading laid-out children, so any
        // position can be read without a layout pass. The click listeners set during binding are
        // on this view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    /** The rows of one tab as shown: "title / type". */
    private static List<String> rows(A_Offline screen, int tab) {
        RecyclerView list = list(screen, tab);
        List<String> rows = new ArrayList<>();
        // A missing list or adapter ends the loop at once and gives an empty list, so a tab that
        // is still loading reads as empty and waitFor simply tries again.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Each entry joins the two text views with " / ", giving for example "Winter term /
            // Program".
            rows.add(((TextView) row.findViewById(R.id.offline_recycler_view_custom_program_title)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.offline_recycler_view_custom_type)).getText());
        }
        return rows;
    }

    private static void tapInRow(A_Offline screen, int tab, int row, int viewId) {
        // Rebinds the row on every call and clicks the view the adapter just wired, so the tap
        // acts on the current row data.
        row(list(screen, tab), row).findViewById(viewId).performClick();
        idle();
    }

    /** Waits for the Snackbar that asks {@code question} and taps its action ("YES, I'M SURE"). */
    private static void confirm(A_Offline screen, String question) throws InterruptedException {
        // The action button is looked up only after the question text shows, so the tap cannot
        // reach an older Snackbar.
        waitFor(() -> snackbarShows(screen, question));
        screen.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    private List<String> paths() {
        // Sorted so the assertion does not depend on the order in which uploads reached the
        // server.
        return server.submissions().stream().map(s -> s.get("path")).sorted().collect(Collectors.toList());
    }

    @Test
    public void theDrawerEntryListsEachSavedTaskUnderItsTab() throws Exception {
        // Three tasks of three kinds are saved, each with the connection off. It is switched on
        // again only before the offline screen opens.
        saveProgrammeWithoutConnection("Winter term");
        saveConsent(PostProgramConsentActivity.class, "Autumn term", 31);
        saveConsent(PreProgramConsentActivity.class, "Summer term", 33);
        connection(true);

        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Drops activities started earlier, so the next started intent is the one the drawer entry
        // sends.
        shadowOf(app).clearNextStartedActivities();
        ((NavigationView) navigation.findViewById(R.id.activity_navigation_nav_view)).getMenu().performIdentifierAction(R.id.nav_offline, 0);
        // The drawer entry only starts an intent. The screen is then built from that same intent,
        // so any extras it carries are kept.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(A_Offline.class.getName(), opened.getComponent().getClassName());
        A_Offline screen = Robolectric.buildActivity(A_Offline.class, opened).setup().get();

        // Each kind appears only under its own tab, and the session feedback tab stays empty
        // because no feedback was saved.
        waitFor(() -> rows(screen, POST_SURVEY_TAB).equals(List.of("Autumn term / Post program consent")));
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).equals(List.of("Summer term / Pre program consent")));
        waitFor(() -> rows(screen, PREPARATION_TAB).equals(List.of("Winter term / Program")));
        waitFor(() -> rows(screen, SESSION_FEEDBACK_TAB).isEmpty());
    }

    @Test
    public void anUploadedTaskLeavesTheListAndWithoutConnectionStays() throws Exception {
        saveProgrammeWithoutConnection("Winter term");
        saveConsent(PreProgramConsentActivity.class, "Summer term", 33);
        connection(true);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        // Waits for the programme row to load before tapping, because the tab fills
        // asynchronously.
        waitFor(() -> rows(screen, PREPARATION_TAB).size() == 1);

        tapInRow(screen, PREPARATION_TAB, 0, R.id.offline_recycler_view_custom_upload);
        confirm(screen, "Are you sure want to upload?");
        waitFor(() -> rows(screen, PREPARATION_TAB).isEmpty());
        waitFor(() -> snackbarShows(screen, "Successfully uploaded your task"));
        // A successful upload removes the programme from its local table as well as from the list.
        assertTrue(database.getProgramContainers().getAll().isEmpty());
        AtomicReference<MResponse.ProgramContainerGetResponse> programmes = new AtomicReference<>();
        // Reads the programme back from the server through ScheduleViewModel, which proves the
        // upload reached it under its title.
        new ScheduleViewModel(app).getNewProgramContainers().observeForever(programmes::set);
        waitFor(() -> programmes.get() != null);
        assertEquals("Winter term", programmes.get().getData().get(0).getProgram_title());

        // Turning the connection off after the first upload tests the failure path: the confirm is
        // still asked, but nothing is sent.
        connection(false);
        tapInRow(screen, PRE_SURVEY_TAB, 0, R.id.offline_recycler_view_custom_upload);
        confirm(screen, "Are you sure want to upload?");
        // The expected text includes a trailing space and must match the app's message exactly.
        waitFor(() -> snackbarShows(screen, "No internet connection at the moment, please try again "));
        assertTrue(server.submissions().isEmpty());
        assertEquals(List.of("Summer term / Pre program consent"), rows(screen, PRE_SURVEY_TAB));
        // Only the pre consent task is left, since the programme task was removed by its
        // successful upload.
        assertEquals(1, database.getOfflineTaskHelper().getAll().size());
    }

    @Test
    public void aConfirmedDeleteRemovesTheTaskAndItsSavedForm() throws Exception {
        saveConsent(PostProgramConsentActivity.class, "Autumn term", 31);
        connection(true);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, POST_SURVEY_TAB).size() == 1);

        tapInRow(screen, POST_SURVEY_TAB, 0, R.id.offline_recycler_view_custom_delete);
        // The Snackbar is checked first, so the delete only happens after the question is
        // answered.
        confirm(screen, "Are you sure want to delete?");
        waitFor(() -> rows(screen, POST_SURVEY_TAB).isEmpty());
        assertTrue(database.getOfflineTaskHelper().isEmpty());
        // Deleting also removes the saved consent form from its table, not just the task row, and
        // nothing is sent to the server.
        assertTrue(database.getConsentPostProgram().getAll().isEmpty());
        assertTrue(server.submissions().isEmpty());
    }

    @Test
    public void syncSendsEveryTaskAndEmptiesTheList() throws Exception {
        saveProgrammeWithoutConnection("Winter term");
        // PHOTO "yes" is the value a consent screen passes on. PROGRAM_ID and PROGRAM_TITLE name
        // the task row.
        Intent intent = new Intent(app, PreProgramSurveyActivity.class).putExtra("SOURCE", "MONITORING_EVALUATION")
                .putExtra("PROGRAM_ID", 32).putExtra("PROGRAM_TITLE", "Spring term").putExtra("PHOTO", "yes");
        PreProgramSurveyActivity survey = Robolectric.buildActivity(PreProgramSurveyActivity.class, intent).setup().get();
        answerPreSurvey(survey);
        // Sending brings up the offline sheet that saveOffline waits for, and saveOffline then
        // stores the survey as a task.
        send(survey);
        saveOffline(survey);
        connection(true);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).size() == 1);

        // One tap on the toolbar sync sends every task; it is not limited to the selected tab.
        screen.findViewById(R.id.a_offline_toolbar_sync_tv).performClick();
        waitFor(() -> database.getOfflineTaskHelper().isEmpty());
        assertEquals(List.of("/api/auth/user/presurvey/submit"), paths());
        waitFor(() -> snackbarShows(screen, "Successfully uploaded your task"));
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).isEmpty());
        waitFor(() -> rows(screen, PREPARATION_TAB).isEmpty());
        assertTrue(database.getPreSurveyProgram().getAll().isEmpty());
    }

    /** A session feedback saved offline with {@code photo} picked as its sheet, uploaded from its tab: the photo the server got. */
    private byte[] uploadSessionFeedback(File photo) throws Exception {
        // The connection is off before the form is built, so submit brings up the offline sheet
        // and the photo is stored with the task.
        connection(false);
        SessionFeedbackActivity form = Robolectric.buildActivity(SessionFeedbackActivity.class, new Intent(app, SessionFeedbackActivity.class)
                .putExtra("SESSION_ID", 5).putExtra("CHAPTER_ID", 2).putExtra("CHAPTER_NAME", "Chapter 2")).setup().get();
        // Sets the date through the form's callback instead of the picker dialog.
        form.onDatePickerSelected(2026, 3, 14);
        // Every text field on the form gets "7".
        typeAll(form.findViewById(android.R.id.content), "7");
        form.findViewById(R.id.activity_session_feedback_photo_btn).performClick();
        // Answers the photo button's activity-for-result request with a file Uri, as an image
        // picker would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.findViewById(R.id.activity_session_feedback_submit_btn).performClick();
        saveOffline(form);
        connection(true);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, SESSION_FEEDBACK_TAB).size() == 1);
        tapInRow(screen, SESSION_FEEDBACK_TAB, 0, R.id.offline_recycler_view_custom_upload);
        confirm(screen, "Are you sure want to upload?");
        waitFor(() -> snackbarShows(screen, "Successfully uploaded your task"));
        // Returns the bytes of the "photo" part of the first submission; this upload is the only
        // one in the test.
        return server.file(server.submissions().get(0), "photo");
    }

    @Test
    public void aPortraitPhotoIsSentUpright() throws Exception {
        File photo = new File(app.getCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A JPEG 200 pixels wide and 100 high is written, so it is landscape in its pixel
            // data.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // EXIF orientation ROTATE_90 marks the image as shown turned a quarter turn, which is
        // portrait.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] sent = uploadSessionFeedback(photo);
        Bitmap received = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The upload rotates the pixels to match the EXIF tag: 200×100 becomes 100 wide and 200
        // high, so the server gets an upright image.
        assertEquals(100, received.getWidth());
        assertEquals(200, received.getHeight());
    }

    @Test
    public void aPhotoTheDecoderCannotReadIsSentAsItIs() throws Exception {
        // With invalid data disallowed, Robolectric's BitmapFactory returns null for bytes that
        // are not an image. This forces the upload path where the photo cannot be decoded.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File photo = new File(app.getCacheDir(), "sheet.heic");
        Files.write(photo.toPath(), "scanned sheet".getBytes());
        // The server must receive the file's bytes unchanged when they cannot be decoded.
        assertArrayEquals("scanned sheet".getBytes(), uploadSessionFeedback(photo));
    }

    @Test
    public void aProgrammeSyncedByTheViewModelIsSent() throws Exception {
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        // The worker request is built directly, with the programme as JSON under
        // NETWORK_REQUEST_STRING, so no offline task or form is needed.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ProgramContainerWorker.class).setInputData(new Data.Builder()
                .putString(ProgramContainerWorker.NETWORK_REQUEST_STRING, "{\"uid\":1,\"title\":\"Winter term\",\"sessions\":[]}").build()).build();
        AtomicBoolean finished = new AtomicBoolean();
        // Any value emitted by the returned LiveData ends the wait; the result itself is checked
        // through WorkManager.
        new OfflineViewModel(app).syncProgramContainer(screen, request).observeForever(response -> finished.set(true));
        waitFor(finished::get);
        // The test WorkManager from start() runs the request. SUCCEEDED shows the worker completed
        // the send.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void backAsksBeforeLeaving() {
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        // Back does not close the screen straight away; it shows a confirmation dialog first.
        screen.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit?", shadowOf(exit).getMessage().toString());
        // The positive button confirms leaving. After idle, the activity must be finishing.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
