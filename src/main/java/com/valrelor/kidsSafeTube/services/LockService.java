/*
 * Runs a Handler loop that, every 1000 ms, reads the app_list set, finds the most recent
 * foreground package from usage events, and starts MainActivity when that package is in the set.
 * The Runnable reposts itself at the end of each run, so the loop goes on until onDestroy removes
 * it. START_STICKY asks the system to recreate the service after it is killed.
 */
package com.valrelor.kidsSafeTube.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.valrelor.kidsSafeTube.activities.MainActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks about once a second which app is in front and, when it is one of the apps that
 * LoadAppListService listed, brings MainActivity back.
 */
public class LockService extends Service {

    Handler handler;
    Runnable checkForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        // new Handler() binds to the looper of the thread that creates it, here the main thread.
        handler = new Handler();
        checkForeground = new Runnable() {
            @Override
            public void run() {
                // Read on every tick, so a new list from LoadAppListService takes effect without a
                // restart. A missing key gives an empty set, which matches nothing.
                Set<String> apps = getSharedPreferences("app_list", MODE_PRIVATE).getStringSet("apps", new HashSet<String>());
                String foreground = getForegroundApp();
                if (foreground != null && apps.contains(foreground)) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // NEW_TASK is needed to start an activity from a service. REORDER_TO_FRONT
                    // brings an existing MainActivity forward instead of creating another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(checkForeground, 1000);
    }

    /**
     * The package of the last app moved to the front in the past hour, or null.
     */
    private String getForegroundApp() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // One-hour window: if no app moved to the front in that hour, the result is null and the
        // tick does nothing. Events are read in order, so the last match wins.
        UsageEvents events = usageStatsManager.queryEvents(now - 60 * 60 * 1000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String foreground = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
        }
        return foreground;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkForeground);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
