/*
 * Moxy view state for DeliveryView that records each view call as a command and fans it out to
 * every attached view. Each method builds its command, passes it to viewCommands.beforeApply, and
 * returns early when no view is attached. Otherwise it calls the same method on each view and then
 * calls afterApply. Because recording comes first, commands issued while no view is attached are
 * kept, and Moxy replays them when a view attaches. The strategy class each command passes to its
 * superclass decides what stays in the queue.
 */
package app.delivery;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.order5.PayNowOrderInfo;

public class DeliveryViewState extends MvpViewState<DeliveryView> implements DeliveryView {
    public DeliveryViewState() {
        super();
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // An early return also skips afterApply, the step where Moxy drops one-execution commands
        // after use.
        if (hasNotView()) {
            return;
        }
        for (Iterator it = this.views.iterator(); it.hasNext(); ) {
            ((DeliveryView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = this.views.iterator(); it.hasNext(); ) {
            ((DeliveryView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showData(List orders, PayNowOrderInfo activeOrder) {
        // The command holds both arguments by reference, so a later replay passes the same list
        // object and active order; changes made to that list after this call show up in the
        // replay.
        ShowDataCommand showDataCommand = new ShowDataCommand(orders, activeOrder);
        this.viewCommands.beforeApply(showDataCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = this.views.iterator(); it.hasNext(); ) {
            ((DeliveryView) it.next()).showData(orders, activeOrder);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showCourierReceiptDialog() {
        ShowCourierReceiptDialogCommand showCourierReceiptDialogCommand = new ShowCourierReceiptDialogCommand();
        this.viewCommands.beforeApply(showCourierReceiptDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = this.views.iterator(); it.hasNext(); ) {
            ((DeliveryView) it.next()).showCourierReceiptDialog();
        }
        this.viewCommands.afterApply(showCourierReceiptDialogCommand);
    }

    public class HideLoadingCommand extends ViewCommand {
        HideLoadingCommand() {
            // AddToEndSingleStrategy removes any queued command with the same tag before appending
            // this one, so only the most recent hideLoading is kept for replay.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void call(DeliveryView deliveryView) {
            deliveryView.hideLoading();
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            // Moxy calls apply during replay; the cast relies on the views being DeliveryView, as
            // MvpViewState<DeliveryView> types them.
            call((DeliveryView) view);
        }
    }

    public class ShowCourierReceiptDialogCommand extends ViewCommand {
        ShowCourierReceiptDialogCommand() {
            // OneExecutionStateStrategy drops this command once it reaches a view, so a view that
            // attaches later does not open the dialog again.
            super("showCourierReceiptDialog", OneExecutionStateStrategy.class);
        }

        public void call(DeliveryView deliveryView) {
            deliveryView.showCourierReceiptDialog();
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            call((DeliveryView) view);
        }
    }

    public class ShowDataCommand extends ViewCommand {
        public final List orders;
        public final PayNowOrderInfo activeOrder;

        ShowDataCommand(List orders, PayNowOrderInfo activeOrder) {
            super("showData", AddToEndSingleStrategy.class);
            this.orders = orders;
            this.activeOrder = activeOrder;
        }

        public void call(DeliveryView deliveryView) {
            deliveryView.showData(this.orders, this.activeOrder);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            call((DeliveryView) view);
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        ShowLoadingCommand() {
            // Its tag differs from hideLoading, so one show and one hide command can both be
            // queued. Whichever was issued last sits later in the queue and is replayed last, so
            // its loading state wins.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void call(DeliveryView deliveryView) {
            deliveryView.showLoading();
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            call((DeliveryView) view);
        }
    }
}
