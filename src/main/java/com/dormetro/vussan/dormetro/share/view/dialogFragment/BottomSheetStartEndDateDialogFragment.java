/*
 * Shows a time picker and reports each picked time as a formatted string, as a start or end time
 * depending on the whichPicker argument. Every time change writes hour, minute and second into
 * this class's static fields and into those of BottomSheetDateTimeDialogFragment, sets them on
 * calendar, and sends the time at once if a listener is set. Tapping the hint sends the stored
 * time again when all three fields are set and then dismisses; tapping the backdrop only
 * dismisses.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BottomSheetStartEndDateDialogFragment extends DialogFragment implements View.OnClickListener , IBottomSheetListener.StartEndDateListener {

    /**
     * Static and -1 until a time is picked, so the values are shared by every instance and kept
     * after the dialog closes.
     */
    public static int year = -1;
    public static int monthOfYear = -1;
    public static int dayOfMonth = -1;

    public static int hour = -1;
    public static int minute = -1;
    public static int seconds = -1;

    private TimePicker timePicker;
    private TextView dateTimeClickHint;

    /**
     * Starts at the moment of creation; only its hour, minute and second are changed here, so the
     * date part stays that of creation.
     */
    private Calendar calendar = Calendar.getInstance();
    public IBottomSheetListener.StartEndDateListener startEndTimePickerListener;

    public static BottomSheetStartEndDateDialogFragment newInstance(String whichPicker){
        BottomSheetStartEndDateDialogFragment fragment = new BottomSheetStartEndDateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("whichPicker",whichPicker);
        fragment.setArguments(bundle);
        return  fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return setupInits();
    }

    private void initTimePicker(Dialog dialog){
        timePicker = dialog.findViewById(R.id.bottom_sheet_time_picker);
        // The 12-hour display does not change the callback, which still gives the hour of day from
        // 0 to 23.
        timePicker.setIs24HourView(false);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int _hour, int _min) {
                BottomSheetDateTimeDialogFragment.hour = _hour;
                BottomSheetDateTimeDialogFragment.minute = _min;
                // The picker has no seconds, so they come from calendar; setting back the value
                // just read keeps the creation second on every change.
                BottomSheetDateTimeDialogFragment.seconds = calendar.get(Calendar.SECOND);
                hour = _hour;
                minute = _min;
                seconds = BottomSheetDateTimeDialogFragment.seconds;
                calendar.set(Calendar.HOUR_OF_DAY,_hour);
                calendar.set(Calendar.MINUTE,_min);
                calendar.set(Calendar.SECOND,seconds);
                if (startEndTimePickerListener != null){
                    sendStartEndDate();
                }
            }
        });
    }

    public void setStartTimePickerListener(IBottomSheetListener.StartEndDateListener startEndTimePickerListener) {
        this.startEndTimePickerListener = startEndTimePickerListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bottom_sheet_date_time_picker_clickHint:

                // The -1 checks mean the hint sends only once a time has been picked, here or in
                // an earlier instance, since the fields are static.
                if (startEndTimePickerListener != null && hour != -1 && minute != -1 && seconds != -1){
                    sendStartEndDate();
                }
                if (this.getDialog() != null)
                    this.getDialog().dismiss();
                break;
        }
    }

    private Dialog setupInits(){
        Dialog dialog = new Dialog(getContext(),R.style.SpinnerThemeDialog);

        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_spinner_time_picker,null,false));

        RelativeLayout relativeLayout = dialog.findViewById(R.id.blackscreen_ll_time);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        dateTimeClickHint = dialog.findViewById(R.id.bottom_sheet_date_time_picker_clickHint);
        dateTimeClickHint.setOnClickListener(this);
        initTimePicker(dialog);
        return dialog;
    }

    /**
     * The string is formatted from calendar, which onTimeChanged has already updated; for 14:05
     * with 30 seconds it reads 02:05:30 PM in an English locale. Any whichPicker other than
     * startTime goes to onEndDatePicked, and with no such argument nothing is sent. Callers must
     * check the listener for null first.
     */
    private void sendStartEndDate(){
        String dateString = new SimpleDateFormat("hh:mm:ss a").format(calendar.getTimeInMillis());
        if (getArguments() != null && getArguments().getString("whichPicker") != null){
            if (getArguments().getString("whichPicker").equals("startTime")){
                calendar.set(Calendar.HOUR_OF_DAY,hour);
                calendar.set(Calendar.MINUTE,minute);
                calendar.set(Calendar.SECOND,seconds);
                startEndTimePickerListener.onStartDatePicked(dateString);
            }else{
                calendar.set(Calendar.HOUR_OF_DAY,hour);
                calendar.set(Calendar.MINUTE,minute);
                calendar.set(Calendar.SECOND,seconds);
                startEndTimePickerListener.onEndDatePicked(dateString);
            }
        }
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialogStyle;
    }

    /**
     * The fragment implements the listener interface itself but takes no action when these are
     * called.
     */
    @Override
    public void onStartDatePicked(String date) {

    }

    @Override
    public void onEndDatePicked(String date) {

    }
}
