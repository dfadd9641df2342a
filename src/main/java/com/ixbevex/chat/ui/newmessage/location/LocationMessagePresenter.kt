package com.ixbevex.chat.ui.newmessage.location

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.error2.ErrorCallback
import locationsharing.ActionModel
import locationsharing.AnalyticsEvent
import moxy.MvpPresenter
import moxy.MvpView

class LocationMessagePresenter(
    private val messageSender: ActionModel,
    private val conversationId: String,
    private val coordinator: LocationActionElement.LocationCoordinator,
    private val errorHandler: ErrorCallback,
    private val locationStateModel: AnalyticsEvent,
    private val isLiveLocation: Boolean
) : MvpPresenter<MvpView>() {
    private val disposables = Disposables()

    fun selectLocation() {
        coordinator.onLocationChosen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the update subscription together with the presenter.
        disposables.dispose()
    }

    /**
     * Runs once per presenter, so only one subscription exists even if the view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(
            locationStateModel.locationUpdates()
                .flatMapCompletable { content -> messageSender.createLocationAction(content, conversationId, isLiveLocation) }
                .subscribe({
                    onSubscribeComplete()
                }) { throwable -> errorHandler.onError(throwable) })
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun onSubscribeComplete() = Unit
}
