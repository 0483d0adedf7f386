package com.valrelor.kidsSafeTube;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric as Android starts it and prints what the screen shows once the
 * splash has run out, scrolling through the channel list. Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity main = AppHost.launchPastSplash();
        StringBuilder screen = new StringBuilder("\n" + main.getTitle() + ": channels\n");
        RecyclerView channels = main.findViewById(R.id.rv_category);
        for (int i = 0; i < channels.getAdapter().getItemCount(); i++) {
            // RecyclerView only lays out rows near the visible area. Without the scroll,
            // findViewByPosition returns null for later rows.
            channels.scrollToPosition(i);
            // Gives the scroll a layout pass before the row is read.
            AppHost.idle(50);
            View row = channels.getLayoutManager().findViewByPosition(i);
            screen.append("  ").append(text(row, R.id.tvCategoryName)).append(" (").append(text(row, R.id.tv_video_count)).append(")\n");
        }
        ViewGroup player = main.findViewById(R.id.player_view);
        // Both player_view's first child and video_title must be TextViews, or the casts fail.
        screen.append("Player: ").append(((TextView) player.getChildAt(0)).getText())
                .append(" - ").append(text(main.findViewById(android.R.id.content), R.id.video_title));
        System.out.println(screen);
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}
