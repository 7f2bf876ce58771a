/*
 * Shows the details of one education tool in a panel. onCreateView inflates the bullets layout and
 * keeps references to its icon and two text views. changeInsideContent later copies a model's
 * image, name and detail text into those views, replacing whatever was shown before.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.EducationToolsModel;

public class ImplementationFragmentInside extends Fragment {
    private WebView webView;
    private ImageView generic_icons_topics_fragment_ll_iv;
    private TextView generic_icons_topics_fragment_ll_tv,
            generic_icons_topics_fragment_cv_tv;

    public static EducationToolsModel educationalToolsModel;
    public ImplementationFragmentInside() {
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiparagraph_bullets_view, container, false);
        generic_icons_topics_fragment_ll_iv = view.findViewById(R.id.generic_icons_topics_fragment_ll_iv);
        generic_icons_topics_fragment_cv_tv = view.findViewById(R.id.generic_icons_topics_fragment_cv_tv);
        generic_icons_topics_fragment_ll_tv = view.findViewById(R.id.generic_icons_topics_fragment_ll_tv);
        return view;
    }

    /**
     * The view fields are assigned only in onCreateView, so this must be called after the view
     * exists; before that they are null and the first setter throws a NullPointerException.
     */
    public void changeInsideContent(EducationToolsModel educationalToolsModel){
        generic_icons_topics_fragment_ll_iv.setImageResource(educationalToolsModel.getToolsImage());
        // The ll text view takes the short tool name and the cv text view takes the long detail
        // text, the opposite of the order the fields are declared in.
        generic_icons_topics_fragment_ll_tv.setText(educationalToolsModel.getToolsName());
        generic_icons_topics_fragment_cv_tv.setText(educationalToolsModel.getEducationDetails());
    }
    public void onFragmentCalled(int pos){

    }

}
