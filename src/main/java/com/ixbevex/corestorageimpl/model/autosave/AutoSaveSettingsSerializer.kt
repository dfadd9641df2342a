/*
 * Gives DataStore the autosave settings message: a default used before anything is stored, and
 * parsing of stored bytes.
 */
package com.ixbevex.corestorageimpl.model.autosave

import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting
import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

class AutoSaveSettingsSerializer @Inject constructor() :
    StorageSerializer<StorageAutoSaveSettings> {

    /**
     * Both media types default to NEVER, which matches the mapper's fallback for unknown stored
     * values.
     */
    override val defaultValue: StorageAutoSaveSettings =
        StorageAutoSaveSettings.newBuilder()
            .setImageSetting(StorageAutoSaveSetting.NEVER)
            .setVideoSetting(StorageAutoSaveSetting.NEVER)
            .build()

    /**
     * Corrupt bytes make parseFrom throw; this method does not fall back to defaultValue.
     */
    override fun read(input: InputStream): StorageAutoSaveSettings =
        StorageAutoSaveSettings.parseFrom(input)
}
