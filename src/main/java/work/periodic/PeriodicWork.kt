/*
 * Holds the name, worker class, repeat interval with its time unit and optional constraints for
 * one periodic WorkManager job.
 */
package work.periodic

import androidx.work.Constraints
import androidx.work.ListenableWorker
import java.util.concurrent.TimeUnit

data class PeriodicWork(
    val workName: String,
    val workerClass: Class<out ListenableWorker>,
    val repeatInterval: Long,
    val timeUnit: TimeUnit,
    val constraints: Constraints?
)
