/*
 * Tests adding videos from the search screen. Before each test a local HTTP server from
 * YoutubePages serves pages listed in a catalogue file, and its address is handed over through the
 * "youtube.url" system property. The search screen is opened from the first channel's add button.
 * Searches and loading of related videos run asynchronously, so tests wait on the adapter count or
 * the progress bar. After each test the server is stopped and the property cleared, so no later
 * test sees the old address.
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.activities.MainActivity;
import com.valrelor.kidsSafeTube.activities.YoutubeVideoSearchActivity;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.model.Videos;
import com.valrelor.kidsSafeTube.model.YoutubeVideo;
import com.valrelor.kidsSafeTube.scrap.YoutubeSearchResultScrapByVideoId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.nio.file.Path;
import java.util.ArrayList;

import youtube.YoutubePages;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {

    private YoutubePages pages;
    private MainActivity main;
    private YoutubeVideoSearchActivity search;

    /** Starts the YouTube pages stand-in, points the app at it and opens the search from the first channel. */
    @Before
    public void openSearch() throws Exception {
        pages = new YoutubePages(Path.of("stubs/pages/youtube/catalogue.tsv"));
        // The port that start returns is put into the base URL.
        System.setProperty("youtube.url", "http://127.0.0.1:" + pages.start(0));
        main = AppHost.launchPastSplash();
        main.categoryRecycleView.getChildAt(0).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.add_video).performClick();
        search = AppHost.next(main);
    }

    @After
    public void stopPages() {
        pages.stop();
        System.clearProperty("youtube.url");
    }

    @Test
    public void checkedResultsAndRelatedVideosAreAddedToTheOpenChannel() throws Exception {
        // The search screen is titled with the open channel's name.
        assertEquals("Ryan ToysReview", ((TextView) search.findViewById(R.id.title)).getText().toString());
        DatabaseHandler db = new DatabaseHandler(main);
        long before = db.getVideoCount(MainActivity.categoryID);

        RecyclerView results = find("farm animals");
        assertEquals("Farm Animals Song for Kids", title(results, 0));
        assertEquals("Counting to Ten with Farm Animals", title(results, 1));
        // Direct matches come first, and related videos are appended later, so the test waits
        // until more than 3 rows exist.
        AppHost.waitFor(() -> results.getAdapter().getItemCount() > 3);
        assertEquals("Zoo Animals Dance Along", title(results, 2));

        // Rows 0, 2 and 1 are tapped, then row 1 again. The second tap unchecks it, leaving rows 0
        // and 2 selected.
        results.getChildAt(0).performClick();
        results.getChildAt(2).performClick();
        results.getChildAt(1).performClick();
        AppHost.idle(100);
        results.getChildAt(1).performClick();
        AppHost.idle(100);
        assertEquals(View.VISIBLE, results.getChildAt(2).findViewById(R.id.select).getVisibility());
        assertEquals(View.GONE, results.getChildAt(1).findViewById(R.id.select).getVisibility());
        // Done finishes the screen with the selection in "selected_videos".
        search.findViewById(R.id.done).performClick();

        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<Videos> selected = (ArrayList<Videos>) result.getSerializableExtra("selected_videos");
        assertEquals(2, selected.size());
        // The result is handed to MainActivity against the intent it started for result. The two
        // videos are then appended in order.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        AppHost.idle(100);

        ArrayList<Videos> videos = db.getVideoDetails(MainActivity.categoryID);
        assertEquals(before + 2, videos.size());
        assertEquals("pages000001", videos.get(videos.size() - 2).getLink());
        assertEquals("pages000002", videos.get(videos.size() - 1).getLink());
        assertEquals(before + 2, main.itemRecycleView.getAdapter().getItemCount());
    }

    @Test
    public void aQueryThatMatchesNothingLeavesAnEmptyListWithoutAFooter() throws Exception {
        SearchView query = search.findViewById(R.id.search_view);
        // Passing true submits the query directly.
        query.setQuery("zebra unicorn", true);
        View progress = search.findViewById(R.id.progressbar);
        AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aSingleResultWithoutRelatedVideosStopsAskingForMore() throws Exception {
        RecyclerView results = find("sunflower");
        // The load indicator shows while more results are asked for. After 3 s the count is still
        // 2, so nothing more is added.
        AppHost.waitFor(() -> search.findViewById(R.id.load).getVisibility() == View.VISIBLE);
        AppHost.idle(3000);
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Sunflower Seeds Grow", title(results, 0));
    }

    @Test
    public void aSecondSearchLoadsRelatedVideosOfItsOwnResults() throws Exception {
        RecyclerView results = find("farm animals");
        AppHost.waitFor(() -> results.getAdapter().getItemCount() > 3);
        // The first search's related videos are given time to finish before the second query.
        AppHost.idle(3000);

        View progress = search.findViewById(R.id.progressbar);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("rainbow", true);
        AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
        AppHost.waitFor(() -> results.getAdapter().getItemCount() > 3);
        AppHost.idle(100);
        assertEquals("Colors of the Rainbow", title(results, 0));
        // The third row is expected to come from the related videos loaded for the new result.
        assertEquals("Counting to Ten with Farm Animals", title(results, 2));
    }

    @Test
    public void aWatchPageThatCannotBeFetchedIsReportedAsAFailure() throws Exception {
        // A one-element array lets the callback write the code. 0 means no response yet.
        int[] code = {0};
        // The server is stopped first, so the fetch cannot reach it and HTTP_UNAVAILABLE (503) is
        // expected.
        pages.stop();
        new YoutubeSearchResultScrapByVideoId.SearchScrap(System.getProperty("youtube.url") + "/watch?v=pages000001", new YoutubeSearchResultScrapByVideoId.ScrapSearchCallback() {
            @Override
            public void getData(int responseCode, ArrayList<YoutubeVideo> arrayList) {
                code[0] = responseCode;
            }
        }).execute();
        AppHost.waitFor(() -> code[0] != 0);
        assertEquals(HttpURLConnection.HTTP_UNAVAILABLE, code[0]);
    }

    /**
     * Sets the query without submitting, presses the search button and waits until the first rows
     * appear.
     */
    private RecyclerView find(String words) throws Exception {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(words, false);
        search.findViewById(R.id.search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> results.getAdapter().getItemCount() > 0);
        AppHost.idle(100);
        return results;
    }

    /**
     * row is a child index, so it only works for rows that are currently bound.
     */
    private static String title(RecyclerView results, int row) {
        return ((TextView) results.getChildAt(row).findViewById(R.id.video_title)).getText().toString();
    }
}
