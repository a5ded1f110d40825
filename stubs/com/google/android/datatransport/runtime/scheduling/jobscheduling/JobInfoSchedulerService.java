// Stand-in for datatransport's JobInfoSchedulerService: a started job stays running until its upload task calls
// jobFinished (AnalyticsTask type 10); a_3 is a static field the caller reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a_3;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Starts no upload and never calls jobFinished, unlike datatransport, whose service runs
        // the uploader and then finishes the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
