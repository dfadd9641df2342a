/*
 * Sits between a presenter and the FeedbackView2 views. Each call becomes a ViewCommand, is
 * recorded through viewCommands.beforeApply, is forwarded to every attached view, and is then
 * reported through afterApply. Recorded commands let views that attach later receive the current
 * screen state. Five of the six commands share the tag "content" under AddToEndSingleTagStrategy,
 * so they replace one another. showInAppReview uses OneExecutionStateStrategy and is delivered
 * once.
 */
package app.feedback;

import com.ixbevex.coreentity.entity.order.FeedbackInfo;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FeedbackViewState extends MvpViewState implements FeedbackView2 {
    @Override
    public void showInAppReview() {
        FeedbackViewState.ShowInAppReviewCommand command = new FeedbackViewState.ShowInAppReviewCommand();
        // Records the command in the queue according to its strategy before any view sees it, so a
        // view attached later can still replay it.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns early and skips afterApply; the queued
        // one-execution command is delivered once, when a view next attaches.
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        // The update clause runs after each body, so each view is fetched by the body and then
        // called; every attached view receives the call.
        for(iterator = this.views.iterator(); iterator.hasNext(); view.showInAppReview()) {
            view = iterator.next();
        }

        // Reports the command as applied; under OneExecutionStateStrategy this drops it from the
        // queue, so a reattached view does not see the in-app review again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showThanks() {
        FeedbackViewState.ShowThanksCommand command = new FeedbackViewState.ShowThanksCommand();
        // Under AddToEndSingleTagStrategy, beforeApply first removes any queued command tagged
        // "content", so thanks replaces an earlier rating, comment, feedback or close.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        for(iterator = this.views.iterator(); iterator.hasNext(); view.showThanks()) {
            view = iterator.next();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRating() {
        FeedbackViewState.ShowRatingCommand command = new FeedbackViewState.ShowRatingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        for(iterator = this.views.iterator(); iterator.hasNext(); view.showRating()) {
            view = iterator.next();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showComment() {
        FeedbackViewState.ShowCommentCommand command = new FeedbackViewState.ShowCommentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        for(iterator = this.views.iterator(); iterator.hasNext(); view.showComment()) {
            view = iterator.next();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showFeedback(FeedbackInfo feedback) {

        // The FeedbackInfo is captured in the command, so a later replay hands views the same
        // object passed here.
        FeedbackViewState.ShowFeedbackCommand command = new FeedbackViewState.ShowFeedbackCommand(feedback);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        for(iterator = this.views.iterator(); iterator.hasNext(); view.showFeedback(feedback)) {
            view = iterator.next();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeFeedback() {
        FeedbackViewState.CloseFeedbackCommand command = new FeedbackViewState.CloseFeedbackCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<FeedbackView2> iterator;
        FeedbackView2 view;
        for(iterator = this.views.iterator(); iterator.hasNext(); view.closeFeedback()) {
            view = iterator.next();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Its own tag keeps this command out of the "content" group, so showing thanks or rating never
     * removes a pending in-app review.
     */
    public class ShowInAppReviewCommand extends ViewCommand {
        ShowInAppReviewCommand() {
            super("showInAppReview", OneExecutionStateStrategy.class);
        }

        public void call(FeedbackView2 view) {
            view.showInAppReview();
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }

    public class ShowThanksCommand extends ViewCommand {
        ShowThanksCommand() {
            // Tag "content" is shared with the rating, feedback, comment and close commands. For
            // example, showRating then showThanks leaves only ShowThanksCommand queued, so a view
            // that attaches afterwards gets showThanks alone.
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void call(FeedbackView2 view) {
            view.showThanks();
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }

    public class ShowRatingCommand extends ViewCommand {
        ShowRatingCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void call(FeedbackView2 view) {
            view.showRating();
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }

    public class ShowFeedbackCommand extends ViewCommand {
        /**
         * Final, so the queued command replays exactly the info it was created with.
         */
        public final FeedbackInfo feedbackInfo;

        ShowFeedbackCommand(FeedbackInfo feedbackInfo) {
            super("content", AddToEndSingleTagStrategy.class);
            this.feedbackInfo = feedbackInfo;
        }

        public void call(FeedbackView2 view) {
            view.showFeedback(this.feedbackInfo);
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }

    public class ShowCommentCommand extends ViewCommand {
        ShowCommentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void call(FeedbackView2 view) {
            view.showComment();
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }

    public class CloseFeedbackCommand extends ViewCommand {
        /**
         * Closing shares the "content" tag, so after closeFeedback a reattached view replays only
         * the close and not earlier content.
         */
        CloseFeedbackCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void call(FeedbackView2 view) {
            view.closeFeedback();
        }

        @Override
        public void apply(MvpView view) {
            call((FeedbackView2)view);
        }
    }
}
