package chatsdk.gateway.file

/**
 * Transfers are tracked by caller-chosen ids; status arrives through the registered listeners,
 * keyed by the same id passed to upload or download.
 */
interface FileTransferManager {
    /**
     * Sets up a file upload.
     */
    fun upload(id: String, localUri: String, url: String, fileId: String, params: HashMap<String, String>)

    /**
     * Listen to upload task status change
     */
    fun listenUploadStatus(listener: (id: String, status: TransferStatus) -> Unit)

    /**
     * Cancel the upload by [id].
     */
    fun cancelUpload(id: String)

    /**
     * Sets up a file download.
     */
    fun download(id: String, fileName: String, url: String)

    /**
     * Listen to download task status change
     */
    fun listenDownloadStatus(listener: (id: String, status: TransferStatus) -> Unit)

    /**
     * Cancel the download by [id].
     */
    fun cancelDownload(id: String)

    /**
     * Cancel all tasks.
     */
    fun cancelAll()
}
