/*
 * Stores one row per scheduled alarm, linking a notification id to a program id and a session id.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index allows at most one row per notificationId; a second insert with the same value
 * violates the constraint.
 */
@Entity(indices = {@Index(value = {"notificationId"}, unique = true)})
public class ScheduleAlarmEntity {
    // With autoGenerate, an id of 0 on insert lets SQLite assign the key.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int notificationId;
    private int programId;
    private int sessionId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
