/*
 * Plain holder for the program-leader reply: status and message as text, and the leaders as a list
 * of MData.ProgramLeaderResponse. Nothing is checked, so each getter returns null until its field
 * is set.
 */
package com.dormetro.vussan.dormetro.share.model;

import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;

import java.util.List;

/**
 * Reply of the program-leader list: JSON {status, message, leader: [{id, name}]}.
 */
public class ProgramLeaderModel {

    private String status;
    private String message;
    /**
     * Entries are the response type from MData, not a model from this package.
     */
    private List<MData.ProgramLeaderResponse> leader;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MData.ProgramLeaderResponse> getLeader() {
        return leader;
    }

    public void setLeader(List<MData.ProgramLeaderResponse> leader) {
        this.leader = leader;
    }
}
