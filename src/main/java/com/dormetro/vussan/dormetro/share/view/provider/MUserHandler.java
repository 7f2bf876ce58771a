/*
 * Reads the stored actor type to decide the user's role, and clears stored user state across
 * preferences, the schedule view model, scheduled notifications and the Room database.
 */
package com.dormetro.vussan.dormetro.share.view.provider;

import android.content.Context;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database.UserDatabase;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.manager.alarm.MAlarmManager;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class MUserHandler {

    public static boolean isFacilitator(Context context) {
        String actor = MSharePreference.getActorType(context);
        // An unset actor type reads as the text "null", so it never matches and the result is
        // false.
        if (actor.equals(CONSTANTS.VALUE.ACTOR_TYPE_FACILIATOR))
            return true;
        else
            return false;
    }

    public static void clearAllData(Context context) {
        MSharePreference.setToken(context, "null");
        ScheduleViewModel.clearAllData();

        MAlarmManager.getInstance(context).cancelAllNotifications();

        MSharePreference.setLoggedIn(context, "no");

        // Room does not allow clearAllTables on the main thread, so the wipe runs on the io
        // scheduler; clearAllData returns before the tables are empty.
        Maybe.fromAction(new Action() {
            @Override
            public void run() throws Exception {

                UserDatabase db = UserDatabase.getInstance(context);
                db.clearAllTables();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }


}
