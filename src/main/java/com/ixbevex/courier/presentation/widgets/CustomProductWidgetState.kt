/*
 * Widget state holds an optional name and media list. The Initial object leaves both null, while
 * CustomProductChanged overrides them with non-null values.
 */
package com.ixbevex.courier.presentation.widgets

import com.ixbevex.coreentity.entity.upload.UploadingMediaItem

sealed class CustomProductWidgetState {
    open val name: String? = null
    open val mediaItems: List<UploadingMediaItem>? = null

    object Initial : CustomProductWidgetState()

    data class CustomProductChanged(
        override val name: String,
        override val mediaItems: List<UploadingMediaItem>
    ): CustomProductWidgetState()
}
