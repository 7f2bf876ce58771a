package com.dormetro.vussan.dormetro.share.model;

/**
 * One designation of the server's list: JSON {id, name}.
 */
public class DesignationModel {

    private int id;
    private String name;

    /**
     * No setters; id and name are read-only to every caller.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
