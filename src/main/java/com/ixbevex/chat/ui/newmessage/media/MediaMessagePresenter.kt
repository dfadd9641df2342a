/*
 * Presents the media picker for a new chat message. It shows camera and gallery permission state
 * in the view, loads gallery media once access is granted, and sends chosen or captured media to
 * the conversation fixed at construction. Every Rx subscription goes through disposeOnDestroy, so
 * work stops when the presenter is destroyed, and failures go to ChatErrorHandler.
 */
package com.ixbevex.chat.ui.newmessage.media

import android.Manifest
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import moxy.InjectViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
internal class MediaMessagePresenter(
	private val permissionResolver: PermissionResolver,
	private val errorHandler: ChatErrorHandler,
	private val coordinator: MediaActionElement.Coordinator,
	private val takenPictureStateModel: MediaUriStateModel,
	private val madeVideoStateModel: MediaUriStateModel,
	private val galleryInteractor: GalleryInteractor,
	private val messageSender: MediaMessageSender,
	private val conversationId: String,
	private val isSupportConversation: Boolean
) : RxMvpPresenter<MediaMessageView>() {

	/**
	 * Used both on first attach and after a gallery request, so the stub always follows the latest
	 * answer; media is loaded only when access is granted.
	 */
	private fun renderGalleryPermission(isGalleryPermissionGranted: Boolean) {
		viewState.updateGalleryStub(isGalleryPermissionGranted)
		if (isGalleryPermissionGranted) {
			loadGalleryMedia()
		}
	}

	private fun loadGalleryMedia() = galleryInteractor.getMediaContentList().subscribe(
		{ viewState.setGalleryMedia(it) },
		{ errorHandler.proceed(it) }
	).disposeOnDestroy()

	/**
	 * On grant only the camera stub is switched on, and a denial leaves it unchanged. The denied
	 * description appears only when no rationale should be shown, which after a refusal usually
	 * means the system dialog will not appear again.
	 */
	fun requestCameraPermission() = permissionResolver.requestPermission(Manifest.permission.CAMERA) { result ->
		result.fold(
			onSuccess = { isCameraPermissionGranted ->
				if (isCameraPermissionGranted) {
					viewState.updateCameraStub(isCameraPermissionGranted)
				} else {
					if (!permissionResolver.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
						viewState.showPermissionDeniedDescription(Manifest.permission.CAMERA)
					}
				}
			},
			onFailure = { errorHandler.proceed(it) }
		)
	}

	fun requestGalleryPermission() = permissionResolver.requestPermission(GALLERY_PERMISSION) { result ->
		result.fold(
			onSuccess = { isGranted ->
				renderGalleryPermission(isGranted)
				if (!isGranted && !permissionResolver.shouldShowRequestPermissionRationale(GALLERY_PERMISSION)) {
					viewState.showPermissionDeniedDescription(GALLERY_PERMISSION)
				}
			},
			onFailure = { errorHandler.proceed(it) }
		)
	}

	fun onCameraClick() = coordinator.takePicture()

	fun sendMedia(uris: List<String>) {
		// Each uri is sent in turn; the selection is cleared once every send has completed, and
		// the first failure goes to the error handler instead.
		Observable
			.fromIterable(uris)
			.concatMapCompletable { uri -> messageSender.sendMediaMessage(uri, conversationId, isSupportConversation) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ viewState.clearSelection() },
				{ errorHandler.proceed(it) }
			)
			.disposeOnDestroy()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		viewState.updateCameraStub(permissionResolver.isGranted(Manifest.permission.CAMERA))
		renderGalleryPermission(permissionResolver.isGranted(GALLERY_PERMISSION))
		// Captured pictures and videos are merged and sent one at a time in arrival order. Each
		// send's error is reported and then turned into completion, so one failed upload does not
		// end the stream and later captures are still sent.
		Observable
			.merge(
				takenPictureStateModel.observable,
				madeVideoStateModel.observable
			)
			.concatMapCompletable { uri ->
				messageSender.sendMediaMessage(uri, conversationId, isSupportConversation)
					.doOnError { errorHandler.proceed(it) }
					.onErrorComplete()
			}
			.subscribe(
				{},
				{ errorHandler.proceed(it) }
			)
			.disposeOnDestroy()
	}

	companion object {
		/**
		 * One constant serves checking, requesting and rationale queries, so all three refer to
		 * the same permission.
		 */
		const val GALLERY_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
	}
}
