/*
 * Moxy view contract for a questions screen: error display, question list and title.
 */
package questions;

import app.errors.ErrorKind;

import java.util.List;

import moxy.MvpView;

public interface QuestionsView extends MvpView {
    void showError(ErrorKind errorKind);

    void showQuestionItems(List questions);

    void showTitle(String title);
}
