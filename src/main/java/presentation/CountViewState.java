/*
 * Records showCount calls as Moxy commands, forwards each to every attached view, and keeps the
 * latest one for views that attach later. Because AddToEndSingleStrategy replaces a queued command
 * of the same class, calling with 3 and then 5 while detached replays only 5 on attach.
 */
package presentation;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CountViewState extends MvpViewState implements CountView {

    @Override
    public void showCount(int count) {
        ShowCountCommand command = new ShowCountCommand(count);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CountView view = (CountView) iterator.next();
            view.showCount(count);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowCountCommand extends ViewCommand {
        public final int count;

        ShowCountCommand(int count) {
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        public void dispatch(CountView view) {
            view.showCount(this.count);
        }

        @Override
        public void apply(MvpView mvpView) {
            dispatch((CountView) mvpView);
        }
    }
}
