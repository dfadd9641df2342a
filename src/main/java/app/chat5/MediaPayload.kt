package app.chat5

/**
 * Media descriptor backed by either a file URI or raw bytes, depending on which
 * factory created it.
 */
class MediaPayload(
    val contentType: String,
    val name: String?,
    val bytes: ByteArray?,
    val fileUri: String?,
) {
    /**
     * Each factory sets exactly one of bytes or fileUri and leaves the other null, so code reading
     * a payload made by them can tell its source from which one is non-null.
     */
    companion object {
        /** Payload referring to a file by its URI. */
        fun fromMp(contentType: String, name: String?, fileUri: String): MediaPayload =
            MediaPayload(contentType, name, null, fileUri)

        /** Payload holding the raw bytes. */
        fun fromBytes(contentType: String, name: String?, bytes: ByteArray): MediaPayload =
            MediaPayload(contentType, name, bytes, null)
    }
}
