/*
 * Stores categories and videos in a local SQLite database of two tables, with each video linked to
 * a category through its categoryid column. Every public method except getLanguage opens its own
 * readable or writable database handle, runs one insert, query, delete or count, and closes the
 * handle before returning. Category reads are filtered in Java by the language read from
 * SplashActivity's preferences. Video reads and counts are filtered by category id in SQL.
 */
package com.valrelor.kidsSafeTube.contentProviders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valrelor.kidsSafeTube.activities.SplashActivity;
import com.valrelor.kidsSafeTube.model.Category;
import com.valrelor.kidsSafeTube.model.Videos;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHandler.class.getSimpleName();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Raising this number makes onUpgrade drop and rebuild both tables on existing installs, which
     * discards all stored rows.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_NAME = "kidszone";

    private static final String TABLE_VIDEO_CATEGORY = "category";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_THUMBNAIL = "thumbnail";
    private static final String KEY_LANGUAGE = "language";


    private static final String TABLE_VIDEOS = "videos";
    private static final String KEY_CATEGORY_ID = "categoryid";
    private static final String KEY_LINK = "link";

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so inserts that omit it get SQLite's
        // rowid, and the id of a deleted top row can be handed out again.
        String CREATE_CATEGORY_TABLE = "CREATE TABLE " + TABLE_VIDEO_CATEGORY + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT," + KEY_THUMBNAIL + " TEXT," + KEY_LANGUAGE + " TEXT" + ")";
        db.execSQL(CREATE_CATEGORY_TABLE);


        // Unlike the category table, ids here use AUTOINCREMENT, so a deleted id is not reused.
        // categoryid has no foreign-key constraint, so deleting a category does not cascade, and
        // deleteVideoCategory removes the matching videos itself.
        String CREATE_VIDEOS_TABLE = "CREATE TABLE " + TABLE_VIDEOS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_TITLE + " TEXT, " + KEY_LINK + " TEXT, " + KEY_THUMBNAIL + " TEXT, " + KEY_CATEGORY_ID + " INTEGER" + ")";
        db.execSQL(CREATE_VIDEOS_TABLE);
        Log.e(TAG, "Create table on Database");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // oldVersion and newVersion are ignored: any upgrade, for example 1 to 2, drops both
        // tables with all their rows and recreates them empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        // Create tables again
        onCreate(db);

    }

    /**
     * Inserts one row per list item and never puts id, so SQLite assigns it. The single
     * ContentValues can be reused because each pass overwrites the same three keys. An empty list
     * opens and closes the database without inserting anything.
     */
    public void addCategories(ArrayList<Category> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < list.size(); i++) {
            values.put(KEY_TITLE, list.get(i).getTitle());
            values.put(KEY_THUMBNAIL, list.get(i).getThumbnail());
            values.put(KEY_LANGUAGE, list.get(i).getLanguage());
            db.insert(TABLE_VIDEO_CATEGORY, null, values);

        }

        db.close();
    }

    public void addCategory(Category category) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, category.getTitle());
        values.put(KEY_THUMBNAIL, category.getThumbnail());
        values.put(KEY_LANGUAGE, category.getLanguage());
        db.insert(TABLE_VIDEO_CATEGORY, null, values);
        db.close();
    }

    /**
     * One ContentValues is reused across items because each pass overwrites all four keys. The id
     * column is left to AUTOINCREMENT.
     */
    public void addVideos(ArrayList<Videos> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < list.size(); i++) {
            values.put(KEY_TITLE, list.get(i).getTitle());
            values.put(KEY_LINK, list.get(i).getLink());
            values.put(KEY_THUMBNAIL, list.get(i).getThumbnail());
            values.put(KEY_CATEGORY_ID, list.get(i).getCategoryId());
            db.insert(TABLE_VIDEOS, null, values);
        }
        db.close();
    }

    public void addVideo(Videos video) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, video.getTitle());
        values.put(KEY_LINK, video.getLink());
        values.put(KEY_THUMBNAIL, video.getThumbnail());
        values.put(KEY_CATEGORY_ID, video.getCategoryId());
        db.insert(TABLE_VIDEOS, null, values);
        db.close();
    }

    /**
     * Refreshes the static SplashActivity.LANGUAGE from the language preference, with a default of
     * en, and returns it. If the read throws, the previously stored static value is returned
     * unchanged.
     */
    public String getLanguage() {
        try {
            SplashActivity.LANGUAGE = SplashActivity.preferences.getString("language", "en");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SplashActivity.LANGUAGE;
    }

    public ArrayList<Category> getCategoryDetails() {
        ArrayList<Category> list = new ArrayList<>();
        String language = getLanguage();
        String selectQuery = "SELECT * From " + TABLE_VIDEO_CATEGORY;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
            String thumbnail = cursor.getString(cursor.getColumnIndex(KEY_THUMBNAIL));
            String lan = cursor.getString(cursor.getColumnIndex(KEY_LANGUAGE));
            // Rows whose language is null or differs from the current one are skipped. For
            // example, with language en, a row tagged fr is read but not added.
            if (SplashActivity.LANGUAGE != null && lan != null && lan.equals(language)) {
                list.add(new Category(id, title, thumbnail, lan));
            }
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return list;
    }


    public ArrayList<Videos> getVideoDetails(int cId) {
        ArrayList<Videos> list = new ArrayList<>();
        // cId is an int, so concatenating it yields a plain clause such as categoryid=3.
        String selectQuery = "SELECT  * From " + TABLE_VIDEOS + " where " + KEY_CATEGORY_ID + "=" + cId;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String title = cursor.getString(cursor.getColumnIndex(KEY_TITLE));
            String link = cursor.getString(cursor.getColumnIndex(KEY_LINK));
            String image = cursor.getString(cursor.getColumnIndex(KEY_THUMBNAIL));
            int categoryId = cursor.getInt(cursor.getColumnIndex(KEY_CATEGORY_ID));
            list.add(new Videos(id, title, link, image, categoryId));

            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return list;
    }

    /**
     * Removes the category row and then every video whose categoryid matches. For example,
     * deleting 3 removes id 3 from the category table and all videos with categoryid 3.
     */
    public void deleteVideoCategory(int categoryId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEO_CATEGORY, KEY_ID + " = " + categoryId, null);
        db.delete(TABLE_VIDEOS, KEY_CATEGORY_ID + " = " + categoryId, null);
        db.close();

    }

    public void deleteVideo(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS, KEY_ID + " = " + id, null);
        db.close();
    }

    /**
     * Counts the videos in category id through a bound parameter and returns 0 when there are
     * none.
     */
    public long getVideoCount(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        long cnt = DatabaseUtils.longForQuery(db, "SELECT COUNT (*) FROM videos WHERE categoryid=?", new String[]{String.valueOf(id)});
        db.close();
        return cnt;
    }

    /**
     * Joins every video link with a comma after each one, including the last. Links a and b give
     * "a,b,", and an empty table gives an empty string.
     */
    public String getAllVideoID() {
        ArrayList<String> list = new ArrayList<>();
        String selectQuery = "SELECT " + KEY_LINK + " From " + TABLE_VIDEOS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(cursor.getColumnIndex(KEY_LINK)));
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
            sb.append(",");
        }
        return sb.toString();
    }
}
