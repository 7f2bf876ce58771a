/*
 * Shows a post-program survey as one vertical list with a row per question, parsed by Gson from a
 * JSON asset into prePostSurveyModels, and steps through it with next and previous buttons. The
 * multi-type adapter reads each model's type string to choose a row layout and fill it. The radio
 * and checkbox option adapters nested in those rows write the user's choices back into the same
 * model objects. The static index currentQuestionPosition drives scrolling and the one-based page
 * label, and is changed by both buttons and by the edit button in the editpost row.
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

public class PostProgramSurveySection3Fragment extends Fragment implements View.OnClickListener {
    /**
     * Shared question list, filled in onCreateView and read by every adapter here; the option
     * adapters change its models in place, so a row that is rebound shows the stored choices
     * again.
     */
    List<PrePostSurveyModel> prePostSurveyModels = new ArrayList<>();
    /**
     * Static, so the current question index is shared by every instance of this fragment; each new
     * view starts it again at 0. onClick and the edit button's reset both read and write it.
     */
    private static int currentQuestionPosition;
    public static PrePostSurveyModel.RadioGroupModel currentRadioGroupModel;

    /**
     * Integer codes returned by getItemViewType and switched on in onCreateViewHolder; each code
     * stands for one JSON type string, for example checkBox maps to 3.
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
     * The list holding every question row; all navigation goes through scrollToPosition on its
     * layout manager, including from the feedback and edit-post row holders.
     */
    private RecyclerView recyclerView;
    private RecyclerView primaryRecyclerview;
    private FloatingActionButton nextFab;
    private FloatingActionButton prevFab;
    private TextView surveyPageNumber;
    private PostProgramSurveyFragmentMultyAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_program_survey_parent_rv, container, false);
        recyclerView = view.findViewById(R.id.parentrv);
        // The custom manager keeps the list vertical whatever orientation is requested.
        recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
        // Parsed before the adapter is attached, because the adapter's getItemCount,
        // getItemViewType and onBindViewHolder all read this list.
        prePostSurveyModels = getQuestionFromAssetsAsObject();
        adapter = new PostProgramSurveyFragmentMultyAdapter();
        recyclerView.setAdapter(adapter);
        nextFab = view.findViewById(R.id.activity_post_program_surevey_fab_next);
        prevFab = view.findViewById(R.id.activity_post_program_surevey_fab_prev);
        surveyPageNumber = view.findViewById(R.id.activity_post_program_survey_page_number);
        // Both buttons share this fragment as listener, and onClick tells them apart by view id.
        nextFab.setOnClickListener(this);
        prevFab.setOnClickListener(this);
        currentQuestionPosition = 0;

        return view;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_post_program_surevey_fab_next:
                // Example with 15 questions: at index 13, next gives 14, which is size - 1, so
                // both buttons hide, the list scrolls to the last row and the label reads "15/15".
                ++currentQuestionPosition;
                // The previous button is brought back on any forward step, since the first forward
                // step leaves index 0.
                if(!prevFab.isShown() && currentQuestionPosition > 0){
                    prevFab.show();
                }
                // Stepping past the last row is undone and the click ends without scrolling or
                // relabelling.
                if (currentQuestionPosition > prePostSurveyModels.size()-1){
                    --currentQuestionPosition;
                    break;
                }
                // On the last row both buttons hide; after that, the edit button's reset shows
                // next again.
                if(currentQuestionPosition == prePostSurveyModels.size()-1){
                    nextFab.hide();
                    prevFab.hide();
                }
                recyclerView.getLayoutManager().scrollToPosition(currentQuestionPosition);
                // The label is one-based, so index 0 shows "1/15".
                surveyPageNumber.setText((currentQuestionPosition+1) +"/15");

                break;
            case R.id.activity_post_program_surevey_fab_prev:
                // Example: at index 1, previous gives 0, the button hides and the list scrolls to
                // the first row. The check comes before the clamp below, so a press that gives -1
                // is clamped to 0 and scrolls to the first row again.
                --currentQuestionPosition;
                if(currentQuestionPosition ==0){
                    prevFab.hide();
                }
                if(currentQuestionPosition <0){
                    currentQuestionPosition =0;
                }

                // This guard only applies when the index is beyond the last row, so one step back
                // from there makes no scroll.
                if (currentQuestionPosition > prePostSurveyModels.size()-1){
                    break;
                }
                recyclerView.getLayoutManager().scrollToPosition(currentQuestionPosition);
                surveyPageNumber.setText((currentQuestionPosition+1) +"/15");
                break;

        }
    }



    //read the Post_program_Survey_questions json file and convert it to a POJO which makes retrieving the

    //questions easier for the onBindViewHolder method
    private List<PrePostSurveyModel> getQuestionFromAssetsAsObject() {
        // Reads the whole asset into a buffer sized by available(), decodes it as UTF-8, then lets
        // Gson map the JSON array to model objects.
        String json = null;

        try {
            InputStream is = getActivity().getAssets().open("post_program_survey_questions.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure the stack trace is printed and null goes back to the caller
            // instead of a list.
            return null;
        }
        // An anonymous TypeToken subclass keeps the generic element type at runtime, which a plain
        // List class would lose to erasure, so Gson builds PrePostSurveyModel elements.
        Type type = new TypeToken<List<PrePostSurveyModel>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * LinearLayoutManager pinned to vertical layout: any requested orientation is replaced, and
     * horizontal scrolling is reported off.
     */
    public class CustomLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;


        public CustomLayoutManager(Context context) {
            super(context);
        }


        @Override
        public void setOrientation(int orientation) {
            // The argument is ignored; the superclass always receives VERTICAL.
            super.setOrientation(LinearLayoutManager.VERTICAL);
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
     * Adapter with exactly one row, whose layout holds its own inner RecyclerView that gets a new
     * multi-type adapter.
     */
    public class PostProgramSurveyPrimaryAdapter extends RecyclerView.Adapter<PostProgramSurveyPrimaryAdapter.ViewHolder> {
        @NonNull
        @Override
        public PostProgramSurveyPrimaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment, parent, false);
            return new PostProgramSurveyPrimaryAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private PostProgramSurveyFragmentMultyAdapter adapter;
            private RecyclerView recyclerView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.post_program_survey_fragment_recyclerview);
                recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
                // Reassigns the fragment's shared list with a fresh parse, so models already
                // holding choices are replaced by new ones.
                prePostSurveyModels = getQuestionFromAssetsAsObject();
                adapter = new PostProgramSurveyFragmentMultyAdapter();
                recyclerView.setAdapter(adapter);
            }
        }
    }



    /**
     * Raw adapter type so it can return different holder classes. getItemViewType turns each
     * model's type string into a ViewTypes code, onCreateViewHolder inflates the matching layout,
     * and onBindViewHolder switches on the same string and casts the holder.
     */
    public class PostProgramSurveyFragmentMultyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case ViewTypes.radioGroup:
                    View viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview, parent, false);
                    return new PostProgramSurveyRadioGroupViewholder(viewComponent);

                case ViewTypes.inputText:
                    viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_input, parent, false);
                    return new PostProgramSurveyInputViewHolder(viewComponent);

                case ViewTypes.checkBox:
                    viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview, parent, false);
                    return new PostProgramSurveyCheckBoxesViewHolder(viewComponent);
                case ViewTypes.feedback:
                    viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_feedback, parent, false);
                    return new PostProgramSurveyFeedBackViewHolder(viewComponent);
                case ViewTypes.editpost:
                    viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_edit_post, parent, false);
                    return new PostProgramSurveyEditPostViewHolder(viewComponent);
                case ViewTypes.boldHeader:
                    viewComponent = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_post_program_bold_header, parent, false);
                    return new PostProgramSurveyBoldHeaderViewHolder(viewComponent);


            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The casts below hold because getItemViewType mapped this same string to the code
            // that chose the holder class.
            switch (prePostSurveyModels.get(position).getType()) {
                case "radioGroup":
                    PostProgramSurveyRadioGroupViewholder radioGroupViewholder = (PostProgramSurveyRadioGroupViewholder) holder;
                    radioGroupViewholder.question.setText(prePostSurveyModels.get(position).getRadioGroupModel().getQuestion());
                    // A new options adapter is built on each bind, backed by the options of the
                    // question at this position.
                    PostProgramSurveyRadioGroupListView adapter = new PostProgramSurveyRadioGroupListView(getContext(),(position));
                    radioGroupViewholder.listView.setAdapter(adapter);

                    //Justify the listview
                    int totalHeight = 0;
                    // A ListView inside a scrolling row does not size itself to its content, so
                    // each option view is measured with unconstrained specs and the heights are
                    // summed.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        View mView = adapter.getView(i, null, radioGroupViewholder.listView);
                        mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        totalHeight += mView.getMeasuredHeight();

                    }

                    ViewGroup.LayoutParams params = radioGroupViewholder.listView.getLayoutParams();
                    // Example: 4 options of 48 px each with divider height 0 (set in the holder)
                    // give 192 + 0 * 3 = 192 px.
                    params.height = totalHeight + (radioGroupViewholder.listView.getDividerHeight() * (adapter.getCount() - 1));
                    radioGroupViewholder.listView.setLayoutParams(params);
                    // Asks for a new layout pass so the changed height takes effect.
                    radioGroupViewholder.listView.requestLayout();

                    break;
                case "inputText":
                    PostProgramSurveyInputViewHolder inputViewHolder = (PostProgramSurveyInputViewHolder) holder;
                    inputViewHolder.question.setText(prePostSurveyModels.get(position).getInputTextModel().getQuestion());

                    break;
                case "checkBox":
                    PostProgramSurveyCheckBoxesViewHolder checkBoxesViewHolder = (PostProgramSurveyCheckBoxesViewHolder) holder;
                    checkBoxesViewHolder.question.setText(prePostSurveyModels.get(position).getCheckGroupModel().getQuestion());

                    // Unlike the radio list, this list's height is not recomputed from its
                    // options.
                    PostProgramSurveyCheckBoxListView postProgramSurveyCheckBoxListView = new PostProgramSurveyCheckBoxListView(getContext(), position);
                    checkBoxesViewHolder.listView.setAdapter(postProgramSurveyCheckBoxListView);
                    break;
                case "feedback":
                    // Feedback and edit-post rows bind no data; their listeners are set once in
                    // the holder constructors.
                    PostProgramSurveyFeedBackViewHolder feedBackViewHolder = (PostProgramSurveyFeedBackViewHolder) holder;
                    break;
                case "editpost":
                    PostProgramSurveyEditPostViewHolder editPostViewHolder = (PostProgramSurveyEditPostViewHolder) holder;
                    break;
                // A bold header row shows the model's key as its text.
                case "bold_header":
                    ((PostProgramSurveyBoldHeaderViewHolder) holder).header.setText(prePostSurveyModels.get(position).getKey());
            }
        }

        @Override
        public int getItemCount() {
            return prePostSurveyModels.size();
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            // The same type strings as onBindViewHolder; for example "inputText" yields 1, which
            // onCreateViewHolder turns into the input holder.
            switch (prePostSurveyModels.get(position).getType()) {
                case "radioGroup":
                    viewType = ViewTypes.radioGroup;
                    return viewType;
                case "inputText":
                    viewType = ViewTypes.inputText;
                    return viewType;

                case "checkBox":
                    viewType = ViewTypes.checkBox;
                    return viewType;

                case "feedback":
                    viewType = ViewTypes.feedback;
                    return viewType;
                case "editpost":
                    viewType = ViewTypes.editpost;
                    return viewType;
                case "bold_header":
                    viewType = ViewTypes.boldHeader;
                    return viewType;
            }

            return position;

        }

        public class PostProgramSurveyRadioGroupViewholder extends RecyclerView.ViewHolder {
            private TextView question;
            private ListView listView;

            public PostProgramSurveyRadioGroupViewholder(@NonNull View itemView) {
                super(itemView);

                this.question = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_tv);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_lv);
                // With no divider, the divider term in the height sum made in onBindViewHolder is
                // zero.
                listView.setDividerHeight(0);

            }
        }


        /**
         * Adapter for one radio question's options. The questionPosition passed in is the
         * question's index in prePostSurveyModels, and the options list backing the adapter comes
         * from that question.
         */
        public class PostProgramSurveyRadioGroupListView extends ArrayAdapter<PrePostSurveyModel.MRadioModel> {
            private PrePostSurveyModel.RadioGroupModel radioGroupModel;
            private AppCompatRadioButton radioButton;
            int whichPostQuestion;

            public PostProgramSurveyRadioGroupListView(Context context, int questionPosition) {

                super(context, R.layout.post_program_survey_fragment_radiogroup_listview, prePostSurveyModels.get(questionPosition).getRadioGroupModel().getmRadioModels());
                this.radioGroupModel = prePostSurveyModels.get(questionPosition).getRadioGroupModel();
                this.whichPostQuestion = questionPosition;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // A recycled option row is reused, and a layout is inflated only when none is
                // passed in.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview_custom, parent, false);
                }
                radioButton = convertView.findViewById(R.id.post_program_survey_fragment_radiogroup_listview_custom_radiobutton);
                // The tag holds the option index, so the click listener can find the option even
                // after the row view is reused for another index.
                radioButton.setTag(position);

                radioButton.setText(radioGroupModel.getmRadioModels().get(position).getOption());

                // The checked state is always set from the model, because a reused row may still
                // show an earlier option's state.
                if (radioGroupModel.getmRadioModels().get(position).isChecked()) {
                    radioButton.setChecked(true);

                } else {
                    radioButton.setChecked(false);
                }

                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the question as answered before the options are updated.
                        PostProgramSurveyRadioGroupListView.this.radioGroupModel.setAnswer(true);

                        // Single choice: with options 0 to 3, clicking 2 sets option 2 checked and
                        // clears 0, 1 and 3.
                        radioGroupModel.getmRadioModels().get((Integer) v.getTag()).setChecked(true);

                        for (int i = 0; i < radioGroupModel.getmRadioModels().size(); ++i) {
                            if ((Integer) v.getTag() == i) {
                                continue;
                            }
                            radioGroupModel.getmRadioModels().get(i).setChecked(false);
                        }
                        // Stores the group model on the question's entry in the shared list and
                        // sets the question's key and value.
                        prePostSurveyModels.get(whichPostQuestion).setRadioGroupModel(radioGroupModel);
                        prePostSurveyModels.get(whichPostQuestion).setKey("my key");
                        prePostSurveyModels.get(whichPostQuestion).setValue(true);
                        // Rebuilds the option rows, so each button's checked state matches the
                        // model after the change.
                        notifyDataSetChanged();

                    }
                });
                return convertView;
            }
        }

        public class PostProgramSurveyBoldHeaderViewHolder extends RecyclerView.ViewHolder {
            private TextView header;

            public PostProgramSurveyBoldHeaderViewHolder(@NonNull View itemView) {
                super(itemView);

                // The header TextView filled with the model's key on bind.
                header = itemView.findViewById(R.id.pre_program_survey_fragment_bold_header);
            }
        }

        public class PostProgramSurveyInputViewHolder extends RecyclerView.ViewHolder {
            private TextView question;
            private EditText answer;

            public PostProgramSurveyInputViewHolder(@NonNull View itemView) {
                super(itemView);

                question = itemView.findViewById(R.id.post_program_survey_fragment_input_question_tv);
                // Only the question text is bound; the typed answer is not stored in a model.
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
         * Adapter for one checkbox question's options; unlike the radio adapter it allows several
         * options to be checked at once.
         */
        public class PostProgramSurveyCheckBoxListView extends ArrayAdapter<PrePostSurveyModel.MCheckBoxModel> {

            private PrePostSurveyModel.CheckGroupModel checkGroupModel;
            private AppCompatCheckBox checkBox;
            private int whichSelected;

            public PostProgramSurveyCheckBoxListView(Context context, int question) {
                super(context, R.layout.post_program_survey_fragment_checkboxes_listview_custom, prePostSurveyModels.get(question).getCheckGroupModel().getmCheckBoxModels());
                this.whichSelected = question;

                this.checkGroupModel = prePostSurveyModels.get(question).getCheckGroupModel();
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview_custom, parent, false);
                }

                // The tag carries the option index for the listener, in the same way as in the
                // radio adapter.
                checkBox = convertView.findViewById(R.id.post_program_survey_fragment_checkboxes_listview_custom_checkbox);
                checkBox.setTag(position);

                checkBox.setText(checkGroupModel.getmCheckBoxModels().get(position).getOption());
                // The state is set from the model before the new listener is attached; on a reused
                // row the earlier listener may fire, but the tag is already updated, so it writes
                // the model's own value back.
                checkBox.setChecked(checkGroupModel.getmCheckBoxModels().get(position).isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the tagged option's flag changes; the other options stay as they
                        // were.
                        checkGroupModel.getmCheckBoxModels().get((int) buttonView.getTag()).setChecked(isChecked);
                        // Stores the group model back on the question's entry in the shared list.
                        prePostSurveyModels.get(whichSelected).setCheckGroupModel(checkGroupModel);
                    }
                });


                return convertView;
            }
        }

        private class PostProgramSurveyFeedBackViewHolder extends RecyclerView.ViewHolder {
            private TextView yes;
            private TextView no;
            private EditText editText;

            public PostProgramSurveyFeedBackViewHolder(@NonNull View itemView) {
                super(itemView);
                editText = itemView.findViewById(R.id.post_program_survey_fragment_feedback_etv);
                yes = itemView.findViewById(R.id.post_program_survey_fragment_feedback_yes_tv);
                no = itemView.findViewById(R.id.post_program_survey_fragment_feedback_no_tv);
                // The comment box stays disabled until "yes" is tapped.
                editText.setEnabled(false);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setEnabled(true);
                        // Scrolls the fragment's list to its last row.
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
         * Holder for the final row with edit and send buttons, wired once when the holder is
         * created.
         */
        private class PostProgramSurveyEditPostViewHolder extends RecyclerView.ViewHolder {
            private FloatingActionButton editFab;
            private FloatingActionButton sendFab;

            public PostProgramSurveyEditPostViewHolder(@NonNull View itemView) {
                super(itemView);
                editFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_edit_fab);
                sendFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_send_fab);
                editFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the shared index as well as the scroll position, and brings back
                        // the next button and the label, so navigation continues from the first
                        // question.
                        currentQuestionPosition = 0;
                        recyclerView.getLayoutManager().scrollToPosition(currentQuestionPosition);
                        nextFab.show();
                        surveyPageNumber.setText((currentQuestionPosition+1) +"/15");
                    }
                });
                sendFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
