package com.ixbevex.chat.model.data.autosave

import android.content.Context
import app.callbacks4.ProviderSet
import app.chat.autosave.ChatInternalInteractor
import app.chat.message2.ImageChatMessage
import app.chat.message2.VideoChatMessage
import util.isFromCurrentUser
import app.data.cache.CacheStore
import app.autosave.MediaType
import app.autosave.SaveMediaItem
import app.autosave.SaveMode
import chat.messages.ChatMessage

class ChatAutoSaveManager(
    private val context: Context,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val chatAutoSaveStorage: CacheStore,
    private val schedulerProvider: ProviderSet
) {

    private val disposables = bB.b_2()

    init {
        // Pairs the item stream with the count stream. When the save mode is NEVER and any stored
        // item is an image, the storage is refreshed; otherwise no storage call is made.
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
                        aB.b_2.i()
                    }
                }
                .E(yB.a_2.b())
                .C({ onImageAutoSaveDone() }, { error -> kE.a_2.a.e(error) }))

        // Same pairing as above, but for video items, and it calls remove instead of refresh.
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
                        aB.b_2.i()
                    }
                }
                .E(yB.a_2.b())
                .C({ onVideoAutoSaveDone() }, { error -> kE.a_2.a.e(error) }))
    }

    private fun onVideoAutoSaveDone() {

    }

    private fun onImageAutoSaveDone() {

    }

    private fun saveMediaCompletable(mediaMessages: List<ChatMessage>): aB.b_2 =
            aB.b_2.u {
                // Each message gets its own list, so addAll runs once per image or video message.
                // For example, an image, a text and a video message give two addAll calls of one
                // item each.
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
                    // Messages that are neither image nor video leave the list empty and cause no
                    // storage call.
                    if (mediaItems.isNotEmpty()) {
                        chatAutoSaveStorage.addAll(mediaItems)
                    }
                }
            }
                    .E(schedulerProvider.getCacheStore())
                    .x(schedulerProvider.getRemoteStore())

    private fun addDisposable(disposable: bB.c_2) {
        disposables.b(disposable)
    }

    fun refreshAutoSaveService() {
        return aB.u_2
                .Q(
                    chatAutoSaveStorage.observeItems().P(),
                    chatAutoSaveStorage.observeLatest().P()
                ) { saveMode, mediaStorageState -> saveMode to mediaStorageState }
                .s { (saveMode, mediaStorageState) ->
                    aB.b_2.u {
                        // The service starts if either mode is anything but NEVER. With both set
                        // to NEVER, nothing starts.
                        if (saveMode != SaveMode.NEVER || mediaStorageState != SaveMode.NEVER) {
                            ChatAutoSaveMediaService.startService(context)
                        }
                    }
                }
                .y()
                .A().run { addDisposable(this) }
    }

    fun clearAutoSaveMedia() {
        chatAutoSaveStorage.clear()
                .E(schedulerProvider.getCacheStore())
                .x(schedulerProvider.getRemoteStore())
                .C(
                    {
                        // After a successful clear, every subscription added so far is disposed,
                        // including the two from init.
                        disposables.dispose()
                    },
                    {
                        kE.a_2.a.e(it)
                    }
                ).run { addDisposable(this) }
    }

    /**
     * Only runs a fetch when at least one of the two modes is not NEVER.
     */
    fun saveConversationMedia(conversationId: String, initialChatId: Long) {
        return aB.u_2
                .Q(
                    chatAutoSaveStorage.observeItems().P(),
                    chatAutoSaveStorage.observeLatest().P()
                ) { saveImageMode, saveVideoMode -> saveImageMode to saveVideoMode }
                .t { (saveImageMode, saveVideoMode) ->
                    if (saveImageMode == SaveMode.NEVER && saveVideoMode == SaveMode.NEVER) {
                        aB.j_2.h()
                    } else {
                        aB.j_2.n(chatInternalInteractor
                                .fetchMessagesSince(
                                        currentMessageId = initialChatId,
                                        conversationId = conversationId,
                                        lastId = null
                                )
                                .z {
                                    // Keeps only image and video messages that are not from the
                                    // current user, so the user's own media is never queued.
                                    it.filter { eachMessage ->
                                        !eachMessage.isFromCurrentUser() &&
                                                (eachMessage is ImageChatMessage ||
                                                        eachMessage is VideoChatMessage)
                                    }
                                })
                    }
                }
                .l { mediaMessages ->
                    saveMediaCompletable(mediaMessages).g(aB.u_2.y(Unit))
                }
                .x({ ChatAutoSaveMediaService.startService(context) },
                    { kE.a_2.a.e(it) },
                    { onSaveComplete() })
                .run { addDisposable(this) }
    }

    private fun onSaveComplete() {

    }
}
