/*
 * Topic screen contract; the latest title and question items are each replayed to a reattached
 * view.
 */
package com.ixbevex.faq.presentation.topic

import com.ixbevex.faq.ui.topic.FaqQuestionItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FaqTopicView : MvpView {

    @AddToEndSingle
    fun showTitle(title: String)

    @AddToEndSingle
    fun showQuestionItems(items: List<FaqQuestionItem>)

}
