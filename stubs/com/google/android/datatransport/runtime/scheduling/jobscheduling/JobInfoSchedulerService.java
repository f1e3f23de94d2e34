// Stands in for a Google DataTransport job-scheduler service; internal, the app never reaches it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
