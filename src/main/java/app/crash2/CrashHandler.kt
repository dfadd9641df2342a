/*
 * Installs a process-wide uncaught-exception handler that logs and sends a crash report for each
 * exception that CrashStore accepts, then passes the exception on to the handler that was set
 * before it. Calling install also uploads stored report files when reporting is enabled and the
 * device is online.
 */
package app.crash2

import crashreport.CrashLogger
import crashreport.CrashReport
import crashreport.CrashStore
import device.DeviceStatus
import org.json.JSONArray
import org.json.JSONException
import sdk.graph.CrashReporting

class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashStore.shouldReport(e)) {
            CrashLogger.log(e)

            CrashReport.CrashReportFactory.create(e, CrashReport.CrashKind.CrashReport).send()
        }

        // Handing the exception on keeps the earlier handler's behaviour; this is skipped when no
        // handler was set before.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashHandler? = null

        private val TAG = CrashHandler::class.java.canonicalName

        /**
         * Synchronized so that two threads cannot both see a null instance and install two
         * handlers.
         */
        @Synchronized
        fun install() {
            // This upload runs on every install call; only the handler swap below is guarded by
            // instance.
            if (CrashReporting.isEnabled())
                uploadReports()

            if (instance != null) {
                return
            }

            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadReports() {
            if (DeviceStatus.isOffline())
                return

            val reportFiles = CrashStore.listReportFiles()
            val reports = reportFiles.map { CrashReport.CrashReportFactory.fromFile(it) }.filter { it.isValid() }

            val sortedReports = reports.sortedWith(CrashReport::compareWith)

            // Send at most 5 reports
            val jsonArray = JSONArray()
            // Reports are sent in compareWith order, and at most the first five are sent.
            for (i in 0 until Math.min(sortedReports.size, 5))
                jsonArray.put(sortedReports[i])

            CrashStore.upload("crash_reports", jsonArray) {
                try {
                    // Only those first five are deleted, and only when there is no error and the
                    // body's success flag is true; a JSONException here is swallowed, which leaves
                    // the files in place for a later upload.
                    if (it.error == null && it.body?.getBoolean("success") == true)
                        for (report in sortedReports.take(5))
                            report.delete()
                }
                catch (_: JSONException) { }
            }
        }
    }
}
