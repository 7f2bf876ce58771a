/*
 * Schedules and cancels the app's reminder alarms through Android's AlarmManager. Each alarm fires
 * a broadcast to InformativeNotificationReceiver, and its extras carry text, an alarm type tag and
 * usually a notification id. A singleton keeps a static AlarmManager, a database helper and the
 * latest Context, so getInstance must run before any other method. Apart from the daily upload
 * reminder, the schedule methods store a ScheduleAlarmEntity row linking the notification id to
 * its program and session. The delete methods look those rows up to cancel alarms, and the
 * notification id serves as the PendingIntent request code that ties each alarm to later updates
 * and cancels.
 */
package com.dormetro.vussan.dormetro.share.view.manager.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.broadcast_receiver.InformativeNotificationReceiver;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Singleton; the private constructor leaves getInstance as the only way to get the instance.
 */
public class MAlarmManager {
    /**
     * All state is static and shared by every caller. mContext is replaced on each getInstance
     * call, so intents are built with the most recently passed context.
     */
    private static MAlarmManager mAlarmManager;
    private static AlarmManager alarmManager;
    private static MDatabaseHelper databaseHelper;
    private static Context mContext;
    private static String TAG = MAlarmManager.class.getName();

    /**
     * Extra names on the broadcast intents; each alarm type uses its own title and body keys
     * rather than shared ones.
     */
    public interface KEY {
        String _FINAL_SESSION_TITLE = "_FINAL_SESSION_TITLE";
        String _FINAL_SESSION_BODY = "_FINAL_SESSION_BODY";
        String _ALARM_TYPE = "_ALARM_TYPE";
        String _ID = "_ID";
        String _1PM_LATER_TITLE = "_1PM_LATER_TITLE";
        String _1PM_LATER_BODY = "_1PM_LATER_BODY";
        String _2HR_LATER_TITLE = "_2HR_LATER_TITLE";
        String _2HR_LATER_BODY = "_2HR_LATER_BODY";
        String _NOTIFICATION_ID = "_NOTIFICATION_ID";
        String _NOTIFICATION_TYPE = "_NOTIFICATION_TYPE";
        String _PROGRAM_ID = "_PROGRAM_ID";
        String _4DAYS_TITLE = "_4DAYS_TITLE";
        String _4DAYS_BODY = "_4DAYS_BODY";
        String _7DAYS_TITLE = "_7DAYS_TITLE";
        String _7DAYS_BODY = "_7DAYS_BODY";
        String _7PM_TITLE = "_7PM_TITLE";
        String _7PM_BODY = "_7PM_BODY";
    }
    /**
     * Extra values: the text of each reminder, the _ALARM_TYPE tags that tell the alarm kinds
     * apart, and the fixed request code of the daily upload reminder.
     */
    public interface VALUE {
        int _2HR_RANGE = 0;
        String _FINAL_SESSION_TITLE = "Post survey due";
        String _FINAL_SESSION_BODY = "Thank you for facilitating A Healthy Me.  We'd love to hear your feedback. Please complete the facilitator's post-survey.";

        String _ALARM_TYPE_1PM = "_ALARM_TYPE_1PM";
        String _ALARM_TYPE_2HR = "_ALARM_TYPE_2HR";
        String _ALARM_TYPE_NORMAL = "_ALARM_TYPE_NORMAL";
        String _1PM_LATER_TITLE = "Session feedback due";
        String _1PM_LATER_BODY = "Thank you for facilitating A Healthy Me.  We'd love to hear your feedback. Please complete the facilitator's post-survey.";
        String _2HR_LATER_TITLE = "Session feedback due";
        String _2HR_LATER_BODY = "We are excited to hear about today's session. Please send us your feedback.";
        String _ALARM_TYPE_FINAL_SESSION = "_ALARM_TYPE_FINAL_SESSION";

        String _ALARM_TYPE_4DAYS = "_ALARM_TYPE_4DAYS";
        String _4DAYS_TITLE = "Program preparation due";
        String _4DAYS_BODY = "A Healthy Me starts in four days! Please send us an update about your participants and preparation.";

        String _ALARM_TYPE_7DAYS = "_ALARM_TYPE_7DAYS";
        String _7DAYS_TITLE = "Program preparation due";
        String _7DAYS_BODY = "A Healthy Me starts in one week! Please send us an update about your participants and preparation.";

        String _ALARM_TYPE_7PM = "_ALARM_TYPE_7PM";
        String _7PM_TITLE = "Reminder to send your data";
        String _7PM_BODY = "You have saved data waiting to be sent. Please open your app to upload.";
        /**
         * Request code of the daily upload reminder. It shares the request-code space with
         * notification ids, so a notification id of 90009 would address the same PendingIntent.
         */
        int _7PM_REQ_CODE = 90009;


    }
    /**
     * Durations in milliseconds; _2HR is 2 × 60 × 60 × 1000 = 7,200,000.
     */
    public interface TIME {
        int _60SECONDS = 60000;
        int _80SECONDS = 80000;
        int _2HR = 7200000;
    }
    private MAlarmManager() {
    }

    /**
     * Creates the singleton, the AlarmManager and the database helper only on the first call.
     * Later calls only replace the stored context. The instance methods depend on these static
     * fields, so this must run first.
     */
    public static MAlarmManager getInstance(Context context) {
        mContext = context;
        if (mAlarmManager == null)
            mAlarmManager = new MAlarmManager();
        if (alarmManager == null)
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (databaseHelper == null)
            databaseHelper = MDatabaseHelper.builder(context);
        return mAlarmManager;
    }


    /**
     * schedule a daily reminder to upload the saved data, starting today at 18:59 (plus 20 seconds)
     */
    public void schedulePeriodic7PMAlarm() {
        // Only hour, minute and second are overwritten, so the trigger is today at 18:59:00 even
        // if that moment has passed. AlarmManager delivers a past trigger right away, so a call at
        // 21:00 fires at once and then repeats daily.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);

            Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
            intent.putExtra(KEY._7PM_TITLE, VALUE._7PM_TITLE);
            intent.putExtra(KEY._7PM_BODY, VALUE._7PM_BODY);
            intent.putExtra(KEY._ALARM_TYPE, MAlarmManager.VALUE._ALARM_TYPE_7PM);

            // A fixed request code with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
            // call. setRepeating then replaces the earlier daily alarm instead of adding a second
            // one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, VALUE._7PM_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The CONSTANTS offset is added only to the trigger time; the log line below prints the
        // calendar time without it.
        long startTime = calendar.getTimeInMillis() + CONSTANTS.Schedule._20seconds;

                // From API 19, setRepeating deliveries are
                // inexact, so the reminder may arrive somewhat after 18:59.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        startTime,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent);

            Log.d("offline_notification", "schedulePeriodic7PMAlarm "+new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(calendar.getTime()));
        }


    /**
     * schedule a session feedback reminder repeating every 2 hours, first one 2 hours from now
     * @param notificationId
     * @param programId
     * @param sessionId
     */
    public void schedulePeriodic2HrsAlarm(int notificationId, int programId, int sessionId) {
        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
        intent.putExtra(KEY._2HR_LATER_TITLE, VALUE._2HR_LATER_TITLE);
        intent.putExtra(KEY._2HR_LATER_BODY, VALUE._2HR_LATER_BODY);
        intent.putExtra(KEY._ALARM_TYPE, MAlarmManager.VALUE._ALARM_TYPE_2HR);
        intent.putExtra(KEY._NOTIFICATION_ID, notificationId);

        // The notification id is the request code. Scheduling again with the same id updates the
        // extras and replaces the existing alarm, and cancel calls built with that id reach this
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Example: a call at 10:00 gives a first trigger at 12:00 (now + 7,200,000 ms). It then
        // repeats every INTERVAL_HOUR*2, the same two hours, at 14:00, 16:00 and on until it is
        // cancelled by notification id.
        long startTime = calendar.getTimeInMillis() + TIME._2HR;

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                startTime,
                AlarmManager.INTERVAL_HOUR*2,
                pendingIntent);


        // Records the ids so that deleteNotificationByProgramId, deleteNotificationBySessionId and
        // cancelAllNotifications can find and cancel this alarm.
        scheduleExtendedNotification(notificationId, programId, sessionId);

    }

    /**
     * cancel Alarm for that notificationid
     * @param notificationId
     */
    public void cancelAssociatedAlarm(int notificationId) {
        // The intent carries no extras, yet it still matches: Intent.filterEquals ignores extras,
        // so with the same receiver and request code this resolves to the alarm scheduled under
        // the notification id. The stored ScheduleAlarmEntity row is left in place.
        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }


    /**
     * schedule a daily program preparation reminder (one week before start), starting tomorrow at 12:59
     *
     * @param notificationId
     * @param programId
     * @param sessionId
     */
    public void schedule7DaysPeriodic1PMAlarm(int notificationId, int programId, int sessionId) {
        Calendar calendar = Calendar.getInstance();

        // Moving a day ahead before setting 12:59:00 puts the first trigger in the future. Whether
        // the call comes on Monday at 08:00 or 15:00, the first reminder is Tuesday 12:59, then
        // daily.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
        intent.putExtra(KEY._7DAYS_TITLE, VALUE._7DAYS_TITLE);
        intent.putExtra(KEY._7DAYS_BODY, VALUE._7DAYS_BODY);
        intent.putExtra(KEY._ALARM_TYPE, MAlarmManager.VALUE._ALARM_TYPE_7DAYS);
        intent.putExtra(KEY._NOTIFICATION_ID, notificationId);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long startTime = calendar.getTimeInMillis();

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                startTime,
                AlarmManager.INTERVAL_DAY,
                pendingIntent);
        // Records the ids so that the program, session and logout lookups can cancel this alarm.
        scheduleExtendedNotification(notificationId, programId, sessionId);
    }

    /**
     * schedule a daily program preparation reminder (four days before start), starting tomorrow at 12:59,
     * and record it locally
     *
     * @param notificationId
     * @param programId
     * @param sessionId
     */
    public void schedule4DaysPeriodic1PMAlarm(int notificationId, int programId, int sessionId) {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);

        // Schedules and records only when the computed start lies after the current time. When the
        // check fails, nothing is scheduled and nothing is stored.
        if (calendar.getTimeInMillis()>Calendar.getInstance().getTimeInMillis()){
        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
        intent.putExtra(KEY._4DAYS_TITLE, VALUE._4DAYS_TITLE);
        intent.putExtra(KEY._4DAYS_BODY, VALUE._4DAYS_BODY);
        intent.putExtra(KEY._ALARM_TYPE, MAlarmManager.VALUE._ALARM_TYPE_4DAYS);
        intent.putExtra(KEY._NOTIFICATION_ID, notificationId);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long startTime = calendar.getTimeInMillis();

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                startTime,
                AlarmManager.INTERVAL_DAY,
                pendingIntent);


            // Writes the same tracking row that scheduleExtendedNotification writes, but inside
            // the time check, so it is stored only together with the alarm.
            ScheduleAlarmEntity obj = new ScheduleAlarmEntity();
            obj.setNotificationId(notificationId);
            obj.setSessionId(sessionId);
            obj.setProgramId(programId);

            databaseHelper.getLocalOfflineNotification().insert(obj);


    }}

    /**
     * schedule a daily post survey reminder after the final session, starting tomorrow at 12:59
     *
     * @param notificationId
     * @param programId
     * @param sessionId
     */
    public void scheduleFinalSessionPeriodic1PMAlarm(int notificationId, int programId, int sessionId) {
        Calendar calendar = Calendar.getInstance();

        // Uses the same first-trigger rule as the preparation reminders: tomorrow at 12:59:00,
        // then every day.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
        intent.putExtra(KEY._FINAL_SESSION_TITLE, VALUE._FINAL_SESSION_TITLE);
        intent.putExtra(KEY._FINAL_SESSION_BODY, VALUE._FINAL_SESSION_BODY);
        intent.putExtra(KEY._ALARM_TYPE, MAlarmManager.VALUE._ALARM_TYPE_FINAL_SESSION);
        intent.putExtra(KEY._NOTIFICATION_ID, notificationId);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long startTime = calendar.getTimeInMillis();

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                startTime,
                AlarmManager.INTERVAL_DAY,
                pendingIntent);
        scheduleExtendedNotification(notificationId, programId, sessionId);

    }

    /**
     * replace the stored notifications with the given ones and schedule an alarm for each
     *
     * @param notificationList
     */
    public void buildOfflineNotifications(List<LocalOfflineNotificationEntity> notificationList) {
        //json parse
        String json = new Gson().toJson(notificationList);
        // The JSON exists only for this log line. An empty list produces the log and nothing else.
        // Gson writes a null list as the text null, and the loop below then throws a
        // NullPointerException.
        Log.d("mytag", "remote notification json " + json);

        //build alarm
        for (LocalOfflineNotificationEntity m : notificationList) {

            //remove old
            cancelNotificationByNotificationId(m.getNotification_id());
            // Cancel and delete run before the insert, so a notification id that arrives again
            // replaces its earlier alarm and stored entry instead of adding to them.
            deleteNotificationByNotificationId(m.getNotification_id());

            //insert new
            long id = insertNotification(m);
            // The generated row id must be set before scheduling, because scheduleNotification
            // puts m.getId() into the _ID extra.
            m.setId(id);

            //schedule alarm
            scheduleNotification(m);
        }
    }

    /**
     * record the scheduled alarm locally
     * @param notificationId
     * @param programId
     * @param sessionId
     */
    private void scheduleExtendedNotification(int notificationId, int programId, int sessionId) {
        // Tracking row linking a notification id to its program and session; the delete methods
        // query these rows by program or session id.
        ScheduleAlarmEntity obj = new ScheduleAlarmEntity();
        obj.setNotificationId(notificationId);
        obj.setSessionId(sessionId);
        obj.setProgramId(programId);

        databaseHelper.getLocalOfflineNotification().insert(obj);
    }
    /**
     * record the notification locally and schedule an exact alarm at its expected time
     * @param m
     */
    private void scheduleNotification(LocalOfflineNotificationEntity m) {


        // The tracking row is written before the alarm, so deleting by program or session can find
        // and cancel this notification too.
        ScheduleAlarmEntity obj = new ScheduleAlarmEntity();
        obj.setNotificationId(m.getNotification_id());
        obj.setSessionId(m.getSession_id());
        obj.setProgramId(m.getProgram_id());

        databaseHelper.getLocalOfflineNotification().insert(obj);


        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);
        intent.putExtra(KEY._NOTIFICATION_ID, m.getNotification_id());
        intent.putExtra(KEY._PROGRAM_ID, m.getProgram_id());
        intent.putExtra(KEY._ID, m.getId());
        intent.putExtra(KEY._ALARM_TYPE, VALUE._ALARM_TYPE_NORMAL);
        //NORMAL NOTIFICATION

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, m.getNotification_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // expected_time is used as an RTC_WAKEUP wall-clock time in epoch milliseconds. From API
        // 19 (KITKAT), set may be deferred, so setExact is used there to fire at that moment;
        // older versions use set, which is exact on them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, m.getExpected_time(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, m.getExpected_time(), pendingIntent);
        }

    }

    /**
     * Builds the same receiver component and request code as any alarm scheduled under this id, so
     * it stops whichever kind was set with it. If no alarm exists for the id, the cancel has no
     * effect.
     */
    public void cancelNotificationByNotificationId(int notificationId) {
        Intent intent = new Intent(mContext, InformativeNotificationReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);
    }



    /**
     * Removes the stored notification entry by notification id, clearing the old copy before
     * buildOfflineNotifications inserts the new one.
     */
    private void deleteNotificationByNotificationId(int notificationId) {
        databaseHelper.getLocalOfflineNotification().deleteNotificationById(notificationId);
    }

    public void deleteNotificationByProgramId(int programId) {
        // For each tracking row found for the program, cancels its alarm, deletes the row itself,
        // then deletes the entries stored under its notification id. If no rows match, only the
        // log runs.
        List<ScheduleAlarmEntity> deleteNotificationList = databaseHelper.getLocalOfflineNotification().getNotificationByProgramId(programId);
        Log.d("deleted_programs",new Gson().toJson(deleteNotificationList));
        //delete from local_offline_notification table
        for (ScheduleAlarmEntity obj : deleteNotificationList) {
            cancelNotificationByNotificationId(obj.getNotificationId());
            databaseHelper.getLocalOfflineNotification().deleteNotification(obj);
            databaseHelper.getLocalOfflineNotification().deleteNotificationById(obj.getNotificationId());
        }
    }
    public void deleteNotificationBySessionId(int sessionId) {
        // Follows the same steps as the program variant, selecting the tracking rows by session id
        // instead.
        List<ScheduleAlarmEntity> deleteNotificationList = databaseHelper.getLocalOfflineNotification().getNotificationBySessionId(sessionId);
        Log.d("deleted_sessions","deleted_sessions are "+new Gson().toJson(deleteNotificationList));
        //delete from local_offline_notification table
        for (ScheduleAlarmEntity obj : deleteNotificationList) {
            cancelNotificationByNotificationId(obj.getNotificationId());
            databaseHelper.getLocalOfflineNotification().deleteNotification(obj);
            databaseHelper.getLocalOfflineNotification().deleteNotificationById(obj.getNotificationId());
        }
    }

    public void cancelAllNotifications() {
        // Cancels alarms only; every stored row remains. The daily upload reminder is untouched,
        // because schedulePeriodic7PMAlarm never records it in this table.
        List<ScheduleAlarmEntity> deleteNotificationList = databaseHelper.getLocalOfflineNotification().getNotifications();

        //cancel the alarm of every stored notification
        for (ScheduleAlarmEntity obj : deleteNotificationList) {
            cancelNotificationByNotificationId(obj.getNotificationId());
        }
    }

    /**
     * Returns the row id produced by the insert. buildOfflineNotifications stores it on the
     * entity before the alarm is scheduled.
     */
    private long insertNotification(LocalOfflineNotificationEntity m) {
        //add to local_offline_notification as this is dynamic one
        return databaseHelper.getLocalOfflineNotification().insert(m);
    }
}
