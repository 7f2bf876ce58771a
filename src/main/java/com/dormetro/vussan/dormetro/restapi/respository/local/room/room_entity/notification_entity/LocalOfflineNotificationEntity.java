/*
 * Holds a notification stored on the device, with its title and body, program, session and chapter
 * references, a status and an expected time. Room maps each private field to a column of the same
 * name through its getter and setter, so renaming a field renames the column.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No index is declared, so several rows may share a notification_id or any other value; only id is
 * unique.
 */
@Entity
public class LocalOfflineNotificationEntity {
    /**
     * Left at 0 on insert, the id is assigned by SQLite; after a read it holds the stored key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int notification_id;
    private int user_id;
    private String title;
    private String body;
    private int type;
    private int program_id;
    private int session_id;
    private String chapter_name;
    private int chapter_id;
    private int status;
    private String program_title;
    /**
     * Stored as long, so values beyond the int range survive a round trip, unlike the int fields
     * beside it.
     */
    private long expected_time;
    /**
     * Stored as an int column, so any int value is accepted, not only 0 and 1.
     */
    private int is_viewable;
    /**
     * mode and n_type are free text; nothing here restricts their values, and either may be null.
     */
    private String mode;
    private String n_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(int notification_id) {
        this.notification_id = notification_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProgram_title() {
        return program_title;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }

    public long getExpected_time() {
        return expected_time;
    }

    public void setExpected_time(long expected_time) {
        this.expected_time = expected_time;
    }

    public int getIs_viewable() {
        return is_viewable;
    }

    public void setIs_viewable(int is_viewable) {
        this.is_viewable = is_viewable;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getN_type() {
        return n_type;
    }

    public void setN_type(String n_type) {
        this.n_type = n_type;
    }
}
