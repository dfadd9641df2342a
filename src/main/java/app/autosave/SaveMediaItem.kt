/*
 * Identifies a piece of message media by its message id and media type.
 */
package app.autosave

data class SaveMediaItem(
    val messageId: Long,
    val messageMediaType: MediaType
)
