/*
 * Stores one program's title, date and data text, keyed by the program id pid.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * pid is unique, so each program id has one row at most; a repeat insert violates the index.
 */
@Entity(indices = {@Index(value = {"pid"}, unique = true)})
public class ProgramContainerDataEntity {
    // Unlike the long keys of most entities in this database, this key is an int.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int pid;
    private String program_title;
    private String program_date;
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getProgram_title() {
        return program_title;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }

    public String getProgram_date() {
        return program_date;
    }

    public void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
