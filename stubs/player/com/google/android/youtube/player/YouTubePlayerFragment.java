/*
 * Stand-in for the YouTube Android Player API, which no package registry serves: a fragment whose
 * player keeps the cued video and whether it plays, and shows them as text on black instead of the
 * video. See README.md.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final StandInPlayer player = new StandInPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player.screen = new TextView(inflater.getContext());
        player.screen.setBackgroundColor(Color.BLACK);
        player.screen.setTextColor(Color.WHITE);
        player.screen.setGravity(Gravity.CENTER);
        player.show();
        return player.screen;
    }

    /**
     * The player is ready at once; the listener hears of it on the main thread, as with the real
     * service.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerFragment.this, player, false);
            }
        });
    }

    static class StandInPlayer implements YouTubePlayer {
        String videoId;
        boolean playing;
        TextView screen;

        @Override
        public void cueVideo(String videoId) {
            cueVideo(videoId, 0);
        }

        @Override
        public void cueVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            playing = false;
            show();
        }

        @Override
        public void play() {
            playing = videoId != null;
            show();
        }

        @Override
        public void pause() {
            playing = false;
            show();
        }

        void show() {
            if (screen != null && videoId != null) {
                screen.setText((playing ? "playing " : "cued ") + videoId);
            }
        }
    }
}
