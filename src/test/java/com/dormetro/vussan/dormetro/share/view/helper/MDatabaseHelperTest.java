/*
 * Checks under Robolectric that saving a pre-programme survey twice for the same programme (pid 7)
 * leaves one queued offline task, holding the later body, and one stored survey. saveSurveyOffline
 * repeats the offline save: it inserts the survey, then inserts a task linked to the new survey
 * row.
 */
package com.dormetro.vussan.dormetro.share.view.helper;

import static org.junit.Assert.assertEquals;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MDatabaseHelperTest {

    /** A survey saved again for the same programme replaces its task rather than queueing a second. */
    @Test
    public void aSurveySavedTwiceQueuesOneTask() {
        MDatabaseHelper helper = MDatabaseHelper.builder(RuntimeEnvironment.getApplication());
        // Only the offline task table is emptied first, so tasks left over from earlier runs
        // cannot raise the count checked below.
        helper.getOfflineTaskHelper().deleteAll();
        saveSurveyOffline(helper, "{\"q1\":\"no\"}");
        saveSurveyOffline(helper, "{\"q1\":\"yes\"}");
        List<OfflineTaskEntity> tasks = helper.getOfflineTaskHelper().getAll();
        assertEquals(1, tasks.size());
        assertEquals("{\"q1\":\"yes\"}", tasks.get(0).getRequestBody());
        assertEquals(1, helper.getPreSurveyProgram().getAll().size());
    }

    // As PreProgramSurveyFragment saves a survey when there is no connection.
    private void saveSurveyOffline(MDatabaseHelper helper, String body) {
        PreProgramSurveyEntity survey = new PreProgramSurveyEntity();
        survey.setRequestBody(body);
        survey.setProgram_title("Spring term");
        survey.setPid(7);
        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setRequestBody(survey.getRequestBody());
        // The row id returned by the survey insert becomes the task's rid, so the survey must be
        // stored before the task is built and inserted.
        task.setRid(helper.getPreSurveyProgram().insert(survey));
        task.setProgram_id(survey.getPid());
        task.setTid(2);
        task.setStatus("Pending");
        helper.getOfflineTaskHelper().insert(task);
    }
}
