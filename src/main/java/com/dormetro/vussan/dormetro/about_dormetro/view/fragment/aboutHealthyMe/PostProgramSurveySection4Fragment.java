/*
 * Loads survey questions from a JSON asset into a list of PrePostSurveyModel and shows them one
 * row per question in a vertical RecyclerView, with one layout per question type. The next and
 * previous buttons step a static index through that list, scroll the list to it and update the
 * page label. Radio and checkbox rows get their own ListView adapters, which write the user's
 * choices back into the shared model list, so a row that is rebound shows its stored answer. The
 * feedback row enables its text box and jumps to the last item. The edit-post row's edit button
 * sends navigation back to the first question.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.PrePostSurveyModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PostProgramSurveySection4Fragment extends Fragment implements View.OnClickListener, IFragmentListener.OnPostProgramNextSectionListener {
    /**
     * Backing list for every adapter in this fragment. onCreateView replaces it with the parsed
     * asset. Holders and list adapters index into it by adapter position and change the model
     * objects in place, so answers persist while the list is alive.
     */
    List<PrePostSurveyModel> prePostSurveyModels = new ArrayList<>();
    private RecyclerView recyclerView;
    private PostProgramSurveyFragmentMultyAdapter adapter;
    /**
     * Static, so the current question index is shared by every instance of this fragment; each new
     * view and the edit-post holder reset it to 0.
     */
    private static int currentQuestionPosition = 0;
    private TextView surveyPageNumber;
    private FloatingActionButton prevFab;
    private FloatingActionButton nextFab;
    private RecyclerView primaryRecyclerview;
    public static PrePostSurveyModel.RadioGroupModel currentRadioGroupModel;

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on. Each
     * constant selects one layout and one holder class, so adding a question type means adding a
     * constant and a case in both methods.
     */
    interface ViewTypes {
        int radioGroup = 0;
        int inputText = 1;
        int boldHeader = 2;
        int checkBox = 3;
        int feedback = 4;
        int editpost = 5;
    }

    /**
     * The question list is loaded before the adapter is attached because getItemCount and
     * getItemViewType read it as soon as the RecyclerView lays out. The button listeners are bound
     * to this fragment's onClick, which uses the same recyclerView and label fields set here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_program_survey_parent_rv, container, false);
        recyclerView = view.findViewById(R.id.parentrv);
        recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
        prePostSurveyModels = getQuestionFromAssetsAsObject();
        adapter = new PostProgramSurveyFragmentMultyAdapter();
        recyclerView.setAdapter(adapter);
        nextFab = view.findViewById(R.id.activity_post_program_surevey_fab_next);
        prevFab = view.findViewById(R.id.activity_post_program_surevey_fab_prev);
        surveyPageNumber = view.findViewById(R.id.activity_post_program_survey_page_number);
        nextFab.setOnClickListener(this);
        prevFab.setOnClickListener(this);
        currentQuestionPosition = 0;
        return view;
    }

    /**
     * Both buttons share this handler, which switches on the tapped view's id. Each branch moves
     * the static index first, then checks it against the list bounds, and only then scrolls and
     * updates the label. The scroll position and the index therefore never disagree.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_post_program_surevey_fab_next:
                // The index is increased before checking, and the else branch below undoes the
                // increase when it passes the last index, so the index stays at most size - 1.
                currentQuestionPosition++;
                if (!prevFab.isShown() && currentQuestionPosition > 0) {
                    prevFab.show();
                }
                if (currentQuestionPosition <= prePostSurveyModels.size() - 1) {

                    // Example with 16 items: at index 14, tapping next gives 15, which equals size
                    // - 1. Both buttons hide and the list scrolls to item 15. In the code shown,
                    // only the edit-post row's edit button shows the next button again.
                    if (currentQuestionPosition == (prePostSurveyModels.size() - 1)) {
                        nextFab.hide();
                        prevFab.hide();
                    }


                    // scrollToPosition brings the item into view without animation. The layout
                    // manager is the CustomLayoutManager set in onCreateView.
                    recyclerView.getLayoutManager().scrollToPosition(currentQuestionPosition);
                    // The label's first number is the index plus one, so index 0 shows as page 1.
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + 15);
                } else
                    currentQuestionPosition--;
                break;
            // Previous decreases the index, hides its own button on reaching 0, and clamps
            // negative values back to 0. Example: at index 1, a tap gives 0, the button hides and
            // the list scrolls to item 0.
            case R.id.activity_post_program_surevey_fab_prev:
                currentQuestionPosition = currentQuestionPosition - 1;
                if (currentQuestionPosition == 0)
                    prevFab.hide();
                if (currentQuestionPosition < 0)
                    currentQuestionPosition = 0;

                // The index is at least 0 after the clamp. This check also keeps the scroll inside
                // a list shorter than the index.
                if (currentQuestionPosition <= prePostSurveyModels.size() - 1) {
                    recyclerView.getLayoutManager().scrollToPosition(currentQuestionPosition);
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + 15);
                }
                break;
        }
    }

    /**
     * Reads the whole asset into a buffer sized from available(), decodes it as UTF-8, and parses
     * it with Gson into the question list. It returns null if opening or reading the asset throws
     * IOException. It calls getActivity(), so it needs the fragment to be attached.
     */
    private List<PrePostSurveyModel> getQuestionFromAssetsAsObject() {
        String jsonFileString = null;
        try {
            InputStream is = getActivity().getAssets().open("post_program_survey_questions.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonFileString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson then
        // builds PrePostSurveyModel objects instead of generic maps for each array element.
        Type listType = new TypeToken<List<PrePostSurveyModel>>() {
        }.getType();
        return new Gson().fromJson(jsonFileString, listType);
    }

    /**
     * A one-item adapter whose single row holds a nested RecyclerView driven by its own
     * PostProgramSurveyFragmentMultyAdapter. onBindViewHolder does nothing, so all setup happens
     * when the holder is created.
     */
    public class PostProgramSurveyPrimaryAdapter extends RecyclerView.Adapter<PostProgramSurveyPrimaryAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private RecyclerView recyclerView;
            private PostProgramSurveyFragmentMultyAdapter adapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.post_program_survey_fragment_recyclerview);
                recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
                // This reloads the asset and replaces the fragment-wide list. Every adapter that
                // reads prePostSurveyModels then sees fresh models, and answers stored in the
                // earlier model objects are no longer shown.
                prePostSurveyModels = getQuestionFromAssetsAsObject();
                adapter = new PostProgramSurveyFragmentMultyAdapter();
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * A LinearLayoutManager that is always vertical and never scrolls horizontally. The survey
     * rows stack top to bottom and are reached through scrollToPosition or vertical scrolling.
     */
    public class CustomLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void setOrientation(int orientation) {
            // The requested orientation is ignored and VERTICAL is always passed up, including
            // when LinearLayoutManager's own constructor sets the orientation.
            super.setOrientation(RecyclerView.VERTICAL);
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
     * Holder for the edit-post row. Its buttons act on the fragment's navigation state, not on any
     * model.
     */
    private class PostProgramSurveyEditPostViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton editFab, sendFab;

        public PostProgramSurveyEditPostViewHolder(@NonNull View itemView) {
            super(itemView);
            editFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_edit_fab);
            sendFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_send_fab);
            editFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing restarts the survey at the first question. The shared index, the
                    // scroll position, the next button and the label are reset together so the
                    // page navigation matches what is on screen.
                    currentQuestionPosition = 0;
                    // This is the fragment's outer recyclerView, not a field of this holder, so it
                    // scrolls the whole survey back to the first row.
                    recyclerView.getLayoutManager().scrollToPosition(0);
                    nextFab.show();
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + 15);
                }
            });
            sendFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Holder for the feedback row. The text box starts disabled and only the yes label enables it.
     */
    private class PostProgramSurveyFeedBackViewHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        private TextView yes, no;

        public PostProgramSurveyFeedBackViewHolder(@NonNull View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.post_program_survey_fragment_feedback_etv);
            yes = itemView.findViewById(R.id.post_program_survey_fragment_feedback_yes_tv);
            no = itemView.findViewById(R.id.post_program_survey_fragment_feedback_no_tv);
            // The enabled state lives in this holder, not in the model. onBindViewHolder's
            // feedback case does not reset it, so a reused holder keeps whatever state it had.
            editText.setEnabled(false);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setEnabled(true);
                    // Jumps the outer list to the last row (index size - 1). It does not change
                    // currentQuestionPosition, so the next and previous buttons keep counting from
                    // the stored index.
                    recyclerView.getLayoutManager().scrollToPosition(prePostSurveyModels.size() - 1);
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Multi-type adapter with one row per model. getItemViewType turns each model's type string
     * into a ViewTypes code, onCreateViewHolder inflates the matching layout and holder, and
     * onBindViewHolder fills in the question text and attaches per-row list adapters for radio and
     * checkbox questions.
     */
    public class PostProgramSurveyFragmentMultyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the six ViewTypes codes have a case here. The returned holder's class must
            // match the cast that onBindViewHolder makes for the same position.
            View view = null;
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case ViewTypes.radioGroup:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview, parent, false);
                    viewHolder = new PostProgramSurveyRadioGroupViewholder(view);
                    break;
                case ViewTypes.inputText:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_input, parent, false);
                    viewHolder = new PostProgramSurveyInputViewHolder(view);
                    break;
                case ViewTypes.checkBox:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview, parent, false);
                    viewHolder = new PostProgramSurveyCheckBoxesViewHolder(view);
                    break;
                case ViewTypes.feedback:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_feedback, parent, false);
                    viewHolder = new PostProgramSurveyFeedBackViewHolder(view);
                    break;
                case ViewTypes.editpost:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_edit_post, parent, false);
                    viewHolder = new PostProgramSurveyEditPostViewHolder(view);
                    break;
                case ViewTypes.boldHeader:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_post_program_bold_header, parent, false);
                    viewHolder = new PostProgramSurveyBoldHeaderViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int whichViewType = -1;
            // This maps the type string to private codes 0 to 5, which are not the ViewTypes
            // values (checkBox is 3 there, but 2 here). The cases below switch on these codes, so
            // this table and the one in getItemViewType must stay in step.
            switch (prePostSurveyModels.get(position).getType()) {
                case "radioGroup":
                    whichViewType = 0;
                    break;
                case "inputText":
                    whichViewType = 1;
                    break;
                case "checkBox":
                    whichViewType = 2;
                    break;
                case "feedback":
                    whichViewType = 3;
                    break;
                case "editpost":
                    whichViewType = 4;
                    break;
                case "bold_header":
                    whichViewType = 5;
                    break;
            }
            // Each cast below depends on getItemViewType having mapped the same type string to the
            // layout whose holder class is cast here.
            switch (whichViewType) {
                case 0:
                    PostProgramSurveyRadioGroupViewholder radioGroupViewholder = (PostProgramSurveyRadioGroupViewholder) holder;
                    radioGroupViewholder.question.setText(prePostSurveyModels.get(position).getRadioGroupModel().getQuestion());
                    // A new option adapter is built on every bind and tied to this position, so
                    // taps on its rows write into this question's model.
                    PostProgramSurveyRadioGroupListView radioGroupListView = new PostProgramSurveyRadioGroupListView(getContext(), position);
                    radioGroupViewholder.listView.setAdapter(radioGroupListView);

                    //custom height for outer listView
                    int totalHeight = 0;
                    // The ListView sits inside a RecyclerView row, so it would not size itself to
                    // its content. Each option row is built through getView and measured with no
                    // size limits, and the heights are added up.
                    for (int i = 0; i < prePostSurveyModels.get(position).getRadioGroupModel().getmRadioModels().size(); i++) {

                        // Passing a null convertView makes getView inflate a new row each time.
                        // These rows are used only for measuring and are never attached.
                        View mView = radioGroupListView.getView(i, null, (radioGroupViewholder.listView));

                        mView.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        totalHeight += mView.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams params = radioGroupViewholder.listView.getLayoutParams();
                    // Total height is the sum of the row heights plus one divider between each
                    // pair of rows. Example: 4 options of 48 px with divider height 0 give 192 + 0
                    // * 3 = 192 px.
                    params.height = totalHeight + (radioGroupViewholder.listView.getDividerHeight() * (radioGroupListView.getCount() - 1));

                    radioGroupViewholder.listView.setLayoutParams(params);
                    radioGroupViewholder.listView.requestLayout();

                    break;
                // Checkbox rows attach their option adapter without the height calculation used
                // for radio groups.
                case 2:
                    PostProgramSurveyCheckBoxesViewHolder checkBoxesViewHolder = (PostProgramSurveyCheckBoxesViewHolder) holder;
                    checkBoxesViewHolder.question.setText(prePostSurveyModels.get(position).getCheckGroupModel().getQuestion());
                    PostProgramSurveyCheckBoxListView postProgramSurveyCheckBoxListView = new PostProgramSurveyCheckBoxListView(getContext(), position);
                    checkBoxesViewHolder.listView.setAdapter(postProgramSurveyCheckBoxListView);
                    break;
                case 1:
                    PostProgramSurveyInputViewHolder inputViewHolder = (PostProgramSurveyInputViewHolder) holder;
                    inputViewHolder.question.setText(prePostSurveyModels.get(position).getInputTextModel().getQuestion());
                    break;
                case 3:
                    PostProgramSurveyFeedBackViewHolder feedBackViewHolder = (PostProgramSurveyFeedBackViewHolder) holder;
                    break;
                case 4:
                    PostProgramSurveyEditPostViewHolder editPostViewHolder = (PostProgramSurveyEditPostViewHolder) holder;
                    break;
                case 5:
                    ((PostProgramSurveyBoldHeaderViewHolder) holder).header.setText(prePostSurveyModels.get(position).getKey());
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // One row per model in the shared list.
            return prePostSurveyModels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type string is first mapped to codes 0 to 5, then to the ViewTypes constants.
            // The codes used in onBindViewHolder follow the first mapping, and onCreateViewHolder
            // follows the second. For example, "feedback" becomes code 3, which becomes
            // ViewTypes.feedback, which is 4.
            int whichViewType = -1;
            switch (prePostSurveyModels.get(position).getType()) {
                case "radioGroup":
                    whichViewType = 0;
                    break;
                case "inputText":
                    whichViewType = 1;
                    break;
                case "checkBox":
                    whichViewType = 2;
                    break;
                case "feedback":
                    whichViewType = 3;
                    break;
                case "editpost":
                    whichViewType = 4;
                    break;
                case "bold_header":
                    whichViewType = 5;
                    break;
            }
            switch (whichViewType) {
                case 0:
                    return ViewTypes.radioGroup;
                case 1:
                    return ViewTypes.inputText;
                case 2:
                    return ViewTypes.checkBox;
                case 3:
                    return ViewTypes.feedback;
                case 4:
                    return ViewTypes.editpost;
                case 5:
                    return ViewTypes.boldHeader;
                default:
                    return position;
            }
        }

        /**
         * Holder for a radio-group question: a question label plus a ListView of options.
         */
        public class PostProgramSurveyRadioGroupViewholder extends RecyclerView.ViewHolder {
            private TextView question;
            private ListView listView;

            public PostProgramSurveyRadioGroupViewholder(@NonNull View itemView) {
                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_tv);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_lv);
                // With the divider height set to 0, the divider term in onBindViewHolder's height
                // formula is always zero for these lists.
                listView.setDividerHeight(0);
            }
        }

        public class PostProgramSurveyBoldHeaderViewHolder extends RecyclerView.ViewHolder {
            private TextView header;

            public PostProgramSurveyBoldHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                header = itemView.findViewById(R.id.pre_program_survey_fragment_bold_header);
            }
        }

        public class PostProgramSurveyInputViewHolder extends RecyclerView.ViewHolder {
            private TextView question;
            private EditText answer;

            public PostProgramSurveyInputViewHolder(@NonNull View itemView) {
                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_input_question_tv);
                answer = itemView.findViewById(R.id.post_program_survey_fragment_input_question_etv);
            }
        }

        public class PostProgramSurveyCheckBoxesViewHolder extends RecyclerView.ViewHolder {
            private ListView listView;
            private TextView question;

            public PostProgramSurveyCheckBoxesViewHolder(@NonNull View itemView) {
                super(itemView);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_lv);
                question = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_tv);
            }
        }

        /**
         * ArrayAdapter over one question's radio options that makes them act as a single-choice
         * group. Each row's checked state is drawn from the model, and a tap updates the model and
         * then redraws every row.
         */
        public class PostProgramSurveyRadioGroupListView extends ArrayAdapter<PrePostSurveyModel.MRadioModel> {
            private AppCompatRadioButton radioButton;
            private PrePostSurveyModel.RadioGroupModel radioGroupModel;
            int whichPostQuestion;

            public PostProgramSurveyRadioGroupListView(@NonNull Context context, int whichPostQuestion) {
                super(context, R.layout.post_program_survey_fragment_radiogroup_listview, prePostSurveyModels.get(whichPostQuestion).getRadioGroupModel().getmRadioModels());
                radioGroupModel = prePostSurveyModels.get(whichPostQuestion).getRadioGroupModel();
                this.whichPostQuestion = whichPostQuestion;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview_custom, parent, false);
                }
                radioButton = convertView.findViewById(R.id.post_program_survey_fragment_radiogroup_listview_custom_radiobutton);
                // The tag stores the row's position, so the click listener can find which option
                // was tapped. It is reset on every getView, so reused rows point to their new
                // position.
                radioButton.setTag(position);
                radioButton.setText(radioGroupModel.getmRadioModels().get(position).getOption());
                // The checked state is always taken from the model, so a reused row never keeps
                // the previous row's check mark.
                if (radioGroupModel.getmRadioModels().get(position).isChecked())
                    radioButton.setChecked(true);
                else
                    radioButton.setChecked(false);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example with options 0 to 3 and option 2 tapped: option 2 is set
                        // checked, the loop clears options 0, 1 and 3, and the group is marked as
                        // answered.
                        radioGroupModel.setAnswer(true);
                        radioGroupModel.getmRadioModels().get((Integer) v.getTag()).setChecked(true);
                        for (int i = 0; i < radioGroupModel.getmRadioModels().size(); i++) {
                            if ((Integer) v.getTag() != i)
                                radioGroupModel.getmRadioModels().get(i).setChecked(false);
                        }
                        // Stores the updated group and a value on the question's model, so the
                        // row's selection can be shown again when it is rebound.
                        prePostSurveyModels.get(whichPostQuestion).setRadioGroupModel(radioGroupModel);
                        prePostSurveyModels.get(whichPostQuestion).setKey("my key");
                        prePostSurveyModels.get(whichPostQuestion).setValue(true);
                        // Redraws all rows from the model, so the option that was checked before
                        // now shows as unchecked.
                        notifyDataSetChanged();
                    }
                });
                return convertView;
            }
        }

        /**
         * ArrayAdapter over one question's checkbox options. Unlike the radio adapter, the options
         * toggle independently and nothing clears the others.
         */
        public class PostProgramSurveyCheckBoxListView extends ArrayAdapter<PrePostSurveyModel.MCheckBoxModel> {
            private AppCompatCheckBox checkBox;
            private int whichSelected;
            private PrePostSurveyModel.CheckGroupModel checkGroupModel;

            public PostProgramSurveyCheckBoxListView(@NonNull Context context, int whichSelected) {
                super(context, R.layout.post_program_survey_fragment_checkboxes_listview_custom, prePostSurveyModels.get(whichSelected).getCheckGroupModel().getmCheckBoxModels());
                this.whichSelected = whichSelected;
                checkGroupModel = prePostSurveyModels.get(whichSelected).getCheckGroupModel();
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (null == convertView) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview_custom, parent, false);
                }
                checkBox = convertView.findViewById(R.id.post_program_survey_fragment_checkboxes_listview_custom_checkbox);
                // The tag is set before setChecked. If a listener still attached to a reused row
                // fires during setChecked, it reads the new position and writes that option's own
                // stored value back, so no model changes.
                checkBox.setTag(position);
                checkBox.setText(checkGroupModel.getmCheckBoxModels().get(position).getOption());
                checkBox.setChecked(checkGroupModel.getmCheckBoxModels().get(position).isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The listener finds the option by the row's tag and records the new
                        // checked state. It then stores the group on the question's model.
                        checkGroupModel.getmCheckBoxModels().get((Integer) buttonView.getTag()).setChecked(isChecked);
                        prePostSurveyModels.get(whichSelected).setCheckGroupModel(checkGroupModel);
                    }
                });
                return convertView;
            }
        }
    }

    @Override
    public void onPostProgramNextSection(List<PrePostSurveyModel> questionList) {

    }
}
