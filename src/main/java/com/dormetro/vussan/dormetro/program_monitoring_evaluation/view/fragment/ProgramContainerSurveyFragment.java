/*
 * Shows the program containers held in the schedule view model's cached data as a list of titles,
 * and opens a session, pre-survey or post-survey screen when a title is tapped. onCreate gets the
 * view model, and onCreateView sets up the list and subscribes to the cached data. Each successful
 * response replaces the adapter with a new one built from that response. On a tap, the string
 * extra "data" of the hosting activity's intent picks the target screen. The tapped item, found
 * through the row position stored as the title's tag, is passed on under the same "data" key.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramSurveyActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramSurveyActivity;
import com.dormetro.vussan.dormetro.program_sessions.view.activity.ProgramSessionActivity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

import java.util.List;

public class ProgramContainerSurveyFragment extends Fragment {

    /**
     * Replaced by a new instance on every successful response rather than updated in place.
     */
    private ProgramContainerSurveyAdapter adapter;
    private ScheduleViewModel scheduleViewModel;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the same instance and its cached data
        // are reused when the view is recreated.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_container_survey_fragment, container, false);
        recyclerView = view.findViewById(R.id.program_container_survey_fragment_rv);
        // The list is laid out as a single vertical column; the adapter is attached later, once
        // data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Called on every view creation; the observer of an earlier view is already removed.
        getProgramContainerForBoth(false);
        return view;
    }

    /**
     * Only a non-null response with status "success" and non-null data changes the list. Null
     * responses, other statuses and null data leave whatever adapter is already attached.
     */
    public void getProgramContainerForBoth(boolean tried) {
        // The view's lifecycle is the owner, so the observer is removed when the view is destroyed.
        scheduleViewModel.getCacheProgramContainers().observe(getViewLifecycleOwner(), new Observer<MResponse.ProgramContainerGetResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ProgramContainerGetResponse response) {
                // Checking the status for null first matters because a switch on a null String
                // throws NullPointerException.
                if (response != null && response.getStatus() != null && response.getData() != null) {
                    // Only "success" has a case; any other status value falls through the switch
                    // without effect.
                    switch (response.getStatus()) {
                        case "success":
                            // The adapter holds the response's list by reference, and row
                            // positions index straight into it.
                            adapter = new ProgramContainerSurveyAdapter(response.getData());
                            recyclerView.setAdapter(adapter);
                            break;
                    }
                }
            }
        });
    }

    private class ProgramContainerSurveyAdapter extends RecyclerView.Adapter<ProgramContainerSurveyAdapter.ViewHolder> {

        /**
         * Backing list for the rows; position n on screen is element n of this list.
         */
        List<MData.ProgramContainerDataGetResponse> programScheduleGetResponse;

        public ProgramContainerSurveyAdapter(List<MData.ProgramContainerDataGetResponse> programScheduleGetResponse) {
            this.programScheduleGetResponse = programScheduleGetResponse;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_container_survey_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.program_title.setText(programScheduleGetResponse.get(position).getProgram_title());
            // The position is stored on the title view for the click handler. It is reset on every
            // bind because recycled holders are rebound to other positions.
            holder.program_title.setTag(position);
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows.
            return programScheduleGetResponse.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView program_title, program_date;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                program_title = itemView.findViewById(R.id.program_container_survey_fragment_custom_program_title);
                program_date = itemView.findViewById(R.id.program_container_survey_fragment_custom_program_date);
                // Only the title text reacts to taps, not the whole row.
                program_title.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.program_container_survey_fragment_custom_program_title) {
                    // The activity can be null once the fragment is detached. If the activity has
                    // no "data" extra, the tap does nothing.
                    if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("data") != null) {
                        String get_type = getActivity().getIntent().getStringExtra("data");
                        // The activity's "data" value picks the screen; any value other than the
                        // three cases does nothing.
                        switch (get_type) {
                            case "PROGRAM_CONTAINER_SESSION":
                                // Opens the session screen for the tapped container.
                                Intent sessionIntent = new Intent(getActivity(), ProgramSessionActivity.class);
                                // If the target activity is already in the task, the activities
                                // above it are cleared and that instance is brought to the front.
                                sessionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The tag is the boxed Integer set in onBindViewHolder, so the
                                // cast unboxes it back to the row position, e.g. tag 3 sends
                                // element 3 of the list.
                                sessionIntent.putExtra("data", programScheduleGetResponse.get((int) v.getTag()));
                                startActivity(sessionIntent);
                                // Called right after startActivity so the custom slide animation
                                // replaces the default transition.
                                getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
                                break;
                            case "PROGRAM_CONTAINER_PRE_SURVEY":
                                // Same flow as the session case, but opens the pre-survey screen.
                                Intent preSurveyIntent = new Intent(getActivity(), PreProgramSurveyActivity.class);
                                preSurveyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                preSurveyIntent.putExtra("data", programScheduleGetResponse.get((int) v.getTag()));
                                startActivity(preSurveyIntent);
                                getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
                                break;
                            case "PROGRAM_CONTAINER_POST_SURVEY":
                                // Same flow again, opening the post-survey screen.
                                Intent postSurveyIntent = new Intent(getActivity(), PostProgramSurveyActivity.class);
                                postSurveyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                postSurveyIntent.putExtra("data", programScheduleGetResponse.get((int) v.getTag()));
                                startActivity(postSurveyIntent);
                                getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
                                break;
                        }
                    }
                }
            }
        }
    }
}
