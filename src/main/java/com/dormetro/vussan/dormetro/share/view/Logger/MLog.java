/*
 * Static logging helpers for offline notification messages, with one that formats several
 * notification fields into a single line before passing it on.
 */
package com.dormetro.vussan.dormetro.share.view.Logger;

import android.content.Intent;

public class MLog {

    public static void offlineNotification(String msg){
    }

    public static void printOffline(String msg){
    }

    public static void offlineNotification(Intent intent, String msg){
    }

    /**
     * Joins the four values with two tabs between each and ends with a newline, so 'Hi', 'Body',
     * '', 7 becomes 'Hi\t\tBody\t\t\t\t7\n', then hands it to the single-string overload.
     */
    public static void prettyOfflineNotification(String contentTitle, String contentText, String subtext, int notificationId){
        String str = contentTitle + "\t\t" + contentText + "\t\t" +
                subtext + "\t\t" + notificationId + "\n";
        offlineNotification(str);
    }
}
