/*
 * Runs a paged pre-program survey: questions are loaded from a JSON asset, split by id into five
 * sections, and shown one section per page in a horizontal outer list that only moves through
 * scrollToPosition. Each page holds a vertical inner list whose view holders write answers
 * straight into the shared PrePostSurveyModel objects in sections. The next button checks the
 * current page with validateSections before moving on, and the last page's send button builds
 * preSurveyMap and submits it through ScheduleViewModel. A NO_INTERNET response opens an offline
 * bottom sheet, and confirming it stores the request body in two Room tables through
 * MDatabaseHelper.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.PrePostSurveyModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramSurveyActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Fragment that owns the survey state and serves as click listener for both page buttons and for
 * the offline bottom sheet callback.
 */
public class PreProgramSurveyFragment extends Fragment implements View.OnClickListener,
        IBottomSheetListener.IBottomSheetOfflineClickListener {
    private String programTitle;
    private String programId;
    private TextView surveyPageNumber;
    private FloatingActionButton nextFab;
    private FloatingActionButton prevFab;
    /**
     * Index of the page on screen, from 0 to sections.size() - 1. Because it is static, every
     * instance shares it, and onCreateView sets it back to 0.
     */
    public static int currentQuestionPosition;
    /**
     * One inner list per page, built by createSections in the order radio, input, checkbox,
     * feedback, edit. The adapters hold these same lists, so answers typed on screen land here,
     * and validation and submission read them from here.
     */
    List<List<PrePostSurveyModel>> sections = new ArrayList<>();
    private RecyclerView primaryRecyclerview;
    private RelativeLayout fabRl;
    private String preSurveyUrl;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Form fields for the submit request, rebuilt from scratch on every call to
     * generatePresurveyUrl.
     */
    private Map<String, String> preSurveyMap;
    /**
     * Bound to the main looper so spinnerRunnable dismisses the dialog on the UI thread.
     */
    private Handler spinnerHandler;
    private Dialog dialog;
    private MDatabaseHelper databaseHelper;
    private BottomSheetOfflineDialogFragment offlineDialogFragment;

    /**
     * Builds the two-level list and resets paging. createSections has to run before the adapter is
     * attached, because the adapter's item count is sections.size(). The previous button starts
     * hidden since page 0 has nothing before it.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.post_program_survey_parent_rv, container, false);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        /** The window is not adjusted when the keyboard opens
         */

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        nextFab = root.findViewById(R.id.activity_post_program_surevey_fab_next);
        prevFab = root.findViewById(R.id.activity_post_program_surevey_fab_prev);
        surveyPageNumber = root.findViewById(R.id.activity_post_program_survey_page_number);
        prevFab.hide();
        nextFab.setOnClickListener(this);
        prevFab.setOnClickListener(this);
        sections = createSections();
        currentQuestionPosition = 0;
        primaryRecyclerview = root.findViewById(R.id.parentrv);
        primaryRecyclerview.setLayoutManager(new ParentLayoutManager(getActivity()));
        primaryRecyclerview.setAdapter(new PreProgramSurveyPrimaryAdapter());
        fabRl = root.findViewById(R.id.post_program_survey_fragment_fl);
        spinnerHandler = new Handler(Looper.getMainLooper());
        return root;
    }

    /**
     * Adds nothing beyond the default saved state. On recreation onCreateView reloads the
     * questions and returns to page 0.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Outer adapter with one item per section. ParentLayoutManager lays these items out
     * horizontally as pages.
     */
    public class PreProgramSurveyPrimaryAdapter extends RecyclerView.Adapter<PreProgramSurveyPrimaryAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each bind builds a new inner adapter over the section's own list, so edits made on that
         * page change the models in sections directly.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.adapter = new PreProgramSurveyFragmentMultyAdapter(sections.get(position));
            holder.recyclerView.setLayoutManager(new CustomLayoutManager(getActivity()));
            holder.recyclerView.setAdapter(holder.adapter);
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private RecyclerView recyclerView;
            private PreProgramSurveyFragmentMultyAdapter adapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.post_program_survey_fragment_recyclerview);


            }
        }
    }


    /**
     * Handles page navigation. Next moves forward only when every item on the current page has a
     * non-empty value. Prev moves back with no check. Both reset to 0 when the index is outside
     * 0..size-2, and that range excludes the last (edit) page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_post_program_surevey_fab_next:
                // Leaving page 0, the arrow icon is set again, which replaces a done icon left
                // over from an earlier pass through the survey.
                if (currentQuestionPosition == 0) {
                    nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_keyboard_arrow_right_white_36));
                }
                // With five sections this resets on index 4, the edit page, where the page buttons
                // are hidden anyway.
                if (currentQuestionPosition < 0 || currentQuestionPosition >= sections.size() - 1) {
                    currentQuestionPosition = 0;
                } else if (validateSections(currentQuestionPosition)) {
                    currentQuestionPosition = (currentQuestionPosition + 1);
                    if (currentQuestionPosition == 0) {
                        prevFab.hide();

                    } else {
                        prevFab.show();
                    }
                    // Index 3 is the last question page (feedback), so the button turns into a
                    // done icon. Moving past it leads to the edit/send page.
                    if (currentQuestionPosition == 3) {
                        nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_done_white_48));

                    } else {
                        nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_keyboard_arrow_right_white_36));
                    }
                    // ParentLayoutManager refuses user scrolling in both directions, so this call
                    // is the only way the visible page changes.
                    this.primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);

                    // Shows "page/total" with total = sections.size() - 1, which leaves out the
                    // edit page. For example, moving to index 1 shows "2/4". No label is written
                    // for index 4.
                    if (currentQuestionPosition < 4) {
                        surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + (sections.size() - 1));
                    }
                } else {
                    Toast.makeText(getContext(), "Please select all the fields", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_post_program_surevey_fab_prev:
                // Prev is hidden on page 0 and on the edit page, so in normal use this branch sees
                // an index from 1 to 3.
                if (currentQuestionPosition < 0 || currentQuestionPosition >= sections.size() - 1) {
                    currentQuestionPosition = 0;
                } else {
                    currentQuestionPosition = (currentQuestionPosition - 1);
                    // The label here is written without the < 4 check the next button uses. Going
                    // from index 2 to 1 shows "2/4".
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + (sections.size() - 1));
                    if (currentQuestionPosition == 0) {
                        prevFab.hide();
                    } else {
                        prevFab.show();
                    }
                    this.primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);
                }
                break;
        }
    }


    /**
     * Inner adapter for one section. It chooses a view holder from each model's type string and
     * binds question text and saved answers back into recycled views.
     */
    public class PreProgramSurveyFragmentMultyAdapter extends RecyclerView.Adapter {

        private List<PrePostSurveyModel> eachSections;

        public PreProgramSurveyFragmentMultyAdapter(List<PrePostSurveyModel> sections) {
            this.eachSections = sections;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view;
            // The int view types come from ViewTypes, and getItemViewType maps each type string
            // onto these same constants.
            switch (viewType) {
                case ViewTypes.radioGroup:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview, parent, false);
                    return new PreProgramSurveyRadioGroupViewholder(view);
                case ViewTypes.checkBox:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview, parent, false);
                    return new PreProgramSurveyCheckBoxesViewHolder(view);
                case ViewTypes.feedback:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_feedback, parent, false);
                    return new PreProgramSurveyFeedBackViewHolder(view);
                case ViewTypes.editpost:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_edit_post, parent, false);
                    return new PreProgramSurveyEditPreViewHolder(view);
                case ViewTypes.inputText:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_input, parent, false);
                    return new PreProgramSurveyInputViewHolder(view);
                case ViewTypes.boldHeader:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_post_program_bold_header, parent, false);
                    return new PreProgramSurveyBoldHeader(view);
                default:

            }
            return null;
        }

        /**
         * Only inputText, radioGroup, checkBox and bold_header need binding. The feedback and edit
         * holders set up their listeners in their constructors.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            switch (eachSections.get(position).getType()) {
                case "inputText":
                    PreProgramSurveyInputViewHolder inputViewHolder = (PreProgramSurveyInputViewHolder) holder;
                    inputViewHolder.question.setText(eachSections.get(position).getInputTextModel().getQuestion());
                    // The tag carries the adapter position so the text listeners know which model
                    // to update after the view is recycled.
                    inputViewHolder.answer.setTag(position);
                    // setText fires the holder's TextWatcher, which writes this same value back. A
                    // null value clears the field and keeps the model null.
                    if (eachSections.get(position).getValue() != null) {
                        inputViewHolder.answer.setText(String.valueOf(eachSections.get(position).getValue()));
                    } else {
                        inputViewHolder.answer.setText(null);
                    }

                    break;
                case "radioGroup":
                    PreProgramSurveyRadioGroupViewholder viewholder = (PreProgramSurveyRadioGroupViewholder) holder;
                    viewholder.question.setText(eachSections.get(position).getRadioGroupModel().getQuestion());
                    // A new list adapter on every bind reads the radio models' checked flags
                    // again, so a recycled row shows the right selection.
                    PreProgramSurveyRadioGroupListView radioGroupListView = new PreProgramSurveyRadioGroupListView(getContext(), position);
                    viewholder.listView.setAdapter(radioGroupListView);
                    break;
                case "checkBox":
                    PreProgramSurveyCheckBoxesViewHolder viewHolderCheckboxes = (PreProgramSurveyCheckBoxesViewHolder) holder;
                    viewHolderCheckboxes.question.setText(eachSections.get(position).getCheckGroupModel().getQuestion());
                    PreProgramSurveyCheckBoxListView checkBoxListView = new PreProgramSurveyCheckBoxListView(getContext(), position);
                    viewHolderCheckboxes.listView.setAdapter(checkBoxListView);
                    break;
                case "bold_header":
                    PreProgramSurveyBoldHeader boldHeader = (PreProgramSurveyBoldHeader) holder;
                    // For a header row, the model's key itself is the text shown.
                    boldHeader.header.setText(eachSections.get(position).getKey());
                    break;

            }


        }

        @Override
        public int getItemCount() {
            return eachSections.size();
        }

        /**
         * Turns the model's type string into one of the ViewTypes constants, which
         * onCreateViewHolder switches on.
         */
        @Override
        public int getItemViewType(int position) {
            switch (eachSections.get(position).getType()) {
                case "radioGroup":
                    return ViewTypes.radioGroup;
                case "checkBox":
                    return ViewTypes.checkBox;
                case "feedback":
                    return ViewTypes.feedback;
                case "editpost":
                    return ViewTypes.editpost;
                case "inputText":
                    return ViewTypes.inputText;
                case "bold_header":
                    return ViewTypes.boldHeader;
                default:
                    return position;
            }
        }

        /**
         * Holder for a plain header row with no answer. Its value comes from the JSON model as
         * loaded.
         */
        private class PreProgramSurveyBoldHeader extends RecyclerView.ViewHolder {
            private TextView header;

            public PreProgramSurveyBoldHeader(@NonNull View itemView) {
                super(itemView);
                header = itemView.findViewById(R.id.pre_program_survey_fragment_bold_header);
            }
        }


        /**
         * Holder for a multi-choice question. The options go into a nested ListView backed by
         * PreProgramSurveyCheckBoxListView.
         */
        public class PreProgramSurveyCheckBoxesViewHolder extends RecyclerView.ViewHolder {
            private TextView question;
            private ListView listView;


            public PreProgramSurveyCheckBoxesViewHolder(@NonNull View itemView) {

                super(itemView);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_lv);
                question = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_tv);

            }
        }

        /**
         * Lists the options of one checkbox question and keeps each option's checked flag and the
         * question's value in sync with the boxes on screen.
         */
        public class PreProgramSurveyCheckBoxListView extends ArrayAdapter<PrePostSurveyModel.MCheckBoxModel> {

            private PrePostSurveyModel.CheckGroupModel checkGroupModel;
            private AppCompatCheckBox checkBox;
            /**
             * Index of the question inside eachSections, used to find the model to update when a
             * box changes.
             */
            private int whichSelected;


            public PreProgramSurveyCheckBoxListView(Context context, int whichSelected) {

                // The ArrayAdapter is backed by the question's own option list, so the item count
                // follows that list.
                super(context, R.layout.post_program_survey_fragment_checkboxes_listview_custom, eachSections.get(whichSelected).getCheckGroupModel().getmCheckBoxModels());
                this.checkGroupModel = eachSections.get(whichSelected).getCheckGroupModel();
                this.whichSelected = whichSelected;

            }

            @SuppressLint("InflateParams")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view;
                if (convertView == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview_custom, parent, false);

                } else {
                    view = convertView;

                }

                // The checkbox is looked up again on each call, so this field always holds the row
                // drawn most recently. The listener below finds its option through the tag, not
                // through this field.
                checkBox = view.findViewById(R.id.post_program_survey_fragment_checkboxes_listview_custom_checkbox);
                // The tag is set before setChecked. So if a listener left over from a recycled row
                // fires, it writes this row's stored state back to this row's option.
                checkBox.setTag(position);
                checkBox.setText(checkGroupModel.getmCheckBoxModels().get(position).getDisplay_option());
                checkBox.setChecked((checkGroupModel.getmCheckBoxModels().get(position).isChecked()));

                // A new listener replaces the old one on every call, so each row writes to the
                // option at its current tag.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // The checked options become the question's value, which validation
                        // requires and the request sends.
                        checkGroupModel.getmCheckBoxModels().get((Integer) buttonView.getTag()).setChecked(isChecked);
                        eachSections.get(whichSelected).setValue(checkGroupModel.getCheckedOptions());
                        eachSections.get(whichSelected).setCheckGroupModel(checkGroupModel);
                    }
                });

                return view;
            }
        }


        /******* RadioGroups sections ********/
        public class PreProgramSurveyRadioGroupViewholder extends RecyclerView.ViewHolder {

            private TextView question;
            private ListView listView;


            public PreProgramSurveyRadioGroupViewholder(@NonNull View itemView) {

                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_tv);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_lv);

            }
        }

        /**
         * Lists the options of one single-choice question. It keeps exactly one option's checked
         * flag set and stores that option's value as the answer.
         */
        public class PreProgramSurveyRadioGroupListView extends ArrayAdapter<PrePostSurveyModel.MRadioModel> {


            private PrePostSurveyModel.RadioGroupModel radioGroupModel;
            private AppCompatRadioButton radioButton;
            /**
             * Index of the question inside eachSections.
             */
            int whichPostQuestion;

            public PreProgramSurveyRadioGroupListView(Context context, int whichPostQuestion) {

                super(context, R.layout.post_program_survey_fragment_radiogroup_listview, eachSections.get(whichPostQuestion).getRadioGroupModel().getmRadioModels());
                radioGroupModel = eachSections.get(whichPostQuestion).getRadioGroupModel();
                this.whichPostQuestion = whichPostQuestion;

            }

            @SuppressLint("InflateParams")
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view;
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview_custom, parent, false);
                } else {
                    view = convertView;

                }

                // The radio buttons are separate rows, not members of one RadioGroup, so the
                // single-choice rule is enforced in the click handler below.
                radioButton = view.findViewById(R.id.post_program_survey_fragment_radiogroup_listview_custom_radiobutton);
                radioButton.setTag(position);
                radioButton.setText(radioGroupModel.getmRadioModels().get(position).getDisplay_option());

                if (radioGroupModel.getmRadioModels().get(position).isChecked()) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

                // A click handler is used instead of a checked-change listener, so rebinding with
                // setChecked never rewrites the model.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The answer field gets the text shown on the button, while the question's
                        // value, which is what gets submitted, is the option's option field.
                        radioGroupModel.setAnswer(((RadioButton) v).getText());
                        radioGroupModel.getmRadioModels().get((Integer) v.getTag()).setChecked(true);
                        // Clears every other option. For example, with three options, clicking
                        // index 1 leaves the flags as false, true, false.
                        for (int i = 0; i < radioGroupModel.getmRadioModels().size(); i++) {
                            if (!((Integer) v.getTag() == i)) {
                                radioGroupModel.getmRadioModels().get(i).setChecked(false);
                            }
                        }

                        eachSections.get(whichPostQuestion).setValue(eachSections.get(whichPostQuestion).getRadioGroupModel().getmRadioModels().get((Integer) v.getTag()).getOption());
                        eachSections.get(whichPostQuestion).setRadioGroupModel(radioGroupModel);
                        // Redraws every row, so buttons selected earlier now show unchecked to
                        // match the model.
                        notifyDataSetChanged();

                    }
                });
                return view;
            }
        }


        //************** End of RadioGroup Sections *********************//


        /*****************  FeedBack Sections  ************/

        private class PreProgramSurveyFeedBackViewHolder extends RecyclerView.ViewHolder {
            private EditText editText;
            private TextView yes;
            private TextView no;

            /**
             * Yes/no question with an optional text box that is enabled after "yes". Every
             * listener writes into sections at currentQuestionPosition, not eachSections, so it
             * updates the section on screen at the item's adapter position.
             */
            public PreProgramSurveyFeedBackViewHolder(@NonNull View itemView) {
                super(itemView);

                editText = itemView.findViewById(R.id.post_program_survey_fragment_feedback_etv);
                yes = itemView.findViewById(R.id.post_program_survey_fragment_feedback_yes_tv);
                no = itemView.findViewById(R.id.post_program_survey_fragment_feedback_no_tv);


                // The text box stays disabled until "yes" is tapped. "No" leaves it as it is.
                editText.setEnabled(false);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setEnabled(true);
                        // Marks the item answered, which is enough for validateSections even if no
                        // text is typed.
                        sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue("yes");
                    }
                });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // On the keyboard's done key a non-empty text replaces "yes", and the
                        // outer list jumps to its last page, the edit/send page, without changing
                        // currentQuestionPosition or the page buttons.
                        if (EditorInfo.IME_ACTION_DONE == actionId) {
                            if (v.getText().length() > 0)
                                sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue(v.getText().toString());
                            /**
                             * scroll to last position of adapter when done button is clicked in the keyboard
                             *
                             */
                            primaryRecyclerview.getLayoutManager().scrollToPosition(sections.size() - 1);
                        }
                        // Returning false lets the default done behaviour, such as closing the
                        // keyboard, still run.
                        return false;
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typed text is the answer without the done key; cleared text leaves "yes".
                        sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue(s.length() > 0 ? s.toString() : "yes");
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // "No" overwrites any earlier "yes" or typed text as the item's value.
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue("no");
                    }
                });
            }
        }


        /*************  End of FeedBack Section *********************************/


        /************************* Edit Post Section************************************/

        private class PreProgramSurveyEditPreViewHolder extends RecyclerView.ViewHolder {
            /**
             * Buttons on the final page: edit goes back to the questions, send submits them.
             */
            private FloatingActionButton editFab;
            private FloatingActionButton sendFab;

            /**
             * Building this holder hides the previous button and the whole page-button bar, so the
             * edit page is controlled only by its own buttons.
             */
            public PreProgramSurveyEditPreViewHolder(@NonNull View itemView) {
                super(itemView);
                prevFab.hide();

                editFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_edit_fab);
                sendFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_send_fab);
                fabRl.setVisibility(View.GONE);
                editFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to page 0 and shows the page-button bar again. The answers
                        // already given stay in sections.
                        currentQuestionPosition = 0;
                        primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);
                        fabRl.setVisibility(View.VISIBLE);
                        // The total is written as a literal 4 here, where onClick uses
                        // sections.size() - 1. Both give 4 with five sections.
                        surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + 4);
                    }
                });
                // Submitting starts here. sendPreSurveyData rebuilds the request from the current
                // answers on every tap.
                sendFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendPreSurveyData();
                    }
                });
            }
        }


        //**** Input section ****//

        public class PreProgramSurveyInputViewHolder extends RecyclerView.ViewHolder {

            /**
             * Holder for a numeric answer. Three listeners (done key, focus change and text
             * change) each write the parsed number or null into the model at the view's tag
             * position.
             */
            private TextView question;
            private EditText answer;


            public PreProgramSurveyInputViewHolder(@NonNull View itemView) {
                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_input_question_tv);
                answer = itemView.findViewById(R.id.post_program_survey_fragment_input_question_etv);

                // The text is parsed with Integer.valueOf, so the stored value is an Integer, and
                // text that is not a whole number in int range makes the call throw
                // NumberFormatException.
                answer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (EditorInfo.IME_ACTION_DONE == actionId) {
                            String input = v.getText().toString();
                            if (!input.equals("")) {
                                eachSections.get((Integer) v.getTag()).setValue(Integer.valueOf(input));
                            } else {
                                eachSections.get((Integer) v.getTag()).setValue(null);
                            }
                        }
                        return false;
                    }
                });

                // Saves the field again when focus moves in or out, reading the text directly from
                // answer.
                answer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        String input = answer.getText().toString();
                        if (!input.equals("")) {
                            eachSections.get((Integer) v.getTag()).setValue(Integer.valueOf(input));
                        } else {
                            eachSections.get((Integer) v.getTag()).setValue(null);
                        }
                    }
                });
                // Runs for every character and for the setText call in onBindViewHolder. For
                // example, typing "2" then "5" stores 2 and then 25, and clearing the field stores
                // null, which fails validation.
                answer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Reads the tag, not getAdapterPosition, so it uses the position
                        // onBindViewHolder set before calling setText.
                        int position = (int) answer.getTag();
                        String input = answer.getText().toString();
                        if (!s.toString().equals("")) {
                            eachSections.get(position).setValue(Integer.valueOf(input));

                        } else if (s.toString().equals("")) {
                            eachSections.get(position).setValue(null);

                        }

                    }


                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }







        //**** End of Input section ****//

    }


    /**
     * Reads the whole questions asset into memory and parses it with Gson into a list of
     * PrePostSurveyModel. It returns null if the asset can't be opened or read.
     */
    private List<PrePostSurveyModel> getQuestionFromAssetsAsObject() {
        Gson gson = new Gson();
        String jsonString;
        try {
            InputStream is = getActivity().getAssets().open("pre_program_survey_questions.json");
            // The buffer is sized from available(), and read() is called once, so the method
            // depends on the asset stream reporting its full length.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decodes the bytes as UTF-8 before Gson parses them.
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<PrePostSurveyModel> type, which
        // Gson needs to build model objects instead of plain maps.
        Type type = new TypeToken<List<PrePostSurveyModel>>() {
        }.getType();


        return gson.fromJson(jsonString, type);

    }

    /**
     * Splits the questions into five page lists by id range: 1–11 radio, 12–18 input, 19–28
     * checkbox, 29–43 feedback, and 45 on its own as the edit page. Any other id, such as 44, goes
     * to no page.
     */
    private List<List<PrePostSurveyModel>> createSections() {

        List<PrePostSurveyModel> radioQuestions = new ArrayList<>();
        List<PrePostSurveyModel> inputQuestions = new ArrayList<>();
        List<PrePostSurveyModel> checkboxQuestions = new ArrayList<>();
        List<PrePostSurveyModel> feedBackQuestion = new ArrayList<>();
        List<PrePostSurveyModel> editQuestion = new ArrayList<>();
        List<List<PrePostSurveyModel>> createdSections = new ArrayList<>();


        for (PrePostSurveyModel surveyModel : getQuestionFromAssetsAsObject()) {
            // The ranges don't overlap, so the separate if statements still place each model in at
            // most one list.
            if (surveyModel.getId() >= 1 && surveyModel.getId() <= 11) {
                radioQuestions.add(surveyModel);
            } if (surveyModel.getId() >= 12 && surveyModel.getId() <= 18) {
                inputQuestions.add(surveyModel);
            } if (surveyModel.getId() >= 19 && surveyModel.getId() <= 28) {
                checkboxQuestions.add(surveyModel);
            } if (surveyModel.getId() >= 29 && surveyModel.getId() <= 43) {
                feedBackQuestion.add(surveyModel);
            } if (surveyModel.getId() == 45) {
                editQuestion.add(surveyModel);
            }
        }

        // This order sets the page indices onClick relies on: feedback is index 3 and the edit
        // page is index 4.
        createdSections.add(radioQuestions);
        createdSections.add(inputQuestions);
        createdSections.add(checkboxQuestions);
        createdSections.add(feedBackQuestion);
        createdSections.add(editQuestion);
        return createdSections;
    }


    /**
     * Vertical layout used inside each page.
     */
    public class CustomLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }


        /**
         * Whatever orientation is requested, vertical is applied.
         */
        @Override
        public void setOrientation(int orientation) {
            super.setOrientation(VERTICAL);
        }


        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }

    }

    /**
     * Layout for the outer pager. It forces a horizontal layout and reports no scrolling in either
     * direction, so the user can't swipe between pages and only scrollToPosition moves them.
     */
    public class ParentLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public ParentLayoutManager(Context context) {
            super(context);
        }


        /**
         * Replaces any requested orientation with horizontal.
         */
        @Override
        public void setOrientation(int orientation) {
            super.setOrientation(HORIZONTAL);
        }


        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

    }

    private boolean isValidInteger(int value) {
        Pattern intPattern = Pattern.compile("-?\\d+");

        if (String.valueOf(value).matches(String.valueOf(intPattern))) {

            return true;
        }
        return false;

    }

    /**
     * Accepts a non-empty string of ASCII letters, commas and spaces only, and returns false for
     * null. For example "Yes, often" matches and "Yes." does not.
     */
    private boolean isValidString(String value) {
        Pattern textPattern = Pattern.compile("^[A-Za-z, ]++$");
        return value != null && textPattern.matcher(value).matches();

    }

    /**
     * View-type constants for the inner adapter. getItemViewType and onCreateViewHolder both
     * switch on them, so the values must stay distinct.
     */
    interface ViewTypes {
        int radioGroup = 0;
        int inputText = 1;
        int checkBox = 2;
        int feedback = 3;
        int editpost = 4;
        int boldHeader = 5;
    }

    /**
     * function to validate the sections
     */

    private boolean validateSections(int whichQuestion) {
        // Returns true only when every item in the section has a value that is neither null nor
        // "". It checks the whole list with no early exit, and an empty section passes. For
        // example, a radio page with one unanswered question fails, and the Toast in onClick is
        // shown.
        boolean status = true;
        PrePostSurveyModel postSurveyModel;
        List<PrePostSurveyModel> secModel;
        secModel = sections.get(whichQuestion);

        for (int i = 0; i < secModel.size(); i++) {
            postSurveyModel = secModel.get(i);
            if (postSurveyModel.getValue() == null || postSurveyModel.getValue().equals("")) {
                status = false;
            }
        }
        return status;
    }

    /**
     * Walks all sections and copies each answered item into preSurveyMap under its key, then adds
     * the program and notification details from the hosting activity. It also builds the same data
     * as a query string in preSurveyUrl, but the map is what sendPreSurveyData submits.
     */
    private void generatePresurveyUrl(List<List<PrePostSurveyModel>> listOfLists) {

        // The stored user token is appended as the first query parameter.
        String url = "http://10.10.0.25:8000/api/auth/user/presurvey/submit?token=" + MSharePreference.getToken(getContext());
        PrePostSurveyModel surveyModel;
        preSurveyMap = new HashMap<>();
        for (int i = 0; i < listOfLists.size(); i++) {

            for (int j = 0; j < listOfLists.get(i).size(); j++) {
                surveyModel = listOfLists.get(i).get(j);

                // Ids 44, 45 and -1 are left out of the request. In createSections, 45 is the edit
                // page, and the others are never placed in a section.
                if (surveyModel.getId() != 44 && surveyModel.getId() != 45 && surveyModel.getId() != -1) {
                    url = url + "&" + surveyModel.getKey() + "=" + surveyModel.getValue();
                    // String.valueOf turns a null value into the text "null". Items that share a
                    // key overwrite each other in the map, while the URL keeps both.
                    preSurveyMap.put(surveyModel.getKey(),String.valueOf(surveyModel.getValue()));
                }
            }
        }
        // Program details are read only while the fragment is attached, and the cast assumes the
        // host is PreProgramSurveyActivity. When detached, programTitle and programId keep their
        // earlier values.
        if (getActivity() != null) {
            programTitle = ((PreProgramSurveyActivity) getActivity()).getProgramTitle();
            programId = ((PreProgramSurveyActivity) getActivity()).getProgramId();
            String notification_id = ((PreProgramSurveyActivity) getActivity()).getNotificationId();
            String photo = ((PreProgramSurveyActivity) getActivity()).getPhoto();
            String mode = ((PreProgramSurveyActivity) getActivity()).getMode();

            url = url + "&program_title=" + programTitle + "&program_id=" + programId + "&participate=yes&photo=yes&notificationId=" + notification_id;
            preSurveyMap.put("program_title",programTitle);
            preSurveyMap.put("program_id",programId);
            preSurveyMap.put("notification_id",notification_id);
            preSurveyMap.put("participate","yes");
            preSurveyMap.put("photo",photo);
            preSurveyMap.put("mode",mode);
        }

        preSurveyUrl = url;
    }

    /**
     * Builds the request, shows the blocking spinner and observes the view model's response. Each
     * status closes the spinner and then leads to the offline sheet, a retry snackbar, or a
     * success snackbar.
     */
    private void sendPreSurveyData() {
        generatePresurveyUrl(sections);
        // The spinner is not cancelable and hides itself after the CONSTANTS.Schedule._15seconds
        // delay if no response arrives first.
        runDialogSpinner();
        // The observer is tied to this fragment's lifecycle, so responses that arrive after the
        // fragment is destroyed are not delivered.
        scheduleViewModel.makePreSurvey(preSurveyMap).observe(PreProgramSurveyFragment.this, new Observer<MResponse.PrePostSurveyResponse>() {
            @Override
            public void onChanged(@Nullable final MResponse.PrePostSurveyResponse response) {
                // The spinner is closed before anything else, whatever the status, including a
                // null response.
                cancelNow();
                if (response!=null && getActivity() != null) {
                    switch (response.getStatus()) {
                        // NO_INTERNET offers to save the request locally. preSurveyMap and the
                        // program fields are already filled in at this point, which
                        // saveOfflineDataToRoom needs.
                        case "NO_INTERNET":
                            executeOfflineDialogFragment();
                            break;
                        case "UNKNOWN_SERVER_RESPONSE":
                            retrySnack("Please try again");
                            break;
                        case "success":
                            // The duration argument is 12000 ms, not one of the Snackbar LENGTH
                            // constants.
                            final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Successfully sent pre-program survey", 12000);
                            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                            snackbar.setAction("GO HOME", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The database helper is created when first needed, so it only
                                    // exists once the user chooses to go home.
                                    initDatabase();
                                    String notificationId = ((PreProgramSurveyActivity) getActivity()).getNotificationId();
                                    // The pending notification row is deleted only when the
                                    // activity has a notification id. The id must parse as an int,
                                    // or Integer.parseInt throws.
                                    if (notificationId!=null){
                                        int notificationIdInt = Integer.parseInt(notificationId);
                                        databaseHelper.getLocalOfflineNotification().deleteNotificationById(notificationIdInt);
                                    }
                                    getActivity().onBackPressed();
                                }
                            });
                            snackbar.show();
                            break;
                    }
                }
            }
        });


    }
    /**
     * Long snackbar whose RETRY action runs the whole submission again, including rebuilding the
     * map from the current answers.
     */
    private void retrySnack(String msg) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.redcolor));
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPreSurveyData();
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Timeout action posted by runDialogSpinner. It dismisses the spinner only if it is still
     * showing.
     */
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    };

    /**
     * Removing pending callbacks first means only one timeout is ever queued, even when retries
     * call this again. The dialog is created once and shown again on later calls.
     */
    private void runDialogSpinner() {
        spinnerHandler.removeCallbacks(spinnerRunnable);
        spinnerHandler.postDelayed(spinnerRunnable, CONSTANTS.Schedule._15seconds);
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.SpinnerThemeDialog);
            dialog.setContentView(R.layout.spinner_dialog_view);
            dialog.setCancelable(false);
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Stops the pending timeout before dismissing, so the runnable won't fire later against a
     * dialog shown by a newer request.
     */
    private void cancelNow() {
        spinnerHandler.removeCallbacks(spinnerRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Creates the database helper on first use only. Later calls keep the same instance.
     */
    private void initDatabase() {
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    /**
     * Shows a single reused offline bottom sheet. It returns early when the fragment has no
     * fragment manager.
     */
    private void executeOfflineDialogFragment() {
        if (getFragmentManager() == null) return;
        // The listener is set when the sheet is created, so onOfflineClicked is called back on
        // this fragment.
        if (offlineDialogFragment == null) {
            offlineDialogFragment = new BottomSheetOfflineDialogFragment();
            offlineDialogFragment.setOnOfflineClickListener(PreProgramSurveyFragment.this);
        }
        // A sheet that is already visible is dismissed before show is called again.
        if (offlineDialogFragment.isVisible()) {
            offlineDialogFragment.dismiss();
        }
        offlineDialogFragment.show(getFragmentManager(), "BottomSheetOfflineDialogFragment");
    }

    /**
     * This must run after generatePresurveyUrl, because it serialises preSurveyMap and parses
     * programId as an int. It writes two rows: the survey body, then an offline task that points
     * back to it through the returned row id.
     */
    private void saveOfflineDataToRoom() {
        // The request body is the JSON form of preSurveyMap as built by the last
        // generatePresurveyUrl call.
        PreProgramSurveyEntity preProgramSurveyEntity = new PreProgramSurveyEntity();
        preProgramSurveyEntity.setRequestBody(new Gson().toJson(preSurveyMap));
        preProgramSurveyEntity.setProgram_title(programTitle);
        // programId must hold an int in text form, or Integer.parseInt throws before anything is
        // written.
        preProgramSurveyEntity.setPid(Integer.parseInt(programId));
        // insert returns the new row's id, and the offline task keeps it as its rid.
        long id = databaseHelper.getPreSurveyProgram().insert(preProgramSurveyEntity);
        OfflineTaskEntity taskEntity = new OfflineTaskEntity();
        taskEntity.setRequestBody(preProgramSurveyEntity.getRequestBody());
        taskEntity.setType(preProgramSurveyEntity.getType());
        taskEntity.setRid(id);
        taskEntity.setProgram_id(preProgramSurveyEntity.getPid());
        taskEntity.setProgram_title(preProgramSurveyEntity.getProgram_title());
        taskEntity.setTid(2);//Type of offline data for pre program survey
        taskEntity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(taskEntity);
        Toast.makeText(getContext(),"Successfully saved",Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the offline bottom sheet. The database must be initialised first, because
     * saveOfflineDataToRoom uses databaseHelper directly.
     */
    @Override
    public void onOfflineClicked() {
        initDatabase();
        saveOfflineDataToRoom();
    }
}
