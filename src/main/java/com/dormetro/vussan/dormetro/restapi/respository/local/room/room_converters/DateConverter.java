package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_converters;

import androidx.room.TypeConverter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Room type converter that turns a server time string into epoch milliseconds for storage and
 * sorting.
 */
public class DateConverter implements Serializable {
    @TypeConverter
    public long getExpectedTimeStamp(String expected_time) {
        Date date = null;
        // Twelve-hour clock with the server's English AM/PM marker, so "2020-01-05 01:30:00 PM"
        // parses to 13:30 in the device's default time zone, whatever the device's language.
        String pattern = "yyyy-MM-dd hh:mm:ss a";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            date = dateFormat.parse(expected_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        long time = 0;
        // A string that fails to parse leaves date null and yields 0 rather than throwing.
        if (date != null) {
            calendar.setTimeInMillis(date.getTime());
            time = calendar.getTimeInMillis();
        }
        return time;
    }
}
