/*
 * Presenter for the guest-mode screen. On first attach it watches the session mode and either
 * passes control on for an authorized user or asks the view to show the guest prompt. Each click
 * handler maps to one coordinator action.
 */
package com.ixbevex.guestmode.presetation

import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.guestmode.GuestModeFeature
import io.reactivex.functions.Consumer
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class GuestModePresenter(
  private val sessionInteractor: SessionInteractor,
  private val coordinator: FeatureCoordinator<GuestModeFeature.Action>,
  private val source: GuestModeEntranceSource
) : RxMvpPresenter<GuestModeView>() {

  /**
   * Navigation is left to the coordinator; the presenter only picks the action.
   */
  fun onLoginClick() {
    coordinator.execute(GuestModeFeature.Action.OpenLogin())
  }

  fun onBackClick() {
    coordinator.execute(GuestModeFeature.Action.Exit())
  }

  fun onCartClicked() {
    coordinator.execute(GuestModeFeature.Action.OpenCart())
  }

  /**
   * The subscription goes to addDisposable with the presenter's other subscriptions. An error is
   * only logged and ends the stream, so the view keeps what it last showed.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // An authorized state leaves the guest prompt at once; any other state shows it. Each new
    // emission is handled again.
    sessionInteractor.getSessionMode().subscribe(
      Consumer {
        if (it == SessionMode.AUTHORIZED) {
          coordinator.execute(GuestModeFeature.Action.UserAuthorized())
        } else {
          viewState.showGuestMode()
        }
      },
      Consumer { Timber.e(it) }
    ).also { addDisposable(it) }
  }
}
