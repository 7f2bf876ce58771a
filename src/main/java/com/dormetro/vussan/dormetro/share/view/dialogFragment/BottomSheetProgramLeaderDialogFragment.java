/*
 * Shows a picker dialog listing program leaders and reports the tapped leader to a
 * ProgramLeaderSelectedListener. newInstance puts the list in a static field instead of the
 * fragment arguments, and onCreateDialog builds a custom Dialog whose adapter reads that static
 * list. A row tap stores its position in selectedItem, rebinds all rows so only that row gets the
 * picked_row background, and then calls the listener. Tapping the hint text or the blackscreen_ll
 * area dismisses the dialog. Without a listener set, taps neither highlight nor report anything.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetProgramLeaderDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener
{

    /**
     * Shared by every instance, and each newInstance call replaces it, so the latest list wins for
     * any dialog created after that call. In a fresh process it is the empty initial list.
     */
    public static List<MData.ProgramLeaderResponse> programLeaderModels = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView genericClickHint;
    private BottomSheetProgramLeaderDialogFragmentAdapter bottomSheetProgramLeaderAdapter;
    private IBottomSheetListener.ProgramLeaderSelectedListener programLeaderSelectedListener;
    /**
     * Adapter position of the highlighted row. -1 matches no position in onBindViewHolder, so all
     * rows start white.
     */
    private int selectedItem = -1;

    public static BottomSheetProgramLeaderDialogFragment newInstance(List<MData.ProgramLeaderResponse> programLeaderResponses)
    {
        BottomSheetProgramLeaderDialogFragment bottomSheetProgramLeaderDialogFragment = new BottomSheetProgramLeaderDialogFragment();
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list are seen by the adapter.
        programLeaderModels = programLeaderResponses;
        return bottomSheetProgramLeaderDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // Builds the dialog by hand instead of using the sheet dialog the parent class would
        // create.
        return setupInits();
    }


    @Override
    public void onClick(View v)
    {
        // Only the hint text view is registered with this listener. The showing check avoids
        // dismissing when there is no dialog or it is already closed.
        if (v.getId() == R.id.bottom_sheet_generic_clickhint_tv)
        {
            if (getDialog() != null && getDialog().isShowing())
            {
                getDialog().dismiss();
            }
        }
    }

    public void setProgramLeaderSelectedListener(IBottomSheetListener.ProgramLeaderSelectedListener programLeaderSelectedListener)
    {
        this.programLeaderSelectedListener = programLeaderSelectedListener;
    }

    private Dialog setupInits()
    {
        // Themed with SpinnerThemeDialogChapter, while the window animation below comes from
        // SpinnerThemeDialog.
        Dialog bottomSheetDialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_generic);

        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialog;
        LinearLayout blackScreen = bottomSheetDialog.findViewById(R.id.blackscreen_ll);
        // blackscreen_ll in the bottom_sheet_generic layout serves as a tap-to-close area around
        // the list.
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
        genericClickHint.setText("Select program leader");
        genericClickHint.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the list the static field points to at this moment. A later
        // newInstance that replaces the field does not change this adapter's list.
        bottomSheetProgramLeaderAdapter = new BottomSheetProgramLeaderDialogFragmentAdapter(programLeaderModels);
        recyclerView.setAdapter(bottomSheetProgramLeaderAdapter);
        return bottomSheetDialog;
    }

    @Override
    public int getTheme()
    {
        return R.style.MyDialogFragment;
    }

    private class BottomSheetProgramLeaderDialogFragmentAdapter extends RecyclerView.Adapter<BottomSheetProgramLeaderDialogFragmentAdapter.ViewHolder>
    {

        private List<MData.ProgramLeaderResponse> programLeaderModels;

        public BottomSheetProgramLeaderDialogFragmentAdapter(List<MData.ProgramLeaderResponse> models)
        {
            this.programLeaderModels = models;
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
            // The tag stores the adapter position so that the click listener in ViewHolder knows
            // which leader was tapped.
            viewHolder.programLeaderName.setText(programLeaderModels.get(i).getName());
            viewHolder.programLeaderName.setTag(i);
            // Each rebind recomputes the colour from selectedItem, which also resets recycled
            // views. For example, with selectedItem 2, row 2 gets picked_row and rows 0, 1 and 3
            // get white.
            viewHolder.programLeaderName.setBackgroundColor(getResources().getColor(selectedItem == i ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount()
        {
            return programLeaderModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private TextView programLeaderName;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                // The row's text view, found by the bottom_sheet_multiple_chapter_dialog_fragment
                // id, is the click target rather than the whole row.
                programLeaderName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);

                programLeaderName.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (programLeaderSelectedListener != null)
                        {
                            // The position comes from the tag set in onBindViewHolder.
                            // notifyDataSetChanged rebinds every row so the old highlight is
                            // cleared before the listener receives the chosen leader.
                            selectedItem = (int) v.getTag();
                            notifyDataSetChanged();
                            programLeaderSelectedListener.onProgramLeaderSelected(programLeaderModels.get((int) v.getTag()));
                        }
                    }
                });
            }
        }
    }
}
