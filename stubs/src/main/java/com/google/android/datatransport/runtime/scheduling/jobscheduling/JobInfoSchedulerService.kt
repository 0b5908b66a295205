/** Stand-in for the transport runtime's JobInfoSchedulerService (its static R8 field a read by the compiled app): a JobService that finishes each job at once. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    /**
     * Ends the job at once; the transport runtime returns true, finishing after its upload.
     */
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        /** Jobs started so far. */
        @JvmField
        var a = 0
    }
}
