/*
 * Defines what a presenter can ask the order-completed feedback screen to show; all but the in-app
 * review request are screen states meant to replace each other.
 */
package com.ixbevex.smartrating.presentation

import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

internal interface OrderCompletedView : MvpView {
    @AddToEndSingleTag
    fun showData(feedbackInfo: FeedbackInfo)

    @AddToEndSingleTag
    fun showInitialLoading()

    @AddToEndSingleTag
    fun showSubmittingLoading()

    @AddToEndSingleTag
    fun showServerError()

    @AddToEndSingleTag
    fun showNetworkError()

    @OneExecution
    fun showInAppReview()
}
