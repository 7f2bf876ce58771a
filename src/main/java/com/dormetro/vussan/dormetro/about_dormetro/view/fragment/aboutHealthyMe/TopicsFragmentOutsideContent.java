/*
 * Builds fifteen chapter rows in code and shows them in a vertical list. A tap wraps the row's
 * position and label in a TopicsModel and passes it to the host activity, which loads it into the
 * detail page.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IRecyclerView;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.AboutDormeTroActivity;
import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;
import com.dormetro.vussan.dormetro.share.view.adapter.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the topics MAboutDataProvider.Topic holds; tapping one sends it to AboutDormeTroActivity,
 * which shows it in TopicsFragmentInsideContent.
 */
public class TopicsFragmentOutsideContent extends Fragment implements IRecyclerView.IRecyclerViewClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.topics_fragment_outside_content, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.topics_fragment_outside_content_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the rows once, and this fragment is its click listener.
        MRecyclerViewAdapter adapter = new MRecyclerViewAdapter(getTopics());
        adapter.setRecyclerItemViewClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * One row per topic id MAboutDataProvider.Topic.getTopicsById knows (1 to 15); the position holds the id.
     */
    private List<MRecyclerViewModel> getTopics() {
        List<MRecyclerViewModel> topics = new ArrayList<>();
        // The inclusive bounds give fifteen rows, numbered 1 to 15 rather than from 0.
        for (int order = 1; order <= 15; order++) {
            MRecyclerViewModel model = new MRecyclerViewModel();
            model.setContent("Chapter " + order);
            model.setIcon(R.drawable.list1x);
            // The position carries the chapter number, not a list index: the third row holds 3 and
            // the label Chapter 3.
            model.setPosition(order);
            topics.add(model);
        }
        return topics;
    }

    @Override
    public void onRecyclerViewItemClick(MRecyclerViewModel model) {
        // getActivity returns null once the fragment is detached, so a late click is dropped. The
        // cast requires AboutDormeTroActivity as host and would throw ClassCastException under any
        // other host.
        if (getActivity() != null) {
            ((AboutDormeTroActivity) getActivity()).setCurrentTopic(new TopicsModel(model.getPosition(), model.getContent()));
        }
    }

    /**
     * An immutable pair of chapter number and label, set only through the constructor.
     */
    public static class TopicsModel {
        private int order;
        private String topicName;

        public TopicsModel(int order, String topicName) {
            this.order = order;
            this.topicName = topicName;
        }

        public int getOrder() {
            return order;
        }

        public String getTopicName() {
            return topicName;
        }
    }
}
