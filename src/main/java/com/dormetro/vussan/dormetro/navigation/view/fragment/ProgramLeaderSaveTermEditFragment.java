/*
 * Lets a program leader set a date and time for each session of a program and send them to the
 * server. The host passes the sessions to receiveTermModel. Each row opens a bottom-sheet picker,
 * and its result is written back into that row's session, with currentSelected naming the row. The
 * button checks that every session has a date and time, then shows a progress dialog, and the
 * request is posted only once that dialog is shown. A success reply starts a chain that reloads
 * program containers into Room and shared LiveData, fetches offline notifications, schedules
 * alarms and opens ProgramContainerActivity; a no-internet reply offers to queue the request in
 * Room instead.
 */
package com.dormetro.vussan.dormetro.navigation.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.ProgramLeaderSaveTerm;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramContainerActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetDateTimeDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProgramLeaderSaveTermEditFragment extends Fragment implements View.OnClickListener,
        IBottomSheetListener.IBottomSheetOfflineClickListener, IDialogFragmentListener.IMProgressDialogFragment {
    private RecyclerView recyclerView;
    private FloatingActionButton postFab;
    private List<MData.ProgramSessionRequest> programSessionRequests;
    private ProgramLeaderSaveEditAdapter adapter;
    private ScheduleViewModel scheduleViewModel;
    private MProgressDialogFragment dialogFragment;
    private MDatabaseHelper databaseHelper;
    private BottomSheetOfflineDialogFragment offlineDialogFragment;
    /**
     * Index of the row whose picker was opened last, read by the picker callbacks to know which
     * session to change. It starts at -1, which the callbacks treat as no row, and all rows share
     * it.
     */
    public int currentSelected = -1;
    private OfflineViewModel offlineViewModel;
    /**
     * The single picker sheet on screen; a new label click dismisses it before another is shown.
     */
    private BottomSheetDateTimeDialogFragment bottomSheetDateTimeDialogFragment;
    private boolean defaultSet = false;
    /**
     * Kept after posting so that, if the reply says there is no internet, the offline save can
     * store this same request as JSON.
     */
    private MRequest.ProgramSessionSaveLeaderSessionRequest programSessionRequest;

    /**
     * Wraps the list in the arguments under the key "data". The cast requires the list's class to
     * implement Serializable, as ArrayList does, or it throws ClassCastException.
     */
    public static ProgramLeaderSaveTermEditFragment newInstance(List<ContentsModel> data) {

        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        ProgramLeaderSaveTermEditFragment fragment = new ProgramLeaderSaveTermEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(this) scopes both models to this fragment, so they outlive a
        // configuration change but not the fragment itself.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        offlineViewModel = ViewModelProviders.of(this).get(OfflineViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_leader_save_term_edit_fragment, container, false);

        recyclerView = view.findViewById(R.id.program_leader_save_term_edit_fragment_rv);
        // The adapter is attached later by receiveTermModel, so the list shows no rows until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        postFab = view.findViewById(R.id.program_leader_save_term_edit_fragment_fab);
        postFab.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.program_leader_save_term_edit_fragment_fab) {
            // Posting starts from the progress dialog's onShow callback, so nothing is sent when
            // validation fails.
            if (validateProgramSession()) {
                runProgressDialog();
            }
        }
    }

    /**
     * Must be called after onCreateView, since recyclerView is set there. The list is held by
     * reference: the pickers change its items in place and the same list goes into the posted
     * request.
     */
    public void receiveTermModel(List<MData.ProgramSessionRequest> programSessionRequests) {
        this.programSessionRequests = programSessionRequests;
        this.adapter = new ProgramLeaderSaveEditAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads programSessionRequests straight from the fragment, so that list must be set before the
     * adapter is attached, as receiveTermModel does.
     */
    private class ProgramLeaderSaveEditAdapter extends RecyclerView.Adapter<ProgramLeaderSaveEditAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_leader_save_term_edit_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            holder.chapters.setText(programSessionRequests.get(position).getChapter_name());
            // Each label carries its row position so the shared click handler can set
            // currentSelected from whichever view was clicked.
            holder.date.setTag(position);
            holder.time.setTag(position);
            holder.timeHint.setTag(position);
            holder.dateHint.setTag(position);

            // Shows the values held in the session, so rows filled by the default time display it
            // after notifyDataSetChanged rebinds them.
            holder.timeHint.setText(programSessionRequests.get(position).getTime());
            holder.dateHint.setText(programSessionRequests.get(position).getDate());

        }

        @Override
        public int getItemCount() {
            return programSessionRequests.size();
        }

        /**
         * The holder is both the click listener and the picker listener, so picker results come
         * back to the holder that opened the picker and update its own hint labels.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IBottomSheetListener.DateTimePickerListener {

            private TextView date, time, dateHint, timeHint, chapters;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                date = itemView.findViewById(R.id.program_leader_save_term_edit_fragment_date_tv);
                time = itemView.findViewById(R.id.program_leader_save_term_edit_fragment_time_tv);
                dateHint = itemView.findViewById(R.id.program_leader_save_term_edit_fragment_date_hint_tv);
                timeHint = itemView.findViewById(R.id.program_leader_save_term_edit_fragment_time_hint_tv);
                chapters = itemView.findViewById(R.id.program_leader_save_term_edit_fragment_chapter_tv);

                // Only the date and time labels get this listener.
                date.setOnClickListener(this);
                time.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The hint cases pass the click on to the matching label. Both label cases record
                // the row and replace any open picker with a new one in "time" or "date" mode.
                // Because this holder is the listener, the result returns to the row that was
                // clicked.
                switch (v.getId()) {
                    case R.id.program_leader_save_term_edit_fragment_date_hint_tv:
                        date.performClick();
                        break;
                    case R.id.program_leader_save_term_edit_fragment_time_hint_tv:
                        time.performClick();
                        break;
                    case R.id.program_leader_save_term_edit_fragment_time_tv:
                        currentSelected = (int) v.getTag();
                        if (bottomSheetDateTimeDialogFragment != null) {
                            bottomSheetDateTimeDialogFragment.dismiss();
                            bottomSheetDateTimeDialogFragment = BottomSheetDateTimeDialogFragment.newInstance("time");
                            bottomSheetDateTimeDialogFragment.setDateTimePickerListener(this);
                            bottomSheetDateTimeDialogFragment.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                        } else {
                            bottomSheetDateTimeDialogFragment = BottomSheetDateTimeDialogFragment.newInstance("time");
                            bottomSheetDateTimeDialogFragment.setDateTimePickerListener(this);
                            bottomSheetDateTimeDialogFragment.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                        }

                        break;

                    case R.id.program_leader_save_term_edit_fragment_date_tv:
                        currentSelected = (int) v.getTag();
                        if (bottomSheetDateTimeDialogFragment != null) {
                            bottomSheetDateTimeDialogFragment.dismiss();
                            bottomSheetDateTimeDialogFragment = BottomSheetDateTimeDialogFragment.newInstance("date");
                            bottomSheetDateTimeDialogFragment.setDateTimePickerListener(this);
                            bottomSheetDateTimeDialogFragment.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                        } else {
                            bottomSheetDateTimeDialogFragment = BottomSheetDateTimeDialogFragment.newInstance("date");
                            bottomSheetDateTimeDialogFragment.setDateTimePickerListener(this);
                            bottomSheetDateTimeDialogFragment.show(getFragmentManager(), "BottomSheetDateTimeDialogFragment");
                        }
                        break;
                }
            }

            @Override
            public void onTimePickerSelected(int hour, int min, int sec, final Boolean isDefault) {
                // A -1 in any field, or no selected row, counts as no choice and only shows a
                // warning.
                if (currentSelected != -1 && hour != -1 && min != -1 && sec != -1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, min);
                    calendar.set(Calendar.SECOND, sec);

                    // hh is the 12-hour clock with an AM/PM marker, so hour 14, min 5, sec 0 gives
                    // "02:05:00 PM" under an English locale. The calendar keeps today's date, but
                    // the pattern drops it.
                    String time = new SimpleDateFormat("hh:mm:ss a").format(calendar.getTimeInMillis());

                    // defaultSet is shared by every row, so it turns true at most once and never
                    // resets while this fragment lives. The first confirmed time is copied to
                    // every session, so it fills all rows at once.
                    if (isDefault && !defaultSet) {
                        defaultSet = true;
                        setDefaultTime(time);
                    }

                    // The selected session is set after setDefaultTime, so it holds the picked
                    // time whether or not the default was applied. timeHint is this holder's own
                    // label.
                    programSessionRequests.get(currentSelected).setTime(time);
                    timeHint.setText(time);
                } else {
                    showWarning("Please select a valid time");
                }
            }

            @Override
            public void onDatePickerSelected(int year, int month, int date) {
                // Same rule as the time callback: any -1 or no selected row only warns.
                if (currentSelected != -1 && year != -1 && month != -1 && date != -1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DATE, date);

                    // Month is 0-based as in Calendar, so year 2020, month 0, date 9 gives
                    // "2020-01-09". Time fields stay at the current time but are not formatted.
                    String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTimeInMillis());

                    programSessionRequests.get(currentSelected).setDate(formattedDate);
                    dateHint.setText(formattedDate);
                } else {
                    showWarning("Please select a valid date");
                }
            }

            @Override
            public void onTimePickerDoneClicked() {

            }

            @Override
            public void onDatePickerDoneClicked() {

            }

            /**
             * Writes the time into every session, then rebinds all rows so each hint shows it.
             */
            private void setDefaultTime(String time) {
                for (MData.ProgramSessionRequest model : programSessionRequests) {
                    model.setTime(time);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void showWarning(String message) {
        // Needs an attached activity. android.R.id.content is the root of its content view, so the
        // bar shows at the bottom of the screen.
        Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Checks sessions in list order and stops at the first one with an empty date or, failing
     * that, an empty time, showing one warning. An empty list passes.
     */
    private boolean validateProgramSession() {
        for (MData.ProgramSessionRequest programSessionRequest : programSessionRequests) {
            if (programSessionRequest.getDate().equals("")) {
                showWarning("Please enter a valid date");
                return false;
            }
            if (programSessionRequest.getTime().equals("")) {
                showWarning("Please enter a valid time ");
                return false;
            }
        }
        return true;
    }


    // Display a progress dialog
    private void runProgressDialog() {
        // With no fragment manager the fragment is not attached, so no dialog is shown and nothing
        // is posted.
        if (getFragmentManager() == null) {
            return;
        }
        // Dismisses any earlier progress dialog so only one is on screen.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = new MProgressDialogFragment();
        // Registers this fragment so that the dialog's onShow calls postProgramSession.
        dialogFragment.setOnProgressDialogFragment(this);
        dialogFragment.show(getFragmentManager(), "MProgressDialogFragment");
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        postProgramSession();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    // Send the edited sessions
    private void postProgramSession() {
        // Without a host activity, or without a title from it, the method returns and nothing is
        // sent. The cast requires the host to be ProgramLeaderSaveTerm.
        if (getActivity() == null) return;

        if (((ProgramLeaderSaveTerm) getActivity()).getProgramTitle() == null) return;

        programSessionRequest = new MRequest().new ProgramSessionSaveLeaderSessionRequest();
        programSessionRequest.setUid(1);

        // The request carries the same list the pickers edited.
        programSessionRequest.setSessions(programSessionRequests);
        programSessionRequest.setTitle(((ProgramLeaderSaveTerm) getActivity()).getProgramTitle());

        // Observed with this fragment as lifecycle owner, so callbacks stop once it is destroyed.
        // A reply with no status is ignored, and any status other than the three cases does
        // nothing.
        scheduleViewModel.postProgramLeaderSaveSession(programSessionRequest).observe(this, new Observer<MResponse.ProgramContainerSaveResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerSaveResponse response) {
                if (response == null || response.getStatus() == null) {
                    return;
                }

                switch (response.getStatus()) {
                    case "NO_INTERNET":
                        showSnackMessage("You are currently working in offline mode");
                        // Closes the progress dialog before the offline sheet is offered.
                        dialogFragment.dismiss();
                        executeOfflineDialogFragment();
                        break;
                    case "UNKNOWN_SERVER_RESPONSE":
                        showSnackMessage("Please try again couldn't complete your task");
                        dialogFragment.dismiss();
                        break;
                    // Success leaves the progress dialog open; later steps in refreshSchedules and
                    // getRemoteOfflineNotifications dismiss it.
                    case "success":
                        // Refresh schedules
                        refreshSchedules();
                        break;
                }
            }
        });
    }

    // Refresh program schedules for sync purpose

    private void refreshSchedules() {
        // Replies without a status or data are ignored.
        scheduleViewModel.getNewProgramContainers().observe(this, new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {
                if (response == null || response.getStatus() == null || response.getData() == null) {
                    return;
                }
                switch (response.getStatus()) {
                    case "success":

                        // An empty list leaves the stored programs as they are and ends the chain
                        // here.
                        if (response.getData().size() > 0) {
                            // databaseHelper is built lazily, so it must exist before
                            // saveOfflinePrograms uses it.
                            initDatabase();

                            // Save new response in the local sqlite
                            saveOfflinePrograms(getProgramContainerDataForEntity(response));

                            // Set the live data
                            ScheduleViewModel.cacheProgramContainersLiveData.setValue(response);

                            // Syncing Offline notifications
                            getRemoteOfflineNotifications();
                        }

                        break;
                    case "NO_INTERNET":
                        showWarning("No internet connection, please check your internet");
                        // The null check covers a reply that arrives when no progress dialog was
                        // ever created.
                        if (dialogFragment != null)
                            dialogFragment.dismiss();
                        break;
                    case "UNKNOWN_SERVER_RESPONSE":
                        showWarning("Please try again couldn't complete your task");
                        if (dialogFragment != null)
                            dialogFragment.dismiss();
                        break;
                }
            }
        });
    }

    private void getRemoteOfflineNotifications() {
        // On success with data, the notifications are converted to local entities and handed to
        // MAlarmManager to build alarms.
        offlineViewModel.getRemoteOfflineNotifications().observe(this, new Observer<MResponse.RemoteOfflineNotificationResponse>() {
            @Override
            public void onChanged(MResponse.RemoteOfflineNotificationResponse response) {
                if (response != null && response.getStatus() != null) {
                    switch (response.getStatus()) {
                        case "success":

                            if (response.getData() != null) {
                                MAlarmManager.getInstance(getContext()).buildOfflineNotifications(new MEntityConverter(getContext())
                                        .toLocalOfflineNotificationEntity(response.getData()));

                            }

                            // Runs on any success reply, with or without data, and leaves this
                            // screen.
                            successProgramCreateSnack("Your sessions was successfully sent");
                            break;
                        case "NO_INTERNET":
                            showWarning("No internet connection, please check your internet");
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            showWarning("Please try again couldn't complete your task");
                            break;
                    }
                }

                // Runs for every reply, including a null one or an unknown status, so the progress
                // dialog closes once this last step answers.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        });
    }


    // Snackbar message notification.
    private void showSnackMessage(String message) {
        // LENGTH_LONG with a red "GOT IT" action that closes the bar early. The snackbar is final
        // so the action's listener can reach it.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    private void successProgramCreateSnack(String message) {
        // Shows a fixed toast, then returns to ProgramContainerActivity.
        Toast.makeText(getContext(), "Successfully created your program", Toast.LENGTH_LONG).show();

        Intent activityIntent = new Intent(getActivity(), ProgramContainerActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if ProgramContainerActivity is already in the task, the
        // activities above it, this screen included, are finished.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(activityIntent);
        // The slide animations replace the default transition for this start.
        getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    /*
    //FROM HERE ONWARDS OFFLINE METHODS IMPLEMENTATION
    */

    private void initDatabase() {
        // Builds the helper once and reuses it on later calls.
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    /**
     * Called by the offline sheet when the user chooses offline mode. The helper must exist before
     * the save runs.
     */
    @Override
    public void onOfflineClicked() {
        initDatabase();
        saveOfflineDataToRoom();
    }

    private void executeOfflineDialogFragment() {
        // Same guard as the progress dialog: with no fragment manager, no sheet is shown.
        if (getFragmentManager() == null) {
            return;
        }
        // Keeps only one offline sheet on screen.
        if (offlineDialogFragment != null)
            offlineDialogFragment.dismiss();

        offlineDialogFragment = new BottomSheetOfflineDialogFragment();
        offlineDialogFragment.setOnOfflineClickListener(this);
        offlineDialogFragment.show(getFragmentManager(), "BottomSheetOfflineDialogFragment");
    }

    private void saveOfflineDataToRoom() {
        // Saving the offline program to the local database.
        ProgramContainersEntity programContainersEntity = new ProgramContainersEntity();
        // Relies on programSessionRequest having been set by postProgramSession before the
        // no-internet reply. Gson turns that request into the JSON body stored for later sending.
        programContainersEntity.setProgram_title(((ProgramLeaderSaveTerm) getActivity()).getProgramTitle());
        programContainersEntity.setRequestBody(new Gson().toJson(programSessionRequest));

        // The container row is inserted first because the row id it returns links the offline task
        // to it.
        long id = databaseHelper.getProgramContainers().insert(programContainersEntity);

        // The task is queued only when the insert returned a positive row id; otherwise nothing
        // more is written. The task copies the title and body and gets the status "Pending". Its
        // type comes from the container entity, which this method never sets, so it carries that
        // entity's default.
        if (id > 0) {
            OfflineTaskEntity offlineTaskEntity = new OfflineTaskEntity();
            offlineTaskEntity.setRid(id);
            offlineTaskEntity.setStatus("Pending");
            offlineTaskEntity.setProgram_title(programContainersEntity.getProgram_title());
            offlineTaskEntity.setRequestBody(programContainersEntity.getRequestBody());
            offlineTaskEntity.setType(programContainersEntity.getType());

            databaseHelper.getOfflineTaskHelper().insert(offlineTaskEntity);
        }

    }

    // Convert the server response into local database entities
    private List<ProgramContainerDataEntity> getProgramContainerDataForEntity(MResponse.ProgramContainerGetResponse response) {
        // Builds one entity per server item, in reply order. Id, title and date go into their own
        // columns, and the full item is kept as JSON in data.
        List<ProgramContainerDataEntity> entities = new ArrayList<>();
        for (MData.ProgramContainerDataGetResponse dataResponse : response.getData()) {
            ProgramContainerDataEntity programContainerDataEntity = new ProgramContainerDataEntity();
            programContainerDataEntity.setPid(dataResponse.getProgram_id());
            programContainerDataEntity.setProgram_title(dataResponse.getProgram_title());
            programContainerDataEntity.setProgram_date(dataResponse.getProgram_date());
            programContainerDataEntity.setData(new Gson().toJson(dataResponse));

            entities.add(programContainerDataEntity);
        }

        return entities;
    }


    // Replace the locally stored programs with the server contents
    private void saveOfflinePrograms(List<ProgramContainerDataEntity> entities) {
        // Deleting before inserting means the table holds only the fresh reply, with no rows left
        // over from earlier loads.
        databaseHelper.getProgramContainerData().deleteAll();
        databaseHelper.getProgramContainerData().insertAll(entities);
    }
}
