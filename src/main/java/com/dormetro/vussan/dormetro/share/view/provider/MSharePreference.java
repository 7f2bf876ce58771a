/*
 * Stores login and device values, each in its own private SharedPreferences file named after its
 * key, and reports whether a network connection is active. Every getter returns a fixed fallback
 * when nothing was stored, so callers compare against text such as "null" or "no" rather than a
 * Java null.
 */
package com.dormetro.vussan.dormetro.share.view.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MSharePreference {

    private static final String LOGIN_TOKEN_KEY = "LOGIN_TOKEN_ID";
    private static final String ACTOR_TYPE_KEY = "ACTOR_TYPE_KEY";
    private static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String LAST_SYNC = "LAST_SYNC";
    private static final String CURRENT_VERSION_CODE = "CURRENT_VERSION_CODE";

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a
     * getter called right after sees the new value.
     */
    public static void setToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_TOKEN_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(LOGIN_TOKEN_KEY, token).apply();
    }


    /**
     * Returns the four-letter text "null" when no token was saved; MUserHandler also writes that
     * text when clearing data.
     */
    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_TOKEN_KEY, Context.MODE_PRIVATE);
        return prefs.getString(LOGIN_TOKEN_KEY, "null");
    }

    public static void setActorType(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(ACTOR_TYPE_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(ACTOR_TYPE_KEY, value).apply();
    }

    /**
     * Login state is kept as text; isLoggedIn falls back to "no", the same text written when data
     * is cleared.
     */
    public static void setLoggedIn(Context context, String trueOrFalse) {
        SharedPreferences prefs = context.getSharedPreferences(IS_LOGGED_IN, Context.MODE_PRIVATE);
        prefs.edit().putString(IS_LOGGED_IN, trueOrFalse).apply();
    }

    public static String isLoggedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(IS_LOGGED_IN, Context.MODE_PRIVATE);
        return prefs.getString(IS_LOGGED_IN, "no");
    }


    public static String getActorType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ACTOR_TYPE_KEY, Context.MODE_PRIVATE);
        return prefs.getString(ACTOR_TYPE_KEY, "null");
    }

    public static void setFirebaseToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(FIREBASE_TOKEN, Context.MODE_PRIVATE);
        prefs.edit().putString(FIREBASE_TOKEN, token).apply();
    }

    public static String getFirebaseToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FIREBASE_TOKEN, Context.MODE_PRIVATE);
        return prefs.getString(FIREBASE_TOKEN, "null");
    }


    /**
     * getActiveNetworkInfo gives null when no network is active, and the check turns that into
     * false; a network that exists but is still connecting also gives false.
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo infoNetwork = connectivityManager.getActiveNetworkInfo();
        return infoNetwork != null && infoNetwork.isConnected();
    }

    /**
     * Falls back to an empty string when no sync time was stored.
     */
    public static String getLastSync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LAST_SYNC, Context.MODE_PRIVATE);
        return prefs.getString(LAST_SYNC, "");
    }

    public static void setLastSync(Context context, String lastSync) {
        SharedPreferences prefs = context.getSharedPreferences(LAST_SYNC, Context.MODE_PRIVATE);
        prefs.edit().putString(LAST_SYNC, lastSync).apply();
    }

    public static void setVersionCode(Context context, int versionCode) {
        SharedPreferences prefs = context.getSharedPreferences(CURRENT_VERSION_CODE, Context.MODE_PRIVATE);
        prefs.edit().putInt(CURRENT_VERSION_CODE, versionCode).apply();
    }

    /**
     * Falls back to 0 when setVersionCode has never been called.
     */
    public static int getVersionCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CURRENT_VERSION_CODE, Context.MODE_PRIVATE);
        return prefs.getInt(CURRENT_VERSION_CODE, 0);
    }
}
