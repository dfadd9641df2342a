/*
 * Contract for the city picker screen: a loading state, the area list with recent ids and two
 * error states, each carrying a replay strategy annotation.
 */
package com.ixbevex.more.presentation.city

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ChooseCityView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingleTag
    fun showData(operationAreas: List<WelleLor>, recentWelleLorIds: List<String>)

    @AddToEndSingleTag
    fun showServerError()
    @AddToEndSingleTag
    fun showNetworkError()
}
