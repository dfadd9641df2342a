/*
 * Shows the image and video auto-save settings together on one screen and turns taps into actions
 * for the coordinator. Each attachView starts one combined subscription to both setting streams
 * and each detachView disposes it, so updates reach the view only while one is attached. Failures
 * in either stream go to errorHandler, and the click handlers only execute coordinator actions.
 */
package com.ixbevex.more.presentation.chatsettings.allmedia

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ChatMediaSettingsPresenter(
    private val mediaAutoSaveInteractor: MediaAutoSaveInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ChatMediaSettingsFeature.Action>
) : MvpPresenter<ChatMediaSettingsView>() {

    /**
     * Holds the current attach's subscription; it is replaced on each attach and disposed on
     * detach.
     */
    private var subscription: Disposable? = null

    override fun attachView(view: ChatMediaSettingsView) {
        super.attachView(view)

        // combineLatest emits nothing until both streams have emitted once, then re-emits the pair
        // whenever either one changes; for example, a new video setting is paired with the last
        // image setting.
        subscription = Observable.combineLatest(
            mediaAutoSaveInteractor.getImageAutoSaveSetting(),
            mediaAutoSaveInteractor.getVideoAutoSaveSetting(),
            ImageVideoSettingsZipper
        )
            .subscribe( {
                // first is the image setting and second the video setting, in the order
                // ImageVideoSettingsZipper builds the pair.
                viewState.showContent(it.first, it.second)
            }) { error ->
                errorHandler.proceed(error)
            }
    }

    override fun detachView(view: ChatMediaSettingsView) {
        super.detachView(view)
        subscription?.dispose()
    }

    fun onGoToSettingsClicked() {
        coordinator.execute(ChatMediaSettingsFeature.Action.OpenSystemPreferences())
    }

    fun onPhotosSettingsClicked() {
        coordinator.execute(ChatMediaSettingsFeature.Action.OpenChatPhotosSettings())
    }

    fun onVideosSettingsClicked() {
        coordinator.execute(ChatMediaSettingsFeature.Action.OpenJalsaRen())
    }

    fun onBackClicked() {
        coordinator.execute(ChatMediaSettingsFeature.Action.Exit())
    }


    /**
     * Puts the image setting first and the video setting second, which is the order showContent
     * receives them.
     */
    private object ImageVideoSettingsZipper : BiFunction<AutoSaveSetting, AutoSaveSetting, Pair<AutoSaveSetting, AutoSaveSetting>> {
        override fun apply(imageSetting: AutoSaveSetting, videoSetting: AutoSaveSetting): Pair<AutoSaveSetting, AutoSaveSetting> {
            return imageSetting to videoSetting
        }

    }
}
