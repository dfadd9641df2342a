package com.ixbevex.chat.ui.newmessage.media

import android.Manifest
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.ixbevex.chat.ui.newmessage.media.MediaMessageView
import mediamessage.MessageSender
import com.ixbevex.core.presentation.StateModel
import moxy.InjectViewState
import moxy.MvpPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@InjectViewState
internal class MediaMessagePresenter(
	private val permissionResolver: PermissionResolver,
	private val errorHandler: ErrorHandler,
	private val coordinator: MediaActionElement.Coordinator,
	private val takenPictureStateModel: StateModel,
	private val madeVideoStateModel: StateModel,
	private val galleryInteractor: GalleryInteractor,
	private val messageSender: MessageSender,
	private val conversationId: String,
	private val allowVideo: Boolean
) : MvpPresenter<MediaMessageView>() {

	private val disposables = CompositeDisposable()

	private fun renderPermissionState(state: PermissionResolver.State) {
		val isGalleryPermissionGranted = state.isGranted()
		viewState.setGalleryPermission(isGalleryPermissionGranted, state.canAskAgain())
		if (isGalleryPermissionGranted) {
			loadGalleryMedia()
		}
	}

	/**
	 * Runs only after gallery permission is granted; the subscription lives until onDestroy.
	 */
	private fun loadGalleryMedia() = galleryInteractor.galleryMedia().H(
		{ viewState.setGalleryMedia(it) },
		errorHandler::handle
	).disposeOnDestroy()

	// Keeps the subscription until the presenter is destroyed
	protected fun Disposable.disposeOnDestroy() {
		disposables.b(this)
	}

	fun requestCameraPermission() = permissionResolver.requestPermission(Manifest.permission.CAMERA) { result ->
		result.fold(
			onSuccess = { isCameraPermissionGranted ->
				if (isCameraPermissionGranted) {
					viewState.setCameraPermission(isCameraPermissionGranted)
				} else {
					// Denied without rationale means the user chose not to be asked again, so the
					// view explains how to grant camera access.
					if (!permissionResolver.shouldShowRationale(Manifest.permission.CAMERA)) {
						viewState.showPermissionRationale(PERMISSION_TYPE_CAMERA)
					}
				}
			},
			onFailure = errorHandler::handle
		)
	}

	fun requestGalleryPermission() = permissionResolver.requestGalleryPermissions { result ->
		result.fold(
			onSuccess = { state ->
				renderPermissionState(state)
				if (!state.isGranted() && !permissionResolver.shouldShowGalleryRationale()) {
					viewState.showPermissionRationale(PERMISSION_TYPE_GALLERY)
				}
			},
			onFailure = errorHandler::handle
		)
	}

	fun onCameraClick() = coordinator.openCamera()

	fun sendMedia(uris: List<String>) {
		// Each uri is sent in turn; loading is hidden once every send has completed, and the first
		// failure goes to the error handler instead.
		Observable
			.d0(uris)
			.r { uri -> messageSender.send(uri, conversationId, allowVideo).z() }
			.E(
				{ viewState.hideLoading() },
				errorHandler::handle
			)
			.disposeOnDestroy()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing here ends every subscription registered through disposeOnDestroy, so no
		// callback reaches a destroyed view.
		disposables.dispose()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// Initial permission state is pushed once, when the first view attaches, before any
		// request is made.
		viewState.setCameraPermission(permissionResolver.isGranted(Manifest.permission.CAMERA))
		renderPermissionState(permissionResolver.galleryState())
		// Pictures taken and videos made are merged into one stream so both are sent to the same
		// conversation as they arrive.
		Observable
			.merge(
				takenPictureStateModel.observe(),
				madeVideoStateModel.observe()
			)
			.V { uri -> messageSender.send(uri, conversationId, allowVideo) }
			.E(
				{},
				errorHandler::handle
			)
			.disposeOnDestroy()
	}

	fun onGalleryClick() = coordinator.openGallery()

	companion object {
		private const val PERMISSION_TYPE_CAMERA = "permission_type_camera"
		private const val PERMISSION_TYPE_GALLERY = "permission_type_gallery"
	}
}
