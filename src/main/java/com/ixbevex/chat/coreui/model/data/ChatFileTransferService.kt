/*
 * Carries out chat file transfers with OkHttp as a started Android service. Callers use the
 * companion's start and cancel helpers, which pack the arguments into intent extras.
 * onStartCommand unpacks them and starts an asynchronous call, which is recorded in calls under
 * the task id until finish removes it. Downloads stream the response into a new file, and uploads
 * post a multipart body that counts its bytes. Both emit progress as they go and end through
 * finish, which drops the status of a cancelled task.
 */
package com.ixbevex.chat.coreui.model.data

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import chatsdk.gateway.file.TransferStatus
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature
import com.jakewharton.rxrelay2.PublishRelay
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Download read buffer: 2 * 1024 = 2048 bytes for each input.read call.
 */
private const val SEGMENT_SIZE = 2 * 1024L

/**
 * Runs the chat's file uploads and downloads off any screen. Each task is keyed by the id the SDK
 * gave it; its progress, success or failure goes out on progressRelay, where
 * ChatFileTransferManager hands it back to the SDK.
 */
class ChatFileTransferService : Service() {

    /**
     * Filled by the inject call in onCreate. Reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var chatFileManager: ExtendedFileManager

    /**
     * Live calls keyed by task id. onStartCommand adds entries on the main thread and finish
     * removes them on OkHttp callback threads, which is why the map is concurrent. Uploads and
     * downloads share this one map, so a new task that reuses an id replaces the earlier entry.
     */
    private val calls = ConcurrentHashMap<String, Call>()

    override fun onCreate() {
        super.onCreate()
        // Builds the Dagger graph declared by Component, passing in the feature's file manager,
        // and fills okHttpClient and chatFileManager.
        DaggerComponent.factory()
            .create(ChatBackgroundServiceFeature.getDependencies().fileManager)
            .inject(this)
    }

    /**
     * Binding is not supported, so every command reaches the service through startService intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Runs on the main thread for each intent. Download and upload only enqueue their calls and
     * return, so the network work happens on OkHttp's threads.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getStringExtra(EXTRA_ID)
        when (intent?.action) {
            // The !! operators make every extra mandatory: an intent that lacks id, file name, URL
            // or path throws NullPointerException here.
            ACTION_DOWNLOAD -> download(
                id!!,
                intent.getStringExtra(EXTRA_FILE_NAME)!!,
                intent.getStringExtra(EXTRA_URL)!!,
                intent.getStringExtra(EXTRA_DOWNLOAD_PATH)!!
            )
            // When the params extra is missing or is not a HashMap, the upload goes out with no
            // extra form fields.
            ACTION_UPLOAD -> @Suppress("UNCHECKED_CAST") upload(
                id!!,
                intent.getStringExtra(EXTRA_LOCAL_URI)!!,
                intent.getStringExtra(EXTRA_URL)!!,
                intent.getStringExtra(EXTRA_FILE_ID)!!,
                intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String> ?: HashMap()
            )
            // Cancelling makes OkHttp fail the call with an IOException. That reaches onFailure
            // and then finish, where isCanceled is true, so no status is published. An id that is
            // not in the map is ignored.
            ACTION_CANCEL -> id?.let { calls[it]?.cancel() }
            // Cancels every live call and then forgets them all.
            ACTION_CANCEL_ALL -> {
                calls.values.forEach { it.cancel() }
                calls.clear()
            }
        }
        // START_NOT_STICKY: if the system kills the process, the service is not restarted to
        // redeliver these commands.
        return START_NOT_STICKY
    }

    /**
     * Cancels whatever is still running before the service goes away.
     */
    override fun onDestroy() {
        calls.values.forEach { it.cancel() }
        calls.clear()
        super.onDestroy()
    }

    private fun download(id: String, fileName: String, url: String, downloadPath: String) {
        // The entry is stored before enqueue, so a cancel can find the call as soon as it has been
        // started.
        val call = okHttpClient.newCall(Request.Builder().url(url).build())
        calls[id] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(id, true, TransferStatus.Error(e))

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body
                        // A non-2xx code or a missing body becomes an IOException, and the catch
                        // below reports it as Error.
                        if (!it.isSuccessful || body == null) throw IOException("Download failed: HTTP ${it.code}")
                        // The file is created by chatFileManager inside downloadPath, which the
                        // manager sets to the app cache directory.
                        val file = chatFileManager.createNewFileWithBaseDir(fileName, File(downloadPath))
                        // OkHttp returns -1 when the length is unknown, and that -1 is passed on
                        // as the Progress total.
                        val size = body.contentLength()
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(SEGMENT_SIZE.toInt())
                                // Progress follows the bytes actually read. For a 5000-byte body
                                // where every read fills the buffer, the events are 2048, 4096 and
                                // then 5000.
                                var loaded = 0L
                                var read = input.read(buffer)
                                while (read != -1) {
                                    output.write(buffer, 0, read)
                                    loaded += read
                                    progressRelay.accept(TransferProgress(id, TransferStatus.Progress(loaded, size), true))
                                    read = input.read(buffer)
                                }
                            }
                        }
                        finish(id, true, TransferStatus.Success(Uri.fromFile(file).toString()))
                    }
                } catch (e: Exception) {
                    // Every exception lands here, file creation and write failures included, and
                    // is reported as a download Error.
                    finish(id, true, TransferStatus.Error(e))
                }
            }
        })
    }

    /**
     * Posts the file as a multipart form: the storage's params first, then the file itself.
     */
    private fun upload(id: String, localUri: String, url: String, fileId: String, params: HashMap<String, String>) {
        // Building the body opens the local file's stream and reads its name, size and type, so
        // any failure there is caught before a network call exists.
        val call = try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                // Form fields go in map iteration order, followed by the part named "file" that
                // carries the counted stream.
                params.forEach { (key, value) -> addFormDataPart(key, value) }
                addFormDataPart(
                    "file",
                    chatFileManager.getFileName(localUri),
                    CountingFileRequestBody(
                        chatFileManager.getInputStream(localUri),
                        chatFileManager.getFileSizeBytes(localUri),
                        chatFileManager.getFileType(localUri)
                    ) { loaded, total ->
                        progressRelay.accept(TransferProgress(id, TransferStatus.Progress(loaded, total), false))
                    }
                )
            }.build()
            okHttpClient.newCall(Request.Builder().url(url).post(body).build())
        } catch (e: Exception) {
            // No call was registered for this task, so finish finds nothing to remove and
            // publishes the Error.
            finish(id, false, TransferStatus.Error(e))
            return
        }
        // The entry is stored before enqueue, so it can be cancelled as soon as the call starts.
        calls[id] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(id, false, TransferStatus.Error(e))

            // Success reports the fileId given at start, not anything from the response body,
            // which is closed unread.
            override fun onResponse(call: Call, response: Response) = response.use {
                finish(
                    id, false,
                    if (it.isSuccessful) TransferStatus.Success(fileId)
                    else TransferStatus.Error(IOException("Upload failed: HTTP ${it.code}"))
                )
            }
        })
    }

    /**
     * Removing the entry ends the task's time in calls, so later cancel commands for this id do
     * nothing. The final status is then sent with the matching direction flag.
     */
    private fun finish(id: String, isDownload: Boolean, status: TransferStatus) {
        // A cancelled task reports nothing more.
        if (calls.remove(id)?.isCanceled() == true) return
        progressRelay.accept(TransferProgress(id, status, isDownload))
    }

    /** One status of one task; isDownload tells downloads from uploads. */
    class TransferProgress(val id: String, val status: TransferStatus, val isDownload: Boolean)

    companion object {
        private const val ACTION_DOWNLOAD = "chat.transfer.DOWNLOAD"
        private const val ACTION_UPLOAD = "chat.transfer.UPLOAD"
        private const val ACTION_CANCEL = "chat.transfer.CANCEL"
        private const val ACTION_CANCEL_ALL = "chat.transfer.CANCEL_ALL"
        private const val EXTRA_ID = "id"
        private const val EXTRA_FILE_NAME = "fileName"
        private const val EXTRA_URL = "url"
        private const val EXTRA_DOWNLOAD_PATH = "downloadPath"
        private const val EXTRA_LOCAL_URI = "localUri"
        private const val EXTRA_FILE_ID = "fileId"
        private const val EXTRA_PARAMS = "params"

        /**
         * Shared by every service instance and by ChatFileTransferManager. PublishRelay keeps no
         * history, so listeners must subscribe before a transfer starts or they miss its earlier
         * events.
         */
        val progressRelay: PublishRelay<TransferProgress> = PublishRelay.create()

        /**
         * Each helper starts the service if it is not running and delivers one command intent.
         */
        fun startDownloadTask(context: Context, id: String, fileName: String, url: String, downloadPath: String) {
            context.startService(intent(context, ACTION_DOWNLOAD, id)
                .putExtra(EXTRA_FILE_NAME, fileName)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_DOWNLOAD_PATH, downloadPath))
        }

        /**
         * Downloads and uploads use the same cancel action, which is matched only by id.
         */
        fun cancelDownloadTask(context: Context, id: String) {
            context.startService(intent(context, ACTION_CANCEL, id))
        }

        fun startUploadTask(
            context: Context,
            id: String,
            localUri: String,
            url: String,
            fileId: String,
            params: HashMap<String, String>
        ) {
            context.startService(intent(context, ACTION_UPLOAD, id)
                .putExtra(EXTRA_LOCAL_URI, localUri)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FILE_ID, fileId)
                .putExtra(EXTRA_PARAMS, params))
        }

        /**
         * Same cancel intent as cancelDownloadTask.
         */
        fun cancelUploadTask(context: Context, id: String) {
            context.startService(intent(context, ACTION_CANCEL, id))
        }

        /**
         * This command carries no id, so the service cancels every live call.
         */
        fun cancelAll(context: Context) {
            context.startService(Intent(context, ChatFileTransferService::class.java).setAction(ACTION_CANCEL_ALL))
        }

        /**
         * Builds an intent aimed at this service with the given action and the task id extra.
         */
        private fun intent(context: Context, action: String, id: String) =
            Intent(context, ChatFileTransferService::class.java).setAction(action).putExtra(EXTRA_ID, id)
    }
}
