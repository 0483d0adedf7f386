/*
 * Shows a launch screen for four seconds, then sends the user to MainActivity, either directly or
 * after a usage-access check. On the first run, which is detected by a missing is_first_time_v2
 * key in the "time" preferences, onCreate fills categoryArrayList and videosArrayList through
 * setForEnglishLanguage and then setForBanglaLanguage. The second of these writes both lists to
 * DatabaseHandler. A delayed Runnable picks openMainActivity or showDialog. showDialog may open
 * the system usage-access settings, and onActivityResult ends that path with a fresh permission
 * check. onDestroy clears the Handler so the delayed step cannot run after the screen is gone.
 */
package com.valrelor.kidsSafeTube.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.model.Category;
import com.valrelor.kidsSafeTube.model.Videos;
import com.valrelor.kidsSafeTube.services.LoadAppListService;
import com.valrelor.kidsSafeTube.utils.DialogPermission;
import com.valrelor.kidsSafeTube.utils.LockUtil;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import java.util.ArrayList;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult in showDialog and compared in
     * onActivityResult, so the two uses must see the same value. A request with any other code
     * falls through onActivityResult with only the superclass call. It is an instance field rather
     * than a constant, but nothing in this class reassigns it.
     */
    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Created in onCreate on every launch, but written to and closed only inside
     * setForBanglaLanguage, which runs only on a first run. On later launches this class makes no
     * further call on it after creating it.
     */
    DatabaseHandler db;
    /**
     * Shared between the two seeding methods. setForEnglishLanguage creates it with twelve
     * entries, and setForBanglaLanguage appends three more before handing all fifteen to
     * db.addCategories. It stays null until setForEnglishLanguage runs, which is why the English
     * method has to be called first.
     */
    ArrayList<Category> categoryArrayList;
    /**
     * Built the same way as categoryArrayList: created in the English method, extended in the
     * Bangla one, and passed whole to db.addVideos. With the entries as written it holds 231
     * English and 36 Bangla videos, 267 in total, by the time it is stored.
     */
    ArrayList<Videos> videosArrayList;
    /**
     * Handle to the private preference file named time, assigned in onCreate. Because it is static
     * it stays reachable after this activity is gone, but in a new process it is null until this
     * onCreate has run. This class uses it for the language choice and the first-run key.
     */
    public static SharedPreferences preferences;
    /**
     * Overwritten in onCreate with the stored language, or with "en" when none is stored. If
     * reading the preference throws, the field keeps its earlier value, which in a fresh process
     * is the value from this initializer.
     */
    public static String LANGUAGE = "";

    public static boolean ON_RESTART, FROM_PARENT;
    /** Runs the delayed hand-off; onDestroy drops it once the user has left the splash screen. */
    Handler handler;

    /**
     * Runs the launch sequence in a fixed order: layout and status bar, the LoadAppListService
     * start, database and preference setup, locale, first-run seeding, and finally the four-second
     * timer. The seeding runs synchronously on the main thread. On a first run the database
     * inserts therefore finish before the timer is even posted, and the wait only starts after
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any other work, so there is a view on screen during the seeding
        // and during the 4000 ms wait posted at the end of onCreate.
        setContentView(R.layout.activity_splash);

        // Window.setStatusBarColor exists only from API 21 (Lollipop) onward, so the version check
        // keeps older devices from calling a method they lack. Color.parseColor turns "#ffffff"
        // into opaque white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        }

        // The service is started on every creation of this activity, whether or not it is a first
        // run and before the lock decision. It therefore starts whether the user ends up in
        // MainActivity or in the permission flow.
        startService(new Intent(SplashActivity.this, LoadAppListService.class));

        // The application context is passed rather than the activity. Whatever DatabaseHandler
        // keeps then refers to the longer-lived application instead of this short-lived splash
        // screen.
        db = new DatabaseHandler(getApplicationContext());
        // MODE_PRIVATE keeps the file to this app. Within a process, getSharedPreferences returns
        // the same object for the same name, and apply updates that object in memory at once. The
        // is_first_time_v2 writes made during seeding are therefore visible to the contains check
        // on a later launch in the same process, even before they reach disk.
        preferences = getSharedPreferences("time", MODE_PRIVATE);

        // SharedPreferences.getString throws ClassCastException when the key holds a value that is
        // not a String. The catch logs it and lets startup continue instead of stopping the launch
        // screen.
        try {
            // Example: with nothing stored under language, the default gives LANGUAGE = "en". If
            // "bn" has been stored there, the next launch reads "bn" and the default locale set
            // below becomes a Bangla one.
            LANGUAGE = preferences.getString("language", "en");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default locale follows the stored language, read just above.
        Locale.setDefault(new Locale(LANGUAGE));

        // The first-run test checks only whether the key exists, not its value, so any stored
        // value, even "false", counts as already seeded. Clearing the app's data removes the key,
        // and the next launch then seeds again.
        if (!preferences.contains("is_first_time_v2")) {
            // The two calls must stay in this order. setForEnglishLanguage creates both lists, and
            // setForBanglaLanguage appends to them and then writes and closes the database.
            // Reversed, the Bangla method would call add on lists that are still null, and the
            // English lists created afterwards would never be stored.
            setForEnglishLanguage();
            setForBanglaLanguage();
        }

        // A Handler built without a Looper argument binds to the current thread's Looper, here the
        // main thread. The posted Runnable therefore runs on the UI thread, where starting
        // activities and showing a dialog are allowed.
        handler = new Handler();
        // The 4000 ms delay is counted from this call at the end of onCreate. On a first run the
        // seeding has already taken its time by then, so the screen stays up longer than four
        // seconds in total.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // is_lock defaults to true when it has never been written. When it is true the
                // usage-access check comes first; otherwise MainActivity opens at once.
                if (SpUtil.getInstance().getBoolean("is_lock", true)) {
                    showDialog();
                } else {
                    openMainActivity();
                }
            }
        }, 4000);
    }

    /**
     * Builds the English catalogue in memory without touching the database. It writes the
     * first-run flag, then replaces both shared lists with new ones holding twelve categories and
     * 231 videos. Storage happens later in setForBanglaLanguage. Calling this method on its own
     * would set the flag while leaving these entries unstored.
     */
    private void setForEnglishLanguage() {
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes to disk in the background but updates the in-memory preferences at once.
        // The value "true" is not read anywhere in this class, because onCreate only tests whether
        // the key is present.
        editor.putString("is_first_time_v2", "true");
        editor.apply();

        // New lists are created here, which is what makes this method the required first step of
        // seeding. Anything the fields held before is dropped.
        categoryArrayList = new ArrayList<>();
        videosArrayList = new ArrayList<>();
        // Category takes a title, an image file name and a language code. Every category in this
        // method uses "en", and the Bangla method uses "bn". That is the same form as the stored
        // language preference, whose default is "en".
        categoryArrayList.add(new Category("Ryan ToysReview", "ryan.jpg", "en"));
        categoryArrayList.add(new Category("Blippi Toys", "blippi_toys.jpg", "en"));
        categoryArrayList.add(new Category("Blippi", "blippi.jpg", "en"));
        categoryArrayList.add(new Category("ChuChu TV Nursery Rhymes & Kids Songs", "chu_chu_tv.jpg", "en"));
        categoryArrayList.add(new Category("Tom & Jerry", "tom_jerry.jpg", "en"));
        categoryArrayList.add(new Category("Mr Bean Cartoon", "mr_been.jpg", "en"));
        categoryArrayList.add(new Category("Dave and Ava - Nursery Rhymes and Baby Songs", "dave_and_ava.jpg", "en"));
        categoryArrayList.add(new Category("Super Simple Songs - Kids Songs", "super_simple.jpg", "en"));
        categoryArrayList.add(new Category("Pinkfong - Kids' Songs & Stories", "pinkfong.jpg", "en"));
        categoryArrayList.add(new Category("Cartooning 4 Kids - How to Draw", "cartooning.jpg", "en"));
        categoryArrayList.add(new Category("POCOYO", "pocoyo.jpg", "en"));
        // Twelfth and last English category. The video tags in this method run from 1 to 12,
        // matching in count and order the twelve categories appended here, and the Bangla tags 13
        // to 15 continue that numbering for its three. Nothing else in this file links a tag to a
        // category, so adding or reordering categories shifts that correspondence.
        categoryArrayList.add(new Category("Peppa Pig - Official Channel", "peppa_pig.jpg", "en"));

        // Videos takes a title, a YouTube video id, a thumbnail URL and a group number. The
        // thumbnail URL repeats the id in the ytimg path: id wPAeILcpyBA gives
        // /vi/wPAeILcpyBA/hqdefault.jpg, so the two have to be edited together. This entry uses
        // the i3 host where most use i, with the same path layout. Group 1 has 30 entries, ending
        // with the attic video.
        videosArrayList.add(new Videos("Baby Shark | Kids Song and Nursery Rhymes Sing and Dance",
                "wPAeILcpyBA",
                "http://i3.ytimg.com/vi/wPAeILcpyBA/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Mixing All Our Slimes Together Making Giant Slime Smoothies!",
                "1fD3Ws-ral0",
                "http://i.ytimg.com/vi/1fD3Ws-ral0/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Mystery Wheel of Who Knows Combo Panda and Vtubers Better Challenge!",
                "s9tLpDeZq4Q",
                "http://i.ytimg.com/vi/s9tLpDeZq4Q/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Pretend Play Police Helps find Daddy!!",
                "smeLY0J0MJA",
                "http://i.ytimg.com/vi/smeLY0J0MJA/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Pretend Play with Pikachu Pokemon Go In Real life!!",
                "Tl8kF7Ipzak",
                "http://i.ytimg.com/vi/Tl8kF7Ipzak/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Huge Easter Egg Hunt Surprise Toys for Kids!",
                "j0x_e-L4DBY",
                "http://i.ytimg.com/vi/j0x_e-L4DBY/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan's First TV Show! Ryan's Mystery Playdate!",
                "TzX04TeWJ9U",
                "http://i.ytimg.com/vi/TzX04TeWJ9U/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Pretend Play with Kitchen Food Toy Cooking Playset!",
                "1qjxk7gNX6M",
                "http://i.ytimg.com/vi/1qjxk7gNX6M/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Huge Waterpark and water slides on the cruise with Ryan",
                "YC5OuI6P6UY",
                "http://i.ytimg.com/vi/YC5OuI6P6UY/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Cereal Science Experiments for Kids to do at home!!!",
                "hQ5aZIdqKv4",
                "http://i.ytimg.com/vi/hQ5aZIdqKv4/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Pretend Play Learn Colors with Trucks Car Wash and Number Counting!",
                "Ar3T6PoQNBo",
                "http://i.ytimg.com/vi/Ar3T6PoQNBo/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Top 10 Science Experiments you can do at home for kids with Ryan ToysReview!",
                "XB_Ud6K8oyE",
                "http://i.ytimg.com/vi/XB_Ud6K8oyE/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Helicopter Balloon Race with Ryan ToysReview!",
                "Q_9Mnyq78QY",
                "http://i.ytimg.com/vi/Q_9Mnyq78QY/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("ABC Song Playhouse Learn English Alphabet for Children with Ryan! | Kids Nursery Rhymes",
                "0Gclt2C8YKE",
                "http://i.ytimg.com/vi/0Gclt2C8YKE/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("What Is An Earthquake??? | Educational Video for kids with Ryan ToysReview",
                "wi-7hic3Uac",
                "http://i.ytimg.com/vi/wi-7hic3Uac/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Why Do Astronauts Wear Space Suits??? | Educational Video for kids with Ryan ToysReview",
                "jP4SKI9I4w4",
                "http://i.ytimg.com/vi/jP4SKI9I4w4/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("GIANT Lightning McQueen Egg Surprise with 100+ Disney Cars Toys",
                "Tldlt2RhrDw",
                "http://i.ytimg.com/vi/Tldlt2RhrDw/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Giant Egg Surprise Opening Transformer Toys",
                "YCYFXwYo_Bc",
                "http://i.ytimg.com/vi/YCYFXwYo_Bc/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("GIANT EGG SURPRISE MINION from Despicable Me",
                "ZKBLHf2hIf4",
                "http://i.ytimg.com/vi/ZKBLHf2hIf4/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("GIANT EGG SURPRISE OPENING Thomas and Friends toy trains",
                "IPieLuzZM8Q",
                "http://i.ytimg.com/vi/IPieLuzZM8Q/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("GOLDEN GIANT EGG SURPRISE OPENING Disney Toy Story",
                "8PaTSjOjVL8",
                "http://i.ytimg.com/vi/8PaTSjOjVL8/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Disney Cars Toys GIANT EGG SURPRISE OPENING Lightning McQueen",
                "M3PDS9zxsTs",
                "http://i.ytimg.com/vi/M3PDS9zxsTs/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("WORLD BIGGEST GIANT EGG SURPRISE OPENING Mickey Mouse",
                "VpgnVzyR8Nw",
                "http://i.ytimg.com/vi/VpgnVzyR8Nw/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("TMNJ SUPER GIANT EGG SURPRISE OPENING Toys Ninja Turtle",
                "E39E0xJfd9U",
                "http://i.ytimg.com/vi/E39E0xJfd9U/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("PAW PATROL TOYS GIANT EGG SURPRISE OPENING for kids",
                "K5_StdpkXvM",
                "http://i.ytimg.com/vi/K5_StdpkXvM/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Happy New Year Fireworks Family Fun Celebration with Ryan's Family Review",
                "jPdjNZn5-0s",
                "http://i.ytimg.com/vi/jPdjNZn5-0s/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Caught Santa Claus on Christmas!!",
                "YZYdvkWn-IA",
                "http://i.ytimg.com/vi/YZYdvkWn-IA/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Twin Telepathy Drawing Guess What Ryan is Thinking Challenge!!!",
                "X4Ai4BTUoZU",
                "http://i.ytimg.com/vi/X4Ai4BTUoZU/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Don't Push The Wrong Button Challenge with Ryan's Family Review!",
                "_-uPcd8PrXY",
                "http://i.ytimg.com/vi/_-uPcd8PrXY/hqdefault.jpg",
                1));

        videosArrayList.add(new Videos("Ryan Exploring our secret spooky attic!!! What's Inside???",
                "M32skyxb7WE",
                "http://i.ytimg.com/vi/M32skyxb7WE/hqdefault.jpg",
                1));

        // Group 2 begins: 17 entries tagged 2, ending with the Monster Trucks video. The tag is
        // given per entry, so a video belongs to a group by its number, not by where it sits in
        // the list.
        videosArrayList.add(new Videos("Blippi Fire Trucks for Toddlers",
                "Rq-coOBsOgU",
                "http://i.ytimg.com/vi/Rq-coOBsOgU/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Explores Fire Trucks for Children",
                "CjbC9wAErts",
                "http://i.ytimg.com/vi/CjbC9wAErts/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Learns the 5 Senses at a Play Place",
                "unFi4BnFda0",
                "http://i.ytimg.com/vi/unFi4BnFda0/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Learns at the Children's Museum",
                "2arNc0AaaM4",
                "http://i.ytimg.com/vi/2arNc0AaaM4/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learn Fruits with Blippi",
                "H7FUoV7R_w4",
                "http://i.ytimg.com/vi/H7FUoV7R_w4/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learn Body Parts with Blippi",
                "cG4WXPO5agg",
                "http://i.ytimg.com/vi/cG4WXPO5agg/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learn Colors and Learn Shapes with Blippi",
                "zxA49vlyop0",
                "http://i.ytimg.com/vi/zxA49vlyop0/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learning Words with Blippi at the Trampoline Park",
                "d450fEnnb-s",
                "http://i.ytimg.com/vi/d450fEnnb-s/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learning with Blippi at the Play Place",
                "KuLy3mePMnk",
                "http://i.ytimg.com/vi/KuLy3mePMnk/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi at the Indoor Play Place",
                "rZgkDxbEXZs",
                "http://i.ytimg.com/vi/rZgkDxbEXZs/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Playing at a Children's Museum",
                "3DBfEqTkvCE",
                "http://i.ytimg.com/vi/3DBfEqTkvCE/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Truck Wash",
                "Jwu0yNc0tXg",
                "http://i.ytimg.com/vi/Jwu0yNc0tXg/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Blippi Plays at the Children's Museum",
                "hMS02SgR6Is",
                "http://i.ytimg.com/vi/hMS02SgR6Is/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learn Colors of Machines with Blippi",
                "pMbg_SxC6uY",
                "http://i.ytimg.com/vi/pMbg_SxC6uY/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Learn Colors with Blippi Toy Store",
                "hAP0e7XpG98",
                "http://i.ytimg.com/vi/hAP0e7XpG98/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Garbage Trucks for kids - recycling and dumping trash with Blippi Toys",
                "0Qww3JWkdGg",
                "http://i.ytimg.com/vi/0Qww3JWkdGg/hqdefault.jpg",
                2));

        videosArrayList.add(new Videos("Monster Trucks with Blippi Toys",
                "rvirXBov-4M",
                "http://i.ytimg.com/vi/rvirXBov-4M/hqdefault.jpg",
                2));

        // Group 3 begins: 21 entries tagged 3, ending with the Color Yellow song. With groups 1
        // and 2 this brings the list to 30 + 17 + 21 = 68 entries.
        videosArrayList.add(new Videos("Blippi Tours a Children's Museum",
                "M6XAHFlLtFk",
                "http://i.ytimg.com/vi/M6XAHFlLtFk/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi Learns about Jungle Animals for Kids",
                "rPe4yziWiOg",
                "http://i.ytimg.com/vi/rPe4yziWiOg/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("1 Hour of Blippi Educational Videos for Toddlers",
                "O1PnPqy1p7o",
                "http://i.ytimg.com/vi/O1PnPqy1p7o/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Learn Vegetables for Children with Blippi",
                "mB69kHKFTkE",
                "http://i.ytimg.com/vi/mB69kHKFTkE/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Crush a Car with a Blippi Excavator",
                "sMMH_mzOPGA",
                "http://i.ytimg.com/vi/sMMH_mzOPGA/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi Visits an Ice Cream Truck",
                "o5-MkuEnDoA",
                "http://i.ytimg.com/vi/o5-MkuEnDoA/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi Teaches Numbers 1 to 10 for Children",
                "jxtlT5_RmOM",
                "http://i.ytimg.com/vi/jxtlT5_RmOM/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi at an Outdoor Children's Museum",
                "dgc0yPumWmU",
                "http://i.ytimg.com/vi/dgc0yPumWmU/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi at the Indoor Playground to Learn Colors",
                "cO8SA_miz2c",
                "http://i.ytimg.com/vi/cO8SA_miz2c/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Videos for Toddlers with Blippi",
                "UdrG_UUNacY",
                "http://i.ytimg.com/vi/UdrG_UUNacY/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi Learns at the Indoor Playground",
                "gTf7VFLXPys",
                "http://i.ytimg.com/vi/gTf7VFLXPys/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Detective Blippi Video for Children",
                "eTvrSLFWmLo",
                "http://i.ytimg.com/vi/eTvrSLFWmLo/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi at a Children's Museum",
                "EyN6X9LHXRY",
                "http://i.ytimg.com/vi/EyN6X9LHXRY/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("The Theme Park Song by Blippi",
                "iOtX7GRzCfE",
                "http://i.ytimg.com/vi/iOtX7GRzCfE/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Blippi playing at a playground",
                "8GuUeMCakFM",
                "http://i.ytimg.com/vi/8GuUeMCakFM/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Fruit for Kids with Blippi",
                "Ff1ecYv24-E",
                "http://i.ytimg.com/vi/Ff1ecYv24-E/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Tooth Brushing Song by Blippi",
                "Ku-ForS6G3I",
                "http://i.ytimg.com/vi/Ku-ForS6G3I/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Excavators for Children with Blippi",
                "JrxSHak6tZk",
                "http://i.ytimg.com/vi/JrxSHak6tZk/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Learn The Alphabet With Blippi",
                "67JzSRnyXr4",
                "http://i.ytimg.com/vi/67JzSRnyXr4/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Christmas Songs for Kids with Blippi",
                "cEqu-KQPGnU",
                "http://i.ytimg.com/vi/cEqu-KQPGnU/hqdefault.jpg",
                3));

        videosArrayList.add(new Videos("Earn Colors, Teach Colors, Color Songs for KIDS - Color Yellow",
                "eLtTyhFbA_M",
                "http://i.ytimg.com/vi/eLtTyhFbA_M/hqdefault.jpg",
                3));

        // Group 4 begins: 16 entries tagged 4, ending with the Twinkle Twinkle video, which brings
        // the running total to 84.
        videosArrayList.add(new Videos("Chubby Cheeks Rhyme with Lyrics and Actions",
                "Ul3nQsM-Hmc",
                "http://i.ytimg.com/vi/Ul3nQsM-Hmc/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Five Little Monkeys Jumping On The Bed",
                "dWO9uP_VJV8",
                "http://i.ytimg.com/vi/dWO9uP_VJV8/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("ABC Songs for Children",
                "B5csN8gQY4E",
                "http://i.ytimg.com/vi/B5csN8gQY4E/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Incy Wincy Spider Nursery Rhyme With Lyrics",
                "Phck__iZFGU",
                "http://i.ytimg.com/vi/Phck__iZFGU/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Hickory Dickory Dock Nursery Rhyme With Lyrics",
                "t0U-1Rcq-Qg",
                "http://i.ytimg.com/vi/t0U-1Rcq-Qg/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("BINGO Dog Song - Nursery Rhyme With Lyrics",
                "dC7tUcRCS58",
                "http://i.ytimg.com/vi/dC7tUcRCS58/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Rain, Rain, Go Away Nursery Rhyme With Lyrics",
                "Zu6o23Pu0Do",
                "http://i.ytimg.com/vi/Zu6o23Pu0Do/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Ten In The Bed Nursery Rhyme With Lyrics",
                "pT9CdnfFET8",
                "http://i.ytimg.com/vi/pT9CdnfFET8/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Phonics Song with TWO Words",
                "hq3yfQnllfQ",
                "http://i.ytimg.com/vi/hq3yfQnllfQ/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Head, Shoulders, Knees & Toes",
                "h4eueDYPTIg",
                "http://i.ytimg.com/vi/h4eueDYPTIg/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Let's Learn The Colors!",
                "tkpfg-1FJLU",
                "http://i.ytimg.com/vi/tkpfg-1FJLU/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("The Numbers Song - Learn To Count from 1 to 10",
                "ea5-SIe5l7M",
                "http://i.ytimg.com/vi/ea5-SIe5l7M/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Baa Baa Black Sheep",
                "1dttq5p0xUM",
                "http://i.ytimg.com/vi/1dttq5p0xUM/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Humpty Dumpty Nursery Rhyme",
                "AIIj0mBX1jU",
                "http://i.ytimg.com/vi/AIIj0mBX1jU/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("ChuChu TV Numbers Song",
                "fHqjNHxmB7c",
                "http://i.ytimg.com/vi/fHqjNHxmB7c/hqdefault.jpg",
                4));

        videosArrayList.add(new Videos("Twinkle Twinkle Little Star and Many More Videos",
                "Rj2QkLaaj2E",
                "http://i.ytimg.com/vi/Rj2QkLaaj2E/hqdefault.jpg",
                4));

        // Group 5 begins: 17 entries tagged 5, running total 101. Some titles end with a space, as
        // in "Face the Music! ". The code does not trim them, so they reach Videos exactly as
        // written.
        videosArrayList.add(new Videos("Happy Easter!",
                "RfxI9DQzxEg",
                "http://i.ytimg.com/vi/RfxI9DQzxEg/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Have a Picnic",
                "1rTPX9mj9vU",
                "http://i.ytimg.com/vi/1rTPX9mj9vU/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Who is the Best Pet?",
                "1O8lEIbzVGQ",
                "http://i.ytimg.com/vi/1O8lEIbzVGQ/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Food Fight!",
                "OjIXzZ25tjA",
                "http://i.ytimg.com/vi/OjIXzZ25tjA/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Home Sweet Home!",
                "lmeLvowEXsI",
                "http://i.ytimg.com/vi/lmeLvowEXsI/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Tyke the Best Pup Ever",
                "wYNogsOcmh8",
                "http://i.ytimg.com/vi/wYNogsOcmh8/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Face the Music! ",
                "6bmZgzBu9pY",
                "http://i.ytimg.com/vi/6bmZgzBu9pY/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Mice that Play Together Stay Together! ",
                "yPFOXc0qGmo",
                "http://i.ytimg.com/vi/yPFOXc0qGmo/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Little Trouble, Little Quacker!",
                "ekyho8DoTqg",
                "http://i.ytimg.com/vi/ekyho8DoTqg/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Ready, Set, Sport!",
                "xwMtrpCq9hk",
                "http://i.ytimg.com/vi/xwMtrpCq9hk/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Academy Award Winning Shorts",
                "TT_nFrsTers",
                "http://i.ytimg.com/vi/TT_nFrsTers/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Academy Nominated Shorts",
                "x7h-K_mPx6Q",
                "http://i.ytimg.com/vi/x7h-K_mPx6Q/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Academy Winning Shorts",
                "ty1hc8jm9aU",
                "http://i.ytimg.com/vi/ty1hc8jm9aU/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Best of Jerry Mouse",
                "yFR7qFOe9bk",
                "http://i.ytimg.com/vi/yFR7qFOe9bk/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Looney Tunes | I Taut I Taw a Putty Tat!",
                "K5wzFEgn_VY",
                "http://i.ytimg.com/vi/K5wzFEgn_VY/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Best of Tom Cat",
                "onofY_Ddr4M",
                "http://i.ytimg.com/vi/onofY_Ddr4M/hqdefault.jpg",
                5));

        videosArrayList.add(new Videos("Looney Tunes | Happy Hare-lloween!",
                "ezEGl0eviFo",
                "http://i.ytimg.com/vi/ezEGl0eviFo/hqdefault.jpg",
                5));

        // Group 6 begins: 22 entries tagged 6, ending with the Epic Bean compilation. The running
        // total is now 123.
        videosArrayList.add(new Videos("Bean's Bounty",
                "GTR0czPpoUk",
                "http://i.ytimg.com/vi/GTR0czPpoUk/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Teddy rescue",
                "0I0Np83_miA",
                "http://i.ytimg.com/vi/0I0Np83_miA/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Food Shopping with Teddy",
                "8JF1FM-rh_s",
                "http://i.ytimg.com/vi/8JF1FM-rh_s/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Finds a bomb",
                "Jq86Urd_j4Y",
                "http://i.ytimg.com/vi/Jq86Urd_j4Y/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Making paints",
                "HJvN0E206k0",
                "http://i.ytimg.com/vi/HJvN0E206k0/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Street entertainer",
                "tB5UafbIUL4",
                "http://i.ytimg.com/vi/tB5UafbIUL4/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Lovely bubble bath",
                "TLYkwXHS8vQ",
                "http://i.ytimg.com/vi/TLYkwXHS8vQ/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("X Ray Operation",
                "k0Opq-JiUuE",
                "http://i.ytimg.com/vi/k0Opq-JiUuE/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Cash Machine",
                "mH2r1Uhemko",
                "http://i.ytimg.com/vi/mH2r1Uhemko/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Green Bean",
                "gCbbzY5wIeA",
                "http://i.ytimg.com/vi/gCbbzY5wIeA/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("All You Can Eat",
                "B-lK9J0d4SU",
                "http://i.ytimg.com/vi/B-lK9J0d4SU/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Spring Clean | Season 1 Episode 6 World",
                "mLK4mF0xuiY",
                "http://i.ytimg.com/vi/mLK4mF0xuiY/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Sunny Bean | Clip Compilation World",
                "Ohj38uuUbMU",
                "http://i.ytimg.com/vi/Ohj38uuUbMU/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 2# World",
                "LeIm73XFN0I",
                "http://i.ytimg.com/vi/LeIm73XFN0I/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Young Bean | Season 1 Episode 22 World",
                "lDYLbKyg358",
                "http://i.ytimg.com/vi/lDYLbKyg358/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 4# World",
                "TEDJ0mYM2Y4",
                "http://i.ytimg.com/vi/TEDJ0mYM2Y4/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Scaredy Bean | Season 1 Episode 32 World",
                "y8SdYLTy2sM",
                "http://i.ytimg.com/vi/y8SdYLTy2sM/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Gadget Kid | Season 1 Episode 35 World",
                "s_naxqhvcNc",
                "http://i.ytimg.com/vi/s_naxqhvcNc/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Hopping Mad! | Season 1 Episode 47 World",
                "ta_VCmvDWHI",
                "http://i.ytimg.com/vi/ta_VCmvDWHI/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Mr. Bean | Episode Compilation 11# World",
                "og3riN19OU8",
                "http://i.ytimg.com/vi/og3riN19OU8/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Bean Painting | Season 2 Episode 36 World",
                "H2I6RRB5nhs",
                "http://i.ytimg.com/vi/H2I6RRB5nhs/hqdefault.jpg",
                6));

        videosArrayList.add(new Videos("Epic Bean | Episode Compilation 24",
                "KvwmJIjntvw",
                "http://i.ytimg.com/vi/KvwmJIjntvw/hqdefault.jpg",
                6));

        // Group 7 begins: 16 entries tagged 7, running total 139. Some titles here use curly
        // apostrophes and en dashes. Java strings hold these characters directly, so they pass to
        // Videos unchanged.
        videosArrayList.add(new Videos("The Ice Cream Song | Baby Songs and Nursery Rhymes",
                "isidNk0Ppkw",
                "http://i.ytimg.com/vi/isidNk0Ppkw/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Roll, Roll, Roll the Ball | Christmas Songs for Kids",
                "8VDarxIMOcs",
                "http://i.ytimg.com/vi/8VDarxIMOcs/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Baby Songs | Nursery Rhymes for Babies",
                "_Brwu5rdiAM",
                "http://i.ytimg.com/vi/_Brwu5rdiAM/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Happy Birthday | Baby Songs and Nursery Rhymes by Dave and Ava",
                "yAL1S02zsVs",
                "http://i.ytimg.com/vi/yAL1S02zsVs/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Halloween Songs and Nursery Rhymes by Dave and Ava | Halloween Songs for Kids",
                "ClQShkPou0M",
                "http://i.ytimg.com/vi/ClQShkPou0M/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Who Took the Candy? Halloween Songs and Nursery Rhymes by Dave and Ava",
                "JfETdDhaIF8",
                "http://i.ytimg.com/vi/JfETdDhaIF8/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("If You’re Happy and You Know It + More Baby Songs by Dave and Ava",
                "WbUP2PO9gFI",
                "http://i.ytimg.com/vi/WbUP2PO9gFI/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Ring Around the Rosie | Nursery Rhymes and Baby Songs Collection by Dave and Ava",
                "zPRJ4WhX7kQ",
                "http://i.ytimg.com/vi/zPRJ4WhX7kQ/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Wheels on the Bus Song & More Nursery Rhymes from Dave and Ava",
                "Dso48e_YBR8",
                "http://i.ytimg.com/vi/Dso48e_YBR8/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Pin Pon | Nursery Rhymes Collection | 30 min | Songs for Babies from Dave and Ava",
                "0rULYy26zjM",
                "http://i.ytimg.com/vi/0rULYy26zjM/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Five Little Kittens Jumping on the Bed | Nursery Rhymes and Counting Songs form Dave and Ava",
                "_PAyP43WlJc",
                "http://i.ytimg.com/vi/_PAyP43WlJc/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Down in the Jungle | Nursery Rhymes and Kids Songs | Baby Songs from Dave and Ava",
                "j-dkPvMLVCs",
                "http://i.ytimg.com/vi/j-dkPvMLVCs/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Five Little Gummy Bears | Learn to Count to Five with Dave and Ava",
                "cTKunkEFZxk",
                "http://i.ytimg.com/vi/cTKunkEFZxk/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Farm Animals Song | Learn Farm Animals and Animal Sounds",
                "T47qVN8g4UI",
                "http://i.ytimg.com/vi/T47qVN8g4UI/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("On Christmas Day | Christmas Songs for Kids: Jingle Bells, Christmas Time",
                "rioaDKmAKnQ",
                "http://i.ytimg.com/vi/rioaDKmAKnQ/hqdefault.jpg",
                7));

        videosArrayList.add(new Videos("Finger Family Colors – Nursery Rhymes for Kids - Learn Colors with Dave and Ava",
                "e64bZ9c_kxw",
                "http://i.ytimg.com/vi/e64bZ9c_kxw/hqdefault.jpg",
                7));


        // Group 8 begins: 17 entries tagged 8, running total 156. Titles can repeat: "When The
        // Band Comes Marching In" appears twice in this group with different ids, so the title
        // cannot tell entries apart and the id has to.
        videosArrayList.add(new Videos("Peekaboo, I Love You",
                "83a7wLOTsXk",
                "http://i.ytimg.com/vi/83a7wLOTsXk/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("The Jellyfish",
                "494e4txpwSg",
                "http://i.ytimg.com/vi/494e4txpwSg/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Driving In My Car",
                "BdrZWu2dZ4c",
                "http://i.ytimg.com/vi/BdrZWu2dZ4c/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("With My Heart",
                "3ahpruY9eYM",
                "http://i.ytimg.com/vi/3ahpruY9eYM/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("When The Band Comes Marching In",
                "1vpvFx0-uyI",
                "http://i.ytimg.com/vi/1vpvFx0-uyI/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Head Shoulders Knees And Toes",
                "RuqvGiZi0qg",
                "http://i.ytimg.com/vi/RuqvGiZi0qg/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("The Wheels On The Bus",
                "yWirdnSDsV4",
                "http://i.ytimg.com/vi/yWirdnSDsV4/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("If You’re Happy And You Know It",
                "M6LoRZsHMSs",
                "http://i.ytimg.com/vi/M6LoRZsHMSs/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Open Shut Them | featuring Noodle & Pals",
                "hXxHonmYz6c",
                "http://i.ytimg.com/vi/hXxHonmYz6c/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Peekaboo Christmas",
                "S0pUkqCdSH4",
                "http://i.ytimg.com/vi/S0pUkqCdSH4/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Santa Shark - Featuring Baby Shark",
                "ZYgUuTbQHR4",
                "http://i.ytimg.com/vi/ZYgUuTbQHR4/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Pass The Beanbag | featuring Noodle & Pals",
                "QSzrgQ-pMZM",
                "http://i.ytimg.com/vi/QSzrgQ-pMZM/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("The Bees Go Buzzing",
                "bWUgZm_AE64",
                "http://i.ytimg.com/vi/bWUgZm_AE64/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("When The Band Comes Marching In",
                "1h6F-YngTi0",
                "http://i.ytimg.com/vi/1h6F-YngTi0/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("What's Your Favorite Color?",
                "zxIpA5nF_LY",
                "http://i.ytimg.com/vi/zxIpA5nF_LY/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Are You Hungry?",
                "9x4zQ9T2Zhw",
                "http://i.ytimg.com/vi/9x4zQ9T2Zhw/hqdefault.jpg",
                8));

        videosArrayList.add(new Videos("Who Took The Cookie?",
                "Vu0-98fgnRo",
                "http://i.ytimg.com/vi/Vu0-98fgnRo/hqdefault.jpg",
                8));

        // Group 9 begins: 12 entries tagged 9, the smallest English group, bringing the running
        // total to 168.
        videosArrayList.add(new Videos("There’s a Hole in the Middle of the Sea | Baby Shark Rhymes",
                "RWHNL4t1Qxs",
                "http://i.ytimg.com/vi/RWHNL4t1Qxs/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Trio of the Ocean | Sing Along with Baby Shark",
                "3FSM-Kvc88A",
                "http://i.ytimg.com/vi/3FSM-Kvc88A/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("All New Baby Shark Dance | Baby Shark Dance | Dance Along",
                "VkL0PQ3WYs0",
                "http://i.ytimg.com/vi/VkL0PQ3WYs0/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Baby Shark More and More | Baby Shark | Shark Family",
                "JYnvpJL-0HA",
                "http://i.ytimg.com/vi/JYnvpJL-0HA/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Baby Shark Dance Battle | Baby Shark Challenge",
                "hyWI17GVO_s",
                "http://i.ytimg.com/vi/hyWI17GVO_s/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Shark House | Sing Along with Baby Shark",
                "LRD4zJ5eB4c",
                "http://i.ytimg.com/vi/LRD4zJ5eB4c/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Baby Shark and more",
                "sNhTVc5YQeU",
                "http://i.ytimg.com/vi/sNhTVc5YQeU/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Pinkfong The Police",
                "Knn55uNMvXU",
                "http://i.ytimg.com/vi/Knn55uNMvXU/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("The Shark Dance and more | Sing Along with Baby Shark",
                "nCsgeCLJQnA",
                "http://i.ytimg.com/vi/nCsgeCLJQnA/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Baby Shark vs Gingerbread Man and more | Christmas",
                "nFxsEBJVIyI",
                "http://i.ytimg.com/vi/nFxsEBJVIyI/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Have You Ever Seen Santa's Beard? | Christmas Carols | Santa Claus | Pinkfong Songs for Kids",
                "EI7B8t1i_Os",
                "http://i.ytimg.com/vi/EI7B8t1i_Os/hqdefault.jpg",
                9));

        videosArrayList.add(new Videos("Christmas Sharks and more | Christmas Songs & Stories",
                "S-T2yUv9FV4",
                "http://i.ytimg.com/vi/S-T2yUv9FV4/hqdefault.jpg",
                9));

        // Group 10 begins: 28 entries tagged 10, the largest after group 1, running total 196.
        videosArrayList.add(new Videos("Nursery Rhymes By HooplaKidz Wheels On The Bus And More",
                "CgFvSxIq-Z4",
                "http://i.ytimg.com/vi/CgFvSxIq-Z4/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Mr. Sun",
                "7iT8UppHlys",
                "http://i.ytimg.com/vi/7iT8UppHlys/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Ten Little Puppy Dogs",
                "VTNMAa5oBAs",
                "http://i.ytimg.com/vi/VTNMAa5oBAs/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("The Tomato Song",
                "lEKtKr1GShg",
                "http://i.ytimg.com/vi/lEKtKr1GShg/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz | Numbers Song",
                "wnLWnqzmN-E",
                "http://i.ytimg.com/vi/wnLWnqzmN-E/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("My Best Friend Pin Pon",
                "yrXh0PR7G1I",
                "http://i.ytimg.com/vi/yrXh0PR7G1I/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Brush Your Teeth | Morning Routine",
                "O7EzvQHaKvg",
                "http://i.ytimg.com/vi/O7EzvQHaKvg/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Johny Johny Yes Papae",
                "3LzlEunN_9w",
                "http://i.ytimg.com/vi/3LzlEunN_9w/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Doctor Boo Boo Song | Kids Songs",
                "CfnowKw-RhE",
                "http://i.ytimg.com/vi/CfnowKw-RhE/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Show You Are Kind Song + More Nursery Rhymes & Kids Songs - HooplaKidz",
                "UbhqFgnNqt8",
                "http://i.ytimg.com/vi/UbhqFgnNqt8/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Vegetables Song And More | Kids Songs",
                "o1kkGkVzAJw",
                "http://i.ytimg.com/vi/o1kkGkVzAJw/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Lullaby For Babies To Go To Sleep | Annie's Dream Lullaby Collection",
                "z_twbGOs2iQ",
                "http://i.ytimg.com/vi/z_twbGOs2iQ/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Bunny Hop | Easter Special | Kids Songs & More By HooplaKidz",
                "UTN2HjTSg1k",
                "http://i.ytimg.com/vi/UTN2HjTSg1k/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Wheels On The Bus | Learn Professions | Kids Songs & More By HooplaKidz",
                "QoA369R_loc",
                "http://i.ytimg.com/vi/QoA369R_loc/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Hush Little Baby | NEW | Lullabies For Babies And More",
                "MoFcMd8cTaY",
                "http://i.ytimg.com/vi/MoFcMd8cTaY/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Show You Appreciate Song Plus More Kids Songs",
                "_0-tM_CmNe8",
                "http://i.ytimg.com/vi/_0-tM_CmNe8/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Lunchtime Songs - What's In Your Sandwich | Kids Songs",
                "GAbtHq_YWW0",
                "http://i.ytimg.com/vi/GAbtHq_YWW0/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("The Dinosaur Song",
                "37pEdvIkRKM",
                "http://i.ytimg.com/vi/37pEdvIkRKM/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz Kids Songs | The Apple Song And More",
                "iAiibgkF-bg",
                "http://i.ytimg.com/vi/iAiibgkF-bg/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Outside My Window Song | Kids Songs By HooplaKidz",
                "gIJ51TNIoGw",
                "http://i.ytimg.com/vi/gIJ51TNIoGw/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Appreciate Song | Kids Songs By HooplaKidz",
                "YAIzXrbxAZI",
                "http://i.ytimg.com/vi/YAIzXrbxAZI/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Kids Songs | Mr. Sun And More",
                "aalIyWSqOqg",
                "http://i.ytimg.com/vi/aalIyWSqOqg/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz Kids Songs | Sister Song and More Nursery Rhymes",
                "9PHYk_kqRU4",
                "http://i.ytimg.com/vi/9PHYk_kqRU4/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz | Sleepy Little Froggies | Kids Song",
                "y-ZTACQJ3sY",
                "http://i.ytimg.com/vi/y-ZTACQJ3sY/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz Kids Songs | The Dinosaur Song And More",
                "mB7Zs55-hi8",
                "http://i.ytimg.com/vi/mB7Zs55-hi8/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Kids Songs And More | The Jungle Song",
                "wSvxLXEt7Iw",
                "http://i.ytimg.com/vi/wSvxLXEt7Iw/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("HooplaKidz | Tick Tick Numbers | Kids Song",
                "p-iD2Wr__Qc",
                "http://i.ytimg.com/vi/p-iD2Wr__Qc/hqdefault.jpg",
                10));

        videosArrayList.add(new Videos("Kids Songs By Hooplakidz | I Love Vegetables & More",
                "Eez7DsVK1jQ",
                "http://i.ytimg.com/vi/Eez7DsVK1jQ/hqdefault.jpg",
                10));

        // Group 11 begins: 17 entries tagged 11, ending with the Fussy Duck episode. The running
        // total is now 213.
        videosArrayList.add(new Videos("POCOYO in ENGLISH - The Easter Rabbit",
                "SReRoEUeaZA",
                "http://i.ytimg.com/vi/SReRoEUeaZA/hqdefault.jpg?",
                11));

        videosArrayList.add(new Videos("WHEELS ON THE BUS | Nursery Rhymes for Kids and Baby Songs by Pocoyo",
                "sdVQhPZvTa8",
                "http://i.ytimg.com/vi/sdVQhPZvTa8/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("NEW EPISODE | Pocoyo - You are welcome for Thanksgiving",
                "8l9WY-ohbkY",
                "http://i.ytimg.com/vi/8l9WY-ohbkY/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Whale's Birthday (EP27)",
                "H9tw4qzYTy8",
                "http://i.ytimg.com/vi/H9tw4qzYTy8/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("NEW EPISODE | Pocoyo Halloween Marathon",
                "8B_NE8U6JIw",
                "http://i.ytimg.com/vi/8B_NE8U6JIw/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Don't touch (EP21)",
                "F3zKzZ8pqMY",
                "http://i.ytimg.com/vi/F3zKzZ8pqMY/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Mystery Footprints (EP20) ",
                "krbMKqJaI5k",
                "http://i.ytimg.com/vi/krbMKqJaI5k/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Pato's Postal Service (EP19)",
                "6Y2jsMYhedQ",
                "http://i.ytimg.com/vi/6Y2jsMYhedQ/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Super Pocoyo (EP18)",
                "d1F55_dV62U",
                "http://i.ytimg.com/vi/d1F55_dV62U/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Hiccup (EP17)",
                "V_XyPJJvlSU",
                "http://i.ytimg.com/vi/V_XyPJJvlSU/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Twinkle Twinkle (EP16)",
                "YR5JFunm4IM",
                "http://i.ytimg.com/vi/YR5JFunm4IM/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: The Big Sneeze (EP15)",
                "qVyrqht5xE8",
                "http://i.ytimg.com/vi/qVyrqht5xE8/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Keep Going, Pocoyo (EP14)",
                "fpwvdOOGyNg",
                "http://i.ytimg.com/vi/fpwvdOOGyNg/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: A Little Cloud (EP13)",
                "ArOMvMsGtgQ",
                "http://i.ytimg.com/vi/ArOMvMsGtgQ/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Who's on the phone? (EP11)",
                "yEQopscyLrg",
                "http://i.ytimg.com/vi/yEQopscyLrg/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Sleepy Bird’s Surprise (EP09)",
                "SV2vIQH2sZQ",
                "http://i.ytimg.com/vi/SV2vIQH2sZQ/hqdefault.jpg",
                11));

        videosArrayList.add(new Videos("POCOYO WORLD: Fussy Duck (EP07)",
                "LFcIHiO99QI",
                "http://i.ytimg.com/vi/LFcIHiO99QI/hqdefault.jpg",
                11));

        // Group 12 begins: 18 entries tagged 12, the last English group. The list holds 213 + 18 =
        // 231 videos when this method returns.
        videosArrayList.add(new Videos("Healthy Habits - Peppa Pig Sings Fruit Songs",
                "ucvpuQCBCaY",
                "http://i.ytimg.com/vi/ucvpuQCBCaY/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Healthy Habits - Swimming with Peppa Pig Peppa Pig Official",
                "cvF4Gv-3X_I",
                "http://i.ytimg.com/vi/cvF4Gv-3X_I/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig Celebrates Mother's Day Peppa Pig Official",
                "Cfd6PknS0Fw",
                "http://i.ytimg.com/vi/Cfd6PknS0Fw/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig's Magic Place Peppa Pig Official",
                "DCe8vvEy1hY",
                "http://i.ytimg.com/vi/DCe8vvEy1hY/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig's Best Salad Ever Peppa Pig Official",
                "yuSy3t3mfWU",
                "http://i.ytimg.com/vi/yuSy3t3mfWU/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig's Simple Science Class Peppa Pig English Episodes",
                "unyTa3Lbz0s",
                "http://i.ytimg.com/vi/unyTa3Lbz0s/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Miss Rabbit International Women's Day Special",
                "z29H76kmwK4",
                "http://i.ytimg.com/vi/z29H76kmwK4/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig's Day Out with Mummy Pig",
                "zXVq9UwzHZ0",
                "http://i.ytimg.com/vi/zXVq9UwzHZ0/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("George's Dinosaur's New Clothes",
                "KPgnJQAZ8d0",
                "http://i.ytimg.com/vi/KPgnJQAZ8d0/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig's Fun Time At The Space Museum",
                "VXF6089Fuvo",
                "http://i.ytimg.com/vi/VXF6089Fuvo/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig Loves Blackberry Crumble",
                "2Kzvr05CnyU",
                "http://i.ytimg.com/vi/2Kzvr05CnyU/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig At The Fire Station",
                "HpqN9Pm1Mo4",
                "http://i.ytimg.com/vi/HpqN9Pm1Mo4/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Visiting Cousin Chole | Year Of The Pig",
                "ins_gYsuHBk",
                "http://i.ytimg.com/vi/ins_gYsuHBk/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Lunar New Year is coming | Year Of The Pig",
                "s3RSUZFoCTs",
                "http://i.ytimg.com/vi/s3RSUZFoCTs/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa Pig Takes Care of The Little Ones",
                "P3QncZJf9nU",
                "http://i.ytimg.com/vi/P3QncZJf9nU/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Peppa's New Year, New Look",
                "qbIYCLWRe7w",
                "http://i.ytimg.com/vi/qbIYCLWRe7w/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Vegetables for George | Peppa Pig Christmas",
                "BhWvFGarLew",
                "http://i.ytimg.com/vi/BhWvFGarLew/hqdefault.jpg",
                12));

        videosArrayList.add(new Videos("Surfing",
                "L34rzdCKJRY",
                "http://i.ytimg.com/vi/L34rzdCKJRY/hqdefault.jpg",
                12));
    }

    /**
     * Appends three Bangla categories and 36 Bangla videos to the lists built by
     * setForEnglishLanguage. It then makes the only database writes of the seeding: addCategories
     * with all fifteen categories, addVideos with all 267 videos, then db.close(). It depends on
     * the English method having run first, both for the lists and because this is the step that
     * stores the English entries too.
     */
    private void setForBanglaLanguage() {

        SharedPreferences.Editor editor = preferences.edit();
        // Stores the same key and value the English method already wrote, so the result does not
        // depend on which of the two writes lands last.
        editor.putString("is_first_time_v2", "true");
        editor.apply();


        // These categories use "bn" as their language code. They are the 13th to 15th categories
        // in the list, matching the tags 13, 14 and 15 used by the videos below.
        categoryArrayList.add(new Category("Infobells Bangla", "infobells.jpg", "bn"));
        categoryArrayList.add(new Category("Jugnu Kids - Bangla Nursery Rhymes & Baby Songs", "jugnu.jpg", "bn"));
        categoryArrayList.add(new Category("ChuChuTV Bangla", "chuchu_tv.jpg", "bn"));
        // Categories are stored at this point, before any Bangla video is appended. The list
        // object passed is the shared one, so the call receives the twelve English categories as
        // well as these three.
        db.addCategories(categoryArrayList);

        // Group 13 begins: 15 entries tagged 13. The Bangla titles are ordinary Java string
        // literals and arrive as written, provided the source file is read as UTF-8.
        videosArrayList.add(new Videos("হাট্টিমাটিম টিম",
                "9yWMdCKCxow",
                "http://i.ytimg.com/vi/9yWMdCKCxow/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("লালাজী আর ভাল্লুক",
                "Ul16gHOOw4c",
                "http://i.ytimg.com/vi/Ul16gHOOw4c/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("রঙের গান",
                "nlsqCh-eWcY",
                "http://i.ytimg.com/vi/nlsqCh-eWcY/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("দশটি ছোট ভাল্লুক",
                "WFgYS7qKSt8",
                "http://i.ytimg.com/vi/WFgYS7qKSt8/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("মা, এ কী শব্দ? আমাকে বলুন",
                "VkKYIiYGUu4",
                "http://i.ytimg.com/vi/VkKYIiYGUu4/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("সপ্তাহের দিনগুলো",
                "I7OsXjm6hv4",
                "http://i.ytimg.com/vi/I7OsXjm6hv4/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("তালি তালি তালি",
                "O-D-TCSaUf8",
                "http://i.ytimg.com/vi/O-D-TCSaUf8/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("রাজা রানী পুলিশ চোর - Chor Police Game",
                "j7FAYJfAmYc",
                "http://i.ytimg.com/vi/j7FAYJfAmYc/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("ছায়া গান - Shadow Song",
                "XLEnYqczQ-U",
                "http://i.ytimg.com/vi/XLEnYqczQ-U/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("Bandar Mama and Bananas",
                "TMtObRLsYkw",
                "http://i.ytimg.com/vi/TMtObRLsYkw/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("Kid's Secrets - ভাল অভ্যাস গান",
                "yr2a3gjtkN4",
                "http://i.ytimg.com/vi/yr2a3gjtkN4/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("The Wheels on the Cart - বাজারে যাচ্ছে",
                "oS4tmC6Dq-I",
                "http://i.ytimg.com/vi/oS4tmC6Dq-I/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("Bandar Mama and Ladoo Thief",
                "zTertyXuE5M",
                "http://i.ytimg.com/vi/zTertyXuE5M/hqdefault.jpg",
                13));

        videosArrayList.add(new Videos("Lalaji Song",
                "xw5Dum7C5S8",
                "http://i.ytimg.com/vi/xw5Dum7C5S8/hqdefault.jpg",
                13));

        // Last entry of group 13. Like the first English entry it uses the i3 thumbnail host, and
        // the path after the host keeps the same /vi/id/hqdefault.jpg layout.
        videosArrayList.add(new Videos("Top 25 Bengali Rhymes",
                "WDVsoDUXKEE",
                "http://i3.ytimg.com/vi/WDVsoDUXKEE/hqdefault.jpg",
                13));

        //bangla 2

        videosArrayList.add(new Videos("আয় বৃষ্টি ছেপে",
                "eG-Fre0G8OE",
                "http://i.ytimg.com/vi/eG-Fre0G8OE/hqdefault.jpg",
                14));

        // Second entry of group 14, which has 8 entries in all. Its first entry sits just above,
        // after the group marker.
        videosArrayList.add(new Videos("কুকুর বাজায় টুমটুমি",
                "CnHs6HaB3Ic",
                "http://i.ytimg.com/vi/CnHs6HaB3Ic/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("ঘুমপাড়ানি মাসি পিসি",
                "Lf1IQF_9DtA",
                "http://i.ytimg.com/vi/Lf1IQF_9DtA/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("চাঁদ উঠেছে",
                "JOIQedNXZhM",
                "http://i.ytimg.com/vi/JOIQedNXZhM/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("আয় আয় চাঁদ মামা",
                "a6yrf-7SFGU",
                "http://i.ytimg.com/vi/a6yrf-7SFGU/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("আম পাতা জোড়া জোড়া",
                "qOi3dvKZOK0",
                "http://i.ytimg.com/vi/qOi3dvKZOK0/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("বাবুরাম সাপুড়ে",
                "l2Sb1iEoq64",
                "http://i.ytimg.com/vi/l2Sb1iEoq64/hqdefault.jpg",
                14));

        videosArrayList.add(new Videos("\u0987\u0995\u09a1\u09bc\u09bf \u09ae\u09bf\u0995\u09a1\u09bc\u09bf \u099a\u09be\u09ae \u099a\u09bf\u0995\u09a1\u09bf",
                "KBHhipVvREk",
                "http://i.ytimg.com/vi/KBHhipVvREk/hqdefault.jpg",
                14));

        // bangla 3

        videosArrayList.add(new Videos("হ্যাঁ হ্যাঁ সুরক্ষিত থাকার গান(Yes Yes Stay Safe Song)",
                "V-N6ye6l1UQ",
                "http://i.ytimg.com/vi/V-N6ye6l1UQ/hqdefault.jpg",
                15));

        // Second entry of group 15, which has 13 entries in all. Many of these titles pair Bengali
        // text with an English title in parentheses, inside one string.
        videosArrayList.add(new Videos("বা বা কালো ভেড়া গান – রামধনুর সব রঙ (Baa Baa Black Sheep)",
                "wL0e0YtUsfQ",
                "http://i.ytimg.com/vi/wL0e0YtUsfQ/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("স্কুলের প্রথম দিনের গান (First Day of School Song)",
                "1yWSUbTfKnw",
                "http://i.ytimg.com/vi/1yWSUbTfKnw/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("ছোট্ট সোনামনীর শরীর খারাপের গান। (Baby is Sick Song)",
                "yXdS36cs5sI",
                "http://i.ytimg.com/vi/yXdS36cs5sI/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("আমি তোমায় ভালবাসি আমার সোনা (I Love You Baby Song)",
                "wE2SKJXf_HY",
                "http://i.ytimg.com/vi/wE2SKJXf_HY/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("বৃষ্টি তুমি চলে যাও (Rain Rain Go Away)",
                "P83gaeFBpRQ",
                "http://i.ytimg.com/vi/P83gaeFBpRQ/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("জিঙ্গেল বেলস (Jingle Bells - Spirit of Love)",
                "TOZNx6M0QnA",
                "http://i.ytimg.com/vi/TOZNx6M0QnA/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("বাড়িতে সমুদ্র তীর (Beach at Home Song)",
                "geqTwq4wWYg",
                "http://i.ytimg.com/vi/geqTwq4wWYg/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("কাস্লি আর তার সপ্ন (Cussly And His Dream)",
                "Euvs3QqTGIs",
                "http://i.ytimg.com/vi/Euvs3QqTGIs/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("চিকুর 'না' বলা (Chiku Says 'No')",
                "GXZ9ynqLzZU",
                "http://i.ytimg.com/vi/GXZ9ynqLzZU/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("হাত আছে সাহায্যের জন্য(Hands Are For Helping)",
                "oygZJ021ePY",
                "http://i.ytimg.com/vi/oygZJ021ePY/hqdefault.jpg",
                15));

        videosArrayList.add(new Videos("চুচু আর দাঁতেদের পরী (ChuChu and the Tooth Fairy)",
                "Ff_XnIskU3U",
                "http://i.ytimg.com/vi/Ff_XnIskU3U/hqdefault.jpg",
                15));

        // Last Bangla entry. Groups 13 to 15 add 15 + 8 + 13 = 36 videos, so the list passed to
        // addVideos holds 231 + 36 = 267.
        videosArrayList.add(new Videos("সিন্ডারেলা (Cinderella)",
                "wYhrhIrMMps",
                "http://i.ytimg.com/vi/wYhrhIrMMps/hqdefault.jpg",
                15));

        // All videos, English and Bangla, go to the database in one call, in the order they were
        // appended above.
        db.addVideos(videosArrayList);
        // Closes the handle opened in onCreate. This is the last use of db in this class, since
        // nothing after the seeding calls it again for the rest of the activity's life.
        db.close();
    }

    /**
     * Only forwards to the superclass. The lock decision is made once, by the delayed Runnable,
     * and not again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passing null as the token removes every pending callback and message on this handler. The
     * delayed step posted in onCreate then cannot start MainActivity or show the dialog from a
     * destroyed activity. This also runs after the finish calls in openMainActivity, showDialog
     * and onActivityResult, where the Runnable has already run and nothing is left to remove.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Used when is_lock is false. The splash finishes before MainActivity is started, and the
     * zero-argument transition override right after finish turns off the switch animation.
     */
    private void openMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        finish();
        try {
            // overridePendingTransition applies to the transition caused by the finish just before
            // it. The try/catch only logs a failure, so MainActivity is still started if the
            // override throws.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting an activity after finish works because finish only schedules this activity's
        // removal. The activity is still alive while this method runs.
        startActivity(intent);
    }


    /**
     * Runs when is_lock is true. It skips the dialog when LockUtil.isStatAccessPermissionSet
     * returns true or LockUtil.isNoOption returns false; only false and true together show
     * DialogPermission. Example: permission set gives MainActivity whatever isNoOption returns.
     * Permission not set with isNoOption false also gives MainActivity. Permission not set with
     * isNoOption true gives the dialog.
     */
    private void showDialog() {
        if (LockUtil.isStatAccessPermissionSet(SplashActivity.this) || !LockUtil.isNoOption(SplashActivity.this)) {
            // Here MainActivity is started before finish, the reverse of openMainActivity, and no
            // transition override follows, so the default animation plays.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            // The dialog opens over the still-running splash activity. The only handler attached
            // here is the click listener, and it leaves this screen in place while the settings
            // page is open.
            DialogPermission dialogPermission = new DialogPermission(SplashActivity.this);
            // show() runs before setOnClickListener. Both run on the main thread within this
            // method, so no click can be handled before the listener is attached.
            dialogPermission.show();
            dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
                @Override
                public void onClick() {
                    // Settings.ACTION_USAGE_ACCESS_SETTINGS opens the system page where the user
                    // grants or withdraws usage access for apps. Starting it for a result makes
                    // onActivityResult run when the user comes back, with
                    // RESULT_ACTION_USAGE_ACCESS_SETTINGS as the request code.
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS);
                }
            });
        }
    }

    /**
     * Ignores resultCode and decides from a fresh LockUtil.isStatAccessPermissionSet check, taken
     * after the user returns from the settings page. If it returns true, MainActivity starts and
     * the splash finishes. Otherwise a short "Permission denied" toast appears and the splash
     * finishes without opening MainActivity. Other request codes get only the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used in showDialog is handled. Its value is 1, so any other
        // request this activity starts with code 1 would also land in this branch.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            if (LockUtil.isStatAccessPermissionSet(SplashActivity.this)) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                // The toast is built with the application context, so it can still appear after
                // the finish on the next line removes this activity.
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
