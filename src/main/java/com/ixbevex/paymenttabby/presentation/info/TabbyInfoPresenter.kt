/*
 * Drives the Tabby "learn more" screen. On every view attach and on retry, it reads the session
 * mode once, asks for Tabby registration status only for an authorized session, and renders
 * Loading, then Info, Guest or ErrorLoading. The register button starts a registration session and
 * toggles Info's second flag while the call runs. It then opens the registration form URL, or
 * shows success if the user is already registered. Navigation goes through coordinator actions,
 * analytics events are sent alongside, and all subscriptions are disposed when the presenter is
 * destroyed.
 */
package com.ixbevex.paymenttabby.presentation.info

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.TabbyErrorReason
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.analytics.events.trackTabbyLearnMoreScreenShownEvent
import com.ixbevex.analytics.events.trackTabbyLearnMoreTappedUponCancelButtonEvent
import com.ixbevex.analytics.events.trackTabbyLearnMoreTappedUponRegisterInTabbyEvent
import com.ixbevex.analytics.events.trackTabbyRegisterInTabbyErrorReceivedEvent
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import io.reactivex.Single
import java.io.IOException

/**
 * Moxy injects viewState because of this annotation, so showState calls go through the view state
 * rather than straight to a view.
 */
@InjectViewState
class TabbyInfoPresenter(
    private val source: TabbySource,
    private val tabbyInteractor: TabbyInteractor,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<TabbyInfoFeature.Action>,
) : RxMvpPresenter<TabbyInfoView>() {

    /**
     * Calling subscribeViewState on each attach, not only the first, reloads the status and shows
     * Loading every time a view attaches.
     */
    override fun attachView(view: TabbyInfoView?) {
        super.attachView(view)
        subscribeViewState()
    }

    fun onBackButtonClicked() {
        Analytics.trackTabbyLearnMoreTappedUponCancelButtonEvent()
        coordinator.execute(TabbyInfoFeature.Action.Exit())
    }

    fun onLoginClicked() {
        coordinator.execute(TabbyInfoFeature.Action.OpenLogin())
    }

    fun onRegisterButtonClicked() {
        Analytics.trackTabbyLearnMoreTappedUponRegisterInTabbyEvent()

        // While registration runs, Info is rendered with its second flag true; it is rendered
        // false again when the call ends, whether it succeeds or fails.
        tabbyInteractor.startRegistrationSession()
            .doOnSubscribe { viewState.showState(TabbyInfoView.State.Info(true, true)) }
            .doFinally { viewState.showState(TabbyInfoView.State.Info(true, false)) }
            .subscribe(
                { coordinator.execute(TabbyInfoFeature.Action.ShowRegistrationForm(it.url)) },
                { e: Throwable ->
                    when (e) {
                        is IOException -> TabbyErrorReason.NETWORK
                        is ServerError -> when (e.type) {
                            "payment.tabby.already.registered" -> TabbyErrorReason.REGISTRATION_IS_NOT_AVAILABLE
                            else -> TabbyErrorReason.SERVER
                        }
                        else -> null
                    }?.let {
                        // Only IOException and ServerError send this event. A ServerError of type
                        // "payment.tabby.already.registered" is reported as
                        // REGISTRATION_IS_NOT_AVAILABLE, any other type as SERVER, and other
                        // throwables send nothing.
                        Analytics.trackTabbyRegisterInTabbyErrorReceivedEvent(it)
                    }
                    // The already-registered error opens the success action instead of an error.
                    // Everything else, including IOException, goes to errorHandler.
                    when ((e as? ServerError)?.type) {
                        "payment.tabby.already.registered" -> coordinator.execute(TabbyInfoFeature.Action.ShowRegistrationSuccess())
                        else -> errorHandler.handle(e)
                    }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Retrying repeats the full load, so the screen returns to Loading before the new result
     * arrives.
     */
    fun onTryAgainClicked() {
        subscribeViewState()
    }

    /**
     * Unlike the status load, the screen-shown event fires once per presenter, on the first attach
     * only.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Analytics.trackTabbyLearnMoreScreenShownEvent(source)
    }

    /**
     * Tabby status is requested only for an authorized session; any other mode shows Guest
     * without a network call.
     */
    private fun subscribeViewState() {
        // firstOrError takes only the current mode. If the stream completes without emitting, the
        // error branch shows ErrorLoading with UNKNOWN.
        sessionInteractor.getSessionMode()
            .firstOrError()
            .flatMap { sessionMode ->
                when (sessionMode) {
                    // A registered user gets Info with its first flag false, so registration
                    // can't start again once connected.
                    SessionMode.AUTHORIZED -> tabbyInteractor.isUserRegisteredInTabby().map<SessionResult>(SessionResult::Available)
                    else -> Single.just<SessionResult>(SessionResult.Unavailable())
                }
            }
            .doOnSubscribe { viewState.showState(TabbyInfoView.State.Loading()) }
            .subscribe(
                { result ->
                    when (result) {
                        is SessionResult.Available -> viewState.showState(
                            TabbyInfoView.State.Info(!result.registered, false)
                        )
                        is SessionResult.Unavailable -> viewState.showState(TabbyInfoView.State.Guest())
                    }
                },
                { throwable ->
                    viewState.showState(
                        when (throwable) {
                            is IOException -> TabbyInfoView.State.ErrorLoading(TabbyInfoView.ErrorType.NETWORK)
                            is ServerError -> TabbyInfoView.State.ErrorLoading(TabbyInfoView.ErrorType.SERVER_ERROR)
                            else -> TabbyInfoView.State.ErrorLoading(TabbyInfoView.ErrorType.UNKNOWN)
                        }
                    )
                }
            ).disposeOnDestroy()
    }

    /**
     * Available carries the registration flag of an authorized user and is rendered as Info.
     * Unavailable stands for any other session mode and is rendered as Guest.
     */
    private sealed class SessionResult {
        class Available(val registered: Boolean) : SessionResult()
        class Unavailable : SessionResult()
    }

}
