/*
 * Read-only holder for one channel's values; it has no setters, so a changed channel needs a new
 * object.
 */
package com.valrelor.kidsSafeTube.model;

/**
 * A channel: its title, the picture's file name under assets/images and its language code.
 */
public class Category {

    private int id;
    private String title;
    private String thumbnail;
    private String language;

    public Category(String title, String thumbnail, String language) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.language = language;
    }

    /**
     * Delegates to the three-argument constructor and then sets the id, which otherwise stays 0.
     */
    public Category(int id, String title, String thumbnail, String language) {
        this(title, thumbnail, language);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLanguage() {
        return language;
    }
}
