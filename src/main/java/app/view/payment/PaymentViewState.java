/*
 * Moxy view state for the payment screen. Each PaymentView call becomes a command that is queued,
 * sent to every attached view, and replayed to views that attach later, according to its strategy.
 * Five commands share the tag content under AddToEndSingleTagStrategy, so content, empty, retry,
 * complete and finish replace one another and only the newest is replayed. The support dialog is
 * delivered once, and the media viewer command is never queued.
 */
package app.view.payment;

import java.util.List;

import app.errors.OrderSummaries;
import app.support.SupportChannels;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    /**
     * Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it
     * once it is delivered. A dialog requested while no view is attached is shown once on the next
     * attach and not again.
     */
    @Override
    public void showSupportDialog(SupportChannels contactPrimary) {
        ShowSupportDialogCommand command = new ShowSupportDialogCommand(contactPrimary);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, and that keeps the dialog command queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showSupportDialog(contactPrimary);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent(OrderSummaries order, String title, String subtitle, List items, String footer, Integer num, boolean visible) {
        ShowContentCommand command = new ShowContentCommand(order, title, subtitle, items, footer, num, visible);
        // Queuing under the content tag removes any earlier content, empty, retry, complete or
        // finish command. Example: showRetry then showContent leaves only showContent, so a view
        // attaching later sees the content and not the retry state.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showContent(order, title, subtitle, items, footer, num, visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMediaViewer(List mediaItems, boolean canSaveItems) {
        ShowMediaViewerCommand command = new ShowMediaViewerCommand(mediaItems, canSaveItems);
        // SkipStrategy leaves the queue untouched, so the media viewer opens only on the views
        // attached now; with none attached, the call is lost and never replayed.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showMediaViewer(mediaItems, canSaveItems);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Finish replaces whatever content-tagged command was queued, so after showFinish a view that
     * reattaches gets only showFinish.
     */
    @Override
    public void showFinish() {
        ShowFinishCommand command = new ShowFinishCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showFinish();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Complete shares the content tag with finish, empty, retry and content, so the latest of
     * these five calls is the only one replayed.
     */
    @Override
    public void showComplete() {
        ShowCompleteCommand command = new ShowCompleteCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showComplete();
        }
        viewCommands.afterApply(command);
    }

    /**
     * An empty state replaces previously queued content, so stale items are not replayed over it.
     */
    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Retry also takes the single content slot; a later showContent removes it from the queue.
     */
    @Override
    public void showRetry() {
        ShowRetryCommand command = new ShowRetryCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentView view : views) {
            view.showRetry();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds all seven arguments by reference; the items list is not copied here, so changes made
     * to it after the call are seen on replay.
     */
    public class ShowContentCommand extends ViewCommand<PaymentView> {
        public final OrderSummaries order;
        public final String title;
        public final String subtitle;
        public final List items;
        public final String footer;
        public final Integer num;
        public final boolean visible;

        ShowContentCommand(OrderSummaries order, String title, String subtitle, List items, String footer, Integer num, boolean visible) {
            // The shared tag content, not the method name, is what groups this command with the
            // other state commands.
            super("content", AddToEndSingleTagStrategy.class);
            this.order = order;
            this.title = title;
            this.subtitle = subtitle;
            this.items = items;
            this.footer = footer;
            this.num = num;
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showContent(this.order, this.title, this.subtitle, this.items, this.footer, this.num, this.visible);
        }
    }

    /**
     * Has no arguments, so replay simply repeats the call.
     */
    public class ShowEmptyStateCommand extends ViewCommand<PaymentView> {
        ShowEmptyStateCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showEmptyState();
        }
    }

    public class ShowRetryCommand extends ViewCommand<PaymentView> {
        ShowRetryCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showRetry();
        }
    }

    public class ShowCompleteCommand extends ViewCommand<PaymentView> {
        ShowCompleteCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showComplete();
        }
    }

    public class ShowFinishCommand extends ViewCommand<PaymentView> {
        ShowFinishCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showFinish();
        }
    }

    public class ShowSupportDialogCommand extends ViewCommand<PaymentView> {
        /**
         * The field named request holds the SupportChannels argument given to showSupportDialog.
         */
        public final SupportChannels request;

        ShowSupportDialogCommand(SupportChannels contactPrimary) {
            // Its tag differs from content, so a pending dialog stays queued even when the content
            // state changes.
            super("showSupportDialog", OneExecutionStateStrategy.class);
            this.request = contactPrimary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showSupportDialog(this.request);
        }
    }

    public class ShowMediaViewerCommand extends ViewCommand<PaymentView> {
        public final List mediaItems;
        public final boolean canSaveItems;

        ShowMediaViewerCommand(List mediaItems, boolean canSaveItems) {
            // Exists only to pass through beforeApply and afterApply; SkipStrategy keeps it out of
            // the queue.
            super("showMediaViewer", SkipStrategy.class);
            this.mediaItems = mediaItems;
            this.canSaveItems = canSaveItems;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView view) {
            view.showMediaViewer(this.mediaItems, this.canSaveItems);
        }
    }
}
