/*
 * Robolectric tests for the monitoring forms: pre and post consent, pre and post surveys, session
 * feedback with its attendance photo, programme preparation, saving forms as offline tasks, and
 * opening forms from notification rows. start() gives each test a clean state, a new
 * StandInServer, a sign-in through the real login screen and one saved programme with two
 * sessions. It then clears started activities so that nextStarted() sees only intents the test
 * itself causes. Helpers drive real screens: fromMainScreen walks from the main screen through the
 * programme list, page lays out the current survey page, views searches the view tree, and
 * consent, answerPreSurvey, send, typeAll and saveOffline are public static so OfflineJobsTest can
 * reuse them. Server-side checks go through received(), which keeps only submissions for this
 * test's programme.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation;

import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.waitFor;
import static com.dormetro.vussan.dormetro.navigation.NotificationJobsTest.freshProcess;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.authentication.view.activity.Login_activity;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.offline.view.service.network_request_service.SessionfeedbackWorker;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramSurveyActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramSurveyActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.ProgramContainerSurveyActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.ProgramPreparationActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.SessionFeedbackActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import stubs.server.StandInServer;

/** Consents, surveys, session feedback and programme preparation, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringJobsTest {

    /**
     * A new server is started for each test in start() and stopped in stop().
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in start(). Its program_id filters received() and fills form intents, and
     * getData().get(1) is the chapter 2 session the feedback form picks.
     */
    private MData.ProgramContainerDataGetResponse programme;

    @Before
    public void start() throws Exception {
        freshProcess();
        server = StandInServer.start();
        System.setProperty("dormetro.server", server.url());
        // Signs in through the login screen's own fields and button, so the app stores its token
        // the same way it does for a user.
        Login_activity login = Robolectric.buildActivity(Login_activity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_email)).setText("maria.santos@healthyme.example");
        ((EditText) login.findViewById(R.id.activity_login_et_password)).setText("leader-pass");
        login.findViewById(R.id.activity_login_btn_signin).performClick();
        // The stored token reads as the text "null" until sign-in completes.
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        // Saved after sign-in, since the programme route needs the token.
        programme = saveProgramme("Spring term");
        // Drops the activities that login started, so the first nextStarted() in a test returns
        // the test's own navigation.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        freshProcess();
    }

    /** A programme with two sessions in ten and seventeen days, through the server's programme route. */
    private MData.ProgramContainerDataGetResponse saveProgramme(String title) throws InterruptedException {
        // The request types are inner classes, so each needs an outer MRequest or MData instance
        // to be created.
        MRequest.ProgramSessionSaveLeaderSessionRequest request = new MRequest().new ProgramSessionSaveLeaderSessionRequest();
        request.setTitle(title);
        List<MData.ProgramSessionRequest> sessions = new ArrayList<>();
        for (int chapter = 1; chapter <= 2; chapter++) {
            MData.ProgramSessionRequest session = new MData().new ProgramSessionRequest();
            session.setChapter_id(chapter);
            session.setChapter_name("Chapter " + chapter);
            // Dates are counted from today, so the sessions always fall in the future. For chapter
            // 1, 3 + 7×1 = 10 days; for chapter 2, 3 + 7×2 = 17 days.
            session.setDate(java.time.LocalDate.now().plusDays(3 + 7L * chapter).toString());
            // The time uses the 12-hour text format with AM.
            session.setTime("10:00:00 AM");
            sessions.add(session);
        }
        request.setSessions(sessions);
        ScheduleViewModel viewModel = new ScheduleViewModel(app);
        AtomicReference<MResponse.ProgramContainerSaveResponse> saved = new AtomicReference<>();
        // Saving through the view model runs the app's own programme route; the wait ensures the
        // server holds the programme before the cache is read.
        viewModel.postProgramLeaderSaveSession(request).observeForever(saved::set);
        waitFor(() -> saved.get() != null);
        AtomicReference<MResponse.ProgramContainerGetResponse> list = new AtomicReference<>();
        viewModel.getCacheProgramContainers().observeForever(list::set);
        // Waits until the cached list has data. The first entry is taken as this test's programme,
        // the only one fromMainScreen expects to find.
        waitFor(() -> list.get() != null && list.get().getData() != null && !list.get().getData().isEmpty());
        return list.get().getData().get(0);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners are ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent nextStarted() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each getNextStartedActivity call removes the intent from the queue. It is kept in the
        // holder so the one found on the last poll is not lost.
        waitFor(() -> {
            next.set(shadowOf(app).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static void layout(View view) {
        // Measures and lays out at exactly 480×1600, so the RecyclerView creates child views and
        // getChildAt returns rows without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Main screen, a monitoring row or drawer entry, then the programme's row in the list: the screen it opens. */
    private Intent fromMainScreen(int drawerItem, int row) throws InterruptedException {
        NavigationActivity main = start(NavigationActivity.class, new Intent(app, NavigationActivity.class));
        // A drawer item of 0 means no drawer entry is used; the row index into the main screen's
        // monitoring list is used instead.
        if (drawerItem != 0) {
            ((NavigationView) main.findViewById(R.id.activity_navigation_nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        } else {
            RecyclerView rows = main.findViewById(R.id.monitoring_and_evaluation_recyclerview);
            layout(rows);
            rows.getChildAt(row).findViewById(R.id.monitoring_and_evaluation_custom_tv).performClick();
        }
        // Every route must first open ProgramContainerSurveyActivity, the programme list; its
        // intent is reused to build that screen.
        Intent toList = nextStarted();
        assertEquals(ProgramContainerSurveyActivity.class.getName(), toList.getComponent().getClassName());
        ProgramContainerSurveyActivity list = start(ProgramContainerSurveyActivity.class, toList);
        RecyclerView programmes = list.findViewById(R.id.activity_program_container_survey_rv);
        // Exactly one programme is expected, the one saved in start().
        waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getItemCount() == 1);
        layout(programmes);
        programmes.getChildAt(0).findViewById(R.id.program_container_survey_fragment_custom_program_title).performClick();
        // Tapping the programme's title returns the intent for the form that this route leads to.
        return nextStarted();
    }

    private List<Map<String, String>> received(String path) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> s : server.submissions())
            if (s.get("path").endsWith(path) && String.valueOf(programme.getProgram_id()).equals(s.get("program_id"))) found.add(s);
        return found;
    }

    private static <T extends View> List<T> views(View root, Class<T> type, Predicate<T> which) {
        List<T> found = new ArrayList<>();
        // Depth-first in pre-order: the root is tested before its children, so results follow the
        // tree order.
        if (type.isInstance(root) && which.test(type.cast(root))) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type, which));
        return found;
    }

    private static CompoundButton option(View root, String text) {
        // Exact text match; if no button has that text, get(0) throws and the test fails at that
        // point.
        return views(root, CompoundButton.class, b -> b.getText().toString().equals(text)).get(0);
    }

    /** Answers the consent page and confirms in the confirm bar. */
    public static void consent(FragmentActivity activity, int participate, int photo) {
        activity.findViewById(participate).performClick();
        activity.findViewById(photo).performClick();
        // Runs the queued work so the confirm bar, a DialogFragment tagged "MSnackbar", has been
        // added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment bar = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MSnackbar");
        // Confirming in the bar, not the checkboxes, is what sends the consent or moves on to the
        // next screen.
        bar.getDialog().findViewById(R.id.m_snackbar_confirm).performClick();
        // Idles again so the send, the next screen's intent or the offline sheet are queued or
        // shown before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The survey page on screen; each answer is given on it, then Next. */
    private static View page(FragmentActivity survey) {
        RecyclerView pages = survey.findViewById(R.id.parentrv);
        layout(pages);
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out, runs posted adapter updates, then lays out again, so the page's children
        // reflect the data bound after the first pass.
        layout(pages);
        // The first child is taken as the page on screen, so all answers are given on the page
        // currently shown.
        return pages.getChildAt(0);
    }

    private static void next(FragmentActivity survey) {
        survey.findViewById(R.id.activity_post_program_surevey_fab_next).performClick();
        // Idles so the page change, or the refusal toast, has happened before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pageNumber(FragmentActivity survey) {
        // The page counter reads as "current/total", for example "1/4" on the first of four pages.
        return ((TextView) survey.findViewById(R.id.activity_post_program_survey_page_number)).getText().toString();
    }

    public static void typeAll(View page, String text) {
        // Every EditText under the view gets the same text, including the root if it is one.
        for (EditText input : views(page, EditText.class, e -> true)) input.setText(text);
    }

    /** Answers every page of the pre survey, as far as its send page. */
    public static void answerPreSurvey(FragmentActivity survey) {
        // Four pages in order: first the two first-page answers, then numbers, then materials,
        // then feedback "no". The final next lands on the page that holds the send button.
        option(page(survey), "Yes").performClick();
        option(page(survey), "Very confident").performClick();
        next(survey);
        typeAll(page(survey), "12");
        next(survey);
        option(page(survey), "Posters").performClick();
        option(page(survey), "Snacks").performClick();
        next(survey);
        page(survey).findViewById(R.id.post_program_survey_fragment_feedback_no_tv).performClick();
        next(survey);
    }

    public static void send(FragmentActivity survey) {
        // Looks up the send button on the current page, so it works only after answerPreSurvey or
        // the equivalent steps have reached that page.
        page(survey).findViewById(R.id.post_program_survey_fragment_edit_post_send_fab).performClick();
    }

    private static void pickDate(FragmentActivity activity, int year, int month, int day) throws InterruptedException {
        // The date sheet is shown asynchronously after the date field is tapped, so the wait comes
        // before the lookup.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MDatePickerDialogFragment") != null);
        Dialog sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MDatePickerDialogFragment")).getDialog();
        ((DatePicker) sheet.findViewById(R.id.program_monitoring_date_picker)).updateDate(year, month - 1, day);
        // Tapping the hint view is how the sheet takes the picked date.
        sheet.findViewById(R.id.program_monitoring_date_picker_hint).performClick();
        // Idles so the form has received the date before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preConsentReachesTheServerForItsProgrammeAndYesGoesToTheSurvey() throws Exception {
        Intent toConsent = fromMainScreen(R.id.nav_pre_survey, 0);
        assertEquals(PreProgramConsentActivity.class.getName(), toConsent.getComponent().getClassName());
        PreProgramConsentActivity consent = start(PreProgramConsentActivity.class, toConsent);
        // The second checkbox of question one is "no". This first consent must still reach the
        // server with participate "no".
        consent(consent, R.id.consent_page_q1_cb2, R.id.consent_page_q2_cb1);
        waitFor(() -> received("consent_store").size() == 1);
        assertEquals("no", received("consent_store").get(0).get("participate"));

        // The same intent is used again for a second consent, this time answering "yes" to taking
        // part.
        consent = start(PreProgramConsentActivity.class, toConsent);
        consent(consent, R.id.consent_page_q1_cb1, R.id.consent_page_q2_cb2);
        Intent toSurvey = nextStarted();
        assertEquals(PreProgramSurveyActivity.class.getName(), toSurvey.getComponent().getClassName());
        assertEquals(programme.getProgram_id(), toSurvey.getIntExtra("PROGRAM_ID", -1));
        // Choosing the second checkbox on question two passes PHOTO "no" on to the survey.
        assertEquals("no", toSurvey.getStringExtra("PHOTO"));
    }

    @Test
    public void preSurveyRefusesAnUnansweredPageAndSendsEveryAnswer() throws Exception {
        Intent intent = new Intent(app, PreProgramSurveyActivity.class).putExtra("SOURCE", "MONITORING_EVALUATION")
                .putExtra("PROGRAM_ID", programme.getProgram_id()).putExtra("PROGRAM_TITLE", programme.getProgram_title()).putExtra("PHOTO", "yes");
        PreProgramSurveyActivity survey = start(PreProgramSurveyActivity.class, intent);
        // Only one of the first page's questions is answered, so next must refuse.
        option(page(survey), "Yes").performClick();
        next(survey);
        // The counter stays "1/4" and a toast asks for all fields.
        assertEquals("1/4", pageNumber(survey));
        assertEquals("Please select all the fields", ShadowToast.getTextOfLatestToast());
        // answerPreSurvey starts from the page still on screen, which is page 1, and answers it in
        // full.
        answerPreSurvey(survey);
        send(survey);
        waitFor(() -> received("presurvey/submit").size() == 1);
        Map<String, String> sent = received("presurvey/submit").get(0);
        assertEquals("yes", sent.get("facilitated_before"));
        // The answer labels are sent as short lowercase values: "Very confident" becomes "very",
        // and the two materials become "posters,snacks".
        assertEquals("very", sent.get("confidence"));
        assertEquals("12", sent.get("planned_sessions"));
        assertEquals("posters,snacks", sent.get("prepared_materials"));
        assertEquals("no", sent.get("comments"));
        assertEquals(programme.getProgram_title(), sent.get("program_title"));
    }

    @Test
    public void postConsentYesLeadsToThePostSurveyWhichSendsItsAnswers() throws Exception {
        // Row 1 of the main screen's monitoring list leads to the post consent.
        Intent toConsent = fromMainScreen(0, 1);
        assertEquals(PostProgramConsentActivity.class.getName(), toConsent.getComponent().getClassName());
        PostProgramConsentActivity consent = start(PostProgramConsentActivity.class, toConsent);
        consent(consent, R.id.consent_page_q1_cb1, R.id.consent_page_q2_cb2);
        Intent toSurvey = nextStarted();
        assertEquals(PostProgramSurveyActivity.class.getName(), toSurvey.getComponent().getClassName());
        assertEquals("no", toSurvey.getStringExtra("PHOTO"));

        PostProgramSurveyActivity survey = start(PostProgramSurveyActivity.class, toSurvey);
        option(page(survey), "Very satisfied").performClick();
        option(page(survey), "No").performClick();
        next(survey);
        typeAll(page(survey), "9");
        next(survey);
        option(page(survey), "Videos").performClick();
        next(survey);
        option(page(survey), "Yes").performClick();
        View feedback = page(survey);
        feedback.findViewById(R.id.post_program_survey_fragment_feedback_yes_tv).performClick();
        EditText comments = feedback.findViewById(R.id.post_program_survey_fragment_feedback_etv);
        comments.setText("More posters please");
        // Here the comment is committed with the keyboard's Done action;
        // feedbackTypedOnEitherSurveyIsSentWithoutTheKeyboardsDone checks the case without it.
        comments.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        send(survey);
        waitFor(() -> received("postsurvey/submit").size() == 1);
        Map<String, String> sent = received("postsurvey/submit").get(0);
        assertEquals("videos", sent.get("useful_materials"));
        assertEquals("More posters please", sent.get("comments"));
        // The number typed on the second page, 9, is sent as participants_dropped.
        assertEquals("9", sent.get("participants_dropped"));
        assertEquals("no", sent.get("photo"));
    }

    private SessionFeedbackActivity fillSessionFeedback(Intent intent) throws InterruptedException {
        SessionFeedbackActivity form = start(SessionFeedbackActivity.class, intent);
        // Tapping the session field opens a bottom sheet listing the programme's sessions.
        form.findViewById(R.id.activity_session_feedback_session_tv).performClick();
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("BottomSheetSessionFeedbackSchedules") != null);
        // Idles so the sheet's RecyclerView has its adapter before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sessions = ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetSessionFeedbackSchedules")).getDialog().findViewById(R.id.bottom_sheet_generic_recyclerview);
        layout(sessions);
        // Child 1 is the second session, chapter 2; the later asserts expect its id and name.
        sessions.getChildAt(1).performClick();
        form.findViewById(R.id.activity_session_feedback_date_tv).performClick();
        pickDate(form, 2026, 3, 14);
        // Fills every text field on the form with "7", which is sent as attend_no.
        typeAll(form.findViewById(android.R.id.content), "7");
        return form;
    }

    /**
     * A relative path, so it is resolved against the working directory of the test run.
     */
    private static final File PHOTO = new File("src/main/res/drawable/feedback.png");

    /** Picks the attendance sheet as the device's image picker would hand it back. */
    private void attachPhoto(SessionFeedbackActivity form) throws Exception {
        // The picked image is a copy in the app's cache directory, handed back as a file Uri, not
        // the original file.
        File picked = new File(app.getCacheDir(), "sheet.png");
        Files.copy(PHOTO.toPath(), picked.toPath());
        form.findViewById(R.id.activity_session_feedback_photo_btn).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The photo button must ask for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers that request with RESULT_OK and the file Uri, as the picker would.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void sessionFeedbackWithItsAttendanceSheetReachesTheServer() throws Exception {
        Intent toForm = fromMainScreen(0, 0);
        assertEquals(SessionFeedbackActivity.class.getName(), toForm.getComponent().getClassName());
        SessionFeedbackActivity form = fillSessionFeedback(toForm);
        attachPhoto(form);
        // The connection is on here, so submit sends the feedback at once, with no offline sheet.
        form.findViewById(R.id.activity_session_feedback_submit_btn).performClick();

        waitFor(() -> received("session_feedback/submit").size() == 1);
        Map<String, String> sent = received("session_feedback/submit").get(0);
        assertEquals("Chapter 2", sent.get("topic"));
        assertEquals("2", sent.get("chapter_id"));
        // The session id is that of programme.getData().get(1), the session picked as child 1 in
        // fillSessionFeedback.
        assertEquals(String.valueOf(programme.getData().get(1).getId()), sent.get("session_id"));
        assertEquals("2026-03-14", sent.get("date_faciliated"));
        assertEquals("7", sent.get("attend_no"));
        // The photo must reach the server byte for byte as the source file.
        assertArrayEquals(Files.readAllBytes(PHOTO.toPath()), server.file(sent, "photo"));
    }

    @Test
    public void preparationIsSentForTheProgrammeOnItsDate() throws Exception {
        Intent toForm = fromMainScreen(R.id.nav_preparation, 0);
        assertEquals(ProgramPreparationActivity.class.getName(), toForm.getComponent().getClassName());
        ProgramPreparationActivity form = start(ProgramPreparationActivity.class, toForm);
        // Submitting before a date is picked is refused with a toast, and nothing is sent.
        form.findViewById(R.id.activity_program_preparation_submit_btn).performClick();
        assertEquals("Please select the program and the date", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.activity_program_preparation_date_tv).performClick();
        pickDate(form, 2026, 2, 1);
        form.findViewById(R.id.activity_program_preparation_submit_btn).performClick();
        waitFor(() -> received("program_preparation/submit").size() == 1);
        // The day and the 1-based month given to pickDate come back unchanged in the sent date
        // text.
        assertEquals("2026-02-01", received("program_preparation/submit").get(0).get("date"));
    }

    private List<OfflineTaskEntity> offlineTasks() {
        // Uses a new helper on each call, so every read reflects the current database.
        return MDatabaseHelper.builder(app).getOfflineTaskHelper().getAll();
    }

    public static void saveOffline(FragmentActivity activity) throws InterruptedException {
        // The offline sheet appears only after the failed send, so the test waits for its fragment
        // first.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheetOfflineDialogFragment") != null);
        // Idles so the sheet's dialog and its button exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheetOfflineDialogFragment"))
                .getDialog().findViewById(R.id.bottom_sheet_offline_mode_btn).performClick();
    }

    @Test
    public void withNoConnectionEachFormIsSavedAsAnOfflineTaskOfItsKindAndTheOfflineScreenSendsThem() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The connection is removed before any form opens, so every send falls back to the offline
        // sheet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("SOURCE", "MONITORING_EVALUATION")
                .putExtra("PROGRAM_ID", programme.getProgram_id()).putExtra("PROGRAM_TITLE", programme.getProgram_title());

        // A copy of the base intent with its own class for each form keeps the same program extras
        // and leaves the base intent unchanged.
        PreProgramConsentActivity preConsent = start(PreProgramConsentActivity.class, new Intent(intent).setClass(app, PreProgramConsentActivity.class));
        consent(preConsent, R.id.consent_page_q1_cb2, R.id.consent_page_q2_cb2);
        saveOffline(preConsent);
        PostProgramConsentActivity consent = start(PostProgramConsentActivity.class, new Intent(intent).setClass(app, PostProgramConsentActivity.class));
        consent(consent, R.id.consent_page_q1_cb2, R.id.consent_page_q2_cb2);
        saveOffline(consent);

        ProgramPreparationActivity preparation = start(ProgramPreparationActivity.class, new Intent(intent).setClass(app, ProgramPreparationActivity.class));
        preparation.findViewById(R.id.activity_program_preparation_date_tv).performClick();
        pickDate(preparation, 2026, 2, 1);
        preparation.findViewById(R.id.activity_program_preparation_submit_btn).performClick();
        saveOffline(preparation);

        Map<Integer, OfflineTaskEntity> byKind = new HashMap<>();
        // Tasks are keyed by tid. If two forms shared a kind, one would overwrite the other and
        // the key check would fail.
        for (OfflineTaskEntity task : offlineTasks()) byKind.put(task.getTid(), task);
        // The three forms must give exactly three distinct kinds, 4, 5 and 6, which are sorted
        // through the TreeSet before comparison.
        assertEquals(Arrays.asList(4, 5, 6), new ArrayList<>(new java.util.TreeSet<>(byKind.keySet())));
        assertTrue(byKind.get(5).getRequestBody().contains("\"program_id\":" + programme.getProgram_id()));
        assertTrue(byKind.get(6).getRequestBody().contains("\"program_id\":" + programme.getProgram_id()));
        assertEquals(programme.getProgram_title(), byKind.get(4).getProgram_title());
        // Nothing may reach the server while the connection is off.
        assertTrue(server.submissions().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // This class's start() does not set up a test WorkManager. It is set up here, after the
        // connection returns, so the sync's work can run.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        Robolectric.buildActivity(A_Offline.class).setup().get().findViewById(R.id.a_offline_toolbar_sync_tv).performClick();
        // The sync is finished once every task has left the database.
        waitFor(() -> offlineTasks().isEmpty());
        List<String> paths = new ArrayList<>();
        for (Map<String, String> sent : server.submissions()) paths.add(sent.get("path").replace("/api/auth/user/", ""));
        // The route prefix is stripped, then the TreeSet sorts the paths and drops duplicates, so
        // upload order and repeated sends do not affect the comparison.
        assertEquals(Arrays.asList("consent_store", "postconsent_store", "program_preparation/submit"), new ArrayList<>(new java.util.TreeSet<>(paths)));
    }

    @Test
    public void aNotificationRowOfEachKindOpensItsScreenForItsProgramme() throws Exception {
        AtomicReference<MResponse.RemoteOfflineNotificationResponse> remote = new AtomicReference<>();
        // Reminders are fetched from the server through OfflineViewModel, not written by hand.
        new OfflineViewModel(app).getRemoteOfflineNotifications().observeForever(remote::set);
        waitFor(() -> remote.get() != null);
        List<LocalOfflineNotificationEntity> reminders = new MEntityConverter(app).toLocalOfflineNotificationEntity(remote.get().getData());
        // Each reminder is marked viewable (1) before insertion, so the notification screen lists
        // all of them.
        for (LocalOfflineNotificationEntity reminder : reminders) reminder.setIs_viewable(1);
        MDatabaseHelper.builder(app).getLocalOfflineNotification().insertAll(reminders);

        UserNotificationActivity screen = start(UserNotificationActivity.class, new Intent(app, UserNotificationActivity.class));
        RecyclerView rows = screen.findViewById(R.id.activity_user_notification_rv);
        // The row count must equal the number inserted, so every reminder is shown.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == reminders.size());
        layout(rows);
        Map<String, Integer> opened = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Rows whose click starts no screen are skipped; only rows that open a form are
            // checked.
            if (intent == null) continue;
            assertEquals("USER_NOTIFICATION", intent.getStringExtra("SOURCE"));
            assertEquals(programme.getProgram_id(), intent.getIntExtra("PROGRAM_ID", -1));
            // Counts opened screens by simple class name; the regex removes everything up to the
            // last dot.
            opened.merge(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""), 1, Integer::sum);
        }
        assertEquals(Integer.valueOf(1), opened.get("PreProgramConsentActivity"));
        assertEquals(Integer.valueOf(1), opened.get("PostProgramConsentActivity"));
        // Preparation and feedback only need to open at least once, while each consent must open
        // exactly once.
        assertNotNull(opened.get("ProgramPreparationActivity"));
        assertNotNull(opened.get("SessionFeedbackActivity"));
    }

    @Test
    public void anOfflineSessionFeedbackIsSentByItsWorkerWithTheFieldsOfTheOnlineSend() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        SessionFeedbackActivity form = fillSessionFeedback(new Intent(app, SessionFeedbackActivity.class)
                .putExtra("PROGRAM_ID", programme.getProgram_id()).putExtra("PROGRAM_TITLE", programme.getProgram_title()));
        attachPhoto(form);
        // The connection is cut only after the photo is attached, right before submit, so the
        // feedback is stored as an offline task with its photo.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        form.findViewById(R.id.activity_session_feedback_submit_btn).performClick();
        saveOffline(form);
        OfflineTaskEntity task = offlineTasks().get(0);
        // A session feedback is stored as task kind 1, with the session's chapter name.
        assertEquals(1, task.getTid());
        assertEquals("Chapter 2", task.getSession_name());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The worker is given the stored request body and the task's row id, the same input the
        // offline screen would use.
        Data input = new Data.Builder().putString(SessionfeedbackWorker.NETWORK_REQUEST_STRING, task.getRequestBody())
                .putLong(SessionfeedbackWorker._ID, task.getId()).build();
        // TestWorkerBuilder runs the worker directly on a single-thread executor, without a
        // WorkManager queue.
        ListenableWorker.Result result = TestWorkerBuilder.from(app, SessionfeedbackWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(input).build().doWork();
        // The worker reports "success" under its KEY output.
        assertEquals("success", result.getOutputData().getString(SessionfeedbackWorker.KEY));
        Map<String, String> sent = received("session_feedback/submit").get(0);
        // The worker must send the same session, chapter and photo fields as the online submit.
        assertEquals(String.valueOf(programme.getData().get(1).getId()), sent.get("session_id"));
        assertEquals("2", sent.get("chapter_id"));
        assertNotNull(server.file(sent, "photo"));
    }

    @Test
    public void aConsentTheServerCannotTakeEndsWithTryAgain() throws Exception {
        // The server property points to an address other than the StandInServer's, so this consent
        // cannot be taken.
        System.setProperty("dormetro.server", "http://127.0.0.1:1");
        PreProgramConsentActivity consent = start(PreProgramConsentActivity.class, new Intent(app, PreProgramConsentActivity.class)
                .putExtra("SOURCE", "MONITORING_EVALUATION").putExtra("PROGRAM_ID", programme.getProgram_id()));
        consent(consent, R.id.consent_page_q1_cb2, R.id.consent_page_q2_cb2);
        // Failure shows "Please try again" somewhere in the window; the whole decor view is
        // searched because the message is not in the content view.
        waitFor(() -> !views(consent.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().equals("Please try again")).isEmpty());
        // The progress dialog must be gone once the failure is shown.
        assertTrue(consent.getSupportFragmentManager().findFragmentByTag("MProgressDialogFragment") == null);
    }

    @Test
    public void aSurveyOpenedAgainStartsOnItsFirstPage() throws Exception {
        Intent intent = new Intent(app, PreProgramSurveyActivity.class).putExtra("SOURCE", "MONITORING_EVALUATION")
                .putExtra("PROGRAM_ID", programme.getProgram_id());
        PreProgramSurveyActivity left = start(PreProgramSurveyActivity.class, intent);
        option(page(left), "Yes").performClick();
        option(page(left), "Not confident").performClick();
        next(left);
        // The first survey is left on page 2.
        assertEquals("2/4", pageNumber(left));

        PreProgramSurveyActivity again = start(PreProgramSurveyActivity.class, intent);
        option(page(again), "No").performClick();
        option(page(again), "Very confident").performClick();
        next(again);
        // Its second opening must begin at page 1. Answering that page and pressing next gives
        // "2/4"; a survey resumed on page 2 would show a different number.
        assertEquals("2/4", pageNumber(again));
    }

    @Test
    public void aPostSurveyOpenedAgainStartsOnItsFirstPage() {
        Intent intent = new Intent(app, PostProgramSurveyActivity.class).putExtra("SOURCE", "MONITORING_EVALUATION");
        // Opens the post survey twice with the same intent; each time, next from page 1 must give
        // "2/4".
        for (int opened = 0; opened < 2; opened++) {
            PostProgramSurveyActivity survey = start(PostProgramSurveyActivity.class, intent);
            option(page(survey), "Very satisfied").performClick();
            option(page(survey), "No").performClick();
            next(survey);
            assertEquals("2/4", pageNumber(survey));
        }
    }

    @Test
    public void feedbackTypedOnEitherSurveyIsSentWithoutTheKeyboardsDone() throws Exception {
        Intent intent = new Intent().putExtra("SOURCE", "MONITORING_EVALUATION").putExtra("PROGRAM_ID", programme.getProgram_id())
                .putExtra("PROGRAM_TITLE", programme.getProgram_title());
        PreProgramSurveyActivity pre = start(PreProgramSurveyActivity.class, new Intent(intent).setClass(app, PreProgramSurveyActivity.class));
        option(page(pre), "Yes").performClick();
        option(page(pre), "Very confident").performClick();
        next(pre);
        typeAll(page(pre), "12");
        next(pre);
        // Only one material is picked here, unlike answerPreSurvey.
        option(page(pre), "Posters").performClick();
        next(pre);
        page(pre).findViewById(R.id.post_program_survey_fragment_feedback_yes_tv).performClick();
        // The feedback text is typed without the Done action. Pressing next must still keep it,
        // and the send must carry it as comments.
        typeAll(page(pre), "Bring more chairs");
        next(pre);
        send(pre);
        waitFor(() -> received("presurvey/submit").size() == 1);
        assertEquals("Bring more chairs", received("presurvey/submit").get(0).get("comments"));

        PostProgramSurveyActivity post = start(PostProgramSurveyActivity.class, new Intent(intent).setClass(app, PostProgramSurveyActivity.class));
        option(page(post), "Very satisfied").performClick();
        option(page(post), "No").performClick();
        next(post);
        typeAll(page(post), "9");
        next(post);
        option(page(post), "Videos").performClick();
        next(post);
        option(page(post), "Yes").performClick();
        page(post).findViewById(R.id.post_program_survey_fragment_feedback_yes_tv).performClick();
        ((EditText) page(post).findViewById(R.id.post_program_survey_fragment_feedback_etv)).setText("More posters please");
        next(post);
        send(post);
        waitFor(() -> received("postsurvey/submit").size() == 1);
        assertEquals("More posters please", received("postsurvey/submit").get(0).get("comments"));
    }

    /** Back on a consent, Yes in a survey's exit dialog: with no SOURCE the screen stays. */
    @Test
    public void withoutASourceLeavingAConsentOrASurveyKeepsItsScreen() {
        // Each of the four screens is opened with no extras at all.
        for (Class<? extends FragmentActivity> type : Arrays.asList(PreProgramConsentActivity.class, PostProgramConsentActivity.class,
                PreProgramSurveyActivity.class, PostProgramSurveyActivity.class)) {
            FragmentActivity screen = start(type, new Intent(app, type));
            screen.onBackPressed();
            // Surveys ask before leaving, so their dialog's positive button, button1, is clicked;
            // consents get no dialog.
            if (type.getSimpleName().endsWith("SurveyActivity")) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // No screen may start when SOURCE is missing.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void aProgrammeTappedInAListOpenedWithoutASourceOpensNothing() throws Exception {
        // DESTINATION alone is given, without SOURCE.
        ProgramContainerSurveyActivity list = start(ProgramContainerSurveyActivity.class,
                new Intent(app, ProgramContainerSurveyActivity.class).putExtra("DESTINATION", "PRE_SURVEY"));
        RecyclerView programmes = list.findViewById(R.id.activity_program_container_survey_rv);
        waitFor(() -> programmes.getAdapter() != null && programmes.getAdapter().getItemCount() == 1);
        layout(programmes);
        programmes.getChildAt(0).findViewById(R.id.program_container_survey_fragment_custom_program_title).performClick();
        // The tap on the programme must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
