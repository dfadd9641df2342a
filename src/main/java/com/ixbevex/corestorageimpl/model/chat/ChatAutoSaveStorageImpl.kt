/*
 * Exposes and updates chat media auto-save state kept in two reactive Storage instances: one holds
 * the image and video AutoSaveSetting values, the other a list of SaveMediaItem entries. Reads map
 * or pass through each storage's data stream. Every write hands updateData a transform of the
 * current value and drops the emitted result with ignoreElement, so callers see only completion or
 * error.
 */
package com.ixbevex.corestorageimpl.model.chat

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.chat.AutoSaveSettings
import com.ixbevex.coreentity.entity.chat.MessageMediaType
import com.ixbevex.coreentity.entity.chat.SaveMediaItem
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage
import com.ixbevex.corestorageimpl.base.Storage
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
class ChatAutoSaveStorageImpl @Inject constructor(
    private val autoSaveSettingsStorage: Storage<AutoSaveSettings>,
    private val saveMediaItemListStorage: Storage<List<SaveMediaItem>>,
) : ChatAutoSaveStorage {

    /**
     * Maps each emission of the combined settings to its image part.
     */
    override fun getImageAutoSaveSettingObservable(): Observable<AutoSaveSetting> =
        autoSaveSettingsStorage.data
            .map { it.imageSetting }

    override fun getVideoAutoSaveSettingObservable(): Observable<AutoSaveSetting> =
        autoSaveSettingsStorage.data
            .map { it.videoSetting }

    override fun getSaveMediaItemsObservable(): Observable<List<SaveMediaItem>> =
        saveMediaItemListStorage.data

    /**
     * copy keeps videoSetting as it is, so this write changes only the image field.
     */
    override fun saveImageAutoSaveSetting(imageAutoSaveSetting: AutoSaveSetting): Completable =
        autoSaveSettingsStorage.updateData { currentData ->
            currentData.copy(
                imageSetting = imageAutoSaveSetting,
            )
        }
            .ignoreElement()

    override fun saveVideoAutoSaveSetting(videoAutoSaveSetting: AutoSaveSetting): Completable =
        autoSaveSettingsStorage.updateData { currentData ->
            currentData.copy(
                videoSetting = videoAutoSaveSetting,
            )
        }
            .ignoreElement()

    /**
     * Appends with no deduplication, so items already stored are kept twice; for example, [a] plus
     * [a, b] gives [a, a, b].
     */
    override fun add(newItems: List<SaveMediaItem>): Completable =
        saveMediaItemListStorage.updateData { currentData ->
            currentData + newItems
        }
            .ignoreElement()

    /**
     * Drops every item with this messageId, of any media type; if nothing matches, the list is
     * written back unchanged.
     */
    override fun removeByMessageId(messageId: Long): Completable =
        saveMediaItemListStorage.updateData { currentData ->
            currentData.filter { it.messageId != messageId }
        }
            .ignoreElement()

    /**
     * Keeps videos and any other non-image types.
     */
    override fun clearImages(): Completable =
        saveMediaItemListStorage.updateData { currentData ->
            currentData.filter { it.messageMediaType != MessageMediaType.IMAGE }
        }
            .ignoreElement()

    override fun clearVideos(): Completable =
        saveMediaItemListStorage.updateData { currentData ->
            currentData.filter { it.messageMediaType != MessageMediaType.VIDEO }
        }
            .ignoreElement()

    /**
     * Replaces the list with an empty one without reading the current contents.
     */
    override fun clear(): Completable =
        saveMediaItemListStorage.updateData { emptyList() }
            .ignoreElement()
}
