/*
 * Serializable data record pairing a MediaId and url with a private media type.
 */
package app.media4

import java.io.Serializable
import media.MediaType

data class UploadMediaItem(
    val id: MediaId,
    val url: String,
    private val type: MediaType,
) : Serializable
