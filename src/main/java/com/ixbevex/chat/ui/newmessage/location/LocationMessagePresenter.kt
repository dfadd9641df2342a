/*
 * Opens the picker on request and sends each location emitted by locationStateModel through
 * messageSender, starting when a view first attaches. Because flatMapCompletable is used, sends
 * can overlap. A failed send is reported to errorHandler and turned into completion, so the stream
 * keeps running. The subscription is held in disposables until onDestroy.
 */
package com.ixbevex.chat.ui.newmessage.location

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

class LocationMessagePresenter(
    private val messageSender: LocationMessageSender,
    private val conversationId: String,
    private val coordinator: LocationActionElement.Coordinator,
    private val errorHandler: ChatErrorHandler,
    private val locationStateModel: LocationStateModel,
    private val isSupportConversation: Boolean
) : MvpPresenter<MvpView>() {
    private val disposables = CompositeDisposable()

    fun selectLocation() {
        coordinator.openLocationPicker()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only an error from the model's observable itself ends the subscription, and that error
        // also goes to errorHandler. Normal completion calls the no-op onSubscribeComplete.
        addDisposable(
            locationStateModel.observable
                .flatMapCompletable { content ->
                    messageSender.sendLocationMessage(content, conversationId, isSupportConversation)
                        .doOnError { throwable -> errorHandler.proceed(throwable) }
                        .onErrorComplete()
                }
                .subscribe({
                    onSubscribeComplete()
                }) { throwable -> errorHandler.proceed(throwable) })
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun onSubscribeComplete() = Unit
}
