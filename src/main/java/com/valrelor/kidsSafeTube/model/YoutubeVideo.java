/*
 * Holds one search result exactly as given at construction. Only check can change afterwards, so a
 * list of results can track which ones are picked without rebuilding them.
 */
package com.valrelor.kidsSafeTube.model;

/**
 * A video found on YouTube; check tells whether it is picked to be added.
 */
public class YoutubeVideo {

    private String videoId;
    private String channelTitle;
    private String videoTitle;
    private String videoDescription;
    private String thumbnail;
    /**
     * Starts as the constructor's check argument and changes only through setCheck.
     */
    private boolean check;

    public YoutubeVideo(String videoId, String channelTitle, String videoTitle, String videoDescription, String thumbnail, boolean check) {
        this.videoId = videoId;
        this.channelTitle = channelTitle;
        this.videoTitle = videoTitle;
        this.videoDescription = videoDescription;
        this.thumbnail = thumbnail;
        this.check = check;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes the object in place, so any list or adapter that holds this object sees the new
     * picked state.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
