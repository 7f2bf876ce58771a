/*
 * Inflates the post-program survey edit/post screen, finds its two floating action buttons and
 * registers the fragment itself as their click listener. onClick dispatches on the clicked view's
 * id, with one case for each button's id.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.PrePostSurveyModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class PostProgramSurveyFragmentEditPost extends Fragment implements View.OnClickListener{

    private FloatingActionButton editFab,sendFab;

    public PostProgramSurveyFragmentEditPost() {
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.post_program_survey_fragment_edit_post,container,false);
        // editFab is looked up by the id post_program_survey_fragment_feedback_etv. onClick's
        // first case uses the same id.
        editFab = view.findViewById(R.id.post_program_survey_fragment_feedback_etv);
        sendFab = view.findViewById(R.id.post_program_survey_fragment_edit_post_send_fab);

        // Both buttons share this fragment as their listener, so onClick must tell them apart by
        // view id.
        editFab.setOnClickListener(this);
        sendFab.setOnClickListener(this);

        return view;
    }

    public void postSurveyData (List<PrePostSurveyModel> postProgramQuestionsAll) {

    }

    @Override
    public void onClick (View v) {
        // The case ids are the same ones passed to findViewById above, so each button matches
        // exactly one case.
        switch (v.getId()) {
            case R.id.post_program_survey_fragment_feedback_etv:
                break;
            case R.id.post_program_survey_fragment_edit_post_send_fab:
                break;

        }
    }
}
