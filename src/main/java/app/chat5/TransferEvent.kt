/*
 * Reports file transfer events per message, with uploads identified by a local URI and downloads
 * by a file id. Each direction has progress, completion and error cases, and progress carries both
 * a loaded count and a total size.
 */
package app.chat5

sealed class TransferEvent {
    data class UploadCompleted(val messageId: Long, val localUri: String) : TransferEvent()
    data class Upload(val messageId: Long, val localUri: String, val loaded: Long, val size: Long) : TransferEvent()
    data class DownloadCompleted(val messageId: Long, val fileId: String) : TransferEvent()
    data class Download(val messageId: Long, val fileId: String, val loaded: Long, val size: Long) : TransferEvent()
    data class DownloadError(val messageId: Long, val fileId: String) : TransferEvent()
    data class UploadError(val messageId: Long, val localUri: String) : TransferEvent()
}
