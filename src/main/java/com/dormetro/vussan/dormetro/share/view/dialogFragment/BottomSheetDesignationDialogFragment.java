/*
 * Shows a list of designations in a custom dialog backed by a RecyclerView. Tapping a row passes
 * its model to the listener and highlights that row, and the dialog stays open. Tapping the hint
 * text or the background closes it. The list reaches the fragment through a static field set by
 * newInstance, so the latest call wins for every instance, including a recreated one. The selected
 * index lives in the fragment, not the adapter.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.model.DesignationModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDesignationDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView genericClickHint;
    /**
     * The adapter keeps its own reference to whichever list this field held when setupInits ran.
     */
    public static List<DesignationModel> designationModels = new ArrayList<>();
    private BottomSheetDesignationAdapter bottomSheetDesignationAdapter;
    private IBottomSheetListener.DesignationSelectedListener designationSelectedListener;
    /**
     * -1 means no row is highlighted; only a row tap with a listener present changes it.
     */
    private int selectedItem = -1;

    /**
     * Uses no arguments Bundle. The caller's list object is stored as is, not copied.
     */
    public static BottomSheetDesignationDialogFragment newInstance(List<DesignationModel> designationModels) {
        BottomSheetDesignationDialogFragment fragment = new BottomSheetDesignationDialogFragment();
        BottomSheetDesignationDialogFragment.designationModels = designationModels;
        return fragment;
    }


    @Override
    public void onClick(View v) {
        // Dismisses only while the dialog exists and is showing, so a repeated tap during
        // dismissal is ignored.
        if (v.getId() == R.id.bottom_sheet_generic_clickhint_tv && getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return setupInits();
    }

    public void setDesignationSelectedListener(IBottomSheetListener.DesignationSelectedListener designationSelectedListener) {
        this.designationSelectedListener = designationSelectedListener;
    }

    private Dialog setupInits() {
        Dialog dialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        dialog.setContentView(R.layout.bottom_sheet_generic);
        // The window animation uses a different style from the dialog's theme.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;

        //dismiss the bottom sheet dialog when the background area outside it is tapped
        LinearLayout blackScreenLl = dialog.findViewById(R.id.blackscreen_ll);
        blackScreenLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        recyclerView = dialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        genericClickHint = dialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
        // The hint text is a fixed English string, not a string resource.
        genericClickHint.setText("Select designation");
        genericClickHint.setOnClickListener(this);

        //set linear manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Captures the current static list, so a later newInstance call does not change this open
        // dialog's adapter.
        bottomSheetDesignationAdapter = new BottomSheetDesignationAdapter(designationModels);
        recyclerView.setAdapter(bottomSheetDesignationAdapter);
        return dialog;
    }

    private class BottomSheetDesignationAdapter extends RecyclerView.Adapter<BottomSheetDesignationAdapter.ViewHolder> {
        private List<DesignationModel> designationModels;

        public BottomSheetDesignationAdapter(List<DesignationModel> designationModels) {
            this.designationModels = designationModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_generic_custom, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // The position goes into the tag on every bind, because recycled holders move between
            // rows and the click handler reads it back.
            viewHolder.designationName.setText(designationModels.get(i).getName());
            viewHolder.designationName.setTag(i);
            // Only the row equal to selectedItem gets picked_row; after tapping row 2, row 2 turns
            // coloured and every other row shows white.
            viewHolder.designationName.setBackgroundColor(getResources().getColor(selectedItem == i ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount() {
            return designationModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView designationName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                designationName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);
                // Attached once per holder, this listener reads the row from the tag at click time
                // rather than capturing a fixed position.
                designationName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, a tap neither reports the choice nor moves the
                        // highlight.
                        if (designationSelectedListener != null) {
                            // The listener is told before the highlight changes.
                            designationSelectedListener.onDesignationSelected(designationModels.get((Integer) v.getTag()));
                            selectedItem = (Integer) v.getTag();
                            // Rebinds every row, so the previously highlighted row goes back to
                            // white.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }
}
