/*
 * Moxy view state that sits between the presenter and any attached CardPaymentView. Each call is
 * recorded as a command, forwarded to every attached view, and kept so that a view attaching later
 * gets it replayed. Every command uses AddToEndSingleStrategy, which keeps only the newest command
 * of each class. The queue therefore holds at most one brand, one progress flag and one error per
 * field. Each method calls beforeApply before the view check, so the command is queued even when
 * no view is attached.
 */
package app.view.cardform;

import app.checkout.model2.CardBrand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CardPaymentViewState extends MvpViewState<CardPaymentView> implements CardPaymentView {

    @Override
    public void showCardHolderError(String error) {
        ShowCardHolderErrorCommand command = new ShowCardHolderErrorCommand(error);
        // Queues the command first; AddToEndSingleStrategy drops any earlier holder-error command,
        // so a newer message replaces the older one rather than stacking.
        viewCommands.beforeApply(command);
        // With no view attached, the command stays queued and is replayed on the next attach.
        // afterApply is skipped, and for this strategy it does nothing anyway.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the same message, in the order the views were attached.
        for (CardPaymentView view : views) {
            view.showCardHolderError(error);
        }
        // Post-delivery hook of the strategy; for AddToEndSingleStrategy it leaves the queue
        // unchanged.
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean visible) {
        // Example: showProgress(true) followed by showProgress(false) while detached leaves only
        // the false command, so a view that attaches later receives only showProgress(false).
        ShowProgressCommand command = new ShowProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardPaymentView view : views) {
            view.showProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCardNumberError(String error) {
        ShowCardNumberErrorCommand command = new ShowCardNumberErrorCommand(error);
        // Number errors have their own command class, so a number error and a date error both stay
        // in the queue, while a second number error replaces the first.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardPaymentView view : views) {
            view.showCardNumberError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCardCodeError(String error) {
        // Code errors are kept apart from the other field errors, so each field replays its own
        // latest message.
        ShowCardCodeErrorCommand command = new ShowCardCodeErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardPaymentView view : views) {
            view.showCardCodeError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCardDateError(String error) {
        // Date errors are likewise kept one per queue and are replaced by the next date error.
        ShowCardDateErrorCommand command = new ShowCardDateErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardPaymentView view : views) {
            view.showCardDateError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCardBrand(CardBrand brand) {
        ShowCardBrandCommand command = new ShowCardBrandCommand(brand);
        // Only the most recently shown brand is kept for replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CardPaymentView view : views) {
            view.showCardBrand(brand);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The string given to super is the command tag. AddToEndSingleStrategy matches earlier
     * commands by class, not by tag.
     */
    public class ShowCardCodeErrorCommand extends ViewCommand<CardPaymentView> {
        public final String error;

        ShowCardCodeErrorCommand(String error) {
            super("showCardCodeError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showCardCodeError(this.error);
        }
    }

    public class ShowCardDateErrorCommand extends ViewCommand<CardPaymentView> {
        public final String error;

        ShowCardDateErrorCommand(String error) {
            super("showCardDateError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showCardDateError(this.error);
        }
    }

    public class ShowCardNumberErrorCommand extends ViewCommand<CardPaymentView> {
        public final String error;

        ShowCardNumberErrorCommand(String error) {
            super("showCardNumberError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showCardNumberError(this.error);
        }
    }

    public class ShowCardHolderErrorCommand extends ViewCommand<CardPaymentView> {
        public final String error;

        ShowCardHolderErrorCommand(String error) {
            super("showCardHolderError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showCardHolderError(this.error);
        }
    }

    /**
     * Holds the flag captured at call time, so replay restores the last requested visibility.
     */
    public class ShowProgressCommand extends ViewCommand<CardPaymentView> {
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showProgress(this.visible);
        }
    }

    /**
     * The brand is stored by reference, so replay passes the same instance that was given to
     * showCardBrand.
     */
    public class ShowCardBrandCommand extends ViewCommand<CardPaymentView> {
        public final CardBrand brand;

        ShowCardBrandCommand(CardBrand brand) {
            super("showCardBrand", AddToEndSingleStrategy.class);
            this.brand = brand;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(CardPaymentView view) {
            view.showCardBrand(this.brand);
        }
    }
}
