package com.ixbevex.paymenttabby.presentation.info

import com.ixbevex.analytics.events.PaymentType
import analytics.RegistrationError
import analytics.TabbyInfoSource
import analytics.trackBackClicked
import analytics.trackDetailsClicked
import analytics.trackRegisterClicked
import analytics.trackRegistrationError
import analytics.trackScreenOpened
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.RxMvpPresenter
import errors.ErrorHandler
import moxy.InjectViewState
import navigation.TabbyEvent
import routing.Coordinator
import screens.PaymentScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import io.reactivex.Single
import java.io.IOException

@InjectViewState
class TabbyInfoPresenter(
    private val source: TabbyInfoSource,
    private val tabbyInteractor: TabbyInteractor,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: Coordinator,
) : RxMvpPresenter<TabbyInfoView>() {

    /**
     * The state is reloaded on every attach, not just the first, so it reflects session changes
     * made while the view was gone.
     */
    override fun attachView(view: TabbyInfoView?) {
        super.attachView(view)
        subscribeViewState()
    }

    fun onBackClicked() {
        trackBackClicked(PaymentScreen.TABBY_INFO)
        coordinator.handle(TabbyEvent.TabbyInfoEvent.Back())
    }

    fun onDetailsClicked() {
        trackDetailsClicked(
            screen = PaymentScreen.TABBY_INFO,
            paymentType = PaymentType.TABBY,
        )
        coordinator.handle(TabbyEvent.TabbyInfoEvent.Details())
    }

    fun registerTabby() {
        trackRegisterClicked(PaymentScreen.TABBY_INFO)

        // While registration runs, Content is rendered with its second flag true; it is rendered
        // false again when the call ends, whether it succeeds or fails.
        tabbyInteractor.d()
            .l { viewState.render(TabbyInfoView.ViewState.Content(true, true)) }
            .n { viewState.render(TabbyInfoView.ViewState.Content(true, false)) }
            .H(
                { coordinator.handle(TabbyEvent.TabbyInfoEvent.Register(it.registrationParams)) },
                { e ->
                    when (e) {
                        is IOException -> RegistrationError.NETWORK
                        is ServerError -> when (e.code) {
                            "payment.tabby.already.registered" -> RegistrationError.REGISTRATION_IS_NOT_AVAILABLE
                            else -> RegistrationError.SERVER
                        }
                        else -> null
                    }?.let {
                        // Only network and server failures are tracked; any other error gets a
                        // null category and is not reported to analytics.
                        trackRegistrationError(
                            screen = PaymentScreen.TABBY_INFO,
                            error = it,
                        )
                    }
                    // The already-registered code sends the user on to a separate screen instead
                    // of the generic error handler.
                    when ((e as? ServerError)?.code) {
                        "payment.tabby.already.registered" -> coordinator.handle(TabbyEvent.TabbyInfoEvent.AlreadyRegistered())
                        else -> errorHandler.handle(e)
                    }
                }
            )
            .addDisposable()
    }

    /**
     * Retry repeats the full session check and reload from the Loading state.
     */
    fun retry() {
        subscribeViewState()
    }

    /**
     * The screen-opened event fires once per presenter, not on each reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackScreenOpened(PaymentScreen.TABBY_INFO, source)
    }

    /**
     * Tabby status is requested only for an authorized session; any other mode shows Unavailable
     * without a network call.
     */
    private fun subscribeViewState() {
        sessionInteractor.b()
            .N()
            .r { sessionMode ->
                when (sessionMode) {
                    // A pending status renders Content with its first flag false, so registration
                    // can't start again while one is pending.
                    SessionMode.AUTHORIZED -> tabbyInteractor.b().z(SessionResult::Available)
                    else -> Single.just(SessionResult.Unavailable())
                }
            }
            .l { viewState.render(TabbyInfoView.ViewState.Loading()) }
            .H(
                { result ->
                    when (result) {
                        is SessionResult.Available -> viewState.render(
                            TabbyInfoView.ViewState.Content(!result.pending, false)
                        )
                        is SessionResult.Unavailable -> viewState.render(TabbyInfoView.ViewState.Unavailable())
                    }
                },
                { throwable ->
                    viewState.render(
                        when (throwable) {
                            is IOException -> TabbyInfoView.ViewState.Error(TabbyInfoView.ErrorType.NETWORK)
                            is ServerError -> TabbyInfoView.ViewState.Error(TabbyInfoView.ErrorType.SERVER_ERROR)
                            else -> TabbyInfoView.ViewState.Error(TabbyInfoView.ErrorType.UNKNOWN)
                        }
                    )
                }
            ).addDisposable()
    }

    /**
     * Holds the outcome of the session check so the subscriber can pick between Content and
     * Unavailable.
     */
    private sealed class SessionResult {
        class Available(val pending: Boolean) : SessionResult()
        class Unavailable : SessionResult()
    }

}
