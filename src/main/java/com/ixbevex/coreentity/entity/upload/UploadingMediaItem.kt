/*
 * Pairs an upload item with its UploadingStatus; both fields are val, so a changed status means a
 * new instance, e.g. via copy.
 */
package com.ixbevex.coreentity.entity.upload

import java.io.Serializable

data class UploadingMediaItem(
    val mediaItem: UploadMediaItem,
    val uploadingStatus: UploadingStatus
) : Serializable
