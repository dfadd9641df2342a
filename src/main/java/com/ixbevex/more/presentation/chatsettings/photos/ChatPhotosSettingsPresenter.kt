package com.ixbevex.more.presentation.chatsettings.photos

import app.autosave.SaveMode
import chatphotos.ChatPhotosSettingsScreen.ChatPhotosAction
import chatvideos.ChatVideosRepository
import com.ixbevex.coreui.presentation.RxMvpPresenter
import common.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import photocontent.ContentView

/**
 * Shows the photo auto-save mode, opens photo sub-screens and stores a newly chosen mode.
 */
@InjectViewState
internal class ChatPhotosSettingsPresenter(
    private val mediaAutoSaveInteractor: ChatVideosRepository,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator
) : RxMvpPresenter<ContentView>() {

    private var subscription: Disposable? = null

    override fun attachView(view: ContentView) {
        super.attachView(view)

        // A new subscription is made on every attach but only disposed in destroyView, so attaches
        // without a destroy in between leave earlier ones running.
        subscription = mediaAutoSaveInteractor.observePhotoSetting()
            .subscribe( { imageSetting ->
                viewState.showContent(saveMode = imageSetting)
            }) { error ->
                errorHandler.handle(error)
            }
    }

    override fun destroyView(view: ContentView) {
        super.destroyView(view)
        subscription?.dispose()
    }

    fun openPhotoAutoSave() {
        coordinator.execute(ChatPhotosAction.PhotoAutoSave())
    }

    fun openPhotoQuality() {
        coordinator.execute(ChatPhotosAction.PhotoQuality())
    }

    fun applySetting(setting: SaveMode) {
        // Tracked by the base presenter; success needs no action because the observed setting
        // pushes the new mode to the view.
        addDisposable(
            mediaAutoSaveInteractor.updatePhotoSetting(setting)
                .subscribe( {
                    doNothing()
                }) { error ->
                    errorHandler.handle(error)
                }
        )
    }


    private fun doNothing() {

    }
}
