/*
 * Lists the three guest-mode prompt states: undecided, login needed and dismissed.
 */
package app.guest.mode

sealed class GuestModeState {
  class Initial : GuestModeState()
  class LoginRequired : GuestModeState()
  class Dismissed : GuestModeState()
}
