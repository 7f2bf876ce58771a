package com.dormetro.vussan.dormetro.offline;

import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.signIn;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.snackbarShows;
import static com.dormetro.vussan.dormetro.authentication.AuthenticationJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.navigation.NotificationJobsTest;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import stubs.server.StandInServer;

/** The offline tasks screen (issue 9): tasks saved without a connection are listed, uploaded, deleted and synced. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    private static final int POST_SURVEY_TAB = 0, PRE_SURVEY_TAB = 1, PREPARATION_TAB = 2;

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private MDatabaseHelper database;

    @Before
    public void start() throws Exception {
        NotificationJobsTest.freshProcess();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = StandInServer.start();
        System.setProperty("dormetro.server", server.url());
        signIn("maria.santos@healthyme.example", "leader-pass");
        waitFor(() -> !"null".equals(MSharePreference.getToken(app)));
        database = MDatabaseHelper.builder(app);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        NotificationJobsTest.freshProcess();
    }

    /** A survey's answers as PreProgramSurveyFragment and PostProgramSurveyFragment collect them. */
    private static Map<String, String> survey(String title, int programId, boolean fromHost) {
        Map<String, String> answers = new TreeMap<>(Map.of("q1", "yes", "q2", "3"));
        if (fromHost) {
            answers.putAll(Map.of("program_title", title, "program_id", String.valueOf(programId),
                    "notification_id", "-1", "participate", "yes", "photo", "yes", "mode", "normal"));
        }
        return answers;
    }

    // The rest of each onOfflineClicked: the task row points at its source row (rid).
    private void queue(int tid, long rid, int programId, String title, String body, String type) {
        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setRequestBody(body);
        task.setType(type);
        task.setRid(rid);
        task.setProgram_id(programId);
        task.setProgram_title(title);
        task.setTid(tid);
        task.setStatus("Pending");
        database.getOfflineTaskHelper().insert(task);
    }

    private void savePreSurvey(String title, int programId) {
        PreProgramSurveyEntity entity = new PreProgramSurveyEntity();
        entity.setRequestBody(new Gson().toJson(survey(title, programId, true)));
        entity.setProgram_title(title);
        entity.setPid(programId);
        queue(2, database.getPreSurveyProgram().insert(entity), programId, title, entity.getRequestBody(), entity.getType());
    }

    private void savePostSurvey(String title, int programId, boolean fromHost) {
        PostProgramSurveyEntity entity = new PostProgramSurveyEntity();
        entity.setRequestBody(new Gson().toJson(survey(title, programId, fromHost)));
        entity.setProgram_title(title);
        entity.setPid(programId);
        queue(3, database.getPostSurveyProgram().insert(entity), programId, title, entity.getRequestBody(), entity.getType());
    }

    private void savePreConsent(String title, int programId) {
        MRequest.PreConsentRequest consent = new MRequest().new PreConsentRequest();
        consent.setParticipate("no");
        consent.setPhoto("no");
        ConsentProgramPreEntity entity = new ConsentProgramPreEntity();
        entity.setPid(programId);
        entity.setProgram_title(title);
        entity.setRequestBody(new Gson().toJson(consent));
        queue(6, database.getConsentPreProgram().insert(entity), programId, title, entity.getRequestBody(), entity.getType());
    }

    /** As ProgramLeaderSaveTermEditFragment.saveOfflineDataToRoom: no tid (0) and no programme id. */
    private void saveProgramme(String title) {
        MRequest.ProgramSessionSaveLeaderSessionRequest programme = new MRequest().new ProgramSessionSaveLeaderSessionRequest();
        programme.setTitle(title);
        MData.ProgramSessionRequest session = new MData().new ProgramSessionRequest();
        session.setChapter_id(1);
        session.setChapter_name("Getting to know each other");
        session.setDate("2031-05-06");
        session.setTime("10:00:00 AM");
        programme.setSessions(Collections.singletonList(session));
        ProgramContainersEntity entity = new ProgramContainersEntity();
        entity.setProgram_title(title);
        entity.setRequestBody(new Gson().toJson(programme));
        queue(0, database.getProgramContainers().insert(entity), 0, title, entity.getRequestBody(), entity.getType());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a tab, once that tab is selected. */
    private static RecyclerView list(A_Offline screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.f_offline_tab_holder_vp);
        pager.setCurrentItem(tab);
        idle();
        return (RecyclerView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Row {@code row} of a list, as its adapter binds it. */
    private static View row(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    /** The rows of one tab as shown: "title / type". */
    private static List<String> rows(A_Offline screen, int tab) {
        RecyclerView list = list(screen, tab);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.offline_recycler_view_custom_program_title)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.offline_recycler_view_custom_type)).getText());
        }
        return rows;
    }

    private static void tapInRow(A_Offline screen, int tab, int row, int viewId) {
        row(list(screen, tab), row).findViewById(viewId).performClick();
        idle();
    }

    /** Waits for the Snackbar that asks {@code question} and taps its action ("YES, I'M SURE"). */
    private static void confirm(A_Offline screen, String question) throws InterruptedException {
        waitFor(() -> snackbarShows(screen, question));
        screen.findViewById(R.id.snackbar_action).performClick();
        idle();
    }

    private List<String> paths() {
        return server.submissions().stream().map(s -> s.get("path")).sorted().collect(Collectors.toList());
    }

    @Test
    public void theDrawerEntryListsEachSavedTaskUnderItsTab() throws Exception {
        savePostSurvey("Autumn term", 31, true);
        savePreSurvey("Spring term", 32);
        savePreConsent("Summer term", 33);
        saveProgramme("Winter term");

        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        ((NavigationView) navigation.findViewById(R.id.activity_navigation_nav_view)).getMenu().performIdentifierAction(R.id.nav_offline, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(A_Offline.class.getName(), opened.getComponent().getClassName());
        A_Offline screen = Robolectric.buildActivity(A_Offline.class, opened).setup().get();

        waitFor(() -> rows(screen, POST_SURVEY_TAB).equals(List.of("Autumn term / Post program survey")));
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).equals(List.of("Spring term / Pre program survey", "Summer term / Pre program consent")));
        waitFor(() -> rows(screen, PREPARATION_TAB).equals(List.of("Winter term / Program")));
        waitFor(() -> rows(screen, 3).isEmpty());
    }

    @Test
    public void anUploadedTaskLeavesTheListAndWithoutConnectionStays() throws Exception {
        saveProgramme("Winter term");
        savePreSurvey("Spring term", 32);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, PREPARATION_TAB).size() == 1);

        tapInRow(screen, PREPARATION_TAB, 0, R.id.offline_recycler_view_custom_upload);
        confirm(screen, "Are you sure want to upload?");
        waitFor(() -> rows(screen, PREPARATION_TAB).isEmpty());
        waitFor(() -> snackbarShows(screen, "Successfully uploaded your task"));
        assertTrue(database.getProgramContainers().getAll().isEmpty());
        AtomicReference<MResponse.ProgramContainerGetResponse> programmes = new AtomicReference<>();
        new ScheduleViewModel(app).getNewProgramContainers().observeForever(programmes::set);
        waitFor(() -> programmes.get() != null);
        assertEquals("Winter term", programmes.get().getData().get(0).getProgram_title());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapInRow(screen, PRE_SURVEY_TAB, 0, R.id.offline_recycler_view_custom_upload);
        confirm(screen, "Are you sure want to upload?");
        waitFor(() -> snackbarShows(screen, "No internet connection at the moment, please try again "));
        assertTrue(server.submissions().isEmpty());
        assertEquals(List.of("Spring term / Pre program survey"), rows(screen, PRE_SURVEY_TAB));
        assertEquals(1, database.getOfflineTaskHelper().getAll().size());
    }

    @Test
    public void aConfirmedDeleteRemovesTheTaskAndItsSurvey() throws Exception {
        savePostSurvey("Autumn term", 31, true);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, POST_SURVEY_TAB).size() == 1);

        tapInRow(screen, POST_SURVEY_TAB, 0, R.id.offline_recycler_view_custom_delete);
        confirm(screen, "Are you sure want to delete?");
        waitFor(() -> rows(screen, POST_SURVEY_TAB).isEmpty());
        assertTrue(database.getOfflineTaskHelper().isEmpty());
        assertTrue(database.getPostSurveyProgram().getAll().isEmpty());
        assertTrue(server.submissions().isEmpty());
    }

    @Test
    public void syncSendsEveryTaskAndEmptiesTheList() throws Exception {
        savePreSurvey("Spring term", 32);
        savePreConsent("Summer term", 33);
        // saved while its fragment had no host: the answers only, no notification id
        savePostSurvey("Autumn term", 31, false);
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).size() == 2);

        screen.findViewById(R.id.a_offline_toolbar_sync_tv).performClick();
        waitFor(() -> database.getOfflineTaskHelper().isEmpty());
        assertEquals(List.of("/api/auth/user/consent_store", "/api/auth/user/postsurvey/submit", "/api/auth/user/presurvey/submit"), paths());
        waitFor(() -> snackbarShows(screen, "Successfully uploaded your task"));
        waitFor(() -> rows(screen, PRE_SURVEY_TAB).isEmpty());
        waitFor(() -> rows(screen, POST_SURVEY_TAB).isEmpty());
        assertTrue(database.getPostSurveyProgram().getAll().isEmpty());
    }

    @Test
    public void backAsksBeforeLeaving() {
        A_Offline screen = Robolectric.buildActivity(A_Offline.class).setup().get();
        screen.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
