package com.valrelor.kidsSafeTube.model;

import java.io.Serializable;

/**
 * A video of a channel: its title, YouTube video id (link), thumbnail URL and the category id.
 * Serializable, since it travels in the "selected_videos" extra.
 */
public class Videos implements Serializable {

    /**
     * Left at 0 by the four-argument constructor. Every field is a primitive or a String, so the
     * object serializes into the extra as it is.
     */
    private int id;
    private String title;
    private String link;
    private String thumbnail;
    private int categoryId;

    public Videos(String title, String link, String thumbnail, int categoryId) {
        this.title = title;
        this.link = link;
        this.thumbnail = thumbnail;
        this.categoryId = categoryId;
    }

    public Videos(int id, String title, String link, String thumbnail, int categoryId) {
        this(title, link, thumbnail, categoryId);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
