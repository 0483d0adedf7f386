package com.valrelor.kidsSafeTube.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * Counts the screen time given in the long extra "time" (milliseconds) down, broadcasting
 * SCREEN_TIMER once a second with running true, timer the whole length and time what is left;
 * when it runs out it broadcasts running false and stops.
 */
public class ScreenTimerService extends Service {

    CountDownTimer countDownTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra gives 0, and the countdown then ends almost at once with running false.
        final long timer = intent.getLongExtra("time", 0);
        // A new start replaces the running countdown, so two never broadcast at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms. For example, time 300000 sends time falling from about 300000
        // toward 0, with timer fixed at 300000.
        countDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendTimer(true, millisUntilFinished, timer);
            }

            @Override
            public void onFinish() {
                sendTimer(false, 0, timer);
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void sendTimer(boolean running, long time, long timer) {
        Intent intent = new Intent("SCREEN_TIMER");
        // An explicit package keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("running", running);
        intent.putExtra("time", time);
        intent.putExtra("timer", timer);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
