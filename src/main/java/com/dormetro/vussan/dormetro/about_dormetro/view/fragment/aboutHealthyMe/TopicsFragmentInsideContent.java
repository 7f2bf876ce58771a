/*
 * Shows the detail page for one chosen topic. onCreateView inflates a data-bound layout and
 * prepares the bullet RecyclerView. setCurrentTopic later fills the page, taking the header, body
 * text and bullets from MAboutDataProvider.Topic (looked up by the topic's order) and the label
 * from the passed topic model. setCurrentTopic only has an effect after onCreateView has run.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.TopicBulletsViewBinding;
import com.dormetro.vussan.dormetro.share.model.TopicBulletpointsModel;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

public class TopicsFragmentInsideContent extends Fragment {

    private RecyclerView recyclerView;
    private TopicBulletsViewBinding binder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.topic_bullets_view, container, false);
        // The RecyclerView sits inside an included layout, so it is reached through the include's
        // nested binding rather than a direct field.
        recyclerView = binder.topicBulletsViewInclude.genericIconsTopicsFragmentRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binder.getRoot();
    }

    public void setNewTopicContent(String header, String bullets) {

    }


    /**
     * If the provider has no entry for the order, or the view has not been created yet (binder
     * still null), the call returns without changing anything.
     */
    public void setCurrentTopic(TopicsFragmentOutsideContent.TopicsModel topicsModel) {
        TopicBulletpointsModel bulletpointsModels = MAboutDataProvider.Topic.getTopicsById(topicsModel.getOrder());
        if (bulletpointsModels != null) {
            if (binder != null) {
                // Resets the nested scroll view to the top, so a newly chosen topic starts at its
                // beginning rather than at the previous topic's scroll offset.
                binder.topicsBulletsViewNestedView.scrollTo(0, 0);
                binder.topicBulletsViewHeaderTv.setText(bulletpointsModels.getHeader());
                binder.topicBulletsViewLabelTv.setText(topicsModel.getTopicName());
                binder.topicBulletsViewContentTv.setText(bulletpointsModels.getContents());
                // A new adapter is set for each topic, replacing the previous topic's bullets
                // entirely.
                recyclerView.setAdapter(new MSingleBulletPointsAdapter(bulletpointsModels.getPoints()));
            }
        }
    }
}
