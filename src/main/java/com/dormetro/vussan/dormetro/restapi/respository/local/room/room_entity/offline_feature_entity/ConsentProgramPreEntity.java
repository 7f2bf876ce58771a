/*
 * Keeps a stored pre-program consent request body and title, one per pid.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * pid is unique, so a second row for the same program id breaks the index constraint instead of
 * adding a copy.
 */
@Entity(indices = {@Index(value = {"pid"}, unique = true)})
public class ConsentProgramPreEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int pid;
    private String requestBody;
    private String program_title;
    // New objects start with this label; reading a row replaces it with whatever text the type
    // column holds, null included.
    private String type = "Pre program consent";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getProgram_title() {
        return program_title;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
