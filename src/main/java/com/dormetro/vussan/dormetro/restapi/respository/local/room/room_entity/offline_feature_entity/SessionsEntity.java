/*
 * Room table row for one program session, with the same fields as the server's session item plus a
 * local key. Room generates id, so the server's id is kept apart in sessionId. No index is
 * declared, so the same sessionId can be stored more than once.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SessionsEntity {
    /**
     * Zero means unassigned: SQLite picks the value on insert, so this column cannot also hold the
     * server's session id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int sessionId;
    private int user_id;
    private int topic_id;
    private int chapter_id;
    /**
     * Date and time are kept as raw strings in whatever form they are given; nothing here parses
     * them.
     */
    private String date;
    private String time;
    private int status;
    private String chapter;
    private int program_id;
    private String program_title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public String getProgram_title() {
        return program_title;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }
}
