/*
 * Serializable product entry pairing an id and name with its uploading media items.
 */
package com.ixbevex.courier.entity.product

import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import java.io.Serializable

data class CustomProduct(
    val id: String,
    val name: String,
    val mediaItems: List<UploadingMediaItem>
): Serializable
