/*
 * Follows the same flow as the photos screen, but for the video auto-save setting. attachView
 * streams the stored video setting into the view until detachView disposes the subscription.
 * onVideoSettingsChanged saves a new value and reports only errors, and the remaining handlers
 * execute JalsaRenFeature actions on the coordinator.
 */
package com.ixbevex.more.presentation.chatsettings.videos

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class JalsaRenPresenter(
    private val mediaAutoSaveInteractor: MediaAutoSaveInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<JalsaRenFeature.Action>
) : RxMvpPresenter<JalsaRenView>() {

    private var subscription: Disposable? = null

    override fun attachView(view: JalsaRenView) {
        super.attachView(view)

        // A new subscription is made on every attach and disposed on detach, so only an attached
        // view gets updates.
        subscription = mediaAutoSaveInteractor.getVideoAutoSaveSetting()
            .subscribe( { imageSetting ->
                viewState.showContent(setting = imageSetting)
            }) { error ->
                errorHandler.proceed(error)
            }
    }

    override fun detachView(view: JalsaRenView) {
        super.detachView(view)
        subscription?.dispose()
    }

    fun onGoToSettingsClicked() {
        coordinator.execute(JalsaRenFeature.Action.OpenSystemPreferences())
    }

    fun onBackClicked() {
        coordinator.execute(JalsaRenFeature.Action.Exit())
    }

    fun onVideoSettingsChanged(setting: AutoSaveSetting) {
        // The save runs with an empty success branch; only a failure reaches errorHandler.
        addDisposable(
            mediaAutoSaveInteractor.saveVideoAutoSaveSetting(setting)
                .subscribe( {
                    doNothing()
                }) { error ->
                    errorHandler.proceed(error)
                }
        )
    }


    private fun doNothing() {

    }
}
