/*
 * Shows the list of program containers in a RecyclerView and keeps a local copy of it. Each load
 * goes through getProgramContainerForBoth, which observes the view model's cached LiveData. A
 * success response replaces the adapter and rewrites the stored rows. An unknown server response
 * offers a Refresh snackbar, and a no-internet response rebuilds the list from the JSON kept in
 * stored rows. Row taps open the session screen, while edit and delete go through a bottom sheet
 * or a confirming snackbar and hand the request to ProgramContainerActivity. The progress dialog's
 * onShow callback also triggers a load, and each emission cancels that dialog if one exists.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramContainerActivity;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramSessionActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.MProgressDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for MProgressDialogFragment, so showing that dialog starts a load. The
 * fields below are set in onCreateView or on first use, then reused across reloads.
 */
public class ProgramContainerFragment extends Fragment implements IDialogFragmentListener.IMProgressDialogFragment {

    private RecyclerView recyclerView;
    /**
     * Replaced with a new instance on every success or offline emission rather than updated in
     * place.
     */
    private ProgramContainerAdapter programContainerAdapter;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Created on the first load by initDatabase, then reused by every later load.
     */
    private MDatabaseHelper databaseHelper;
    /**
     * Holds the most recently shown progress dialog. showProgressAndExecute dismisses the previous
     * one before replacing it, and the observer cancels it after an emission.
     */
    private MProgressDialogFragment mProgressDialogFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.program_container_fragment, container, false);
        recyclerView = view.findViewById(R.id.program_container_fragment_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The view model is scoped to this fragment, so reloads ask the same view model for its
        // cached response.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        // false marks this as a plain load, so a success shows no "Successfully refreshed"
        // snackbar.
        getProgramContainerForBoth(false);
        return view;
    }

    /**
     * isNetworkCall only decides whether a success shows the refreshed message; the data itself
     * always comes from the view model's cached LiveData.
     */
    private void getProgramContainerForBoth(final boolean isNetworkCall) {
        // The helper must exist before the observer runs, since the success and offline branches
        // both use the database.
        initDatabase();
        // Calls come from onCreateView, onShow and the Refresh action; an earlier call's observer
        // is removed first, so each emission is handled once.
        MutableLiveData<MResponse.ProgramContainerGetResponse> programContainers = scheduleViewModel.getCacheProgramContainers();
        programContainers.removeObservers(this);
        programContainers.observe(this, new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse programContainerGetResponse) {
                // A null response or null status skips every branch but still reaches the progress
                // dialog cancel below.
                if (programContainerGetResponse != null && programContainerGetResponse.getStatus() != null) {
                    switch (programContainerGetResponse.getStatus()) {

                        case "success":
                            if (programContainerGetResponse.getData() != null) {
                                programContainerAdapter = new ProgramContainerAdapter(programContainerGetResponse.getData());
                                recyclerView.setAdapter(programContainerAdapter);
                                if (isNetworkCall) {
                                    showSnackInfo("Successfully refreshed");
                                }
                                programContainerAdapter.notifyDataSetChanged();
                            }
                            // deleteAll runs before insertAll so the earlier stored rows are
                            // dropped first. This happens even when data is null, and in that case
                            // the adapter on screen is left unchanged.
                            databaseHelper.getProgramContainerData().deleteAll();
                            databaseHelper.getProgramContainerData().insertAll(programContainerGetResponse);
                            break;
                        // The Refresh action reloads with isNetworkCall true, so a later success
                        // shows "Successfully refreshed".
                        case "UNKNOWN_SERVER_RESPONSE":
                            reloadNetworkCall("Retry again");
                            break;
                        case "NO_INTERNET":
                            showOfflineMessage("You are currently working in offline mode");
                            // The list is rebuilt from the JSON in each stored row, so it shows
                            // whatever the last success wrote through insertAll.
                            final List<MData.ProgramContainerDataGetResponse> programContainerDataGetResponse = getProgramContainerDataFromEntity();
                            programContainerAdapter = new ProgramContainerAdapter(programContainerDataGetResponse);
                            recyclerView.setAdapter(programContainerAdapter);
                            // The rebuilt list is put back into the same LiveData as a NO_INTERNET
                            // response with a fixed message, so the view model's cache holds the
                            // offline data too.
                            MResponse.ProgramContainerGetResponse cache = new MResponse().new ProgramContainerGetResponse();
                            cache.setStatus("NO_INTERNET");
                            cache.setMessage("No internet connection, please check your internet");
                            cache.setData(programContainerDataGetResponse);
                            scheduleViewModel.getCacheProgramContainers().setValue(cache);
                            break;
                    }
                }
                // Runs after every emission, null ones included, so the dialog from
                // showProgressAndExecute closes whichever branch was taken.
                if (mProgressDialogFragment != null) mProgressDialogFragment.cancelNow();
            }
        });
    }

    /**
     * Long snackbar on the activity's content view with a GOT IT action that only dismisses it.
     * getActivity must be non-null when this is called.
     */
    private void showSnackInfo(String message) {
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackBar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        });
        snackBar.show();
    }

    /**
     * The Refresh action reruns the load as a network call, then dismisses the snackbar.
     */
    private void reloadNetworkCall(String message) {
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackBar.setAction("Refresh", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProgramContainerForBoth(true);
                snackBar.dismiss();
            }
        });
        snackBar.show();
    }

    /**
     * Opens a bottom sheet to rename one program. When Done passes isValid, the sheet closes and
     * an update request carrying the program's id and the typed title goes to the host activity,
     * which the cast requires to be a ProgramContainerActivity.
     */
    private void editProgramTitle(final MData.ProgramContainerDataGetResponse program) {
        if (getActivity() == null || getContext()==null) {
            showSnackInfo("Sorry only leader can edit programs");
            return;
        }
        MUserHandler.isFacilitator(getContext());
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_program_title);
        bottomSheetDialog.setCancelable(true);
        final EditText titleEtv = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_etv);
        TextView doneButton = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_done);
        TextView cancelButton = bottomSheetDialog.findViewById(R.id.bottom_sheet_program_title_cancel);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the sheet open and only shows a toast, so no request is built.
                if (!isValid(titleEtv)) {
                    Toast.makeText(getContext(), "Please give valid program title name", Toast.LENGTH_SHORT).show();
                    return;
                }
                bottomSheetDialog.dismiss();
                MRequest.ProgramContainerUpdateRequest programContainerUpdateRequest = new MRequest().new ProgramContainerUpdateRequest();
                programContainerUpdateRequest.setId(program.getProgram_id());
                programContainerUpdateRequest.setTitle(titleEtv.getText().toString());
                ((ProgramContainerActivity) getActivity()).updateProgramContainer(programContainerUpdateRequest);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Only the empty string fails. For input " ", the text is non-null and differs from "", so it
     * passes.
     */
    private boolean isValid(EditText etText) {
        return (etText.getText() != null && !etText.getText().toString().equals(""));
    }

    /**
     * Holds the given list as it is and never changes it. Each row stores its position as a tag so
     * the click handler can find its item.
     */
    private class ProgramContainerAdapter extends RecyclerView.Adapter<ProgramContainerAdapter.ViewHolder> {

        List<MData.ProgramContainerDataGetResponse> programs;

        public ProgramContainerAdapter(List<MData.ProgramContainerDataGetResponse> programs) {
            this.programs = programs;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_container_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.program_title.setText(programs.get(position).getProgram_title());
            holder.program_date.setText(programs.get(position).getProgram_date());
            // The date view gets no tag. Its clicks are forwarded to the title, whose tag is read
            // instead.
            holder.program_title.setTag(position);
            holder.program_delete.setTag(position);
            holder.program_edit.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Both places that build this adapter pass a non-null list: the success branch checks
            // data first, and the offline branch builds a new ArrayList.
            return programs.size();
        }

        /**
         * One listener serves all four views and picks the action by the clicked view's id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView program_title, program_date;
            private ImageView program_delete, program_edit;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                program_title = itemView.findViewById(R.id.program_container_fragment_custom_program_title);
                program_date = itemView.findViewById(R.id.program_container_fragment_custom_program_date);
                program_delete = itemView.findViewById(R.id.program_container_fragment_custom_program_delete);
                program_edit = itemView.findViewById(R.id.program_container_fragment_custom_program_edit);
                program_title.setOnClickListener(this);
                program_date.setOnClickListener(this);
                program_delete.setOnClickListener(this);
                program_edit.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.program_container_fragment_custom_program_title:
                        if (getActivity() == null) return;
                        // The tapped program is passed under the "data" extra.
                        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                        // ProgramSessionActivity in the task.
                        Intent intent = new Intent(getActivity(), ProgramSessionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("data", programs.get((Integer) v.getTag()));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
                        break;
                    case R.id.program_container_fragment_custom_program_date:
                        // performClick runs this same onClick with the title view, so a date tap
                        // behaves exactly like a title tap, including the title's position tag.
                        program_title.performClick();
                        break;
                    case R.id.program_container_fragment_custom_program_delete:
                        // When isFacilitator returns true, the delete is refused and no
                        // confirmation snackbar is shown.
                        if (MUserHandler.isFacilitator(getContext())) {
                            showSnackInfo("Sorry program leader can only delete the program");
                            return;
                        }
                        deleteProgramSnack(programs.get((Integer) v.getTag()).getProgram_id());
                        break;
                    case R.id.program_container_fragment_custom_program_edit:
                        // As with delete, isFacilitator returning true blocks the edit before the
                        // bottom sheet opens.
                        if (MUserHandler.isFacilitator(getContext())) {
                            showSnackInfo("Sorry program leader can only edit the program");
                            return;
                        }
                        editProgramTitle(programs.get((Integer) v.getTag()));
                        break;
                }
            }
        }

        /**
         * Asks for confirmation in a long snackbar. Only the YES action sends the delete for the
         * given program id to ProgramContainerActivity; if the snackbar times out or is swiped
         * away, nothing is sent.
         */
        private void deleteProgramSnack(final int id) {
            final Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    "Are you sure want to delete?", Snackbar.LENGTH_LONG);
            snackBar.setAction("YES", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackBar.dismiss();
                    // The fragment may have been detached while the snackbar was visible, so the
                    // activity is checked again before the cast.
                    if (getActivity() == null) return;
                    ((ProgramContainerActivity) getActivity()).deleteProgramContainer(id);
                }
            });
            snackBar.setActionTextColor(getResources().getColor(R.color.redcolor));
            snackBar.show();
        }
    }

    /**
     * Built once per fragment instance. Later loads skip the builder because the field is already
     * set.
     */
    private void initDatabase() {
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    /**
     * Maps each item of the response to a row keyed by program id. Title and date are kept as
     * their own columns, and the whole item is kept as JSON in data, which
     * getProgramContainerDataFromEntity parses back.
     */
    private List<ProgramContainerDataEntity> getProgramContainerDataForEntity(MResponse.ProgramContainerGetResponse responseData) {
        List<ProgramContainerDataEntity> programContainerDataEntities = new ArrayList<>();
        for (MData.ProgramContainerDataGetResponse programContainerDataGetResponse : responseData.getData()) {
            ProgramContainerDataEntity programContainerDataEntity = new ProgramContainerDataEntity();
            programContainerDataEntity.setPid(programContainerDataGetResponse.getProgram_id());
            programContainerDataEntity.setProgram_title(programContainerDataGetResponse.getProgram_title());
            programContainerDataEntity.setProgram_date(programContainerDataGetResponse.getProgram_date());
            programContainerDataEntity.setData(new Gson().toJson(programContainerDataGetResponse));
            programContainerDataEntities.add(programContainerDataEntity);
        }
        return programContainerDataEntities;
    }

    /**
     * Turns each stored row back into a response item by parsing its JSON, in the order getAll
     * returns them. initDatabase must have run first, because databaseHelper is used directly.
     */
    private List<MData.ProgramContainerDataGetResponse> getProgramContainerDataFromEntity() {
        List<MData.ProgramContainerDataGetResponse> programContainerDataGetResponses = new ArrayList<>();
        for (ProgramContainerDataEntity programContainerDataEntity : databaseHelper.getProgramContainerData().getAll()) {
            String json = programContainerDataEntity.getData();
            programContainerDataGetResponses.add(new Gson().fromJson(json, MData.ProgramContainerDataGetResponse.class));
        }
        return programContainerDataGetResponses;
    }

    /**
     * Same as showSnackInfo, but it stays up for a fixed 6000 ms instead of LENGTH_LONG, giving
     * the offline notice more time on screen.
     */
    private void showOfflineMessage(String message) {
        final Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, 6000);
        snackBar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackBar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        });
        snackBar.show();
    }

    /**
     * Replaces any earlier progress dialog with a new one that reports back to this fragment. The
     * load starts from onShow once the dialog is visible, and the observer cancels the dialog
     * afterwards. Without a FragmentManager, neither the dialog nor the load happens.
     */
    private void showProgressAndExecute() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (mProgressDialogFragment != null) mProgressDialogFragment.dismiss();
        mProgressDialogFragment = new MProgressDialogFragment();
        mProgressDialogFragment.setOnProgressDialogFragment(this);
        mProgressDialogFragment.show(fm, "MProgressDialogFragment");

    }

    /**
     * Loads with isNetworkCall false, the same way as the first load from onCreateView.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        getProgramContainerForBoth(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
