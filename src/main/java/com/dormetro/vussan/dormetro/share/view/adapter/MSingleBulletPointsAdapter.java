/*
 * Shows a list of strings as bullet rows in a RecyclerView, one row per string in list order. Rows
 * are inflated from generic_single_bullet_point, and each holder keeps its text view, so binding
 * only has to set the text.
 */
package com.dormetro.vussan.dormetro.share.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

import java.util.List;

/**
 * One bullet row per string.
 */
public class MSingleBulletPointsAdapter extends RecyclerView.Adapter<MSingleBulletPointsAdapter.ViewHolder> {

    /**
     * Kept as given, not copied, so the row count follows the list's current size.
     */
    private List<String> points;

    public MSingleBulletPointsAdapter(List<String> points) {
        this.points = points;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_single_bullet_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.point.setText(points.get(position));
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView point;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            point = itemView.findViewById(R.id.generic_single_bullet_point_tv);
        }
    }
}
