/*
 * Edits one program session in a full-screen dialog and sends the change to the server. The
 * session passed to newInstance seeds an update request, and the chapter, date and time pickers
 * each overwrite one of its fields and the matching hint text through their listener callbacks.
 * Pressing done shows a progress dialog, and the onShow callback starts a chain of observed
 * view-model calls: the update, then a reload of program containers into the cache, then a fetch
 * of offline notifications that go to the alarm manager before this dialog closes. Each failure
 * status along the chain shows a snackbar and closes the progress dialog.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetAdolscentsParentsDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetDateTimeDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetSingleChapterDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogs.SnackBarMessage;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the listener for every bottom sheet and for the progress dialog it opens, so their
 * results arrive here as the callbacks below.
 */
public class ProgramSessionEditFragment extends DialogFragment implements View.OnClickListener,
        IBottomSheetListener.DateTimePickerListener,
        IBottomSheetListener.ParentsAdolscentsSelector,
        IBottomSheetListener.ChapterClickListener,
        IDialogFragmentListener.IMProgressDialogFragment {

    /**
     * Both view models come from the activity's provider, so they are shared with other fragments
     * of the same activity.
     */
    private ScheduleViewModel scheduleViewModel;
    private OfflineViewModel offlineViewModel;

    /**
     * Kept so that a second tap can dismiss the sheet that is already open before a new one is
     * shown.
     */
    private BottomSheetDateTimeDialogFragment dateDialog;
    private BottomSheetDateTimeDialogFragment timeDialog;
    private BottomSheetAdolscentsParentsDialogFragment parentsDialogFragment;

    /**
     * Created on the main looper in onCreateView; runDialogSpinner and cancelNow use it, so
     * neither may run before the view exists.
     */
    private Handler spinnerDialogHandler;
    /**
     * Spinner dialog, created lazily and then reused by runDialogSpinner.
     */
    private Dialog dialog;

    /**
     * Filled from the contents LiveData by getChapterContents; the same list objects are reused
     * across calls.
     */
    private List<ContentsModel> adolscentsContents;
    private List<ContentsModel> parentsContents;


    MRequest.ScheduleUpdateRequest scheduleUpdateRequest = new MRequest().new ScheduleUpdateRequest();
    private TextView chaptertv, chaptertv_hint;
    private TextView date, date_hint;
    private TextView time, time_hint;
    private TextView done;
    private ImageView toolbar_iv;
    private TextView toolbar_tv;

    /**
     * Record whether the last date or time pick was a real selection rather than the -1
     * placeholder.
     */
    private boolean dateSelected = false;
    private boolean timeSelected = false;
    /**
     * Shared by both pickers, so a time pick keeps the date fields set earlier and the reverse.
     * Each callback formats only its own part. It starts at the current instant.
     */
    private Calendar calendar = Calendar.getInstance();


    /**
     * The session is stored as a Serializable argument so it survives fragment re-creation;
     * onCreateView reads it back.
     */
    public static ProgramSessionEditFragment newInstance(MData.ProgramSessionDataGetResponse data) {
        ProgramSessionEditFragment fragment = new ProgramSessionEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null when no session argument was given. validateEditSchedule then blocks sending, and the
     * pickers change only the hint text.
     */
    private MRequest.ProgramSessionUpdateRequest updateRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleViewModel = ViewModelProviders.of(getActivity()).get(ScheduleViewModel.class);
        offlineViewModel = ViewModelProviders.of(getActivity()).get(OfflineViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's context rather than the supplied inflater. attachToRoot is
        // false because the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.program_session_edit_fragment, container, false);

        chaptertv = view.findViewById(R.id.program_session_edit_fragment_chapter);
        chaptertv_hint = view.findViewById(R.id.program_session_edit_fragment_chapter_hint);

        date = view.findViewById(R.id.program_session_edit_fragment_date);
        date_hint = view.findViewById(R.id.program_session_edit_fragment_date_hint);

        time = view.findViewById(R.id.program_session_edit_fragment_time);
        time_hint = view.findViewById(R.id.program_session_edit_fragment_time_hint);

        done = view.findViewById(R.id.program_session_edit_fragment_done);
        toolbar_iv = view.findViewById(R.id.toolbar_back_iv);
        toolbar_tv = view.findViewById(R.id.toolbar_back_tv);

        // Label and value views both take clicks. The hint cases in onClick forward to the label,
        // so both open the same sheet.
        toolbar_tv.setOnClickListener(this);
        toolbar_iv.setOnClickListener(this);

        chaptertv.setOnClickListener(this);
        chaptertv_hint.setOnClickListener(this);

        date.setOnClickListener(this);
        date_hint.setOnClickListener(this);
        time.setOnClickListener(this);
        time_hint.setOnClickListener(this);
        done.setOnClickListener(this);

        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                MData.ProgramSessionDataGetResponse data = (MData.ProgramSessionDataGetResponse) getArguments().getSerializable("data");
                if (data != null) {
                    // Every field of the received session is copied, so the server gets the
                    // unchanged values along with any edits.
                    updateRequest = new MRequest().new ProgramSessionUpdateRequest();
                    updateRequest.setStatus(data.getStatus());
                    updateRequest.setChapter_id(data.getChapter_id());
                    updateRequest.setTime(data.getTime());
                    updateRequest.setDate(data.getDate());
                    updateRequest.setProgram_id(data.getProgram_id());
                    updateRequest.setId(data.getId());

                    // The hints show the current values until a picker replaces them.
                    chaptertv_hint.setText(data.getChapter());
                    date_hint.setText(data.getDate());
                    time_hint.setText(data.getTime());
                }
            }
        }

        spinnerDialogHandler = new Handler(Looper.getMainLooper());
        return view;
    }

    @Override
    public void onTimePickerSelected(int hr, int minute, int second, Boolean confirmed) {
        // A -1 in any part marks no selection. The request keeps its old time, and a snackbar asks
        // again.
        if (hr != -1 && minute != -1 && second != -1) {
            calendar.set(Calendar.HOUR_OF_DAY, hr);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            // Twelve-hour format with a marker: hour 14, minute 5, second 0 gives 02:05:00 PM in
            // an English locale, and this string, not a 24-hour one, is what the request sends.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");
            time_hint.setText(format.format(calendar.getTime()));

            if (updateRequest != null)
                updateRequest.setTime(format.format(calendar.getTime()));

            timeSelected = true;
        } else {
            timeSelected = false;
            showSnackBarMessage("Please select time from the option");
        }
    }

    @Override
    public void onTimePickerDoneClicked() {
        Log.d("mytag", "on time picker done clicked");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDatePickerSelected(int year, int month, int day) {
        // The month goes straight into Calendar.MONTH, which counts from zero, so the picker must
        // supply a zero-based month; month 0 is formatted as 01.
        if (year != -1 && month != -1 && day != -1) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            date_hint.setText(format.format(calendar.getTime()));

            if (updateRequest != null)
                updateRequest.setDate(format.format(calendar.getTime()));

            dateSelected = true;
        } else {
            dateSelected = false;
            showSnackBarMessage("Please Select date from the option");
        }
    }



    @Override
    public void onDatePickerDoneClicked() {
    }

    /**
     * The default dialog is built with getTheme(), which is how the full-screen style below is
     * applied.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
            case R.id.toolbar_back_tv:
                this.dismiss();
                break;
            case R.id.program_session_edit_fragment_chapter:
                // Any open selector is dismissed first, so repeated taps never stack two sheets.
                if (parentsDialogFragment != null)
                    parentsDialogFragment.dismiss();
                parentsDialogFragment = new BottomSheetAdolscentsParentsDialogFragment();
                parentsDialogFragment.setAdolscentsParentsListener(this);
                parentsDialogFragment.show(getFragmentManager(), "BottomSheetAdolscentsParentsDialogFragment");
                break;
            case R.id.program_session_edit_fragment_chapter_hint:
                chaptertv.performClick();
                break;
            case R.id.program_session_edit_fragment_date:
                if (dateDialog != null)
                    dateDialog.dismiss();
                dateDialog = BottomSheetDateTimeDialogFragment.newInstance("date");
                dateDialog.setDateTimePickerListener(this);
                // The date and time sheets share one tag, so each is tracked by its own field
                // rather than looked up by tag.
                dateDialog.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                break;
            case R.id.program_session_edit_fragment_date_hint:
                date.performClick();
                break;
            case R.id.program_session_edit_fragment_time:
                if (timeDialog != null)
                    timeDialog.dismiss();
                timeDialog = BottomSheetDateTimeDialogFragment.newInstance("time");
                timeDialog.setDateTimePickerListener(this);
                timeDialog.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");

                break;
            case R.id.program_session_edit_fragment_time_hint:
                time.performClick();
                break;

            // Nothing is sent here; sendUpdates runs from onShow, the callback this fragment
            // receives as the progress dialog's listener.
            case R.id.program_session_edit_fragment_done:
                showProgressAndExecute();
                break;

        }
    }

    /**
     * Progress dialog for the current save. It is non-null throughout the save chain because only
     * showProgressAndExecute starts that chain.
     */
    private MProgressDialogFragment dialogFragment;

    /**
     * Last step of the save chain: it runs only after refreshSchedules has cached the new
     * containers.
     */
    private void getRemoteOfflineNotifications() {
        offlineViewModel.getRemoteOfflineNotifications().observe(this, new Observer<MResponse.RemoteOfflineNotificationResponse>() {
            @Override
            public void onChanged(MResponse.RemoteOfflineNotificationResponse response) {
                if (response != null && response.getStatus() != null) {
                    // Statuses other than these three are ignored, which leaves the progress
                    // dialog up.
                    switch (response.getStatus()) {
                        case "success":
                            // A success with null data skips the toast and alarms and leaves the
                            // edit dialog open; only the progress dialog is closed.
                            if (response.getData() != null) {
                                Toast.makeText(getContext(), "Successfully synced data", Toast.LENGTH_LONG).show();
                                // Converted notification data goes to the alarm manager singleton
                                // before getDialog() closes this full-screen dialog.
                                MAlarmManager.getInstance(getContext()).buildOfflineNotifications(new MEntityConverter(getContext()).toLocalOfflineNotificationEntity(response.getData()));
                                getDialog().dismiss();
                            }

                            if (dialogFragment != null)
                                dialogFragment.dismiss();
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            showSnackBarMessage("Please try again couldn't complete your task");
                            if (dialogFragment != null)
                                dialogFragment.dismiss();
                            break;
                        case "NO_INTERNET":
                            showSnackBarMessage("No internet connection, please check your internet");
                            if (dialogFragment != null)
                                dialogFragment.dismiss();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Second step of the save chain, run only after a successful update that carries data.
     */
    private void refreshSchedules() {
        // have to refresh the all notifications
        scheduleViewModel.getNewProgramContainers().observe(this, new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse getResponse) {
                if (getResponse != null && getResponse.getStatus() != null) {
                    // A "success" with a null data field is ignored; the error statuses carry no
                    // data and are always handled.
                    if (getResponse.getData() != null || !getResponse.getStatus().equals("success")) {

                        switch (getResponse.getStatus()) {
                            case "success":
                                // Pushing the new containers into the cached LiveData lets its
                                // observers see the updated schedule before the notifications are
                                // fetched.
                                scheduleViewModel.getCacheProgramContainers().setValue(getResponse);
                                getRemoteOfflineNotifications();
                                break;
                            case "NO_INTERNET":
                                showSnackBarMessage("No internet connection, please check your internet");
                                // dialogFragment is non-null here because this chain starts only
                                // from showProgressAndExecute.
                                dialogFragment.dismiss();
                                break;
                            case "UNKNOWN_SERVER_RESPONSE":
                                showSnackBarMessage("Please try again couldn't complete your task");
                                dialogFragment.dismiss();
                                break;

                        }
                    }
                }
            }
        });

    }

    /**
     * Anchored to the activity's content view rather than the dialog's, unlike
     * showSnackBarMessage; stays until GOT IT is tapped.
     */
    private void showWarningInfo(String msg) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(this.getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }


    /**
     * Same as showWarningInfo except for the action colour.
     */
    private void showWarning(String msg) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(this.getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Only checks that a session was loaded. The picked values are sent as they are, with no
     * further checks.
     */
    private boolean validateEditSchedule() {
        if (updateRequest == null) {
            showSnackBarMessage("Please enter valid fields ");
            return false;
        }
        return true;
    }

    /**
     * Anchored to the dialog's own content, so the message appears over the full-screen dialog. It
     * returns silently when no dialog exists, for example before one is created, and it stays
     * until GOT IT is tapped.
     */
    private void showSnackBarMessage(String msg) {
        if (getDialog() == null)
            return;
        final Snackbar snackbar = Snackbar.make(getDialog().findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.show();
    }

    private void retrySnackBar(String msg, final String type) {
        // Uses the shared snackbar from SnackBarMessage, shown for six seconds. Tapping RETRY
        // first shows the spinner dialog.
        Snackbar retrySnack = SnackBarMessage.getInstance(getDialog().findViewById(android.R.id.content));
        retrySnack.setDuration(6000);
        retrySnack.setText(msg);
        retrySnack.setActionTextColor(getResources().getColor(R.color.redcolor));
        retrySnack.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialogSpinner();
                if (type.equals("province")) {
                    // retry for provinces
                } else if (type.equals("municipality")) {
                    // retry for municipality
                } else if (type.equals("healths")) {
                    // retry for heaths municipality
                }
            }
        });
        retrySnack.show();
    }

    private void successRetrySnackBar(String msg) {
        // The same shared snackbar, with an OK action that closes it.
        final Snackbar successRetrySnack = SnackBarMessage.getInstance(getDialog().findViewById(android.R.id.content));
        successRetrySnack.setDuration(6000);
        successRetrySnack.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        successRetrySnack.setText(msg);
        successRetrySnack.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successRetrySnack.dismiss();
            }
        });
        successRetrySnack.show();
    }


    /**
     * Timeout task that closes the spinner if it is still showing.
     */
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    };

    /**
     * Shows the spinner and restarts its timeout. An existing dialog is dismissed and shown again
     * rather than rebuilt.
     */
    private void runDialogSpinner() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.SpinnerThemeDialog);
            dialog.setContentView(R.layout.spinner_dialog_view);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.dismiss();
            dialog.show();
        }
        // Removing the pending task first means a repeated call waits the full
        // CONSTANTS.Schedule._20seconds again instead of closing early on the old timer.
        spinnerDialogHandler.removeCallbacks(spinnerRunnable);
        spinnerDialogHandler.postDelayed(spinnerRunnable, CONSTANTS.Schedule._20seconds);
    }

    private void cancelNow() {
        // The timeout is cancelled before closing, so the runnable cannot later close a spinner
        // shown by another call.
        spinnerDialogHandler.removeCallbacks(spinnerRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onParentsAdolscentsSelected(String name) {
        // The chosen group name selects which list the chapter sheet receives.
        BottomSheetSingleChapterDialogFragment chapterDialogFragment = BottomSheetSingleChapterDialogFragment.newInstance(getChapterContents(name));
        chapterDialogFragment.setOnChapterClickListener(this);
        chapterDialogFragment.show(getFragmentManager(), "BottomSheetSingleChapterDialogFragment");
    }


    /**
     * Splits the cached contents into parents and adolescents chapters and returns the list for
     * the given name. The list object is returned at once and filled by the observer.
     */
    private List<ContentsModel> getChapterContents(String name) {

        // Both lists are recreated if either is missing, then cleared, so results from an earlier
        // selection are not mixed into this one.
        if (adolscentsContents == null || parentsContents == null) {
            adolscentsContents = new ArrayList<>();
            parentsContents = new ArrayList<>();
        }

        adolscentsContents.clear();
        parentsContents.clear();

        // If this fragment is started and the LiveData already holds a value, LiveData delivers it
        // during observe, so the list is filled before the return below. Otherwise the list goes
        // out empty and is filled when a value arrives.
        scheduleViewModel.getLiveContents().observe(this, new Observer<MResponse.ContentsResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ContentsResponse contentsResponse) {

                if (contentsResponse != null && contentsResponse.getStatus() != null) {
                    if (contentsResponse.getData() != null) {
                        switch (contentsResponse.getStatus()) {
                            case "success":
                                for (ContentsModel model : contentsResponse.getData()) {
                                    if (model != null) {
                                        if(model.getType() != null) {
                                            // The type is compared in lower case, so Parents or
                                            // PARENTS land in the parents list; any other type, or
                                            // a null type, counts as adolescents.
                                            if (model.getType().toLowerCase().equals("parents")) {
                                                parentsContents.add(model);
                                            } else {
                                                adolscentsContents.add(model);
                                            }
                                        } else {
                                            adolscentsContents.add(model);
                                        }
                                    }
                                }

                                break;
                            case "NO_INTERNET":
                                showSnackBarMessage("You are not connected to the internet");

                                break;
                            case "UNKNOWN_SERVER_RESPONSE":
                                showSnackBarMessage("Please try again");
                                break;
                        }
                    }
                }
            }
        });

        // The name, unlike the type, is matched case-sensitively: only exactly parents returns the
        // parents list.
        if (name.equals("parents")) {
            return parentsContents;
        } else {
            return adolscentsContents;
        }
    }

    @Override
    public void onChapterClicked(ContentsModel contentsModel) {

        // The edit is dropped when no session was loaded. Otherwise both the chapter id and the
        // shown topic change together.
        if (updateRequest != null) {
            updateRequest.setChapter_id(contentsModel.getId());
            chaptertv_hint.setText(contentsModel.getTopic());
        }

    }

    private void showProgressAndExecute() {
        // Any earlier progress dialog is closed, so only one is shown. This fragment is then
        // registered as the new dialog's listener.
        if (dialogFragment != null)
            dialogFragment.dismiss();

        dialogFragment = new MProgressDialogFragment();
        dialogFragment.setOnProgressDialogFragment(this);
        dialogFragment.show(getFragmentManager(), "MProgressDialogFragment");
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Starts the save chain as soon as this callback arrives.
        sendUpdates();
    }

    /**
     * First step of the save chain. Nothing is sent when validation fails, and in that case the
     * progress dialog stays open.
     */
    private void sendUpdates() {
        if (validateEditSchedule()) {
            scheduleViewModel.updateProgramSessions(updateRequest).observe(this, new Observer<MResponse.ProgramSessionsUpdateResponse>() {
                @Override
                public void onChanged(@Nullable MResponse.ProgramSessionsUpdateResponse updateResponse) {
                    if (updateResponse != null && updateResponse.getStatus() != null) {
                        switch (updateResponse.getStatus()) {
                            case "success":
                                Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_LONG).show();

                                // have to refresh the all notifications
                                if (updateResponse.getData() == null) {
                                    // A success with null data ends the chain here: the toast has
                                    // already shown, no refresh runs, and the edit dialog stays
                                    // open.
                                    dialogFragment.dismiss();
                                    return;
                                }

                                // The progress dialog is left open; refreshSchedules or
                                // getRemoteOfflineNotifications closes it.
                                refreshSchedules();

                                break;
                            case "NO_INTERNET":
                                showSnackBarMessage("No internet connection, please check your internet");
                                dialogFragment.dismiss();
                                break;
                            case "UNKNOWN_SERVER_RESPONSE":
                                showSnackBarMessage("Please try again couldn't complete your task");
                                dialogFragment.dismiss();
                                break;
                        }
                    }
                }
            });
        }
    }
}
