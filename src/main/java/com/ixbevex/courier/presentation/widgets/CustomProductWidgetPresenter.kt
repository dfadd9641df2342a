/*
 * Runs a widget that edits one custom product's name and its media, at most five items, and
 * renders reducer states built from storage updates. attachView subscribes to storage changes,
 * outside media selections and the typed name, and detachView clears these subscriptions. Each
 * selection goes through mediaSubject into observeState, which drops URLs already stored, trims
 * the list to the limit and starts one upload per item. The URI-based methods look the item up by
 * file URL in the stored product, then remove it, retry its upload or open it through the
 * coordinator.
 */
package com.ixbevex.courier.presentation.widgets

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.CourierProductType
import com.ixbevex.analytics.events.trackPhotoToProductAddedEvent
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.courier.entity.product.SelectedProductMedia
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import moxy.InjectViewState
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature.Action.AddMedia
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature.Action.OpenMedia
import io.reactivex.Completable
import io.reactivex.Observable
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.data.CustomProductStorage.CustomProductChange.MediaRemove
import com.ixbevex.courier.model.data.CustomProductStorage.CustomProductChange.NameChange
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.coreui.ui.ErrorHandler
import java.util.concurrent.TimeUnit

@InjectViewState
class CustomProductWidgetPresenter(
    private val selectedMediaItemsObservable: Observable<SelectedProductMedia>,
    private val productId: String,
    private val customProductStorage: CustomProductStorage,
    private val uploadMediaManager: UploadMediaManager,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val reducer: CustomProductWidgetReducer,
    private val coordinator: FeatureCoordinator<CustomProductWidgetFeature.Action>,
) : RxMvpPresenter<CustomProductWidgetView>() {

    /**
     * As a BehaviorSubject it hands its last name to each new subscription, so after a reattach
     * the latest name is written to storage again once the debounce ends.
     */
    private val searchQuery: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Links the selection subscription, which ends on detach, to the upload pipeline in
     * observeState; as a PublishSubject it buffers nothing, so an item sent while no pipeline is
     * subscribed is lost.
     */
    private val mediaSubject = PublishSubject.create<SelectedProductMedia>()
    private val disposables = CompositeDisposable()

    // The selected media stream replays its last value on every attach, so the selection taken
    // last is kept and not passed on twice.
    private var lastSelection: SelectedProductMedia? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeState()
    }

    /**
     * Each stored product update goes to the reducer as a CustomProductUpdate action, which the
     * reduce stream in observeState turns into rendered states.
     */
    override fun attachView(view: CustomProductWidgetView?) {
        super.attachView(view)
        disposables.add(
            customProductStorage.getCustomProductUpdate(productId)
                .subscribe({ item ->
                    reducer.actions.onNext(CustomProductWidgetInternalAction.CustomProductUpdate(item.name, item.mediaItems))
                }, { Timber.e(it) })
        )
        // These subscriptions are cleared on detach; a selection made while no view is attached
        // is replayed by the stream on the next attach.
        disposables.add(
            selectedMediaItemsObservable.filter { it.productId == productId && it != lastSelection }
                .subscribe { lastSelection = it; mediaSubject.onNext(it) }
        )
        // Example: typing "a" and then "ab" within 500 ms saves only "ab". distinctUntilChanged
        // skips a repeat of the same name.
        disposables.add(
            searchQuery.distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS, schedulerProvider.result())
                .switchMapCompletable { name ->
                    Completable.fromAction { customProductStorage.updateCustomProduct(NameChange(productId, name)) }
                }.subscribe({}, { Timber.e(it) })
        )
    }

    override fun detachView(view: CustomProductWidgetView?) {
        super.detachView(view)
        // clear rather than dispose, so the same composite can take new subscriptions on the next
        // attach.
        disposables.clear()
    }

    /**
     * Called once, from onFirstViewAttach. Its subscriptions are not in disposables, so the clear
     * in detachView leaves them running.
     */
    fun observeState() {

        // The first state has no name and no media.
        reducer.reduce(CustomProductWidgetState.Initial)
            .observeOn(schedulerProvider.result())
            .subscribe(viewState::render) { errorHandler.handle(it) }.disposeOnDestroy()

        // For each selection the stored product is read once and its file URLs are collected into
        // a set. A read failure is logged and yields an empty list, which the filter drops, so one
        // failure does not end the pipeline.
        mediaSubject.map { it.media }
            .flatMapSingle { newMedia ->
                customProductStorage.getCustomProduct(productId)
                    .map { product -> product.mediaItems.map { it.mediaItem.fileUrl }.toSet() }
                    .map { existingMedia -> filterNewMedia(existingMedia, newMedia) }
                    .onErrorReturn { Timber.e(it); emptyList() }
            }
            .filter { it.isNotEmpty() }
            .subscribe(::uploadSelectedMedia)
            .disposeOnDestroy()
    }

    // A custom product holds at most 5 media items; the surplus is dropped (the picker is opened
    // with the count already added, so it normally lets no more through).
    private fun filterNewMedia(
        existingMedia: Set<String>,
        newMedia: List<String>
    ): List<String> {
        // At the 5-item limit every new selection is dropped.
        if (existingMedia.size >= 5) return emptyList()

        // List minus set removes every URL that is already stored. Example: stored {a,b,c} and new
        // [c,d,e,f] give [d,e,f]; 3+3 > 5, so take(2) keeps [d,e].
        var mediaList = newMedia - existingMedia

        if (mediaList.size + existingMedia.size > 5) {
            mediaList = mediaList.take(5 - existingMedia.size)
        }
        return mediaList
    }

    private fun uploadSelectedMedia(uriList: List<String>) {
        // flatMapCompletable subscribes to all uploads at once. The first error ends the whole
        // stream and goes to errorHandler.
        Observable.fromIterable(uriList)
            .flatMapCompletable { media: String ->
                Analytics.trackPhotoToProductAddedEvent(productId = productId, productType = CourierProductType.CUSTOM_ITEM)
                uploadMediaManager.uploadMedia(productId, media)
            }.subscribe({}, { errorHandler.handle(it) })
            .disposeOnDestroy()
    }

    fun setSearchQuery(name: String) {
        searchQuery.onNext(name)
    }

    fun selectMediaItem(uri: String) {
        // Removes the stored media whose file URL equals uri; if nothing matches, nothing is done.
        this.findMatchingMedia(uri) { mediaItem ->
            val mediaId = mediaItem.mediaItem.id
            // The upload is cancelled before the removal is submitted, so no transfer keeps
            // running for media that is gone.
            uploadMediaManager.cancelUploadMedia(mediaId)
            customProductStorage.updateCustomProduct(MediaRemove(productId, mediaId))
        }
    }


    /**
     * With no scheduler, the retry call runs during subscribe, so it has already finished when
     * dispose is reached.
     */
    fun registerMedia(mediaItem: UploadingMediaItem) {
        Completable.fromAction {
            uploadMediaManager.retryUploadMedia(productId, mediaItem.mediaItem.fileUrl, mediaItem.mediaItem.id)
        }.subscribe({ }, { Timber.e(it) })
            .dispose()
    }

    fun reportRemainingSlots() {
        // The picker is told how many media the product already has and allows the rest of 5.
        customProductStorage.getCustomProduct(productId)
            .map { AddMedia(productId, it.mediaItems.size) }
            .subscribe(coordinator::execute) { Timber.e(it) }
            .disposeOnDestroy()
    }

    /**
     * Cancels the upload of every stored item and then deletes the product. andThen makes the
     * delete wait for all cancellations. A failed read or cancellation skips the delete and is
     * only logged.
     */
    fun removeAllMedia() {
        customProductStorage.getCustomProduct(productId)
            .map { it.mediaItems }
            .flatMapCompletable { mediaItems ->
                Observable.fromIterable(mediaItems).flatMapCompletable { item ->
                    Completable.fromAction { uploadMediaManager.cancelUploadMedia(item.mediaItem.id) }
                }
            }.andThen(customProductStorage.deleteCustomProduct(productId))
            .subscribe({}, { Timber.e(it) })
            .disposeOnDestroy()
    }

    /**
     * A failed upload is retried through registerMedia. Media in any other upload status is opened
     * by the coordinator.
     */
    fun onMediaPicked(uri: String) {
        findMatchingMedia(uri) { mediaItem ->
            when (mediaItem.uploadingStatus) {
                is UploadingStatus.Error -> registerMedia(mediaItem)
                else -> coordinator.execute(OpenMedia(uri))
            }
        }
    }

    private fun findMatchingMedia(
        uri: String,
        function: (UploadingMediaItem) -> Unit
    ) {
        // Reads the stored product once per call. If no item has this file URL, return@subscribe
        // leaves the callback uncalled.
        customProductStorage.getCustomProduct(productId)
            .subscribe({ customProduct ->
                val matchingMedia = customProduct.mediaItems.firstOrNull { it.mediaItem.fileUrl == uri }
                    ?: return@subscribe
                function.invoke(matchingMedia)
            }, { Timber.e(it) })
            .disposeOnDestroy()
    }
}
