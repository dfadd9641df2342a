/*
 * Passes a download id and its transfer status to the Synchronizer's onNewDownloadStatus.
 */
package chatsdk.domain

import chatsdk.gateway.file.TransferStatus

internal suspend fun Synchronizer.notifyDownloadStatus(id: String, transferStatus: TransferStatus) =
    this.onNewDownloadStatus(id, transferStatus)
