/*
 * Input for a new message part, sourced from bytes or a file URI.
 */
package chatsdk.entity

class NewMessagePart internal constructor(
    val contentType: String,
    val meta: String?,
    val bytes: ByteArray?,
    val fileUri: String?
) {
    /**
     * Outside the module only these factories build parts; each fills one source, leaving the
     * other null.
     */
    companion object {
        fun create(contentType: String, meta: String?, bytes: ByteArray) =
            NewMessagePart(contentType, meta, bytes, null)

        fun create(contentType: String, meta: String?, fileUri: String) =
            NewMessagePart(contentType, meta, null, fileUri)
    }
}
