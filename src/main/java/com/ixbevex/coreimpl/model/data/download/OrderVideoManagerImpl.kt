/*
 * Keeps order videos downloaded through the download manager and tracks their URLs in storage: one
 * default URL and a set of custom URLs. Fetching a video that is not the default adds it to the
 * custom set. At five or more entries, the set's first entry is dropped and its file deleted.
 * Changing the default likewise deletes the previous default's file. Downloads finish before
 * storage is read or updated, so stored URLs refer to files already fetched.
 */
package com.ixbevex.coreimpl.model.data.download

import android.net.Uri

import com.ixbevex.core.model.data.download.DownloadManager
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class OrderVideoManagerImpl
@Inject constructor(
    private val downloadManager: DownloadManager,
    private val orderVideoStorage: OrderVideoStorage,
    private val crashTracker: CrashTracker,
    @ResultScheduler private val resultScheduler: Scheduler
) : OrderVideoManager {

    override fun isVideoLoaded(url: String): Boolean = downloadManager.isDownloaded(url)

    // The URL is downloaded if needed, then compared with the stored default. For example, with
    // default "a" and new "b", a's file is deleted and "b" is stored; with "b" already the
    // default, nothing changes.
    override fun updateDefaultVideo(url: String): Completable =
        Completable.defer {
            if (!downloadManager.isDownloaded(url)) {
                crashTracker.logTechInfo("Default video downloading started with url: $url")
                downloadManager.download(url).ignoreElement()
            } else {
                Completable.complete()
            }
        }
            .andThen(
                orderVideoStorage.getDefaultOrderVideoUrl()
                    .firstOrError()
                    .flatMapCompletable { defaultOrderVideoUrlOptional ->
                        defaultOrderVideoUrlOptional
                            .orElse(null)
                            .let { defaultVideoUrl ->
                                if (defaultVideoUrl != url) {
                                    // A missing or empty old default means there is no earlier
                                    // file to delete, but the new URL is still stored.
                                    if (!defaultVideoUrl.isNullOrEmpty()) {
                                        crashTracker.logTechInfo("Default video changed. Old url: $defaultVideoUrl, new url: $url")
                                        downloadManager.removeDownloadedFile(defaultVideoUrl)
                                    }
                                    orderVideoStorage.setDefaultOrderVideoUrl(url)
                                } else {
                                    Completable.complete()
                                }
                            }
                    }
            )

    // After the download, the stored default is read; only a URL other than the default is
    // recorded among the custom videos.
    override fun getVideo(url: String): Single<Uri> =
        Single.defer {
            // Only a downloaded URL takes the else branch and gets the stored URI at once; a URL
            // already in progress goes through download and waits for its result.
            if (!downloadManager.isDownloaded(url)) {
                crashTracker.logTechInfo("Order video downloading started with url: $url")
                downloadManager.download(url)
                    .zipWith(
                        orderVideoStorage.getDefaultOrderVideoUrl().firstOrError(),
                        { video, defaultVideoUrlOptional -> Pair(video, defaultVideoUrlOptional) }
                    )
                    .flatMap { (video, defaultVideoUrlOptional) ->
                        if (defaultVideoUrlOptional.orElse(null) != url) {
                            updateOrderVideoStorage(url)
                        } else {
                            Completable.complete()
                        }.andThen(Single.just(video))
                    }
            } else {
                // The !! relies on isDownloaded having just found a stored path for this URL.
                downloadManager.getDownloadedFileUri(url).let { Single.just(it!!) }
            }
        }
            .observeOn(resultScheduler)

    // For example, with custom set {a, b, c, d, e} and new URL f, a's file is deleted and {b, c,
    // d, e, f} is stored. With {a, b, c}, nothing is deleted and {a, b, c, f} is stored.
    private fun updateOrderVideoStorage(url: String): Completable =
        orderVideoStorage.getCustomOrderVideoUrls()
            .firstOrError()
            .flatMapCompletable { customOrderVideoUrls ->
                customOrderVideoUrls
                    .takeIf { it.size >= COUNT_OF_CUSTOM_VIDEO_IN_CACHE }
                    ?.first()
                    .let {
                        if (it != null) {
                            crashTracker.logTechInfo("Order video changed. Old url: $it, new url: $url")
                            downloadManager.removeDownloadedFile(it)
                        }
                        // toMutableSet makes a new set, and it is this set, not the one read from
                        // storage, that gets edited and saved.
                        customOrderVideoUrls.toMutableSet().apply { if (it != null) remove(it) }
                    }
                    .let {
                        it.add(url)
                        orderVideoStorage.setCustomOrderVideoUrs(it)
                    }
            }

    private companion object {

        @Deprecated("Будет удалено по успешному завершению рефакторинга")
        const val COUNT_OF_CUSTOM_VIDEO_IN_CACHE = 5
    }
}
