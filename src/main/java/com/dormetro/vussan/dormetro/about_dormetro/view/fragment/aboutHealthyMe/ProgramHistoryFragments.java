/*
 * Shows the program history screen using the same icon-and-topic layout as the goals screen, with
 * a reload icon, a header label and a history text of several paragraphs. All the work happens in
 * onCreateView. The fragment keeps no state beyond the view references it looks up there.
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

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProgramHistoryFragments extends Fragment {

    private List<Fragment> fragments = new ArrayList<>();
    private ImageView generic_icons_topics_fragment_ll_iv;
    private TextView generic_icons_topics_fragment_cv_tv;
    private TextView generic_icons_topics_fragment_ll_tv;
    private NonSwappableViewPager nonSwappableViewPager;
    private NonSwappableViewPageAdapter nonSwappableViewPageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.generic_icons_topics_fragment, container, false);
        generic_icons_topics_fragment_ll_iv = view.findViewById(R.id.generic_icons_topics_fragment_ll_iv);
        generic_icons_topics_fragment_cv_tv = view.findViewById(R.id.generic_icons_topics_fragment_cv_tv);
        generic_icons_topics_fragment_ll_tv = view.findViewById(R.id.generic_icons_topics_fragment_ll_tv);
        generic_icons_topics_fragment_ll_iv.setImageResource(R.drawable.reload1x);
        // Multi-line mode lets the long text wrap and keeps its double-newline paragraph breaks.
        // In single-line mode the whole history would be forced onto one line.
        generic_icons_topics_fragment_cv_tv.setSingleLine(false);
        // The text holds three paragraphs separated by double newlines and ends with one trailing
        // newline, which leaves a little empty space below the last paragraph.
        generic_icons_topics_fragment_cv_tv.setText("The first version of  'A Healthy Me' was implemented in 2014 " +
                "as part of a life-skills program within a workplace " +
                "employing survivors of abuse and exploitation, most of whom were young women.\n\n" +
                "Through this work, and contact with other aftercare organizations, " +
                "it became clear that more work needed to be done in the community " +
                "to prevent re-exploitation and abuse and to address adverse " +
                "health outcomes among the survivor population. " +
                "Hence \"A Healthy Me\" was adapted for implementation within refuge shelters.\n\n" +
                "The final step, starting in 2016, was to take the program " +
                "into government health centers serving vulnerable adolescent " +
                "girls and young women. A Healthy Me is now implemented " +
                "in many municipalities across the province of Cebu. This app is " +
                "designed to help with implementation and evaluation of " +
                "the program.\n");
        // The header label is set after the body text; the order of these setText calls does not
        // matter, since each targets a different view.
        generic_icons_topics_fragment_ll_tv.setText("Program history");
        return view;
    }

}
