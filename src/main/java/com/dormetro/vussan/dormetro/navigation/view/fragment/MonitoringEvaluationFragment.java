/*
 * Shows a fixed two-row menu of monitoring and evaluation actions and turns a tap on a row into a
 * start of ProgramContainerSurveyActivity. onCreateView builds the rows from getItems into a new
 * adapter. onBindViewHolder gives each row its text and icon, and tags every clickable view in the
 * row with the row position. The one click handler in ViewHolder reads that tag to pick the
 * DESTINATION passed through programsFor, so the row order in getItems, the icon choice and the
 * destination switch must stay in step.
 */
package com.dormetro.vussan.dormetro.navigation.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.ProgramContainerSurveyActivity;

import java.util.ArrayList;
import java.util.List;

public class MonitoringEvaluationFragment extends Fragment {

    /**
     * Set in each onCreateView. The adapter's list never changes after it is set, so no notify
     * calls are made.
     */
    private RecyclerView recyclerView;
    private MonitoringEvaluationRecyclerAdapter monitoringEvaluationRecyclerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getItems();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.monitoring_evaluation_fragment, container, false);
        recyclerView = view.findViewById(R.id.monitoring_and_evaluation_recyclerview);
        // A fresh list is built on every view creation, so the adapter always starts with the same
        // two entries.
        monitoringEvaluationRecyclerAdapter = new MonitoringEvaluationRecyclerAdapter(getItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(monitoringEvaluationRecyclerAdapter);
        return view;
    }

    /** The programme list, from which a tapped programme opens the screen named by destination. */
    public static Intent programsFor(Context context, String destination) {
        return new Intent(context, ProgramContainerSurveyActivity.class)
                .putExtra("SOURCE", "MONITORING_EVALUATION").putExtra("DESTINATION", destination);
    }

    /**
     * Index order is the contract: position 0 gets the feedback icon and SESSION_FEEDBACK, and
     * position 1 gets the search icon and POST_SURVEY.
     */
    private List<String> getItems() {
        List<String> items = new ArrayList<>();
        items.add("Provide session feedback");
        items.add("Complete Pre-post survey");
        return items;
    }

    private class MonitoringEvaluationRecyclerAdapter extends RecyclerView.Adapter<MonitoringEvaluationRecyclerAdapter.ViewHolder> {

        private List<String> items;

        public MonitoringEvaluationRecyclerAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitoring_and_evaluation_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MonitoringEvaluationRecyclerAdapter.ViewHolder holder, int position) {
            // Set on every bind so that a recycled holder never keeps the icon of its previous
            // row. Positions 0 and 1 then replace it, and any later position would keep this
            // default.
            holder.iconImageView.setImageResource(R.drawable.information1x);
            holder.contentTextView.setText(items.get(position));
            // All four clickable views get the position, because onClick unboxes the tag of
            // whichever view was tapped.
            holder.contentTextView.setTag(position);
            holder.iconImageView.setTag(position);
            holder.forwardImageView.setTag(position);
            holder.monitoring_evaluation_ll.setTag(position);
            if (position == 0)
                holder.iconImageView.setImageResource(R.drawable.feedback);
            if (position == 1)
                holder.iconImageView.setImageResource(R.drawable.search1x);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Registers itself as the click listener for the text, both icons and the row layout, so a
         * tap anywhere on the row behaves the same.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView contentTextView;
            private ImageView iconImageView;
            private ImageView forwardImageView;
            private LinearLayout monitoring_evaluation_ll;
            private FragmentManager fragmentManager = getFragmentManager();
            private DialogFragment dialogFragment;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                contentTextView = itemView.findViewById(R.id.monitoring_and_evaluation_custom_tv);
                iconImageView = itemView.findViewById(R.id.monitoring_and_evaluation_custom_iv);
                forwardImageView = itemView.findViewById(R.id.monitoring_and_evaluation_custom_forward_iv);
                monitoring_evaluation_ll = itemView.findViewById(R.id.monitoring_and_evaluation_custom_ll);
                contentTextView.setOnClickListener(this);
                forwardImageView.setOnClickListener(this);
                iconImageView.setOnClickListener(this);
                monitoring_evaluation_ll.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Example: tapping the arrow on row 1 reads tag 1 and starts the list with
                // DESTINATION POST_SURVEY. A tag outside 0 and 1 matches no case, and nothing
                // happens.
                switch ((Integer) v.getTag()) {
                    case 0:
                        // The host activity serves as the Context for the explicit intent.
                        startActivity(programsFor(getActivity(), "SESSION_FEEDBACK"));
                        break;
                    case 1:
                        startActivity(programsFor(getActivity(), "POST_SURVEY"));
                        break;
                }
            }
        }
    }
}
