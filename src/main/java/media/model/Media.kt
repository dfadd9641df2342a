/*
 * Serializable media item: its URL, thumbnail URL and kind.
 */
package media.model

import java.io.Serializable

data class Media(
    val thumbnailUrl: String,
    val type: MediaType,
    val url: String
) : Serializable
