/*
 * Job service that the push scheduling targets; its job only logs.
 */
package ru.syvevo.rbforecasts.pushmessage;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.e(TAG, "Performing long running task in scheduled job");
        // Returning false tells the dispatcher the work is already finished, so no jobFinished
        // call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
