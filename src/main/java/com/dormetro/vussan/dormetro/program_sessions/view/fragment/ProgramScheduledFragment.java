/*
 * Shows the scheduled sessions of the one program container chosen in the hosting
 * ProgramSessionActivity, and lets the user edit or delete them. When the view is created it
 * observes cached program containers from ScheduleViewModel: a success status shows the matching
 * container's sessions in a RecyclerView, and a no-internet status rebuilds the containers from
 * the local database instead. Pull-to-refresh registers this fragment with the activity and asks
 * it to refresh, and the activity later calls onRefreshToSwipeCalled to stop the spinner. Row taps
 * check the user's role first, then open an edit dialog or ask for delete confirmation in a
 * snackbar that hands the request to the activity. getActivity() is cast to ProgramSessionActivity
 * throughout, so the fragment must be hosted by that activity.
 */
package com.dormetro.vussan.dormetro.program_sessions.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements the activity's refresh callback so the activity can stop this tab's spinner once a
 * refresh it started has finished.
 */
public class ProgramScheduledFragment extends Fragment implements IFragmentListener.onRefreshToSwipeListener {

    private View parent;
    private RecyclerView recyclerView;
    private ProgramScheduleFragmentAdapter adapter;
    private Handler spinnerDialogHandler;
    private Dialog dialog;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout toolbar_ll;
    private ScheduleViewModel scheduleViewModel;
    private MDatabaseHelper databaseHelper;

    /**
     * Adapter position of the row the user last asked to delete; it stays -1 until a delete is
     * first requested.
     */
    private int whichScheduled = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.program_schedule_fragment, container, false);

        recyclerView = view.findViewById(R.id.program_schedule_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        parent = view.findViewById(R.id.program_schedule_fragment_parent);

        spinnerDialogHandler = new Handler(Looper.getMainLooper());

        // Scoping the view model to this fragment lets it keep its data across configuration
        // changes of this fragment.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);

        // Observation starts before refreshLayout is looked up, but LiveData only delivers once
        // the view lifecycle is started, which happens after onCreateView returns.
        getProgramSessions(false);

        refreshLayout = view.findViewById(R.id.program_schedule_fragment_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull can arrive while the fragment is detached, and then there is no activity
                // to cast and call.
                if(getActivity() != null) {
                    callOnRefresh();
                }
            }
        });

        return view;
    }

    /**
     * The listener is registered before the refresh starts, so the activity already has a target
     * when it reports that the refresh is done.
     */
    private void callOnRefresh() {
        ((ProgramSessionActivity)getActivity()).setonRefreshToSwipeListener(this);
        ((ProgramSessionActivity)getActivity()).refreshProgramSessions();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefreshToSwipeCalled() {
        // The activity may call back before this fragment's view, and with it refreshLayout, has
        // been created.
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    private void getProgramSessions(boolean refresh) {
        // Observes with the view as lifecycle owner, so updates stop when the view is destroyed;
        // the refresh argument is not read here.
        scheduleViewModel.getCacheProgramContainers().observe(getViewLifecycleOwner(), new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {
                // showSessionsAdapter dereferences the activity's selected container, so nothing
                // is drawn until an activity is attached and a container has been chosen.
                if(response == null || response.getStatus() == null || getActivity() == null || ((ProgramSessionActivity)getActivity()).getWhichProgramContainer() == null)
                    return;

                // Any status other than the three below is ignored and leaves the current list as
                // it is.
                switch (response.getStatus()) {
                    case "success": {
                        if(response.getData() == null)
                            return;

                        showSessionsAdapter(response.getData());
                        break;
                    }
                    case "UNKNOWN_SERVER_RESPONSE": {
                        showWarningInfo("Please try again couldn't complete your task");
                        break;
                    }
                    case "NO_INTERNET": {
                        // Fall back to the locally cached program containers
                        initDatabase();
                        showSessionsAdapter(getOfflineSessions());
                        showWarningInfo("You are currently working in offline mode");
                        break;
                    }
                }

            }
        });
    }

    /**
     * The containers are searched in order, and the first one whose program_id equals the selected
     * container's wins. For example, with containers of ids 3 and 7 and container 7 selected, the
     * sessions of the second one are shown. If nothing matches, the previous adapter stays in
     * place.
     */
    private void showSessionsAdapter(List<MData.ProgramContainerDataGetResponse> containerDataGetResponses) {
        MData.ProgramContainerDataGetResponse whichProgramContainer = ((ProgramSessionActivity)getActivity()).getWhichProgramContainer();
        for(MData.ProgramContainerDataGetResponse containerData : containerDataGetResponses) {
            if(containerData.getProgram_id() == whichProgramContainer.getProgram_id()) {
                // A new adapter is built on every update, so the whole list is replaced instead of
                // being merged.
                adapter = new ProgramScheduleFragmentAdapter(containerData.getData());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The helper is built lazily, on the first offline response, and then reused.
     */
    private void initDatabase() {
        if(databaseHelper == null)
            databaseHelper = MDatabaseHelper.builder(getContext());
    }
    /**
     * Each stored entity holds one container as JSON text. Gson parses it into the same type the
     * server returns, so online and offline data go through the same showSessionsAdapter path.
     */
    private List<MData.ProgramContainerDataGetResponse> getOfflineSessions() {
        ((ProgramSessionActivity)getActivity()).getWhichProgramContainer();
        List<MData.ProgramContainerDataGetResponse> containerDataGetResponses = new ArrayList<>();
        for(ProgramContainerDataEntity containerDataEntity : databaseHelper.getProgramContainerData().getAll()) {
            containerDataGetResponses.add(new Gson().fromJson(containerDataEntity.getData(), MData.ProgramContainerDataGetResponse.class));
        }

        return containerDataGetResponses;
    }

    /**
     * The adapter is an inner class so it can use the fragment's resources, context, fragment
     * manager and activity directly.
     */
    private class ProgramScheduleFragmentAdapter extends RecyclerView.Adapter<ProgramScheduleFragmentAdapter.ViewHolder> {
        private List<MData.ProgramSessionDataGetResponse> scheduleGetResponses;
        private Typeface typeface;

        public ProgramScheduleFragmentAdapter(List<MData.ProgramSessionDataGetResponse> scheduleGetResponses) {
            this.scheduleGetResponses = scheduleGetResponses;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.program_schedule_fragment_custom, viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ProgramScheduleFragmentAdapter.ViewHolder viewHolder, int i) {
            // Status 0 shows a pending row and status 1 shows a completed row.
            if(scheduleGetResponses.get(i).getStatus() == 0) {
                viewHolder.pendingCompleted.setText("Pending");
                viewHolder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.pink));
                viewHolder.pendingCompleted.setBackground(getResources().getDrawable(R.drawable.schedule_buttons_pending));
            }

            if(scheduleGetResponses.get(i).getStatus() == 1) {
                viewHolder.pendingCompleted.setText("Completed");
                viewHolder.sideBarColor.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            // Positions are stored as view tags so that the one shared onClick can find the tapped
            // row's session. They are set on every bind because holders are reused for other
            // positions.
            viewHolder.pendingCompleted.setTag(i);

            viewHolder.edit.setTag(i);

            viewHolder.chapters.setText(scheduleGetResponses.get(i).getChapter());
            // The time label joins date and time, for example "Mon around 10:00".
            viewHolder.time.setText(scheduleGetResponses.get(i).getDate() + " around " + scheduleGetResponses.get(i).getTime());

            viewHolder.delete.setTag(i);
            viewHolder.deleteRl.setTag(i);
        }

        @Override
        public int getItemCount() {
            return scheduleGetResponses.size();
        }

        /**
         * Each holder is the click listener for its own edit, status and delete views, and onClick
         * tells them apart by view id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private View sideBarColor;
            private TextView edit, time, place, chapters, pendingCompleted;
            private ImageView delete;
            private RelativeLayout deleteRl;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                initAndListen(itemView);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.program_schedule_fragment_custom_edit_tv:
                    {
                        // Facilitators get a message and no dialog.
                        if(MUserHandler.isFacilitator(getContext())) {
                            showSnackInfo("Sorry program leader can only edit schedule");
                            return;
                        }

                        // The fragment manager is null once the fragment is detached, and the
                        // dialog cannot be shown without it.
                        if(getFragmentManager() == null)
                            return;

                        // The tag holds the adapter position set during binding. It selects the
                        // session passed to the edit dialog.
                        ProgramSessionEditFragment.newInstance(scheduleGetResponses.get((int)v.getTag())).show(getFragmentManager(), "ProgramSessionEditFragment");
                        break;
                    }
                    case R.id.program_schedule_fragment_custom_delete_iv: {
                        // The icon forwards to the surrounding layout's handler, so both take one
                        // delete path. The layout's tag holds the same position.
                        deleteRl.performClick();
                        break;
                    }
                    case R.id.program_schedule_fragment_custom_delete_rl: {
                        if(getActivity() != null && getContext() != null) {
                            if(MUserHandler.isFacilitator(getContext())) {
                                showSnackInfo("Sorry program leader can only delete schedule");
                                return;
                            }

                            // ProgramSessionDeleteRequest is a non-static inner class, so it needs
                            // an MRequest instance to be created.
                            MRequest.ProgramSessionDeleteRequest deleteRequest = new MRequest().new ProgramSessionDeleteRequest();
                            deleteRequest.setToken(MSharePreference.getToken(getContext()));
                            deleteRequest.setId(scheduleGetResponses.get((int)v.getTag()).getId());
                            whichScheduled = (int)v.getTag();

                            // Nothing is sent yet. The request only goes to the activity if the
                            // user taps YES on the snackbar.
                            deleteSnackInfo("Are you sure want to delete schedule?", deleteRequest);
                        }
                        break;
                    }
                }

            }

            private void showSnackInfo(String msg) {
                // The snackbar is anchored to the activity's content view. Its empty GOT IT action
                // just lets the tap dismiss it.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.setAction("GOT IT", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                snackbar.show();
            }

            private void deleteSnackInfo(String msg, MRequest.ProgramSessionDeleteRequest request) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                // Confirming hands the prepared request to the activity, which performs the
                // delete.
                snackbar.setAction("YES", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ProgramSessionActivity)getActivity()).runDeleteProgramSessionDialog(request);
                        snackbar.dismiss();
                    }
                });
                snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
                snackbar.show();
            }

            /**
             * Looks up the row's views once per holder and registers this holder as their click
             * listener.
             */
            private void initAndListen(View itemView) {
                sideBarColor = itemView.findViewById(R.id.program_schedule_fragment_custom_sidebar_view);

                edit = itemView.findViewById(R.id.program_schedule_fragment_custom_edit_tv);
                time = itemView.findViewById(R.id.program_schedule_fragment_custom_time_tv);
                place = itemView.findViewById(R.id.program_schedule_fragment_custom_place_tv);
                chapters =  itemView.findViewById(R.id.program_schedule_fragment_custom_chapter_tv);
                pendingCompleted =  itemView.findViewById(R.id.program_schedule_fragment_custom_pending_completed_tv);

                chapters.setTypeface(typeface);
                time.setTypeface(typeface);
                place.setTypeface(typeface);

                delete = itemView.findViewById(R.id.program_schedule_fragment_custom_delete_iv);
                deleteRl = itemView.findViewById(R.id.program_schedule_fragment_custom_delete_rl);

                deleteRl.setOnClickListener(this);
                delete.setOnClickListener(this);

                edit.setOnClickListener(this);
                pendingCompleted.setOnClickListener(this);
            }
        }
    }

    /**
     * Dismisses the dialog only if one exists and is showing, so running it with no dialog does
     * nothing.
     */
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    };

    /**
     * Warning snackbar gated by the activity's repeat flag; tapping GOT IT calls
     * clearRepeatOfflineSnack on the activity, which controls whether later warnings are shown.
     */
    private void showWarningInfo(String msg) {
        // The activity's repeat flag decides whether a warning is shown at all. Tapping GOT IT
        // calls clearRepeatOfflineSnack on the activity.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.buttonColor));
        snackbar.setAction("GOT IT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    ((ProgramSessionActivity)getActivity()).clearRepeatOfflineSnack();
                    snackbar.dismiss();
                }
            }
        });
        // The snackbar is always built, but it is shown only while the activity's flag returns
        // true.
        if(((ProgramSessionActivity)getActivity()).getRepeatOfflineSnack()) {
            snackbar.show();
        }
    }

}
