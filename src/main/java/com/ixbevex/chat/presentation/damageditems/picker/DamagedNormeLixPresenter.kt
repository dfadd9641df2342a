/*
 * Drives a screen where the user gathers photo uris and sends them as one message built from
 * DamagedItemsContent. Uris arrive through damagedPhotosStateModel and collect in damagedPhotos,
 * which the view updates, the picker request and the send call all read. Navigation goes through
 * the coordinator, and subscriptions are registered with disposeOnDestroy.
 */
package com.ixbevex.chat.presentation.damageditems.picker

import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import moxy.InjectViewState
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class DamagedNormeLixPresenter @Inject constructor(
        private val conversationId: String,
        private val damagedItemsContent: DamagedItemsContent,
        private val damagedPhotosStateModel: StateModel<List<String>>,
        private val chatInteractor: ChatInteractor,
        private val errorHandler: ErrorHandler,
        private val isSupportConversation: Boolean,
        private val coordinator: FeatureCoordinator<DamagedNormeLixFeature.Action>
) : RxMvpPresenter<DamagedNormeLixView>() {

    private val damagedPhotos = mutableListOf<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        damagedPhotosStateModel.observable
                .subscribe({
                    // Each emission is appended rather than substituted, so batches from repeated
                    // picker runs add up.
                    damagedPhotos.addAll(it)
                    viewState.showContent(damagedPhotos)
                }, {
                    Timber.e(it)
                })
                .disposeOnDestroy()
        // Pushes the current list even before the model emits, so the view starts with an empty
        // list instead of nothing.
        viewState.showContent(damagedPhotos)
    }

    fun onSelectPhotoClick() {
        // Passes the count already held. For example, it passes 3 after batches of 2 and 1 have
        // been appended.
        coordinator.execute(DamagedNormeLixFeature.Action.OpenPhotoPicker(pickedEarlierPhotosQuantity = damagedPhotos.size))
    }

    fun onBackClick() {
        if (damagedPhotos.isNotEmpty()) {
            viewState.showExitConfirmation()
        } else {
            onExit()
        }
    }

    /**
     * On success the screen exits without turning progress off. Only the error path hides
     * progress, after the error handler runs.
     */
    fun onSendClick() {
        chatInteractor.sendDamagedItemsMessage(
                title = damagedItemsContent.title,
                orderId = damagedItemsContent.orderId,
                conversationId = conversationId,
                damagedImages = damagedPhotos,
                isSupportConversation = isSupportConversation
        )
                .doOnSubscribe {
                    viewState.showProgress(true)
                }
                .subscribe({
                    onExit()
                }, {
                    errorHandler.proceed(it)
                    viewState.showProgress(false)
                })
                .disposeOnDestroy()
    }

    fun onRemovePhotoClick(photoUri: String) {
        // remove drops only the first matching uri. An unknown uri leaves the list unchanged, but
        // the view is still refreshed.
        damagedPhotos.remove(photoUri)
        viewState.showContent(damagedPhotos)
    }

    fun onExit() {
        coordinator.execute(DamagedNormeLixFeature.Action.Exit())
    }
}
