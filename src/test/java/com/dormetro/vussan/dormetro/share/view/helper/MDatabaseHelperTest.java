package com.dormetro.vussan.dormetro.share.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database.UserDatabase;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MDatabaseHelperTest {

    @Test
    public void cachesProgrammesAndQueuesOfflineTasks() {
        Context context = RuntimeEnvironment.getApplication();
        UserDatabase database = UserDatabase.getInstance(context);
        // Without its identity row Room validates every table against UserDatabase_Impl on reopen.
        database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
        database.close();
        database.getOpenHelper().getWritableDatabase();

        MDatabaseHelper helper = MDatabaseHelper.builder(context);
        MResponse.ProgramContainerGetResponse response = new Gson().fromJson("{\"status\":\"success\",\"data\":["
                + "{\"program_id\":7,\"program_title\":\"Spring term\",\"program_date\":\"2024-03-01\",\"data\":["
                + "{\"id\":11,\"chapter_id\":1,\"chapter\":\"Week 1\",\"date\":\"2024-03-02\",\"time\":\"10:00:00 AM\",\"program_id\":7},"
                + "{\"id\":12,\"chapter_id\":2,\"chapter\":\"Week 2\",\"date\":\"2024-03-09\",\"time\":\"10:00:00 AM\",\"program_id\":7}]},"
                + "{\"program_id\":8,\"program_title\":\"Autumn term\",\"program_date\":\"2024-09-01\",\"data\":[]}]}",
                MResponse.ProgramContainerGetResponse.class);
        helper.getProgramContainerData().deleteAll();
        helper.getProgramContainerData().insertAll(response);

        List<ProgramContainerDataEntity> stored = helper.getProgramContainerData().getAll();
        assertEquals(2, stored.size());
        MData.ProgramContainerDataGetResponse spring = new Gson().fromJson(stored.get(0).getData(), MData.ProgramContainerDataGetResponse.class);
        assertEquals(7, stored.get(0).getPid());
        assertEquals("Spring term", spring.getProgram_title());
        assertEquals("Week 2", spring.getData().get(1).getChapter());
        assertEquals("2024-03-09", spring.getData().get(1).getDate());
        assertEquals("Autumn term", stored.get(1).getProgram_title());
        assertTrue(new Gson().fromJson(stored.get(1).getData(), MData.ProgramContainerDataGetResponse.class).getData().isEmpty());

        helper.getOfflineTaskHelper().deleteAll();
        saveSurveyOffline(helper, "{\"q1\":\"no\"}");
        saveSurveyOffline(helper, "{\"q1\":\"yes\"}");
        List<OfflineTaskEntity> tasks = helper.getOfflineTaskHelper().getAll();
        assertEquals(1, tasks.size());
        assertEquals("{\"q1\":\"yes\"}", tasks.get(0).getRequestBody());
        assertEquals(1, helper.getPreSurveyProgram().getAll().size());

        helper.getOfflineTaskHelper().deleteWithRid(tasks.get(0));
        assertTrue(helper.getOfflineTaskHelper().getAll().isEmpty());
        assertTrue(helper.getPreSurveyProgram().getAll().isEmpty());
    }

    // As PreProgramSurveyFragment saves a survey when there is no connection.
    private void saveSurveyOffline(MDatabaseHelper helper, String body) {
        PreProgramSurveyEntity survey = new PreProgramSurveyEntity();
        survey.setRequestBody(body);
        survey.setProgram_title("Spring term");
        survey.setPid(7);
        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setRequestBody(survey.getRequestBody());
        task.setRid(helper.getPreSurveyProgram().insert(survey));
        task.setProgram_id(survey.getPid());
        task.setTid(2);
        task.setStatus("Pending");
        helper.getOfflineTaskHelper().insert(task);
    }
}
