/*
 * Shows each stored offline task as a row with its program title and a type label, and turns taps
 * on a row's delete and upload buttons into calls on the registered click listener with that row's
 * entity. onCreateViewHolder inflates the row through data binding, and the holder's constructor
 * wires both buttons to itself once. onBindViewHolder then fills the texts and stamps each button
 * with the row position, which onClick reads back to look the entity up in the same list.
 */
package com.dormetro.vussan.dormetro.offline.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.OfflineRecyclerviewCustomBinding;
import com.dormetro.vussan.dormetro.offline.view.listener.IOfflineListener;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;

import java.util.List;

public class OfflineRecylerViewAdapter extends RecyclerView.Adapter<OfflineRecylerViewAdapter.ViewHolder> {


    /**
     * Holds the very list given to the constructor, so changes the caller makes to it appear on
     * screen only after the matching RecyclerView notify call.
     */
    private List<OfflineTaskEntity> entities;
    private LayoutInflater inflater;
    private OfflineRecyclerviewCustomBinding binder;
    private MDatabaseHelper databaseHelper;

    /**
     * Read at click time rather than at bind time, so a listener set after rows are shown still
     * receives their clicks; while it is null, taps do nothing.
     */
    private IOfflineListener.IOfflineViewClickListener listener;

    public OfflineRecylerViewAdapter(List<OfflineTaskEntity> entities) {
        this.entities = entities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        binder = DataBindingUtil.inflate(inflater, R.layout.offline_recyclerview_custom, parent, false);
        return new ViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(entities.get(position), position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOfflineTaskClickListener(IOfflineListener.IOfflineViewClickListener listener) {
        this.listener = listener;
    }




    /**
     * An inner, non-static class, so onClick can reach the adapter's entity list and listener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private OfflineRecyclerviewCustomBinding binder;

        public ViewHolder(OfflineRecyclerviewCustomBinding binder) {
            super(binder.getRoot());
            this.binder = binder;

            binder.offlineRecyclerViewCustomDelete.setOnClickListener(this);
            binder.offlineRecyclerViewCustomUpload.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {
            // The tag is the position stored by the last bindView call; a row is bound before it
            // is shown, so the tag is present when a button is tapped.
            int position = (int)v.getTag();
            int id = v.getId();
            switch (id){
                case R.id.offline_recycler_view_custom_delete:
                    if(listener != null){
                        listener.onOfflineDeleteClicked(entities.get(position));
                    }
                    break;
                case R.id.offline_recycler_view_custom_upload:
                    if(listener != null){
                        listener.onOfflineUploadClicked(entities.get(position));
                    }
                    break;
            }
        }


        private void bindView(OfflineTaskEntity offlineTaskEntity, int position){

            binder.offlineRecyclerViewCustomProgramTitle.setText(offlineTaskEntity.getProgram_title());

            // task type 1 is a session feedback task, shown by its session; the others by their type
            binder.offlineRecyclerViewCustomType.setText(offlineTaskEntity.getTid() == 1 ? offlineTaskEntity.getSession_name() : offlineTaskEntity.getType());
            // Both tags are rewritten on every bind because recycled holders move between rows;
            // for example, a holder first bound at 0 and reused at 7 then reports 7.
            binder.offlineRecyclerViewCustomDelete.setTag(position);
            binder.offlineRecyclerViewCustomUpload.setTag(position);

        }


    }

}
