/*
 * Declares the merchant list screen contract. Content and both error methods use the tag-based
 * alias and replace one another. The distance warning is marked Skip and is never replayed.
 * Loading, empty-content loading, retry and no-merchants each keep only their own latest call.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface MerchantListView: MvpView {
    @AddToEndSingle
    fun showLoading(isShow: Boolean)
    @AddToEndSingle
    fun showEmptyContentLoading()
    @Skip
    fun showLocationFarFromDeliveryWarning(isShow: Boolean)
    @AddToEndSingleTag
    fun showNetworkError()
    @AddToEndSingleTag
    fun showServerError()
    @AddToEndSingle
    fun showRetry()
    @AddToEndSingle
    fun showNoMerchants()
    @AddToEndSingleTag
    fun showContent(timeZone: String, merchants: List<Merchant>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean)

}
