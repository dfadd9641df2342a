/*
 * Passes an upload id and its transfer status to the Synchronizer's onNewUploadStatus.
 */
package chatsdk.domain

import chatsdk.gateway.file.TransferStatus

internal suspend fun Synchronizer.notifyUploadStatus(id: String, transferStatus: TransferStatus) =
    this.onNewUploadStatus(id, transferStatus)
