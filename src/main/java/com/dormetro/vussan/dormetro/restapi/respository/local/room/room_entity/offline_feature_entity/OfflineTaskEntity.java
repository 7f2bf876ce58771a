/*
 * Records a task saved on the device together with its request body, status, type, program and
 * session details. The pair tid and rid identifies a task, while the row id is only a storage key.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The index is unique on the pair, not on each column: (3, 10) and (3, 11) can both be stored, but
 * a second (3, 10) violates the constraint.
 */
@Entity(indices = {@Index(value = {"tid", "rid"}, unique = true)})
public class OfflineTaskEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int tid;
    // rid is a long while tid is an int, so the two halves of the key have different ranges.
    private long rid;
    // Status is free text rather than a number, so comparisons against it must match the stored
    // string exactly.
    private String status;
    private String program_title;
    private String session_name;
    private String requestBody;
    private String type;
    private int program_id;
    private int session_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProgram_title() {
        return program_title;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
}
