/*
 * Serializable custom product with an id, a name and its media items.
 */
package app.soldeto

import com.ixbevex.coreentity.entity.MediaItem
import java.io.Serializable

data class CustomProduct(
    val id: String,
    val name: String,
    val mediaItems: List<MediaItem>,
) : Serializable
