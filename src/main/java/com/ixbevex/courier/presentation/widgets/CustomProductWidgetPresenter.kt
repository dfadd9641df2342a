package com.ixbevex.courier.presentation.widgets

import analytics.EV
import analytics.log
import android.net.Uri
import com.ixbevex.coreui.presentation.RxMvpPresenter
import compose.AddMediaFromGalleryState
import compose.CameraState
import app.compose.ConfigItem
import app.compose.LanveViaState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.soldeto.SelectedProductMedia
import io.reactivex.disposables.Disposables
import gallery.MediaItem2
import gallery.MediaItemResult.Downloaded
import logging.Logger
import app.renritor.MediaImageLoader
import moxy.InjectViewState
import app.mvp.CustomProductWidgetState
import app.mvp.RenderView
import di2.ProductAction.AddCameraPhoto
import navigation.CustomProductRoute.AddMedia
import navigation.CustomProductRoute.OpenMedia
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import relay.EventRelay
import app.resources.DrawableIds
import app.resources.ResourceIds
import rx.Completable
import rx.Observable
import app.callbacks4.ProviderSet
import app.chat.state.ValueStream
import app.custom.CustomProductManager
import app.custom.CustomProductManager.Change.MediaRemove
import app.custom.CustomProductManager.Change.NameChange
import com.ixbevex.coreentity.entity.order.CustomItem
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import java.util.concurrent.TimeUnit

@InjectViewState
class CustomProductWidgetPresenter(
    private val selectedMediaItemsObservable: Observable<SelectedProductMedia>,
    private val productId: String,
    private val customProductStorage: CustomProductManager,
    private val uploadMediaManager: MediaImageLoader,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val schedulerProvider: ProviderSet,
    private val reducer: AnalyticsEvent,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<RenderView>() {

    private val searchQuery: ValueStream<String> = ValueStream()
    private val mediaSubject = EventRelay.create<SelectedProductMedia>()
    private val disposables = Disposables()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeState()
    }

    override fun attachView(view: RenderView?) {
        super.attachView(view)
        customProductStorage.observeProduct(productId)
            .subscribe({ item ->
                reducer.actions.dispatch(ProductAction.ProductUpdated(item.name, item.mediaItems))
            }, Logger::e)
            .disposeOnDestroy()
        // These subscriptions are cleared on detach, so selections made while no view is attached
        // never reach the upload pipeline.
        disposables.add(
            selectedMediaItemsObservable.filter { it.productId == productId }
                .subscribe(mediaSubject::accept)
        )
        // Name edits are stored only after 500 ms without typing, and an unchanged name is
        // skipped; switchMap drops a pending save when a newer name arrives.
        searchQuery.stream.distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS, schedulerProvider.remoteStore)
            .switchMapCompletable { name ->
                Completable.fromAction { customProductStorage.submitChange(NameChange(productId, name)) }
            }.subscribe({}, Logger::e)
            .disposeOnDestroy()
    }

    override fun detachView(view: RenderView?) {
        super.detachView(view)
        disposables.clear()
    }

    fun observeState() {

        // The first state has an empty name, no media, and both the camera and gallery entries
        // visible.
        reducer.reduce(CustomProductWidgetState(
            "",
            lanveVia = LanveViaState(
                camera = CameraState.Visible(ConfigItem(DrawableIds.cameraIcon, ResourceIds.cameraTitle)),
                emptyList(),
                addMediaFromGallery = AddMediaFromGalleryState.Visible(ConfigItem(DrawableIds.galleryIcon, ResourceIds.galleryTitle))
            )
        )).subscribe(viewState::showState, errorHandler::handle).disposeOnDestroy()

        // Each selection is checked against the stored product at that moment, so selections
        // arriving close together may all see the same existing set.
        mediaSubject.map { it.media }
            .flatMapSingle { newMedia ->
                customProductStorage.getProduct(productId)
                    .map { product -> product.mediaItems.map { Uri.parse(it.media.id) }.toSet() }
                    .map { existingMedia -> filterNewMedia(existingMedia, newMedia) }
            }
            .filter { it.isNotEmpty() }
            .subscribe(::uploadSelectedMedia)
            .disposeOnDestroy()
    }

    // A custom product holds at most 5 media items; the surplus is dropped with a notification.
    private fun filterNewMedia(
        existingMedia: Set<Uri>,
        newMedia: List<Uri>
    ): List<Uri> {
        // At the 5-item limit every new selection is dropped without a notification.
        if (existingMedia.size == 5) return emptyList()

        // Media already on the product is removed first, so reselecting it neither uploads again
        // nor counts against the limit.
        var mediaList = newMedia - existingMedia

        // The limit notification is shown only when the combined count goes past 5, not when it
        // reaches exactly 5.
        if (mediaList.size + existingMedia.size > 5) {
            notificationManager.enqueue(
                AppNotification.TextNotification(
                    resourceManager.getString2(ResourceIds.mediaLimitMessage, uiLocalizator.formatInt(5))
                )
            )
            // Keeps only the first free slots in selection order; with 3 existing and 4 new, 2 are
            // kept.
            mediaList = mediaList.take(5 - existingMedia.size)
        }
        return mediaList
    }

    private fun uploadSelectedMedia(uriList: List<Uri>) {
        Observable.fromIterable(uriList)
            .flatMapCompletable { media: Uri ->
                CustomItem.log(event = EV.CUSTOM_ITEM)
                uploadMediaManager.cacheImage(productId, media)
            }.subscribe({}, errorHandler::handle)
            .disposeOnDestroy()
    }

    fun setSearchQuery(name: String) {
        searchQuery.setValue(name)
    }

    fun selectMediaItem(uri: Uri) {
        this.findMatchingMedia(uri) { mediaItem ->
            val mediaId = mediaItem.media.id
            // The download is cancelled before the removal is submitted, so no transfer keeps
            // running for media that is gone.
            uploadMediaManager.cancelDownload(mediaId)
            customProductStorage.submitChange(MediaRemove(productId, mediaId))
        }
    }


    fun registerMedia(mediaId: String) {
        Completable.fromAction {
            uploadMediaManager.downloadImage(productId, mediaId)
        }.subscribe({ }, Logger::e)
            .dispose()
    }

    fun reportRemainingSlots() {
        customProductStorage.getProduct(productId)
            .map { AddMedia(productId, 5 - it.mediaItems.size) }
            .subscribe(coordinator::process, Logger::e)
            .disposeOnDestroy()
    }

    fun openCustomProduct() {
        coordinator.execute(AddCameraPhoto(productId))
    }

    fun removeAllMedia() {
        customProductStorage.getProduct(productId)
            .map { it.mediaItems }
            .flatMapCompletable { mediaItems ->
                Observable.fromIterable(mediaItems).flatMapCompletable { item ->
                    Completable.fromAction { uploadMediaManager.cancelDownload(item.media.id) }
                }
            }.andThen(customProductStorage.removeProduct(productId))
            .subscribe({}, Logger::e)
            .disposeOnDestroy()
    }

    fun onMediaPicked(uri: Uri) {
        findMatchingMedia(uri) { mediaItem ->
            when (mediaItem.result) {
                is Downloaded -> registerMedia(mediaItem.media.id)
                else -> coordinator.execute(OpenMedia(uri.toString()))
            }
        }
    }

    private fun findMatchingMedia(
        uri: Uri,
        function: (MediaItem2) -> Unit
    ) {
        val uriString = uri.toString()
        customProductStorage.getProduct(productId)
            .subscribe({ customProduct ->
                val matchingMedia = customProduct.mediaItems.first { it.media.url == uriString }
                function.invoke(matchingMedia)
            }, Logger::e)
            .disposeOnDestroy()
    }
}
