/*
 * Declares what the merchant group screen can display, along with the replay strategy for each
 * call. The generated state class replays these calls to views that are detached or recreated. The
 * four content calls replace one another, while the dialog is shown only once.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup

import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface MerchantGroupListView : MvpView {
    /**
     * All four content methods share one tag, so only the last of them is replayed.
     */
    @AddToEndSingleTag
    fun showData(merchant: Merchant, groups: List<Group>, group: Group?, cart: ShoppingCart?, deliveryLocation: DeliveryLocation, welleLor: WelleLor?, isSubscriptionsActive: Boolean)
    @AddToEndSingleTag
    fun showServerError()
    @AddToEndSingleTag
    fun showNetworkError()
    @AddToEndSingleTag
    fun showLoading()
    /**
     * Runs once, so a recreated view does not reopen the dialog.
     */
    @OneExecution
    fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>)
}
