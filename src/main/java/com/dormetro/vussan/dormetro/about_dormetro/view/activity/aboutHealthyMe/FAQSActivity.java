/*
 * Shows a fixed list of questions and answers in an expandable list, where each question is a
 * group and its answers are that group's children. onCreate fills a map from question text to
 * answer lists, then copies the map's keys into a list that sets each group's position. The inner
 * adapter reads both the map and the list to build rows. An expand listener and the
 * lastExpandedPosition field work together so that opening one question closes the one opened
 * before it.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.adapter.NonSwappableViewPageAdapter;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQSActivity extends AppCompatActivity implements View.OnClickListener {


    private NonSwappableViewPageAdapter nonSwappableViewPageAdapter;
    private NonSwappableViewPager nonSwappableViewPager;
    private ImageView toolbar_iv;
    private TextView toolbar_tv;
    private LinearLayout toolbar_ll;
    private ExpandableListView expandableListView;

    private List<String> questions;
    /**
     * Maps question text to its answers. It is filled once by initListData. The same map object is
     * later handed to the adapter, so the activity and the adapter share it.
     */
    private HashMap<String, List<String>> answersByQuestion = new HashMap<String, List<String>>();

    private FAQSExpandableAdapter adapter;
    /**
     * Holds the group most recently expanded, and -1 means nothing has been expanded yet. It is
     * only updated on expand, not on collapse, so it can point to a group the user has since
     * closed.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        expandableListView = findViewById(R.id.faqs_fragment_outside_content_expandablelistview);

        // ListView's setDividerHeight takes a size in pixels, so the gap between rows is 4 pixels
        // whatever the screen density.
        expandableListView.setDividerHeight(4);

        // Keep only one question expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, with group 2 open, tapping group 5 collapses 2 and then records 5.
                // Expanding the recorded group again skips the collapse.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        // The map must be filled before its keys are copied on the next line. Otherwise questions
        // would be empty and the list would show no groups.
        initListData();
        // HashMap does not guarantee iteration order, so the questions may be shown in a different
        // order than they are put in initListData.
        questions = new ArrayList<String>(answersByQuestion.keySet());

        // The adapter keeps these same map and list references rather than copies.
        adapter = new FAQSExpandableAdapter(answersByQuestion, questions);

        expandableListView.setAdapter(adapter);
    }

    /**
     * Builds nine questions, each with a one-element answer list. put replaces the value for an
     * existing key, so two questions with identical text would leave one group and lose the
     * earlier answer.
     */
    private void initListData() {

        List<String> childItem_1 = new ArrayList<>();
        childItem_1.add("The program is specifically designed for adolescent girls. The learning needs of boys and girls related to sexual and reproductive health are unique. Furthermore, it is important that girls feel safe to be able to share openly about sensitive issues.");

        List<String> childItem_2 = new ArrayList<>();
        childItem_2.add("Yes. New participants can join during the first 3 or 4 sessions, however they will need to complete the chapters they have missed on their own.");

        List<String> childItem_3 = new ArrayList<>();
        childItem_3.add("Possibly. It is preferable that the facilitators are female. However if a male facilitator is required for some sessions, ensure that the chapters covered do not contain any sensitive topics , including about relationships or sexual and reproductive health.");

        List<String> childItem_4 = new ArrayList<>();
        childItem_4.add("No. Barangay health workers have not been trained to facilitate the program and do not have adequate health knowledge or experience to ensure the educational messages are correct.");

        List<String> childItem_5 = new ArrayList<>();
        childItem_5.add("Two or three facilitators from each venue are usually trained to share facilitation. This means that there should be another staff member to facilitate a session if you are not available.");

        List<String> childItem_6 = new ArrayList<>();
        childItem_6.add("Preferably not. Each chapter is designed with the right amount of information and activities for 1 1/2 hours. Participants will not learn effectively if the session is too long or rushed.");

        List<String> childItem_7 = new ArrayList<>();
        childItem_7.add("No. The nine chapters covered in the group sessions build on the knowledge, concepts and skills of earlier chapters.");

        List<String> childItem_8 = new ArrayList<>();
        childItem_8.add("We recommend that participants who have attended a minimum of six sessions should receive a graduation certificate.");

        List<String> childItem_9 = new ArrayList<>();
        childItem_9.add("Learning and applying new health-related attitudes and practices is a long term process and ongoing support is ideal. Each venue should decide what they can offer to participants after graduation. Encourage the participants to join the A Healthy Me Facebook community (@DormeTroPH.)");

        answersByQuestion.put("Can adolescent boys join the program?", childItem_1);
        answersByQuestion.put("Can new participants join after the first session?", childItem_2);
        answersByQuestion.put("Can a male nurse facilitate the program?", childItem_3);
        answersByQuestion.put("Can a BHW facilitate a session?", childItem_4);
        answersByQuestion.put("What if I have other duties during a session?", childItem_5);
        answersByQuestion.put("Can I cover two sessions on the same day?", childItem_6);
        answersByQuestion.put("Can I skip some of the nine sessions?", childItem_7);
        answersByQuestion.put("Who should graduate from the program?", childItem_8);
        answersByQuestion.put("What happens after graduation?", childItem_9);
    }

    // -----------------------------------------------------------------------------------
    // [BEGIN] ON CLICK.
    // -----------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        switch(view.getId()){

        }
    }

    // -----------------------------------------------------------------------------------
    // [END] ON CLICK.
    // -----------------------------------------------------------------------------------


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adapts a map of question to answers. The question list supplies positions and the map
     * supplies the answers for each question.
     */
    private class FAQSExpandableAdapter extends BaseExpandableListAdapter {
        private List<String> questions;
        private HashMap<String, List<String>> answersByQuestion;

        /**
         * Stores both references as given. Group positions come from the list and answers are
         * looked up through the map.
         */
        public FAQSExpandableAdapter(HashMap<String, List<String>> answersByQuestion, List<String> questions) {
            this.answersByQuestion = answersByQuestion;
            this.questions = questions;
        }

        @Override
        public int getGroupCount() {
            // Nine groups with the data built in initListData.
            return questions.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each key in the position list came from the map's own key set, so the lookup finds a
            // list as long as answersByQuestion is not modified after onCreate.
            return answersByQuestion.get(questions.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return questions.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // For example, group 0 gives the question at index 0 of questions, then that
            // question's list in the map, then element childPosition. Every list here has one
            // entry, so only childPosition 0 occurs.
            return answersByQuestion.get(questions.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at each group, so every answer here has id 0.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Returning false tells the list view that ids do not identify items across data
            // changes, which fits ids taken from positions.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and a new row is inflated only when none is offered.
            // Passing parent with attach false lets the layout get the parent's layout params
            // while leaving it to the list to add the view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_row_group, parent, false);
            }

            TextView textViewGroup = convertView.findViewById(R.id.textViewGroup);
            ImageView spinnerView = convertView.findViewById(R.id.textViewGroup_spinner);
            // The arrow is set on every bind in both branches, because a recycled row may still
            // show the arrow state of whichever group used it last.
            if (isExpanded) {
                spinnerView.setImageResource(R.drawable.round_keyboard_arrow_up_white_18dp);
            } else {
                spinnerView.setImageResource(R.drawable.round_keyboard_arrow_down_white_18dp);
            }

            // The question text comes from getGroup, so it follows the same position order as the
            // questions list.
            textViewGroup.setText((String) getGroup(groupPosition));

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows are recycled the same way as group rows, and an inflated row is not
            // attached by the inflater.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_row_child, parent, false);
            }
            TextView textViewChild = convertView.findViewById(R.id.textViewChild);

            // The cast holds because every value in the answer lists is a String.
            textViewChild.setText((String) getChild(groupPosition, childPosition));

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows cannot be selected, and the activity handles no click on them.
            return false;
        }
    }
}
