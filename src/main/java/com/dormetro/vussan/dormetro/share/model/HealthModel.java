package com.dormetro.vussan.dormetro.share.model;

/**
 * One health of the server's list: JSON {id, name}.
 */
public class HealthModel {

    private int id;
    private String name;

    /**
     * No setters; callers can read id and name but never change them.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
