/*
 * Implements the SDK's FileTransferManager by passing each request to ChatFileTransferService
 * through its companion helpers. It also splits the service's shared progress stream into download
 * and upload callbacks. Downloads are written to the app cache directory. Status listeners receive
 * the task id together with its TransferStatus.
 */
package com.ixbevex.chat.coreui.model.data

import android.content.Context
import chatsdk.gateway.file.FileTransferManager
import chatsdk.gateway.file.TransferStatus
import io.reactivex.disposables.CompositeDisposable

class ChatFileTransferManager(context: Context) : FileTransferManager {

    /**
     * Only the application context is kept, so the manager never holds a reference to an Activity
     * that was passed in.
     */
    private val context = context.applicationContext
    private val compositeDisposable = CompositeDisposable()

    override fun download(id: String, fileName: String, url: String) {
        val cachePath = context.cacheDir.path.toString()
        ChatFileTransferService.startDownloadTask(
            context = context,
            id = id,
            fileName = fileName,
            url = url,
            downloadPath = cachePath
        )
    }

    /**
     * Sends the one cancel action the service has. The service looks the id up among live uploads
     * and downloads alike.
     */
    override fun cancelDownload(id: String) {
        ChatFileTransferService.cancelDownloadTask(context, id)
    }

    /**
     * Passes on only download events. Each call adds one more subscription, so calling it twice
     * delivers every status twice.
     */
    override fun listenDownloadStatus(listener: (String, TransferStatus) -> Unit) {
        compositeDisposable.add(ChatFileTransferService.progressRelay
            .filter { it.isDownload }
            .subscribe { listener(it.id, it.status) })
    }

    override fun upload(id: String, localUri: String, url: String, fileId: String, params: HashMap<String, String>) {
        ChatFileTransferService.startUploadTask(
            context = context,
            id = id,
            localUri = localUri,
            url = url,
            fileId = fileId,
            params = params
        )
    }

    override fun cancelUpload(id: String) {
        ChatFileTransferService.cancelUploadTask(context, id)
    }

    override fun listenUploadStatus(listener: (String, TransferStatus) -> Unit) {
        compositeDisposable.add(ChatFileTransferService.progressRelay
            .filter { !it.isDownload }
            .subscribe { listener(it.id, it.status) })
    }

    override fun cancelAll() {
        ChatFileTransferService.cancelAll(context)
    }
}
