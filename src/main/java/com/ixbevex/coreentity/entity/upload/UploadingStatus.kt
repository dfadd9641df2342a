/*
 * States of an upload: InProgress with an Int progress, Error holding its Throwable, or the single
 * shared Success object.
 */
package com.ixbevex.coreentity.entity.upload

import java.io.Serializable

sealed class UploadingStatus : Serializable {
    data class InProgress(val progress: Int) : UploadingStatus()
    data class Error(val error: Throwable) : UploadingStatus()
    object Success : UploadingStatus()
}
