/*
 * Forwards showContent to every attached ContentView and records each call as a queued command, so
 * views that attach later can be brought up to date by replaying it.
 */
package app.content2;

import java.util.Iterator;

import app.autosave.SaveMode;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ContentViewState extends MvpViewState implements ContentView {

    @Override
    public void showContent(SaveMode content) {
        ShowContentCommand command = new ShowContentCommand(content);
        // Queued before the no-view check, so the call is kept even when nothing is attached yet.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Iterator iterator = views.iterator(); iterator.hasNext(); ) {
            ContentView view = (ContentView) iterator.next();
            view.showContent(content);
        }

        viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand {

        public final SaveMode content;

        ShowContentCommand(SaveMode content) {
            // AddToEndSingleStrategy keeps only the newest showContent command at the end of the
            // queue.
            super("showContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        public void applyTo(ContentView view) {
            view.showContent(content);
        }

        @Override
        public void apply(MvpView mvpView) {
            applyTo((ContentView) mvpView);
        }
    }
}
