/*
 * Copies chat image and video media into the device gallery, following the stored auto-save
 * settings. Each start command runs startAutoSave, which reads the pending items once, keeps those
 * the image/video setting and Wi-Fi state allow, and loads their cached messages. Messages with a
 * local file go straight into saveSubject. The rest are downloaded and tracked until a
 * Message.Updated event reports them READY. The pipeline built in onCreate merges both sources,
 * removes each item from storage and then saves its file; two synchronized id sets stop the same
 * message being handled twice across start commands.
 */
package com.ixbevex.chat.model.data.autosave

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.content.ContextCompat
import chatsdk.entity.Event
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePartStatus as DownloadState
import chatsdk.entity.MessagePart
import com.ixbevex.chat.ChatGalleryMediaServiceFeature
import com.ixbevex.chat.DaggerChatGalleryMediaServiceFeature_Component
import com.ixbevex.chat.coreui.model.data.RxChat
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.domain.entity.message.VideoChatMessage
import com.ixbevex.chat.model.data.message.MessageConverter
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreentity.entity.chat.MessageMediaType
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.HashSet
import javax.inject.Inject

class ChatAutoSaveMediaService : Service() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val saveSubject = PublishSubject.create<Long>()
    /**
     * Ids of messages with a local file already pushed into saveSubject; the pipeline removes an
     * id when it picks the message up, so add returning false means the message is still in
     * flight.
     */
    private val activeSaveIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    /**
     * Ids of messages whose download was requested; buildReadyMessageStream removes an id when its
     * READY update arrives.
     */
    private val queuedMessageIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @Inject
    lateinit var rxChat: RxChat

    @Inject
    lateinit var chatGalleryStorage: ChatGalleryStorage

    @Inject
    lateinit var autoSaveStorage: ChatAutoSaveStorage

    @Inject
    lateinit var messageConverter: MessageConverter

    private lateinit var component: ChatGalleryMediaServiceFeature.Component

    private fun io.reactivex.disposables.Disposable.addDisposable() {
        disposables.add(this)
    }

    override fun onCreate() {
        component = DaggerChatGalleryMediaServiceFeature_Component.factory().create(
            application.contentResolver,
            (application as ComponentOwner).component as ChatGalleryMediaServiceFeature.Dependencies
        )
        // Injection must come before the pipeline below, because buildReadyMessageStream reads
        // rxChat.events while the stream is being built.
        component.inject(this)
        super.onCreate()

        io.reactivex.Observable.merge(saveSubject.hide(), buildReadyMessageStream())
            .flatMapSingle { messageId -> rxChat.getCachedMessage(messageId).map { messageConverter.mapToChatMessages(it) } }
            .flatMapCompletable { chatMessage ->
                activeSaveIds.remove(chatMessage.id)
                // A failure while removing or saving one item is logged and swallowed so the
                // merged stream keeps running. Only errors outside this block, such as a failed
                // cache lookup or conversion, reach the subscribe error handler.
                autoSaveStorage.removeByMessageId(chatMessage.id)
                    .andThen(chatMessage.buildSaveCompletable())
                    .doOnError { timber.log.Timber.e(it) }
                    .onErrorComplete()
            }
            .subscribe(
                { },
                { error ->
                    timber.log.Timber.e(error)
                    // After a stream error nothing is listening any more, so tracking state and
                    // stored items are wiped and the service stops.
                    resetSaveState()
                }
            )
            .addDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        startAutoSave()
        // If the process is killed the service is not restarted; items left in storage wait for
        // the next startService call.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?) = null

    // Emits the ids of queued messages whose media has finished downloading.
    private fun buildReadyMessageStream(): io.reactivex.Observable<Long> {
        // Subscribed once in onCreate. Updates for ids not in queuedMessageIds, or whose part is
        // not READY, are dropped.
        return rxChat.events
            .filter { it is Event.Message.Updated }
            .map { messageConverter.mapToChatMessages((it as Event.Message.Updated).message) }
            .filter { queuedMessageIds.contains(it.id) && it.extractMessageBody()?.status == DownloadState.READY }
            .map {
                val messageId = it.id
                // Removing the id here means a later update for the same message cannot trigger a
                // second save.
                queuedMessageIds.remove(messageId)
                messageId
            }
    }

    /**
     * Returns null for any message that is neither an image nor a video.
     */
    private fun ChatMessage.extractMessageBody(): MessagePart? {
        return when(this) {
            is ImageChatMessage -> this.imagePart
            is VideoChatMessage -> this.videoPart
            else -> null
        }
    }

    private fun startAutoSave() {
        // take(1) processes only the snapshot present at this start command. Because of
        // withLatestFrom, an item is dropped if either setting observable has not yet emitted.
        autoSaveStorage.getSaveMediaItemsObservable()
            .take(1)
            .flatMap { io.reactivex.Observable.fromIterable(it) }
            .withLatestFrom(autoSaveStorage.getImageAutoSaveSettingObservable(), autoSaveStorage.getVideoAutoSaveSettingObservable(), Function3 { item, typeA: AutoSaveSetting, typeB: AutoSaveSetting ->
                Triple(item, typeA, typeB)
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .filter { (item, typeAPrefs, typeBPrefs) ->
                val canSave = when (item.messageMediaType) {
                    // Example: an IMAGE item with SAVE_ONLY_WIFI while on mobile data yields
                    // false, so it is skipped and stays in storage.
                    MessageMediaType.IMAGE -> typeAPrefs == AutoSaveSetting.SAVE || (typeAPrefs == AutoSaveSetting.SAVE_ONLY_WIFI && isWifiConnected())
                    MessageMediaType.VIDEO -> typeBPrefs == AutoSaveSetting.SAVE || (typeBPrefs == AutoSaveSetting.SAVE_ONLY_WIFI && isWifiConnected())
                }
                canSave
            }
            .map { it.first }
            .flatMapSingle { rxChat.getCachedMessage(it.messageId).map { m -> messageConverter.mapToChatMessages(m) } }
            .subscribe(
                { message ->
                    val body = message.extractMessageBody()
                    val bodyUri = (body?.body as? MessageBody.File)?.localUri
                    // Media already available locally is saved right away; otherwise it is downloaded first.
                    if (!bodyUri.isNullOrBlank()) {
                        if (activeSaveIds.add(message.id)) {
                            saveSubject.onNext(message.id)
                        }
                    } else {
                        if (queuedMessageIds.add(message.id)) {
                            // The non-null assertion throws for other message types; that error
                            // ends this startAutoSave subscription through its error handler.
                            rxChat.downloadFileForMessagePart(message.extractMessageBody()!!, message.id)
                        }
                    }
                },
                { timber.log.Timber.e(it) }
            )
            .addDisposable()
    }

    private fun ChatMessage.buildSaveCompletable(): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { saveMediaToGallery() }
    }

    private fun ChatMessage.saveMediaToGallery() {
        when (this) {
            is ImageChatMessage -> {
                val uri = Uri.parse((imagePart.body as MessageBody.File).localUri)
                // Only file-scheme URIs with a path are saved; other URIs are skipped silently,
                // although the storage entry has already been removed at this point.
                if (uri.scheme == "file" && !uri.path.isNullOrBlank()) {
                    chatGalleryStorage.saveImageToGallery(uri)
                }
            }
            is VideoChatMessage -> {
                val uri = Uri.parse((videoPart.body as MessageBody.File).localUri)
                if (uri.scheme == "file" && !uri.path.isNullOrBlank()) {
                    chatGalleryStorage.saveVideoToGallery(uri)
                }
            }
        }
    }


    private fun isWifiConnected(): Boolean {
        val cm = ContextCompat.getSystemService(applicationContext, ConnectivityManager::class.java)!!
        // With no active network, or no capabilities for it, this reports false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun resetSaveState() {
        // The clearing runs on the io scheduler because it blocks on storage. The stop is then
        // observed on the main thread.
        io.reactivex.Completable.fromAction { clearSaveCaches() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { stopService() },
                {
                    timber.log.Timber.e(it)
                    stopSelf()
                }
            )
            .addDisposable()
    }

    private fun clearSaveCaches() {
        queuedMessageIds.clear()
        activeSaveIds.clear()
        // Blocks until the storage clear completes, so the service stops only after it has
        // finished.
        autoSaveStorage.clear().blockingAwait()
    }

    private fun stopService() {
        stopSelf()
    }

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, ChatAutoSaveMediaService::class.java))
        }
    }
}
