/*
 * Converts the image and video autosave choices between the app enum and the protobuf enum, one
 * field at a time. Mapping to storage covers each of the three app values explicitly. Mapping back
 * keeps SAVE and SAVE_ONLY_WIFI and turns every other stored constant into NEVER.
 */
package com.ixbevex.corestorageimpl.model.autosave

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.chat.AutoSaveSettings
import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting
import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings
import com.ixbevex.corestorageimpl.base.StorageMapper
import javax.inject.Inject

class AutoSaveSettingsMapper @Inject constructor() :
    StorageMapper<StorageAutoSaveSettings, AutoSaveSettings> {

    override fun toAppEntity(value: StorageAutoSaveSettings): AutoSaveSettings =
        AutoSaveSettings(
            imageSetting = value.imageSetting.toAppEntity(),
            videoSetting = value.videoSetting.toAppEntity()
        )

    override fun toStorageEntity(value: AutoSaveSettings): StorageAutoSaveSettings =
        StorageAutoSaveSettings.newBuilder()
            .setImageSetting(value.imageSetting.toStorageEntity())
            .setVideoSetting(value.videoSetting.toStorageEntity())
            .build()

    /**
     * The when has no else branch, so adding an AutoSaveSetting value stops compilation until that
     * value is mapped here.
     */
    private fun AutoSaveSetting.toStorageEntity(): StorageAutoSaveSetting = when (this) {
        AutoSaveSetting.SAVE -> StorageAutoSaveSetting.SAVE
        AutoSaveSetting.NEVER -> StorageAutoSaveSetting.NEVER
        AutoSaveSetting.SAVE_ONLY_WIFI -> StorageAutoSaveSetting.SAVE_ONLY_WIFI
    }

    /**
     * The else branch covers NEVER and any other constant of the generated enum, so an unexpected
     * stored value turns autosave off instead of throwing.
     */
    private fun StorageAutoSaveSetting.toAppEntity(): AutoSaveSetting =
        when (this) {
            StorageAutoSaveSetting.SAVE -> AutoSaveSetting.SAVE
            StorageAutoSaveSetting.SAVE_ONLY_WIFI -> AutoSaveSetting.SAVE_ONLY_WIFI
            else -> AutoSaveSetting.NEVER
        }
}
