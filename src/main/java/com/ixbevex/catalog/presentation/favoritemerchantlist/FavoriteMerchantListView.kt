/*
 * Declares the contract a presenter uses to put a favorite-merchants screen into loading, content,
 * empty, network-error or server-error form. Every command keeps only its latest call for replay.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FavoriteMerchantListView : MvpView {

    @AddToEndSingle
    fun showLoading(isShow: Boolean)

    @AddToEndSingle
    fun showContent(
        timeZone: String,
        merchants: List<Merchant>,
        isSubscriptionsActive: Boolean,
    )

    @AddToEndSingle
    fun showEmptyFavouritesMerchants()
    @AddToEndSingle
    fun showNetworkError()
    @AddToEndSingle
    fun showServerError()

}
