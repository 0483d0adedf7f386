package com.valrelor.kidsSafeTube.utils;

/**
 * Intent extra keys shared between screens.
 */
public class AppConstants {

    /**
     * Boolean extra of MainActivity's intent: when true the player is shown with
     * R.style.AppTheme_YouTubePlayer.
     */
    public static final String EXTRA_USE_CUSTOM_THEME = "use_custom_theme";
}
