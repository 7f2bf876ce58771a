/*
 * Maps Android layout resource ids to the binding classes for those layouts, and maps tag strings
 * back to resource ids. getDataBinder first turns a resource id into a dense internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag literal
 * expected for that layout and constructs the matching BindingImpl; an id not in the table yields
 * null. getLayoutId goes the other way, from a tag string to a resource id, through the nested
 * InnerLayoutIdLookup map, and convertBrIdToString reads the one-entry InnerBrLookup table. The
 * constant list, INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup and the switch in getDataBinder
 * each list the same 39 layouts, so a layout added or removed has to be changed in all four places
 * together.
 */
package com.dormetro.vussan.dormetro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.databinding.AAboutahealthymeBindingImpl;
import com.dormetro.vussan.dormetro.databinding.AImplementationOutsideBindingImpl;
import com.dormetro.vussan.dormetro.databinding.AOfflineBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityAboutDormeTroBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityChangePasswordBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityImplementationInsideBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityNavigationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityPostProgramConsentBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityPreProgramConsentBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityProgramPreparationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityProgramSessionBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomInformativeBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomPostBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomPreBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomProgramMonitoringBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomSessionsBindingImpl;
import com.dormetro.vussan.dormetro.databinding.BottomSheetOfflineModeBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ContentNavigationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FOfflineTabHolderBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FOfflineTabSessionFeedbackBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FPostiveLearningBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FPreparationSessionBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FProgramTimelineBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FSessionStructureBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FTargetPopulationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.FragmentImplementationOutsideBindingImpl;
import com.dormetro.vussan.dormetro.databinding.GenericBulletListviewBindingImpl;
import com.dormetro.vussan.dormetro.databinding.GenericIconContentViewBindingImpl;
import com.dormetro.vussan.dormetro.databinding.GenericImplementationHeaderBindingImpl;
import com.dormetro.vussan.dormetro.databinding.NavHeaderNavigationBindingImpl;
import com.dormetro.vussan.dormetro.databinding.OfflineActivityBindingImpl;
import com.dormetro.vussan.dormetro.databinding.OfflineActivityCustomBindingImpl;
import com.dormetro.vussan.dormetro.databinding.OfflineRecyclerviewCustomBindingImpl;
import com.dormetro.vussan.dormetro.databinding.PostProgramConsentPageBindingImpl;
import com.dormetro.vussan.dormetro.databinding.PreProgramConsentPageBindingImpl;
import com.dormetro.vussan.dormetro.databinding.ProgramSessionEditFragmentBindingImpl;
import com.dormetro.vussan.dormetro.databinding.SpinnerDialogViewBindingImpl;
import com.dormetro.vussan.dormetro.databinding.TopicBulletsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the binding library's DataBinderMapper and overrides its lookup methods. It holds no
 * instance state: every table is static and is filled once during class initialisation, so
 * separate instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 39. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not being one of
   * these layouts.
   */
  private static final int LAYOUT_AABOUTAHEALTHYME = 1;

  private static final int LAYOUT_AIMPLEMENTATIONOUTSIDE = 2;

  private static final int LAYOUT_AOFFLINE = 3;

  /**
   * Case 4 is keyed by the layout activity_about_ahealthy_me yet builds
   * ActivityAboutDormeTroBindingImpl, so the binding class for this number cannot be worked out
   * from the constant's name.
   */
  private static final int LAYOUT_ACTIVITYABOUTAHEALTHYME = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYIMPLEMENTATIONINSIDE = 6;

  /**
   * The layout name activity_navigation_ ends in an underscore, so its expected tag has a doubled
   * underscore before the 0: layout/activity_navigation__0.
   */
  private static final int LAYOUT_ACTIVITYNAVIGATION = 7;

  private static final int LAYOUT_ACTIVITYPOSTPROGRAMCONSENT = 8;

  private static final int LAYOUT_ACTIVITYPREPROGRAMCONSENT = 9;

  private static final int LAYOUT_ACTIVITYPROGRAMPREPARATION = 10;

  private static final int LAYOUT_ACTIVITYPROGRAMSESSION = 11;

  /**
   * Numbers 12 through 17 cover activity_user_notification and its five custom variants, and each
   * has its own binding class and its own tag literal.
   */
  private static final int LAYOUT_ACTIVITYUSERNOTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMINFORMATIVE = 13;

  private static final int LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPOST = 14;

  private static final int LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPRE = 15;

  private static final int LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPROGRAMMONITORING = 16;

  private static final int LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMSESSIONS = 17;

  private static final int LAYOUT_BOTTOMSHEETOFFLINEMODE = 18;

  /**
   * content_navigation_ also keeps its trailing underscore, giving the tag
   * layout/content_navigation__0.
   */
  private static final int LAYOUT_CONTENTNAVIGATION = 19;

  /**
   * Numbers 20 through 26 cover the f_ prefixed layouts; 27 is the separate
   * fragment_implementation_outside layout.
   */
  private static final int LAYOUT_FOFFLINETABHOLDER = 20;

  private static final int LAYOUT_FOFFLINETABSESSIONFEEDBACK = 21;

  /**
   * POSTIVE follows the spelling of the layout f_postive_learning, its R.layout field, its tag
   * literal and FPostiveLearningBindingImpl, so all of these have to change together.
   */
  private static final int LAYOUT_FPOSTIVELEARNING = 22;

  private static final int LAYOUT_FPREPARATIONSESSION = 23;

  private static final int LAYOUT_FPROGRAMTIMELINE = 24;

  private static final int LAYOUT_FSESSIONSTRUCTURE = 25;

  private static final int LAYOUT_FTARGETPOPULATION = 26;

  private static final int LAYOUT_FRAGMENTIMPLEMENTATIONOUTSIDE = 27;

  private static final int LAYOUT_GENERICBULLETLISTVIEW = 28;

  private static final int LAYOUT_GENERICICONCONTENTVIEW = 29;

  private static final int LAYOUT_GENERICIMPLEMENTATIONHEADER = 30;

  /**
   * nav_header_navigation_ is the third name with a trailing underscore, and it expects
   * layout/nav_header_navigation__0.
   */
  private static final int LAYOUT_NAVHEADERNAVIGATION = 31;

  private static final int LAYOUT_OFFLINEACTIVITY = 32;

  private static final int LAYOUT_OFFLINEACTIVITYCUSTOM = 33;

  private static final int LAYOUT_OFFLINERECYCLERVIEWCUSTOM = 34;

  private static final int LAYOUT_POSTPROGRAMCONSENTPAGE = 35;

  private static final int LAYOUT_PREPROGRAMCONSENTPAGE = 36;

  private static final int LAYOUT_PROGRAMSESSIONEDITFRAGMENT = 37;

  private static final int LAYOUT_SPINNERDIALOGVIEW = 38;

  /**
   * The highest number, 39, equals the number of layouts, and it is also the initial capacity
   * given to both layout tables.
   */
  private static final int LAYOUT_TOPICBULLETSVIEW = 39;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; SparseIntArray keeps
   * the int keys unboxed. The 39 is only a starting size and the array grows if more entries are
   * put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one resource id with one internal number, and putting the same resource id
    // again would overwrite the earlier pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.a_aboutahealthyme, LAYOUT_AABOUTAHEALTHYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.a_implementation_outside, LAYOUT_AIMPLEMENTATIONOUTSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.a_offline, LAYOUT_AOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_about_ahealthy_me, LAYOUT_ACTIVITYABOUTAHEALTHYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_implementation_inside, LAYOUT_ACTIVITYIMPLEMENTATIONINSIDE);
    // The R.layout field keeps the trailing underscore of the layout name activity_navigation_.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_navigation_, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_post_program_consent, LAYOUT_ACTIVITYPOSTPROGRAMCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_pre_program_consent, LAYOUT_ACTIVITYPREPROGRAMCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_program_preparation, LAYOUT_ACTIVITYPROGRAMPREPARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_program_session, LAYOUT_ACTIVITYPROGRAMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification, LAYOUT_ACTIVITYUSERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_informative, LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMINFORMATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_post, LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_pre, LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_program_monitoring, LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPROGRAMMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_sessions, LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.bottom_sheet_offline_mode, LAYOUT_BOTTOMSHEETOFFLINEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.content_navigation_, LAYOUT_CONTENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_offline_tab_holder, LAYOUT_FOFFLINETABHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_offline_tab_session_feedback, LAYOUT_FOFFLINETABSESSIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_postive_learning, LAYOUT_FPOSTIVELEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_preparation_session, LAYOUT_FPREPARATIONSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_program_timeline, LAYOUT_FPROGRAMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_session_structure, LAYOUT_FSESSIONSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.f_target_population, LAYOUT_FTARGETPOPULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.fragment_implementation_outside, LAYOUT_FRAGMENTIMPLEMENTATIONOUTSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.generic_bullet_listview, LAYOUT_GENERICBULLETLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.generic_icon_content_view, LAYOUT_GENERICICONCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.generic_implementation_header, LAYOUT_GENERICIMPLEMENTATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.nav_header_navigation_, LAYOUT_NAVHEADERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.offline_activity, LAYOUT_OFFLINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.offline_activity_custom, LAYOUT_OFFLINEACTIVITYCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.offline_recyclerview_custom, LAYOUT_OFFLINERECYCLERVIEWCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.post_program_consent_page, LAYOUT_POSTPROGRAMCONSENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.pre_program_consent_page, LAYOUT_PREPROGRAMCONSENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.program_session_edit_fragment, LAYOUT_PROGRAMSESSIONEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.spinner_dialog_view, LAYOUT_SPINNERDIALOGVIEW);
    // Last pair, for internal number 39. If a constant has no put here, its layout id reads as 0
    // and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dormetro.vussan.dormetro.R.layout.topic_bullets_view, LAYOUT_TOPICBULLETSVIEW);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId =
   * R.layout.f_program_timeline maps to 24, and the LAYOUT_FPROGRAMTIMELINE case checks that the
   * tag equals layout/f_program_timeline_0 and returns a new
   * FProgramTimelineBindingImpl(component, view). The same id with the tag
   * layout/f_program_timeline_1 throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put yields 0, which the next test rejects, so other layouts return null
    // without the view being touched. This is why the lookup comes before the tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table; if view is null here, getTag throws
      // NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails with RuntimeException
      // instead of returning null, which keeps a missing tag distinct from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to its literal, construct the binding on a
      // match, and otherwise throw. The literal is the receiver of equals, so a tag that is not a
      // String compares false and reaches the throw rather than failing on a cast.
      switch(localizedLayoutId) {
        case  LAYOUT_AABOUTAHEALTHYME: {
          if ("layout/a_aboutahealthyme_0".equals(tag)) {
            return new AAboutahealthymeBindingImpl(component, view);
          }
          // The message includes the received tag, which string concatenation turns into text
          // through its toString. This lets a view inflated from a different layout be identified.
          throw new IllegalArgumentException("The tag for a_aboutahealthyme is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMPLEMENTATIONOUTSIDE: {
          if ("layout/a_implementation_outside_0".equals(tag)) {
            return new AImplementationOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_implementation_outside is invalid. Received: " + tag);
        }
        case  LAYOUT_AOFFLINE: {
          if ("layout/a_offline_0".equals(tag)) {
            return new AOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_offline is invalid. Received: " + tag);
        }
        // The layout activity_about_ahealthy_me is bound with ActivityAboutDormeTroBindingImpl, so
        // searching by layout name will not find this class.
        case  LAYOUT_ACTIVITYABOUTAHEALTHYME: {
          if ("layout/activity_about_ahealthy_me_0".equals(tag)) {
            return new ActivityAboutDormeTroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_ahealthy_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPLEMENTATIONINSIDE: {
          if ("layout/activity_implementation_inside_0".equals(tag)) {
            return new ActivityImplementationInsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_implementation_inside is invalid. Received: " + tag);
        }
        // The literal has two underscores before 0 because the layout name itself ends in an
        // underscore.
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation__0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTPROGRAMCONSENT: {
          if ("layout/activity_post_program_consent_0".equals(tag)) {
            return new ActivityPostProgramConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_program_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPROGRAMCONSENT: {
          if ("layout/activity_pre_program_consent_0".equals(tag)) {
            return new ActivityPreProgramConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_program_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMPREPARATION: {
          if ("layout/activity_program_preparation_0".equals(tag)) {
            return new ActivityProgramPreparationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_preparation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMSESSION: {
          if ("layout/activity_program_session_0".equals(tag)) {
            return new ActivityProgramSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_session is invalid. Received: " + tag);
        }
        // The plain activity_user_notification case; the five custom variants that follow each
        // require their own longer tag, so a custom layout tag never matches here.
        case  LAYOUT_ACTIVITYUSERNOTIFICATION: {
          if ("layout/activity_user_notification_0".equals(tag)) {
            return new ActivityUserNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMINFORMATIVE: {
          if ("layout/activity_user_notification_custom_informative_0".equals(tag)) {
            return new ActivityUserNotificationCustomInformativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification_custom_informative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPOST: {
          if ("layout/activity_user_notification_custom_post_0".equals(tag)) {
            return new ActivityUserNotificationCustomPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification_custom_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPRE: {
          if ("layout/activity_user_notification_custom_pre_0".equals(tag)) {
            return new ActivityUserNotificationCustomPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification_custom_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMPROGRAMMONITORING: {
          if ("layout/activity_user_notification_custom_program_monitoring_0".equals(tag)) {
            return new ActivityUserNotificationCustomProgramMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification_custom_program_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNOTIFICATIONCUSTOMSESSIONS: {
          if ("layout/activity_user_notification_custom_sessions_0".equals(tag)) {
            return new ActivityUserNotificationCustomSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_notification_custom_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOFFLINEMODE: {
          if ("layout/bottom_sheet_offline_mode_0".equals(tag)) {
            return new BottomSheetOfflineModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_offline_mode is invalid. Received: " + tag);
        }
        // Doubled underscore again, from the layout name content_navigation_.
        case  LAYOUT_CONTENTNAVIGATION: {
          if ("layout/content_navigation__0".equals(tag)) {
            return new ContentNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_navigation_ is invalid. Received: " + tag);
        }
        // From this case through LAYOUT_FTARGETPOPULATION, the f_ layouts follow the same compare,
        // construct or throw pattern with their own literals.
        case  LAYOUT_FOFFLINETABHOLDER: {
          if ("layout/f_offline_tab_holder_0".equals(tag)) {
            return new FOfflineTabHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_offline_tab_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FOFFLINETABSESSIONFEEDBACK: {
          if ("layout/f_offline_tab_session_feedback_0".equals(tag)) {
            return new FOfflineTabSessionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_offline_tab_session_feedback is invalid. Received: " + tag);
        }
        // The literal uses the spelling postive, which matches the layout name.
        case  LAYOUT_FPOSTIVELEARNING: {
          if ("layout/f_postive_learning_0".equals(tag)) {
            return new FPostiveLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_postive_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_FPREPARATIONSESSION: {
          if ("layout/f_preparation_session_0".equals(tag)) {
            return new FPreparationSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_preparation_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FPROGRAMTIMELINE: {
          if ("layout/f_program_timeline_0".equals(tag)) {
            return new FProgramTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_program_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FSESSIONSTRUCTURE: {
          if ("layout/f_session_structure_0".equals(tag)) {
            return new FSessionStructureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_session_structure is invalid. Received: " + tag);
        }
        case  LAYOUT_FTARGETPOPULATION: {
          if ("layout/f_target_population_0".equals(tag)) {
            return new FTargetPopulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_target_population is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPLEMENTATIONOUTSIDE: {
          if ("layout/fragment_implementation_outside_0".equals(tag)) {
            return new FragmentImplementationOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_implementation_outside is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICBULLETLISTVIEW: {
          if ("layout/generic_bullet_listview_0".equals(tag)) {
            return new GenericBulletListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_bullet_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICICONCONTENTVIEW: {
          if ("layout/generic_icon_content_view_0".equals(tag)) {
            return new GenericIconContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_icon_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICIMPLEMENTATIONHEADER: {
          if ("layout/generic_implementation_header_0".equals(tag)) {
            return new GenericImplementationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_implementation_header is invalid. Received: " + tag);
        }
        // The tag is layout/nav_header_navigation__0, with the underscore doubled.
        case  LAYOUT_NAVHEADERNAVIGATION: {
          if ("layout/nav_header_navigation__0".equals(tag)) {
            return new NavHeaderNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_navigation_ is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEACTIVITY: {
          if ("layout/offline_activity_0".equals(tag)) {
            return new OfflineActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEACTIVITYCUSTOM: {
          if ("layout/offline_activity_custom_0".equals(tag)) {
            return new OfflineActivityCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_activity_custom is invalid. Received: " + tag);
        }
        // The binding class here is spelled Recyclerview, following the layout name
        // offline_recyclerview_custom.
        case  LAYOUT_OFFLINERECYCLERVIEWCUSTOM: {
          if ("layout/offline_recyclerview_custom_0".equals(tag)) {
            return new OfflineRecyclerviewCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_recyclerview_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPROGRAMCONSENTPAGE: {
          if ("layout/post_program_consent_page_0".equals(tag)) {
            return new PostProgramConsentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_program_consent_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPROGRAMCONSENTPAGE: {
          if ("layout/pre_program_consent_page_0".equals(tag)) {
            return new PreProgramConsentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_program_consent_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMSESSIONEDITFRAGMENT: {
          if ("layout/program_session_edit_fragment_0".equals(tag)) {
            return new ProgramSessionEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_session_edit_fragment is invalid. Received: " + tag);
        }
        // The spinner_dialog_view case, number 38.
        case  LAYOUT_SPINNERDIALOGVIEW: {
          if ("layout/spinner_dialog_view_0".equals(tag)) {
            return new SpinnerDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_dialog_view is invalid. Received: " + tag);
        }
        // Last case. If an internal number had no case, its known layout would leave the switch
        // after the tag check and return null.
        case  LAYOUT_TOPICBULLETSVIEW: {
          if ("layout/topic_bullets_view_0".equals(tag)) {
            return new TopicBulletsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_bullets_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 39 cases
    // above either returns or throws.
    return null;
  }

  /**
   * Overload that receives an array of views and reads the tag from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: ids missing from the table skip the tag check and
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its resource id, for example layout/a_offline_0 to
   * R.layout.a_offline. Both a null tag and an unknown tag give 0, the same no-layout value that
   * getDataBinder relies on. The first call loads InnerLayoutIdLookup, which builds its map at
   * that point.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that null is never used as a key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The null test runs before the conditional
    // unboxes the value, so an unknown tag gives 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. Only id 0 is registered, giving _all; any other id
   * returns null because SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new one-element list holding a new instance of the binding library's base
   * adapters DataBinderMapperImpl. That class is in a different package from this one, even though
   * the simple names are the same.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so this table is built the first time convertBrIdToString reads sKeys rather
   * than together with the outer class; Java runs the holder's static block on that first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to _all, and no other key is put.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Second holder, loaded on the first getLayoutId call. Its keys must match the tag literals in
   * getDataBinder's cases character for character, and its values must be the R.layout ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 39 entries, one per layout. HashMap rounds the requested capacity up to a power of
     * two, so filling it does not trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Every key is layout/, then the layout name, then _0; for example, a_aboutahealthyme gives
      // layout/a_aboutahealthyme_0.
      sKeys.put("layout/a_aboutahealthyme_0", com.dormetro.vussan.dormetro.R.layout.a_aboutahealthyme);
      sKeys.put("layout/a_implementation_outside_0", com.dormetro.vussan.dormetro.R.layout.a_implementation_outside);
      sKeys.put("layout/a_offline_0", com.dormetro.vussan.dormetro.R.layout.a_offline);
      sKeys.put("layout/activity_about_ahealthy_me_0", com.dormetro.vussan.dormetro.R.layout.activity_about_ahealthy_me);
      sKeys.put("layout/activity_change_password_0", com.dormetro.vussan.dormetro.R.layout.activity_change_password);
      sKeys.put("layout/activity_implementation_inside_0", com.dormetro.vussan.dormetro.R.layout.activity_implementation_inside);
      // A layout name with a trailing underscore produces a doubled underscore in the key:
      // activity_navigation_ becomes layout/activity_navigation__0.
      sKeys.put("layout/activity_navigation__0", com.dormetro.vussan.dormetro.R.layout.activity_navigation_);
      sKeys.put("layout/activity_post_program_consent_0", com.dormetro.vussan.dormetro.R.layout.activity_post_program_consent);
      sKeys.put("layout/activity_pre_program_consent_0", com.dormetro.vussan.dormetro.R.layout.activity_pre_program_consent);
      sKeys.put("layout/activity_program_preparation_0", com.dormetro.vussan.dormetro.R.layout.activity_program_preparation);
      sKeys.put("layout/activity_program_session_0", com.dormetro.vussan.dormetro.R.layout.activity_program_session);
      sKeys.put("layout/activity_user_notification_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification);
      // Each custom notification variant has its own key, so a tag for one variant never resolves
      // to the plain activity_user_notification id.
      sKeys.put("layout/activity_user_notification_custom_informative_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_informative);
      sKeys.put("layout/activity_user_notification_custom_post_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_post);
      sKeys.put("layout/activity_user_notification_custom_pre_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_pre);
      sKeys.put("layout/activity_user_notification_custom_program_monitoring_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_program_monitoring);
      sKeys.put("layout/activity_user_notification_custom_sessions_0", com.dormetro.vussan.dormetro.R.layout.activity_user_notification_custom_sessions);
      sKeys.put("layout/bottom_sheet_offline_mode_0", com.dormetro.vussan.dormetro.R.layout.bottom_sheet_offline_mode);
      sKeys.put("layout/content_navigation__0", com.dormetro.vussan.dormetro.R.layout.content_navigation_);
      sKeys.put("layout/f_offline_tab_holder_0", com.dormetro.vussan.dormetro.R.layout.f_offline_tab_holder);
      sKeys.put("layout/f_offline_tab_session_feedback_0", com.dormetro.vussan.dormetro.R.layout.f_offline_tab_session_feedback);
      sKeys.put("layout/f_postive_learning_0", com.dormetro.vussan.dormetro.R.layout.f_postive_learning);
      sKeys.put("layout/f_preparation_session_0", com.dormetro.vussan.dormetro.R.layout.f_preparation_session);
      sKeys.put("layout/f_program_timeline_0", com.dormetro.vussan.dormetro.R.layout.f_program_timeline);
      sKeys.put("layout/f_session_structure_0", com.dormetro.vussan.dormetro.R.layout.f_session_structure);
      sKeys.put("layout/f_target_population_0", com.dormetro.vussan.dormetro.R.layout.f_target_population);
      sKeys.put("layout/fragment_implementation_outside_0", com.dormetro.vussan.dormetro.R.layout.fragment_implementation_outside);
      sKeys.put("layout/generic_bullet_listview_0", com.dormetro.vussan.dormetro.R.layout.generic_bullet_listview);
      sKeys.put("layout/generic_icon_content_view_0", com.dormetro.vussan.dormetro.R.layout.generic_icon_content_view);
      sKeys.put("layout/generic_implementation_header_0", com.dormetro.vussan.dormetro.R.layout.generic_implementation_header);
      sKeys.put("layout/nav_header_navigation__0", com.dormetro.vussan.dormetro.R.layout.nav_header_navigation_);
      sKeys.put("layout/offline_activity_0", com.dormetro.vussan.dormetro.R.layout.offline_activity);
      sKeys.put("layout/offline_activity_custom_0", com.dormetro.vussan.dormetro.R.layout.offline_activity_custom);
      sKeys.put("layout/offline_recyclerview_custom_0", com.dormetro.vussan.dormetro.R.layout.offline_recyclerview_custom);
      sKeys.put("layout/post_program_consent_page_0", com.dormetro.vussan.dormetro.R.layout.post_program_consent_page);
      sKeys.put("layout/pre_program_consent_page_0", com.dormetro.vussan.dormetro.R.layout.pre_program_consent_page);
      sKeys.put("layout/program_session_edit_fragment_0", com.dormetro.vussan.dormetro.R.layout.program_session_edit_fragment);
      sKeys.put("layout/spinner_dialog_view_0", com.dormetro.vussan.dormetro.R.layout.spinner_dialog_view);
      // Final entry. The map holds as many keys as there are cases in getDataBinder and pairs in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/topic_bullets_view_0", com.dormetro.vussan.dormetro.R.layout.topic_bullets_view);
    }
  }
}
