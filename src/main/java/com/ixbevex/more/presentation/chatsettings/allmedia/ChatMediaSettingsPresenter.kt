package com.ixbevex.more.presentation.chatsettings.allmedia

import app.autosave.SaveMode
import app.chatmedia.ChatMediaSettingsScreen.ChatMediaAction
import chatvideos.ChatVideosRepository
import common.ErrorHandler
import content.ContentView
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Shows the photo and video auto-save modes together and routes taps on the media settings screen
 * to their sub-screens.
 */
@InjectViewState
internal class ChatMediaSettingsPresenter(
    private val mediaAutoSaveInteractor: ChatVideosRepository,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator
) : MvpPresenter<ContentView>() {

    private var subscription: Disposable? = null

    override fun attachView(view: ContentView) {
        super.attachView(view)

        // combineLatest emits nothing until both settings have emitted once, then re-emits on
        // every change to either.
        subscription = Observable.combineLatest(
            mediaAutoSaveInteractor.observePhotoSetting(),
            mediaAutoSaveInteractor.observeVideoSetting(),
            ImageVideoSettingsZipper
        )
            .subscribe( {
                viewState.showContent(it.first, it.second)
            }) { error ->
                errorHandler.handle(error)
            }
    }

    override fun detachView(view: ContentView) {
        super.detachView(view)
        // The subscription is made anew on each attach, so it must be disposed on detach or each
        // reattach would add another live stream.
        subscription?.dispose()
    }

    fun openMediaAutoSave() {
        coordinator.execute(ChatMediaAction.MediaAutoSave())
    }

    fun openPhotoSettings() {
        coordinator.execute(ChatMediaAction.PhotosAutoSave())
    }

    fun openVideoSettings() {
        coordinator.execute(ChatMediaAction.VideosAutoSave())
    }

    fun openDocumentSettings() {
        coordinator.execute(ChatMediaAction.DocumentsAutoSave())
    }


    /**
     * Pairs the photo mode (first) with the video mode (second) as showContent expects them.
     */
    private object ImageVideoSettingsZipper : BiFunction<SaveMode, SaveMode, Pair<SaveMode, SaveMode>> {
        override fun apply(imageSetting: SaveMode, videoSetting: SaveMode): Pair<SaveMode, SaveMode> {
            return imageSetting to videoSetting
        }

    }
}
