package chatsdk.domain

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Every cache access runs here: one thread, so reads and writes of the cache never interleave.
 */
internal val cacheContext = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "chat-sdk-cache").apply { isDaemon = true }
}.asCoroutineDispatcher()

/**
 * Background work of the session (reconnects, uploads, downloads, refreshes). Logout cancels its
 * children; the SupervisorJob keeps one failure from cancelling the others.
 */
internal val chatSessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
