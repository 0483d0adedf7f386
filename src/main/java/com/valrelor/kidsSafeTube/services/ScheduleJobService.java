/*
 * Schedules a 15-minute periodic job under JOB_ID 1. Scheduling again with the same id replaces
 * the earlier job instead of adding another. Each run starts LockService only while app_lock_state
 * is true, and reports no work left.
 */
package com.valrelor.kidsSafeTube.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valrelor.kidsSafeTube.KidsSafeTubeApp;
import com.valrelor.kidsSafeTube.utils.SpUtil;

/**
 * A periodic job that starts LockService again while app_lock_state is on, in case the system
 * stopped it.
 */
public class ScheduleJobService extends JobService {

    private static final int JOB_ID = 1;

    public static void schedulePeriodicJob() {
        // Uses the static application Context, so KidsSafeTubeApp.onCreate must have run first.
        Context context = KidsSafeTubeApp.getContext();
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, ScheduleJobService.class))
                .setPeriodic(15 * 60 * 1000)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (SpUtil.getInstance().getBoolean("app_lock_state", false)) {
            startService(new Intent(this, LockService.class));
        }
        // false means the work finished on this call, so no jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
