/*
 * Stores log messages locally and sends them in batches to a remote logging service, tagging each
 * entry with a block of diagnostics text. saveLog only writes to storage. uploadPendingLogs drains
 * storage 25 logs at a time on the userService dispatcher and deletes a batch only after its
 * request succeeds. uploadLogs sends nothing and only caps how many logs are stored. The storage
 * is the only state these calls share.
 */
package app.log

import app.api.LogsApi
import app.callbacks4.ServiceProvider
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import app.log.storage.RemoteLogsStorage
import app.meta.AppInfo
import com.ixbevex.corestorage.model.session.SessionStorage
import area.service.AreaService
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody.LogEntity
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody.LogsRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.optionals.getOrNull
import logging.LogMessage
import logging.Logger

class RemoteLogsSender(
    private val remoteLogsStorage: RemoteLogsStorage,
    private val loggingServiceApi: LogsApi,
    private val appInfo: AppInfo,
    private val sessionStorage: SessionStorage,
    private val installationIdInteractor: InstallationIdInteractor,
    private val welleLorInteractor: AreaService,
    private val localeManager: LocaleManager,
    private val dispatcherProvider: ServiceProvider,
) : LogSender {

    override suspend fun uploadLogs() {
        // One call trims once, no matter how far the count is above 500. With 499 stored, it
        // returns without touching storage.
        val count = remoteLogsStorage.count()
        if (count < 500) return

        // Once 500 or more logs are stored, trim 125 of them
        remoteLogsStorage.trim(125)
    }

    /**
     * Returns true when the loop ends because storage ran out of logs, and false when a batch
     * request failed.
     */
    override suspend fun uploadPendingLogs(): Boolean {
        var error = false
        withContext(dispatcherProvider.userService) {
            var isLast = false
            while (!isLast) {
                val logs = remoteLogsStorage.take(25)
                // A batch shorter than 25 marks the last pass. With 60 stored, the loop sends 25,
                // 25, then 10 and stops. With exactly 50 stored, it takes a third, empty batch and
                // leaves at the isEmpty check.
                isLast = logs.size < 25
                if (logs.isEmpty()) break

                val remoteLogs = logs.map {
                    // Diagnostics are rebuilt for every log, so a batch of 25 runs the user-id,
                    // installation-id and area lookups 25 times.
                    val diagnosticsInfo = buildDiagnosticsInfo()
                    LogEntity(
                        message = it.message,
                        logLevel = LogLevelNames.levelName(it.priority),
                        userInfo = diagnosticsInfo,
                    )
                }

                // Request exceptions other than cancellation are captured and logged; a failed
                // batch ends this pass without throwing.
                val response = runCatching {
                    loggingServiceApi.sendLogs(LogsRequest(remoteLogs))
                }
                if (response.isSuccess) {
                    // Only the ids of the batch just sent are deleted, so logs saved during the
                    // upload remain for a later pass.
                    remoteLogsStorage.deleteByIds(logs.map { it.messageId })
                } else {
                    val cause = response.exceptionOrNull()
                    // runCatching also catches CancellationException, so rethrowing it keeps
                    // coroutine cancellation working instead of counting it as a failed send.
                    if (cause is CancellationException) throw cause
                    cause?.let { Logger.e(it) }
                    error = true
                    // The failed batch stays stored, so taking it again in this pass would repeat it.
                    break
                }
            }
        }
        return !error
    }

    override suspend fun saveLog(message: LogMessage) {
        remoteLogsStorage.save(message)
    }

    private suspend fun buildDiagnosticsInfo(): String {
        // A missing user id becomes null and is written as the text "null".
        val userId = sessionStorage.getUserId().asFlow().first()?.getOrNull()
        val installationId = installationIdInteractor.getInstallationId().await()
        val welleLor = welleLorInteractor.getCurrent().asFlow().first()?.value?.name

        return buildString {
            append("Operating System: Android").append("\n")
            append("OS Version: ${appInfo.osVersion}").append("\n")
            append("App Build Number: ${appInfo.buildNumber}").append("\n")
            append("App Version: ${appInfo.applicationVersion}").append("\n")
            append("UserId: $userId").append("\n")
            append("DeviceId: $installationId").append("\n")
            // The installation id is written under both the DeviceId and the InstallationId
            // labels.
            append("InstallationId: $installationId").append("\n")
            append("OA: $welleLor").append("\n")
            append("Language: ${localeManager.language.name}").append("\n")
        }
    }
}
