/*
 * Shows a full-window list of chapters and reports the one the user taps. newInstance stores the
 * list in the fragment arguments, and onCreateDialog builds the dialog through setupInits, which
 * copies the list into the static data field and hands it to a RecyclerView adapter. Each row tap
 * goes to chapterClickListener, and the tapped position is kept in selectedItem, which the adapter
 * reads when binding to highlight that row. Tapping the dark backdrop or the hint text dismisses
 * the dialog, and both dismissal and cancellation call bottomSheetChapterDialogClosed. Listeners
 * are set through the setters after newInstance and before the user taps.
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
import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener so the hint text view can route its taps to onClick.
 */
public class BottomSheetSingleChapterDialogFragment extends DialogFragment  implements View.OnClickListener{

    /**
     * Set on each instance by its host; a sheet the system recreates has none until set again.
     */
    public IBottomSheetListener.ChapterClickListener chapterClickListener;
    public IBottomSheetListener.ScheduleSelectedListener scheduleSelectedListener;
    private IBottomSheetListener.BottomSheetChapterMultipleSelected bottomSheetChapterMultipleSelected;

    private TextView clickHint;
    /**
     * Adapter position of the highlighted row; -1 matches no position, so every row starts white.
     */
    private int selectedItem = -1;
    private BottomSheetChapterAdapter adapter;
    /**
     * Static, so one list is shared by every instance; setupInits replaces it each time it finds a
     * list in the arguments.
     */
    public static List<ContentsModel> data = new ArrayList<>();

    private List<String> multipleChapterSelected = new ArrayList<>();
    private List<ContentsModel> multipleChapterSelectedModels = new ArrayList<>();
    private ScheduleViewModel scheduleViewModel;

    private IBottomSheetListener.BottomSheetChapterDialogClosed bottomSheetChapterDialogClosed;
    private RecyclerView recyclerView;
    private LinearLayout linearLayout;

    /**
     * The list is cast to Serializable, so a List implementation that is not serializable fails
     * here with a ClassCastException, while an ArrayList passes. Keeping it in the arguments lets
     * setupInits read it again when the framework recreates the fragment.
     */
    public static BottomSheetSingleChapterDialogFragment newInstance(List<ContentsModel> list) {
        BottomSheetSingleChapterDialogFragment fragment = new BottomSheetSingleChapterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return setupInits();
    }

    /**
     * Binds one row per ContentsModel, showing its topic, and paints the row at selectedItem with
     * the picked colour.
     */
    private class BottomSheetChapterAdapter extends RecyclerView.Adapter<BottomSheetChapterAdapter.ViewHolder> {

        private List<ContentsModel> contentsModels;

        public class ViewHolder extends RecyclerView.ViewHolder {

            private AppCompatCheckBox compatCheckBox;
            private TextView chapterName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                chapterName = itemView.findViewById(R.id.bottom_sheet_single_chapter_dialog_fragment);
                chapterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener set, a tap neither reports the chapter nor moves the
                        // highlight.
                        if (chapterClickListener != null){
                            // the tag holds the adapter position set in onBindViewHolder
                            chapterClickListener.onChapterClicked(contentsModels.get((Integer) view.getTag()));
                            selectedItem  = (Integer) view.getTag();
                            // Rebinding every row is what clears the old highlight and paints the
                            // new one: with selectedItem 2 and a tap on row 4, row 2 goes back to
                            // white and row 4 gets picked_row.
                            BottomSheetChapterAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        public BottomSheetChapterAdapter(List<ContentsModel> contentsModels){
            this.contentsModels  = contentsModels;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_single_chapter_dialog_fragment,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.chapterName.setText(contentsModels.get(position).getTopic());
            // Written on every bind because holders are recycled; the click handler reads this
            // tag, so a stale value would report the wrong chapter.
            holder.chapterName.setTag(position);
            holder.chapterName.setBackgroundColor(getResources().getColor((selectedItem == position)?R.color.picked_row: android.R.color.white));
        }

        @Override
        public int getItemCount() {
            return contentsModels.size();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the hint view is handled; other ids fall through and do nothing.
            case R.id.bottom_sheet_generic_clickhint_tv: getDialog().dismiss();
                break;
        }
    }

    public void setOnChapterClickListener(IBottomSheetListener.ChapterClickListener clickListener){
        this.chapterClickListener = clickListener;
    }

    public void setOnScheduleSelectedListener(IBottomSheetListener.ScheduleSelectedListener clickListener){
        this.scheduleSelectedListener = clickListener;
    }

    public void setOnBottomSheetChapterClosedListener(IBottomSheetListener.BottomSheetChapterDialogClosed bottomSheetChapterDialogClosed){
        this.bottomSheetChapterDialogClosed = bottomSheetChapterDialogClosed;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss and onCancel send the same callback, so the host hears about a close however
        // it happened.
        if (bottomSheetChapterDialogClosed != null)
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (bottomSheetChapterDialogClosed != null)
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
    }

    /**
     * Builds a plain Dialog with the chapter style and the generic layout and gives the list a
     * vertical LinearLayoutManager. The adapter, backdrop and hint are wired only when the
     * arguments hold a list; otherwise the dialog shows with no adapter and with no click handlers
     * on the hint or backdrop.
     */
    public Dialog setupInits(){
        Dialog dialog = new Dialog(getContext(),R.style.SpinnerThemeDialogChapter);
        dialog.setContentView(R.layout.bottom_sheet_generic);
        // The window animation comes from the same style resource as the dialog theme.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SpinnerThemeDialogChapter;

        recyclerView = dialog.findViewById(R.id.bottom_sheet_generic_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments()!=null && getArguments().getSerializable("data") != null) {
            data = (List<ContentsModel>) getArguments().get("data");
            adapter = new BottomSheetChapterAdapter(data);
            recyclerView.setAdapter(adapter);

            linearLayout = dialog.findViewById(R.id.blackscreen_ll);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                }
            });

            clickHint = dialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
            clickHint.setText("Select chapters");
            clickHint.setOnClickListener(this);
        }
        return dialog;
    }
}
