package com.dormetro.vussan.dormetro.share.view.converters;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_converters.DateConverter;

/**
 * Date-time helpers for scheduling; parsing is DateConverter's ("yyyy-MM-dd hh:mm:ss a", 0 when
 * the text does not parse).
 */
public class MDateTimeConverter {

    /**
     * Delegates entirely to DateConverter; no trimming or format check happens here.
     */
    public static long dateString2Long(String dateTime) {
        return new DateConverter().getExpectedTimeStamp(dateTime);
    }

    /**
     * Only a time still ahead can be scheduled; 0 (unparsable) and past times are not valid.
     */
    public static boolean isValidDateTime(long timestamp) {
        // Strictly greater: a time equal to now is already past.
        return timestamp > System.currentTimeMillis();
    }
}
