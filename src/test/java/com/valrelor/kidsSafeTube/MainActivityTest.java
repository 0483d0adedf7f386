/*
 * Drives MainActivity under Robolectric and checks the channel list, the playlist pane, playback
 * and deletion of videos, adding a channel, and the full-screen and back-button behaviour. Each
 * test gets a newly launched activity and a DatabaseHandler on that activity, so rows the test
 * writes through db are what the activity shows, and the reverse. The helpers open a channel by
 * clicking its row and then idling, so the playlist adapter is filled before anything is read.
 * player() reads the text of the player view's first child, which the tests expect to be "cued
 * <link>" or "playing <link>".
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.fragments.CustomUIYouTubePlayerFragment;
import com.valrelor.kidsSafeTube.model.Category;
import com.valrelor.kidsSafeTube.model.Videos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives each test its own directory for thumbnail files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    private DatabaseHandler db;

    @Before
    public void launch() {
        main = AppHost.launchPastSplash();
        // Built on the launched activity, so its queries see the rows the activity works with.
        db = new DatabaseHandler(main);
    }

    @Test
    public void showsTheLanguagesChannelsWithCountsAndCuesTheFirstVideo() {
        // The first row must show the first of these categories, so its id drives the expected
        // video count and the video cued at start.
        ArrayList<Category> english = db.getCategoryDetails();
        assertEquals(12, rows(R.id.rv_category).getAdapter().getItemCount());
        View first = rows(R.id.rv_category).getChildAt(0);
        assertEquals("Ryan ToysReview", text(first, R.id.tvCategoryName));
        // The label is the count followed by " videos"; a channel with 25 videos shows "25
        // videos".
        assertEquals(db.getVideoCount(english.get(0).getId()) + " videos", text(first, R.id.tv_video_count));
        assertNotNull(((ImageView) first.findViewById(R.id.img_category)).getDrawable());

        Videos video = db.getVideoDetails(english.get(0).getId()).get(0);
        // At start the first video of the first channel is only cued, not played.
        assertEquals("cued " + video.getLink(), player());
        assertEquals(video.getTitle(), text(main.getWindow().getDecorView(), R.id.video_title));
    }

    @Test
    public void openingAChannelShowsItsPlaylistAndCloseAndPreviewGoBack() {
        openChannel(1);
        // Opening a channel shows the playlist pane and hides the video bar, and the close button
        // reverses both.
        assertEquals(View.VISIBLE, main.playlistLayout.getVisibility());
        assertEquals(View.GONE, main.video_bar.getVisibility());
        assertEquals("Blippi Toys", main.playlistTitle.getText().toString());
        // MainActivity.categoryID is static and set when a channel opens, so here it names the
        // channel in row 1.
        assertEquals(db.getVideoCount(MainActivity.categoryID), rows(R.id.rv_item).getAdapter().getItemCount());

        main.findViewById(R.id.close_btn).performClick();
        assertEquals(View.GONE, main.playlistLayout.getVisibility());
        assertEquals(View.VISIBLE, main.video_bar.getVisibility());

        openChannel(2);
        // A click on the preview also closes the playlist.
        main.findViewById(R.id.layout_preview).performClick();
        assertEquals(View.GONE, main.playlistLayout.getVisibility());
    }

    @Test
    public void aTappedVideoPlaysOnceItsThumbnailLoads() throws Exception {
        // A real 8x8 PNG is written so that loading the thumbnail succeeds.
        File thumbnail = folder.newFile("thumb.png");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int position = addVideoToFirstChannel("Test video", "localVideo1", thumbnail.toURI().toString());

        rows(R.id.rv_item).getChildAt(position).performClick();
        // Playback only starts after the thumbnail loads, so the test waits for the player text
        // rather than checking it right after the click.
        AppHost.waitFor(() -> player().equals("playing localVideo1"));
        assertEquals("Test video", text(main.getWindow().getDecorView(), R.id.video_title));
        assertEquals(View.GONE, main.playlistLayout.getVisibility());
    }

    @Test
    public void aVideoWhoseThumbnailFailsCanBeDeleted() throws Exception {
        // The URI points at a file that is never created, so loading the thumbnail fails.
        int position = addVideoToFirstChannel("Gone video", "goneVideo01", new File(folder.getRoot(), "missing.jpg").toURI().toString());
        long count = db.getVideoCount(MainActivity.categoryID);

        rows(R.id.rv_item).getChildAt(position).performClick();
        // A failed load brings up an AlertDialog and the video stays cued. Only the first word is
        // compared because the link follows it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("cued", player().split(" ")[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button removes the video from both the database and the
        // list.
        AppHost.idle(100);

        assertEquals(count - 1, db.getVideoCount(MainActivity.categoryID));
        assertEquals(count - 1, rows(R.id.rv_item).getAdapter().getItemCount());
    }

    @Test
    public void deletingAChannelDeletesItsVideos() {
        // The id is read before deleting, because the category row no longer exists afterwards.
        int id = db.getCategoryDetails().get(0).getId();
        rows(R.id.rv_category).getChildAt(0).performLongClick();
        clickDelete();

        // The channel's videos go with it, so its id counts 0 and the 12 channels drop to 11.
        assertEquals(0, db.getVideoCount(id));
        assertEquals(11, db.getCategoryDetails().size());
        assertEquals(11, rows(R.id.rv_category).getAdapter().getItemCount());
    }

    @Test
    public void aLongPressDeletesAVideo() {
        openChannel(0);
        long count = db.getVideoCount(MainActivity.categoryID);
        // A long press opens a popup menu, and clickDelete triggers its Delete item.
        rows(R.id.rv_item).getChildAt(0).performLongClick();
        clickDelete();

        assertEquals(count - 1, db.getVideoCount(MainActivity.categoryID));
        assertEquals(count - 1, rows(R.id.rv_item).getAdapter().getItemCount());
    }

    @Test
    public void addingAChannelNeedsANameAndAPicture() {
        main.findViewById(R.id.add_category).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.category_name);
        dialog.findViewById(R.id.save).performClick();
        // Saving with neither a name nor an image sets the error on the name field.
        assertEquals("Category name and image required", name.getError().toString());

        name.setText("My channel");
        dialog.findViewById(R.id.save).performClick();
        // A name alone still fails with the same error.
        assertEquals("Category name and image required", name.getError().toString());

        dialog.findViewById(R.id.add_image).performClick();
        Dialog pictures = ShadowDialog.getLatestDialog();
        RecyclerView grid = pictures.findViewById(R.id.recycler_view);
        // The picture grid fills asynchronously, so the test idles before clicking its first cell.
        // Picking a picture closes the picker.
        AppHost.idle(100);
        grid.getChildAt(0).performClick();
        assertFalse(pictures.isShowing());
        dialog.findViewById(R.id.save).performClick();

        assertFalse(dialog.isShowing());
        ArrayList<Category> channels = db.getCategoryDetails();
        assertEquals(13, channels.size());
        // The new channel is the 13th entry, index 12, and is stored with language "en".
        assertEquals("My channel", channels.get(12).getTitle());
        assertEquals("en", channels.get(12).getLanguage());
        assertEquals(13, rows(R.id.rv_category).getAdapter().getItemCount());
    }

    @Test
    public void fullScreenHidesThePanesAndBackRestoresThemThenASecondBackLeaves() {
        // btnFullScreen is a static field on the fragment, so the test reaches the button without
        // looking it up.
        CustomUIYouTubePlayerFragment.btnFullScreen.performClick();
        assertEquals(View.GONE, main.categoryLayout.getVisibility());
        assertEquals(View.GONE, main.copyright.getVisibility());
        assertEquals(View.GONE, main.video_bar.getVisibility());

        // The first back press only leaves full screen and does not finish the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.categoryLayout.getVisibility());
        assertEquals(View.VISIBLE, main.copyright.getVisibility());
        assertEquals(View.VISIBLE, main.video_bar.getVisibility());
        assertFalse(main.isFinishing());

        AppHost.idle(2000);
        main.onBackPressed();
        // This press shows the exit toast. The test expects another press within a short window to
        // finish the activity.
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the earlier press has lapsed, so the next press only arms the exit again
        // and the press after it finishes.
        AppHost.idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Inserts a video into the first category, opens that channel and scrolls to the last adapter
     * position, where the new row is expected. It returns the child index of that row, because
     * RecyclerView children are only the bound views and their index differs from the adapter
     * position once the list is scrolled. For example, with 20 videos the target is position 19.
     * Throws AssertionError if no visible child maps to it.
     */
    private int addVideoToFirstChannel(String title, String link, String thumbnail) {
        db.addVideo(new Videos(title, link, thumbnail, db.getCategoryDetails().get(0).getId()));
        openChannel(0);
        RecyclerView videos = rows(R.id.rv_item);
        int position = videos.getAdapter().getItemCount() - 1;
        videos.scrollToPosition(position);
        AppHost.idle(100);
        for (int i = 0; i < videos.getChildCount(); i++) {
            if (videos.getChildAdapterPosition(videos.getChildAt(i)) == position) {
                return i;
            }
        }
        throw new AssertionError("video not shown");
    }

    /**
     * position is a child index in the visible category list, not a category id.
     */
    private void openChannel(int position) {
        rows(R.id.rv_category).getChildAt(position).performClick();
        AppHost.idle(100);
    }

    private void clickDelete() {
        // The popup is not really shown, so the item's listener is called directly through the
        // shadow after the Delete title is checked.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Delete", menu.getMenu().findItem(R.id.action_delete).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        AppHost.idle(100);
    }

    private RecyclerView rows(int id) {
        return main.findViewById(id);
    }

    private String player() {
        // Reads the text of the player view's first child, which is cast to TextView.
        return ((TextView) main.<android.view.ViewGroup>findViewById(R.id.player_view).getChildAt(0)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
