/*
 * Lists the completed sessions (status 1) of the program container currently selected in the
 * hosting ProgramSessionActivity. When the view is created it observes cached program containers
 * from ScheduleViewModel: a "success" status shows the selected container's sessions, and
 * "NO_INTERNET" falls back to containers stored as JSON in the local database. Swipe-to-refresh
 * hands the work to the activity and registers the fragment to be told through
 * onRefreshToSwipeCalled, while refreshSchedules rebuilds the list from the live schedule feed for
 * facilitators or leaders. The inner adapter binds each row, stores its position in view tags and
 * routes edit and delete clicks, with deletions confirmed in a snackbar and passed to the
 * activity.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramSessionActivity;
import com.dormetro.vussan.dormetro.program_sessions.view.dialogfragment.ProgramSessionEditFragment;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by ProgramSessionActivity, since several methods cast getActivity() to it and
 * would throw a ClassCastException under any other host.
 */
public class ProgramCompletedFragment extends Fragment implements IFragmentListener.onRefreshToSwipeListener {

    private int whichScheduled = -1;

    private RecyclerView recyclerView;
    private ProgramCompletedFragmentAdapter adapter;
    private ScheduleViewModel scheduleViewModel;
    private SwipeRefreshLayout refreshLayout;
    private MDatabaseHelper databaseHelper;

    private View sideBarColor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching, as a fragment must, because the fragment
        // manager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.program_schedule_fragment, container, false);

        recyclerView = view.findViewById(R.id.program_schedule_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Scoped to this fragment, so the same ScheduleViewModel survives configuration changes
        // for as long as the fragment does.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);

        // Runs before the refresh layout is found, which is fine because the cached-container path
        // never touches refreshLayout.
        getProgramSessions(false);

        refreshLayout = view.findViewById(R.id.program_schedule_fragment_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe can arrive after the fragment has left its activity, in which case the
                // casts in callOnRefresh would fail on a null activity.
                if (getActivity() != null) {

                    callOnRefresh();

                }

            }
        });

        return view;
    }

    /**
     * Registration comes before the refresh request so that the activity already knows whom to
     * notify if it answers straight away.
     */
    private void callOnRefresh() {

        ((ProgramSessionActivity)getActivity()).setonRefreshToSwipeListener(this);
        ((ProgramSessionActivity)getActivity()).refreshProgramSessions();

    }

    /**
     * Called back by the activity to stop the spinner that the swipe started.
     */
    @Override
    public void onRefreshToSwipeCalled() {
        // The callback can come when no view has been created yet, leaving refreshLayout null.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Chooses the facilitator or leader feed by user role; both branches filter and display the
     * same way.
     */
    public void refreshSchedules() {

        if (MUserHandler.isFacilitator(getContext())) {
            scheduleViewModel.getNewLiveScheduleForFacilitator().observe(ProgramCompletedFragment.this, new Observer<MResponse.ScheduleGetResponse>() {
                @Override
                public void onChanged(@Nullable MResponse.ScheduleGetResponse response) {

                    // Only the completed sessions of a successful response are listed. The
                    // refresh spinner is stopped in every case.
                    List<MData.ProgramSessionDataGetResponse> completedSchedules = new ArrayList<>();

                    if (response != null && response.getData()!=null) {
                        for (MData.ProgramSessionDataGetResponse schedule : response.getData())
                            if (schedule.getStatus() == 1) completedSchedules.add(schedule);
                        adapter = new ProgramCompletedFragmentAdapter(completedSchedules);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    refreshLayout.setRefreshing(false);
                }
            });
        }else {
            // Leader counterpart of the branch above: it keeps only status 1 sessions, replaces
            // the adapter and stops the spinner.
            scheduleViewModel.getNewLiveScheduleForLeader().observe(ProgramCompletedFragment.this, new Observer<MResponse.ScheduleGetResponse>() {
                @Override
                public void onChanged(@Nullable MResponse.ScheduleGetResponse response) {

                    List<MData.ProgramSessionDataGetResponse> completedSchedules = new ArrayList<>();

                    if (response != null && response.getData()!=null) {
                        for (MData.ProgramSessionDataGetResponse schedule : response.getData())
                            if (schedule.getStatus() == 1) completedSchedules.add(schedule);
                        adapter = new ProgramCompletedFragmentAdapter(completedSchedules);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    refreshLayout.setRefreshing(false);

                }
            });
        }


    }

    /**
     * The isRefreshedCalled argument does not change what this method does.
     */
    private void getProgramSessions(boolean isRefreshedCalled) {

        // Observing with the view as owner ties the subscription to this view, so a new view does
        // not stack callbacks on an earlier one's.
        scheduleViewModel.getCacheProgramContainers().observe(getViewLifecycleOwner(), new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {

                // A null response or status gives nothing to switch on, and switching on a null
                // String would throw a NullPointerException.
                if (response == null || response.getStatus() == null)
                    return;

                switch (response.getStatus()) {
                    // The list is shown only when the activity has a selected container;
                    // showSessionsAdapter reads that container's program id and would fail on
                    // null.
                    case "success":

                        MData.ProgramContainerDataGetResponse container = ((ProgramSessionActivity)getActivity()).getWhichProgramContainer();
                        if (response.getData() !=null && container!=null){
                            showSessionsAdapter(response.getData());
                        }
                        break;
                    // Offline path: the helper is created lazily, then every stored container is
                    // decoded and filtered just like a server result.
                    case "NO_INTERNET":
                        initDatabase();
                        showSessionsAdapter(getOfflineSessions());
                        break;
                    // Unknown server responses, and any status not listed here, leave the current
                    // list untouched.
                    case "UNKNOWN_SERVER_RESPONSE":
                        break;
                }


            }
        });
    }

    /**
     * Uses the activity's content view as the anchor, so the activity must still be attached when
     * this is called.
     */
    private void showSnackInfo(String message) {

        Snackbar snack = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        // The listener does nothing on purpose; a snackbar dismisses itself when its action is
        // tapped, so "GOT IT" simply closes it.
        snack.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snack.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snack.show();
    }

    /**
     * Builds the database helper at most once per fragment instance; later offline loads reuse it.
     */
    private void initDatabase(){
        if (databaseHelper ==null){
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    /**
     * Precondition: initDatabase has already run, otherwise databaseHelper is null.
     */
    private List<MData.ProgramContainerDataGetResponse> getOfflineSessions(){
        ((ProgramSessionActivity) getActivity()).getWhichProgramContainer();
        List<MData.ProgramContainerDataGetResponse> offlineResponses = new ArrayList<>();
        // Each stored entity holds one program container serialised as a JSON string in its data
        // field.
        for (ProgramContainerDataEntity programContainerDataEntity : databaseHelper.getProgramContainerData().getAll()) {
            String dataString = programContainerDataEntity.getData();
            // Gson maps the JSON fields onto ProgramContainerDataGetResponse by name; fields
            // missing from the JSON stay at their defaults.
            offlineResponses.add(new Gson().fromJson(dataString,MData.ProgramContainerDataGetResponse.class ));
        }
        return offlineResponses;
    }


    /**
     * Flattens the given containers into one list of completed sessions that belong to the
     * selected program.
     */
    private void showSessionsAdapter(List<MData.ProgramContainerDataGetResponse> responseList){

        List<MData.ProgramSessionDataGetResponse> responses = new ArrayList<>();
        MData.ProgramContainerDataGetResponse programContainerDataGetResponse = ((ProgramSessionActivity) getActivity()).getWhichProgramContainer();

        for (MData.ProgramContainerDataGetResponse dataResponse : responseList){
            // Only containers with the same program id as the activity's selection contribute. For
            // example, with containers for programs 3 and 5 and program 5 selected, sessions with
            // statuses 0, 1, 1 in container 5 yield two rows.
            if(dataResponse.getProgram_id() == programContainerDataGetResponse.getProgram_id()){
                for(MData.ProgramSessionDataGetResponse sessionResponse: dataResponse.getData()){
                    if (sessionResponse.getStatus() == 1){
                        responses.add(sessionResponse);
                    }
                }

            }
        }
        // A new adapter is set on every call rather than the old list being changed, so the
        // previous rows are discarded completely.
        adapter = new ProgramCompletedFragmentAdapter(responses);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class, so it can use the fragment's getContext(), getResources(),
     * getFragmentManager() and getActivity().
     */
    private class ProgramCompletedFragmentAdapter extends RecyclerView.Adapter<ProgramCompletedFragmentAdapter.ViewHolder> {

        private List<MData.ProgramSessionDataGetResponse> completedSchedules;
        private Typeface typeface;

        public ProgramCompletedFragmentAdapter(List<MData.ProgramSessionDataGetResponse> completedSchedules) {

            this.completedSchedules = completedSchedules;
            // The font is loaded once per adapter and applied to each holder's text views in
            // initAndListen, which saves a resource lookup for every row.
            typeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_light);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.program_schedule_fragment_custom, viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

            // Styles the row by status: 0 gives a pink "Pending" label with its own button
            // background, and 1 gives a "Completed" label with the dark primary sidebar.
            if (completedSchedules.get(i).getStatus() == 0) {
                viewHolder.pendingCompleted.setText("Pending");
                viewHolder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.pink));
                viewHolder.pendingCompleted.setBackground(getResources().getDrawable(R.drawable.schedule_buttons_pending));
            }

            if (completedSchedules.get(i).getStatus() == 1) {
                viewHolder.pendingCompleted.setText("Completed");
                viewHolder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            // Each clickable view stores its adapter position as a tag, so the shared onClick can
            // find the session without keeping a reference to the holder's row.
            viewHolder.pendingCompleted.setTag(i);
            viewHolder.chapters.setText(completedSchedules.get(i).getChapter());
            // For example, date "2020-01-05" and time "10:00" give "2020-01-05 around 10:00".
            viewHolder.time.setText(completedSchedules.get(i).getDate() + " around " + completedSchedules.get(i).getTime());
            viewHolder.edit.setTag(i);
            viewHolder.delete.setTag(i);
            viewHolder.deleteRl.setTag(i);

        }

        @Override
        public int getItemCount() {
            return completedSchedules.size();
        }

        private void makeCompletedSchedule(MData.ProgramSessionDataGetResponse schedule) {

        }

        private void makePendingSchedule(MData.ProgramSessionDataGetResponse schedule) {

        }


        /**
         * One holder acts as the click listener for all of its clickable views and tells them
         * apart by view id in onClick.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView edit, pendingCompleted, time, place, chapters;
            private ImageView delete;
            private View sideBarColor;
            private RelativeLayout deleteRl;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                initAndListen(itemView);
            }

            /**
             * Facilitators are stopped with a snackbar before edit or delete; any other role goes
             * ahead.
             */
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.program_schedule_fragment_custom_edit_tv:

                        if (MUserHandler.isFacilitator(getContext())){
                            showSnackInfo("Sorry program leader can only edit the schedules");
                            return;
                        }

                        // The edit dialog receives the session object at the tagged position, read
                        // from the list at the moment of the click.
                        ProgramSessionEditFragment.newInstance(completedSchedules.get((Integer)v.getTag()))
                                .show(getFragmentManager(), "ProgramSessionEditFragment");
                        break;

                    case R.id.program_schedule_fragment_custom_pending_completed_tv:

                        int position = (Integer) v.getTag();

                        // The label text written during binding decides which handler runs, so
                        // these strings must match the ones set in onBindViewHolder exactly.
                        if (pendingCompleted.getText().equals("Pending")) {

                            makePendingSchedule(completedSchedules.get(position));
                        } else if (pendingCompleted.getText().equals("Completed")) {

                            makeCompletedSchedule(completedSchedules.get(position));
                        }
                        break;

                    // The whole delete area is the real delete target; the icon case below
                    // forwards to it.
                    case R.id.program_schedule_fragment_custom_delete_rl:

                        if (MUserHandler.isFacilitator(getContext())){
                            showSnackInfo("Sorry program leader can only delete the schedules");
                            return;
                        }

                        confirmDeletion("Are you sure want to delete?", (Integer) v.getTag());
                        break;

                    // performClick runs the delete-area branch with its own tag, so the role check
                    // and the confirmation apply to icon taps too.
                    case R.id.program_schedule_fragment_custom_delete_iv:
                        deleteRl.performClick();
                        break;
                }
            }

            /**
             * The request carries the saved session token and the session's id; the activity runs
             * the actual deletion dialog and call.
             */
            private void deleteSessions(int pos) {
                MRequest.ProgramSessionDeleteRequest deleteRequest =new MRequest().new ProgramSessionDeleteRequest();
                deleteRequest.setToken(MSharePreference.getToken(getContext()));
                deleteRequest.setId(completedSchedules.get(pos).getId());

                ((ProgramSessionActivity)getActivity()).runDeleteProgramSessionDialog(deleteRequest);
            }

            /**
             * Nothing is deleted unless YES is tapped before the long snackbar times out or is
             * swiped away.
             */
            private void confirmDeletion(String message, int deletePos) {
                final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                // The snackbar is final so this listener can dismiss it, and deletePos is captured
                // here, which requires it to be effectively final.
                snackbar.setAction("YES", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSessions(deletePos);
                        snackbar.dismiss();
                    }
                });
                snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
                snackbar.show();

            }

            /**
             * Runs once per holder from the constructor, so views are looked up and listeners
             * attached only when a row is created, not on every bind.
             */
            private void initAndListen(View v) {

                sideBarColor = v.findViewById(R.id.program_schedule_fragment_custom_sidebar_view);
                edit = v.findViewById(R.id.program_schedule_fragment_custom_edit_tv);
                pendingCompleted = v.findViewById(R.id.program_schedule_fragment_custom_pending_completed_tv);
                time = v.findViewById(R.id.program_schedule_fragment_custom_time_tv);
                place = v.findViewById(R.id.program_schedule_fragment_custom_place_tv);
                chapters = v.findViewById(R.id.program_schedule_fragment_custom_chapter_tv);
                delete = v.findViewById(R.id.program_schedule_fragment_custom_delete_iv);
                deleteRl = v.findViewById(R.id.program_schedule_fragment_custom_delete_rl);

                chapters.setTypeface(typeface);
                time.setTypeface(typeface);
                place.setTypeface(typeface);

                // The time, place and chapter fields get no listener, so only status, edit and
                // delete react to taps.
                pendingCompleted.setOnClickListener(this);
                edit.setOnClickListener(this);
                delete.setOnClickListener(this);
                deleteRl.setOnClickListener(this);
            }

        }
    }
}
