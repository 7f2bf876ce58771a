/*
 * Lists the implementation topics and opens the detail screen for the one tapped.
 * initViewReferences binds the layout, fills the shared header with the section title and icon,
 * and gives the RecyclerView an adapter over the provider's implementation list, with this
 * activity as the click listener. A tap builds an intent for AImplementationInside that carries
 * the item's position, then passes it to navigateScreen, which starts it with a slide transition.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.Interfaces.IRecyclerView;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.AImplementationOutsideBinding;
import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;
import com.dormetro.vussan.dormetro.share.view.adapter.MRecyclerViewAdapter;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

public class AImplementationOutside extends AppCompatActivity implements IActivity.IViewBinder, IRecyclerView.IRecyclerViewClickListener{

    private AImplementationOutsideBinding binder;
    /**
     * Adapter over MAboutDataProvider.Implementation.getImplementationList(); its item clicks come
     * back to onRecyclerViewItemClick.
     */
    private MRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewReferences();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void initViewReferences() {
        binder = DataBindingUtil.setContentView(this,  R.layout.a_implementation_outside);

        binder.aImplementationOutsideInclude.genericImplementationHeaderTv.setText(getString(R.string.implementation_name));

        binder.aImplementationOutsideInclude.genericImplementationHeaderIv.setImageResource(MAboutDataProvider.Implementation.getImplementationIcon());

        binder.aImplementationOutsideRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new MRecyclerViewAdapter(MAboutDataProvider.Implementation.getImplementationList());
        // Without this call, taps on rows would not reach onRecyclerViewItemClick.
        adapter.setRecyclerItemViewClickListener(this);
        binder.aImplementationOutsideRv.setAdapter(adapter);
    }



    @Override
    public void navigateScreen(Intent navigationIntent) {
        startActivity(navigationIntent);
        // Called right after startActivity so this launch uses these slide animations instead of
        // the default transition.
        overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    @Override
    public void onRecyclerViewItemClick(MRecyclerViewModel model) {
        Intent i = new Intent(this, AImplementationInside.class);
        // AImplementationInside reads this under the key "data" and renders only positions 0 to 4,
        // so the list order here must match its switch.
        i.putExtra("data", model.getPosition());
        // If an AImplementationInside already sits in the task, the activities above it are closed
        // rather than another copy being stacked on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigateScreen(i);
    }
}
