/*
 * Builds the player screen by placing the library's own player view inside the custom_player
 * layout, which adds the full-screen button. newInstance packs the arguments into the fragment's
 * Bundle, and onCreateView reads them back, re-themes the inflater if asked, and initializes the
 * player with the API key. On success the player is kept in a static field and MainActivity's
 * itemClickListener is replaced, so MainActivity can pause playback by calling onListener. Both
 * onCreateView and setFullScreen cast the host to MainActivity, so the fragment only works inside
 * it.
 */
package com.valrelor.kidsSafeTube.fragments;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;

/**
 * The player with the app's own full-screen button. It cues (or, with cue false, plays) the given
 * video from startTimeMillis once the player is ready.
 */
public class CustomUIYouTubePlayerFragment extends YouTubePlayerFragment {

    /**
     * Static, so it outlives this fragment and is shared with any code that reads it. It stays
     * null until initialization succeeds.
     */
    public static YouTubePlayer youtubePlayer;
    public static ImageView btnFullScreen;

    /**
     * startTimeMillis goes straight to cueVideo. A null theme leaves the key out of the Bundle, so
     * the inflater is not re-themed.
     */
    public static CustomUIYouTubePlayerFragment newInstance(String videoId, String apiKey, Integer theme, boolean cue, int startTimeMillis) {
        CustomUIYouTubePlayerFragment fragment = new CustomUIYouTubePlayerFragment();
        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        args.putString("api_key", apiKey);
        if (theme != null) {
            args.putInt("theme", theme);
        }
        args.putBoolean("cue", cue);
        args.putInt("start_time", startTimeMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The theme is checked with containsKey because getInt would return 0 for a missing key.
        if (args.containsKey("theme")) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), args.getInt("theme")));
        }
        View view = inflater.inflate(R.layout.custom_player, container, false);
        FrameLayout playerView = view.findViewById(R.id.player_view);
        // The super view is created with playerView as its parent, so the library's player fills
        // that FrameLayout.
        playerView.addView(super.onCreateView(inflater, playerView, savedInstanceState));
        btnFullScreen = view.findViewById(R.id.btn_full_screen);
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen();
            }
        });

        initialize(args.getString("api_key"), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
                youtubePlayer = player;
                // When the player was restored, it is not cued again, so it is not sent back to
                // start_time.
                if (!wasRestored) {
                    player.cueVideo(args.getString("video_id"), args.getInt("start_time"));
                    // cueVideo only loads the video; play() is needed to start it when cue is
                    // false.
                    if (!args.getBoolean("cue")) {
                        player.play();
                    }
                }
                // Opening a channel, the add dialog or the video search pauses the video.
                ((MainActivity) getActivity()).itemClickListener = new ItemClickListener() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {

                    }

                    @Override
                    public void onListener() {
                        player.pause();
                    }
                };
            }
        });
        return view;
    }

    /**
     * Hides the side panes and widens the player; MainActivity.onBackPressed undoes it. A weight
     * sum of 0.75 lets the main pane (with the playlist, if open) take the whole width.
     */
    private void setFullScreen() {
        MainActivity activity = (MainActivity) getActivity();
        MainActivity.isFullScreen = true;
        activity.categoryLayout.setVisibility(View.GONE);
        activity.video_bar.setVisibility(View.GONE);
        activity.copyright.setVisibility(View.GONE);
        activity.fragment_container.setWeightSum(.75f);
        activity.background_layout.setBackgroundResource(R.drawable.rectangle_black);
        btnFullScreen.setBackgroundResource(R.drawable.exit_full_screen);
    }
}
