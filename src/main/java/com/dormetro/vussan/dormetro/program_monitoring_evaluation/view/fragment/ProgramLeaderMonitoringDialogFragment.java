/*
 * Shows a bottom sheet listing program titles, highlights the one tapped and reports it to a
 * registered listener. newInstance stores the list in the arguments. onCreateDialog builds the
 * sheet, and the list is read and the adapter attached only when the dialog is shown. The selected
 * position lives in selectedItem, which is written by the row click handler and read when rows are
 * bound. A listener must be set through setOnClickListener before taps do anything. Without one,
 * row taps neither select nor report, and the done button does not dismiss.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

public class ProgramLeaderMonitoringDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private TextView done;
    private IDialogFragmentListener.IProgramContainerItemClick listener;
    /**
     * -1 means nothing is selected; no row position equals it, so all rows start white.
     */
    private int selectedItem = -1;
    private ProgramLeaderMonitoringDialogFragmentAdapter adapter;
    /**
     * Most recently tapped program, kept after it is passed to the listener.
     */
    private MData.ProgramOnlyResponse itemClicked;


    public static ProgramLeaderMonitoringDialogFragment newInstance(List<MData.ProgramOnlyResponse> programs) {
        ProgramLeaderMonitoringDialogFragment fragment = new ProgramLeaderMonitoringDialogFragment();
        Bundle bundle = new Bundle();
        // The cast requires the given List implementation to be Serializable, such as ArrayList;
        // otherwise it throws ClassCastException.
        bundle.putSerializable("data", (Serializable) programs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        // The style sets the window's enter and exit animations for this sheet.
        dialog.getWindow().getAttributes().windowAnimations = R.style.ProgramLeaderDialogFragment;
        dialog.setContentView(R.layout.program_leader_monitoring_dialog_fragment);
        recyclerView = dialog.findViewById(R.id.program_leader_monitoring_dialog_fragment_rv);
        done = dialog.findViewById(R.id.program_leader_monitoring_dialog_fragment_btn);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done button only dismisses when a listener has been set.
                if (getDialog() != null && listener != null) {
                    getDialog().dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The list is read when the dialog is shown, so the list stays empty if arguments
                // or the "data" entry are missing.
                if (getArguments() != null && getArguments().getSerializable("data") != null) {
                    // Unchecked cast; it relies on newInstance having stored a List of
                    // ProgramOnlyResponse under "data".
                    List<MData.ProgramOnlyResponse> programs = (List<MData.ProgramOnlyResponse>) getArguments().getSerializable("data");
                    adapter = new ProgramLeaderMonitoringDialogFragmentAdapter(programs);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
        return dialog;
    }

    public void setOnClickListener(IDialogFragmentListener.IProgramContainerItemClick listener) {
        this.listener = listener;
    }

    private class ProgramLeaderMonitoringDialogFragmentAdapter extends RecyclerView.Adapter<ProgramLeaderMonitoringDialogFragmentAdapter.ViewHolder> {

        List<MData.ProgramOnlyResponse> data;

        public ProgramLeaderMonitoringDialogFragmentAdapter(List<MData.ProgramOnlyResponse> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_leader_monitoring_dialog_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.textView.setText(data.get(position).getTitle());
            holder.textView.setTag(position);
            // The selected row gets colorPrimary and every other row white; e.g. with selectedItem
            // 2, only the third row is highlighted.
            holder.textView.setBackgroundColor(getResources().getColor(selectedItem == position ? R.color.colorPrimary : android.R.color.white));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView, done;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.program_leader_monitoring_dialog_fragment_custom_tv);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the tap is ignored entirely, including the highlight.
                        if (listener != null) {
                            // The position comes from the tag set in onBindViewHolder, so it
                            // matches the row currently bound to this holder.
                            int position = (int) v.getTag();
                            selectedItem = position;
                            itemClicked = data.get(position);
                            listener.onProgramContainerItemClicked(itemClicked);
                            // Rebinding every row moves the highlight: the new row turns
                            // colorPrimary and the previously selected one back to white. It uses
                            // the outer adapter field, which is the instance attached in onShow.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
