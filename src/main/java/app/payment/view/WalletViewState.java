/*
 * Moxy view state for WalletView. Each call becomes a command that is queued before any view sees
 * it, then applied to all attached views and finished through the queue. With no view attached,
 * the command waits in the queue for the next view to attach.
 */
package app.payment.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WalletViewState extends MvpViewState<WalletView> implements WalletView {

    @Override
    public void showWallet() {
        ShowWalletCommand command = new ShowWalletCommand();
        viewCommands.beforeApply(command);

        // Returning early keeps the command queued for replay on attach.
        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showWallet();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGuestMode() {
        ShowGuestModeCommand command = new ShowGuestModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showGuestMode();
        }

        viewCommands.afterApply(command);
    }

    public class ShowWalletCommand extends ViewCommand<WalletView> {
        ShowWalletCommand() {
            // OneExecutionStateStrategy removes the command once a view has run it.
            super("showWallet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showWallet();
        }
    }

    public class ShowGuestModeCommand extends ViewCommand<WalletView> {
        ShowGuestModeCommand() {
            super("showGuestMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showGuestMode();
        }
    }
}
