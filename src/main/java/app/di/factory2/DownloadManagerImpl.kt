/*
 * Downloads files by URL and keeps each finished file's path in a Store keyed by URL. download()
 * returns at once when a stored file exists. Otherwise it marks the URL in startTimes and pushes
 * it into a PublishRelay, which a single lazily started subscription consumes. That subscription
 * downloads on the io scheduler, then on the ui scheduler stores the path and publishes status
 * entries into a replay relay. Each caller waits in that relay from its URL's latest QUEUED entry
 * until DOWNLOADED or ERROR, then reads the stored URI. stop() disposes the pipeline, flushes the
 * store and sends ERROR for every URL still in startTimes.
 */
package app.di.factory2

import android.net.Uri
import android.os.SystemClock
import app.callbacks4.FileDownloader
import com.ixbevex.core.model.utils.SchedulerProvider
import app.crashreporting.Logger
import com.ixbevex.core.model.data.download.DownloadManager
import app.downloads.DownloadManager.Status
import app.storage.Store
import com.ixbevex.coreentity.entity.exception.DownloadFileException
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import timber.log.Timber

internal class DownloadManagerImpl(
  private val fileDownloader: FileDownloader,
  private val downloadFilePathStorage: Store,
  private val crashTracker: Logger,
  private val schedulerProvider: SchedulerProvider,

  ) : DownloadManager {

  /**
   * The store's close() loads the saved path index into memory (see FileDownloadPathCache) while the
   * manager is built; an IOException is only logged and reported, so construction never fails on it.
   */
  init {
    try {
      downloadFilePathStorage.close()
    } catch (e: IOException) {
      Timber.e(e)
      crashTracker.error(e)
    }
  }

  /**
   * A URL is a key from the moment it is queued until its result is handled or stop runs;
   * markQueued and isDownloading test only whether the key is present.
   */
  private val startTimes: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
  private val urlQueue: PublishRelay<String> = PublishRelay.create()
  /**
   * The relay replays only the last 20 entries across all URLs, so a late subscriber still sees
   * recent results; an entry pushed out by 20 newer ones can no longer be found by
   * currentAttemptStatus.
   */
  private val statusRelay: ReplayRelay<DownloadStatusEntry> = ReplayRelay.createWithSize(20)

  private var disposable: Disposable? = null

  override fun isDownloading(url: String): Boolean {
    return !isDownloaded(url) && startTimes.containsKey(url)
  }

  /**
   * Both a stored path and an existing file are required, so a path whose file was removed counts
   * as not downloaded.
   */
  override fun isDownloaded(url: String): Boolean =
    downloadFilePathStorage.read(url)?.let { File(it).exists() } ?: false

  override fun download(url: String): Single<Uri> {
    // Because of defer, the store is checked when the Single is subscribed, not when download is
    // called. checkNotNull in requireUri fails the Single with IllegalStateException if no path is
    // stored.
    return Completable.defer { downloadIfNeeded(url) }
      .andThen(Single.fromCallable { requireUri(url) })
  }

  private fun downloadIfNeeded(url: String): CompletableSource {
    return if (isDownloaded(url)) {
      Completable.complete()
    } else {
      // Queueing happens on subscription. A second caller for a URL that is already in startTimes
      // does not queue it again and waits on the same attempt.
      Single.fromCallable { markQueued(url) }
        .flatMapCompletable(AwaitDownloadStep(url))
    }
  }

  /**
   * Completes on the first DOWNLOADED status of the URL's current download and fails with
   * DownloadFileException on its first ERROR.
   */
  private fun awaitDownload(url: String): CompletableSource {
    return Observable.defer { currentAttemptStatus(url) }
      .filter(TerminalStatusFilter)
      .map(ThrowOnErrorMapper)
      .firstOrError()
      .ignoreElement()
  }

  private fun currentAttemptStatus(url: String): Observable<Status> {
    // The latest QUEUED entry for the URL marks where the current attempt starts. If there is
    // none, the code falls back to every buffered entry for the URL.
    val queued = statusRelay.values.filterIsInstance<DownloadStatusEntry>()
      .lastOrNull { it.url == url && it.status == Status.QUEUED }
      ?: return observeStatus(url)
    return statusRelay
      .skipWhile { it !== queued }
      .filter(UrlMatchFilter(url))
      .map(StatusExtractor)
  }

  override fun delete(url: String) {
    val path: String? = downloadFilePathStorage.read(url)
    if (path != null) {
      File(path).delete()
    }
    downloadFilePathStorage.remove(url)
  }

  override fun getUri(url: String): Uri? = downloadFilePathStorage.read(url)?.let { Uri.parse(it) }

  override fun stop(): Completable = Completable.fromAction { shutdown() }

  fun observeStatus(url: String): Observable<Status> {
    return statusRelay
      .filter(UrlMatchFilter(url))
      .map(StatusExtractor)
  }

  private fun markQueued(url: String) {
    if (!startTimes.containsKey(url)) {
      // The key is set first so a repeated call is ignored. startDownloads must subscribe before
      // accept, because a PublishRelay with no subscriber drops the value.
      startTimes[url] = SystemClock.elapsedRealtime()
      startDownloads()
      urlQueue.accept(url)
    }
  }

  private fun requireUri(url: String): Uri {
    return checkNotNull(getUri(url))
  }

  private fun startDownloads() {
    // The pipeline is built on first use and rebuilt after shutdown. It is also rebuilt after an
    // error, because the subscription then reports itself as disposed.
    if (disposable == null || disposable!!.isDisposed) {
      disposable = urlQueue
        .doOnNext { status: String ->
          statusRelay.accept(
            DownloadStatusEntry(
              status, Status.QUEUED
            )
          )
        }
        .flatMapMaybe { url: String ->
          statusRelay.accept(DownloadStatusEntry(url, Status.DOWNLOADING))
          // flatMapMaybe runs every queued download at the same time. Each one publishes
          // DOWNLOADING when its inner stream is created.
          val uri = Uri.parse(url)
          // A failure is reported and turned into a pair with a null file, so one failed download
          // cannot end the shared pipeline; that pair becomes ERROR below.
          fileDownloader.download(uri)
            .subscribeOn(schedulerProvider.io())
            .map(FilePairMapper(url))
            .doOnError(DownloadErrorReporter(crashTracker))
            .onErrorReturnItem(Pair(url, null))
            .toMaybe()
        }
        .observeOn(schedulerProvider.ui())
        .subscribe(
          { (url, file) ->
            if (file != null) {
              // The path is written before DOWNLOADED is published, so a waiter's requireUri finds
              // it.
              downloadFilePathStorage.write(url, file.absolutePath)
              statusRelay.accept(
                DownloadStatusEntry(
                  url,
                  Status.DOWNLOADED
                )
              )
            } else {
              statusRelay.accept(DownloadStatusEntry(url, Status.ERROR))
            }
            // Removing the key lets the same URL be queued again later.
            startTimes.remove(url)
          },
          { error: Throwable ->
            Timber.e(error)
            crashTracker.error(error)
          })
    }
  }

  private fun shutdown() {
    disposable?.dispose()
    disposable = null
    downloadFilePathStorage.flush()
    statusRelay.cleanupBuffer()
    // Callers still waiting on a stopped download get its ERROR rather than wait forever.
    startTimes.keys.forEach { statusRelay.accept(DownloadStatusEntry(it, Status.ERROR)) }
    // The keys are cleared only after ERROR has been sent for each of them, and clearing them lets
    // those URLs be queued anew.
    startTimes.clear()
  }

  private data class DownloadStatusEntry(val url: String, val status: Status)

  private class UrlMatchFilter(val url: String) : Predicate<DownloadStatusEntry> {
    override fun test(entry: DownloadStatusEntry): Boolean {
      return entry.url == this.url
    }
  }

  private object StatusExtractor : Function<DownloadStatusEntry, Status> {
    override fun apply(entry: DownloadStatusEntry): Status = entry.status
  }

  private object TerminalStatusFilter : Predicate<Status> {
    override fun test(status: Status): Boolean {
      return status == Status.DOWNLOADED || status == Status.ERROR
    }
  }

  private object ThrowOnErrorMapper : Function<Status, Status> {
    override fun apply(status: Status): Status {
      if (status === Status.ERROR) {
        // Throwing inside map turns ERROR into a failure of awaitDownload.
        throw DownloadFileException()
      }
      return status
    }
  }

  private class FilePairMapper(val url: String) : Function<File, Pair<String, File?>> {
    override fun apply(file: File): Pair<String, File?> = Pair(url, file)
  }

  private class DownloadErrorReporter(val crashTracker: Logger) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      crashTracker.error(error)
    }
  }

  private companion object

  private inner class AwaitDownloadStep(val url: String) : Function<Unit, CompletableSource> {
    override fun apply(unit: Unit): CompletableSource {
      return awaitDownload(url)
    }
  }
}
