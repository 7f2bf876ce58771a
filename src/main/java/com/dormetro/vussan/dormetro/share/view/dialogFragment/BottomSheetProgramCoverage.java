/*
 * Declares a dialog fragment whose dialog comes from the default DialogFragment creation, along
 * with a private helper that builds a themed, cancelable Dialog with the pre_program_consent_page
 * layout. It also holds an inner RecyclerView adapter over a list of program coverage responses.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;

import java.util.List;

public class BottomSheetProgramCoverage extends DialogFragment
{

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // Hands the whole job to DialogFragment, which builds a plain Dialog from the fragment's
        // theme.
        return super.onCreateDialog(savedInstanceState);
    }

    private Dialog setupDialog()
    {
        // getActivity() must be non-null, so this can only run while the fragment is attached. The
        // same style serves as the dialog theme here and as the window animation resource below.
        Dialog bottomSheetDialog = new Dialog(getActivity(), R.style.SpinnerThemeDialogChapter);
        bottomSheetDialog.setContentView(R.layout.pre_program_consent_page);
        bottomSheetDialog.setCancelable(true);
        // A newly created Dialog always has a window. Setting windowAnimations on its attributes
        // changes the enter and exit animation.
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialogChapter;
        return bottomSheetDialog;
    }

    private class ProgramCoverageAdapter extends RecyclerView.Adapter<ProgramCoverageAdapter.ViewHolder>
    {

        /**
         * Held by reference, and getItemCount reads it directly, so a null list throws as soon as
         * the RecyclerView asks for the count.
         */
        List<MData.ProgramCoverageResponse> programCoverageResponse;

        public ProgramCoverageAdapter(List<MData.ProgramCoverageResponse> programCoverageResponse)
        {
            this.programCoverageResponse = programCoverageResponse;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the row's layout params are resolved.
            View view = layoutInflater.inflate(R.layout.bottom_sheet_snackbar, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount()
        {
            return programCoverageResponse.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
        {

        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
            }
        }
    }
}
