/*
 * Collects a chapter, a date and a time for a new program session in a full-screen dialog, then
 * submits them and refreshes the host screen. Taps on the chapter, date and time rows open bottom
 * sheets whose callbacks write into one shared Calendar, the addRequest fields and the two
 * selection flags. Choosing a chapter takes two sheets: a parents-or-adolescents picker, then a
 * single-chapter list fed from the schedule view model. Done validates, shows a progress dialog
 * and sends the request once that dialog is shown; after a success the host activity refreshes its
 * sessions, and its refresh callback starts an offline-notification sync that closes both dialogs.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramSessionActivity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetAdolscentsParentsDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetDateTimeDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetSingleChapterDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the bottom-sheet listener interfaces so that each sheet opened in onClick or
 * onParentsAdolscentsSelected calls straight back into this dialog with the user's choice.
 */
public class ProgramSessionAddFragment extends DialogFragment implements View.OnClickListener, IBottomSheetListener.DateTimePickerListener, IBottomSheetListener.ParentsAdolscentsSelector, IBottomSheetListener.ChapterClickListener {

    private ScheduleViewModel scheduleViewModel;
    private TextView chaptertv;
    private TextView chaptertv_hint;
    private TextView date;
    private TextView date_hint;
    private TextView time;
    private TextView time_hint;
    private TextView done;
    private Dialog dialog;

    /**
     * The sheet references are held so that a repeated tap can dismiss the sheet already open
     * before it creates and shows a new one.
     */
    private BottomSheetAdolscentsParentsDialogFragment parentsDialogFragment;
    private BottomSheetDateTimeDialogFragment dateDialog;
    private BottomSheetDateTimeDialogFragment timeDialog;
    private MProgressDialogFragment dialogFragment;

    MRequest.ScheduleUpdateRequest scheduleUpdateRequest = new MRequest().new ScheduleUpdateRequest();

    /**
     * getChapterContents fills these two lists from the observed contents and hands one of them to
     * the chapter sheet, so the sheet and this dialog share the same list objects.
     */
    private List<ContentsModel> adolscentsContents;
    private List<ContentsModel> parentsContents;


    /**
     * validateAddSchedule requires both flags to be true; a picker callback that reports -1 for
     * any component sets its flag back to false.
     */
    private boolean dateSelected = false;
    private boolean timeSelected = false;
    /**
     * Shared by both picker callbacks: the date callback sets year, month and day, and the time
     * callback sets hour, minute and second, so the Calendar ends up holding both selections.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * validateAddSchedule treats a chapter id or program id of -1 as unset; the date and time
     * strings are written by the picker callbacks.
     */
    private MRequest.ProgramSessionAddRequest addRequest = new MRequest().new ProgramSessionAddRequest();
    private OfflineViewModel offlineViewModel;
    private ImageView toolbar_iv;
    private TextView toolbar_tv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are obtained with the host activity as scope, so this dialog gets the
        // same instances as anything else that asks that activity for them.
        scheduleViewModel = ViewModelProviders.of(getActivity()).get(ScheduleViewModel.class);
        offlineViewModel = ViewModelProviders.of(getActivity()).get(OfflineViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.program_session_edit_fragment, container, false);
        chaptertv = v.findViewById(R.id.program_session_edit_fragment_chapter);
        chaptertv_hint = v.findViewById(R.id.program_session_edit_fragment_chapter_hint);
        date = v.findViewById(R.id.program_session_edit_fragment_date);
        date_hint = v.findViewById(R.id.program_session_edit_fragment_date_hint);
        time = v.findViewById(R.id.program_session_edit_fragment_time);
        time_hint = v.findViewById(R.id.program_session_edit_fragment_time_hint);
        done = v.findViewById(R.id.program_session_edit_fragment_done);
        toolbar_iv = v.findViewById(R.id.toolbar_back_iv);
        toolbar_tv = v.findViewById(R.id.toolbar_back_tv);


        // Every clickable view reports to the single onClick below, which branches on the view id.
        toolbar_tv.setOnClickListener(this);
        toolbar_iv.setOnClickListener(this);

        chaptertv.setOnClickListener(this);
        chaptertv_hint.setOnClickListener(this);
        date.setOnClickListener(this);
        date_hint.setOnClickListener(this);
        time.setOnClickListener(this);
        time_hint.setOnClickListener(this);
        done.setOnClickListener(this);
        return v;
    }

    @Override
    public void onTimePickerSelected(int hrs, int min, int second, Boolean done) {
        // Any -1 component means nothing was picked: the flag is cleared, while the text already
        // shown and the time already in addRequest stay as they were.
        if (hrs == -1 || min == -1 || second == -1) {
            timeSelected = false;
            return;
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, hrs);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, second);
            // The pattern gives 12-hour time with an AM/PM marker taken from the default locale;
            // for example hrs 14, min 5, second 0 formats as "02:05:00 PM" in an English locale.
            // The same string is shown and stored in the request.
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
            time_hint.setText(timeFormat.format(calendar.getTime()));
            addRequest.setTime(timeFormat.format(calendar.getTime()));
            timeSelected = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDatePickerSelected(int year, int month, int day) {
        if (year == -1 || month == -1 || day == -1) {
            dateSelected = false;
            return;
        } else {

            // Calendar.MONTH is zero-based, so a month value of 0 is January; for example (year,
            // 0, 15) formats with the pattern below as that year followed by "-01-15".
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date_hint.setText(dateFormat.format(calendar.getTime()));
            addRequest.setDate(dateFormat.format(calendar.getTime()));
            dateSelected = true;
        }


    }

    @Override
    public void onDatePickerDoneClicked() {

    }

    @Override
    public void onTimePickerDoneClicked() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.program_session_edit_fragment_chapter:
                if (parentsDialogFragment != null) {
                    parentsDialogFragment.dismiss();
                }
                parentsDialogFragment = new BottomSheetAdolscentsParentsDialogFragment();
                parentsDialogFragment.setAdolscentsParentsListener(this);
                parentsDialogFragment.show(getFragmentManager(), "BottomSheetAdolscentsParentsDialogFragment");
                break;
            case R.id.program_session_edit_fragment_chapter_hint:
                // Each hint view forwards its tap to its main row with performClick, so both views
                // of a row run the same branch.
                chaptertv.performClick();
                break;
            case R.id.program_session_edit_fragment_date:
                if (dateDialog != null) {
                    dateDialog.dismiss();
                }
                // Date and time sheets are built from the same class and differ only in the string
                // given to newInstance; both are shown under the same tag.
                dateDialog = BottomSheetDateTimeDialogFragment.newInstance("date");
                dateDialog.setDateTimePickerListener(this);
                dateDialog.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                break;
            case R.id.program_session_edit_fragment_date_hint:
                date.performClick();
                break;
            case R.id.program_session_edit_fragment_time:
                if (timeDialog != null) {
                    timeDialog.dismiss();
                }
                timeDialog = BottomSheetDateTimeDialogFragment.newInstance("time");
                timeDialog.setDateTimePickerListener(this);
                timeDialog.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                break;
            case R.id.program_session_edit_fragment_time_hint:
                time.performClick();
                break;
            case R.id.program_session_edit_fragment_done:
                // Validation runs here so that no progress dialog appears for incomplete input;
                // addAndSendNewSession validates again before sending.
                if (validateAddSchedule()) {
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    dialogFragment = new MProgressDialogFragment();
                    // The request is started from onShow, so it goes out only after the progress
                    // dialog is on screen; dialogFragment then stays open until a response branch
                    // or the sync step dismisses it.
                    dialogFragment.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            addAndSendNewSession();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    dialogFragment.show(getFragmentManager(), "MProgressDialogFragment");
                }
                break;
            case R.id.toolbar_back_iv:
                dismiss();
                break;
            case R.id.toolbar_back_tv:
                dismiss();
                break;

        }
    }

    /**
     * Checks run in the order chapter, date, time, program, and only the first failing check shows
     * its message. The chapter id and program id are written together in onChapterClicked.
     */
    private boolean validateAddSchedule() {
        if (addRequest.getChapter_id() == -1) {
            showSnackBarMessage("Please select chapters from the drop downs ");
            return false;
        }
        if (!dateSelected) {
            showSnackBarMessage("Please select proper date ");
            return false;
        }
        if (!timeSelected) {
            showSnackBarMessage("Please select proper time ");
            return false;
        }
        if (addRequest.getProgram_id() == -1) {
            showSnackBarMessage("Please try again by going back");
            return false;
        }


        return true;
    }

    private void showSnackBarMessage(String msg) {
        // When no dialog is attached there is nowhere to anchor the message, so it is dropped
        // without notice.
        if (getDialog() == null)
            return;
        // The Snackbar is anchored to the dialog's own content view so that it appears on top of
        // the full-screen dialog and not in the activity behind it.
        final Snackbar snackbar = Snackbar.make(getDialog().findViewById(android.R.id.content), msg,
                Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.show();
    }

    /**
     * Works like showSnackBarMessage but with a different action colour; it is used only for the
     * "exist" response.
     */
    private void showSessionExist(String msg) {
        if (getDialog() == null)
            return;
        final Snackbar snackbar = Snackbar.make(getDialog().findViewById(android.R.id.content), msg,
                Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.show();
    }

    @Override
    public void onParentsAdolscentsSelected(String user) {

        // The list handed to the sheet may still be empty at this point; it is filled in place
        // when the contents observer in getChapterContents fires.
        BottomSheetSingleChapterDialogFragment sheetSingleChapterDialogFragment = BottomSheetSingleChapterDialogFragment.newInstance(getChapterContents(user));
        sheetSingleChapterDialogFragment.setOnChapterClickListener(this);
        sheetSingleChapterDialogFragment.show(getFragmentManager(), "BottomSheetSingleChapterDialogFragment");
    }

    @Override
    public int getTheme() {
        // Returns a full-screen style for the dialog, which the layout's own toolbar back views
        // rely on for closing.
        return R.style.FullScreenDialogStyle;
    }

    // The returned list is filled when the observed contents arrive.
    private List<ContentsModel> getChapterContents(String user) {
        // Both lists are created together on first use, so either both exist or neither does.
        if (adolscentsContents == null || parentsContents == null) {
            adolscentsContents = new ArrayList<>();
            parentsContents = new ArrayList<>();
        }
        // Both lists are cleared on every call so that contents from an earlier selection are not
        // shown again for the new one.
        adolscentsContents.clear();
        parentsContents.clear();
        // The observer is tied to this fragment's lifecycle; LiveData hands a new observer the
        // latest value it holds once the fragment is at least started, so cached contents fill the
        // lists without a new fetch.
        scheduleViewModel.getLiveContents().observe(this, new Observer<MResponse.ContentsResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ContentsResponse contentsResponse) {
                if (contentsResponse != null && contentsResponse.getStatus() != null && contentsResponse.getData() != null)
                    switch (contentsResponse.getStatus()) {
                        case "success":
                            for (ContentsModel model : contentsResponse.getData()) {
                                if (model != null) {
                                    // The type is compared with "parents" ignoring case; a null
                                    // type or any other value sends the model to the adolescents
                                    // list.
                                    if (model.getType() != null && model.getType().toLowerCase().equals("parents"))
                                        parentsContents.add(model);
                                    else
                                        adolscentsContents.add(model);


                                }
                            }
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            showSnackBarMessage("Please try again");
                            break;
                        case "NO_INTERNET":
                            showSnackBarMessage("You are not connected to the internet");
                            break;

                    }

            }
        });
        // Here user must match "parents" exactly, with case, to get the parents list; any other
        // value returns the adolescents list.
        if (user.equals("parents"))
            return parentsContents;
        else return adolscentsContents;

    }

    @Override
    public void onChapterClicked(ContentsModel model) {
        // The topic is shown even when no program data is available, in which case both ids stay
        // as they were and validation still blocks the submit.
        chaptertv_hint.setText(model.getTopic());
        if (getActivity() != null) {
            // The program id comes from the host activity, so this dialog must be hosted by
            // ProgramSessionActivity for the cast to succeed.
            MData.ProgramContainerDataGetResponse programData = ((ProgramSessionActivity) getActivity()).getWhichProgramContainer();
            if (programData != null) {
                addRequest.setChapter_id(model.getId());
                addRequest.setProgram_id(programData.getProgram_id());
            }

        }
    }

    private void addAndSendNewSession() {
        if (validateAddSchedule()) {
            // A fresh LiveData from addProgramSessions is observed for each send, tied to this
            // fragment's lifecycle.
            scheduleViewModel.addProgramSessions(addRequest).observe(this, new Observer<MResponse.ProgramSessionsAddResponse>() {
                @Override
                public void onChanged(MResponse.ProgramSessionsAddResponse programSessionsAddResponse) {
                    if (programSessionsAddResponse != null && programSessionsAddResponse.getStatus() != null) {
                        switch (programSessionsAddResponse.getStatus()) {
                            case "success":
                                // A success with null data returns early, closing the progress
                                // dialog without refreshing the list.
                                if (programSessionsAddResponse.getData() == null) {
                                    dialogFragment.dismiss();
                                    return;
                                }
                                // On success the progress dialog is left open; it is closed at the
                                // end of the sync in getRemoteOfflineNotifications, which
                                // refreshPrograms triggers.
                                Toast.makeText(getContext(), "Successfully addedd program session", Toast.LENGTH_LONG).show();
                                refreshPrograms();

                                break;
                            case "UNKNOWN_SERVER_RESPONSE":
                                showSnackBarMessage("Please try again couldn't complete your task");
                                dialogFragment.dismiss();
                                break;
                            // The progress dialog is dismissed first and the message then anchored
                            // to this dialog, which stays open so the user can choose another date
                            // or time.
                            case "exist":
                                dialogFragment.dismiss();
                                showSessionExist("Session already exists for this program");
                                break;
                            case "NO_INTERNET":
                                showSnackBarMessage("No internet connection, please check your internet");
                                dialogFragment.dismiss();
                                break;

                        }
                    }
                }
            });
        }

    }

    /**
     * The refresh listener is set before refreshProgramSessions is called, so the activity's
     * refresh callback reaches this fragment and starts the notification sync.
     */
    private void refreshPrograms() {
        if (getActivity() != null) {
            ((ProgramSessionActivity) getActivity()).setonRefreshProgramListener(new IFragmentListener.onRefreshProgramListener() {
                @Override
                public void onRefreshProgramCalled() {
                    getRemoteOfflineNotifications();
                }
            });
            ((ProgramSessionActivity) getActivity()).refreshProgramSessions();
        }
    }

    private void getRemoteOfflineNotifications() {
        offlineViewModel.getRemoteOfflineNotifications().observe(this, new Observer<MResponse.RemoteOfflineNotificationResponse>() {
            @Override
            public void onChanged(MResponse.RemoteOfflineNotificationResponse remoteOfflineNotificationResponse) {
                if (remoteOfflineNotificationResponse != null && remoteOfflineNotificationResponse.getStatus() != null) {
                    switch (remoteOfflineNotificationResponse.getStatus()) {
                        case "success":
                            if (remoteOfflineNotificationResponse.getData() != null) {
                                // Remote notification data is converted to local entities and
                                // passed to the alarm manager, which builds the offline
                                // notifications from them.
                                MAlarmManager.getInstance(getContext()).buildOfflineNotifications(
                                        new MEntityConverter(getContext()).toLocalOfflineNotificationEntity(
                                                remoteOfflineNotificationResponse.getData()));
                            }
                            // The success message is shown even when the response carries no data
                            // and no notifications were built.
                            showSuccess("Successfully synced data");
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            showWarning("Please try again couldn't complete your task");
                            break;
                        case "NO_INTERNET":
                            showWarning("No internet connection, please check your internet");
                            break;

                    }
                }
                // This runs for every delivered value, including a null response or an unmatched
                // status, so both the progress dialog and this dialog close whenever the sync
                // answers.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    if (getDialog() != null)
                        getDialog().dismiss();
                }

            }
        });
    }

    /**
     * The message is anchored to the activity's content view because this dialog is closed right
     * after the sync, and a Snackbar on it would vanish with it.
     */
    private void showWarning(String msg) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg,
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Same as showWarning apart from the action colour, and likewise anchored to the activity so
     * it outlives the dialog.
     */
    private void showSuccess(String msg) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg,
                Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }


    private void showProgressAndExecute() {

    }

}
