/*
 * Robolectric tests for the about screens. Each test builds an activity and drives it by clicking
 * rows, pressing back or stepping pagers. After every action it runs the main looper so posted
 * work and fragment changes finish before the asserts. The checks compare item counts, page
 * indexes and shown texts against the data and strings the screens are built from. Started
 * activities are read from the shadow's started-intent queue rather than launched, except where a
 * test builds one from the captured intent.
 */
package com.dormetro.vussan.dormetro.about_dormetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.AboutDormeTroActivity;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.FAQSActivity;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutRenewsiya.OurTeamActivity;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.PostProgramSurveySection3Fragment;
import com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutHealthyMe.PostProgramSurveySection4Fragment;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity.AImplementationInside;
import com.dormetro.vussan.dormetro.about_dormetro.view.implementation.activity.AImplementationOutside;
import com.dormetro.vussan.dormetro.share.view.provider.MAboutDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test builds its own activity, so no screen state passes from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    /**
     * Runs all tasks now queued on the main looper, so clicks, posted work and fragment
     * transactions have finished before the next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView rv, int position, int viewId) {
        // Scrolling and idling first ensures the row is laid out, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent clickAboutItem(AboutDormeTroActivity activity, int position) {
        clickRow(activity.findViewById(R.id.a_aboutahealthyme_rv), position, R.id.generic_icon_content_view_content);
        // Null when the tap changed the page in place instead of starting an activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutAHealthyMeItemsOpenTheirContent() {
        AboutDormeTroActivity activity = Robolectric.buildActivity(AboutDormeTroActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.a_aboutahealthyme_rv);
        // Six entries: positions 0 to 3 show their content inside this activity, while 4 and 5
        // start other activities.
        assertEquals(6, list.getAdapter().getItemCount());

        clickAboutItem(activity, 0);
        assertEquals("Program history", text(activity, R.id.generic_icons_topics_fragment_ll_tv));
        assertTrue(text(activity, R.id.generic_icons_topics_fragment_cv_tv).startsWith("The first version of  'A Healthy Me'"));
        // Back from a content page shows the list again, checked through the include's visibility.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_about_ahealthy_me_include).getVisibility());

        clickAboutItem(activity, 1);
        assertEquals("Program goals", text(activity, R.id.generic_icons_topics_fragment_ll_tv));
        // The Program goals page lists four bullet rows.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.generic_icons_topics_fragment_rv)).getAdapter().getItemCount());
        activity.onBackPressed();
        idle();

        clickAboutItem(activity, 2);
        RecyclerView topics = activity.findViewById(R.id.topics_fragment_outside_content_rv);
        // Tapping row 2 of the fifteen topics opens Chapter 3 (the row index plus one) on pager
        // page 1. Its bullet count is read from the provider, so the check follows the data.
        assertEquals(15, topics.getAdapter().getItemCount());
        clickRow(topics, 2, R.id.generic_icon_content_view_content);
        ViewPager pager = activity.findViewById(R.id.activity_about_ahealthy_me_nsvp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Chapter 3", text(activity, R.id.topic_bullets_view_label_tv));
        assertEquals("The learning goals for Chapter 3 are to enable participants to:", text(activity, R.id.topic_bullets_view_header_tv));
        int bullets = MAboutDataProvider.Topic.getTopicsById(3).getPoints().size();
        assertEquals(bullets, ((RecyclerView) activity.findViewById(R.id.generic_icons_topics_fragment_rv)).getAdapter().getItemCount());
        activity.onBackPressed();
        idle();
        // The first back returns the pager to page 0, the topic list; the second back leaves the
        // topics.
        assertEquals(0, pager.getCurrentItem());
        activity.onBackPressed();
        idle();

        clickAboutItem(activity, 3);
        // Row 1 of the implementation list is Program timeline.
        clickRow(activity.findViewById(R.id.implementation_fragment_recyclerview), 1, R.id.implementation_fragment_custom_tv);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Program timeline", text(activity, R.id.generic_icons_topics_fragment_ll_tv));
        assertTrue(text(activity, R.id.generic_icons_topics_fragment_cv_tv).startsWith("Pre-program:"));
        // Two backs run before a single idle: the first leaves the timeline page, the second
        // leaves the implementation list.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();

        // The last two entries start activities, so their intents are only read, not followed.
        assertEquals(AImplementationOutside.class.getName(), clickAboutItem(activity, 4).getComponent().getClassName());
        assertEquals(FAQSActivity.class.getName(), clickAboutItem(activity, 5).getComponent().getClassName());
    }

    @Test
    public void implementationItemsOpenTheirPages() {
        AImplementationOutside outside = Robolectric.buildActivity(AImplementationOutside.class).setup().get();
        idle();
        RecyclerView list = outside.findViewById(R.id.a_implementation_outside_rv);
        // The five rows and the titles array are in the same order, so row i must open the page
        // headed by titles[i].
        assertEquals(5, list.getAdapter().getItemCount());
        int[] titles = {R.string.implementation_target_population, R.string.implementation_program_timeline,
                R.string.implementation_session_structure, R.string.implementation_preparing_session,
                R.string.implementation_positive_learning};
        for (int i = 0; i < 5; i++) {
            clickRow(list, i, R.id.generic_icon_content_view_content);
            Intent intent = shadowOf(outside).getNextStartedActivity();
            assertEquals(AImplementationInside.class.getName(), intent.getComponent().getClassName());
            // The inside activity is built from the started intent, so it receives the extras that
            // select its page.
            AImplementationInside inside = Robolectric.buildActivity(AImplementationInside.class, intent).setup().get();
            idle();
            assertEquals(outside.getString(titles[i]), text(inside, R.id.generic_implementation_header_tv));
        }
    }

    @Test
    public void faqQuestionExpandsToItsAnswerOneAtATime() {
        FAQSActivity activity = Robolectric.buildActivity(FAQSActivity.class).setup().get();
        idle();
        ExpandableListView list = activity.findViewById(R.id.faqs_fragment_outside_content_expandablelistview);
        // Found by text, so the test does not depend on the group order.
        int boys = -1;
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if ("Can adolescent boys join the program?".equals(list.getExpandableListAdapter().getGroup(g))) {
                boys = g;
            }
        }
        // Any other group: 1 if the boys question is first, otherwise 0.
        int other = boys == 0 ? 1 : 0;

        clickGroup(list, other);
        clickGroup(list, boys);
        assertTrue(list.isGroupExpanded(boys));
        // Expanding one group collapses the one opened before it.
        assertFalse(list.isGroupExpanded(other));
        assertTrue(text(activity, R.id.textViewChild).startsWith("The program is specifically designed for adolescent girls."));
    }

    private static void clickGroup(ExpandableListView list, int group) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // setSelection brings the group on screen, so a child view exists for it.
        list.setSelection(flat);
        idle();
        // ListView children hold only the visible rows, so the first visible position is
        // subtracted from the flat position to get the child index; for example, flat 7 with first
        // visible 5 gives child 2.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        idle();
    }

    @Test
    public void ourTeamMemberOpensDetailAndBackReturnsToList() {
        OurTeamActivity activity = Robolectric.buildActivity(OurTeamActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.about_us_fragment_outsidecontent_recyclerview);
        // Four members; tapping row 2 opens that member's detail on pager page 1.
        assertEquals(4, list.getAdapter().getItemCount());
        ViewPager pager = activity.findViewById(R.id.activity_our_team_nsvp);

        clickRow(list, 2, R.id.about_us_fragment_outsidecontent_custom_username_tv);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Lara Quinn", text(activity, R.id.about_us_fragment_inside_content_username_tv));
        assertEquals("Program officer", text(activity, R.id.about_us_fragment_inside_content_userdesignation_tv));

        // Back from the detail returns the pager to the list and leaves the activity open.
        activity.onBackPressed();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
    }

    /** Hosts a survey section in a plain screen, steps it to its last question and taps edit there. */
    private static void surveySectionStepsToTheEndAndEditStartsAgain(Fragment section) {
        // A plain AppCompatActivity hosts the section, so no survey activity is needed; commitNow
        // adds the fragment at once.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commitNow();
        idle();
        RecyclerView questions = activity.findViewById(R.id.parentrv);
        // On screen, questions are numbered from 1, so after i taps the counter reads i + 1. The
        // test expects a total of 15 for each section.
        int last = questions.getAdapter().getItemCount() - 1;
        for (int i = 1; i <= last; i++) {
            activity.findViewById(R.id.activity_post_program_surevey_fab_next).performClick();
            idle();
            assertEquals((i + 1) + "/15", text(activity, R.id.activity_post_program_survey_page_number));
        }
        // On the last question the next button is hidden.
        assertFalse(activity.findViewById(R.id.activity_post_program_surevey_fab_next).isShown());

        // The edit button sits in the last question's row. It sends the section back to its first
        // question and shows next again.
        questions.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.post_program_survey_fragment_edit_post_edit_fab).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.activity_post_program_surevey_fab_next).isShown());
        assertEquals("1/15", text(activity, R.id.activity_post_program_survey_page_number));
        // One more tap checks that stepping works again after edit.
        activity.findViewById(R.id.activity_post_program_surevey_fab_next).performClick();
        idle();
        assertEquals("2/15", text(activity, R.id.activity_post_program_survey_page_number));
    }

    @Test
    public void postProgramSurveySectionsStepThroughTheirQuestions() {
        // Both sections are checked with the same steps.
        surveySectionStepsToTheEndAndEditStartsAgain(new PostProgramSurveySection3Fragment());
        surveySectionStepsToTheEndAndEditStartsAgain(new PostProgramSurveySection4Fragment());
        // opened again, a section starts from its first question
        surveySectionStepsToTheEndAndEditStartsAgain(new PostProgramSurveySection3Fragment());
    }
}
