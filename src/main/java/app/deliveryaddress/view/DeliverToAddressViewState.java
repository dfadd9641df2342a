/*
 * Moxy view state for DeliverToAddressView. Each showDeliverToAddress call is recorded as a
 * command and forwarded to every attached view, so a view attached later can have the stored
 * command replayed. Replayed commands go through apply, which casts the view and calls show.
 */
package app.deliveryaddress.view;

import app.availability.LocationSelection;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DeliverToAddressViewState extends MvpViewState<DeliverToAddressView> implements DeliverToAddressView {

    public class ShowDeliverToAddressCommand extends ViewCommand {
        public final LocationSelection.SavedLocation location;

        ShowDeliverToAddressCommand(LocationSelection.SavedLocation location) {
            // AddToEndSingleStrategy keeps only the latest command with this tag in the queue, so
            // replay shows only the most recent location.
            super("showDeliverToAddress", AddToEndSingleStrategy.class);
            this.location = location;
        }

        public void show(DeliverToAddressView deliverToAddressView) {
            deliverToAddressView.showDeliverToAddress(this.location);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            show((DeliverToAddressView) mvpView);
        }
    }

    @Override // app.deliveryaddress.view.DeliverToAddressView
    public void showDeliverToAddress(LocationSelection.SavedLocation location) {
        ShowDeliverToAddressCommand showDeliverToAddressCommand = new ShowDeliverToAddressCommand(location);
        this.viewCommands.beforeApply(showDeliverToAddressCommand);
        // With no view attached, the command stays queued from beforeApply for later replay, and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (app.deliveryaddress.view.DeliverToAddressView deliverToAddressView : this.views) {
            deliverToAddressView.showDeliverToAddress(location);
        }
        this.viewCommands.afterApply(showDeliverToAddressCommand);
    }
}
