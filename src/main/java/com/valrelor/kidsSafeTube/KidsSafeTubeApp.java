package com.valrelor.kidsSafeTube;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valrelor.kidsSafeTube.receivers.ScreenBroadcastReceiver;
import com.valrelor.kidsSafeTube.utils.SpUtil;

/**
 * Hands its Context to SpUtil and ScheduleJobService, and listens for screen on and off for as
 * long as the process lives (those broadcasts cannot be declared in the manifest).
 */
public class KidsSafeTubeApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything calls getContext(); ScheduleJobService.schedulePeriodicJob builds
        // its ComponentName and gets JobScheduler from it.
        context = this;
        // Must run before any SpUtil read or write, because getBoolean and putBoolean use the
        // preferences set here.
        SpUtil.getInstance().init(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new ScreenBroadcastReceiver(), filter);
    }

    public static Context getContext() {
        return context;
    }
}
