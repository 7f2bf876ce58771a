/*
 * Hosts two fragments in a pager that cannot be swiped, so pages change only in code. The activity
 * keeps the edit fragment so it can hand it the chosen sessions and move to the second page. The
 * back key and the up arrow first return from the second page to the first, and only then leave
 * the screen.
 */
package com.dormetro.vussan.dormetro.navigation.view.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.navigation.view.fragment.ProgramLeaderSaveTermAddFragment;
import com.dormetro.vussan.dormetro.navigation.view.fragment.ProgramLeaderSaveTermEditFragment;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a program: the chapters are ticked on the first page, a date and time per chapter are
 * set and sent on the second. The program title comes in the "data" extra.
 */
public class ProgramLeaderSaveTerm extends AppCompatActivity {

    private NonSwappableViewPager nonSwappableViewPager;
    private ProgramLeaderSaveTermEditFragment editFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_leader_save_term);

        Toolbar toolbar = findViewById(R.id.activity_program_leader_save_term_toolbar);
        toolbar.setTitle(getProgramTitle());
        setSupportActionBar(toolbar);

        // Kept in a field before being added second to the adapter's list, so
        // passTermModelToEditFragment reaches that same instance.
        editFragment = new ProgramLeaderSaveTermEditFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProgramLeaderSaveTermAddFragment());
        fragments.add(editFragment);
        nonSwappableViewPager = findViewById(R.id.activity_program_leader_save_term_nsvp);
        nonSwappableViewPager.setAdapter(new NonSwappableViewPageAdapter(getSupportFragmentManager(), fragments));
    }

    public String getProgramTitle() {
        // Null when the activity was started without the "data" extra.
        return getIntent().getStringExtra("data");
    }

    public void passTermModelToEditFragment(List<MData.ProgramSessionRequest> sessions) {
        // Hands over the sessions first, then slides to page 1 with animation.
        editFragment.receiveTermModel(sessions);
        nonSwappableViewPager.setCurrentItem(1, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back key, including the step from page 1 to page 0.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Page 1 steps back to page 0; on page 0, back finishes as usual.
        if (nonSwappableViewPager.getCurrentItem() == 1) {
            nonSwappableViewPager.setCurrentItem(0, true);
        } else {
            super.onBackPressed();
        }
    }
}
