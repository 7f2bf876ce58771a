/*
 * Hands out one lazily created instance that keeps one reusable id holder for each notification
 * kind. The local holder reads the stored offline notification with its id through a shared
 * database helper. getInstance overwrites the static context on every call, builds the database
 * helper only on the first call, then creates the provider if it does not exist yet. Each getter
 * reuses its holder, so a later call changes the id seen by any holder handed out earlier.
 */
package com.dormetro.vussan.dormetro.share.view.provider;

import android.content.Context;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;

public class MNotificationIntentProvider {

    private static MNotificationIntentProvider provider;
    private static MDatabaseHelper databaseHelper;
    private static Context context;

    private LocalIntent localIntent;
    private RemoteIntent remoteIntent;


    /**
     * The database helper keeps the context from the first call; later contexts are stored but do
     * not rebuild it.
     */
    public static MNotificationIntentProvider getInstance(Context context) {
        MNotificationIntentProvider.context = context;
        initDatabase();
        initProvider();

        return provider;
    }

    private MNotificationIntentProvider() {

    }

    private static void initDatabase() {
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(context);
        }
    }

    private static void initProvider() {
        if (provider == null) {
            provider = new MNotificationIntentProvider();
        }
    }


    public RemoteIntent getRemoteIntent(int notificationId) {
        if (remoteIntent == null) remoteIntent = new RemoteIntent();
        remoteIntent.setId(notificationId);
        return remoteIntent;
    }

    public LocalIntent getLocalIntent(long notificationId) {
        if (localIntent == null) localIntent = new LocalIntent();
        localIntent.setId(notificationId);
        return localIntent;
    }


    public class LocalIntent {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public LocalOfflineNotificationEntity get() {
            return databaseHelper.getLocalOfflineNotification().getNotificationById(id);
        }

    }

    private class RemoteIntent {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
