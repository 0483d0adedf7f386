/*
 * Reacts to screen broadcasts. It stops LockService when the screen goes off and starts it on
 * screen on only if the app_lock_state preference is true, which defaults to false.
 */
package com.valrelor.kidsSafeTube.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valrelor.kidsSafeTube.services.LockService;
import com.valrelor.kidsSafeTube.utils.SpUtil;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // On Intent caught

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Catch "screen off"
            context.stopService(new Intent(context, LockService.class));
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // Catch "screen on"
            boolean state = SpUtil.getInstance().getBoolean(
                    "app_lock_state", false);
            if (state) {
                context.startService(new Intent(context, LockService.class));
            }
        }
        // This toast sits outside both branches, so it is shown for every received intent,
        // including screen off.
        Toast.makeText(context, "Screen on", Toast.LENGTH_LONG).show();
    }
}
