/*
 * Bottom sheet that lists the venues passed to newInstance and reports the one the user taps. The
 * list travels in the fragment arguments under the key "data", and onCreateView reads it back into
 * the inner SignUpVenueAdapter. Each row stores its position as its text view's tag. The row click
 * handler uses that tag to fetch the venue, hands it to the listener set through
 * setOnVenueItemClickListener and dismisses the sheet. Without a listener, tapping a row neither
 * reports anything nor closes the sheet.
 */
package com.dormetro.vussan.dormetro.authentication.view.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetVenueDialogFragment extends BottomSheetDialogFragment {


    private RecyclerView recyclerView;
    private SignUpVenueAdapter adapter;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Set through setOnVenueItemClickListener; while it is null, row taps are ignored.
     */
    private IBottomSheetListener.ISignupVenueItemClickListener venueItemClickListener;

    public BottomSheetVenueDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The cast to Serializable requires the passed List implementation to be serializable, as
     * ArrayList is; otherwise it throws ClassCastException here. Its elements must also be
     * serializable when the arguments are saved.
     */
    public static BottomSheetVenueDialogFragment newInstance(List<MData.ProgramVenueResponse> venues) {
        BottomSheetVenueDialogFragment f = new BottomSheetVenueDialogFragment();

        Bundle b = new Bundle();
        b.putSerializable("data", (Serializable) venues);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_signup_venue, container, false);

        recyclerView = v.findViewById(R.id.bottomsheet_signup_venue_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no arguments or no "data" entry, no adapter is attached and the list shows nothing.
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            // Unchecked cast back to the list type stored by newInstance.
            adapter = new SignUpVenueAdapter((List<MData.ProgramVenueResponse>) getArguments().getSerializable("data"));

            recyclerView.setAdapter(adapter);
        }

        return v;

    }

    private List<String> getVenues() {
        List<String> venues = new ArrayList<>();
        venues.add("School");
        venues.add("Barangay");
        venues.add("other");
        return venues;
    }

    /**
     * Must be called for taps to have any effect, because each row checks for a listener first; a
     * later call replaces the earlier listener.
     */
    public void setOnVenueItemClickListener(IBottomSheetListener.ISignupVenueItemClickListener venueItemClickListener) {
        this.venueItemClickListener = venueItemClickListener;
    }

    private class SignUpVenueAdapter extends RecyclerView.Adapter<SignUpVenueAdapter.ViewHolder> {
        /**
         * Keeps the caller's list by reference; no copy is made, so later changes to that list
         * show up on the next bind.
         */
        private List<MData.ProgramVenueResponse> venues;

        public SignUpVenueAdapter(List<MData.ProgramVenueResponse> venues) {
            this.venues = venues;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_signup_venue_custom, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position tag is what the click handler reads back; a recycled holder gets its
            // tag rewritten here, so it always reports the row it currently shows.
            holder.textView.setText(venues.get(position).getName());
            holder.textView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return venues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView textView;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.bottom_sheet_signup_venue_custom_tv);
                textView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.bottom_sheet_signup_venue_custom_tv:
                        if (venueItemClickListener != null) {
                            // A tag of 1 is the second row. For it a toast appears first, and then
                            // the venue is still reported and the sheet closed like any other row.
                            if ((int) v.getTag() == 1)
                                Toast.makeText(getContext(), "School will be added in next app update!! Stay tune", Toast.LENGTH_LONG).show();
                            // The tag is the boxed int set in onBindViewHolder, so unboxing gives
                            // the list index; for example, tapping the third row passes
                            // venues.get(2).
                            venueItemClickListener.onSignupVenueItemClicked(venues.get((int) v.getTag()));
                            dismiss();
                        }
                        break;

                    case R.id.bottomsheet_signup_venue_done:
                        if (venueItemClickListener != null) {
                            venueItemClickListener.onSignupVenueItemClicked(venues.get((int) textView.getTag()));
                            dismiss();
                        }
                        break;

                    default:
                        dismiss();
                        break;
                }
            }


        }
    }
}
