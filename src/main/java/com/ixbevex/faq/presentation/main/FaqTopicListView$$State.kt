/*
 * Stands in for FaqTopicListView inside the presenter. Each showList call is recorded as a
 * command, forwarded to any attached views, and replayed to views that attach later.
 */
package com.ixbevex.faq.presentation.main

import com.ixbevex.coreentity.entity.faq.FaqTopic
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FaqTopicListView$$State` : MvpViewState<FaqTopicListView>(), FaqTopicListView {

    override fun showList(faqTopicList: List<FaqTopic>) {
        val command = ShowListCommand(faqTopicList)
        // Under AddToEndSingle this drops any earlier showList command, so only the latest list is
        // kept for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showList(faqTopicList)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowListCommand(
        val faqTopicList: List<FaqTopic>,
    ) : ViewCommand<FaqTopicListView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FaqTopicListView) { view.showList(faqTopicList) }
    }

}
