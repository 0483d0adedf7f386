/*
 * Lets the user search for videos, tick some of them and send them back to the screen that opened
 * this one. A query from the search field or the search icon goes to a page scraper at
 * YOUTUBE_URL, and its results replace arrayList behind a fresh adapter. The shared
 * ItemClickListener then requests related videos for the first results, one per call, and appends
 * them to the list that search produced. The Done button packs the ticked videos, tagged with
 * MainActivity.categoryID, into the result intent. A second path queries the YouTube Data API in
 * an AsyncTask and fills arrayList, skipping ids that are already saved in the database.
 */
package com.valrelor.kidsSafeTube.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.adapters.YoutubeVideoAdapter;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;
import com.valrelor.kidsSafeTube.model.Videos;
import com.valrelor.kidsSafeTube.model.YoutubeVideo;
import com.valrelor.kidsSafeTube.scrap.YoutubeSearchResultScrap;
import com.valrelor.kidsSafeTube.scrap.YoutubeSearchResultScrapByVideoId;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YoutubeVideoSearchActivity extends AppCompatActivity {

    /**
     * Page size requested from the Data API, passed to setMaxResults in both search and
     * searchPagination.
     */
    private final long NUMBER_OF_VIDEOS_RETURNED = 25;
    /**
     * Next API result page token, written by onPostExecute from each response; searchPagination
     * takes its token as an argument instead of reading this field.
     */
    private String NEXT_PAGE_TOKEN = "";
    ImageView back;
    ImageView search;
    RecyclerView recyclerView;
    ArrayList<YoutubeVideo> nextSearchVideo;
    YoutubeVideoAdapter youtubeVideoAdapter;
    ArrayList<YoutubeVideo> arrayList;
    TextView title;
    private String QUERY = "";
    // The site that the search and related-video pages come from; a run may point it elsewhere.
    private final String YOUTUBE_URL = System.getProperty("youtube.url", "https://www.youtube.com");
    SearchView searchView;
    /**
     * All saved video ids held as one String, read once in initialComponent; onPostExecute checks
     * each new id against it with String.contains, which is a substring test.
     */
    String allVideoIds;
    YouTube youtube;
    ItemClickListener itemClickListener;
    /**
     * Counts how many entries of arrayList have had related videos requested; it is also handed to
     * each new adapter, but as an int it is passed by value, so later increments do not reach that
     * adapter.
     */
    int searchIndex = 0;

    ProgressBar progressBar;
    Button done;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_search);

        NEXT_PAGE_TOKEN = "";

        // Built before initialComponent because the first adapter is created there with this
        // listener; assigning it afterwards would give that adapter null.
        itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }

            @Override
            public void onListener() {
                // Load related videos for the first few results only
                if (searchIndex >= Math.min(7, arrayList.size())) return;
                searchNextPageScrap(arrayList.get(searchIndex).getVideoId());
                searchIndex++;
            }
        };

        initialComponent();
        setData();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Uri.encode escapes spaces and symbols so the text fits into the search_query
                // parameter.
                QUERY = s;
                progressBar.setVisibility(View.VISIBLE);
                new YoutubeSearchResultScrap.SearchScrap(YOUTUBE_URL + "/results?search_query=" + Uri.encode(QUERY), new YoutubeSearchResultScrap.ScrapSearchCallback() {
                    @Override
                    public void getData(int responseCode, ArrayList<YoutubeVideo> searchResults) {
                        progressBar.setVisibility(View.GONE);
                        arrayList = searchResults;
                        // A new query loads related videos for its own first results again.
                        searchIndex = 0;
                        // A new adapter and layout manager replace the old ones, so only the new
                        // results are shown.
                        youtubeVideoAdapter = new YoutubeVideoAdapter(YoutubeVideoSearchActivity.this, arrayList, itemClickListener, searchIndex);

                        recyclerView.setLayoutManager(new LinearLayoutManager(YoutubeVideoSearchActivity.this));
                        recyclerView.setAdapter(youtubeVideoAdapter);

                    }
                }).execute();
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as submitting the query, but the text is read from the SearchView
                // because a click carries no query string.
                QUERY = searchView.getQuery().toString();
                progressBar.setVisibility(View.VISIBLE);
                new YoutubeSearchResultScrap.SearchScrap(YOUTUBE_URL + "/results?search_query=" + Uri.encode(QUERY), new YoutubeSearchResultScrap.ScrapSearchCallback() {
                    @Override
                    public void getData(int responseCode, ArrayList<YoutubeVideo> searchResults) {
                        progressBar.setVisibility(View.GONE);
                        arrayList = searchResults;
                        searchIndex = 0;
                        youtubeVideoAdapter = new YoutubeVideoAdapter(YoutubeVideoSearchActivity.this, arrayList, itemClickListener, searchIndex);

                        recyclerView.setLayoutManager(new LinearLayoutManager(YoutubeVideoSearchActivity.this));
                        recyclerView.setAdapter(youtubeVideoAdapter);

                    }
                }).execute();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<Videos> videosList = new ArrayList<>();

                // Only ticked rows are kept, each tagged with MainActivity.categoryID as it stands
                // at the moment of the tap.
                for (int i = 0; i<arrayList.size(); i++) {
                    if (arrayList.get(i).isCheck()) {
                        videosList.add(new Videos(arrayList.get(i).getVideoTitle(), arrayList.get(i).getVideoId(), arrayList.get(i).getThumbnail(), MainActivity.categoryID));
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("selected_videos", videosList);
                // The caller reads the list from the
                // "selected_videos" extra, which needs Videos to be Serializable or Parcelable.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void searchNextPageScrap(String videoId) {
        // The list is captured when the request starts, so the callback writes to that list even
        // if arrayList is reassigned in the meantime.
        final ArrayList<YoutubeVideo> searchList = arrayList;
        new YoutubeSearchResultScrapByVideoId.SearchScrap(YOUTUBE_URL + "/watch?v=" + videoId, new YoutubeSearchResultScrapByVideoId.ScrapSearchCallback() {
            @Override
            public void getData(int responseCode, ArrayList<YoutubeVideo> relatedVideos) {
                // Related videos are appended to the list of the search they were asked for, so
                // after a new search they stay out of the new list.
                searchList.addAll(relatedVideos);
                // Notifies whichever adapter is current when the callback arrives.
                update();
            }
        }).execute();
    }

    private void initialComponent() {
        arrayList = new ArrayList<>();
        // Read once when the screen is built, so ids saved after that are not part of the filter
        // in onPostExecute.
        allVideoIds = new DatabaseHandler(this).getAllVideoID();
        // An empty list and adapter are bound before any search, so the RecyclerView has an
        // adapter from the start.
        youtubeVideoAdapter = new YoutubeVideoAdapter(this, arrayList, itemClickListener, searchIndex);
        // The initializer adds nothing to requests; the key is set on each search request instead.
        youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) throws IOException {
            }
        }).setApplicationName("KidsApp")
                .build();
        back = findViewById(R.id.back);
        search = findViewById(R.id.search);
        title = findViewById(R.id.title);
        done = findViewById(R.id.done);
        searchView = findViewById(R.id.search_view);
        progressBar = findViewById(R.id.progressbar);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(youtubeVideoAdapter);
    }

    private void setData() {
        // The heading comes from the "title" extra of the launching intent; without that extra
        // getStringExtra gives null and the TextView shows nothing.
        title.setText(getIntent().getStringExtra("title"));
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
    }

    private void update() {
        youtubeVideoAdapter.notifyDataSetChanged();
    }

    private void search(String q) {
        try {
            // Asks for id and snippet of embeddable videos only, and trims the fields to those
            // onPostExecute reads plus nextPageToken.
            YouTube.Search.List search = youtube.search().list("id,snippet");
            search.setKey("YOUR_API_KEY");
            search.setQ(q);
            // An empty token asks for the first page.
            search.setPageToken("");
            search.setType("video");
            search.setVideoEmbeddable("true");
            search.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/channelTitle,snippet/thumbnails/default/url), nextPageToken");
            search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);
            progressBar.setVisibility(View.VISIBLE);
            // Passing false makes onPostExecute clear arrayList first, so this starts a fresh
            // result list.
            new YoutubeVideoSearchResult(false).execute(search);
        } catch (GoogleJsonResponseException e) {
            System.err.println("There was a service error: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void searchPagination(String q, String token) {
        try {
            YouTube.Search.List search = youtube.search().list("id,snippet");
            search.setKey("YOUR_API_KEY");
            search.setQ(q);
            search.setPageToken(token);
            search.setType("video");
            search.setVideoEmbeddable("true");
            search.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/channelTitle,snippet/thumbnails/default/url), nextPageToken");
            search.setMaxResults(NUMBER_OF_VIDEOS_RETURNED);
            // Passing true keeps the current entries and appends the next page; this path shows no
            // progress bar.
            new YoutubeVideoSearchResult(true).execute(search);
        } catch (GoogleJsonResponseException e) {
            System.err.println("There was a service error: " + e.getDetails().getCode() + " : "
                    + e.getDetails().getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private class YoutubeVideoSearchResult extends AsyncTask<YouTube.Search.List, Void, SearchListResponse> {

        /**
         * True appends to arrayList, false clears it before adding.
         */
        boolean pagination;

        YoutubeVideoSearchResult(boolean pagination) {
            this.pagination = pagination;
        }

        @Override
        protected SearchListResponse doInBackground(YouTube.Search.List... lists) {
            SearchListResponse response = null;
            try {
                // Runs the network call on the background thread; an IOException is printed and
                // yields null, which onPostExecute treats as no result.
                response = lists[0].execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(SearchListResponse searchListResponse) {
            super.onPostExecute(searchListResponse);

            if (searchListResponse != null) {
                // Stored before the item check, so a response without items still updates the
                // token.
                NEXT_PAGE_TOKEN = searchListResponse.getNextPageToken();
                List<SearchResult> searchResults = searchListResponse.getItems();
                if (searchResults != null) {
                    if (!pagination) {
                        // For a fresh search returning 25 videos of which 3 ids are already saved,
                        // the list ends with 22 entries.
                        arrayList.clear();
                    }
                    for (SearchResult search : searchResults) {
                        ResourceId rid = search.getId();
                        // Only results of kind youtube#video become rows; other kinds are dropped.
                        if (rid.getKind().equals("youtube#video")) {
                            Thumbnail thumbnail = search.getSnippet().getThumbnails().getDefault();
                            String vId = rid.getVideoId();
                            String channelName = search.getSnippet().getChannelTitle();
                            String title = search.getSnippet().getTitle();
                            String description = search.getSnippet().getDescription();
                            String image = thumbnail.getUrl();
                            // Skip videos that are already saved
                            if (!allVideoIds.contains(vId)) {
                                arrayList.add(new YoutubeVideo(vId, channelName, title, description, image, false));
                            }
                        }
                    }
                    // A single notify after the whole batch rather than one per added item.
                    update();
                }
            }
            // Hidden on every outcome, including a null response.
            progressBar.setVisibility(View.GONE);
        }
    }
}
