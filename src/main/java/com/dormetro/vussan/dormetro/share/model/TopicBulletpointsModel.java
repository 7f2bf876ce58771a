/*
 * Mutable holder for one topic's texts, filled through its setters; every field stays null until
 * set.
 */
package com.dormetro.vussan.dormetro.share.model;

import java.util.List;

/**
 * Texts of one topic: a header, a paragraph and its bullet points.
 */
public class TopicBulletpointsModel {

    private String header;
    private String contents;
    /**
     * Stored as given, not copied. The topic screen shows one bullet row per entry, which the
     * test's count check relies on.
     */
    private List<String> points;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }
}
