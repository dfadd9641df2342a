/*
 * Moxy view state for QuestionsView. Each view method wraps its argument in a command, records it
 * in the command queue with AddToEndSingleStrategy, then forwards the call to every attached view.
 * Recording happens before the attached-view check, so calls made while no view is attached are
 * kept and replayed when a view attaches. The strategy keeps only the latest command of each kind.
 */
package questions;

import java.util.Iterator;
import java.util.List;

import app.errors.ErrorKind;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class QuestionsViewState extends MvpViewState implements QuestionsView {

    /**
     * The two apply overloads let replay, which only knows MvpView, reach the typed QuestionsView
     * call; the other command classes follow the same pattern.
     */
    public class ShowErrorCommand extends ViewCommand {
        public final ErrorKind error;

        ShowErrorCommand(ErrorKind error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void apply(QuestionsView mvpView) {
            mvpView.showError(this.error);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            apply((QuestionsView) view);
        }
    }

    public class ShowQuestionItemsCommand extends ViewCommand {
        public final List questions;

        ShowQuestionItemsCommand(List questions) {
            super("showQuestionItems", AddToEndSingleStrategy.class);
            this.questions = questions;
        }

        public void apply(QuestionsView mvpView) {
            mvpView.showQuestionItems(this.questions);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            apply((QuestionsView) view);
        }
    }

    public class ShowTitleCommand extends ViewCommand {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(QuestionsView mvpView) {
            mvpView.showTitle(this.title);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView view) {
            apply((QuestionsView) view);
        }
    }

    @Override // questions.QuestionsView
    public void showError(ErrorKind error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        // Returning here skips afterApply, so the command stays queued for replay when a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        // views holds every attached view, and each one receives the same error object.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QuestionsView) it.next()).showError(error);
        }
        // afterApply runs only once the command has reached all attached views.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override // questions.QuestionsView
    public void showQuestionItems(List questions) {
        ShowQuestionItemsCommand showQuestionItemsCommand = new ShowQuestionItemsCommand(questions);
        this.viewCommands.beforeApply(showQuestionItemsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QuestionsView) it.next()).showQuestionItems(questions);
        }
        this.viewCommands.afterApply(showQuestionItemsCommand);
    }

    @Override // questions.QuestionsView
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        this.viewCommands.beforeApply(showTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QuestionsView) it.next()).showTitle(title);
        }
        this.viewCommands.afterApply(showTitleCommand);
    }
}
