/*
 * Downloads the page at a given URL on an AsyncTask background thread and finds the script element
 * that defines ytInitialData. Its JSON is parsed to reach the related-video results under
 * secondaryResults. Each result holding a compactVideoRenderer with a non-empty videoId becomes a
 * YoutubeVideo whose thumbnail URL is built from the id. onPostExecute passes the list and a
 * response code to the ScrapSearchCallback on the main thread. Only an IOException from the fetch
 * changes the code to HTTP_UNAVAILABLE; parse failures are logged and give an empty list.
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
import org.jsoup.select.Elements;

public class YoutubeSearchResultScrapByVideoId {

    public static class SearchScrap extends AsyncTask<Void, Void, Void> {
        ArrayList<YoutubeVideo> arrayList = new ArrayList<>();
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
                // Collects every script element from the page, which is fetched with a desktop
                // user agent and a 60000 ms timeout.
                Elements elements = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36").timeout(60000).get().getElementsByTag("script");
                String bodyStr = "";
                for (int i = 0; i < elements.size(); i++) {
                    String str = elements.get(i).toString();

                    // bodyStr is overwritten on each match, so if several scripts contain the
                    // marker, the last one is used.
                    if (str.contains("var ytInitialData")) {

                        if (str.contains("{") && str.contains("</script>")) {
                            String jsonStr = str.substring(str.indexOf("{"));
                            // The minus one drops the character just before the closing tag. For
                            // jsonStr {"a":1};</script>, the tag starts at 8, endInd is 7 and the
                            // kept text is {"a":1}.
                            int endInd = jsonStr.indexOf("</script>") - 1;
                            bodyStr = "";
                            try {
                                // When no closing tag follows the first "{", endInd is -2,
                                // substring throws and bodyStr stays empty, so the parse below
                                // fails.
                                bodyStr = jsonStr.substring(0, endInd);
                            } catch (Exception ignored) {
                            }

                            Log.d("JSON", bodyStr);

                        } else {
                            // The whole script tag text is kept here. It does not start with "{",
                            // so parsing fails and the result list ends up empty.
                            bodyStr = str;

                        }
                    }
                }

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject = new JSONObject(bodyStr);
                } catch (JSONException e) {
                    Log.d("Error", e.toString());
                }
                JSONArray array = new JSONArray();
                try {
                    // If the parse failed, the empty object makes this chain throw, which leaves
                    // the array empty.
                    array = jsonObject.getJSONObject("contents").getJSONObject("twoColumnWatchNextResults").getJSONObject("secondaryResults").getJSONObject("secondaryResults").getJSONArray("results");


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

            arrayList = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                try {
                    // Titles here are read from simpleText, not from a runs array as the channel
                    // name is.
                    videoTitle = array.getJSONObject(i).getJSONObject("compactVideoRenderer").getJSONObject("title").getString("simpleText");
                } catch (JSONException e) {
                    e.printStackTrace();
                    videoTitle = "";
                }

                try {
                    channelTitle = array.getJSONObject(i).getJSONObject("compactVideoRenderer").getJSONObject("longBylineText").getJSONArray("runs").getJSONObject(0).getString("text");
                } catch (JSONException e) {
                    e.printStackTrace();
                    channelTitle = "";
                }

                try {
                    videoId = array.getJSONObject(i).getJSONObject("compactVideoRenderer").getString("videoId");
                } catch (JSONException e) {
                    videoId = "";
                    e.printStackTrace();
                }
                try {
                    videoDescription = array.getJSONObject(i).getJSONObject("compactVideoRenderer").getJSONObject("title").getJSONObject("accessibility").getJSONObject("accessibilityData").getString("label");
                } catch (JSONException e) {
                    e.printStackTrace();
                    videoDescription = "";
                }

                // Entries without a compactVideoRenderer or videoId are dropped, whatever other
                // fields were found.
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
