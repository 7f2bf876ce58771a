package com.dormetro.vussan.dormetro.share.model;

/**
 * One province of the server's list: JSON {id, name}.
 */
public class ProvinceModel {

    private int id;
    private String name;

    /**
     * No setters; callers only read id and name.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
