/*
 * RecyclerView adapter that shows a list of icon-and-text rows from a list of models. Each row is
 * inflated through data binding; on bind, the row's text and icon are filled in and its position
 * is stored as the tag on both views. A click on either view reads that tag back, looks up the
 * model at that position and passes it to the listener set through
 * setRecyclerItemViewClickListener, if one has been set.
 */
package com.dormetro.vussan.dormetro.share.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IRecyclerView;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.GenericIconContentViewBinding;
import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;

import java.util.List;

public class MRecyclerViewAdapter extends RecyclerView.Adapter<MRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied, so changes to it show once the adapter is
     * notified.
     */
    private List<MRecyclerViewModel> models;

    public MRecyclerViewAdapter(List<MRecyclerViewModel> models) {
        this.models = models;
    }

    /**
     * Stays null until a listener is set; clicks before then are ignored.
     */
    private IRecyclerView.IRecyclerViewClickListener iRecyclerViewClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        GenericIconContentViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.generic_icon_content_view, parent,false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.onBind(models.get(position),position);

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private GenericIconContentViewBinding binder;
        private int tag;
        public ViewHolder(GenericIconContentViewBinding binder) {
            super(binder.getRoot());
            this.binder=binder;
            // Both views share one handler, so the icon and the text give the same click result.
            binder.genericIconContentViewIcon.setOnClickListener(this);
            binder.genericIconContentViewContent.setOnClickListener(this);
        }

        private void onBind(MRecyclerViewModel model, int pos){
            this.binder.genericIconContentViewContent.setText(model.getContent());
            this.binder.genericIconContentViewIcon.setImageResource(model.getIcon());
            // The tag is rewritten on every bind because recycled holders move between positions,
            // and onClick depends on this tag being current.
            binder.genericIconContentViewIcon.setTag(pos);
            this.binder.genericIconContentViewContent.setTag(pos);
        }


        @Override
        public void onClick(View view) {

            // The cast assumes onBind has already stored an Integer tag on the clicked view.
            int curPos = (int) view.getTag();

            switch (view.getId()){

                case R.id.generic_icon_content_view_content:
                case R.id.generic_icon_content_view_icon:

                    if(iRecyclerViewClickListener!= null)
                        iRecyclerViewClickListener.onRecyclerViewItemClick(models.get(curPos));

                    break;
            }

        }
    }

    public void setRecyclerItemViewClickListener(IRecyclerView.IRecyclerViewClickListener iRecyclerViewClickListener){
        this.iRecyclerViewClickListener = iRecyclerViewClickListener;
    }
}
