/*
 * Lists the locally stored notifications in a RecyclerView and opens the screen a notification
 * points to. The activity observes the offline view model's notification list and builds a fresh
 * adapter for each non-null emission. Each row's type goes through rowKind, which picks one of
 * five layouts and, through screenOf, the screen to open. The binding class then decides which
 * text views to fill and which destination string the click passes on. A click calls open, which
 * copies the notification's ids and names into the intent extras.
 */
package com.dormetro.vussan.dormetro.navigation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationBinding;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomInformativeBinding;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomPostBinding;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomPreBinding;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomProgramMonitoringBinding;
import com.dormetro.vussan.dormetro.databinding.ActivityUserNotificationCustomSessionsBinding;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.ProgramPreparationActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.SessionFeedbackActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;

import java.util.List;

/**
 * The user's notifications: the local reminders whose alarm has fired, newest first.
 */
public class UserNotificationActivity extends AppCompatActivity {

    /**
     * Row kinds, one per server notification type; the stand-in server takes its types from these.
     */
    public static final int INFORMATIVE = 0, SESSIONS = 1, PROGRAM_MONITORING = 2, PRE = 3, POST = 4;

    /**
     * Kept so the observer can set the adapter on the list inside this layout.
     */
    private ActivityUserNotificationBinding binder;

    /**
     * The one mapping from the server's notification type to a row kind; other types show as informative.
     */
    public static int rowKind(int type) {
        // Types 1 to 4 pass through unchanged; any other value, such as 0, 7 or -1, becomes
        // INFORMATIVE. The result indexes the layout table in onCreateViewHolder, so it must stay
        // between 0 and 4.
        return type >= SESSIONS && type <= POST ? type : INFORMATIVE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_user_notification);
        setSupportActionBar(binder.activityUserNotificationToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binder.activityUserNotificationRv.setLayoutManager(new LinearLayoutManager(this));
        // Scoped to this activity, so the view model survives configuration changes, and the
        // observer is removed when the activity is destroyed.
        OfflineViewModel offlineViewModel = ViewModelProviders.of(this).get(OfflineViewModel.class);
        offlineViewModel.getLocalOfflineNotifications().observe(this, new Observer<List<LocalOfflineNotificationEntity>>() {
            @Override
            public void onChanged(List<LocalOfflineNotificationEntity> notifications) {
                // A null list keeps the current adapter; any other list, even an empty one,
                // replaces it with a new adapter over that list.
                if (notifications != null) {
                    binder.activityUserNotificationRv.setAdapter(new NotificationAdapter(notifications));
                }
            }
        });
    }

    /**
     * The screen a row of this kind opens; informative rows open nothing.
     */
    private Class<?> screenOf(int kind) {
        // PROGRAM_MONITORING maps to the preparation report and SESSIONS to session feedback.
        switch (kind) {
            case PRE:
                return PreProgramConsentActivity.class;
            case POST:
                return PostProgramConsentActivity.class;
            case PROGRAM_MONITORING:
                return ProgramPreparationActivity.class;
            case SESSIONS:
                return SessionFeedbackActivity.class;
            default:
                return null;
        }
    }

    /**
     * Every extra goes in under a CONSTANTS key, with SOURCE marking the launch as coming from the
     * notification list. destination is the value chosen for the row's binding in
     * onBindViewHolder.
     */
    private void open(LocalOfflineNotificationEntity n, Class<?> screen, String destination) {
        Intent intent = new Intent(this, screen);
        intent.putExtra(CONSTANTS.INTENT_KEY.SOURCE, CONSTANTS.INTENT_VAL.USER_NOTIFICATION);
        intent.putExtra(CONSTANTS.INTENT_KEY.DESTINATION, destination);
        intent.putExtra(CONSTANTS.INTENT_KEY.NOTIFICATION_ID, n.getNotification_id());
        intent.putExtra(CONSTANTS.INTENT_KEY.PROGRAM_ID, n.getProgram_id());
        intent.putExtra(CONSTANTS.INTENT_KEY.PROGRAM_TITLE, n.getProgram_title());
        intent.putExtra(CONSTANTS.INTENT_KEY.MODE, n.getMode());
        intent.putExtra(CONSTANTS.INTENT_KEY.SESSION_ID, n.getSession_id());
        intent.putExtra(CONSTANTS.INTENT_KEY.CHAPTER_ID, n.getChapter_id());
        intent.putExtra(CONSTANTS.INTENT_KEY.CHAPTER_NAME, n.getChapter_name());
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    /**
     * Works over the list it was given; a changed list arrives as a new adapter, not as an update
     * to this one.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        private final List<LocalOfflineNotificationEntity> notifications;

        NotificationAdapter(List<LocalOfflineNotificationEntity> notifications) {
            this.notifications = notifications;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the row kind, so rows of one kind share layouts and recycled
            // holders.
            return rowKind(notifications.get(position).getType());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Ordered by kind, from index 0 INFORMATIVE to 4 POST; a POST row with viewType 4
            // inflates the post layout. Reordering either the constants or this table would pair
            // rows with the wrong layouts.
            int[] layouts = {R.layout.activity_user_notification_custom_informative,
                    R.layout.activity_user_notification_custom_sessions,
                    R.layout.activity_user_notification_custom_program_monitoring,
                    R.layout.activity_user_notification_custom_pre,
                    R.layout.activity_user_notification_custom_post};
            // Inflated without attaching, because RecyclerView adds the row itself.
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layouts[viewType], parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final LocalOfflineNotificationEntity n = notifications.get(position);
            // Uses a 12-hour clock with an AM/PM marker.
            String date = DateFormat.format("MMM dd, yyyy hh:mm a", n.getExpected_time()).toString();
            // Stays null for informative rows, which never reach open.
            String destination = null;
            ViewDataBinding b = holder.binding;
            // The binding class follows from the layout chosen by view type and selects which
            // fields to fill; only session rows also show the chapter name.
            if (b instanceof ActivityUserNotificationCustomSessionsBinding) {
                ActivityUserNotificationCustomSessionsBinding s = (ActivityUserNotificationCustomSessionsBinding) b;
                s.activityUserNotificationCustomSessionsTitleTv.setText(n.getTitle());
                s.activityUserNotificationCustomSessionsProgramTitleTv.setText(n.getProgram_title());
                s.activityUserNotificationCustomSessionsChapterNameTv.setText(n.getChapter_name());
                s.activityUserNotificationCustomSessionsBodyTv.setText(n.getBody());
                s.activityUserNotificationCustomSessionsDateTv.setText(date);
                destination = CONSTANTS.INTENT_VAL.SESSION_FEEDBACK;
            } else if (b instanceof ActivityUserNotificationCustomProgramMonitoringBinding) {
                ActivityUserNotificationCustomProgramMonitoringBinding m = (ActivityUserNotificationCustomProgramMonitoringBinding) b;
                m.activityUserNotificationCustomProgramMonitoringTitleTv.setText(n.getTitle());
                m.activityUserNotificationCustomProgramMonitoringProgramTitleTv.setText(n.getProgram_title());
                m.activityUserNotificationCustomProgramMonitoringBodyTv.setText(n.getBody());
                m.activityUserNotificationCustomProgramMonitoringDateTv.setText(date);
                destination = CONSTANTS.INTENT_VAL.PREPARATION;
            } else if (b instanceof ActivityUserNotificationCustomPreBinding) {
                ActivityUserNotificationCustomPreBinding p = (ActivityUserNotificationCustomPreBinding) b;
                p.activityUserNotificationCustomPreTitleTv.setText(n.getTitle());
                p.activityUserNotificationCustomPreProgramTitleTv.setText(n.getProgram_title());
                p.activityUserNotificationCustomPreBodyTv.setText(n.getBody());
                p.activityUserNotificationCustomPreDateTv.setText(date);
                destination = CONSTANTS.INTENT_VAL.PRE_SURVEY;
            } else if (b instanceof ActivityUserNotificationCustomPostBinding) {
                ActivityUserNotificationCustomPostBinding p = (ActivityUserNotificationCustomPostBinding) b;
                p.activityUserNotificationCustomPostTitleTv.setText(n.getTitle());
                p.activityUserNotificationCustomPostProgramTitleTv.setText(n.getProgram_title());
                p.activityUserNotificationCustomPostBodyTv.setText(n.getBody());
                p.activityUserNotificationCustomPostDateTv.setText(date);
                destination = CONSTANTS.INTENT_VAL.POST_SURVEY;
            } else {
                // Only the informative layout is left, so this cast holds while the five kinds and
                // layouts stay in step; this row has no programme title.
                ActivityUserNotificationCustomInformativeBinding i = (ActivityUserNotificationCustomInformativeBinding) b;
                i.activityUserNotificationCustomInformativeTitleTv.setText(n.getTitle());
                i.activityUserNotificationCustomInformativeBodyTv.setText(n.getBody());
                i.activityUserNotificationCustomInformativeDateTv.setText(date);
            }
            // Uses the holder's view type, the same kind that chose the layout, so the screen and
            // the destination set above agree.
            final Class<?> screen = screenOf(holder.getItemViewType());
            // Copied into a final for the anonymous listener, since destination is reassigned
            // above.
            final String target = destination;
            // Every bind replaces the listener, so a recycled row opens its current notification;
            // informative rows get null and do nothing on tap.
            b.getRoot().setOnClickListener(screen == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(n, screen, target);
                }
            });
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Held as the base binding type so one holder class serves all five layouts;
             * onBindViewHolder tells them apart with instanceof.
             */
            final ViewDataBinding binding;

            ViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
