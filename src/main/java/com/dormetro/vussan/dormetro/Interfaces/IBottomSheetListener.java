/*
 * Gathers callback contracts that hand a chosen model, list, string, date part or button press
 * back to whoever implements them. The holder declares no methods of its own, so a class
 * implements just the nested contracts it needs, and each nested type stays distinct even where
 * two signatures match.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.model.DesignationModel;
import com.dormetro.vussan.dormetro.share.model.HealthModel;
import com.dormetro.vussan.dormetro.share.model.MunicipalityModel;
import com.dormetro.vussan.dormetro.share.model.ProvinceModel;

import java.util.List;

public interface IBottomSheetListener {

    interface HealthSelectedListener {
        void onHealthSelected(HealthModel health);
    }

    interface DesignationSelectedListener {
        void onDesignationSelected(DesignationModel designation);
    }

    interface ProvinceSelectedListener {
        void onProvinceSelected(ProvinceModel province);
    }

    interface MunicipalitySelectedListener {
        void onMunicipalitySelected(MunicipalityModel municipality);
    }

    /**
     * Hands back a ready MRequest.ScheduleSaveRequest rather than a display model, so the receiver
     * gets data already shaped as a save request.
     */
    interface ScheduleSelectedListener {
        void onScheduleSelected(MRequest.ScheduleSaveRequest scheduleSaveRequest);
    }

    interface ChapterClickListener {
        void onChapterClicked(ContentsModel contentsModel);
    }

    /**
     * Undo and confirm are separate calls with no arguments, so any state about what is being
     * undone or confirmed has to be held by the implementer.
     */
    interface SnackbarListener {
        void onUndoPressed();

        void onConfirmPressed();

    }

    interface SessionScheduleClickListener {
        void onSessionScheduleClicked(MData.ProgramSessionContentsResponse response);
    }

    interface ProgramLeaderSelectedListener {
        void onProgramLeaderSelected(MData.ProgramLeaderResponse leaderResponse);
    }

    /**
     * The done callbacks pass nothing, so a date or time used on done has to be the parts kept
     * from the earlier selected calls.
     */
    interface DateTimePickerListener {
        void onDatePickerSelected(int year, int month, int dayOfMonth);

        /**
         * confirmed is true only when the sheet's confirm button sends the time. It is a boxed Boolean,
         * so it can be null and must be checked before unboxing.
         */
        void onTimePickerSelected(int hourOfDay, int minute, int second, Boolean confirmed);

        void onDatePickerDoneClicked();

        void onTimePickerDoneClicked();

    }

    /**
     * Dates arrive here as strings, unlike the int parts above, so their format is set by the
     * sender.
     */
    interface StartEndDateListener {

        void onStartDatePicked(String pickedDate);

        void onEndDatePicked(String pickedDate);

    }

    interface BottomSheetChapterDialogClosed {

        void onBottomSheetChapterDialogClosed();
    }

    interface RenderingBottomSheetDialog {

        void onCancelRendering();

    }

    interface PostProgramDismissListener {
        void onPostProgramDismiss();
    }

    /**
     * Same signature as DateTimePickerListener.onDatePickerSelected, so a class implementing both
     * gets one shared method body for both events.
     */
    interface IProgramMonitoringDatePicker {
        void onDatePickerSelected(int year, int month, int dayOfMonth);
    }

    interface IBottomSheetOfflineClickListener {
        void onOfflineClicked();
    }

    /**
     * The whole selection arrives in one call as a list, not one call per item.
     */
    interface BottomSheetChapterMultipleSelected {
        void onBottomSheetChapterMultipleSelected(List<ContentsModel> selectedListDialog);
    }

    interface AdolscentsChapterMultipleSelector {
        void onAdolscentsChapterMultipleSelected(List<String> selectedList);
    }

    interface ParentsAdolscentsSelector{
        void onParentsAdolscentsSelected(String selected);
    }
    interface ISignupVenueItemClickListener {
        void onSignupVenueItemClicked(MData.ProgramVenueResponse response);
    }
}
