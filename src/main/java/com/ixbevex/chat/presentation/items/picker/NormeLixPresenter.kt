/*
 * Drives a photo picker screen in a chat. It feeds the selected-photo and camera-permission flows
 * into the reducer, maps each reducer state to view content, and finally sends the chosen items as
 * order photos or damaged items. The reducer's state is the one shared store, and selectedItems
 * reads it fresh on each access. The collectors start only in onFirstViewAttach, so loadItems and
 * the back-press check see whatever the reducer holds at the moment they are called.
 */
package com.ixbevex.chat.presentation.items.picker

import android.net.Uri
import app.callbacks4.MediaStorage
import app.chat.autosave.ChatInternalInteractor
import app.compose.CameraState
import app.conversation.injection.NormeLixFactory
import app.claims.ItemsContent
import app.claims.PhotoCategory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.coreui.presentation.RxMvpPresenter
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class NormeLixPresenter(
    private val conversationId: String,
    private val maxItems: Int,
    private val itemsContent: ItemsContent,
    private val cameraPermissionFlow: StateFlow<Boolean>,
    private val selectedPhotosFlow: SharedFlow<List<Any>>,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val errorHandler: ErrorHandler,
    private val allowMultiple: Boolean,
    private val uiStateMapper: UiStateMapper,
    private val reducer: NormeLixReducer,
    private val fileHelper: MediaStorage,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<NormeLixView>() {

    /**
     * This is a getter, not a stored list, so every call returns the reducer's current items
     * instead of a snapshot.
     */
    private val selectedItems: List<Any>
        get() = reducer.state.value.items

    fun updateRemainingCount() {
        // Example: maxItems 5 with 2 items selected gives 3.
        val remaining = maxItems - selectedItems.size
        viewState.setRemainingCount(remaining)
    }

    fun onBackPressed() {
        // If any item is selected, the view asks for confirmation first. With nothing selected,
        // the screen closes at once.
        if (selectedItems.isNotEmpty()) {
            viewState.showExitConfirmation()
        } else {
            close()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            selectedPhotosFlow.collect { uris ->
                reducer.updateItems(uris) {
                    val message = resourceManager.getString(
                        ResourceIds.ITEMS_REMAINING,
                        uiLocalizator.formatInt(maxItems),
                    )
                    notificationManager.enqueue(AppNotification.TextNotification(message))
                }
            }
        }

        presenterScope.launch {
            // A StateFlow emits its current value first, so the reducer gets the starting
            // permission state as soon as the view attaches.
            cameraPermissionFlow.collect {
                reducer.onCameraPermissionStateChanged(it)
            }
        }

        // Skip the current permission value and react only to later changes
        presenterScope.launch {
            cameraPermissionFlow
                .drop(1)
                .collect { granted ->
                    if (granted) {
                        // When permission is granted after attach, a new image file is created and
                        // handed to the view. A revoke emits false and does nothing here.
                        showCapturedPhoto()
                    }
                }
        }

        presenterScope.launch {
            // Every reducer state is mapped and pushed to the view, so changes made through
            // reducer calls elsewhere reach the screen only through this collector.
            reducer.state
                .map { uiStateMapper.map(it) }
                .collect { viewState.showContent(it) }
        }
    }

    private suspend fun showCapturedPhoto() {
        // This is a suspend function, so callers launch it in presenterScope.
        viewState.showPhoto(fileHelper.createImageFile())
    }

    fun onCameraStateChanged(cameraState: CameraState) {
        when (cameraState) {
            // Idle is deliberately ignored. Ready shows a new image file, the same as a late
            // permission grant.
            CameraState.Idle -> Unit
            is CameraState.Ready -> presenterScope.launch { showCapturedPhoto() }
            is CameraState.Error -> viewState.showCameraError()
        }
    }

    fun close() {
        // Both a plain back press and a successful send leave the screen through this one
        // navigation call.
        coordinator.execute(NormeLixFactory.NormeLixDestination.Default())
    }

    fun onPhotoTaken(photoUri: Uri) {
        // Only the reducer is updated here. The view refreshes through the state collector.
        reducer.onPhotoTaken(photoUri)
    }

    fun loadItems() {
        // The upload sends whatever selectedItems holds right now. Only answerType decides which
        // interactor call is used, and both calls take the same arguments.
        val observable = when (itemsContent.answerType) {
            PhotoCategory.ORDER_PHOTOS ->
                chatInternalInteractor.sendOrderPhotos(
                    itemsContent.userResponseTitle,
                    itemsContent.orderId,
                    conversationId,
                    selectedItems,
                    allowMultiple
                )

            PhotoCategory.DAMAGED_ITEMS ->
                chatInternalInteractor.sendDamagedItems(
                    itemsContent.userResponseTitle,
                    itemsContent.orderId,
                    conversationId,
                    selectedItems,
                    allowMultiple
                )
        }

        // Loading turns on at subscription. On success the screen closes without resetting the
        // loading flag. On error the error handler runs first and then loading is turned off.
        addDisposable(
            observable
                .doOnSubscribe { viewState.setLoading(true) }
                .subscribe({ close() }, {
                    errorHandler.handle(it)
                    viewState.setLoading(false)
                })
        )
    }
}
