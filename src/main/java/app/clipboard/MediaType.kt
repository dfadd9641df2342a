package app.clipboard

/**
 * Holds the media type as plain text; nothing checks its format.
 */
class MediaType(val representation: String) {

    companion object {

        val ANY = MediaType("*/*")
        val TEXT_WILDCARD = MediaType("text/*")
        val TEXT_PLAIN = MediaType("text/plain")
        val TEXT_HTML = MediaType("text/html")
        val IMAGE_WILDCARD = MediaType("image/*")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaType) return false

        return representation == other.representation
    }

    override fun hashCode() = representation.hashCode()

    override fun toString() = "MediaType(representation='$representation')"
}
