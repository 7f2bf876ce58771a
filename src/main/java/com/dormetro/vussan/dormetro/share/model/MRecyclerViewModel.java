package com.dormetro.vussan.dormetro.share.model;

/**
 * One row of an icon-and-text list: the text, a drawable resource id and the row's position.
 */
public class MRecyclerViewModel {

    private String content;
    /**
     * icon holds a drawable resource id, so the default 0 means no icon; position is set by the
     * caller, not derived.
     */
    private int icon;
    private int position;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
