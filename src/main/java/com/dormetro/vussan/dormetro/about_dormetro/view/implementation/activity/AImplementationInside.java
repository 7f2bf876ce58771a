/*
 * Shows one detail page of the implementation section, chosen by an integer extra named "data" in
 * the launching intent. onCreate hands off to initViewReferences, which inflates the data-bound
 * layout, takes its ViewPager, reads the extra and passes it to renderWhichFragment. That method
 * wraps the fragment for that position in a SingleFragmentViewPageAdapter and sets it on the
 * pager, so the pager holds one page.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment.FPostiveLearning;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment.FPreparingSession;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment.FProgramTimeline;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment.FSessionStructure;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.fragment.FTargetPopulation;
import com.dormetro.vussan.dormetro.databinding.ActivityImplementationInsideBinding;
import com.dormetro.vussan.dormetro.share.view.adapter.SingleFragmentViewPageAdapter;

public class AImplementationInside extends AppCompatActivity implements IActivity.IViewBinder {


    /**
     * Pager that shows the single chosen fragment; it is assigned in initViewReferences before
     * renderWhichFragment uses it.
     */
    private ViewPager viewPager;
    private ActivityImplementationInsideBinding binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewReferences();
    }


    /**
     * Positions 0 to 4 map to target population, program timeline, session structure, preparing
     * session and positive learning, in that order. Any other value matches no case, so no adapter
     * is set and the pager stays empty.
     */
    private void renderWhichFragment(int position){

        FragmentManager mFragmentManager = this.getSupportFragmentManager();

        // Returning here leaves the pager without an adapter.
        if (mFragmentManager == null)
            return;

        switch (position){
            case 0:
                viewPager.setAdapter(new SingleFragmentViewPageAdapter(mFragmentManager, new FTargetPopulation()));
                break;
            case 1:
                viewPager.setAdapter(new SingleFragmentViewPageAdapter(mFragmentManager, new FProgramTimeline()));
                break;
            case 2:
                viewPager.setAdapter(new SingleFragmentViewPageAdapter(mFragmentManager, new FSessionStructure()));
                break;
            case 3:
                viewPager.setAdapter(new SingleFragmentViewPageAdapter(mFragmentManager, new FPreparingSession()));
                break;


            case 4:
                viewPager.setAdapter(new SingleFragmentViewPageAdapter(mFragmentManager, new FPostiveLearning()));
                break;


        }
    }

    @Override
    public void initViewReferences() {
        // This must run before anything reads viewPager, because that field comes from this
        // binding.
        binder = DataBindingUtil.setContentView(this,  R.layout.activity_implementation_inside);
        viewPager = binder.activityImplementationInsideVp;

        if(getIntent() == null)
            return;


        // -1 is the default when the extra is absent. For example, a launch without "data" stops
        // at the next check and leaves the pager empty.
        int pos = getIntent().getIntExtra("data",-1);

        if(pos==-1)
            return;

        renderWhichFragment(pos);

    }

    /**
     * Left empty, so this screen never starts another screen through this method.
     */
    @Override
    public void navigateScreen(Intent navigationIntent) {

    }


    public void onBackPressed(){
        super.onBackPressed();
    }
}
