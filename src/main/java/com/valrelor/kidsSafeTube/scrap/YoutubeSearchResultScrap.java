/*
 * Downloads the page at a given URL on an AsyncTask background thread, cuts the ytInitialData JSON
 * out of the page text, and walks to the first section of the search-results contents. Each entry
 * carrying a videoRenderer with a non-empty videoId becomes a YoutubeVideo whose thumbnail URL is
 * built from that id. onPostExecute hands the finished list and a response code to the
 * ScrapSearchCallback on the main thread. Parse failures are caught and logged, so they yield an
 * empty list rather than an error.
 */
package com.valrelor.kidsSafeTube.scrap;

import android.os.AsyncTask;
import android.util.Log;

import com.valrelor.kidsSafeTube.model.YoutubeVideo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class YoutubeSearchResultScrap {

    public static class SearchScrap extends AsyncTask<Void, Void, Void> {
        ArrayList<YoutubeVideo> arrayList = new ArrayList<>();
        /**
         * Stays HTTP_OK unless the fetch throws IOException, so a page that downloads but does not
         * parse still reports OK with an empty list.
         */
        int responseCode = HttpURLConnection.HTTP_OK;
        public ScrapSearchCallback dataCallback;
        private String url;

        public SearchScrap(String urlString, ScrapSearchCallback callback) {
            this.dataCallback = callback;
            this.url = urlString;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Presents a desktop browser user agent and waits up to 60000 ms, one minute, for
                // the page.
                Document document = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36").timeout(60000).get();
                String bodyStr = document.toString();
                String splitterMark = "ytInitialData";
                try {
                    // Skips the 13-character marker plus the two characters after it, for example
                    // the " =" in "ytInitialData = {". If the marker is absent, indexOf gives -1
                    // and the text from index 14 onward is kept.
                    bodyStr = bodyStr.substring(bodyStr.indexOf(splitterMark)+15);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Keeps the text up to and including the "]}" after the closing quote and
                    // drops the ";". Without that terminator, -1 + 3 = 2 keeps only two
                    // characters, which then fail to parse.
                    bodyStr = bodyStr.substring(0, bodyStr.indexOf("\"]};") + 3);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts as an empty object, so after a parse failure the lookup chain below
                // throws and leaves the array empty instead of null.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject = new JSONObject(bodyStr);
                } catch (JSONException e) {
                    Log.d("Error", e.toString());
                }
                JSONArray array = new JSONArray();
                try {
                    // Only the first section inside sectionListRenderer is read, so items in any
                    // later sections are ignored.
                    array = jsonObject.getJSONObject("contents").getJSONObject("twoColumnSearchResultsRenderer").getJSONObject("primaryContents").getJSONObject("sectionListRenderer").getJSONArray("contents").getJSONObject(0).getJSONObject("itemSectionRenderer").getJSONArray("contents");


                } catch (JSONException e) {
                    e.printStackTrace();

                }

                processArray(array);
                Log.d("SCRAP", bodyStr);

            } catch (IOException ex) {
                ex.printStackTrace();
                responseCode = HttpURLConnection.HTTP_UNAVAILABLE;
            }

            return null;
        }

        private void processArray(JSONArray array) {
            String videoTitle;
            String channelTitle;
            String videoId;
            String videoDescription;

            // Reset so that each run builds a fresh list.
            arrayList = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                try {
                    videoTitle = array.getJSONObject(i).getJSONObject("videoRenderer").getJSONObject("title").getJSONArray("runs").getJSONObject(0).getString("text");
                } catch (JSONException e) {
                    e.printStackTrace();
                    videoTitle = "";
                }

                try {
                    channelTitle = array.getJSONObject(i).getJSONObject("videoRenderer").getJSONObject("longBylineText").getJSONArray("runs").getJSONObject(0).getString("text");
                } catch (JSONException e) {
                    e.printStackTrace();
                    channelTitle = "";
                }

                try {
                    videoId = array.getJSONObject(i).getJSONObject("videoRenderer").getString("videoId");
                } catch (JSONException e) {
                    videoId = "";
                    e.printStackTrace();
                }
                try {
                    videoDescription = array.getJSONObject(i).getJSONObject("videoRenderer").getJSONObject("title").getJSONObject("accessibility").getJSONObject("accessibilityData").getString("label");
                } catch (JSONException e) {
                    e.printStackTrace();
                    videoDescription = "";
                }

                // Entries that lack a videoRenderer or videoId are dropped here, even if some
                // other fields were found. Missing fields fall back to empty strings.
                if (!videoId.equals("")) {
                    arrayList.add(new YoutubeVideo(videoId, channelTitle, videoTitle, videoDescription, "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg", false));

                }

            }
            Log.d("YOUTUBE_ARRAY", arrayList.toString());
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // HTTP_OK unless the page could not be fetched.
            dataCallback.getData(responseCode, arrayList);
        }

    }

    public interface DataCallback {
        public void getData(String url);
    }

    public interface ScrapSearchCallback {
        public void getData(int responseCode, ArrayList<YoutubeVideo> arrayList);
    }
}
