/*
 * Starts image downloads keyed by media key, keeps each running subscription in a concurrent map,
 * and republishes progress and results to one shared event stream. Both downloadImage and
 * cacheImage go through startDownloadFor. cacheImage first builds a thumbnail on the cacheStore
 * scheduler and uses its string form as the download source. Each download first emits a
 * zero-progress status, then whatever the courier fetch emits, with errors logged and mapped to a
 * Failure item. A Success or Failure item removes and disposes its map entry, and cancelDownload
 * and dispose remove entries earlier.
 */
package app.renritor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import android.net.Uri
import app.callbacks4.ProviderSet
import app.chat.state.ValueStream
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import logging.Logger
import app.media.MediaItem2
import app.media.MediaItemData
import app.media.MediaItemResult
import app.media.MediaKey
import media.MediaType
import app.thumbnail.ThumbnailGenerator
import app.upload.progress.UploadMediaProgressStatus
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap

class MediaImageLoader(
    private val courierInteractor: CourierInteractor,
    private val schedulerProvider: ProviderSet,
    private val galleryDataSource: ThumbnailGenerator,
) {

    private companion object

    /**
     * Holds at most one live subscription per key. Entries leave the map when a download ends, is
     * cancelled, or the loader is disposed.
     */
    private val activeDownloads: MutableMap<MediaKey, Disposable> = ConcurrentHashMap()
    private val mediaEvents = ValueStream<UploadMediaProgressStatus>()

    /**
     * Progress and any other result kinds leave the entry in place, so the download keeps running.
     */
    private fun onDownloadFinished(item: MediaItem2) {
        when (item.result) {
            is MediaItemResult.Success, is MediaItemResult.Failure -> {
                val key = item.data.mediaId
                activeDownloads.remove(key)?.dispose()
            }

            else -> Unit
        }
    }

    private fun startDownloadFor(productId: String, uri: String, mediaId: MediaKey) {
        // A second call for the same mediaId replaces the map entry and disposes the
        // earlier subscription.
        activeDownloads.put(mediaId,
            Single.just(
                UploadMediaProgressStatus(
                    productId,
                    MediaItem2(
                        MediaItemData(mediaId, uri, MediaType.IMAGE),
                        MediaItemResult.Progress(0)
                    )
                )
            )
                .doOnSuccess(mediaEvents::setValue)
                .flatMapObservable { courierInteractor.fetch(MediaItemData(mediaId, uri, MediaType.IMAGE)) }
                .x0 { error ->
                    Logger.error(error)
                    MediaItem2(
                        data = MediaItemData(mediaId, uri, MediaType.IMAGE),
                        result = MediaItemResult.Failure(error)
                    )
                }
                .N0 { item ->
                    mediaEvents.setValue(UploadMediaProgressStatus(productId, item))
                    // This runs after the event is published, so observers get the terminal status
                    // before the subscription is disposed.
                    onDownloadFinished(item)
                }
        )?.dispose()
    }

    fun dispose() {
        // Entries are disposed and removed from the map.
        activeDownloads.forEach { it.value.dispose() }
        activeDownloads.clear()
    }

    fun cancelDownload(mediaId: MediaKey) {
        val disposable = activeDownloads.remove(mediaId)
        disposable?.dispose()
    }

    fun observeEvents(): Observable<UploadMediaProgressStatus> {
        return mediaEvents.stream
    }

    fun downloadImage(productId: String, mediaId: MediaKey) {
        // The key's own value is used as the download uri.
        startDownloadFor(productId, mediaId.value, mediaId)
    }

    fun cacheImage(productId: String, mediaUri: Uri): Completable =
        Single.fromCallable {
            galleryDataSource.createImageThumbnail(
                uri = mediaUri,
                maxDimension = 1024,
                quality = 50
            )
        }
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
            .flatMapCompletable { compressed ->
                Completable.fromAction {
                    // The entry is keyed by MediaKey of the original uri, not the thumbnail
                    // string. To cancel, a caller passes MediaKey(mediaUri.toString()).
                    startDownloadFor(
                        productId,
                        compressed.toString(),
                        MediaKey(mediaUri.toString())
                    )
                }
            }
}
