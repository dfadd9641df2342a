/*
 * Holds separate auto-save choices for images and for videos.
 */
package com.ixbevex.coreentity.entity.chat

data class AutoSaveSettings(
    val imageSetting: AutoSaveSetting,
    val videoSetting: AutoSaveSetting,
)
