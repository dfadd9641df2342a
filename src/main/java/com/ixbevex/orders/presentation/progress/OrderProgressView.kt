/*
 * Moxy view contract for the order progress screen, with two separately replayed slots and some
 * one-off actions. The main content (loading, order, network or server error) and the map/video
 * container each keep only their latest command under their own tag. A recreated view is therefore
 * restored to one state per slot. Option sheets, cancel confirmations and the media viewer use
 * Skip and are never replayed.
 */
package com.ixbevex.orders.presentation.progress

import android.net.Uri
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.orders.presentation.history.OrderListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface OrderProgressView : MvpView {

    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun showOrder(orderItem: OrderListItem.OrderItem, timeCorrectionSec: Long)

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()

    /**
     * All four container methods share this tag. For example, showMap after
     * showMapVideoContainerLoading replaces the loading command in the queue.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "MapVideoContainer")
    fun showMapVideoContainerLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "MapVideoContainer")
    fun showMap(orderItem: OrderListItem.OrderItem)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "MapVideoContainer")
    fun showVideoThumbnail(url: String)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "MapVideoContainer")
    fun showVideo(uri: Uri)

    @Skip
    fun showOrderOptions(orderOptions: List<OrderOption>)

    @Skip
    fun showCancelOrderConfirmationDialog(order: Order)

    @Skip
    fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean)
}
