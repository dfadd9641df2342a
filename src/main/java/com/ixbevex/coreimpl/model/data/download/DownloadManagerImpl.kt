/*
 * Downloads files by URL and remembers where each one was saved. Each URL is queued in a map and
 * pushed into a relay that feeds one lazily started pipeline. That pipeline emits QUEUED,
 * DOWNLOADING and then DOWNLOADED or ERROR entries into a shared replay buffer, and stores the
 * saved path for each finished file. download() enqueues a URL and waits in that buffer for its
 * final status. stopAllDownloads() ends the pipeline, clears the queue and buffer, and fails every
 * waiter.
 */
package com.ixbevex.coreimpl.model.data.download

import android.net.Uri
import android.os.SystemClock

import com.ixbevex.core.model.data.download.DownloadManager
import com.ixbevex.core.model.data.download.DownloadManager.DownloadStatus
import com.ixbevex.core.model.utils.FileDownloader
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.DownloadFileException
import com.ixbevex.corestorage.model.download.DownloadFilePathStorage
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.ReplayRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
internal class DownloadManagerImpl
@Inject constructor(
    private val fileDownloader: FileDownloader,
    private val downloadFilePathStorage: DownloadFilePathStorage,
    private val crashTracker: CrashTracker,
    @ResultScheduler private val resultScheduler: Scheduler
) : DownloadManager {

    private var downloadDisposable: Disposable? = null

    // Keys are the URLs queued or downloading, each mapped to its enqueue time from
    // elapsedRealtime; the pipeline removes a key once that download ends either way.
    private val queue: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    private val queueRelay: BehaviorRelay<String> = BehaviorRelay.create()

    // Holds only the latest 20 entries across all URLs, so a busy queue can evict a URL's older
    // entries before its waiter reads them.
    private val statusesRelay: ReplayRelay<DownloadStatusEntry> = ReplayRelay.createWithSize(BUFFER_SIZE)

    // A PublishRelay, so a stop signal reaches only downloads waiting at that moment and is not
    // replayed later.
    private val stopRelay: PublishRelay<Any> = PublishRelay.create()

    // A load failure is logged and reported but does not stop construction, so the manager starts
    // without the stored paths.
    init {
        try {
            downloadFilePathStorage.load()
        } catch (e: IOException) {
            Timber.e(e)
            crashTracker.recordException(e)
        }
    }

    // Needs both a stored path and a file still on disk; a path whose file was deleted counts as
    // not downloaded.
    override fun isDownloaded(url: String): Boolean =
        downloadFilePathStorage.getFilePath(url)?.let(::File)?.exists() ?: false

    override fun isDownloading(url: String): Boolean = !isDownloaded(url) && queue.containsKey(url)

    override fun getDownloadedFileUri(url: String): Uri? {
        val filePath = downloadFilePathStorage.getFilePath(url)
        return if (filePath != null) Uri.parse(filePath) else null
    }

    override fun removeDownloadedFile(url: String) {
        // The file is deleted before the path is forgotten, and the path is removed even when
        // there is no file to delete.
        downloadFilePathStorage.getFilePath(url)?.let { path -> File(path).delete() }
        downloadFilePathStorage.removeFilePath(url)
    }

    // The deferred check runs at each subscription, and the final !! relies on the pipeline
    // storing the path before it emits DOWNLOADED.
    override fun download(url: String): Single<Uri> =
        Completable.defer {
            if (!isDownloaded(url)) {
                Single.fromCallable {
                    if (queue.putIfAbsent(url, SystemClock.elapsedRealtime()) == null) {
                        // putIfAbsent is non-null for a URL already queued, so a second caller
                        // only waits. The relay is fed before the pipeline starts because a new
                        // BehaviorRelay subscriber receives the latest URL.
                        queueRelay.accept(url)
                        startDownloadIfNeed()
                    }
                }
                    .flatMapCompletable {
                        // Statuses come from a replay buffer of 20 entries shared by all URLs; only
                        // those of the URL's current download are awaited, a DOWNLOADED counts only
                        // while the file exists, and stopAllDownloads ends the wait with an error.
                        currentDownloadStatuses(url)
                            .mergeWith(stopRelay.map { DownloadStatus.ERROR })
                            .filter { (it == DownloadStatus.DOWNLOADED && isDownloaded(url)) || it == DownloadStatus.ERROR }
                            .map {
                                if (it == DownloadStatus.ERROR) {
                                    throw DownloadFileException()
                                }
                                it
                            }
                            .firstOrError()
                            .ignoreElement()
                    }
            } else {
                Completable.complete()
            }
        }
            .andThen(Single.fromCallable { getDownloadedFileUri(url)!! })

    override fun getDownloadStatuses(url: String): Observable<DownloadStatus> =
        statusesRelay.filter { it.url == url }
            .map { it.status }

    private fun currentDownloadStatuses(url: String): Observable<DownloadStatus> {
        // For example, with buffer [A QUEUED, A ERROR, A QUEUED, A DOWNLOADING], replay starts at
        // the second QUEUED and the old ERROR is ignored. The !== identity test matters because
        // data-class equality would match the first QUEUED. With no QUEUED entry still buffered,
        // every buffered status of the URL is used.
        val queued = statusesRelay.values.filterIsInstance<DownloadStatusEntry>()
            .lastOrNull { it.url == url && it.status == DownloadStatus.QUEUED }
            ?: return getDownloadStatuses(url)
        return statusesRelay.skipWhile { it !== queued }
            .filter { it.url == url }
            .map { it.status }
    }

    // The pipeline is disposed first so no further statuses arrive, and the queue is cleared so
    // later download calls enqueue again.
    override fun stopAllDownloads(): Completable =
        Completable.fromAction {
            downloadDisposable?.dispose()
            downloadDisposable = null
            downloadFilePathStorage.flush()
            statusesRelay.cleanupBuffer()
            queue.clear()
            stopRelay.accept(Unit)
        }

    private fun startDownloadIfNeed() {
        // Keeps one pipeline subscription; a disposed or terminated one is replaced.
        if (downloadDisposable != null && downloadDisposable?.isDisposed == false) return

        // flatMap lets downloads run side by side. A failed download becomes a (url, null) pair,
        // so the pipeline keeps running and reports ERROR for that URL.
        downloadDisposable = queueRelay
            .doOnNext { statusesRelay.accept(DownloadStatusEntry(it, DownloadStatus.QUEUED)) }
            .flatMap { url -> statusesRelay.accept(DownloadStatusEntry(url, DownloadStatus.DOWNLOADING)); fileDownloader.downloadFile(Uri.parse(url)).map { Pair<String, File?>(url, it) }
                .doOnError(crashTracker::recordException)
                .onErrorReturnItem(Pair(url, null))
                .toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .subscribe(
                { (url, file) ->
                    if (file != null) {
                        // The path is stored before DOWNLOADED is emitted, so download() can build
                        // its URI as soon as it sees that status.
                        downloadFilePathStorage.setFilePath(url, file.absolutePath)
                        statusesRelay.accept(DownloadStatusEntry(url, DownloadStatus.DOWNLOADED))
                    } else {
                        statusesRelay.accept(DownloadStatusEntry(url, DownloadStatus.ERROR))
                    }
                    // Only after the final status is the URL dropped from the queue, so
                    // isDownloading stays true until then.
                    queue.remove(url)
                },
                {
                    // This handler runs only if the pipeline itself fails, which ends it until the
                    // next download restarts it.
                    Timber.e(it)
                    crashTracker.recordException(it)
                }
            )
    }

    // Entries are compared by identity when the buffer is searched, not by this data-class
    // equality.
    private data class DownloadStatusEntry(
        val url: String,
        val status: DownloadStatus
    )

    private companion object {
        @Deprecated("BUFFER_SIZE будет удалено по успешному рефакторингу")
        const val BUFFER_SIZE = 20
    }

}
