/*
 * Persists image and video auto-save settings and a list of SaveMediaItem entries. Each is exposed
 * as an Observable and changed through Completables.
 */
package com.ixbevex.corestorage.model.chat

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.chat.SaveMediaItem
import io.reactivex.Completable
import io.reactivex.Observable

interface ChatAutoSaveStorage {

    fun getSaveMediaItemsObservable(): Observable<List<SaveMediaItem>>
    fun getImageAutoSaveSettingObservable(): Observable<AutoSaveSetting>
    fun getVideoAutoSaveSettingObservable(): Observable<AutoSaveSetting>

    fun saveImageAutoSaveSetting(imageAutoSaveSetting: AutoSaveSetting): Completable
    fun saveVideoAutoSaveSetting(videoAutoSaveSetting: AutoSaveSetting): Completable

    /**
     * Appends a batch of items rather than replacing the list.
     */
    fun add(newItems: List<SaveMediaItem>): Completable
    fun clear(): Completable
    /**
     * Clearing is split by media type: clearImages and clearVideos each target one type, while
     * clear takes no type.
     */
    fun clearImages(): Completable
    fun clearVideos(): Completable
    /**
     * Removes the items tied to one chat message, identified by its id.
     */
    fun removeByMessageId(messageId: Long): Completable
}
