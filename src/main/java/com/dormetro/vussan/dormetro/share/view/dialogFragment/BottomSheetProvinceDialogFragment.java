/*
 * Presents provinces as a tappable list in a custom dialog and reports the tapped province through
 * ProvinceSelectedListener. The list passes through the static provinceModels field: newInstance
 * sets it, and setupInits hands it to the adapter when the dialog is created. A row tap needs a
 * listener to be set; with one, the listener receives the province first, then the position is
 * stored and all rows redraw to move the highlight. The hint text and the blackscreen_ll area both
 * close the dialog.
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
import com.dormetro.vussan.dormetro.share.model.ProvinceModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetProvinceDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener
{

    /**
     * Static, so all province dialogs share one list; the adapter gets whatever the field holds
     * when the dialog is created.
     */
    public static List<ProvinceModel> provinceModels = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView genericClickHint;
    private BottomSheetProvinceAdapter bottomSheetProvinceAdapter;
    private IBottomSheetListener.ProvinceSelectedListener provinceSelectedListener;
    /**
     * -1 leaves every row white until a tap stores a real position.
     */
    private int selectedItem = -1;

    public static BottomSheetProvinceDialogFragment newInstance(List<ProvinceModel> provinceModels)
    {
        BottomSheetProvinceDialogFragment bottomSheetProvinceDialogFragment = new BottomSheetProvinceDialogFragment();
        // Qualified with the class name because the parameter has the same name and would
        // otherwise shadow the field.
        BottomSheetProvinceDialogFragment.provinceModels = provinceModels;
        return bottomSheetProvinceDialogFragment;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.bottom_sheet_generic_clickhint_tv)
        {
            // Skips the dismiss when no dialog exists yet or it is no longer showing.
            if (getDialog() != null && getDialog().isShowing())
            {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return setupInits();
    }

    public void setProvinceSelectedListener(IBottomSheetListener.ProvinceSelectedListener provinceSelectedListener)
    {
        this.provinceSelectedListener = provinceSelectedListener;
    }

    private Dialog setupInits()
    {
        // getContext() is non-null while the fragment is attached, which is the case when the
        // framework calls onCreateDialog.
        Dialog bottomSheetDialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_generic);

        // The window animation uses a different style from the theme passed to the Dialog above.
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;
        LinearLayout blackScreen = bottomSheetDialog.findViewById(R.id.blackscreen_ll);
        blackScreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getDialog().dismiss();
            }
        });

        recyclerView = bottomSheetDialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        genericClickHint = bottomSheetDialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
        // The hint also works as a close button, since its click goes to onClick in this class.
        genericClickHint.setText("Select provinces");
        genericClickHint.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Binds the adapter to the static list as it stands now, so rows reflect the most recent
        // newInstance call.
        bottomSheetProvinceAdapter = new BottomSheetProvinceAdapter(provinceModels);
        recyclerView.setAdapter(bottomSheetProvinceAdapter);
        return bottomSheetDialog;
    }

    private class BottomSheetProvinceAdapter extends RecyclerView.Adapter<BottomSheetProvinceAdapter.ViewHolder>
    {

        private List<ProvinceModel> provinces;

        public BottomSheetProvinceAdapter(List<ProvinceModel> models)
        {
            this.provinces = models;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
        {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.bottom_sheet_generic_custom, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
        {
            // Shows the province name. The tag carries this position to the click listener, and
            // the background shows whether the position equals selectedItem.
            viewHolder.provinceName.setText(provinces.get(i).getName());
            viewHolder.provinceName.setTag(i);
            viewHolder.provinceName.setBackgroundColor(getResources().getColor(selectedItem == i ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount()
        {
            return provinces.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private TextView provinceName;

            public ViewHolder(@NonNull final View itemView)
            {
                super(itemView);
                provinceName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);

                provinceName.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (provinceSelectedListener != null)
                        {
                            // Here the listener is called before the highlight moves, the reverse
                            // of the leader picker. notifyDataSetChanged then rebinds every row,
                            // so exactly one row, or none, shows picked_row.
                            provinceSelectedListener.onProvinceSelected(provinces.get((int) v.getTag()));
                            selectedItem = (int) v.getTag();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
