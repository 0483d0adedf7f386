/*
 * Stand-in for the YouTube Android Player API, which no package registry serves: the members the
 * app calls, no video. See README.md.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void cueVideo(String videoId, int timeMillis);

    void play();

    void pause();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }
}
