package com.ixbevex.guestmode.presetation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/** UI для гостевой зоны */
interface GuestModeView : MvpView {

  /** Показать гостевой режим */
  @AddToEndSingle
  fun showGuestMode()
}
