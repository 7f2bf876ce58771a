/*
 * Displays session contents as a tappable list of topics in a custom dialog and passes the tapped
 * item to a SessionScheduleClickListener. Unlike the province and leader pickers, newInstance
 * carries the list in the fragment arguments as a Serializable. setupInits reads it back, stores
 * it in the static data field and builds the adapter from it. A row tap calls the listener,
 * remembers the position and rebinds all rows to move the picked_row highlight. Closing the dialog
 * notifies a BottomSheetChapterDialogClosed callback when one is set.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetSessionFeedbackSchedules extends DialogFragment implements View.OnClickListener
{

    /**
     * Static and overwritten each time setupInits finds arguments, so it holds the list of the
     * most recently built dialog of this class.
     */
    public static List<MData.ProgramSessionContentsResponse> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private BottomSheetSessionSchedulesAdapter adapter;
    public static IBottomSheetListener.ScheduleSelectedListener scheduleSelectedListener;
    private IBottomSheetListener.BottomSheetChapterMultipleSelected bottomSheetChapterMultipleSelected;
    private LinearLayout linearLayout;
    private TextView clickHint;
    private IBottomSheetListener.BottomSheetChapterDialogClosed bottomSheetChapterDialogClosed;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Public and also settable through setOnSessionScheduleClickListener. Row taps do nothing
     * while it is null.
     */
    public IBottomSheetListener.SessionScheduleClickListener scheduleClickListener;
    private int selectedItem = -1;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why the
     * list travels in the arguments Bundle instead of a constructor parameter.
     */
    public BottomSheetSessionFeedbackSchedules()
    {
        //mandatory
    }

    public static BottomSheetSessionFeedbackSchedules newInstance(List<MData.ProgramSessionContentsResponse> dataItem)
    {
        BottomSheetSessionFeedbackSchedules fragment = new BottomSheetSessionFeedbackSchedules();
        Bundle args = new Bundle();
        // The list must implement Serializable, for example ArrayList, or this cast throws
        // ClassCastException. The Bundle keeps it under the key data, which setupInits reads back.
        args.putSerializable("data", (Serializable) dataItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return setupInits();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bottom_sheet_generic_clickhint_tv:
                // Only the hint view is registered with this listener. The click comes from inside
                // the shown dialog, so getDialog() is non-null here.
                getDialog().dismiss();
                break;
        }
    }

    public void setOnSessionScheduleClickListener(IBottomSheetListener.SessionScheduleClickListener sessionScheduleClickListener)
    {
        this.scheduleClickListener = sessionScheduleClickListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        // The base class handles the dismissal first, then the closed callback runs. A cancel
        // passes through onCancel and, as the dialog closes, through here as well, so one close
        // can trigger the callback twice.
        super.onDismiss(dialog);
        if (bottomSheetChapterDialogClosed != null)
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog)
    {
        super.onCancel(dialog);
        if (bottomSheetChapterDialogClosed != null)
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
    }

    public Dialog setupInits()
    {
        Dialog bottomSheetDialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_generic);

        // Unlike the other pickers, this dialog takes its window animation from the same style as
        // its theme.
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialogChapter;
        recyclerView = bottomSheetDialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Without arguments or a data entry, the dialog shows with no adapter and no close
        // handlers on blackscreen_ll or the hint, and the hint keeps the layout's own text.
        if (getArguments() != null)
        {
            if (getArguments().getSerializable("data") != null)
            {
                // Reads the list with get instead of getSerializable and casts it unchecked; the
                // static data field now points to this list.
                data = (List<MData.ProgramSessionContentsResponse>) getArguments().get("data");
                adapter = new BottomSheetSessionSchedulesAdapter(data);
                recyclerView.setAdapter(adapter);

                linearLayout = bottomSheetDialog.findViewById(R.id.blackscreen_ll);
                linearLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getDialog().dismiss();
                    }
                });

                clickHint = bottomSheetDialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
                // Sets the hint text only when the list was found. The hint then closes the dialog
                // through onClick.
                clickHint.setText("Select Chapters");
                clickHint.setOnClickListener(this);
            }
        }

        return bottomSheetDialog;
    }

    private class BottomSheetSessionSchedulesAdapter extends RecyclerView.Adapter<BottomSheetSessionSchedulesAdapter.ViewHolder>
    {

        private List<MData.ProgramSessionContentsResponse> sessionContentsResponses;

        public BottomSheetSessionSchedulesAdapter(List<MData.ProgramSessionContentsResponse> sessionContentsResponses)
        {
            this.sessionContentsResponses = sessionContentsResponses;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
        {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.bottom_sheet_single_chapter_dialog_fragment, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
        {
            // Shows the topic, and the tag holds this position for the click listener.
            // selectedItem decides the background: with selectedItem 0, row 0 gets picked_row and
            // all other rows get white.
            viewHolder.chapterName.setText(sessionContentsResponses.get(i).getTopic());
            viewHolder.chapterName.setTag(i);
            viewHolder.chapterName.setBackgroundColor(getResources().getColor(selectedItem == i ? R.color.picked_row : android.R.color.white));
        }

        @Override
        public int getItemCount()
        {
            return sessionContentsResponses.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AppCompatCheckBox compatCheckBox;
            private TextView chapterName;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                // The text view, found by the bottom_sheet_single_chapter_dialog_fragment id
                // inside the row layout, is the click target.
                chapterName = itemView.findViewById(R.id.bottom_sheet_single_chapter_dialog_fragment);
                chapterName.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(scheduleClickListener != null)
                        {
                            // Takes an Integer from the tag set in onBindViewHolder. The listener
                            // gets the item before selectedItem changes and every row is rebound.
                            scheduleClickListener.onSessionScheduleClicked(sessionContentsResponses.get((Integer) v.getTag()));
                            selectedItem =  (Integer) v.getTag();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
