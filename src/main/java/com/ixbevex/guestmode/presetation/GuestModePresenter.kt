package com.ixbevex.guestmode.presetation

import analytics5.AnalyticsManager
import app.auth.AuthState
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.analytics.events.OrderAnalyticsEvents
import app.analytics.events.SourceType
import app.analytics.events.ToYouEvents
import app.analytics.events.WalletAnalytics
import app.faq.FaqScreen
import guestmode.GuestModeView2
import logging.Logger
import moxy.InjectViewState
import rx.Consumer2
import session.SessionInteractor
import app.nav.FaqSource

@InjectViewState
class GuestModePresenter(
  private val sessionInteractor: SessionInteractor,
  private val coordinator: FeatureCoordinator,
  private val source: SourceType
) : RxMvpPresenter<GuestModeView2>() {

  fun onLoginClick() {
    coordinator.execute(FaqScreen.FaqAction.OpenLogin())
  }

  fun onSignUpClick() {
    coordinator.execute(FaqScreen.FaqAction.OpenSignUp())
  }

  fun onContinueClick() {
    // The analytics event is sent before navigation so it records the guest choice tied to this
    // screen's source.
    ToYouEvents.enterToYouSelected(AnalyticsManager, source)

    coordinator.execute(FaqScreen.FaqAction.ContinueAsGuest())
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // An authorized state sends the user straight to the main screen; any other state shows the
    // guest-mode prompt. Each new emission is handled again.
    sessionInteractor.observeAuthState().subscribe(
      Consumer2 {
        if (it == AuthState.AUTHORIZED) {
          coordinator.execute(FaqScreen.FaqAction.OpenMain())
        } else {
          viewState.showGuestMode()
        }
      },
      Consumer2 { Logger.e(it) }
    ).also { addDisposable(it) }
  }

  fun openSourceTab() {
    // Only the wallet and orders sources have an FAQ to open; for any other source a tap does
    // nothing.
    when (source) {
      SourceType.WALLET -> {
        WalletAnalytics.logMainFaqTapped(AnalyticsManager)
        coordinator.execute(FaqScreen.FaqAction.OpenFaq(FaqSource.Wallet))
      }
      SourceType.ORDERS -> {
        OrderAnalyticsEvents.trackCurrentOrdersFaqTapped(AnalyticsManager)
        coordinator.execute(FaqScreen.FaqAction.OpenFaq(FaqSource.ActiveOrders))
      }
      else -> Unit
    }
  }
}
