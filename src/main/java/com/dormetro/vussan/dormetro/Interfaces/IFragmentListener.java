/*
 * Declares callbacks that pass schedule save, update and delete requests, survey answers, about-us
 * data or refresh triggers to the implementing listener.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import com.dormetro.vussan.dormetro.about_dormetro.model.AboutUsModel;
import com.dormetro.vussan.dormetro.about_dormetro.model.PrePostSurveyModel;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;

import java.util.Calendar;
import java.util.List;

public interface IFragmentListener {

    /**
     * The Calendar date travels beside the request rather than inside it, so the implementer
     * receives both separately.
     */
    interface OnSaveScheduleCallListener {
        void saveSchedule(MRequest.ScheduleSaveRequest scheduleSaveRequest, Calendar date);
    }

    interface OnDeleteScheduleListener {
        void deleteSchedule(MRequest.ProgramSessionDeleteRequest programSessionDeleteRequest);
    }

    interface OnUpdateScheduleListener {
        void updateSchedule(MRequest.ScheduleUpdateRequest scheduleUpdateRequest);
    }

    interface OnPostProgramNextSectionListener {
        void onPostProgramNextSection(List<PrePostSurveyModel> surveyModels);
    }

    interface onContactUsFragmentListener {
        void callInside(AboutUsModel aboutUsModel);
    }

    /**
     * Both refresh callbacks carry no data; the implementer decides what to reload.
     */
    interface onRefreshToSwipeListener {
        void onRefreshToSwipeCalled();
    }

    interface onRefreshProgramListener {
        void onRefreshProgramCalled();
    }

}
