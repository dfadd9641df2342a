/*
 * Records each ContentView call as a Moxy command, so the screen can be rebuilt when a view
 * attaches or is recreated, and forwards the call to every attached view. Each method builds a
 * command holding its arguments and hands it to the viewCommands queue through beforeApply. If any
 * view is attached, it then calls the same method on each view in views and finishes with
 * afterApply. The strategy class in each command decides what stays queued. The six content
 * commands share the tag "content", so only the newest one survives. The two error commands are
 * delivered once, and the time picker is never queued.
 */
package app.view2;

import com.ixbevex.coreentity.entity.geo.Location;

import app.errors.OrderSummaries;
import app.availability.LocationSelection;
import app.availability.SlotSelection;

import java.time.LocalDateTime;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Because this class implements ContentView itself, each new interface method needs both a command
 * class and a forwarding method here to compile.
 */
public class ContentViewState extends MvpViewState<ContentView> implements ContentView {
    public ContentViewState() {
        super();
    }

    /**
     * Holds one showExtraContent call. Its final fields let the queue replay exactly the arguments
     * it was created with.
     */
    public class ShowExtraContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowExtraContentCommand(
        final OrderSummaries item,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // The tag "content" is shared by the extra, footer, header, detailed, side and main
            // commands. AddToEndSingleTagStrategy drops any queued command with the same tag
            // before adding this one, so a reattached view replays only the latest of these six
            // calls.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            // Used when the queue replays commands to a view that attaches later. Views that are
            // already attached receive the call directly from showExtraContent.
            mvpView.showExtraContent(item, options, tag);
        }
    }

    @Override
    public void showExtraContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        // The command is built even with no view attached, because it is what keeps the call for
        // later replay.
        ShowExtraContentCommand command = new ShowExtraContentCommand(item, options, tag);
        // beforeApply lets the command's strategy add it to the queue, and remove what it
        // replaces, before any view is called.
        viewCommands.beforeApply(command);

        // With no view attached, the method stops here and leaves the command queued for the next
        // attach. afterApply is skipped, which matters for strategies that remove commands there.
        if (hasNotView()) {
            return;
        }

        // Calls every attached view directly rather than through command.apply. Both paths must
        // pass the same arguments in the same order.
        for (ContentView view :  views) {
            view.showExtraContent(item, options, tag);
        }

        // afterApply lets the strategy act after delivery. Under AddToEndSingleTagStrategy the
        // command stays queued for replay.
        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ContentView> {
        ShowNetworkErrorCommand()
        {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply. The error therefore shows once, at once to attached views or at the next
            // attach if none is present, and is not repeated on later reattaches.
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        // The command carries no arguments; it only records that the error happened.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        // Returning here keeps the error queued, because afterApply is the step that would remove
        // it.
        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showNetworkError();
        }

        // Removes the error from the queue now that the attached views have shown it.
        viewCommands.afterApply(command);
    }

    public class ShowFooterContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowFooterContentCommand(
        final OrderSummaries item,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // Same shared "content" tag: a footer call replaces any queued header, main, side,
            // extra or detailed call, and each of those replaces a queued footer call.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showFooterContent(item, options, tag);
        }
    }

    @Override
    public void showFooterContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        ShowFooterContentCommand command = new ShowFooterContentCommand(item, options, tag);
        viewCommands.beforeApply(command);

        // As in the other methods, the footer call stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showFooterContent(item, options, tag);
        }

        viewCommands.afterApply(command);
    }

    public class ShowHeaderContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowHeaderContentCommand(
        final OrderSummaries item,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // The header also uses the "content" tag, so it does not stack with the other content
            // calls in the queue.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showHeaderContent(item, options, tag);
        }
    }

    @Override
    public void showHeaderContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        ShowHeaderContentCommand command = new ShowHeaderContentCommand(item, options, tag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showHeaderContent(item, options, tag);
        }

        viewCommands.afterApply(command);
    }

    public class SetupMapPositionCommand extends ViewCommand<ContentView> {
        public final boolean animate;
        public final Location location;
        SetupMapPositionCommand(
        final boolean animate,
        final Location location
        ) {
            // AddToEndSingleStrategy removes any queued command of the same class. Only the last
            // map position is replayed, together with its animate flag, so a view attaching later
            // also receives that stored animate value.
            super("setupMapPosition", AddToEndSingleStrategy.class);
            this.animate = animate;
            this.location = location;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.setupMapPosition(animate, location);
        }
    }

    @Override
    public void setupMapPosition(
    boolean animate,
    Location location
    ) {
        // animate and location are passed to views and to the queue unchanged, with no null check
        // on location.
        SetupMapPositionCommand command = new SetupMapPositionCommand(animate, location);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.setupMapPosition(animate, location);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAcceptEnabledCommand extends ViewCommand<ContentView> {
        public final boolean acceptEnabled;
        ShowAcceptEnabledCommand(
        final boolean acceptEnabled
        ) {
            // Only the latest accept state is kept, keyed by command class. For example, calls
            // with true then false replay just false.
            super("showAcceptEnabled", AddToEndSingleStrategy.class);
            this.acceptEnabled = acceptEnabled;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showAcceptEnabled(acceptEnabled);
        }
    }

    @Override
    public void showAcceptEnabled(
    boolean acceptEnabled
    ) {
        ShowAcceptEnabledCommand command = new ShowAcceptEnabledCommand(acceptEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showAcceptEnabled(acceptEnabled);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDetailedContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final SlotSelection details;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowDetailedContentCommand(
        final OrderSummaries item,
        final SlotSelection details,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // Detailed content also carries a SlotSelection but shares the "content" tag, so it
            // replaces the simpler content calls and can be replaced by them.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.details = details;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            // The argument order item, details, options, tag must match
            // ContentView.showDetailedContent.
            mvpView.showDetailedContent(item, details, options, tag);
        }
    }

    @Override
    public void showDetailedContent(
    OrderSummaries item,
    SlotSelection details,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        ShowDetailedContentCommand command = new ShowDetailedContentCommand(item, details, options, tag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showDetailedContent(item, details, options, tag);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSideContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowSideContentCommand(
        final OrderSummaries item,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // Side content joins the same "content" tag group, so at most one command from the
            // group is ever queued.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showSideContent(item, options, tag);
        }
    }

    @Override
    public void showSideContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        ShowSideContentCommand command = new ShowSideContentCommand(item, options, tag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showSideContent(item, options, tag);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTimePickerCommand extends ViewCommand<ContentView> {
        public final long minTime;
        public final long maxTime;
        public final Long selectedTime;
        public final LocalDateTime initialDate;
        ShowTimePickerCommand(
        final long minTime,
        final long maxTime,
        final Long selectedTime,
        final LocalDateTime initialDate
        ) {
            // SkipStrategy neither queues nor removes the command. The picker reaches only the
            // views attached at call time, and a recreated view does not reopen it.
            super("showTimePicker", SkipStrategy.class);
            this.minTime = minTime;
            this.maxTime = maxTime;
            this.selectedTime = selectedTime;
            this.initialDate = initialDate;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showTimePicker(minTime, maxTime, selectedTime, initialDate);
        }
    }

    @Override
    public void showTimePicker(
    long minTime,
    long maxTime,
    Long selectedTime,
    LocalDateTime initialDate
    ) {
        // The command is still built and passed to the queue hooks, although SkipStrategy leaves
        // the queue unchanged.
        ShowTimePickerCommand command = new ShowTimePickerCommand(minTime, maxTime, selectedTime, initialDate);
        viewCommands.beforeApply(command);

        // Under SkipStrategy this return discards the call entirely when no view is attached.
        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showTimePicker(minTime, maxTime, selectedTime, initialDate);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ContentView> {
        public final boolean loading;
        ShowLoadingCommand(
        final boolean loading
        ) {
            // Only the latest loading flag is replayed. A true that was followed by false leaves
            // just false in the queue.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showLoading(loading);
        }
    }

    @Override
    public void showLoading(
    boolean loading
    ) {
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMainContentCommand extends ViewCommand<ContentView> {
        public final OrderSummaries item;
        public final LocationSelection.SavedLocation options;
        public final String tag;
        ShowMainContentCommand(
        final OrderSummaries item,
        final LocationSelection.SavedLocation options,
        final String tag
        ) {
            // Main content is the sixth member of the "content" tag group. Showing it replaces
            // whichever content call was queued before.
            super("content", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.options = options;
            this.tag = tag;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showMainContent(item, options, tag);
        }
    }

    @Override
    public void showMainContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    ) {
        // Like the other content methods, the call is queued under the tag before delivery, so a
        // view attaching later still sees it.
        ShowMainContentCommand command = new ShowMainContentCommand(item, options, tag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showMainContent(item, options, tag);
        }

        viewCommands.afterApply(command);
    }

    public class ShowServerErrorCommand extends ViewCommand<ContentView> {
        ShowServerErrorCommand()
        {
            // Same one-shot behaviour as the network error, but as its own command class, so each
            // error is queued and removed independently.
            super("showServerError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showServerError();
        }
    }

    @Override
    public void showServerError() {
        ShowServerErrorCommand command = new ShowServerErrorCommand();
        viewCommands.beforeApply(command);

        // Returning here keeps the server error queued until a view attaches and shows it once.
        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showServerError();
        }

        // Removes the server error from the queue once the attached views have shown it.
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ContentView> {
        public final boolean inProgress;
        ShowProgressCommand(
        final boolean inProgress
        ) {
            // Progress uses its own command class, so its last state is kept separately from
            // showLoading, which also uses AddToEndSingleStrategy.
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showProgress(inProgress);
        }
    }

    @Override
    public void showProgress(
    boolean inProgress
    ) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        viewCommands.beforeApply(command);

        // With no view attached, the progress command stays queued, so the next view receives the
        // latest progress flag.
        if (hasNotView()) {
            return;
        }

        for (ContentView view :  views) {
            view.showProgress(inProgress);
        }

        // Under AddToEndSingleStrategy the command remains queued after delivery, so later
        // attaches replay it.
        viewCommands.afterApply(command);
    }
}
