/*
 * Shows the program goals screen by inflating the shared icon-and-topic layout and filling it in a
 * single onCreateView pass. It sets the header text, the trophy icon and an introductory
 * paragraph, then lists the goals as bullets in a RecyclerView. getContents supplies the
 * paragraph, whose closing line leads into the list, and getMultiLinesPoints supplies the list
 * items. Both helpers build new values on each call, so nothing carries over from one view
 * creation to the next.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.adapter.MSingleBulletPointsAdapter;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProgramGoalsFragment extends Fragment implements View.OnClickListener {

    private List<Fragment> fragments = new ArrayList<>();
    private ImageView generic_icons_topics_fragment_ll_iv;
    private TextView generic_icons_topics_fragment_cv_tv;
    private TextView generic_icons_topics_fragment_ll_tv;
    private RecyclerView recyclerView;
    private NonSwappableViewPager nonSwappableViewPager;
    private NonSwappableViewPageAdapter nonSwappableViewPageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching to the fragment framework, which adds
        // the returned view to the container itself.
        View view = inflater.inflate(R.layout.generic_icons_topics_fragment, container, false);
        generic_icons_topics_fragment_ll_iv = view.findViewById(R.id.generic_icons_topics_fragment_ll_iv);
        generic_icons_topics_fragment_cv_tv = view.findViewById(R.id.generic_icons_topics_fragment_cv_tv);
        generic_icons_topics_fragment_ll_tv = view.findViewById(R.id.generic_icons_topics_fragment_ll_tv);
        generic_icons_topics_fragment_ll_tv.setText("Program goals");
        generic_icons_topics_fragment_ll_iv.setImageResource(R.drawable.trophy1x);
        // The paragraph goes into the card text view above the RecyclerView, so the list reads as
        // a continuation of it.
        generic_icons_topics_fragment_cv_tv.setText(getContents());
        recyclerView = view.findViewById(R.id.generic_icons_topics_fragment_rv);
        // A RecyclerView draws no rows until it has a layout manager, so the bullets only appear
        // with this set; the vertical linear layout stacks one bullet per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MSingleBulletPointsAdapter(getMultiLinesPoints()));
        return view;
    }

    /**
     * Builds a new list on each call, holding the four goal sentences in the order they are added,
     * which is the order handed to the adapter.
     */
    private List<String> getMultiLinesPoints() {
        List<String> points = new ArrayList<>();
        points.add("Provide comprehensive health and wellbeing education");
        points.add("Build supportive relationships between adolescent girls and key adults, including teachers and health center staff");
        points.add("Create greater access to affordable health services");
        points.add("Improve parent-child communication about sexuality and reproductive health");
        return points;
    }

    private String getContents() {

        // The closing sentence announces four goals, matching the four entries from
        // getMultiLinesPoints, so changing the count in one place means changing the other as
        // well.
        return "'A Healthy Me' is a holistic health and wellbeing curriculum for adolescent girls which aims to " +
                "support the development or reinforcement of knowledge, attitudes, life skills and health behaviours " +
                "that will empower adolescent girls and young women to make positive health choices and avoid negative " +
                "outcomes.\n\n" +
                "The four program goals are to:";
    }


    @Override
    public void onClick(View v) {

    }
}
