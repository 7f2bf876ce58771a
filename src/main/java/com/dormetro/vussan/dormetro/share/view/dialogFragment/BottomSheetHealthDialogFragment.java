/*
 * Shows a list of HealthModel names in a dialog so the user can pick one. The dialog is a plain
 * Dialog built from the generic bottom-sheet layout, not through bottom-sheet behaviour.
 * newInstance stores the list in a static field, and setupInits hands that field to the inner
 * adapter when the dialog is created, so every instance shows whichever list was passed last. A
 * row tap passes that model to the host's HealthSelectedListener, then highlights the row by
 * recording its position and redrawing the list. Tapping the dimmed backdrop or the hint text
 * closes the dialog.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.model.HealthModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetHealthDialogFragment extends BottomSheetDialogFragment implements
        View.OnClickListener {
    private RecyclerView recyclerView;
    private BottomSheetHealthAdapter bottomSheetHealthAdapter;
    private TextView genericClickHint;
    /**
     * Adapter position of the highlighted row. -1 matches no position, so no row is highlighted
     * until the first tap.
     */
    private int selectedItem = -1;
    /**
     * Shared by every instance through the static field. newInstance overwrites it and setupInits
     * reads it only when the dialog is created, so a built adapter keeps the list it was given
     * even if a later newInstance call replaces the field.
     */
    public static List<HealthModel> healthModels = new ArrayList<>();
    private IBottomSheetListener.HealthSelectedListener healthSelectedListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return setupInits();
    }

    /**
     * Uses the shared static field instead of fragment arguments, so the list reference is kept
     * exactly as the caller passed it.
     */
    public static BottomSheetHealthDialogFragment newInstance(List<HealthModel> healthModels) {
        BottomSheetHealthDialogFragment fragment = new BottomSheetHealthDialogFragment();
        BottomSheetHealthDialogFragment.healthModels = healthModels;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the hint text is wired to this listener. The null and isShowing checks make a
        // second tap, or a tap after closing, do nothing.
        if (id == R.id.bottom_sheet_generic_clickhint_tv) {
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        }
    }

    public void setHealthSelectedListener(IBottomSheetListener.HealthSelectedListener healthSelectedListener) {
        this.healthSelectedListener = healthSelectedListener;
    }

    private Dialog setupInits() {
        // onCreateDialog returns this plain Dialog, so the layout's own views (backdrop, list,
        // hint) give the sheet its look. Every lookup below expects bottom_sheet_generic to
        // contain these ids; a missing one makes findViewById return null and the next call throw.
        Dialog dialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        dialog.setContentView(R.layout.bottom_sheet_generic);

        LinearLayout linearLayout = dialog.findViewById(R.id.blackscreen_ll);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Sets the animation style on the attributes object the window returns.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.windowAnimations = R.style.SpinnerThemeDialog;
        dialog.setCancelable(true);

        recyclerView = dialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        genericClickHint = dialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
        genericClickHint.setText("Select barangay");
        genericClickHint.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the static list as it stands at this moment.
        bottomSheetHealthAdapter = new BottomSheetHealthAdapter(healthModels);
        recyclerView.setAdapter(bottomSheetHealthAdapter);

        return dialog;
    }

    private class BottomSheetHealthAdapter extends RecyclerView.Adapter<BottomSheetHealthAdapter.ViewHolder> {
        private List<HealthModel> healthModels;

        public BottomSheetHealthAdapter(List<HealthModel> healthModels) {
            this.healthModels = healthModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_generic_custom, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position tag tells the click listener, created once per ViewHolder, which model
            // its recycled row now shows.
            holder.healthName.setText(healthModels.get(position).getName());
            holder.healthName.setTag(position);
            // Only the row at selectedItem gets the picked colour, and every other row is reset to
            // white so reused views lose old highlights. With selectedItem 2, row 2 is coloured
            // and rows 0, 1 and 3 are white.
            holder.healthName.setBackgroundColor(getResources().getColor(position == selectedItem ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount() {
            return healthModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView healthName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                healthName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);
                healthName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While no listener is set, a tap does nothing, not even the highlight.
                        // With a listener, the host hears the choice first, then selectedItem
                        // moves and notifyDataSetChanged rebinds every row. For example, tapping
                        // row 3 after row 1 turns row 1 white and row 3 picked.
                        if (healthSelectedListener != null) {
                            healthSelectedListener.onHealthSelected(healthModels.get((int) v.getTag()));
                            selectedItem = (int) v.getTag();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
