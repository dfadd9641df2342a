package app.chat2

import android.content.Context
import app.files.FileManager
import app.logging.Logger
import app.sdk.SdkFacade
import com.ixbevex.chat.coreui.model.data.ChatFileTransferManager
import session.SessionStorage

/**
 * Wires the chat facade; the lambda defers building the cache store until the facade supplies its
 * callback.
 */
fun createCache(
    context: Context,
    endpointAddress: String,
    fileManager: FileManager,
    logger: Logger,
    userAgentHeader: String,
    appVersionName: String
): SdkFacade = SdkFacade.create(
    appVersionName,
    logger,
    SessionStorage(context),
    fileManager,
    ChatFileTransferManager(context),
    endpointAddress,
    { create(context, it) },
    userAgentHeader = userAgentHeader
)

/**
 * Every facade built here shares the same database file name, so they share one cache.
 */
private fun create(
    context: Context,
    callback: NA.c_2.b_2
): NA.c_2 = MA.d_2(callback, context, "chat-sdk-cache.db")
