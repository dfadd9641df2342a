/*
 * Moxy view contract for showing the wallet or guest mode.
 */
package app.payment.view;

import moxy.MvpView;

public interface WalletView extends MvpView {

    void showWallet();

    void showGuestMode();
}
