/*
 * Lets Room store an MData.UserNotificationResponse in a single text column by writing it out as
 * JSON with Gson and reading it back, using a new Gson instance on each call.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_converters;

import androidx.room.TypeConverter;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.google.gson.Gson;

public class LocalSessionNotificationConverter {
    @TypeConverter
    public static MData.UserNotificationResponse fromJsonString(String json) {
        return new Gson().fromJson(json, MData.UserNotificationResponse.class);
    }

    @TypeConverter
    public static String toJsonString(MData.UserNotificationResponse response) {
        return new Gson().toJson(response);
    }
}
