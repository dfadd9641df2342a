/*
 * Records showTitle and showQuestionItems as commands and passes each one to every attached view.
 * The commands stay queued, so a view that attaches later receives the latest title and item list.
 */
package com.ixbevex.faq.presentation.topic

import com.ixbevex.faq.ui.topic.FaqQuestionItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FaqTopicView$$State` : MvpViewState<FaqTopicView>(), FaqTopicView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Under AddToEndSingle this replaces a prior ShowTitleCommand in the queue. The two
        // command types never replace each other, so both survive.
        viewCommands.beforeApply(command)
        // When no view is attached, the command is only queued, not applied.
        if (hasNotView()) return
        views.forEach { view ->
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    override fun showQuestionItems(items: List<FaqQuestionItem>) {
        val command = ShowQuestionItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showQuestionItems(items)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(
        val title: String,
    ) : ViewCommand<FaqTopicView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FaqTopicView) { view.showTitle(title) }
    }

    inner class ShowQuestionItemsCommand(
        val items: List<FaqQuestionItem>,
    ) : ViewCommand<FaqTopicView>("showQuestionItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FaqTopicView) { view.showQuestionItems(items) }
    }

}
