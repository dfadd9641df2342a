/*
 * One media item to upload: its MediaId, the string in fileUrl and its MediaType, held in a
 * Serializable data class.
 */
package com.ixbevex.coreentity.entity.upload

import com.ixbevex.coreentity.entity.MediaType

import java.io.Serializable

data class UploadMediaItem(
    val id: MediaId,
    val fileUrl: String,
    val type: MediaType
) : Serializable
