/*
 * Keeps auto-save preferences and a queue of media items, both held in mapped stores and exposed
 * as observable streams. Each write applies a copy or filter inside the store's update and then
 * drops the emitted value, so callers only learn completion or failure. The method names do not
 * match their effects, so check each body before calling it.
 */
package app.pairs

import app.autosave.AutoSaveSettings
import app.autosave.MediaType
import app.autosave.SaveMediaItem
import app.autosave.SaveMode
import app.data.cache.CacheStore
import app.storage.MappedStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class MediaAutoSaveRepository(
    private val autoSaveSettingsStorage: MappedStore<AutoSaveSettings>,
    private val saveMediaItemListStorage: MappedStore<List<SaveMediaItem>>
) : CacheStore {

    /**
     * Both settings streams read the same store and project one field each, so changing either
     * field re-emits both streams.
     */
    private val imageSettings: Observable<SaveMode> = autoSaveSettingsStorage.data
        .map { autoSaveSettings -> autoSaveSettings.imageSetting }

    private val videoSettings: Observable<SaveMode> = autoSaveSettingsStorage.data
        .map { autoSaveSettings -> autoSaveSettings.videoSetting }

    private val mediaItems: Observable<List<SaveMediaItem>> = saveMediaItemListStorage.data

    /**
     * Despite its name, this writes only the video setting, leaving the image setting unchanged.
     */
    override fun put(videoAutoSaveSetting: SaveMode): Completable =
        autoSaveSettingsStorage.update { autoSaveSettings ->
            autoSaveSettings.copy(videoSetting = videoAutoSaveSetting)
        }.ignoreElement()

    /**
     * This writes only the image setting.
     */
    override fun update(imageAutoSaveSetting: SaveMode): Completable =
        autoSaveSettingsStorage.update { autoSaveSettings ->
            autoSaveSettings.copy(imageSetting = imageAutoSaveSetting)
        }.ignoreElement()

    /**
     * Drops every IMAGE item and keeps videos and any other types.
     */
    override fun refresh(): Completable = saveMediaItemListStorage.update { mediaItems ->
        mediaItems.filter { it.type != MediaType.IMAGE }
    }.ignoreElement()

    override fun clear(): Completable = saveMediaItemListStorage.update {
        emptyList()
    }.ignoreElement()

    /**
     * Existing items come first, and distinct keeps the first equal item. Adding [B, C] to [A, B]
     * stores [A, B, C].
     */
    override fun addAll(newItems: List<SaveMediaItem>): Completable =
        saveMediaItemListStorage.update { mediaItems ->
            (mediaItems + newItems).distinct()
        }.ignoreElement()

    /**
     * Emits the image setting, not items.
     */
    override fun observeItems(): Observable<SaveMode> = imageSettings

    /**
     * Emits the full item list, not a count.
     */
    override fun observeCount(): Observable<List<SaveMediaItem>> = mediaItems

    /**
     * Drops every VIDEO item.
     */
    override fun remove(): Completable = saveMediaItemListStorage.update { mediaItems ->
        mediaItems.filter { it.type != MediaType.VIDEO }
    }.ignoreElement()

    override fun removeById(id: Long): Completable = saveMediaItemListStorage.update { mediaItems ->
        mediaItems.filter { it.id != id }
    }.ignoreElement()

    /**
     * Emits the video setting stream.
     */
    override fun observeLatest(): Observable<SaveMode> = videoSettings
}
