/*
 * Pairs a product id with one uploading media item; equality compares both.
 */
package com.ixbevex.courier.entity.upload

import com.ixbevex.coreentity.entity.upload.UploadingMediaItem

data class UploadMediaProgressStatus(
    val productId: String,
    val item: UploadingMediaItem
)
