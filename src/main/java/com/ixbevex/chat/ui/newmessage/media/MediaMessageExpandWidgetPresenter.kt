/*
 * Presenter that keeps a media selection store in sync with a chooser view, loads previews for
 * URIs arriving on a channel, handles camera permission and uploads the selection. On first attach
 * it seeds the camera permission flag, then launches two coroutines in the presenter scope: one
 * turns every store state into view data and tells the selection listener whether anything is
 * selected, the other adds loaded previews to the store. Uploading reads the selected URIs from
 * the same store and hands each to the uploader. Camera state changes either show the chooser or
 * register a permission listener whose result updates the store.
 */
package com.ixbevex.chat.ui.newmessage.media

import io.reactivex.Observable
import android.Manifest
import android.net.Uri
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.error2.ErrorCallback
import gallery.GalleryPageLoader
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.compose.CameraState
import app.media.strip.ChooserView
import app.media.strip.EventChannel
import app.media.strip.LanveViaMapper
import app.media.strip.LanveViaStore
import app.media.strip.MediaUploader
import app.media.strip.RemoteConfig
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class MediaMessageExpandWidgetPresenter(
    private val permissionResolver: RemoteConfig,
    private val errorHandler: ErrorCallback,
    private val coordinator: MediaActionElement.Coordinator,
    private val mediaActionElementUrisRelay: EventChannel,
    private val galleryInteractor: GalleryPageLoader,
    private val messageSender: MediaUploader,
    private val conversationId: String,
    private val sendAsFile: Boolean,
    private val mapper: LanveViaMapper,
    private val reducer: LanveViaStore,
    private val fileUriProvider: MediaActionElement.FileUriProvider,
    private val selectionListener: (Boolean) -> Unit,
) : MvpPresenter<ChooserView>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Set before the collectors launch, so the first state they map already carries the
        // permission flag.
        reducer.setCameraPermission(permissionResolver.isEnabled(Manifest.permission.CAMERA))

        presenterScope.launch {
            reducer.state
                .onEach { store -> selectionListener(store.medias.isNotEmpty()) }
                .map(mapper::map)
                .collect(viewState::showData)
        }

        presenterScope.launch {
            mediaActionElementUrisRelay.flow.collect { uris ->
                val previews = galleryInteractor.loadPages(uris)
                // The store gets the view's warning as a callback, so the store decides when the
                // item limit is exceeded.
                reducer.addMedias(previews, viewState::showMaxNumberOfItemsExceededWarning)
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.b(disposable)
    }

    /**
     * Insertion order of this map decides the order in which uploads are issued.
     */
    private fun getSelectedItems(): LinkedHashMap<Uri, *> {
        return reducer.state.value.medias
    }

    fun notifyRemainingCapacity() {
        // Remaining slots out of 10 selectable items
        coordinator.onMediaCountChanged(10 - getSelectedItems().size)
    }

    private fun onCameraPermissionResult(result: Result<Boolean>) {
        result
            .onSuccess { granted ->
                reducer.setCameraPermission(granted)
                if (granted) {
                    viewState.showImageOrVideoChooser()
                } else if (!permissionResolver.isOverridden(Manifest.permission.CAMERA)) {
                    viewState.showCameraPermissionDeniedDescription()
                }
            }
            .onFailure(errorHandler::onError)
    }

    fun onCameraStateChanged(cameraState: CameraState) {
        when (cameraState) {
            is CameraState.Ready -> viewState.showImageOrVideoChooser()
            is CameraState.NeedsPermission -> {
                // Each NeedsPermission state registers another listener, and its result is handled
                // by onCameraPermissionResult.
                permissionResolver.addListener(Manifest.permission.CAMERA, ::onCameraPermissionResult)
            }
            CameraState.None -> Unit
        }
    }

    fun loadFirstMediaUri() {
        presenterScope.launch {
            coordinator.onMediaOpened(fileUriProvider.provideCameraUri())
        }
    }

    fun onUriSelected(uri: Uri) {
        reducer.removeMedia(uri)
    }

    private fun finishLoading() {
        reducer.clear()
    }

    fun loadSelectedMedia() {
        // Copying the keys into a list fixes the batch, so later store changes do not alter this
        // upload.
        val uris = getSelectedItems().keys.toList()
        val disposable = Observable.fromIterable(uris)
            .r { uri -> messageSender.upload(uri, conversationId, sendAsFile) }
            .C(
                { finishLoading() },
                errorHandler::onError
            )
        // Kept in the composite so that onDestroy disposes it along with the others.
        addDisposable(disposable)
    }

    fun loadLastMediaUri() {
        presenterScope.launch {
            coordinator.onMediaRemoved(fileUriProvider.provideGalleryUri())
        }
    }
}
