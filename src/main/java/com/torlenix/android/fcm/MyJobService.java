package com.torlenix.android.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.q_2;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    /**
     * Returning false marks the job as done at once, so no work keeps running.
     */
    @Override
    public boolean onStartJob(q_2 jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    /**
     * Returning false means a stopped job is not rescheduled.
     */
    @Override
    public boolean onStopJob(q_2 jobParameters) {
        return false;
    }
}
