/*
 * Builds and posts app notifications through the platform NotificationManager. Each of the four
 * methods follows the same order: decode the large icon, build a tap intent flagged with the
 * is_local extra, wrap it in a back stack and PendingIntent, make sure the notification channel
 * exists on Android O and later, then post. They differ only in where the text comes from, which
 * screen a tap opens and which id is used. The id decides whether a post adds a new entry or
 * replaces an existing one.
 */
package com.dormetro.vussan.dormetro.share.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutHealthyMe.NavigationActivity;
import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;

import java.util.Random;

public class MNotificationHelper {


    /**
     * Used as the extra key on every tap intent built here, always with the value true.
     */
    public static String is_local = "is_local";

    /**
     * Posts a caller-supplied title and body as a new entry whose tap opens the user notification
     * screen.
     */
    public static void showOnlineNotification(Context context, String title, String body) {




        // Decoded from resources on every call; the bitmap is passed to the builder as the large
        // icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), (R.mipmap.healthyme_logo));




        Intent notificationIntent = new Intent(context, UserNotificationActivity.class);
        notificationIntent.putExtra(is_local, true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the target activity together with the parents declared for it in the manifest, so
        // Back from the opened screen goes to its parent rather than leaving the app.
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // Request code 0 with an intent to the same activity yields one shared PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras, and since every caller sets the same extra, all
        // entries opening this screen behave alike.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service nothing is posted and the method returns silently.
        if (notificationManager == null) {
            return;
        }


        // Channels exist only from Android O. Creating one whose id already exists adds no
        // duplicate and only refreshes its name and description, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.fcm_channel_name);
            String channelDescription = context.getString(R.string.fcm_channel_description);
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.fcm_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }


        // The id given to the builder is replaced by the later setChannelId, so the entry lands in
        // the channel created above. setPriority only affects versions before O, where channels do
        // not apply.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "scheduleChannelId")
                .setContentTitle(title)
                .setContentText(body)
                .setGroupSummary(true)
                .setGroup(context.getPackageName())
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(largeIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(context.getString(R.string.fcm_channel_id))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // The absolute value of a random int serves as the id, so posts seldom share one and each
        // usually appears as its own entry instead of replacing an earlier one.
        notificationManager.notify(Math.abs(new Random().nextInt()), notificationBuilder.build());
    }


    /**
     * Same flow as showOnlineNotification, but the title and body are read from the stored entity,
     * which must not be null.
     */
    public static void showOfflineNotification(Context context, LocalOfflineNotificationEntity notificationModel) {



        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), (R.mipmap.healthyme_logo));




        Intent notificationIntent = new Intent(context, UserNotificationActivity.class);
        notificationIntent.putExtra(is_local, true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }


        // Channel settings apply from Android O; on older versions the builder's priority and
        // defaults decide sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.fcm_channel_name);
            String channelDescription = context.getString(R.string.fcm_channel_description);
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.fcm_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "scheduleChannelId")
                .setContentTitle(notificationModel.getTitle())
                .setContentText(notificationModel.getBody())
                .setGroupSummary(true)
                .setGroup(context.getPackageName())
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(largeIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(context.getString(R.string.fcm_channel_id))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // A random id again, so repeated offline posts stack as separate entries.
        notificationManager.notify(Math.abs(new Random().nextInt()), notificationBuilder.build());

    }


    /*
          This is only for the 7PM notification. It is posted under a fixed id, so a new one replaces the previous one.
        */
    public static void show7PMNotification(Context context, String title, String msg) {

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), (R.mipmap.healthyme_logo));

        // Unlike the other methods, a tap here opens the navigation screen.
        Intent clickActionIntent = new Intent(context, NavigationActivity.class);
        clickActionIntent.putExtra(is_local, true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(clickActionIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.fcm_channel_name);

            String channelDescription = context.getString(R.string.fcm_channel_description);
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.fcm_channel_id),
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }


        // BigTextStyle lets the full message show when the entry is expanded, instead of one
        // truncated line.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "scheduleChannelId")
                .setContentTitle(title)
                .setContentText(msg)
                .setGroupSummary(true)
                .setGroup(context.getPackageName())
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(largeIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(context.getString(R.string.fcm_channel_id))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Fixed id: posting twice leaves a single entry holding the second title and message.
        notificationManager.notify(90009, notificationBuilder.build());

    }

    //Posting using the same notification id replaces the original one
    public static void showLaterOfflineNotification(Context context, String title, String msg, int uniqueId) {


        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.healthyme_logo);

        // Opens the same screen as the online and offline posts, so it shares their PendingIntent.
        Intent clickActionIntent = new Intent(context, UserNotificationActivity.class);
        clickActionIntent.putExtra(is_local, true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(clickActionIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.fcm_channel_name);
            String channelDescription = context.getString(R.string.fcm_channel_description);
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.fcm_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }


        // Same settings as the other posts: setAutoCancel removes the entry when it is tapped, and
        // setGroupSummary marks it as a summary of the package-named group.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "scheduleChannelId")
                .setContentTitle(title)
                .setContentText(msg)
                .setGroupSummary(true)
                .setGroup(context.getPackageName())
                .setSmallIcon(R.drawable.notification)
                .setLargeIcon(largeIcon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(context.getString(R.string.fcm_channel_id))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // The caller's id decides replacement: two posts with id 5 leave one entry showing the
        // second, while ids 5 and 6 show two entries.
        notificationManager.notify(uniqueId, notificationBuilder.build());
    }


}
