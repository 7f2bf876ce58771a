/*
 * Shows the menu list from MAboutDataProvider and maps the tapped row positions 0 to 5 either to a
 * new activity or to fragments loaded into a pager that is shown in place of the menu. For the
 * two-page topic and implementation items, the activity keeps the detail fragment in a field. The
 * list fragment then calls setCurrentTopic or changeInsideContent, which passes the content to
 * that fragment and flips the pager to page 1. Back handling decides its step only from the
 * pager's visibility and current page.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.Interfaces.IRecyclerView;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.EducationToolsModel;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.ImplementationFragmentInside;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.ImplementationFragmentOutside;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.ProgramGoalsFragment;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.ProgramHistoryFragments;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.TopicsFragmentInsideContent;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.TopicsFragmentOutsideContent;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity.AImplementationOutside;
import com.dormetro.vussan.dormetro.databinding.ActivityAboutDormeTroBinding;
import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;
import com.dormetro.vussan.dormetro.share.view.adapter.MRecyclerViewAdapter;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

import java.util.Arrays;

/**
 * The About A Healthy Me list. Implementation and FAQs open their own screens; the other items
 * show their fragments in the pager over the list (page 0 a list, page 1 its detail), and back
 * steps from detail to list to the About list.
 */
public class AboutDormeTroActivity extends AppCompatActivity implements IActivity.IViewBinder, IRecyclerView.IRecyclerViewClickListener {

    private ActivityAboutDormeTroBinding binder;
    /**
     * Set only when row 2 is tapped; setCurrentTopic reads it, so that method must not be called
     * before a row 2 tap.
     */
    private TopicsFragmentInsideContent topicsFragmentInsideContent;
    /**
     * Set only when row 3 is tapped and read by changeInsideContent, under the same order rule.
     */
    private ImplementationFragmentInside implementationFragmentInside;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewReferences();
    }

    @Override
    public void initViewReferences() {
        binder = DataBindingUtil.setContentView(this, R.layout.activity_about_ahealthy_me);
        // The header view shared through the included layout is given this screen's title.
        binder.activityAboutAhealthyMeInclude.aAboutahealthymeInclude.genericImplementationHeaderTv.setText(getString(R.string.about_ahealthyme_name));
        binder.activityAboutAhealthyMeInclude.aAboutahealthymeRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        MRecyclerViewAdapter adapter = new MRecyclerViewAdapter(MAboutDataProvider.AboutDormeTro.getAboutDormeTroList());
        adapter.setRecyclerItemViewClickListener(this);
        binder.activityAboutAhealthyMeInclude.aAboutahealthymeRv.setAdapter(adapter);
    }

    @Override
    public void navigateScreen(Intent navigationIntent) {
        startActivity(navigationIntent);
        overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    @Override
    public void onRecyclerViewItemClick(MRecyclerViewModel model) {
        // A position outside 0 to 5 matches no case and does nothing.
        switch (model.getPosition()) {
            case 0:
                showFragments(new ProgramHistoryFragments());
                break;
            case 1:
                showFragments(new ProgramGoalsFragment());
                break;
            case 2:
                // A fresh inside fragment is created for each tap and held in the field, so the
                // outside list can reach it through the activity.
                topicsFragmentInsideContent = new TopicsFragmentInsideContent();
                showFragments(new TopicsFragmentOutsideContent(), topicsFragmentInsideContent);
                break;
            case 3:
                implementationFragmentInside = new ImplementationFragmentInside();
                showFragments(new ImplementationFragmentOutside(), implementationFragmentInside);
                break;
            case 4:
                navigateScreen(new Intent(this, AImplementationOutside.class));
                break;
            case 5:
                navigateScreen(new Intent(this, FAQSActivity.class));
                break;
        }
    }

    private void showFragments(Fragment... fragments) {
        // A new adapter on every pick replaces the earlier pages; page 0 is the first fragment
        // passed and page 1 the second, if one is passed.
        binder.activityAboutAhealthyMeNsvp.setAdapter(new NonSwappableViewPageAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
        // Hiding the menu and showing the pager is the state that onBackPressed later tests to
        // choose its step.
        binder.activityAboutAhealthyMeInclude.getRoot().setVisibility(View.GONE);
        binder.activityAboutAhealthyMeNsvp.setVisibility(View.VISIBLE);
    }

    public void setCurrentTopic(TopicsFragmentOutsideContent.TopicsModel topicsModel) {
        topicsFragmentInsideContent.setCurrentTopic(topicsModel);
        // The content is handed over first, then the pager scrolls with animation to the detail
        // page.
        binder.activityAboutAhealthyMeNsvp.setCurrentItem(1, true);
    }

    public void changeInsideContent(EducationToolsModel educationToolsModel) {
        implementationFragmentInside.changeInsideContent(educationToolsModel);
        binder.activityAboutAhealthyMeNsvp.setCurrentItem(1, true);
    }

    @Override
    public void onBackPressed() {
        // Three steps: with the pager hidden, back leaves the activity; on page 1 or later it
        // returns to page 0; on page 0 it closes the pager and shows the menu again.
        if (binder.activityAboutAhealthyMeNsvp.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else if (binder.activityAboutAhealthyMeNsvp.getCurrentItem() > 0) {
            binder.activityAboutAhealthyMeNsvp.setCurrentItem(0, true);
        } else {
            // Dropping the adapter detaches the current pages, so the next pick starts from a new
            // adapter.
            binder.activityAboutAhealthyMeNsvp.setAdapter(null);
            binder.activityAboutAhealthyMeNsvp.setVisibility(View.GONE);
            binder.activityAboutAhealthyMeInclude.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
