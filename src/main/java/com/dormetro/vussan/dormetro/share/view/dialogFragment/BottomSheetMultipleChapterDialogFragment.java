/*
 * Lets the user tick any number of chapters (ContentsModel topics) in a list dialog and reports
 * the current selection to the host after each change. setupInits reads the list from the "data"
 * fragment argument, keeps it in a static field and builds the inner adapter. Without that
 * argument the list gets no adapter, and neither the backdrop nor the hint gets a click handler.
 * The adapter keeps two matching selections: chapter ids as strings, used to restore ticks while
 * binding, and the ContentsModel objects handed to BottomSheetChapterMultipleSelected. Closing by
 * dismiss or cancel calls the host's closed listener.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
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

public class BottomSheetMultipleChapterDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Listeners are set on each instance by its host.
     */
    public IBottomSheetListener.ChapterClickListener chapterClickListener;
    private ScheduleViewModel scheduleViewModel;
    public IBottomSheetListener.ScheduleSelectedListener scheduleSelectedListener;
    private IBottomSheetListener.BottomSheetChapterDialogClosed bottomSheetChapterDialogClosed;
    private IBottomSheetListener.BottomSheetChapterMultipleSelected bottomSheetChapterMultipleSelected;
    private RecyclerView recyclerView;
    private BottomSheetChapterAdapter adapter;
    private TextView clickHint;
    private LinearLayout linearLayout;
    private int selectedItem = -1;
    /**
     * Static, so the list most recently read from arguments is visible to every instance.
     * setupInits reassigns it each time a dialog is built.
     */
    public static List<ContentsModel> data = new ArrayList<>();
    /**
     * Ids of ticked chapters as strings; for example, id 12 is stored as "12". Binding calls
     * contains on this list to restore each row's tick.
     */
    private List<String> multipleChapterSelected = new ArrayList<>();
    /**
     * Ticked models in the order they were ticked. The same list object goes to the
     * multiple-selection listener on every change, so a host that keeps the reference also sees
     * later changes.
     */
    private List<ContentsModel> multipleChapterSelectedModels = new ArrayList<>();

    /**
     * Passes the list through fragment arguments under the "data" key. The cast needs a
     * Serializable list such as ArrayList, otherwise it throws ClassCastException. The returned
     * object is a BottomSheetSingleChapterDialogFragment carrying those arguments.
     */
    public static BottomSheetSingleChapterDialogFragment newInstance(List<ContentsModel> data) {
        BottomSheetSingleChapterDialogFragment chapterDialogFragment = new BottomSheetSingleChapterDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        chapterDialogFragment.setArguments(args);
        return chapterDialogFragment;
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_sheet_generic_clickhint_tv) {
            getDialog().dismiss();
        }
    }

    public void setOnChapterClickListener(IBottomSheetListener.ChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }

    public void setOnScheduleSelectedListener(IBottomSheetListener.ScheduleSelectedListener scheduleSelectedListener) {
        this.scheduleSelectedListener = scheduleSelectedListener;
    }

    public void setOnBottomSheetChapterClosedListener(IBottomSheetListener.BottomSheetChapterDialogClosed bottomSheetChapterDialogClosed) {
        this.bottomSheetChapterDialogClosed = bottomSheetChapterDialogClosed;
    }

    public void setOnBottomSheetChapterMultipleListener(IBottomSheetListener.BottomSheetChapterMultipleSelected bottomSheetChapterMultipleSelected) {
        this.bottomSheetChapterMultipleSelected = bottomSheetChapterMultipleSelected;
    }

    public void setOnRenderingDialogListener(IBottomSheetListener.RenderingBottomSheetDialog renderingBottomSheetDialog) {

    }

    public void setOnAdolscentsMultipleSelectorListener(IBottomSheetListener.AdolscentsChapterMultipleSelector adolscentsChapterMultipleSelector) {

    }

    /**
     * onCancel below notifies the same listener, so the host's callback may run from both paths
     * and should not assume a single call per close.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (bottomSheetChapterDialogClosed != null) {
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (bottomSheetChapterDialogClosed != null) {
            bottomSheetChapterDialogClosed.onBottomSheetChapterDialogClosed();
        }
    }

    /**
     * Needs getContext() and the fragment arguments, so it works only once the fragment is
     * attached. Each call builds a new Dialog and rebinds the fields to its views.
     */
    public Dialog setupInits() {

        Dialog dialog = new Dialog(getContext(), R.style.SpinnerThemeDialogChapter);
        dialog.setContentView(R.layout.bottom_sheet_generic);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // The window animations use the same style as the dialog theme.
        windowParams.windowAnimations = R.style.SpinnerThemeDialogChapter;

        recyclerView = dialog.findViewById(R.id.bottom_sheet_generic_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter, backdrop handler and hint are set up only when "data" is present; otherwise
        // the dialog shows an empty list.
        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                // Reads the value back with get rather than getSerializable. The unchecked cast
                // relies on the argument having been stored as a List<ContentsModel>.
                data = (List<ContentsModel>) getArguments().get("data");
                adapter = new BottomSheetChapterAdapter(data);
                recyclerView.setAdapter(adapter);

                linearLayout = dialog.findViewById(R.id.blackscreen_ll);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDialog().dismiss();
                    }
                });
                clickHint = dialog.findViewById(R.id.bottom_sheet_generic_clickhint_tv);
                clickHint.setText("Select chapters");
                clickHint.setOnClickListener(BottomSheetMultipleChapterDialogFragment.this);
            }
        }


        return dialog;
    }

    private class BottomSheetChapterAdapter extends RecyclerView.Adapter<BottomSheetChapterAdapter.ViewHolder> {
        private List<ContentsModel> contentsModels;

        public BottomSheetChapterAdapter(List<ContentsModel> contentsModels) {
            this.contentsModels = contentsModels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_chapter_generic_custom, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.chapterName.setText(contentsModels.get(position).getTopic());
            holder.chapterName.setTag(position);
            // The checkbox tag gives the position used by its change listener; it must be set
            // before any check change fires. A reused row then shows this row's own selection.
            holder.compatCheckBox.setTag(position);
            holder.compatCheckBox.setChecked(multipleChapterSelected.contains(String.valueOf(contentsModels.get(position).getId())));
        }

        @Override
        public int getItemCount() {
            return contentsModels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView chapterName;
            private AppCompatCheckBox compatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                chapterName = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment);
                compatCheckBox = itemView.findViewById(R.id.bottom_sheet_multiple_chapter_dialog_fragment_cb);
                // Check changes update both selection lists first, then hand the model list to the
                // listener; a rebound row whose state already matches its selection changes nothing.
                compatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int pos = (int) buttonView.getTag();
                        if (multipleChapterSelected.contains(String.valueOf(contentsModels.get(pos).getId())) == isChecked)
                            return;
                        // The id list is updated before the model list, so both hold the same
                        // chapters when the listener runs. Because of the early return above,
                        // neither list gets a duplicate: ticking id 5 adds "5" only once.
                        addRemoveMultipleSelection(pos, isChecked);
                        addRemoveMultipleSelectionModel(pos, isChecked);
                        if (bottomSheetChapterMultipleSelected != null) {
                            bottomSheetChapterMultipleSelected.onBottomSheetChapterMultipleSelected(multipleChapterSelectedModels);
                        }
                    }
                });
                chapterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the name flips the checkbox, which fires the change listener
                        // above, so both ways of ticking go through one path.
                        if (compatCheckBox.isChecked()) {
                            compatCheckBox.setChecked(false);
                        } else {
                            compatCheckBox.setChecked(true);
                        }
                    }
                });
            }
        }

        /**
         * remove is called with a String, so it resolves to List.remove(Object) and drops the
         * first equal entry. Passing the int id here would instead remove by index.
         */
        private void addRemoveMultipleSelection(int pos, boolean isChecked) {
            String contentId = String.valueOf(contentsModels.get(pos).getId());
            if (isChecked) {
                multipleChapterSelected.add(contentId);
            } else {
                multipleChapterSelected.remove(contentId);
            }
        }

        /**
         * Removal matches by id rather than by object identity, so a model instance other than the
         * one added is still found.
         */
        private void addRemoveMultipleSelectionModel(int pos, boolean isChecked) {
            int contentId = contentsModels.get(pos).getId();
            if (isChecked) {
                multipleChapterSelectedModels.add(contentsModels.get(pos));
            } else {
                // Breaks right after remove(i), so the loop never walks indices that the removal
                // has shifted.
                for (int i = 0; i < multipleChapterSelectedModels.size(); i++) {
                    if (multipleChapterSelectedModels.get(i).getId() == contentId) {
                        multipleChapterSelectedModels.remove(i);
                        break;
                    }
                }
            }
        }
    }
}
