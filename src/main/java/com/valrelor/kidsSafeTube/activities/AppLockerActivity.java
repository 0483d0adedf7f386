/*
 * Parent settings screen that sets the lock PIN, toggles the app lock, starts or stops a
 * screen-time timer, changes the PIN through an on-screen keypad dialog, switches the interface
 * between English and Bangla, and opens the store rating page. onCreate calls initialComponent to
 * load saved state and bind views, then wires one listener per control. Saved state lives in the
 * lock_info and timer_info preference files and in SpUtil's app_lock_state flag. The fields
 * pinCode, lock and timer hold copies of that state for the UI. Timer progress arrives through a
 * SCREEN_TIMER broadcast that is registered in initialComponent and unregistered in onDestroy.
 * Language changes go through SplashActivity's static preferences and LANGUAGE fields, and
 * setLanguage followed by restartActivity rebuilds the screen in the new locale.
 */
package com.valrelor.kidsSafeTube.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrelor.kidsSafeTube.R;
import com.valrelor.kidsSafeTube.model.Time;
import com.valrelor.kidsSafeTube.services.LockService;
import com.valrelor.kidsSafeTube.services.ScreenTimerService;
import com.valrelor.kidsSafeTube.utils.LanguageDialog;
import com.valrelor.kidsSafeTube.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppLockerActivity extends AppCompatActivity {

    String TAG = "AppLockerActivity";

    ImageView back;
    EditText pin;
    ImageView setPin;
    LinearLayout setPinLayout;
    LinearLayout appLockLayout;
    LinearLayout changePasswordLayout,languageSwitchLL;
    LinearLayout rateLayout;
    LinearLayout timerLayout;
    TextView timerTitle,language_switch;
    Switch addLockSwitch,screenTimeSwitch;

    /**
     * Private preference files: lock_info holds the pin string and the lock flag, timer_info holds
     * the timer flag and end_time, and ads_info holds only the purchased flag read in
     * initialComponent.
     */
    SharedPreferences lockInfo, timerInfo, adsInfo;

    /**
     * Copies of the saved values, read once in initialComponent. The handlers below update pinCode
     * and timer when they change them, and the UI branches on these fields instead of rereading
     * the preferences.
     */
    String pinCode;
    boolean lock, timer, purchased;

    @Override
    protected void onRestart() {
        // Reapplies the saved language before the restart completes, so strings looked up
        // afterwards come from the chosen locale.
        setLanguage();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_locker);
        // Static flag shared with SplashActivity, set each time this screen is created.
        SplashActivity.FROM_PARENT = true;
        // Must run first, because it loads pinCode, lock and timer and binds every view the
        // following lines use.
        initialComponent();
        setTimerTitle(timer);

        // An empty stored pin, the default when none was ever saved, means no PIN exists yet. In
        // that case only the set-PIN form is shown, and the lock switch stays hidden until a PIN
        // is saved.
        if (pinCode.equals("")) {
            setPinLayout.setVisibility(View.VISIBLE);
            appLockLayout.setVisibility(View.GONE);
            addLockSwitch.setVisibility(View.GONE);
        } else {
            setPinLayout.setVisibility(View.GONE);
            appLockLayout.setVisibility(View.VISIBLE);
            addLockSwitch.setVisibility(View.VISIBLE);
        }

        // Set before the change listener is attached below, so restoring the saved state neither
        // rewrites the preference nor calls serviceConfig.
        addLockSwitch.setChecked(lock);

        setPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts the entry only when it is non-empty and at least four characters long;
                // for example "123" gets the length error and "1234" is saved.
                if (!pin.getText().toString().equals("")) {
                    if (pin.getText().toString().length() >= 4) {
                        SharedPreferences.Editor editor = lockInfo.edit();
                        editor.putString("pin", pin.getText().toString());
                        editor.apply();

                        // Checking the switch fires its listener only if it was unchecked; the
                        // listener then stores lock=true and calls serviceConfig(true).
                        addLockSwitch.setChecked(true);
                        pinCode = pin.getText().toString();

                        setPinLayout.setVisibility(View.GONE);
                        appLockLayout.setVisibility(View.VISIBLE);
                        addLockSwitch.setVisibility(View.VISIBLE);
                    } else {
                        pin.setError(getString(R.string.pin_must_be_digit));
                    }
                } else {
                    pin.setError(getString(R.string.field_required));
                }


            }
        });

        // Each toggle writes the lock flag to lock_info and passes it to serviceConfig, which also
        // stops LockService when the lock is turned off.
        addLockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putBoolean("lock", true);
                    editor.apply();
                    serviceConfig(true);

                } else {
                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    serviceConfig(false);

                }
            }
        });

        // Opens the keypad dialog; the stored PIN is replaced only after both stages in
        // changePassword succeed.
        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating();
            }
        });

        // The row works as a toggle. With a timer running it clears the flag and stops
        // ScreenTimerService; otherwise it opens the duration picker, where the timer is actually
        // started.
        timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer) {
                    SharedPreferences.Editor editor = timerInfo.edit();
                    editor.putBoolean("timer", false);
                    timer = false;
                    // screenTimeSwitch has no listener in this class, so setting it only changes
                    // what is displayed.
                    screenTimeSwitch.setChecked(false);
                    stopService(new Intent(getApplicationContext(),ScreenTimerService.class));
                    editor.apply();
                    setTimerTitle(timer);
                } else {
                    setTime();
                }
            }
        });

        // If reading SplashActivity.preferences throws, the exception is printed and LANGUAGE
        // keeps the value it already held.
        try {
            SplashActivity.LANGUAGE = SplashActivity.preferences.getString("language", "en");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any code other than "bn" is labelled English.
        if (SplashActivity.LANGUAGE.equals("bn")) {
            language_switch.setText(getString(R.string.bangla));
        } else {
            language_switch.setText(getString(R.string.english));
        }

        languageSwitchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageDialog languageDialog = new LanguageDialog(AppLockerActivity.this, SplashActivity.LANGUAGE, new LanguageDialog.TypeCallback() {
                    @Override
                    public void getId(String languageName, String languageCode) {
                        // Only "en" and "bn" are handled; any other code returned by the dialog
                        // changes nothing. Both branches save the code, set ON_RESTART, apply the
                        // locale and then recreate this screen so every inflated string is
                        // reloaded.
                        if (languageCode.equals("en")) {
                            SplashActivity.ON_RESTART = true;
                            SharedPreferences.Editor editor = SplashActivity.preferences.edit();
                            editor.putString("language", "en");
                            editor.apply();
                            language_switch.setText(getString(R.string.english));
                            setLanguage();
                            restartActivity();
                        }
                        if (languageCode.equals("bn")) {
                            SplashActivity.ON_RESTART = true;
                            SharedPreferences.Editor editor = SplashActivity.preferences.edit();
                            editor.putString("language", "bn");
                            editor.apply();
                            language_switch.setText(getString(R.string.bangla));
                            setLanguage();
                            restartActivity();
                        }
                    }
                });
                // The background is made transparent before show, and the size is set after show
                // so the dialog spans the screen width with its height fitted to the content.
                languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                languageDialog.show();
                languageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Leaves the settings screen; the SCREEN_TIMER receiver is released in onDestroy.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Recreates the screen by finishing it and starting the same intent again.
     * overridePendingTransition(0, 0) suppresses the close animation so the relaunch looks like an
     * in-place refresh, and a failure there is printed without blocking the restart.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    private void setLanguage() {
        try {
            SplashActivity.LANGUAGE = SplashActivity.preferences.getString("language", "en");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The locale becomes the JVM default and is applied to two configurations: first a fresh
        // Configuration on the base context's resources, then the activity's current
        // configuration. Lookups through either set of resources then use the new language.
        Locale locale = new Locale(SplashActivity.LANGUAGE);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

    }

    /**
     * Loads the saved state and binds views. The receiver registered at the end stays registered
     * until onDestroy removes it.
     */
    private void initialComponent() {
        lockInfo = getSharedPreferences("lock_info", MODE_PRIVATE);
        timerInfo = getSharedPreferences("timer_info", MODE_PRIVATE);
        adsInfo = getSharedPreferences("ads_info", MODE_PRIVATE);
        // When the files hold no values, the defaults are no pin, lock off, timer off and not
        // purchased.
        pinCode = lockInfo.getString("pin", "");
        lock = lockInfo.getBoolean("lock", false);
        timer = timerInfo.getBoolean("timer", false);
        purchased = adsInfo.getBoolean("purchased", false);

        back = findViewById(R.id.back);
        languageSwitchLL = findViewById(R.id.languageSwitchLL);
        setPinLayout = findViewById(R.id.set_pin_layout);
        appLockLayout = findViewById(R.id.app_lock_layout);
        changePasswordLayout = findViewById(R.id.change_password_layout);
        rateLayout = findViewById(R.id.rate_layout);
        timerLayout = findViewById(R.id.timer_layout);
        pin = findViewById(R.id.pin);
        setPin = findViewById(R.id.set_pin);
        timerTitle = findViewById(R.id.timer_title);
        language_switch = findViewById(R.id.language_switch);
        addLockSwitch = findViewById(R.id.add_lock_switch);
        screenTimeSwitch = findViewById(R.id.timer_switch);

        // Receives SCREEN_TIMER broadcasts carrying the timer progress shown in timerTitle.
        registerReceiver(broadcastReceiver,new IntentFilter("SCREEN_TIMER"));


    }

    /**
     * Keeps the switch and the title in step with the flag: while a timer runs the row offers to
     * disable screen time, otherwise it offers to set it.
     */
    private void setTimerTitle(boolean timer) {
        if (timer) {
            screenTimeSwitch.setChecked(true);
            timerTitle.setText(getString(R.string.disable_screen_time));
        } else {
            screenTimeSwitch.setChecked(false);
            timerTitle.setText(getString(R.string.app_screen_time));
        }
    }

    private void setTime() {

        // Each option pairs a label with its length in milliseconds; for example 5 minutes is 5 ×
        // 60 × 1000 = 300000.
        List<Time> times = new ArrayList<>();
        times.add(new Time("5 Min", 300000L));
        times.add(new Time("10 Min", 600000L));
        times.add(new Time("15 Min", 900000L));
        times.add(new Time("30 Min", 1800000L));
        times.add(new Time("45 Min", 2700000L));
        times.add(new Time("60 Min", 3600000L));

        // The labels keep the list order, so the index the dialog returns maps straight back to
        // times.get(i).
        CharSequence[] timeList = new CharSequence[times.size()];
        for (int i = 0; i < times.size(); i++) {
            timeList[i] = times.get(i).getMin();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(AppLockerActivity.this);
        builder.setTitle(getString(R.string.app_screen_time));
        builder.setItems(timeList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SharedPreferences.Editor editor = timerInfo.edit();
                // If "10 Min" is chosen at time T, end_time is stored as T + 600000 and the
                // service is started with time = 600000.
                long time = times.get(i).getMillis();
                editor.putBoolean("timer", true);
                editor.putLong("end_time",System.currentTimeMillis() + time);
                timer = true;
                screenTimeSwitch.setChecked(true);
                // Starting a timer also turns on the app lock; if the switch was off, its listener
                // stores lock=true and calls serviceConfig(true).
                addLockSwitch.setChecked(true);
                Intent intent = new Intent(AppLockerActivity.this,ScreenTimerService.class);
                intent.putExtra("time",time);
                startService(intent);
                // The timer flag and end_time reach timer_info only with this apply, which runs
                // after startService has been called.
                editor.apply();
                setTimerTitle(timer);
                builder.setCancelable(true);
            }
        });
        builder.create();
        builder.show();

    }

    /**
     * Two-stage PIN change in a full-screen transparent dialog. While state[0] is true, keypad
     * digits go to newPin; once the new PIN passes its check, they go to confirmPin.
     */
    private void changePassword() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.password_change_layout);

        RelativeLayout newLayout, confirmLayout;
        EditText newPin, confirmPin;
        // One-element arrays give the anonymous listeners something they can change, because they
        // can only capture effectively final locals. pin[0] keeps the accepted new PIN, and
        // state[0] selects which field receives input.
        final String[] pin = new String[1];
        final boolean[] state = {true};
        ImageView newPinCheck, confirmPinCheck, back;
        TextView btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_0;
        ImageView btn_back;

        newLayout = dialog.findViewById(R.id.new_layout);
        confirmLayout = dialog.findViewById(R.id.confirm_layout);
        newPin = dialog.findViewById(R.id.new_pin);
        confirmPin = dialog.findViewById(R.id.confirm_pin);
        newPinCheck = dialog.findViewById(R.id.new_pin_check);
        confirmPinCheck = dialog.findViewById(R.id.confirm_pin_check);
        back = dialog.findViewById(R.id.back);
        btn_1 = dialog.findViewById(R.id.btn_1);
        btn_2 = dialog.findViewById(R.id.btn_2);
        btn_3 = dialog.findViewById(R.id.btn_3);
        btn_4 = dialog.findViewById(R.id.btn_4);
        btn_5 = dialog.findViewById(R.id.btn_5);
        btn_6 = dialog.findViewById(R.id.btn_6);
        btn_7 = dialog.findViewById(R.id.btn_7);
        btn_8 = dialog.findViewById(R.id.btn_8);
        btn_9 = dialog.findViewById(R.id.btn_9);
        btn_0 = dialog.findViewById(R.id.btn_0);
        btn_back = dialog.findViewById(R.id.btn_back);

        newLayout.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.GONE);

        // Each digit button appends its digit to whichever field the current stage selects.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("1");
                } else {
                    confirmPin.getEditableText().append("1");
                }
            }
        });


        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("2");
                } else {
                    confirmPin.getEditableText().append("2");
                }
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("3");
                } else {
                    confirmPin.getEditableText().append("3");
                }
            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("4");
                } else {
                    confirmPin.getEditableText().append("4");
                }
            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("5");
                } else {
                    confirmPin.getEditableText().append("5");
                }
            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("6");
                } else {
                    confirmPin.getEditableText().append("6");
                }
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("7");
                } else {
                    confirmPin.getEditableText().append("7");
                }
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("8");
                } else {
                    confirmPin.getEditableText().append("8");
                }
            }
        });

        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("9");
                } else {
                    confirmPin.getEditableText().append("9");
                }
            }
        });

        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state[0]) {
                    newPin.getEditableText().append("0");
                } else {
                    confirmPin.getEditableText().append("0");
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character of the active field. A single character is cleared
                // outright, and an empty field is left as it is.
                if (state[0]) {
                    if (newPin.getText().length() == 1) {
                        newPin.getEditableText().clear();
                    } else if (newPin.getText().length() > 1) {
                        newPin.getEditableText().delete(newPin.getText().length() - 1, newPin.getText().length());
                    }
                } else {
                    if (confirmPin.getText().length() == 1) {
                        confirmPin.getEditableText().clear();
                    } else if (confirmPin.getText().length() > 1) {
                        confirmPin.getEditableText().delete(confirmPin.getText().length() - 1, confirmPin.getText().length());
                    }
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        newPinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the first PIN: non-empty and at least four characters. On success
                // the dialog moves to the confirmation stage and offers no way back to the first
                // stage.
                if (!newPin.getText().toString().equals("")) {
                    if (newPin.getText().toString().length() >= 4) {
                        pin[0] = newPin.getText().toString();
                        newLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.VISIBLE);
                        state[0] = false;
                    } else {
                        newPin.setError(getString(R.string.pin_must_be_digit));
                    }
                } else {
                    newPin.setError(getString(R.string.field_required));
                }
            }
        });

        confirmPinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation must match pin[0] exactly. On a match the PIN and lock=true are
                // saved in one edit, while addLockSwitch and the SpUtil app_lock_state flag are
                // left as they were. A mismatch shows an error and stays on the confirm stage.
                if (confirmPin.getText().toString().equals(pin[0])) {
                    SharedPreferences.Editor editor = lockInfo.edit();
                    editor.putString("pin", confirmPin.getText().toString());
                    editor.putBoolean("lock", true);
                    editor.apply();
                    pinCode = confirmPin.getText().toString();
                    Toast.makeText(getApplicationContext(), "Pin changed successfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    confirmPin.setError("new pin and confirm pin must be same");
                }
            }
        });

        dialog.show();
    }

    /**
     * Full-screen dialog with a close button and a rate button; rate leaves for the store listing
     * of this app and dismisses the dialog.
     */
    private void rating() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.rating_layout);

        TextView close, rate;
        close = dialog.findViewById(R.id.close);
        rate = dialog.findViewById(R.id.rate);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads three extras, running, time and timer, using the last one as the end value. The local
     * timer shadows the field, so a broadcast never changes this.timer. While running, the title
     * shows both values formatted by getDisplayTime; otherwise it shows only the disable title.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean timer = intent.getBooleanExtra("running",false);
            long displayTime = intent.getLongExtra("time",0);
            long endTime = intent.getLongExtra("timer",0);

            if(timer){
                String title = getString(R.string.disable_screen_time) + " (" + getDisplayTime(displayTime,endTime) + ")";
                timerTitle.setText(title);
            }else {
                timerTitle.setText(getString(R.string.disable_screen_time));
            }

        }
    };

    /**
     * Publishes the lock state through SpUtil under app_lock_state. Turning the lock off also
     * stops LockService; turning it on starts nothing here.
     */
    private void serviceConfig(boolean lock){
        SpUtil.getInstance().putBoolean("app_lock_state",lock);
        if (!lock){
            stopService(new Intent(getApplicationContext(), LockService.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Matches registerReceiver in initialComponent, so the receiver does not outlive this
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    // Formats as "endMin:endSec/min:sec"
    private String getDisplayTime(long time,long endTime){
        // Example: time = 90500 gives secs = 90 % 60 = 30, then mins = (90500 - 30) / 1000 / 60 =
        // 90 / 60 = 1.
        long secs = time / 1000 % 60;
        long mins = (time - secs) / 1000 / 60;

        // The end value is split the same way; for example 300000 gives 0 seconds and 5 minutes.
        long endTimeSecs = endTime / 1000 % 60;
        long endTimeMins = (endTime - endTimeSecs) / 1000 / 60;

        // %02d pads each part to two digits, so those two values print as "05:00/01:30". Minutes
        // above 99 print in full and are not wrapped.
        return String.format("%02d", endTimeMins) + ":" + String.format("%02d", endTimeSecs) + "/" + String.format("%02d", mins) + ":" + String.format("%02d", secs);
    }
}
