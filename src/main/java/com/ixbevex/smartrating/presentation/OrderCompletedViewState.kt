/*
 * Moxy view state for OrderCompletedView: each call becomes a command, is recorded in the command
 * queue, goes to every attached view, and is replayed to views that attach later. The five content
 * commands share the tag "content" with AddToEndSingleTagStrategy, so only the latest of them is
 * kept for replay. The in-app review command uses OneExecutionStateStrategy and is dropped once it
 * has run.
 */
package com.ixbevex.smartrating.presentation

import com.ixbevex.coreentity.entity.order.FeedbackInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal class `OrderCompletedView$$State` : MvpViewState<OrderCompletedView>(), OrderCompletedView {
    override fun showData(feedbackInfo: FeedbackInfo) {
        val command = ShowDataCommand(feedbackInfo)
        // The command is queued before the view check, so a view that attaches later still
        // receives it. With the content tag, it replaces any earlier loading, error or data
        // command in the queue.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showData(feedbackInfo)
        }
        // AddToEndSingleTagStrategy leaves the queue unchanged here, so the data command stays
        // available to views that reattach.
        viewCommands.afterApply(command)
    }

    override fun showInitialLoading() {
        val command = ShowInitialLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInitialLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showSubmittingLoading() {
        val command = ShowSubmittingLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSubmittingLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showServerError()
        }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNetworkError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppReview() {
        val command = ShowInAppReviewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInAppReview()
        }
        // OneExecutionStateStrategy removes the command here, so the review prompt is not replayed
        // after the view is recreated.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the feedbackInfo given at call time, so a replay shows the same data.
     */
    inner class ShowDataCommand(
        val feedbackInfo: FeedbackInfo
    ) : ViewCommand<OrderCompletedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showData(feedbackInfo = feedbackInfo)
        }
    }

    inner class ShowInitialLoadingCommand :
        ViewCommand<OrderCompletedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showInitialLoading()
        }
    }

    inner class ShowSubmittingLoadingCommand :
        ViewCommand<OrderCompletedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showSubmittingLoading()
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<OrderCompletedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<OrderCompletedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showNetworkError()
        }
    }

    /**
     * Its own tag and one-shot strategy mean it neither replaces nor is replaced by the content
     * commands.
     */
    inner class ShowInAppReviewCommand : ViewCommand<OrderCompletedView>("showInAppReview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderCompletedView) {
            view.showInAppReview()
        }
    }
}
