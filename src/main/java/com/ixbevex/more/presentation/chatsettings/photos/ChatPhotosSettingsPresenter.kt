/*
 * Displays and edits the image auto-save setting. attachView subscribes to the stored setting and
 * pushes each value to the view until detachView disposes that subscription.
 * onPhotoSettingsChanged writes a new value through the interactor, and the view sees it only if
 * the read stream emits again. Navigation taps are forwarded to the coordinator as actions.
 */
package com.ixbevex.more.presentation.chatsettings.photos

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class ChatPhotosSettingsPresenter(
    private val mediaAutoSaveInteractor: MediaAutoSaveInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ChatPhotosSettingsFeature.Action>
) : RxMvpPresenter<ChatPhotosSettingsView>() {

    /**
     * The read subscription is tracked here rather than through addDisposable, so detachView can
     * dispose it on its own.
     */
    private var subscription: Disposable? = null

    override fun attachView(view: ChatPhotosSettingsView) {
        super.attachView(view)

        subscription = mediaAutoSaveInteractor.getImageAutoSaveSetting()
            .subscribe( { imageSetting ->
                viewState.showContent(setting = imageSetting)
            }) { error ->
                errorHandler.proceed(error)
            }
    }

    override fun detachView(view: ChatPhotosSettingsView) {
        super.detachView(view)
        subscription?.dispose()
    }

    fun onGoToSettingsClicked() {
        coordinator.execute(ChatPhotosSettingsFeature.Action.OpenSystemPreferences())
    }

    fun onBackClicked() {
        coordinator.execute(ChatPhotosSettingsFeature.Action.Exit())
    }

    fun onPhotoSettingsChanged(setting: AutoSaveSetting) {
        // Each change starts its own save, registered with addDisposable; success needs no
        // handling and any failure goes to errorHandler.
        addDisposable(
            mediaAutoSaveInteractor.saveImageAutoSaveSetting(setting)
                .subscribe( {
                    // The success branch is left empty on purpose; only errors are acted on.
                    doNothing()
                }) { error ->
                    errorHandler.proceed(error)
                }
        )
    }


    private fun doNothing() {

    }
}
