/*
 * Defines the single internal action, which carries a new custom product name and its uploading
 * media list.
 */
package com.ixbevex.courier.presentation.widgets

import com.ixbevex.coreentity.entity.upload.UploadingMediaItem

sealed interface CustomProductWidgetInternalAction {
    data class CustomProductUpdate(
        val name: String,
        val mediaItems: List<UploadingMediaItem>
    ): CustomProductWidgetInternalAction
}
