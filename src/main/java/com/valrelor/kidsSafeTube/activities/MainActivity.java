/*
 * Runs the main screen: a category list, a playlist of videos for a category, and an embedded
 * player fragment. On creation it applies the saved language, binds the views and loads categories
 * from the database. It then takes the first category's first video as VIDEO_ID and attaches the
 * player fragment with that id. Add buttons open a category dialog (a name plus an image picked
 * from the bundled images assets) or a search activity whose result is stored and reloaded into
 * the static videos list. A PIN dialog guards the parental-control screen when the lock flag in
 * lock_info is set, and onPause/onResume start and stop LockService.
 */
package com.valrelor.kidsSafeTube.activities;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.adapters.CategoryImageAdapter;
import com.valrelor.kidsSafeTube.adapters.CategoryListAdapter;
import com.valrelor.kidsSafeTube.adapters.ItemListAdapter;
import com.valrelor.kidsSafeTube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeTube.fragments.CustomUIYouTubePlayerFragment;
import com.valrelor.kidsSafeTube.listeners.AddListener;
import com.valrelor.kidsSafeTube.listeners.ItemClickListener;
import com.valrelor.kidsSafeTube.model.Category;
import com.valrelor.kidsSafeTube.model.Videos;
import com.valrelor.kidsSafeTube.services.LockService;
import com.valrelor.kidsSafeTube.services.ScheduleJobService;
import com.valrelor.kidsSafeTube.utils.AppConstants;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Refreshed from the ads_info preferences on every resume.
     */
    boolean purchased;
    public RecyclerView categoryRecycleView, itemRecycleView;
    /**
     * categoryID picks the category whose videos updateVideoData reloads; this class reads it but
     * never assigns it. categoryPosition is reset to 0 by setData and copied from selectPosition
     * when the preview or playlist is closed.
     */
    public static int categoryID, categoryPosition, position;
    RecyclerView.LayoutManager mLayoutManager, iLayoutManager;
    DatabaseHandler db;
    /**
     * Replaced by setData, but updateVideoData clears and refills this same instance, so any
     * adapter holding the reference sees the new rows once notified.
     */
    public static ArrayList<Videos> videos;
    ArrayList<Category> category;
    CategoryListAdapter catagoryListAdapter;
    /**
     * Link of the first category's first video, or "error" when either list is empty; it is handed
     * to the player only when the fragment is first created.
     */
    public static String VIDEO_ID;
    public LinearLayout copyright;
    public TextView videoTitle,copyrightText,playlistTitle,appNameTV,poweredByTV;
    /**
     * While isFullScreen is true, a back press restores the normal layout instead of counting
     * toward exit; this class only ever sets it to false.
     */
    public static boolean isSelect, isFullScreen;
    public ItemListAdapter itemListAdapter;
    public FrameLayout video_bar, previewLayout;
    public LinearLayout fragment_container, mainLayout,categoryLayout, playlistLayout;
    View mPlayButtonLayout;
    /**
     * Lets doLaunchPlayer find a player fragment that already exists, so a second one is not
     * added.
     */
    final String PLAYER_FRAG_TAG = "player_fragment";
    public ItemClickListener itemClickListener;
    public LinearLayout background_layout;
    ImageView closeBtn,ivAddCategory,ivAddVideo,ivParentControl;

    /**
     * Read when the preview or playlist is closed and copied into categoryPosition; this class
     * never assigns it.
     */
    public static int selectPosition;
    public ItemClickListener addShowListener;
    SharedPreferences adsInfo;
    /**
     * Ties the search activity launch to the branch in onActivityResult that stores the chosen
     * videos.
     */
    int videoAddRequestCode = 111;

    /**
     * Reads the language code from SplashActivity.preferences, defaulting to "en". If that read
     * throws, the previous SplashActivity.LANGUAGE is kept. The locale is then applied to the JVM
     * default, the base context resources and the activity resources. onCreate calls this before
     * setContentView so inflated text uses the locale, and onRestart calls it again.
     */
    private void setLanguage(){
        try {
            SplashActivity.LANGUAGE = SplashActivity.preferences.getString("language","en");
        }catch (Exception e){
            e.printStackTrace();
        }

        Locale myLocale = new Locale(SplashActivity.LANGUAGE);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(myLocale);
        } else {
            config.locale = myLocale;

        }
        // Updates the base context's resources; the activity's own Resources object is updated
        // separately below.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        Resources resources = getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();

        // Mutates the activity configuration as well, so the getString calls in setData return
        // text in the chosen language.
        configuration.locale = myLocale;

        resources.updateConfiguration(configuration, displayMetrics);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguage();
        setContentView(R.layout.activity_main);
        // Must come before the listener setup below, because it assigns the views those listeners
        // are attached to; setData also runs inside it.
        initialComponent();
        addShowListener = new ItemClickListener() {
            @Override
            public void onListener() {

            }

            @Override
            public void onClick(View v, int clickPosition, boolean isSelect) {

            }
        };
        // Opens the add-category dialog; on save the category list is refreshed in place.
        ivAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before the add dialog opens. CustomUIYouTubePlayerFragment
                // sets itemClickListener once the player is ready; it pauses the video.
                itemClickListener.onListener();
                addCategory();
            }
        });
        // Passes the current playlist title to the search screen; the picked videos come back
        // through onActivityResult under videoAddRequestCode.
        ivAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onListener();
                Intent intent = new Intent(getApplicationContext(),YoutubeVideoSearchActivity.class);
                intent.putExtra("title",playlistTitle.getText().toString());
                startActivityForResult(intent,videoAddRequestCode);
            }
        });

        // Hides the playlist and preview and shows the main layout. It then restores
        // categoryPosition from selectPosition and redraws the category list so its highlight
        // matches.
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playlistLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                categoryPosition = selectPosition;
                catagoryListAdapter.notifyDataSetChanged();

            }
        });
        // Closes the playlist and returns mainLayout to its normal share of the row.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playlistLayout.setVisibility(View.GONE);

                // A width of 0 with weight .75 makes the parent LinearLayout size mainLayout by
                // weight rather than by its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,.75f);

                mainLayout.setLayoutParams(params);
                video_bar.setVisibility(View.VISIBLE);
                copyright.setVisibility(View.VISIBLE);
                background_layout.setBackgroundResource(R.drawable.shape);
                categoryPosition = selectPosition;
                catagoryListAdapter.notifyDataSetChanged();
            }
        });
        // Runs after setData, so VIDEO_ID is already chosen when the player fragment is built.
        doLaunchPlayer();

    }

    private void initialComponent(){


        // onResume reads purchased from adsInfo, so it has to be assigned here during onCreate.
        adsInfo = getSharedPreferences("ads_info",MODE_PRIVATE);
        loadAd();


        fragment_container = findViewById(R.id.fragment_container);
        video_bar = findViewById(R.id.video_bar);
        copyright = findViewById(R.id.copyright);
        background_layout = findViewById(R.id.background_layout);
        mainLayout = findViewById(R.id.layout_main);
        previewLayout = findViewById(R.id.layout_preview);
        categoryLayout = findViewById(R.id.layout_category);
        playlistLayout = findViewById(R.id.layout_playlist);
        closeBtn = findViewById(R.id.close_btn);
        appNameTV = findViewById(R.id.test);
        poweredByTV = findViewById(R.id.poweredByTV);
        copyrightText = findViewById(R.id.copyrightText);
        playlistTitle = findViewById(R.id.stories);
        videoTitle = findViewById(R.id.video_title);
        ivParentControl = findViewById(R.id.imageView);
        ivAddCategory = findViewById(R.id.add_category);
        ivAddVideo = findViewById(R.id.add_video);
            categoryRecycleView = findViewById(R.id.rv_category);
            categoryRecycleView.setHasFixedSize(true);
            // A one-column grid, so categories stack vertically.
            mLayoutManager = new GridLayoutManager(getApplicationContext(),1);
            categoryRecycleView.setLayoutManager(mLayoutManager);
            categoryRecycleView.setNestedScrollingEnabled(false);
        itemRecycleView = findViewById(R.id.rv_item);

        iLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        itemRecycleView.setLayoutManager(iLayoutManager);
        itemRecycleView.setNestedScrollingEnabled(false);

        // Comes after the lookups above because setData writes to the text views and sets the
        // category adapter.
        setData();
        mPlayButtonLayout = findViewById(R.id.video_control);
        // The activity itself handles this click; onClick checks for R.id.imageView.
        findViewById(R.id.imageView).setOnClickListener(this);

    }

    /**
     * Resets both positions, opens a DatabaseHandler kept in db, loads all categories, then loads
     * the videos of the first category.
     */
    private void setData(){
        position = 0;
        categoryPosition = 0;
        db = new DatabaseHandler(getApplicationContext());
        videos = new ArrayList<>();
        category = db.getCategoryDetails();


        // With zero categories, category.get(0) throws and VIDEO_ID becomes "error". With one
        // empty category, videos keeps what getVideoDetails returned, videos.get(0) throws,
        // VIDEO_ID becomes "error" and the title text is left as it was.
        try {
            videos = db.getVideoDetails(category.get(0).getId());
            VIDEO_ID = videos.get(0).getLink();
            videoTitle.setText(videos.get(0).getTitle());
        }catch (IndexOutOfBoundsException e){
            VIDEO_ID = "error";
        }

        copyrightText.setText(getResources().getString(R.string.Copyright));
        poweredByTV.setText(getResources().getString(R.string.powered));
        appNameTV.setText(getResources().getString(R.string.app_name));



        // The same handler object stays in db and is used again by the later add and reload calls.
        db.close();
        // updateCategoryData refills this same category list, so the adapter does not need
        // replacing.
        catagoryListAdapter = new CategoryListAdapter(this,category);
        categoryRecycleView.setAdapter(catagoryListAdapter);

    }


    /**
     * Shows a full-screen, transparent, untitled dialog. The category is saved only when both a
     * non-empty name and a picked image are present.
     */
    private void addCategory(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_category_layout);
        // A one-element array serves as a mutable holder, because the anonymous listeners can only
        // capture effectively final locals.
        final String[] img = new String[1];
        final EditText categoryName = dialog.findViewById(R.id.category_name);
        final ImageView addImage = dialog.findViewById(R.id.add_image);
        ImageView closeIV = dialog.findViewById(R.id.closeIV);
        Button save = dialog.findViewById(R.id.save);
        final AddListener addListener = new AddListener() {
            @Override
            public void onAdd(String imageName) {
                try {
                    // Loads the picked file from assets/images/ as a preview. On IOException
                    // neither the preview nor img[0] changes, so saving still needs a valid image.
                    Drawable d = Drawable.createFromStream(getAssets().open("images/" +  imageName), null);
                    addImage.setImageDrawable(d);
                    img[0] = imageName;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryImageSelect(addListener);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = categoryName.getText().toString();
                // The error is shown on the name field even when only the image is missing.
                if(name.equals("") || img[0] == null){
                    categoryName.setError("Category name and image required");

                }else {
                    // The category is stored with the current language code. The dialog closes
                    // before the list is reloaded from the database.
                    db.addCategory(new Category(name,img[0],SplashActivity.LANGUAGE));
                    dialog.dismiss();
                    updateCategoryData();

                }
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Lists every file under assets/images in a two-column grid. Tapping one passes its name to
     * addListener and closes only this picker, so the add-category dialog stays open behind it.
     */
    private void categoryImageSelect(final AddListener addListener){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.image_select_layout);
        final ArrayList<String> imageName = new ArrayList<>();
        ImageView closeBtn = dialog.findViewById(R.id.back);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

        ItemClickListener adImageClickListener = new ItemClickListener() {
            @Override
            public void onListener() {

            }

            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                // position indexes imageName, which is the same list, in the same order, that was
                // given to the adapter.
                addListener.onAdd(imageName.get(position));
                dialog.dismiss();

            }
        };

        String[] files;
        try {
            files = getAssets().list("images");
            // If list returns null, no adapter is set and the grid stays empty.
            if (files != null) {
                imageName.clear();
                imageName.addAll(Arrays.asList(files));
                CategoryImageAdapter adapter = new CategoryImageAdapter(MainActivity.this,imageName,adImageClickListener);
                recyclerView.setAdapter(adapter);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }



    /**
     * Builds the PIN dialog: the keypad appends digits to confirmPin, and OK compares the text
     * with the "pin" stored in lock_info (default empty string). A match closes the dialog and
     * opens AppLockerActivity.
     */
    private void confirmPassword(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.password_confirm_layout);
        final SharedPreferences info = getSharedPreferences("lock_info",MODE_PRIVATE);
        final EditText confirmPin = dialog.findViewById(R.id.confirm_pin);
        ImageView closeBtn = dialog.findViewById(R.id.back);
        TextView one = dialog.findViewById(R.id.btn_1);
        TextView two = dialog.findViewById(R.id.btn_2);
        TextView three = dialog.findViewById(R.id.btn_3);
        TextView four = dialog.findViewById(R.id.btn_4);
        TextView five = dialog.findViewById(R.id.btn_5);
        TextView six = dialog.findViewById(R.id.btn_6);
        TextView seven = dialog.findViewById(R.id.btn_7);
        TextView eight = dialog.findViewById(R.id.btn_8);
        TextView nine = dialog.findViewById(R.id.btn_9);
        TextView zero = dialog.findViewById(R.id.btn_0);
        ImageView back = dialog.findViewById(R.id.btn_back);
        ImageView ok = dialog.findViewById(R.id.btn_ok);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("1");
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("2");
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("3");
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("4");
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("5");
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("6");
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("7");
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("8");
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("9");
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPin.getEditableText().append("0");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the last digit; for example "123" becomes "12" through delete(2, 3). An
                // empty field is left alone.
                if (confirmPin.getText().length() == 1) {
                    confirmPin.getEditableText().clear();
                } else if (confirmPin.getText().length() > 1) {
                    confirmPin.getEditableText().delete(confirmPin.getText().length() - 1, confirmPin.getText().length());
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // If the stored pin is "4821" and "4821" was typed, the dialog closes and the
               // locker screen opens. Any other input shows an error and keeps the typed digits.
               if(confirmPin.getText().toString().equals(info.getString("pin",""))){
                  dialog.dismiss();
                  startActivity(new Intent(getApplicationContext(),AppLockerActivity.class));
               }else {
                  confirmPin.setError("pin doesn't match");
               }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video search request with RESULT_OK is handled; a cancelled search or a null
        // intent changes nothing.
        if (requestCode == videoAddRequestCode && resultCode == RESULT_OK)
            if (data != null) {
                // Cast to a list of Videos, written to the database, then the current category's
                // videos are reloaded.
                ArrayList<Videos> list = (ArrayList<Videos>) data.getSerializableExtra("selected_videos");
                db.addVideos(list);
                updateVideoData();

            }


    }

    /**
     * Clears and refills the list the adapter already holds, instead of assigning a new list.
     */
    private void updateCategoryData(){
        category.clear();
        category.addAll(db.getCategoryDetails());
        catagoryListAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the videos of categoryID into the static list in place and notifies itemListAdapter.
     */
    private void updateVideoData(){
        videos.clear();
        videos.addAll(db.getVideoDetails(categoryID));
        itemListAdapter.notifyDataSetChanged();

    }



    @Override
    protected void onPause() {
        super.onPause();

        // LockService starts only when app_lock_state is true, and onResume stops it, so it runs
        // only while this screen is not in the foreground. The periodic job is scheduled on every
        // pause.
        if (SpUtil.getInstance().getBoolean("app_lock_state", false)) startService(new Intent(this, LockService.class));
        ScheduleJobService.schedulePeriodicJob();
    }

    @Override
    protected void onRestart() {
        // Reapplies the language before the activity restarts, so a language changed on another
        // screen takes effect.
        setLanguage();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // When the lock flag is set, both add buttons are hidden and the parental-control icon
        // shows the locked image.
        if (getSharedPreferences("lock_info",MODE_PRIVATE).getBoolean("lock",false)){
            ivAddCategory.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.GONE);
            ivParentControl.setImageResource(R.drawable.locked);
        }else {
           ivAddCategory.setVisibility(View.VISIBLE);
           ivAddVideo.setVisibility(View.VISIBLE);
            ivParentControl.setImageResource(R.drawable.unlocked);
        }
        purchased = adsInfo.getBoolean("purchased",false);
        stopService(new Intent (this,LockService.class));
        super.onResume();
        // When SplashActivity.ON_RESTART is set, setData rebuilds the category adapter, resets the
        // positions and picks VIDEO_ID again.
        if(SplashActivity.ON_RESTART){
            setData();
        }

    }

    /**
     * Relaunches this activity with its current intent and no transition animation.
     */
    private void restartActivity(){
        Intent intent = getIntent();
        finish();
        try {
            overridePendingTransition(0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        startActivity(intent);
    }


    /**
     * With the lock flag set, the parental-control icon asks for the PIN first; otherwise it opens
     * AppLockerActivity directly.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView) {
            if (getSharedPreferences("lock_info", MODE_PRIVATE).getBoolean("lock", false)){

               confirmPassword();
            }
            else {
                Intent intent = new Intent(getApplicationContext(), AppLockerActivity.class);
                startActivity(intent);
            }

        }

    }

    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            isFullScreen = false;
            categoryLayout.setVisibility(View.VISIBLE);
            video_bar.setVisibility(View.VISIBLE);
            copyright.setVisibility(View.VISIBLE);
            fragment_container.setWeightSum(1);
            background_layout.setBackgroundResource(R.drawable.shape);
            CustomUIYouTubePlayerFragment.btnFullScreen.setBackgroundResource(R.drawable.full_screen);
        }else{
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Click again to exit", Toast.LENGTH_SHORT).show();


        }
        // Posted after every back press that does not exit, including one that leaves full screen.
        // If the first press is at 0 s, a press at 1.5 s exits, but a press at 2.5 s only shows
        // the toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        Log.d("keyCode", keyCode + "");

        if (keyCode == KeyEvent.KEYCODE_HOME) {

            // Ends the whole process when a Home key event reaches this activity.
            System.exit(0);

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Adds the player fragment only if none is found under PLAYER_FRAG_TAG. The custom theme is
     * passed only when the launch intent sets EXTRA_USE_CUSTOM_THEME; otherwise theme stays null.
     */
    private void doLaunchPlayer() {

        FragmentManager fm = getFragmentManager();
        if (fm.findFragmentByTag(PLAYER_FRAG_TAG) == null) {
            Integer theme = null;
            if (getIntent().getBooleanExtra(AppConstants.EXTRA_USE_CUSTOM_THEME, false)) {
                theme = R.style.AppTheme_YouTubePlayer;
            }

            CustomUIYouTubePlayerFragment fragment = CustomUIYouTubePlayerFragment.newInstance(VIDEO_ID, "YOUR_YOUTUBE_API_KEY", theme, true, 0);
            // Uses the framework android.app FragmentManager, so the fragment has to be looked up
            // through getFragmentManager, as above.
            fm.beginTransaction().replace(R.id.fragment, fragment, PLAYER_FRAG_TAG).commit();
        }

    }

    private void loadAd(){
    }
}
