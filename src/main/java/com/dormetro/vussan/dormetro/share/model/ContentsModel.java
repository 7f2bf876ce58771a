package com.dormetro.vussan.dormetro.share.model;

import java.io.Serializable;

/**
 * One chapter of the program contents: JSON {id, topic, type}. Serializable, since lists of it are
 * put in Bundles.
 */
public class ContentsModel implements Serializable {

    /**
     * No setters, so values come only from how the instance is built or parsed.
     */
    private int id;
    private String topic;
    private String type;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }
}
