/*
 * Moxy view-state proxy for the order history screen. Each OrderHistoryView call is wrapped in a
 * command, registered with the queue according to its strategy, forwarded to every attached view,
 * and then either kept or dropped, so that a view attaching later gets the right replay.
 * SkipStrategy commands reach only the views attached at call time. AddToEndSingleTagStrategy
 * commands are kept, and a new one evicts any queued command with the same tag, so the "content"
 * and "MapVideoContainer" groups each replay only their latest state.
 */
package app.orderhistory.view;

import android.net.Uri;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderHistoryViewState extends MvpViewState<OrderHistoryView>
        implements OrderHistoryView {

    @Override
    public void showOrderOptions(List options) {
        OrderHistoryViewState.ShowOrderOptionsCommand
                command = new OrderHistoryViewState.ShowOrderOptionsCommand(options);
        // beforeApply must run before the no-view check, so that a kept command is queued even
        // when nothing is attached. For the tagged strategy, this is also where same-tag commands
        // are evicted; this SkipStrategy command leaves the queue untouched.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here; for this skip command that means the
        // options are lost and never shown later.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same options list reference; nothing here copies it.
        for (OrderHistoryView view : views) {
            view.showOrderOptions(options);
        }

        // afterApply runs only after every view has been updated, and is skipped entirely on the
        // early return above.
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        OrderHistoryViewState.ShowMessageCommand
                command = new OrderHistoryViewState.ShowMessageCommand(message);
        // The message is kept under its own tag, so only the most recent message is replayed to a
        // view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCancelOrderConfirmation(Order order) {
        OrderHistoryViewState.ShowCancelOrderConfirmationCommand
                command = new OrderHistoryViewState.ShowCancelOrderConfirmationCommand(order);
        // Under SkipStrategy the confirmation is never queued, so a call made while no view is
        // attached shows nothing and nothing is replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showCancelOrderConfirmation(order);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderDetails(HistoryListItem.OrderItem order, long currentTime) {
        OrderHistoryViewState.ShowOrderDetailsCommand
                command = new OrderHistoryViewState.ShowOrderDetailsCommand(order, currentTime);
        // This command shares the "content" tag with showContent, hideContent and showEmptyState,
        // so queuing it evicts whichever of those was queued. For example, showContent then
        // showOrderDetails leaves only the details to replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showOrderDetails(order, currentTime);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMediaViewer(List items, boolean startFullScreen) {
        OrderHistoryViewState.ShowMediaViewerCommand
                command = new OrderHistoryViewState.ShowMediaViewerCommand(items, startFullScreen);
        // Skip strategy: the media viewer opens only on views attached right now.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showMediaViewer(items, startFullScreen);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        OrderHistoryViewState.ShowContentCommand
                command = new OrderHistoryViewState.ShowContentCommand();
        // Queuing this also evicts a queued showOrderDetails, because both use the "content" tag,
        // so a reattached view gets plain content without the details.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        OrderHistoryViewState.HideContentCommand
                command = new OrderHistoryViewState.HideContentCommand();
        // Of hideContent, showContent, showEmptyState and showOrderDetails, only the last call
        // made is replayed to a newly attached view.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        OrderHistoryViewState.ShowEmptyStateCommand
                command = new OrderHistoryViewState.ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideMapVideo() {
        OrderHistoryViewState.HideMapVideoCommand
                command = new OrderHistoryViewState.HideMapVideoCommand();
        // Even with no view attached, this hide replaces any queued video or map command, so a
        // later attach shows neither.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.hideMapVideo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showVideo(Uri path) {
        OrderHistoryViewState.ShowVideoCommand
                command = new OrderHistoryViewState.ShowVideoCommand(path);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showVideo(path);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMapVideo(HistoryListItem.OrderItem item) {
        // The command class is ShowOrderMapCommand, although the view method is showMapVideo.
        OrderHistoryViewState.ShowOrderMapCommand
                command = new OrderHistoryViewState.ShowOrderMapCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderHistoryView view : views) {
            view.showMapVideo(item);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command is a non-static inner class, so every instance keeps a reference to this view
     * state for as long as it stays queued.
     */
    public class ShowOrderOptionsCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final List options;

        ShowOrderOptionsCommand(List options) {
            // SkipStrategy keeps this command out of the queue, so it is applied only to views
            // present at call time.
            super("showOrderOptions", SkipStrategy.class);
            this.options = options;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showOrderOptions(options);
        }
    }

    public class ShowMessageCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final String message;

        ShowMessageCommand(String message) {
            // AddToEndSingleTagStrategy keeps one "showMessage" command at the end of the queue,
            // replacing any earlier one.
            super("showMessage", AddToEndSingleTagStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showMessage(message);
        }
    }

    public class ShowCancelOrderConfirmationCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final Order order;

        ShowCancelOrderConfirmationCommand(Order order) {
            // Under SkipStrategy this command is never stored, so its tag takes part in no
            // eviction.
            super("showCancelOrderConfirmationDialog", SkipStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showCancelOrderConfirmation(order);
        }
    }

    public class ShowOrderDetailsCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final HistoryListItem.OrderItem orderItem;
        /**
         * The time is captured when showOrderDetails is called, so a replay to a later-attached
         * view passes that original value, not the time of attach.
         */
        public final long currentTime;

        ShowOrderDetailsCommand(HistoryListItem.OrderItem order, long currentTime) {
            // The "content" tag puts this command in one group with the show, hide and empty-state
            // commands; only the newest of the four survives in the queue.
            super("content", AddToEndSingleTagStrategy.class);
            this.orderItem = order;
            this.currentTime = currentTime;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showOrderDetails(orderItem, currentTime);
        }
    }

    public class ShowMediaViewerCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final List mediaItems;
        public final boolean showFullscreen;

        ShowMediaViewerCommand(List mediaItems, boolean showFullscreen) {
            super("showMediaViewer", SkipStrategy.class);
            this.mediaItems = mediaItems;
            this.showFullscreen = showFullscreen;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showMediaViewer(mediaItems, showFullscreen);
        }
    }

    public class ShowContentCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        ShowContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showContent();
        }
    }

    public class HideContentCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        HideContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.hideContent();
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        ShowEmptyStateCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showEmptyState();
        }
    }

    public class HideMapVideoCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        HideMapVideoCommand() {
            // All three map and video commands use this tag, so only the last of hideMapVideo,
            // showVideo or showMapVideo survives for replay.
            super("MapVideoContainer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.hideMapVideo();
        }
    }

    public class ShowVideoCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final Uri uri;

        ShowVideoCommand(Uri uri) {
            super("MapVideoContainer", AddToEndSingleTagStrategy.class);
            // The Uri is stored as passed and replayed unchanged to any view that attaches while
            // this command is still queued.
            this.uri = uri;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showVideo(uri);
        }
    }

    public class ShowOrderMapCommand extends ViewCommand<app.orderhistory.view.OrderHistoryView> {
        public final HistoryListItem.OrderItem orderItem;

        ShowOrderMapCommand(HistoryListItem.OrderItem orderItem) {
            // Queuing a map display evicts a queued video or hide command from the same container
            // group.
            super("MapVideoContainer", AddToEndSingleTagStrategy.class);
            this.orderItem = orderItem;
        }

        @Override
        public void apply(OrderHistoryView OrderHistoryView) {
            OrderHistoryView.showMapVideo(orderItem);
        }
    }
}
