/*
 * Keeps a CacheStore of chat media to auto-save in line with separate image and video save modes,
 * and starts ChatAutoSaveMediaService when saving may be needed. The init block sets up two
 * long-lived subscriptions, one acting on image items and one on video items, each pairing a save
 * mode with a media list read from the store. saveConversationMedia reads both modes once, fetches
 * incoming media messages of a conversation and queues them through saveMediaCompletable. Every
 * subscription goes into one CompositeDisposable, which clearAutoSaveMedia empties after a
 * successful clear.
 */
package com.ixbevex.chat.model.data.autosave

import android.content.Context
import app.callbacks4.ProviderSet
import app.chat.autosave.ChatInternalInteractor
import app.chat.message2.ImageChatMessage
import app.chat.message2.VideoChatMessage
import app.chat.model2.isFromCurrentUser
import app.data.cache.CacheStore
import app.autosave.MediaType
import app.autosave.SaveMediaItem
import app.autosave.SaveMode
import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * Context is used only to start ChatAutoSaveMediaService; schedulerProvider supplies the
 * cache-store and remote-store schedulers used by saveMediaCompletable and clearAutoSaveMedia.
 */
class ChatAutoSaveManager(
    private val context: Context,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val chatAutoSaveStorage: CacheStore,
    private val schedulerProvider: ProviderSet
) {

    /**
     * Holds every subscription this manager creates, so clearing it stops them all at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Image branch: observeItems supplies the image save mode, which is paired with the stored
        // media list. Refresh runs only when that mode is NEVER and at least one stored item is an
        // IMAGE. For example, mode NEVER with a list holding only VIDEO items does nothing.
        addDisposable(chatAutoSaveStorage
                .observeItems()
                .h1(
                    chatAutoSaveStorage.observeCount()
                ) { saveMode, mediaStorageState -> saveMode to mediaStorageState }
                .U { (saveMode, mediaList) ->
                    if (saveMode == SaveMode.NEVER &&
                        mediaList.any { it.messageMediaType == MediaType.IMAGE }
                    ) {
                        chatAutoSaveStorage.refresh()
                    } else {
                        // A completed Completable lets the pair pass through without touching
                        // storage.
                        io.reactivex.Completable.complete()
                    }
                }
                .E(io.reactivex.schedulers.Schedulers.io())
                .C({ onImageAutoSaveDone() }, { error -> timber.log.Timber.a.e(error) }))

        // Video branch, mirroring the image one: observeLatest supplies the video save mode, and
        // remove() runs only when that mode is NEVER and some stored item is a VIDEO.
        addDisposable(chatAutoSaveStorage
                .observeLatest()
                .h1(
                    chatAutoSaveStorage.observeCount()
                ) { saveMode, mediaStorageState -> saveMode to mediaStorageState }
                .U { (saveMode, mediaList) ->
                    if (saveMode == SaveMode.NEVER &&
                        mediaList.any { it.messageMediaType == MediaType.VIDEO }
                    ) {
                        chatAutoSaveStorage.remove()
                    } else {
                        io.reactivex.Completable.complete()
                    }
                }
                .E(io.reactivex.schedulers.Schedulers.io())
                .C({ onVideoAutoSaveDone() }, { error -> timber.log.Timber.a.e(error) }))
    }

    private fun onVideoAutoSaveDone() {

    }

    private fun onImageAutoSaveDone() {

    }

    /**
     * Each message is handled on its own and gives at most one SaveMediaItem, typed IMAGE or VIDEO
     * by its class. Three media messages therefore lead to three separate addAll calls of one item
     * each. The work is subscribed on the cache-store scheduler and observed on the remote-store
     * scheduler.
     */
    private fun saveMediaCompletable(mediaMessages: List<ChatMessage>): io.reactivex.Completable =
            io.reactivex.Completable.fromAction {
                mediaMessages.forEach { eachMessage ->
                    val mediaItems = mutableListOf<SaveMediaItem>()
                    when (eachMessage) {
                        is ImageChatMessage -> {
                            mediaItems.add(
                                    SaveMediaItem(messageId = eachMessage.messageId,
                                            messageMediaType = MediaType.IMAGE))
                        }
                        is VideoChatMessage -> {
                            mediaItems.add(
                                    SaveMediaItem(messageId = eachMessage.messageId,
                                            messageMediaType = MediaType.VIDEO))
                        }
                    }
                    // Messages that are neither image nor video leave the list empty, so no empty
                    // addAll call is made.
                    if (mediaItems.isNotEmpty()) {
                        chatAutoSaveStorage.addAll(mediaItems)
                    }
                }
            }
                    .subscribeOn(schedulerProvider.getCacheStore())
                    .observeOn(schedulerProvider.getRemoteStore())

    private fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposables.b(disposable)
    }

    /**
     * Reads one value from each mode source, zips them, and decides inside fromAction so the check
     * runs only once both values have arrived.
     */
    fun refreshAutoSaveService() {
        return io.reactivex.Single
                .zip(
                    chatAutoSaveStorage.observeItems().P(),
                    chatAutoSaveStorage.observeLatest().P()
                ) { saveMode, mediaStorageState -> saveMode to mediaStorageState }
                .flatMapCompletable { (saveMode, mediaStorageState) ->
                    io.reactivex.Completable.fromAction {
                        // The service starts if either mode is not NEVER. Image NEVER with video
                        // set to anything else still starts it.
                        if (saveMode != SaveMode.NEVER || mediaStorageState != SaveMode.NEVER) {
                            ChatAutoSaveMediaService.startService(context)
                        }
                    }
                }
                .y()
                .subscribe().run { addDisposable(this) }
    }

    /**
     * Clears stored media. On failure only the error is logged, and existing subscriptions keep
     * running.
     */
    fun clearAutoSaveMedia() {
        chatAutoSaveStorage.clear()
                .E(schedulerProvider.getCacheStore())
                .x(schedulerProvider.getRemoteStore())
                .C(
                    {
                        // After a successful clear, every subscription added so far is disposed,
                        // including the two from init; later ones still run.
                        disposables.clear()
                    },
                    {
                        timber.log.Timber.a.e(it)
                    }
                ).run { addDisposable(this) }
    }

    /**
     * Reads both modes once. If both are NEVER, an empty Maybe results, so nothing is fetched or
     * queued. Otherwise messages since initialChatId are fetched with lastId null.
     */
    fun saveConversationMedia(conversationId: String, initialChatId: Long) {
        return io.reactivex.Single
                .zip(
                    chatAutoSaveStorage.observeItems().P(),
                    chatAutoSaveStorage.observeLatest().P()
                ) { saveImageMode, saveVideoMode -> saveImageMode to saveVideoMode }
                .flatMapMaybe { (saveImageMode, saveVideoMode) ->
                    if (saveImageMode == SaveMode.NEVER && saveVideoMode == SaveMode.NEVER) {
                        io.reactivex.Maybe.empty()
                    } else {
                        io.reactivex.Maybe.n(chatInternalInteractor
                                .fetchMessagesSince(
                                        currentMessageId = initialChatId,
                                        conversationId = conversationId,
                                        lastId = null
                                )
                                .map {
                                    // Keeps only image or video messages not sent by the current
                                    // user. For example, from an own image, an incoming video and
                                    // an incoming text, only the incoming video remains.
                                    it.filter { eachMessage ->
                                        !eachMessage.isFromCurrentUser() &&
                                                (eachMessage is ImageChatMessage ||
                                                        eachMessage is VideoChatMessage)
                                    }
                                })
                    }
                }
                .l { mediaMessages ->
                    saveMediaCompletable(mediaMessages).andThen(io.reactivex.Single.just(Unit))
                }
                .x({ ChatAutoSaveMediaService.startService(context) },
                    { timber.log.Timber.a.e(it) },
                    { onSaveComplete() })
                .run { addDisposable(this) }
    }

    private fun onSaveComplete() {

    }
}
