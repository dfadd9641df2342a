/*
 * Moxy view state for the order-history screen. Each OrderView method wraps its arguments in a
 * ViewCommand, records it with viewCommands.beforeApply, forwards the call to every attached view,
 * then calls afterApply. Recording comes first, so a view that attaches later can have the command
 * replayed even when no view is attached now. Most commands use AddToEndSingleStrategy, under
 * which Moxy keeps only the latest command with a given tag. showMediaViewer uses SkipStrategy, so
 * it reaches only views attached at call time and is never replayed.
 */
package app.orders.view;

import com.ixbevex.coreentity.entity.geo.Location;

import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderHistoryViewState extends MvpViewState implements OrderView {

    @Override
    public void showMap(List items, Location origin, Location destination) {
        ShowMapCommand command = new ShowMapCommand(items, origin, destination);
        // beforeApply lets the strategy update the stored queue before any view sees the call; for
        // showMap, this replaces an older stored showMap.
        viewCommands.beforeApply(command);

        // With no attached view, the command stays queued and afterApply is not called.
        if (hasNotView()) return;

        // Attached views receive the call directly, not through ShowMapCommand.apply. apply is
        // used when Moxy replays the queue to a view that attaches later.
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.showMap(items, origin, destination);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setIsOrderAgainButtonEnabled(boolean enabled) {
        OrderAgainEnabledCommand command = new OrderAgainEnabledCommand(enabled);
        // A later call supersedes this one in the queue. For example, calling with false and then
        // true means a reattached view sees only true.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.setIsOrderAgainButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderDetails(HistoryListItem.OrderItem item) {
        ShowOrderDetailsCommand command = new ShowOrderDetailsCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.showOrderDetails(item);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMediaViewer(List mediaList, boolean animate) {
        // Under SkipStrategy this command is not kept in the queue, so a view that attaches after
        // this call never opens the media viewer.
        ShowMediaViewerCommand command = new ShowMediaViewerCommand(mediaList, animate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.showMediaViewer(mediaList, animate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showReceipt(String uri) {
        // The uri argument is stored in the command's receiptId field.
        ShowReceiptCommand command = new ShowReceiptCommand(uri);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.showReceipt(uri);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setOrderAgainButtonVisibility(boolean visible) {
        // Visibility and enabled state use different tags, so hiding the button does not drop a
        // stored enabled-state command.
        OrderAgainButtonVisibilityCommand command = new OrderAgainButtonVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.setOrderAgainButtonVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setReceiptButtonVisibility(boolean visible) {
        ReceiptButtonVisibilityCommand command = new ReceiptButtonVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            OrderView view = (OrderView) iterator.next();
            view.setReceiptButtonVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setReceiptButtonVisibility with the captured flag. Its tag makes successive
     * visibility calls replace one another in the queue.
     */
    public class ReceiptButtonVisibilityCommand extends ViewCommand {

        public final boolean visible;

        ReceiptButtonVisibilityCommand(boolean visible) {
            // Each command's tag must stay distinct from the others, or AddToEndSingleStrategy
            // would let one command evict another.
            super("setReceiptButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void applyToView(OrderView view) {
            view.setReceiptButtonVisibility(visible);
        }


        /**
         * apply is Moxy's replay entry point; the cast assumes the replay target implements
         * OrderView.
         */
        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    public class OrderAgainButtonVisibilityCommand extends ViewCommand {

        public final boolean visible;

        OrderAgainButtonVisibilityCommand(boolean visible) {
            super("setOrderAgainButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void applyToView(OrderView view) {
            view.setOrderAgainButtonVisibility(visible);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    public class OrderAgainEnabledCommand extends ViewCommand {

        public final boolean enabled;

        OrderAgainEnabledCommand(boolean enabled) {
            super("setIsOrderAgainButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void applyToView(OrderView view) {
            view.setIsOrderAgainButtonEnabled(enabled);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    public class ShowReceiptCommand extends ViewCommand {

        public final String receiptId;

        ShowReceiptCommand(String receiptId) {
            super("showReceipt", AddToEndSingleStrategy.class);
            this.receiptId = receiptId;
        }

        public void applyToView(OrderView view) {
            view.showReceipt(receiptId);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    /**
     * Only the latest order-details command is kept, so a view that reattaches after several calls
     * shows just the last item.
     */
    public class ShowOrderDetailsCommand extends ViewCommand {

        public final HistoryListItem.OrderItem details;

        ShowOrderDetailsCommand(HistoryListItem.OrderItem details) {
            super("showOrderDetails", AddToEndSingleStrategy.class);
            this.details = details;
        }

        public void applyToView(OrderView view) {
            view.showOrderDetails(details);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    /**
     * Because of SkipStrategy, this command only affects views that are attached when
     * showMediaViewer is called.
     */
    public class ShowMediaViewerCommand extends ViewCommand {

        public final List items;

        public final boolean animate;

        ShowMediaViewerCommand(List items, boolean animate) {
            super("showMediaViewer", SkipStrategy.class);
            this.items = items;
            this.animate = animate;
        }

        public void applyToView(OrderView view) {
            view.showMediaViewer(items, animate);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }

    /**
     * Keeps the list and both endpoints together, so a replay redraws the map with the origin and
     * destination of the last call.
     */
    public class ShowMapCommand extends ViewCommand {

        public final List items;

        public final Location origin;

        public final Location destination;

        ShowMapCommand(List items, Location origin, Location destination) {
            super("showMap", AddToEndSingleStrategy.class);
            this.items = items;
            this.origin = origin;
            this.destination = destination;
        }

        public void applyToView(OrderView view) {
            view.showMap(items, origin, destination);
        }


        @Override
        public void apply(MvpView view) {
            applyToView((OrderView) view);
        }
    }
}
