package chatsdk.gateway.file

/**
 * Status of one transfer task; Progress may repeat many times before a single Success or Error.
 */
sealed class TransferStatus {
    /**
     * The result of the successful completion of the upload or download task
     */
    class Success(
        val result: String,
    ) : TransferStatus()

    /**
     * The result of an uncompleted task, such as task processing, is a progress status
     */
    class Progress(
        val loaded: Long,
        val size: Long,
    ) : TransferStatus()

    /**
     * The result of an uncompleted task, such as an error status
     */
    class Error(
        val exception: Exception?,
    ) : TransferStatus()
}
