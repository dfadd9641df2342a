/*
 * Moxy view state for ContentView: each showContent call becomes a command that is queued and
 * passed to every attached view, so views that attach later get it replayed.
 */
package app.content;

import app.autosave.SaveMode;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ContentViewState extends MvpViewState<ContentView> implements ContentView {
    public class ShowContentCommand extends ViewCommand<ContentView> {
        public final SaveMode content;

        ShowContentCommand(SaveMode content) {
            // AddToEndSingleStrategy replaces any earlier showContent command in the queue, so a
            // late view sees only the newest save mode.
            super("showContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        public void applyTo(ContentView contentView) {
            contentView.showContent(this.content);
        }

        @Override
        public void apply(ContentView contentView) {
            applyTo(contentView);
        }
    }

    @Override
    public void showContent(SaveMode saveMode) {
        ShowContentCommand updateCommand = new ShowContentCommand(saveMode);
        this.viewCommands.beforeApply(updateCommand);
        // With no view attached the command is only queued, not applied.
        if (!hasNotView()) {
            for (ContentView view : this.views) {
                view.showContent(saveMode);
            }
            this.viewCommands.afterApply(updateCommand);
            return;
        }
    }
}
