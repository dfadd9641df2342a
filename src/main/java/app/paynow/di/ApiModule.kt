/*
 * Supplies the PayNow feature's objects. The interactor comes from an injected provider. The
 * presenter is a LoggerBackend built from that interactor, a full-screen notification shower and a
 * screen, all passed in by the caller.
 */
package app.paynow.di

import app.preferences3.PayNowInteractor
import app.provide.Provider
import app.route.AppScreen
import app.tracking2.FullScreenNotificationShower
import di.provider.LoggerBackend

/**
 * A module which provides implementations of PayNow feature.
 */
class ApiModule {

    /**
     * Provides the PayNow interactor.
     */
    fun providePayNowInteractor(payNowInteractorStubImplProvider: Provider<PayNowInteractor>): PayNowInteractor {
        return payNowInteractorStubImplProvider.get()
    }

    /**
     * Builds a new LoggerBackend on every call, using named arguments, and exposes it as the
     * feature's presenter.
     */
    fun providePayNowPresenter(
        payNowInteractor: PayNowInteractor,
        fullScreenNotificationShower: FullScreenNotificationShower,
        payNowScreen: AppScreen
    ): LoggerBackend {
        return LoggerBackend(
            payNowInteractor = payNowInteractor,
            fullScreenNotificationShower = fullScreenNotificationShower,
            payNowScreen = payNowScreen
        )
    }

}
