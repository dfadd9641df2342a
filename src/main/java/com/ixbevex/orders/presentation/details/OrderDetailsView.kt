/*
 * Declares what the presenter can tell the order details screen to render; the interface-level
 * AddToEndSingle makes each method default to keeping only its latest call for replay.
 */
package com.ixbevex.orders.presentation.details

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.universalmap.entity.LatLng
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface OrderDetailsView : MvpView {

    fun setReceiptButtonVisibility(isVisible: Boolean)

    fun setOrderAgainButtonVisibility(isVisible: Boolean)

    fun setIsOrderAgainButtonEnabled(isEnabled: Boolean)

    fun showReceipt(receiptImageUrl: String)

    fun showOrderDetails(orderItem: OrderListItem.OrderItem)

    fun showMap(
        route: List<LatLng>,
        pickUpLocation: Location,
        dropOffLocation: Location
    )

    /**
     * Skip overrides that default, so opening the viewer is never replayed to a view that attaches
     * later.
     */
    @Skip
    fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean)
}
