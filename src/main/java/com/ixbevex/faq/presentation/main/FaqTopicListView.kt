/*
 * Topic list screen contract; only the most recent showList call is replayed to a reattached view.
 */
package com.ixbevex.faq.presentation.main

import com.ixbevex.coreentity.entity.faq.FaqTopic
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FaqTopicListView : MvpView {

    @AddToEndSingle
    fun showList(faqTopicList: List<FaqTopic>)

}
