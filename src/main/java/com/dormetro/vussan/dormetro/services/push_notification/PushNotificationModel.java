/*
 * Gson model for a push notification's title, text, subtext and type. Each field is mapped to a
 * JSON key of the same name by @SerializedName, and a key missing from the JSON leaves that field
 * at its initial value.
 */
package com.dormetro.vussan.dormetro.services.push_notification;

import com.google.gson.annotations.SerializedName;

public class PushNotificationModel {

    /**
     * Defaults apply when the payload omits a key; subtext and notificationType start empty rather
     * than null.
     */
    @SerializedName("contentTitle")
    private String contentTitle= "From AHealthy Me reminder team";

    @SerializedName("contentText")
    private String contentText= "You have got a new notification";

    @SerializedName("subtext")
    private String subtext= "";

    @SerializedName("notificationType")
    private String notificationType= "";


    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
