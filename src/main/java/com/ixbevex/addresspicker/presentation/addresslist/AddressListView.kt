/*
 * Screen contract for the address list. Loading, the two error states and content each replace the
 * shown screen, while removal progress is not restored.
 */
package com.ixbevex.addresspicker.presentation.addresslist

import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface AddressListView : MvpView {
    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()

    @AddToEndSingleTag
    fun showContent(currentWelleLorId: String?, deliveryLocationsList: List<DeliveryLocations>)

    @Skip
    fun showRemovingAddressProgress(isShow: Boolean)
}
