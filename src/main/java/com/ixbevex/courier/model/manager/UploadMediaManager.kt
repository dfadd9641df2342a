/*
 * Uploads product images and publishes every upload's progress on one shared status stream.
 * uploadMedia scales the picked image off the main thread, gives it a fresh MediaId and passes it
 * to uploadMediaInternal. uploadMediaInternal subscribes to the interactor and keeps the
 * subscription in a map keyed by that id. Success or Error statuses remove the entry. Cancel calls
 * dispose the subscriptions and remove the entries.
 */
package com.ixbevex.courier.model.manager

import android.net.Uri
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreentity.entity.upload.MediaId
import com.ixbevex.coreentity.entity.upload.UploadMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.courier.entity.upload.UploadMediaProgressStatus
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

class UploadMediaManager(
    private val courierInteractor: CourierInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val galleryDataSource: GalleryDataSource
) {
    /**
     * Holds one live subscription per media id, from the start of an upload until it reaches a
     * terminal status or is cancelled.
     */
    private val uploadSubscriptions: MutableMap<MediaId, Disposable> = ConcurrentHashMap()

    /**
     * Carries statuses for all uploads on one stream; each status holds its productId and media
     * item, so subscribers can tell uploads apart.
     */
    private val uploadStatusesObservableValue = ObservableValue<UploadMediaProgressStatus>()

    fun getUploadMediaStatuses(): Observable<UploadMediaProgressStatus> {
        return uploadStatusesObservableValue.value
    }

    /**
     * The returned Completable ends once the upload has been started; progress and the final
     * outcome arrive only through getUploadMediaStatuses.
     */
    fun uploadMedia(productId: String, mediaUri: String): Completable {
        return Single.fromCallable {
            // Scale the picked image down before it is uploaded
            val uri = Uri.parse(mediaUri)
            val fileUri = galleryDataSource.generateThumbnailForImage(
                uri = uri,
                thumbnailLongestSide = IMAGE_MAX_SIZE,
                thumbnailQuality = IMAGE_COMPRESS_QUALITY
            )
            fileUri.toString()
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .flatMapCompletable { scaledMediaUri ->
                Completable.fromAction {
                    // Each new upload gets a random id, so two uploads of the same uri never share
                    // a map entry.
                    val mediaId = MediaId(UUID.randomUUID().toString())
                    uploadMediaInternal(productId, scaledMediaUri, mediaId)
                }
            }
    }

    /**
     * Reuses the caller's mediaId, so the retried upload's statuses replace the earlier ones for
     * that id. The uri is sent as given, without scaling again.
     */
    fun retryUploadMedia(productId: String, mediaUri: String, mediaId: MediaId) {
        uploadMediaInternal(productId, mediaUri, mediaId)
    }

    private fun uploadMediaInternal(productId: String, mediaUri: String, mediaId: MediaId) {
        // Publishes InProgress(0) before the interactor is called, so listeners see the item at
        // once.
        val disposable = Single.just(UploadMediaProgressStatus(productId, UploadingMediaItem(UploadMediaItem(mediaId, mediaUri, MediaType.IMAGE), UploadingStatus.InProgress(0))))
            .doOnSuccess(uploadStatusesObservableValue::set)
            .flatMapObservable {
                courierInteractor.uploadCustomItemMedia(UploadMediaItem(mediaId, mediaUri, MediaType.IMAGE))
            }
            .onErrorReturn { throwable ->
                Timber.e(throwable)
                // Turns a failed upload into a single Error status instead of ending the stream
                // with an error. The subscriber then publishes it and clears the map entry.
                UploadingMediaItem(UploadMediaItem(mediaId, mediaUri, MediaType.IMAGE), UploadingStatus.Error(throwable))
            }
            .subscribe { uploadingMediaItem ->
                uploadStatusesObservableValue.set(
                    UploadMediaProgressStatus(productId, uploadingMediaItem)
                )
                // Runs after the status is published, so listeners see the terminal status before
                // the subscription is disposed.
                clearSubscriptionIfNeed(uploadingMediaItem)
            }

        // A second upload under the same id replaces the map entry and disposes the earlier
        // subscription.
        uploadSubscriptions.put(mediaId, disposable)?.dispose()
    }

    private fun clearSubscriptionIfNeed(mediaItem: UploadingMediaItem) {
        if (mediaItem.uploadingStatus is UploadingStatus.Success
            || mediaItem.uploadingStatus is UploadingStatus.Error) {

            uploadSubscriptions.remove(mediaItem.mediaItem.id)?.dispose()
        }
    }

    /**
     * A disposed upload emits nothing more, so listeners keep its last published status. An
     * unknown id does nothing.
     */
    fun cancelUploadMedia(mediaId: MediaId) {
        uploadSubscriptions.remove(mediaId)?.dispose()
    }

    fun cancelAll() {
        // Disposes every upload and removes the entries from the map.
        for (subscription in uploadSubscriptions.values) {
            subscription.dispose()
        }
        uploadSubscriptions.clear()
    }

    /**
     * Longest side in pixels and compression quality passed to the thumbnail generator in
     * uploadMedia.
     */
    private companion object {
        @Deprecated("replace with values from endpoint")
        const val IMAGE_MAX_SIZE = 1024
        @Deprecated("replace with values from endpoint")
        const val IMAGE_COMPRESS_QUALITY = 50
    }
}
