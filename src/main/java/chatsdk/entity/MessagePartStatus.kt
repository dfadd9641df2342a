/*
 * Transfer states of a message part for download and upload, including failures.
 */
package chatsdk.entity

enum class MessagePartStatus {
    READY_TO_DOWNLOAD,
    DOWNLOADING,
    ERROR_DOWNLOADING,
    UPLOADING,
    ERROR_UPLOADING,
    READY
}
