/*
 * Builds the chat SDK facade from session storage, a file transfer manager and the given endpoint,
 * logger, version and user agent, and gives it a factory that opens the SQLite cache database for
 * a schema.
 */
package app.chat2

import android.content.Context
import chatsdk.gateway.file.FileManager
import com.ixbevex.stompclient.utils.Logger
import app.sdk.SdkFacade
import com.ixbevex.chat.coreui.model.data.ChatFileTransferManager
import session.SessionStorage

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
 * Uses a fixed file name, so every call opens the same database file.
 */
private fun create(
    context: Context,
    callback: com.squareup.sqldelight.db.SqlDriver.Schema
): com.squareup.sqldelight.db.SqlDriver = com.squareup.sqldelight.android.AndroidSqliteDriver(callback, context, "chat-sdk-cache.db")
