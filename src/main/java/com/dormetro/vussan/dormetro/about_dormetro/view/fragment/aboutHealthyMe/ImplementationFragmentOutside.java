/*
 * Builds a fixed list of five implementation topics, shows their names and icons in a vertical
 * list, and sends a tapped topic to the hosting activity. onCreateView inflates the layout, sets a
 * fixed header and calls getTools. getTools fills three parallel lists, joins them into models and
 * attaches the adapter. The adapter binds each row and stores its position as a tag on the row's
 * text view. The holder's click handler reads that tag back and passes the matching model to
 * AboutDormeTroActivity.changeInsideContent. The fragment and the adapter share one models list.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.EducationToolsModel;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.AboutDormeTroActivity;

import java.util.ArrayList;
import java.util.List;

public class ImplementationFragmentOutside extends Fragment {

    private RecyclerView recyclerView ;
    /**
     * getTools creates this list once and hands it to the adapter by reference, so the adapter
     * reads this same list. It is cleared before refilling so that a recreated view does not
     * append a second copy of the five topics.
     */
    private List<EducationToolsModel> models = new ArrayList<>();
    private ImplementationFragmentOutsideRecyclerAdapter implementationFragmentOutsideRecyclerAdapter;
    private ImageView implementation_fragment_cv_iv;

    private TextView implementation_fragment_cv_tv;

    public ImplementationFragmentOutside() {
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.implementation_fragment,container,false);
        recyclerView = view.findViewById(R.id.implementation_fragment_recyclerview);
        implementation_fragment_cv_iv = view.findViewById(R.id.implementation_fragment_cv_iv);
        implementation_fragment_cv_tv = view.findViewById(R.id.implementation_fragment_cv_tv);

        // The header text and icon are fixed here and are not taken from any model.
        implementation_fragment_cv_tv.setText("Implementation");
        implementation_fragment_cv_iv.setImageResource(R.drawable.like);
        // This must run after recyclerView has been looked up, because getTools sets the layout
        // manager and adapter on it.
        getTools();
        return view;
    }

    /**
     * Builds the rows from three lists filled in the same order, so index i in each list describes
     * the same topic. It then zips them into models and attaches a new adapter and layout manager
     * each time the view is created.
     */
    private void getTools () {
        // Names, details and images are added in matching order. For example, index 0 is "Target
        // population" with the first details string and reload1x. Reordering one list without the
        // others mismatches the rows.
        List<String> toolNames = new ArrayList<>();
        List<String> toolDetails = new ArrayList<>();
        List<Integer> toolImages = new ArrayList<>();

        toolNames.add("Target population");
        toolNames.add("Program timeline");
        toolNames.add("Session structure");
        toolNames.add("Preparing for each session");
        toolNames.add("Creating positive learning");

        // These detail strings contain embedded line breaks and bullets. The list rows show only
        // names and icons, and the detail text reaches the screen only through the model passed on
        // when a row is tapped.
        toolDetails.add("The following are the two target populations for the program:\n" +
                "1.Vulnerable teenager girls and young women aged between 14 to 24 years (14 per program) can be invited to join the program. Higher-risk youth including out-of-school youth and night students are a priority for the program. Select participants who demonstrate a willingness and motivation to attend each session and don’t have significant barriers to attendance (e.g. other activities or responsibilities during session times, are pregnant, or have young children).\n\n" +
                " 2. Parents of participants and other interested parents (15 per session) Parents of ‘A Healthy Me’ participants should be invited to attend the 10th session on improving parent-child communication about sexuality and reproductive health. However, as many participants’ parents may not be willing or able to attend, it can be opened to other interested parents");


        toolDetails.add("Pre-program:\n" +
                "One to two weeks before the first session, facilitators should: \n" +
                "• Make a list of possible participants for the program in partnership with BHWs \n" +
                "• Visit participants, explain the program, and give invitation (involve more senior barangay health staff)\n" +
                " • Follow up and finalise the final 14 participants \n" +
                "• Ask parents of participants < 18 yrs. to sign the parental consent form\n" +
                "• Plan which staff will facilitate each session\n\n" +
                "During the program: Whilst the nine adolescent session and single parent session are being implemented, the facilitator should: \n" +
                "• Ask BHWs to remind participants 30 – 60 mins before the start of the session \n" +
                "• Plan the purchase of snacks and keep accurate records of spending \n" +
                "• Conduct 1 ½ hr sessions as per manual three times per week in the afternoons starting at 1.30 or 2 pm\n" +
                "• Plan for graduation \n" +
                "• Invite parents to parenting session scheduled in Week 4 \n" +
                "• Ask the participants to complete the pre-program (first session) and post-program (ninth session) surveys\n\n " +
                "After the program:\n" +
                "• Complete the Facilitator Post-Program survey\n" +
                "• Continue to develop relationships with participants\n" +
                "• Consider continuing monthly group discussions \n" +
                "• Encourage participants and other adolescent girls to join the “A Healthy Me’ Facebook Group: @ExampleWellnessGroup");



        toolDetails.add("Each session has two components; an individual learning component (health journal) and a small group learning session. The curriculum utilises a “flipped classroom” approach. This means that the relevant chapter can be completed by participants before the group session. This enables more dynamic group discussions and the reinforcement of learning in the group sessions, as well as allowing greater focus on applied knowledge and skill development. It is also more empowering for the youth to be in possession of the content or be the “holder of the knowledge”, rather than the health staff to be in control of the information.\n" +
                "\n" +
                " Each session follows the same format and flow as outlined below: \n" +
                "1. Opening prayer (optional) \n" +
                "2. Complete attendance form and check individual journals for completion of activities \n" +
                "3. Five-minute relaxation and mindfulness activity \n" +
                "4. Journal sharing and group discussions \n" +
                "5. Group activities (games, performances, role plays, true or false game) \n" +
                "6. Reading of key messages together \n" +
                "7. Closing prayer (optional)");



        toolDetails.add("The sessions are easy to facilitate with minimum preparation time required. However, it is helpful to spend a short period of time preparing for each session including: \n\n" +
                "• Reading through the relevant chapter of the Facilitator’s Guide. Be mindful of any information which is new to you \n" +
                "• Ensuring you are confident about how to lead any group activities \n" +
                "• Gathering any materials which are required for the session (e.g. condom for demonstration, scratch paper) \n" +
                "• Ensuring there is an appropriate venue available for the session \n" +
                "• Asking the Barangay Health Workers to gather the participants immediately prior to the session \n" +
                "• Arranging for snacks to be purchased");



        toolDetails.add("Create a fun, relaxed, and positive learning environment! Here are some tips to help you achieve this:\n\n" +
                "• Greet participants by name and use their names throughout the session \n" +
                "• Engage participants with interest, respect, and concern so they believe they are worthwhile and special \n" +
                "• Sit together in a circle facing each other \n" +
                "• Speak slowly and clearly but vary your expression and intonation \n" +
                "• Make eye contact with participants and use positive body language (e.g. smiling, nodding) to show you are actively listening \n" +
                "• Follow the session plan. Don’t skip content or activities \n" +
                "• Share knowledge together through a group discussion rather than lecturing. Do not control the discussions, but allow time for the participants to share their thoughts and ideas \n" +
                "• Respond positively to any contribution but gently correct any misinformation without scolding \n" +
                "• Ensure the more senior nurse or midwife is involved as young people have greater respect for and compliance with an authority figure"
        );

        // Five images for five names and five details. The list sizes must stay equal for the loop
        // below.
        toolImages.add(R.drawable.reload1x);
        toolImages.add(R.drawable.book1x);
        toolImages.add(R.drawable.newspaper1x);
        toolImages.add(R.drawable.paint1x);
        toolImages.add(R.drawable.play1x);

        // Without clearing, a second onCreateView on the same fragment instance would leave ten
        // rows in the shared list.
        models.clear();
        // The loop count comes from toolImages. If names or details held fewer entries, get(i)
        // would throw IndexOutOfBoundsException, and any extra entries beyond the image count
        // would be dropped.
        for (int i = 0; i < toolImages.size(); i++) {
            EducationToolsModel educationToolsModel = new EducationToolsModel();
            educationToolsModel.setToolsName(toolNames.get(i));
            educationToolsModel.setToolsImage(toolImages.get(i));
            educationToolsModel.setEducationDetails(toolDetails.get(i));
            models.add(educationToolsModel);
        }
        // The adapter keeps the same models reference, so later changes to that list would show
        // only after the adapter is notified.
        implementationFragmentOutsideRecyclerAdapter = new ImplementationFragmentOutsideRecyclerAdapter(models);
        // LinearLayoutManager built with only a context lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(implementationFragmentOutsideRecyclerAdapter);

    }

    /**
     * This is a non-static inner class so that the holder's click handler can call getActivity on
     * the enclosing fragment.
     */
    private class ImplementationFragmentOutsideRecyclerAdapter extends RecyclerView.Adapter<ImplementationFragmentOutsideRecyclerAdapter.ViewHolder> {
        private List<EducationToolsModel> models;

        public ImplementationFragmentOutsideRecyclerAdapter (List<EducationToolsModel> models) {
            this.models = models;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets the row use the RecyclerView's
            // layout params while the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.implementation_fragment_custom, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder (@NonNull ImplementationFragmentOutsideRecyclerAdapter.ViewHolder holder, int position) {
            holder.education_tools_fragment_custom_iv.setImageResource(models.get(position).getToolsImage());
            holder.education_tools_fragment_custom_tv.setText(models.get(position).getToolsName());
            // The row index is stored as a boxed Integer on the text view, and the click handler
            // reads it back. It is set on every bind, so a recycled holder always carries its
            // current row's index.
            holder.education_tools_fragment_custom_tv.setTag(position);

            // Any line break in the name becomes two tabs so the title stays on one line. None of
            // the five names set in getTools contain a line break, so it changes nothing for them.
            holder.education_tools_fragment_custom_tv.setText((holder.education_tools_fragment_custom_tv.getText().toString()).replace("\n", "\t\t"));


            // Only the last row loses the divider background; every other row gets it back, as a
            // recycled holder may have been the last row before.
            if (models.size() -1 == position){
                // With the five topics here, this branch runs only for position 4, "Creating
                // positive learning".
                holder.implementation_view.setBackground(null);
            } else {
                holder.implementation_view.setBackgroundResource(R.color.about_divider);
            }
        }

        @Override
        public int getItemCount () {
            // Reads the shared list's size, which is five after getTools.
            return models.size();
        }

        /**
         * The click listener is attached to the text view only, so taps on the icon or elsewhere
         * in the row do nothing.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView education_tools_fragment_custom_tv;
            private ImageView education_tools_fragment_custom_iv;
            private View implementation_view;

            public ViewHolder (@NonNull View itemView) {
                super(itemView);
                education_tools_fragment_custom_tv = itemView.findViewById(R.id.implementation_fragment_custom_tv);
                education_tools_fragment_custom_iv = itemView.findViewById(R.id.implementation_fragment_custom_iv);
                // The holder itself is the listener and is registered once at creation. The row it
                // refers to is taken from the view's tag at click time, not fixed here.
                education_tools_fragment_custom_tv.setOnClickListener(this);
                implementation_view = itemView.findViewById(R.id.implementation_fragment_custom_view);

            }

            @Override
            public void onClick (View view) {
                // The text view is the only view registered with this listener, so this one case
                // is the only one that can match.
                switch (view.getId()) {
                    case R.id.implementation_fragment_custom_tv:
                        // getActivity returns null once the fragment is detached, and this check
                        // skips the call in that case. The cast on the next line throws
                        // ClassCastException if the hosting activity is not AboutDormeTroActivity.
                        if(getActivity() != null){
                            ((AboutDormeTroActivity) getActivity()).changeInsideContent(models.get((int) view.getTag()));
                        }
                        break;
                }
            }
        }
    }
}
