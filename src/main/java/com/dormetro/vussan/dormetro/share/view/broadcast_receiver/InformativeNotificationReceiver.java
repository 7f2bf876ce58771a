/*
 * Broadcast receiver for scheduled reminder alarms. It reads an alarm type from the intent, stops
 * if the user is marked as not logged in, maps the type to a task number and then reads that
 * task's own extras to build a notification. Most types need a title, a body and a notification
 * id, and pass them to MNotificationHelper; the normal type instead loads a stored notification by
 * id from the local database. Missing extras or an unknown type end the call without showing
 * anything.
 */
package com.dormetro.vussan.dormetro.share.view.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.view.service.MNotificationHelper;

public class InformativeNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent == null){
            return;
        }

        // Every alarm must carry this extra; intents without it are dropped.
        String action = intent.getStringExtra("_ALARM_TYPE");

        if(action == null){
            return;
        }

        MLog.offlineNotification("new alarm came " + action);

        Log.d("mytag","alarm fired " + action);

        // Alarms that fire after the user has logged out show nothing.
        if(MSharePreference.isLoggedIn(context).equals("no")){
            return;
        }

        // Stays -1 for any unrecognised alarm type, which matches no case in the second switch, so
        // nothing happens.
        int task = -1;

        // For example, an action of _ALARM_TYPE_4DAYS gives task 3, which then reads _4DAYS_TITLE,
        // _4DAYS_BODY and _NOTIFICATION_ID.
        switch (action){

            case "_ALARM_TYPE_7PM":
                task = 0;
                break;

            case "_ALARM_TYPE_2HR":
                task = 1;
                break;

            case "_ALARM_TYPE_7DAYS":
                task = 2;
                break;

            case "_ALARM_TYPE_4DAYS":
                task = 3;
                break;

            case "_ALARM_TYPE_FINAL_SESSION":
                task = 4;
                break;

            case "_ALARM_TYPE_NORMAL":
                task = 5;
                break;
        }

        switch (task){
            case 0:
                String title = intent.getStringExtra("_7PM_TITLE");
                String body = intent.getStringExtra("_7PM_BODY");
                // Counts all stored offline tasks; the 7 PM reminder shows only when at least one
                // is pending.
                int size = MDatabaseHelper.builder(context).getOfflineTaskHelper().getAll().size();
                MLog.offlineNotification("size of offline task " + size);
                if (title != null && body != null && size > 0) {
                    MNotificationHelper.show7PMNotification(context, title, body);
                }

                break;

            case 1:

                title = intent.getStringExtra("_2HR_LATER_TITLE");
                body = intent.getStringExtra("_2HR_LATER_BODY");
                // -1 means the id extra was absent; that and an id of 5 both suppress this
                // reminder.
                int notification_id = intent.getIntExtra("_NOTIFICATION_ID", -1);

                if (title != null && body != null && notification_id != -1 && notification_id != 5) {
                    MLog.offlineNotification("why 2hr calling twice " + notification_id);
                    MLog.offlineNotification("why 2hr calling twice " + title);
                    MLog.offlineNotification("why 2hr calling twice " + body);
                    MNotificationHelper.showLaterOfflineNotification(context, title, body, notification_id);
                }

                break;

            case 2:

                title = intent.getStringExtra("_7DAYS_TITLE");
                body = intent.getStringExtra("_7DAYS_BODY");
                // The 7-day, 4-day and final-session cases follow the same rule: a title, a body
                // and a notification id other than -1 are all needed.
                notification_id = intent.getIntExtra("_NOTIFICATION_ID", -1);

                if (title != null && body != null && notification_id != -1) {
                    MNotificationHelper.showLaterOfflineNotification(context, title, body, notification_id);
                }

                break;

            case 3:

                title = intent.getStringExtra("_4DAYS_TITLE");
                body = intent.getStringExtra("_4DAYS_BODY");
                notification_id = intent.getIntExtra("_NOTIFICATION_ID", -1);

                if (title != null && body != null && notification_id != -1) {
                    MNotificationHelper.showLaterOfflineNotification(context, title, body, notification_id);
                }

                break;

            case 4:
                title = intent.getStringExtra("_FINAL_SESSION_TITLE");
                body = intent.getStringExtra("_FINAL_SESSION_BODY");
                notification_id = intent.getIntExtra("_NOTIFICATION_ID", -1);

                if (title != null && body != null && notification_id != -1) {
                    MNotificationHelper.showLaterOfflineNotification(context, title, body, notification_id);
                }
                break;

            case 5:
                // Both the notification id and the stored row id must be present; -1 marks either
                // one as missing.
                notification_id = intent.getIntExtra("_NOTIFICATION_ID", -1);
                long id = intent.getLongExtra("_ID", -1);

                Log.d("mytag","notification_id: " +notification_id);
                Log.d("mytag","id: " +id);

                if (notification_id != -1 && id != -1) {
                    MDatabaseHelper helper = MDatabaseHelper.builder(context);
                    // The row is marked viewable before it is read back, and a row that is not
                    // found gives no notification.
                    helper.getLocalOfflineNotification().updateIsViewable(id);
                    LocalOfflineNotificationEntity notification = helper.getLocalOfflineNotification().
                            getNotificationById(id);

                    if (notification != null) {

                        MNotificationHelper.showOfflineNotification(context, notification);
                    }

                }

                break;
        }


    }
}
