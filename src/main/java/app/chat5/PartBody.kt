package app.chat5

/**
 * Content payload of a message part: either a remote reference ([RemoteBody])
 * or inline bytes ([BytesBody]).
 */
sealed class PartBody {
    class RemoteBody(val location: String?, val label: String?): PartBody()
    /**
     * Data class equality is not generated here, so two bodies compare by identity.
     */
    class BytesBody(val bytes: ByteArray): PartBody()
}
