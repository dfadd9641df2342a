/*
 * Stands between a presenter and its attached FavouritesMerchantsView instances, recording each
 * call as a command so that a view attaching later can be brought up to date. Every method follows
 * the same order: build a command, queue it with beforeApply, stop if no view is attached,
 * otherwise call the method on each attached view, then call afterApply. All commands use
 * AddToEndSingleStrategy, each under its own tag, so the queue keeps only the latest command of
 * each kind.
 */
package app.favourites.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FavouritesMerchantsViewState extends MvpViewState<FavouritesMerchantsView> implements FavouritesMerchantsView {
    @Override
    public void showEmptyFavouritesMerchants() {
        ShowEmptyFavouritesMerchantsCommand showEmptyFavouritesMerchantsCommand = new ShowEmptyFavouritesMerchantsCommand();
        // The command is queued before the view check, so it is kept for replay even when no view
        // is attached at the moment.
        this.viewCommands.beforeApply(showEmptyFavouritesMerchantsCommand);
        // With no views attached, the method returns here without calling afterApply, and the
        // command waits in the queue.
        if (hasNotView()) {
            return;
        }
        for (FavouritesMerchantsView favouritesMerchantsView : this.views) {
            favouritesMerchantsView.showEmptyFavouritesMerchants();
        }
        // Called only after every attached view has been updated.
        this.viewCommands.afterApply(showEmptyFavouritesMerchantsCommand);
    }

    @Override
    public void showServerError() {
        ShowServerErrorCommand showServerErrorCommand = new ShowServerErrorCommand();
        this.viewCommands.beforeApply(showServerErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FavouritesMerchantsView favouritesMerchantsView : this.views) {
            favouritesMerchantsView.showServerError();
        }
        this.viewCommands.afterApply(showServerErrorCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FavouritesMerchantsView favouritesMerchantsView : this.views) {
            favouritesMerchantsView.showNetworkError();
        }
        this.viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showLoading(boolean show) {
        // Example: showLoading(true) followed by showLoading(false) leaves just the false command
        // queued, so a view that attaches later is not shown a loader.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (FavouritesMerchantsView favouritesMerchantsView : this.views) {
            favouritesMerchantsView.showLoading(show);
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showContent(String title, List items, boolean animate) {
        // The command keeps the same list reference the caller passed, so changes made to that
        // list afterwards are seen when the command is replayed.
        ShowContentCommand showContentCommand = new ShowContentCommand(title, items, animate);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (FavouritesMerchantsView favouritesMerchantsView : this.views) {
            favouritesMerchantsView.showContent(title, items, animate);
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Each command's apply repeats the original call on a view with the stored arguments; Moxy
     * calls it when replaying the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<FavouritesMerchantsView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FavouritesMerchantsView favouritesMerchantsView) {
            favouritesMerchantsView.showLoading(this.show);
        }
    }

    /**
     * Holds title, items and animate as given. A replay passes the stored animate flag again, so a
     * late view may animate just as the first one did.
     */
    public class ShowContentCommand extends ViewCommand<FavouritesMerchantsView> {
        public final boolean animate;
        public final List items;
        public final String title;

        ShowContentCommand(String title, List items, boolean animate) {
            super("showContent", AddToEndSingleStrategy.class);
            this.title = title;
            this.items = items;
            this.animate = animate;
        }

        @Override
        public void apply(FavouritesMerchantsView favouritesMerchantsView) {
            favouritesMerchantsView.showContent(this.title, this.items, this.animate);
        }
    }

    /**
     * Commands without arguments carry only a tag and a strategy; each tag string matches the name
     * of the view method it calls.
     */
    public class ShowEmptyFavouritesMerchantsCommand extends ViewCommand<FavouritesMerchantsView> {
        ShowEmptyFavouritesMerchantsCommand() {
            super("showEmptyFavouritesMerchants", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavouritesMerchantsView favouritesMerchantsView) {
            favouritesMerchantsView.showEmptyFavouritesMerchants();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<FavouritesMerchantsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavouritesMerchantsView favouritesMerchantsView) {
            favouritesMerchantsView.showNetworkError();
        }
    }

    public class ShowServerErrorCommand extends ViewCommand<FavouritesMerchantsView> {
        ShowServerErrorCommand() {
            super("showServerError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavouritesMerchantsView favouritesMerchantsView) {
            favouritesMerchantsView.showServerError();
        }
    }
}
