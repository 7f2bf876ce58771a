/*
 * Shows a date picker or a time picker in a custom dialog, chosen by the "whichPicker" argument:
 * "time" gives time, anything else gives date. On API 21 and below, the custom dialog is cancelled
 * as soon as it shows and a platform DatePickerDialog or TimePickerDialog opens instead. On newer
 * versions, an inline picker reports every change to the listener, and the confirm hint sends the
 * picker's current value with the final flag set. The static fields hold the last picked values
 * for all instances and outlive the dialog. The confirm path calls the listener directly, so one
 * must be set before the user confirms.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class BottomSheetDateTimeDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Can be set directly or through setDateTimePickerListener.
     */
    public IBottomSheetListener.DateTimePickerListener dateTimePickerListener;
    private TextView dateTimeClickHint;

    /**
     * -1 means not picked yet; these statics are shared by every instance for the life of the
     * process.
     */
    public static int dayOfMonth = -1;
    public static int monthOfYear = -1;
    public static int year = -1;
    public static int hour = -1;
    public static int minute = -1;
    /**
     * Seconds come from the clock at the moment of picking, not from the user, who never chooses
     * them.
     */
    public static int seconds = -1;

    /**
     * Only the exact value "time" selects the time picker; null or any other string gives the date
     * picker. The argument is kept in a Bundle, so it survives fragment recreation.
     */
    public static BottomSheetDateTimeDialogFragment newInstance(String whichPicker) {
        BottomSheetDateTimeDialogFragment fragment = new BottomSheetDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString("whichPicker", whichPicker);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns a plain Dialog built by setupInits instead of the default bottom sheet dialog.
        return setupInits();
    }

    private void androidAllApiDatePicker(Dialog dialog) {
        Calendar calendar = Calendar.getInstance();
        datePicker = dialog.findViewById(R.id.bottom_sheet_date_picker);
        // The minimum sits one second before now, so today stays selectable but earlier days do
        // not.
        datePicker.setMinDate(calendar.getTimeInMillis() - 1000);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Calendar.MONTH is zero-based, so January arrives at the listener as 0 and is passed on
        // unchanged. init sets the same date again and also attaches the change listener.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The static date is stored only when a listener exists, so changes made with no
                // listener are not remembered.
                if (dateTimePickerListener != null) {
                    BottomSheetDateTimeDialogFragment.year = year;
                    BottomSheetDateTimeDialogFragment.monthOfYear = monthOfYear;
                    BottomSheetDateTimeDialogFragment.dayOfMonth = dayOfMonth;
                    dateTimePickerListener.onDatePickerSelected(year, monthOfYear, dayOfMonth);
                }
            }
        });
    }

    /**
     * Platform fallback for older APIs. It has no minimum date and does not update the static date
     * fields, unlike the inline picker.
     */
    private void android21Calendar() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dateTimePickerListener != null) {
                    dateTimePickerListener.onDatePickerSelected(year, monthOfYear, dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.getDatePicker().setCalendarViewShown(true);
        datePickerDialog.show();
    }

    private void android21TimePicker() {
        // Opens at the last stored hour and minute; on first use, at the current time.
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (dateTimePickerListener != null) {
                    // The current wall-clock seconds fill the seconds value, as in every time path
                    // here.
                    int seconds = Calendar.getInstance().getTime().getSeconds();
                    BottomSheetDateTimeDialogFragment.hour = hour;
                    BottomSheetDateTimeDialogFragment.minute = minute;
                    BottomSheetDateTimeDialogFragment.seconds = seconds;
                    dateTimePickerListener.onTimePickerSelected(hour, minute, seconds, false);
                }
            }
        }, hour != -1 ? hour : calendar.get(Calendar.HOUR_OF_DAY), minute != -1 ? minute : calendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    @Override
    public int getTheme() {
        return R.style.MyDialogFragment;
    }

    /**
     * Every change is reported with final false, so the listener sees intermediate values while
     * the user scrolls.
     */
    private void androidAllApiTimePicker(Dialog dialog) {
        timePicker = dialog.findViewById(R.id.bottom_sheet_time_picker);
        // This affects display only: onTimeChanged and getCurrentHour still give 0–23, so 3 PM
        // arrives as 15.
        timePicker.setIs24HourView(false);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                if (dateTimePickerListener != null) {
                    int seconds = Calendar.getInstance().getTime().getSeconds();
                    BottomSheetDateTimeDialogFragment.hour = hour;
                    BottomSheetDateTimeDialogFragment.minute = minute;
                    BottomSheetDateTimeDialogFragment.seconds = seconds;
                    dateTimePickerListener.onTimePickerSelected(hour, minute, seconds, false);
                }
            }
        });
    }

    public void setDateTimePickerListener(IBottomSheetListener.DateTimePickerListener dateTimePickerListener) {
        this.dateTimePickerListener = dateTimePickerListener;
    }

    @Override
    public void onClick(View v) {
        // Confirming sends what the picker shows, moved or not: for the time picker with the final
        // flag set to true, marking an explicit confirmation.
        if (v.getId() == R.id.bottom_sheet_date_time_picker_clickHint) {
            // Uses the same "time" test as setupInits, so it reads the picker that was actually
            // inflated.
            if (getArguments() != null && "time".equals(getArguments().getString("whichPicker"))) {
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                int seconds = Calendar.getInstance().getTime().getSeconds();
                dateTimePickerListener.onTimePickerSelected(hour, minute, seconds, true);
            } else {
                // getMonth is zero-based, matching what the change listener reports.
                dateTimePickerListener.onDatePickerSelected(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            getDialog().dismiss();
        }
    }

    /**
     * Re-sends the last stored time with final false. It does nothing until hour, minute and
     * seconds have all been stored, and does nothing if there is no listener.
     */
    private void resolveAmPmBeforeDismiss() {
        int hour = BottomSheetDateTimeDialogFragment.hour;
        int minute = BottomSheetDateTimeDialogFragment.minute;
        int seconds = BottomSheetDateTimeDialogFragment.seconds;

        if (hour != -1 && minute != -1 && seconds != -1 && dateTimePickerListener != null) {
            dateTimePickerListener.onTimePickerSelected(hour, minute, seconds, false);
        }
    }

    private Dialog setupInits() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Dialog dialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        // The window animation reuses the dialog's theme style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialogChapter;
        // The null checks come first, so missing arguments or a missing key fall through to the
        // date picker.
        if (getArguments() != null && getArguments().getString("whichPicker") != null && getArguments().getString("whichPicker").equals("time")) {
            //inflate time picker
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_calender_time_picker, null, false);
            // LOLLIPOP is API 21, so API 21 and below take the platform-dialog path, and the
            // custom dialog never gets content.
            if (sdkVersion <= Build.VERSION_CODES.LOLLIPOP) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog1) {
                        // Cancels the empty custom dialog the moment it shows (dialogs are
                        // cancelable by default), then opens the platform time picker in its
                        // place.
                        dialog.onBackPressed();
                        android21TimePicker();
                    }
                });
            } else {
                dialog.setContentView(view);
                androidAllApiTimePicker(dialog);

                // Tapping the background closes the dialog without sending a value, but values
                // already sent by the change listener stand.
                RelativeLayout blackscreenLl = dialog.findViewById(R.id.blackscreen_ll_time);
                blackscreenLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDialog().dismiss();
                    }
                });
                // The confirm hint is routed to this fragment's onClick.
                dateTimeClickHint = dialog.findViewById(R.id.bottom_sheet_date_time_picker_clickHint);
                dateTimeClickHint.setOnClickListener(this);
            }
        } else {
            //inflate date picker
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_calender_date_picker, null, false);
                if (sdkVersion <= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog1) {
                            // Same pattern as the time branch: cancel the empty custom dialog,
                            // then open the platform date dialog.
                            dialog.onBackPressed();
                            android21Calendar();
                        }
                    });
                } else {
                    dialog.setContentView(view);
                    androidAllApiDatePicker(dialog);

                    // Background tap dismisses; the date-change listener may already have
                    // delivered a value.
                    RelativeLayout blackscreenLl = dialog.findViewById(R.id.blackscreen_ll_date);
                    blackscreenLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDialog().dismiss();
                        }
                    });
                    // Confirming sends the picker's current date through onClick.
                    dateTimeClickHint = dialog.findViewById(R.id.bottom_sheet_date_time_picker_clickHint);
                    dateTimeClickHint.setOnClickListener(this);
                }
        }
        return dialog;
    }
}
