/*
 * Offers a single-choice list of MunicipalityModel names in a dialog built from the generic
 * bottom-sheet layout with the MyDialogFragment theme. newInstance puts the list in a static field
 * shared by all instances, and setupInits hands it to the inner adapter when the dialog is
 * created. A row tap records that row as selected, redraws the list so only that row is
 * highlighted, then passes the model to the host's MunicipalitySelectedListener. The backdrop and
 * the hint text both close the dialog.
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
import com.dormetro.vussan.dormetro.share.model.MunicipalityModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMunicipalityDialogFragment extends BottomSheetDialogFragment implements
        View.OnClickListener{

    private RecyclerView recyclerView;
    private BottomSheetMunicipalityAdapter bottomSheetMunicipalityAdapter;
    private TextView genericClickHint;
    /**
     * -1 matches no adapter position, so no row is highlighted until the first tap.
     */
    private int selectedItem = -1;
    /**
     * Written by newInstance and read once per dialog creation. A later newInstance call changes
     * the list only for dialogs built after it; an existing adapter keeps its own reference.
     */
    public static List<MunicipalityModel> municipalityModels = new ArrayList<>();
    private IBottomSheetListener.MunicipalitySelectedListener municipalitySelectedListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return setupInits();
    }

    public static BottomSheetMunicipalityDialogFragment newInstance(List<MunicipalityModel> municipalityModels) {
        BottomSheetMunicipalityDialogFragment fragment = new BottomSheetMunicipalityDialogFragment();
        BottomSheetMunicipalityDialogFragment.municipalityModels = municipalityModels;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_sheet_generic_clickhint_tv) {
            // Dismisses only a dialog that exists and is showing, so repeated taps are harmless.
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        }
    }

    /**
     * Reports the same style that setupInits passes to the Dialog it builds.
     */
    @Override
    public int getTheme() {
        return R.style.MyDialogFragment;
    }

    public void setMunicipalitySelectedListener(IBottomSheetListener.MunicipalitySelectedListener municipalitySelectedListener) {
        this.municipalitySelectedListener = municipalitySelectedListener;
    }

    private Dialog setupInits() {
        // The lookups below expect bottom_sheet_generic to contain the backdrop, list and hint
        // ids. A missing one makes findViewById return null and the next call throw.
        Dialog dialog = new Dialog(getContext(), R.style.MyDialogFragment);
        dialog.setContentView(R.layout.bottom_sheet_generic);

        LinearLayout linearLayout = dialog.findViewById(R.id.blackscreen_ll);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Window animations use SpinnerThemeDialog, a different style from the MyDialogFragment
        // theme given to the dialog.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.windowAnimations = R.style.SpinnerThemeDialog;
        dialog.setCancelable(true);

        recyclerView = dialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        genericClickHint = dialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
        genericClickHint.setText("Select municipality");
        genericClickHint.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomSheetMunicipalityAdapter = new BottomSheetMunicipalityAdapter(municipalityModels);
        recyclerView.setAdapter(bottomSheetMunicipalityAdapter);

        return dialog;
    }

    private class BottomSheetMunicipalityAdapter extends RecyclerView.Adapter<BottomSheetMunicipalityAdapter.ViewHolder> {
        private List<MunicipalityModel> municipalities;

        public BottomSheetMunicipalityAdapter(List<MunicipalityModel> municipalities) {
            this.municipalities = municipalities;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_generic_custom, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.municipalityName.setText(municipalities.get(position).getName());
            holder.municipalityName.setTag(position);
            // Only the row at selectedItem gets the picked colour. Every other bound row is reset
            // to white, which also clears highlights left on recycled views.
            holder.municipalityName.setBackgroundColor(getResources().getColor(position == selectedItem ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount() {
            return municipalities.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView municipalityName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                municipalityName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);
                municipalityName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener a tap does nothing. With one, the highlight moves
                        // first and the host is told afterwards: a tap on row 4 sets selectedItem
                        // to 4, rebinds all rows, then sends municipalities.get(4).
                        if (municipalitySelectedListener != null) {
                            selectedItem = (int) v.getTag();
                            notifyDataSetChanged();
                            municipalitySelectedListener.onMunicipalitySelected(municipalities.get((int) v.getTag()));
                        }
                    }
                });
            }
        }
    }
}
