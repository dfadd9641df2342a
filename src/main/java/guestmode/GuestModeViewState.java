/*
 * Moxy view state that relays showGuestMode to every attached GuestModeView and also records it as
 * a queued command, so a view attached later still receives it. The command uses
 * AddToEndSingleStrategy, so the queue keeps only the latest such call at its end.
 */
package guestmode;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class GuestModeViewState extends MvpViewState implements GuestModeView {

    @Override
    public void showGuestMode() {

        ShowGuestModeCommand showGuestModeCommand = new ShowGuestModeCommand();
        // Queued before the view check, so the command is kept even when no view is attached yet.
        viewCommands.beforeApply(showGuestModeCommand);

        if (hasNotView()) {
            return;
        }


        Set<GuestModeView> views = this.views;
        for (GuestModeView guestModeView: views) {
            guestModeView.showGuestMode();
        }

        viewCommands.afterApply(showGuestModeCommand);
    }

    public class ShowGuestModeCommand extends ViewCommand {
        ShowGuestModeCommand() {
            super("showGuestMode", AddToEndSingleStrategy.class);
        }

        public void applyTo(GuestModeView guestModeView) {
            guestModeView.showGuestMode();
        }

        @Override
        public void apply(MvpView mvpView) {
            this.applyTo((GuestModeView) mvpView);
        }
    }
}
