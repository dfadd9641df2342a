/*
 * Events reporting file transfer progress, failure and completion per message; uploads are keyed
 * by local URI, downloads by file id.
 */
package chatsdk.entity

sealed class ProgressEvent {
    data class Upload(
        val messageId: Long,
        val localUri: String,
        val loaded: Long,
        val size: Long
    ) : ProgressEvent()

    /**
     * Error and completion events carry only the identifying pair, no counts.
     */
    data class UploadError(val messageId: Long, val localUri: String) : ProgressEvent()
    data class UploadCompleted(val messageId: Long, val localUri: String) : ProgressEvent()

    data class Download(
        val messageId: Long,
        val fileId: String,
        val loaded: Long,
        val size: Long
    ) : ProgressEvent()

    data class DownloadError(val messageId: Long, val fileId: String) : ProgressEvent()
    data class DownloadCompleted(val messageId: Long, val fileId: String) : ProgressEvent()
}
