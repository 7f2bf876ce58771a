/*
 * Lets the user pick a date and passes it to a DateTimePickerListener as year, month from 1 to 12
 * and day. Above API 21 it shows a spinner-style DatePicker inside a BottomSheetDialog and reports
 * every change as it happens, also writing the day into
 * BottomSheetDateTimeDialogFragment.dayOfMonth; the backdrop and hint text only dismiss. On API 21
 * and older the sheet closes itself as soon as it shows and opens a platform DatePickerDialog,
 * which reports only when the user sets a date. The listener is set through
 * setProgramLeaderDateListener.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class MDatePickerDialogFragment  extends BottomSheetDialogFragment implements View.OnClickListener {

    public IBottomSheetListener.DateTimePickerListener iProgramMonitoringDatePicker;

    public MDatePickerDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
       return setupInits();
    }

    @Override
    public void onClick(View view) {

    }

    public void setProgramLeaderDateListener(IBottomSheetListener.DateTimePickerListener iProgramMonitoringDatePicker){
        this.iProgramMonitoringDatePicker = iProgramMonitoringDatePicker;
    }

    private void initSpinnerDatePickerFor21(Dialog dialog) {

        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = dialog.findViewById(R.id.program_monitoring_date_picker);
        // Blocks focus on the picker's inner fields so the spinners are scrolled rather than typed
        // into.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // init sets the same date as updateDate and also attaches the change listener.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                if (iProgramMonitoringDatePicker != null) {
                    // The shared day is written only while a listener is set.
                    BottomSheetDateTimeDialogFragment.dayOfMonth = dayOfMonth;
                    // DatePicker months are 0-based, so March arrives as 2 and is sent as 3.
                    iProgramMonitoringDatePicker.onDatePickerSelected(year, monthOfYear + 1, dayOfMonth);
                }
            }
        });
    }

    private void android21Calendar(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                if (iProgramMonitoringDatePicker != null) {
                    iProgramMonitoringDatePicker.onDatePickerSelected(year, monthOfYear+1, dayOfMonth);
                }
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.getDatePicker().setCalendarViewShown(true);
        pickerDialog.show();
    }


    private Dialog setupInits(){
        int sdkVersion = Build.VERSION.SDK_INT;
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(),R.style.SpinnerThemeDialogChapter);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialogChapter;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.program_monitoring_date_picker,null,false);
        // LOLLIPOP is API 21, so this branch covers 21 and every older version; it never sets the
        // picker layout on the sheet.
        if (sdkVersion <= Build.VERSION_CODES.LOLLIPOP) {
            // on older versions the bottom sheet is closed again and a plain date picker dialog is shown instead
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // onBackPressed cancels the sheet before the replacement dialog opens.
                    dialog.onBackPressed();
                    android21Calendar();
                }
            });
        }
        else {
            // Only this branch sets content, so the backdrop, hint and picker lookups below depend
            // on program_monitoring_date_picker.
            dialog.setContentView(view);
            RelativeLayout relativeLayout = dialog.findViewById(R.id.blackscreen_ll_date);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getDialog() != null)
                        getDialog().dismiss();
                }
            });

            TextView clickhint = dialog.findViewById(R.id.program_monitoring_date_picker_hint);
            clickhint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getDialog() != null)
                        getDialog().dismiss();
                }
            });
            initSpinnerDatePickerFor21(dialog);
        }
        return dialog;
    }

    /**
     * Returns the same style the dialog is built with in setupInits.
     */
    @Override
    public int getTheme() {
        return R.style.SpinnerThemeDialogChapter;
    }

}
