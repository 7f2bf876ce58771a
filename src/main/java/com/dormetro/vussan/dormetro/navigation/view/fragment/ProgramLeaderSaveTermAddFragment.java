/*
 * Lets a leader tick chapters from content delivered by ScheduleViewModel and hands the ticked
 * chapters to the hosting ProgramLeaderSaveTerm activity. onCreate gets the view model,
 * onCreateView observes its content LiveData, and each success response installs a new adapter
 * over the returned chapters. A checkbox change, or a tap on a chapter title, goes through
 * addRemoveSessionChapters into selectedProgramSessions. Every adapter instance shares that list,
 * and onBindViewHolder reads it to draw ticks. Tapping Done passes the list on only when isValid
 * finds at least one chapter.
 */
package com.dormetro.vussan.dormetro.navigation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.activity.ProgramLeaderSaveTerm;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProgramLeaderSaveTermAddFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance is
     * returned across configuration changes while the fragment lives.
     */
    private ScheduleViewModel scheduleViewModel;
    private ProgramLeaderSaveTermAddAdapter adapter;

    /**
     * Null until the first checkbox change creates it, and isValid treats null the same as empty.
     * The adapter writes it; binding and the Done handler read it.
     */
    private List<MData.ProgramSessionRequest> selectedProgramSessions;
    private List<MRequest.ProgramSessionSaveLeaderSessionRequest> selectedSessions;

    private TextView doneTv;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained in onCreate so that it exists before onCreateView starts observing.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_leader_save_term_add_fragment, container, false);
        recyclerView = view.findViewById(R.id.program_leader_save_term_add_fragment_rv);
        // Observes with the view as owner, so only this view's observer replaces the adapter on
        // each success response.
        getLiveContents();
        doneTv = view.findViewById(R.id.program_leader_save_term_add_fragment_done);
        doneTv.setOnClickListener(this);
        return view;
    }

    private void getLiveContents() {
        scheduleViewModel.getLiveContents().observe(getViewLifecycleOwner(), new Observer<MResponse.ContentsResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.ContentsResponse contentsResponse) {
                // Only a non-null response whose status is exactly "success" and whose data is
                // non-null replaces the list. Any other value leaves the current rows on screen.
                if (contentsResponse != null
                        && contentsResponse.getStatus() != null
                        && contentsResponse.getData() != null
                        && contentsResponse.getStatus().equals("success")) {
                    // The selection list is not cleared here, so chapters ticked before a new
                    // response stay selected and show ticked again when their rows come back.
                    adapter = new ProgramLeaderSaveTermAddAdapter(contentsResponse.getData());
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.fall_down_layout_animation));
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.program_leader_save_term_add_fragment_done:
                if (isValid()) {
                    // The host must be a ProgramLeaderSaveTerm, or this cast throws
                    // ClassCastException. The fragment's own list object is handed over.
                    if (getActivity() != null)
                        ((ProgramLeaderSaveTerm) getActivity()).passTermModelToEditFragment(selectedProgramSessions);
                }
                break;
        }
    }

    /**
     * Returns false both when no checkbox was ever changed (list null) and when every ticked
     * chapter was unticked again (list empty).
     */
    private boolean isValid() {
        if (selectedProgramSessions == null)
            return false;
        else if (selectedProgramSessions.size() == 0)
            return false;
        return true;
    }

    private class ProgramLeaderSaveTermAddAdapter extends RecyclerView.Adapter<ProgramLeaderSaveTermAddAdapter.ViewHolder> {

        private List<ContentsModel> contentsModels;

        public ProgramLeaderSaveTermAddAdapter(List<ContentsModel> contentsModels) {
            this.contentsModels = contentsModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_leader_save_term_add_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Tags are written before setChecked because setChecked fires the change listener when
            // the state differs. That listener finds the row through the checkbox tag, so a stale
            // tag would add or remove the wrong chapter.
            holder.chapter.setTag(position);
            holder.checkBox.setTag(position);
            // The checkbox shows whether this row's chapter is selected, not the state of the
            // holder's previous row.
            MData.ProgramSessionRequest chapter = (new MData()).new ProgramSessionRequest();
            chapter.setChapter_id(contentsModels.get(position).getId());
            holder.checkBox.setChecked(selectedProgramSessions != null && selectedProgramSessions.contains(chapter));
            holder.chapter.setText(contentsModels.get(position).getTopic());
        }

        @Override
        public int getItemCount() {
            return contentsModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView chapter;
            private CheckBox checkBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                chapter = itemView.findViewById(R.id.program_leader_save_term_add_fragment_custom_chapter_tv);
                checkBox = itemView.findViewById(R.id.program_leader_save_term_add_fragment_custom_cb);

                // The position is read from the tag when the event fires rather than captured
                // here, since the holder is rebound to other rows as the list scrolls.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        addRemoveSessionChapters(contentsModels.get((Integer) ViewHolder.this.checkBox.getTag()), isChecked);
                    }
                });

                chapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling through setChecked fires the listener above, so a tap on the
                        // title updates the selection by the same path as a tap on the box.
                        if (checkBox.isChecked())
                            checkBox.setChecked(false);
                        else
                            checkBox.setChecked(true);
                    }
                });
            }
        }

        /**
         * Adds or removes a request built from the chapter's id and topic. A chapter already
         * selected is not added again.
         */
        private void addRemoveSessionChapters(ContentsModel contentsModel, boolean isAdd) {
            if (selectedProgramSessions == null) {
                selectedProgramSessions = new ArrayList<>();
            }
            // This request carries both the id and the topic, while onBindViewHolder's probe
            // carries only the id.
            MData.ProgramSessionRequest req = (new MData()).new ProgramSessionRequest();
            req.setChapter_id(contentsModel.getId());
            req.setChapter_name(contentsModel.getTopic());

            if (isAdd) {
                if (!selectedProgramSessions.contains(req))
                    selectedProgramSessions.add(req);
            } else {
                // Removes only the first entry equal to req, then stops, so the loop never walks
                // the indices that shift after removal. Example: with [A, B] and B unticked, i=0
                // does not match, i=1 matches, and the list becomes [A].
                for (int i = 0; i < selectedProgramSessions.size(); i++) {
                    if (selectedProgramSessions.get(i).equals(req)) {
                        selectedProgramSessions.remove(i);
                        break;
                    }
                }
            }
        }
    }
}
