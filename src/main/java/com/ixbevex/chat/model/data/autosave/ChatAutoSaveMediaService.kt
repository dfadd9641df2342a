package com.ixbevex.chat.model.data.autosave

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.content.ContextCompat
import app.autosave.MediaType
import app.autosave.SaveMode
import app.chat2.ChatRepository
import app.chat5.ChatEvent
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import app.chat5.PartBody
import com.ixbevex.coredi.ComponentOwner
import gallery.CategoryDetails
import app.conversation.injection.AutoSaveMediaSubscriber
import app.conversation.injection.ChatDependencyProvider
import injection.DaggerAutoSaveMediaSubscriber
import answer.MessageContentMapper
import app.chat.message2.ImageChatMessage
import app.chat.message2.VideoChatMessage
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import app.data.cache.CacheStore
import java.util.Collections
import java.util.HashSet
import javax.inject.Inject

class ChatAutoSaveMediaService : Service() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val saveSubject = xB.c_2.x<Long>()
    private val activeSaveIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    private val queuedMessageIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @Inject
    lateinit var rxChat: ChatRepository

    @Inject
    lateinit var chatGalleryStorage: CategoryDetails

    @Inject
    lateinit var autoSaveStorage: CacheStore

    @Inject
    lateinit var messageConverter: MessageContentMapper

    private lateinit var component: AutoSaveMediaSubscriber

    private fun io.reactivex.disposables.Disposable.addDisposable() {
        disposables.b(this)
    }

    override fun onCreate() {
        component = DaggerAutoSaveMediaSubscriber.factory().create(
            application.contentResolver,
            (application as ComponentOwner).dependencies as ChatDependencyProvider
        )
        // Injection has to finish before the pipeline below uses rxChat, autoSaveStorage and
        // messageConverter.
        component.inject(this)
        super.onCreate()

        // Both sources feed one pipeline: ids from items that can be saved right away and ids
        // whose download has just reached READY.
        io.reactivex.Observable.merge(saveSubject.u(), buildReadyMessageStream())
            .Y { messageId -> rxChat.fetchMessage(messageId).z { messageConverter.convert(it) } }
            .U { chatMessage ->
                activeSaveIds.remove(chatMessage.id)
                // The pending entry is removed before the gallery write runs, so a failed write
                // does not leave the item queued for a retry.
                autoSaveStorage.removeById(chatMessage.id)
                    .d(chatMessage.buildSaveCompletable())
            }
            .C(
                { },
                { error ->
                    timber.log.Timber.a.e(error)
                    // An error ends the whole save stream, so all pending ids and stored items are
                    // dropped and the service stops rather than keep running with no subscriber.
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
        // START_NOT_STICKY: if the process is killed, the service is not restarted by itself, and
        // saving resumes only on the next startService call.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?) = null

    // Emits the ids of queued messages whose media has finished downloading.
    private fun buildReadyMessageStream(): io.reactivex.Observable<Long> {
        return rxChat.getEvents()
            .M { it is ChatEvent.MessageChange.MessageUpdated && it.message != null }
            .l0 { messageConverter.convert((it as ChatEvent.MessageChange.MessageUpdated).message!!) }
            .M { queuedMessageIds.contains(it.id) && it.extractMessageBody()?.status == DownloadState.READY }
            .l0 {
                val messageId = it.id
                // Removing the id here means a later READY update for the same message is ignored,
                // and the save is emitted only once.
                queuedMessageIds.remove(messageId)
                messageId
            }
    }

    private fun ChatMessage.extractMessageBody(): MessagePart? {
        return when(this) {
            is ImageChatMessage -> this.imagePart
            is VideoChatMessage -> this.videoPart
            else -> null
        }
    }

    private fun startAutoSave() {
        autoSaveStorage.observeCount()
            .P()
            .u { io.reactivex.Observable.fromIterable(it) }
            .g1(autoSaveStorage.observeItems(), autoSaveStorage.observeLatest()) { item, typeA, typeB ->
                Triple(item, typeA, typeB)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .M { (item, typeAPrefs, typeBPrefs) ->
                val canSave = when (item.messageMediaType) {
                    // With SAVE_ONLY_WIFI the network is checked when the item passes through, so
                    // an item filtered out on mobile data is not looked at again until the stored
                    // items are emitted again.
                    MediaType.IMAGE -> typeAPrefs == SaveMode.SAVE || (typeAPrefs == SaveMode.SAVE_ONLY_WIFI && isWifiConnected())
                    MediaType.VIDEO -> typeBPrefs == SaveMode.SAVE || (typeBPrefs == SaveMode.SAVE_ONLY_WIFI && isWifiConnected())
                }
                canSave
            }
            .l0 { it.first }
            .Y { rxChat.fetchMessage(it.messageId).z { m -> messageConverter.convert(m) } }
            .subscribe(
                { message ->
                    val body = message.extractMessageBody()
                    val bodyUri = (body?.body as? PartBody.RemoteBody)?.label
                    // Media already available locally is saved right away; otherwise it is downloaded first.
                    if (!bodyUri.isNullOrBlank()) {
                        // add() returns false when the id is already being saved, so a repeated
                        // pending item emits to the save stream only once.
                        if (activeSaveIds.add(message.id)) {
                            saveSubject.c(message.id)
                        }
                    } else {
                        // add() returns false for an id whose download was already requested, so
                        // each message triggers at most one download until its READY update
                        // arrives.
                        if (queuedMessageIds.add(message.id)) {
                            rxChat.download(message.extractMessageBody()!!, message.id)
                        }
                    }
                },
                { timber.log.Timber.a.e(it) }
            )
            .addDisposable()
    }

    private fun ChatMessage.buildSaveCompletable(): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { saveMediaToGallery() }
    }

    private fun ChatMessage.saveMediaToGallery() {
        when (this) {
            is ImageChatMessage -> {
                // The cast assumes a RemoteBody, as checked in startAutoSave; any other body type
                // throws here and ends up in the error handler.
                val uri = Uri.parse((imagePart.body as PartBody.RemoteBody).label)
                // Only file-scheme URIs with a path are written to the gallery; any other label is
                // skipped without error.
                if (uri.scheme == "file" && !uri.path.isNullOrBlank()) {
                    chatGalleryStorage.saveImage(uri)
                }
            }
            is VideoChatMessage -> {
                val uri = Uri.parse((videoPart.body as PartBody.RemoteBody).label)
                if (uri.scheme == "file" && !uri.path.isNullOrBlank()) {
                    chatGalleryStorage.saveVideo(uri)
                }
            }
        }
    }


    private fun isWifiConnected(): Boolean {
        val cm = ContextCompat.getSystemService(applicationContext, ConnectivityManager::class.java)!!
        // No active network, or no capabilities for it, counts as not on Wi-Fi.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun resetSaveState() {
        // The clearing runs off the main thread; the stop happens on the thread passed to x(). If
        // clearing fails, the service still stops.
        io.reactivex.Completable.fromAction { clearSaveCaches() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { stopService() },
                {
                    timber.log.Timber.a.e(it)
                    stopSelf()
                }
            )
            .addDisposable()
    }

    private fun clearSaveCaches() {
        queuedMessageIds.clear()
        activeSaveIds.clear()
        autoSaveStorage.clear()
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
