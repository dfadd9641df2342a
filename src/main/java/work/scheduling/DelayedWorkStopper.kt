/*
 * Keeps the runnable handed to the scheduler for each token so that it can be withdrawn.
 * scheduleStop records the runnable and then schedules it, while cancel removes it and then
 * unschedules it. One lock guards the map across threads.
 */
package work.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import com.ixbevex.core.model.utils.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * Stops the work of a token once [timeoutMillis] has passed, unless [cancel] is called first.
 */
class DelayedWorkStopper(
    private val runnableScheduler: SchedulerProvider,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        // Only the map removal is locked; an unknown token yields null, and nothing is cancelled.
        synchronized(lock) {
            pendingRunnables.remove(token)
        }?.let { stopRunnable ->
            runnableScheduler.cancel(stopRunnable)
        }
    }

    fun scheduleStop(token: StartStopToken) {
        val stopRunnable = Runnable {
            launcher.d(token, 3)
        }
        synchronized(lock) {
            pendingRunnables[token] = stopRunnable
        }
        runnableScheduler.schedule(timeoutMillis, stopRunnable)
    }
}
