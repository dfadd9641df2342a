/*
 * Manages automatic saving of chat media to the gallery. When the interactor is built, it
 * subscribes to read-message events and hands each conversation to ChatAutoSaveMediaManager. It
 * also exposes the image and video auto-save settings from ChatAutoSaveStorage. All setting
 * streams deliver their results on the Android main thread.
 */
package com.ixbevex.chat.model.interactor

import com.ixbevex.chat.coreui.entity.ReadMessagesEvent
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaManager
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MediaAutoSaveInteractor(
    private val chatAutoSaveStorage: ChatAutoSaveStorage,
    private val chatAutoSaveMediaManager: ChatAutoSaveMediaManager,
    chatInteractor: ChatInteractor
) {
    /**
     * Because the subscription happens at construction, listening starts as soon as the instance
     * exists, and its Disposable is not kept. The event's oldReadPosition is passed on as the
     * last-read message id.
     */
    init {
        // Saves media of a conversation to the gallery once its messages are read.
        chatInteractor.messagesReadObservable.subscribe(
            { event: ReadMessagesEvent ->
                downloadMediaForConversationToGallery(
                    event.conversationId,
                    event.oldReadPosition
                )
            },
            {}
        )
    }

    /**
     * The storage write is subscribed on the io scheduler, and only its completion signal is moved
     * to the main thread.
     */
    fun saveImageAutoSaveSetting(imageAutoSaveSetting: AutoSaveSetting): Completable =
        chatAutoSaveStorage.saveImageAutoSaveSetting(imageAutoSaveSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun saveVideoAutoSaveSetting(videoAutoSaveSetting: AutoSaveSetting): Completable =
        chatAutoSaveStorage.saveVideoAutoSaveSetting(videoAutoSaveSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * There is no subscribeOn here, so emissions happen on whatever thread the storage observable
     * uses. Only delivery is switched to the main thread.
     */
    fun getImageAutoSaveSetting(): Observable<AutoSaveSetting> = chatAutoSaveStorage.getImageAutoSaveSettingObservable()
            .observeOn(AndroidSchedulers.mainThread())

    fun getVideoAutoSaveSetting(): Observable<AutoSaveSetting> = chatAutoSaveStorage.getVideoAutoSaveSettingObservable()
            .observeOn(AndroidSchedulers.mainThread())

    private fun downloadMediaForConversationToGallery(
        conversationId: String, lastReadMessageId: Long
    ) = chatAutoSaveMediaManager.downloadMediaForConversationToGallery(conversationId,
            lastReadMessageId)

    /**
     * Both of these calls are plain delegations to the media manager, without scheduler changes.
     */
    fun downloadUnloadedMedia() = chatAutoSaveMediaManager.downloadUnloadedMedia()

    fun stopDownloadMediaToGallery() = chatAutoSaveMediaManager.stopDownloadMediaToGallery()
}
