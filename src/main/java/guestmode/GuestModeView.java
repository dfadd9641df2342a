/*
 * Declares the single Moxy view command that GuestModeViewState relays to views.
 */
package guestmode;

import moxy.MvpView;

public interface GuestModeView extends MvpView {
    void showGuestMode();
}
