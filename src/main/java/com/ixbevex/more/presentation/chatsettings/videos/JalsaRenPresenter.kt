package com.ixbevex.more.presentation.chatsettings.videos

import app.autosave.SaveMode
import chatvideos.ChatVideosRepository
import jalsaren.JalsaRenScreen.ChatVideosAction
import com.ixbevex.coreui.presentation.RxMvpPresenter
import common.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import videocontent.ContentView

/**
 * Shows the video auto-save mode, opens video sub-screens and stores a newly chosen mode.
 */
@InjectViewState
internal class JalsaRenPresenter(
    private val mediaAutoSaveInteractor: ChatVideosRepository,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator
) : RxMvpPresenter<ContentView>() {

    private var subscription: Disposable? = null

    override fun attachView(view: ContentView) {
        super.attachView(view)

        // A new subscription is made on every attach but only disposed in destroyView, so attaches
        // without a destroy in between leave earlier ones running.
        subscription = mediaAutoSaveInteractor.observeVideoSetting()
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

    fun openVideoAutoSave() {
        coordinator.execute(ChatVideosAction.VideoAutoSave())
    }

    fun openVideoQuality() {
        coordinator.execute(ChatVideosAction.VideoQuality())
    }

    fun applySetting(setting: SaveMode) {
        // Tracked by the base presenter; success needs no action because the observed video
        // setting pushes the new mode to the view.
        addDisposable(
            mediaAutoSaveInteractor.updateVideoSetting(setting)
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
