package com.valrelor.kidsSafeTube.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores the packages of the launchable apps on the device, other than this one, in app_list for
 * LockService to check against, then stops.
 */
public class LoadAppListService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> apps = new HashSet<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            // Leaving this app out keeps LockService from pulling MainActivity forward over
            // itself.
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                apps.add(info.activityInfo.packageName);
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences("app_list", MODE_PRIVATE).edit();
        // Replaces the whole set each run, so uninstalled apps drop out. A device with no other
        // launchable apps stores an empty set.
        editor.putStringSet("apps", apps);
        editor.apply();
        stopSelf();
        // A one-shot job; it is not restarted if killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
