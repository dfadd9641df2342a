/*
 * Moxy view state placed between a presenter and the attached HomeView instances: each call is
 * wrapped in a command, recorded in the command queue, then delivered to every attached view.
 * Recording happens before the attachment check, so a view that attaches later still gets the
 * command on replay. Both commands use AddToEndSingleStrategy, which keeps only the newest command
 * of each kind in the queue.
 */
package app.home;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HomeViewState extends MvpViewState<HomeView> implements HomeView {
    public class FirstPageLoadedCommand extends ViewCommand<HomeView> {
        FirstPageLoadedCommand() {
            super("firstPageLoadingFinished", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HomeView homeView) {
            homeView.showFirstPageLoadingFinished();
        }
    }

    public class ShowDataCommand extends ViewCommand<HomeView> {
        public final Map days;
        /**
         * The fields keep the call arguments so that a replay shows the same list, day map and
         * spacer flag.
         */
        public final List list;
        public final boolean spacers;

        @Override
        public void apply(HomeView homeView) {
            homeView.showData(this.list, this.days, this.spacers);
        }

        ShowDataCommand(List list, Map days, boolean spacers) {
            super("showData", AddToEndSingleStrategy.class);
            this.list = list;
            this.days = days;
            this.spacers = spacers;
        }
    }

    @Override
    public void showFirstPageLoadingFinished() {
        FirstPageLoadedCommand firstPageLoadedCommand = new FirstPageLoadedCommand();
        this.viewCommands.beforeApply(firstPageLoadedCommand);
        if (!hasNotView()) {
            for (HomeView view : this.views) {
                view.showFirstPageLoadingFinished();
            }
            // Reached only when at least one view is attached; with none, the command just waits
            // in the queue.
            this.viewCommands.afterApply(firstPageLoadedCommand);
        }
    }

    @Override
    public void showData(List list, Map days, boolean spacers) {
        ShowDataCommand showDataCommand = new ShowDataCommand(list, days, spacers);
        this.viewCommands.beforeApply(showDataCommand);
        if (!hasNotView()) {
            for (HomeView view : this.views) {
                view.showData(list, days, spacers);
            }
            this.viewCommands.afterApply(showDataCommand);
        }
    }
}
