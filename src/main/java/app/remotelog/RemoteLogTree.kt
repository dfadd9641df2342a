/*
 * Sends each tagged Timber call through a shared flow to one collector started at construction,
 * which saves a message only if its tag is in a comma-separated list read once from remote config.
 */
package app.remotelog

import config.RemoteConfigSource
import app.logs.RemoteLogsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogMessage
import timber.log.Timber
import java.time.Instant

class RemoteLogTree(
    remoteConfig: RemoteConfigSource,
    remoteLogsInteractor: RemoteLogsInteractor,
    private val scope: CoroutineScope
) : Timber.Tree() {

    /**
     * With no replay or buffer, emit waits for the collector, and messages emitted before it
     * subscribes are dropped.
     */
    private val logChannel = MutableSharedFlow<LogMessage>()

    init {
        scope.launch {
            // Only messages whose tag is listed in the remote config are stored
            val logServiceTagsFlow = flowOf(remoteConfig.getString("Android_Logging_Service_Tags"))
                .map { logServiceTags ->
                    logServiceTags.split(",").toSet()
                }
            // The tag flow emits once, so each message is paired with that set: "a,b" gives
            // {"a","b"}, and " b" would not match "b".
            combine(logChannel, logServiceTagsFlow) { message, logServiceTags ->
                logServiceTags to message
            }.filter { (logServiceTags, message) ->
                logServiceTags.contains(message.tag)
            }.collect { (_, logMessage) ->
                remoteLogsInteractor.saveLog(logMessage)
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Calls with a null tag are skipped.
        tag?.let {
            scope.launch {
                val logMessage = LogMessage(
                    timestamp = Instant.now(),
                    priority = priority, tag = tag, logMessage = message
                )
                logChannel.emit(logMessage)
            }
        }
    }
}
