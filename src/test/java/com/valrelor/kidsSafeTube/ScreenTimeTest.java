/*
 * Stores a PIN, opens settings and picks the first screen-time interval, then runs the
 * ScreenTimerService started by that pick and follows the countdown in the timer title until the
 * time runs out, after which a tap on the timer stops the service and resets the title.
 */
package com.valrelor.kidsSafeTube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valrelor.kidsSafeTube.activities.AppLockerActivity;
import com.valrelor.kidsSafeTube.services.ScreenTimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedIntervalCountsDownInTheTitleUntilItRunsOutAndATapStopsIt() {
        app.getSharedPreferences("lock_info", Context.MODE_PRIVATE).edit().putString("pin", "1234").apply();
        AppLockerActivity locker = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        TextView title = locker.findViewById(R.id.timer_title);
        assertEquals("Screen time", title.getText().toString());

        locker.findViewById(R.id.timer_layout).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The first item is five minutes: 300000 ms goes in the "time" extra, and the lock flag is
        // switched on.
        shadowOf(picker).clickOnItem(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenTimerService.class.getName(), started.getComponent().getClassName());
        assertEquals(300000L, started.getLongExtra("time", 0));
        assertTrue(app.getSharedPreferences("lock_info", Context.MODE_PRIVATE).getBoolean("lock", false));

        // The service is built from the exact intent the activity started, so it gets the same
        // extra.
        ServiceController<ScreenTimerService> service = Robolectric.buildService(ScreenTimerService.class, started).create().startCommand(0, 1);
        AppHost.idle(1000);
        // The title shows the total and the time left. After 1 s the time left starts with 04:5,
        // and after 61 s with 03:5. Checking only a prefix avoids depending on the exact second.
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("Disable screen time (05:00/04:5"));
        AppHost.idle(60000);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("Disable screen time (05:00/03:5"));

        // 1000 + 60000 + 240000 = 301000 ms passes the 300000 ms interval, so the times leave the
        // title and the service stops itself.
        AppHost.idle(240000);
        assertEquals("Disable screen time", title.getText().toString());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // A tap now stops the service and resets the title.
        locker.findViewById(R.id.timer_layout).performClick();
        assertEquals(ScreenTimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Screen time", title.getText().toString());
    }
}
