/*
 * Lists the pending sessions of the program container that the hosting ProgramSessionActivity has
 * selected, in a pull-to-refresh list. Data comes from a ScheduleViewModel LiveData. A "success"
 * response supplies the containers directly, and "NO_INTERNET" falls back to containers parsed
 * from JSON rows in the local database. Both paths go through showSessionsAdapter, which picks the
 * matching container, keeps its status-0 sessions and installs a new adapter. A swipe asks the
 * activity to refresh, and the activity reports back through onRefreshToSwipeCalled. Row delete
 * and edit actions are refused for facilitators, and a confirmed delete hands a request carrying
 * the session id to the activity.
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
 * Acts as the activity's refresh callback target, so the activity can stop this fragment's spinner
 * once its own refresh completes.
 */
public class ProgramPendingFragment extends Fragment implements IFragmentListener.onRefreshToSwipeListener {

    private RecyclerView recyclerView;
    private ScheduleViewModel scheduleViewModel;
    private ProgramPendingFragmentAdapter adapter;
    private MDatabaseHelper databaseHelper;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Holds the adapter position last chosen for deletion; -1 until a delete is first requested.
     */
    private int whichScheduled = -1;
    /**
     * Initialised to true and not read by the code shown.
     */
    private boolean repeatOfflineSnack = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_schedule_fragment, container, false);

        recyclerView = view.findViewById(R.id.program_schedule_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to this fragment, so the same ScheduleViewModel instance survives configuration
        // changes of this fragment.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        // Safe to call before refreshLayout is assigned below, because LiveData delivers to a
        // view-lifecycle owner only once it is started, which is after onCreateView returns.
        getProgramSessions(false);

        refreshLayout = view.findViewById(R.id.program_schedule_fragment_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The activity cast inside callOnRefresh needs an attached activity; without one,
                // the swipe is ignored and the spinner keeps showing.
                if(getActivity() != null)
                   callOnRefresh();
            }
        });

        return view;
    }

    /**
     * The listener must be registered before refreshProgramSessions runs, so the activity already
     * has this fragment as its callback target when it finishes. Both casts assume the host is a
     * ProgramSessionActivity.
     */
    private void callOnRefresh(){
        ((ProgramSessionActivity)getActivity()).setonRefreshToSwipeListener(this);
        ((ProgramSessionActivity)getActivity()).refreshProgramSessions();
    }

    @Override
    public void onRefreshToSwipeCalled() {
        // Can be called before the view exists or after it is gone, hence the null check.
        if(refreshLayout != null)
          refreshLayout.setRefreshing(false);
    }

    /**
     * The refresh flag is not read in the body; each call adds one more observer to the
     * cached-containers LiveData.
     */
    private void getProgramSessions(boolean refresh) {

        // Observes with the view as lifecycle owner, so the observer goes with the view it fills.
        scheduleViewModel.getCacheProgramContainers().observe(getViewLifecycleOwner(), new Observer<MResponse.ProgramContainerGetResponse>() {

            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {

                if (response == null) return;
                // Nothing is shown until the activity has a selected container, because
                // showSessionsAdapter matches against it.
                if(response.getStatus() == null || getActivity() == null || ((ProgramSessionActivity)getActivity()).getWhichProgramContainer() == null) return;

                // Any other status, such as an error string, changes nothing in the list but still
                // reaches the spinner reset below.
                switch (response.getStatus()) {

                    case "success":
                        {
                            if (response.getData() != null)
                                showSessionsAdapter(response.getData());
                        }
                        break;

                    case "NO_INTERNET":
                        {
                            /*
                             * Fall back to the cached containers
                             */
                            initDatabase();
                            // The offline path reuses the same filtering as the online one, so
                            // cached and fresh data show the same pending view.
                            showSessionsAdapter(getOfflineSessions());
                        }
                        break;
                }

                // Runs for every non-null response whose status and activity checks passed, so a
                // refresh started by a swipe stops even when the list is unchanged.
                refreshLayout.setRefreshing(false);
            }
        });

    }

    private void showSnackInfo(String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    private void initDatabase() {
        if (databaseHelper == null)
            databaseHelper = MDatabaseHelper.builder(getContext());
    }

    /*
     * Inflate sessions adapter with data
     */
    private void showSessionsAdapter(List<MData.ProgramContainerDataGetResponse> p_data) {

        // The selected container from the activity; only its program id is used for matching.
        MData.ProgramContainerDataGetResponse containerDataGetResponse = ((ProgramSessionActivity)getActivity()).getWhichProgramContainer();

        for (MData.ProgramContainerDataGetResponse containerResponse : p_data) {

            // If no container matches, the current adapter is left in place. If several match,
            // each builds its own adapter and the last one stays on screen.
            if (containerResponse.getProgram_id() == containerDataGetResponse.getProgram_id()) {

                List<MData.ProgramSessionDataGetResponse> pendingList = new ArrayList<>();
                for (MData.ProgramSessionDataGetResponse onePendingSession : containerResponse.getData()) {
                    // Status 0 is what the row binding labels "Pending". For example, sessions
                    // with statuses 0, 1, 0 give a two-item list.
                    if (onePendingSession.getStatus() == 0) {
                        pendingList.add(onePendingSession);
                    }
                }

                adapter = new ProgramPendingFragmentAdapter(pendingList);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /*
     * Get Offline Schedules
     */
    private List<MData.ProgramContainerDataGetResponse> getOfflineSessions() {

        ((ProgramSessionActivity)getActivity()).getWhichProgramContainer();

        // Reads every cached container row; the database helper must have been created by
        // initDatabase first.
        List<ProgramContainerDataEntity> entities = databaseHelper.getProgramContainerData().getAll();
        final List<MData.ProgramContainerDataGetResponse> containers = new ArrayList<>();

        for (ProgramContainerDataEntity oneContainerEntity : entities) {

            String offlineResponse = oneContainerEntity.getData();
            // Each entity stores one container serialized as JSON, which Gson turns back into the
            // same response type the network path returns.
            containers.add(new Gson().fromJson(offlineResponse, MData.ProgramContainerDataGetResponse.class));

        }

        return containers;
    }

    /*
     * Class & Adapter
     */
    private class ProgramPendingFragmentAdapter extends RecyclerView.Adapter<ProgramPendingFragmentAdapter.ViewHolder> {

        /**
         * The filtered list built in showSessionsAdapter; positions in it are the positions stored
         * as view tags.
         */
        private List<MData.ProgramSessionDataGetResponse> pendingSchedules;
        private Typeface typeface;

        public ProgramPendingFragmentAdapter(List<MData.ProgramSessionDataGetResponse> p_pendingSchedules) {
            pendingSchedules = p_pendingSchedules;
            // Loaded once per adapter and applied to each holder's text views when the holder is
            // created.
            typeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_light);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // still passed so layout params resolve.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.program_schedule_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            /*
             * Set The Indications of Status
             * If it is pending or completed
             */
            if (pendingSchedules.get(position).getStatus() == 0) {
                // Status 0 gets the pink bar and the pending button background. Status 1 only
                // changes the text and bar colour, and any other value leaves the holder's
                // previous label as it was.
                holder.pendingCompleted.setText("Pending");
                holder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.pink));
                holder.pendingCompleted.setBackground(getResources().getDrawable(R.drawable.schedule_buttons_pending));
            }
            if (pendingSchedules.get(position).getStatus() == 1) {
                holder.pendingCompleted.setText("Completed");
                holder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            // Each clickable view carries the bind-time position, which onClick reads back to find
            // the session in pendingSchedules.
            holder.pendingCompleted.setTag(position);
            holder.edit.setTag(position);
            holder.chapters.setText(pendingSchedules.get(position).getChapter());
            // Combines two fields, e.g. date "Mon 4" and time "10:00" display as "Mon 4 around
            // 10:00".
            holder.time.setText(pendingSchedules.get(position).getDate() + " around " + pendingSchedules.get(position).getTime());
            holder.delete.setTag(position);
            holder.deleteRl.setTag(position);

        }

        @Override
        public int getItemCount() {
            return pendingSchedules.size();
        }

        private void deleteSessions(int p_whichPosition) {

            // ProgramSessionDeleteRequest is an inner class of MRequest, so an MRequest instance
            // is needed to construct it.
            MRequest.ProgramSessionDeleteRequest deleteRequest = (new MRequest()).new ProgramSessionDeleteRequest();
            deleteRequest.setToken(MSharePreference.getToken(getContext()));
            // The server-side id is sent, so the request names the session itself rather than its
            // place in this filtered list.
            deleteRequest.setId(pendingSchedules.get(p_whichPosition).getId()); //delete by id and not p_whichPosition
            ((ProgramSessionActivity)getActivity()).runDeleteProgramSessionDialog(deleteRequest);
        }

        private void makeCompletedSchedule(MData.ProgramSessionDataGetResponse p_scheduleResponse) {

        }

        private void makePendingSchedule(MData.ProgramSessionDataGetResponse p_scheduleResponse) {

        }

        /*
         * Confirm Delete Request from Users
         */
        private void confirmDeletion(String p_message, final int whichPosition) {

            // Anchored to the activity's content view, so the prompt shows over the whole screen;
            // the snackbar is declared final so the YES listener can dismiss it.
            final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), p_message, Snackbar.LENGTH_LONG);
            snackbar.setAction("YES", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the YES action triggers deletion; if the snackbar times out, nothing is
                    // deleted.
                    deleteSessions(whichPosition);
                    snackbar.dismiss(); //This makes snackbar disappears when clicked
                }
            });

            snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
            snackbar.show();

        }

        /*
         * View Holder Class
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView edit, pendingCompleted, chapters, time, place;
            private View sideBarColor;
            private ImageView delete;
            private RelativeLayout deleteRl;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                initAndListen(itemView);
            }

            private void initAndListen(View p_view) {

                /*
                 * Find views and set fonts
                 */
                sideBarColor = p_view.findViewById(R.id.program_schedule_fragment_custom_sidebar_view);
                edit = p_view.findViewById(R.id.program_schedule_fragment_custom_edit_tv);
                pendingCompleted = p_view.findViewById(R.id.program_schedule_fragment_custom_pending_completed_tv);
                time = p_view.findViewById(R.id.program_schedule_fragment_custom_time_tv);
                place = p_view.findViewById(R.id.program_schedule_fragment_custom_place_tv);
                chapters = p_view.findViewById(R.id.program_schedule_fragment_custom_chapter_tv);
                delete = p_view.findViewById(R.id.program_schedule_fragment_custom_delete_iv);
                deleteRl = p_view.findViewById(R.id.program_schedule_fragment_custom_delete_rl);
                chapters.setTypeface(typeface);
                time.setTypeface(typeface);
                place.setTypeface(typeface);
                // Sets a default colour when the holder is created; onBindViewHolder repaints it
                // for completed sessions.
                sideBarColor.setBackgroundColor(getResources().getColor(R.color.pink));

                /*
                 * Listeners here
                 */
                edit.setOnClickListener(this);
                delete.setOnClickListener(this);
                deleteRl.setOnClickListener(this);
                // One listener handles all four views, and onClick tells them apart by view id.
                pendingCompleted.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

                switch (view.getId()) {

                    case R.id.program_schedule_fragment_custom_delete_iv: {
                            // Forwards an icon tap to the surrounding container, so both taps go
                            // through the same delete path, including the facilitator check.
                            deleteRl.performClick(); // clicking on delete section
                        }
                        break;

                    case R.id.program_schedule_fragment_custom_delete_rl: {

                            /*
                            * Delete Schedule
                            */
                            if (MUserHandler.isFacilitator(getContext())) {
                                showSnackInfo("Sorry program leader can only delete the schedules");
                                return;
                            }

                            MRequest.ProgramSessionDeleteRequest deleteRequest = (new MRequest()).new ProgramSessionDeleteRequest();
                            deleteRequest.setToken(MSharePreference.getToken(getContext()));
                            deleteRequest.setId(pendingSchedules.get((int) view.getTag()).getId()); //delete by id and not view position

                            whichScheduled = (int) view.getTag();
                            // The confirmation carries the position, and deleteSessions turns it
                            // back into a session id when YES is tapped.
                            confirmDeletion("Are you sure want to delete?", whichScheduled);
                        }
                        break;

                    case R.id.program_schedule_fragment_custom_edit_tv: {

                            /*
                             * Edit Schedules here
                             */
                            if (MUserHandler.isFacilitator(getContext())) {
                                showSnackInfo("Sorry program leader can only edit the schedules");
                                return;
                            }

                            // The edit dialog receives the session object itself, taken from the
                            // list at the tagged position.
                            ProgramSessionEditFragment.newInstance(pendingSchedules.get((Integer) view.getTag())).show(
                                    getFragmentManager(), "ProgramSessionEditFragment");

                        }
                        break;

                    case R.id.program_schedule_fragment_custom_pending_completed_tv: {

                            /*
                            * Pending Completed section
                            * We are checking here the label text
                            */
                            int whichPosition = (int) view.getTag();
                            // The branch is chosen from the label text set in onBindViewHolder, so
                            // these literals must stay identical to "Pending" and "Completed"
                            // there.
                            if (pendingCompleted.getText().equals("Pending")) {
                                makePendingSchedule(pendingSchedules.get(whichPosition));
                            } else if (pendingCompleted.getText().equals("Completed")) {
                                makeCompletedSchedule(pendingSchedules.get(whichPosition));
                            }

                        }
                        break;
                }
            }
        }
    }
}
