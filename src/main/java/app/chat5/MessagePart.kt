/*
 * Describes one message part, with the SDK part status imported under the name DownloadState.
 */
package app.chat5

import chatsdk.entity.MessagePartStatus as DownloadState

data class MessagePart(
    val contentType: String,
    val contentSize: Long,
    val meta: String?,
    val status: DownloadState,
    val body: PartBody,
)
