/*
 * Declares the screen contract for merchant search results. Every method is marked AddToEndSingle,
 * so the view state keeps only the latest call of each method and replays it to a view that
 * attaches later.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SearchMerchantsView : MvpView {
    @AddToEndSingle
    fun showContent(timeZone: String, merchants: List<Merchant>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean)
    @AddToEndSingle
    fun showLoading(isShow: Boolean)
    @AddToEndSingle
    fun showError()
}
