/*
 * Creates workers by looking up the class that WorkManager names in a map of per-class factories.
 */
package app.work

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import logging.Logger
import scheduling.AndroidWorkerFactory

class MapWorkerFactory(
    private val workersFactories: Map<Class<*>, @JvmSuppressWildcards AndroidWorkerFactory>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): androidx.work.ListenableWorker? {
        // An unknown or unloadable class name is logged and yields null instead of throwing.
        val workerKlass: Class<*>? = try {
            Class.forName(workerClassName)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to initialize $workerClassName")
            null
        }
        // A class with no map entry also yields null.
        return workerKlass?.let {
            workersFactories[it]?.createWorker(appContext, workerParameters)
        }
    }
}
