/*
 * Moxy view state for OrderProgressView, which the presenter calls in place of the view itself.
 * Each interface method builds a command holding its arguments and passes it to the command queue,
 * so its strategy can keep or drop it. The call is then forwarded to every attached view, and
 * completion is reported last. Each command carries a tag and a strategy class. The content and
 * MapVideoContainer commands replace earlier ones with the same tag, while the three Skip commands
 * reach only the views attached at that moment.
 */
package com.ixbevex.orders.presentation.progress

import android.net.Uri
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.history.OrderListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OrderProgressView$$State` : MvpViewState<OrderProgressView>(), OrderProgressView {

    override fun showLoading() {
        ShowLoadingCommand().apply {
            // beforeApply must run before the view check, because it stores the command for views
            // that attach later. With a replaying strategy, a call made while no view is attached
            // is still shown on attach.
            viewCommands.beforeApply(this)
            // Returning here skips afterApply, so the strategy sees completion only for commands
            // that reached a view.
            if (hasNotView()) return

            // views may hold more than one attached view; each gets the same call in turn.
            views.forEach {
                it.showLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: showLoading and then showOrder both use the tag content, so the queue ends with
     * only ShowOrderCommand. A view attaching afterwards draws the order without ever seeing the
     * spinner.
     */
    override fun showOrder(orderItem: OrderListItem.OrderItem, timeCorrectionSec: Long) {
        ShowOrderCommand(orderItem, timeCorrectionSec).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showOrder(orderItem, timeCorrectionSec)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showNetworkError() {
        ShowNetworkErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showNetworkError()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A server error replaces any queued order or loading command in the content slot, so a
     * recreated view shows the error screen.
     */
    override fun showServerError() {
        ShowServerErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showServerError()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The container slot is separate from content, so loading here leaves a queued
     * ShowOrderCommand in place.
     */
    override fun showMapVideoContainerLoading() {
        ShowMapVideoContainerLoadingCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showMapVideoContainerLoading()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showMap(orderItem: OrderListItem.OrderItem) {
        ShowMapCommand(orderItem).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showMap(orderItem)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showVideoThumbnail(url: String) {
        ShowVideoThumbnailCommand(url).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showVideoThumbnail(url)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A later showVideo replaces a queued thumbnail or map, so a reattached view restores only the
     * video for this uri.
     */
    override fun showVideo(uri: Uri) {
        ShowVideoCommand(uri).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showVideo(uri)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy never stores this command; if it is called with no view attached, the options
     * sheet is lost rather than shown later.
     */
    override fun showOrderOptions(orderOptions: List<OrderOption>) {
        ShowOrderOptionsCommand(orderOptions).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showOrderOptions(orderOptions)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showCancelOrderConfirmationDialog(order: Order) {
        ShowCancelOrderConfirmationDialogCommand(order).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showCancelOrderConfirmationDialog(order)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The media viewer, like the options sheet and the cancel dialog, is a one-off: a rotated or
     * reattached view does not reopen it.
     */
    override fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean) {
        ShowMediaViewerCommand(mediaItems, canSaveItems).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.showMediaViewer(mediaItems, canSaveItems)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag content must match the other three content commands. A different string would let a
     * stale loading command survive next to the order.
     */
    inner class ShowLoadingCommand : ViewCommand<OrderProgressView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showLoading()
        }
    }

    inner class ShowOrderCommand(val orderItem: OrderListItem.OrderItem, val timeCorrectionSec: Long) : ViewCommand<OrderProgressView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showOrder(orderItem, timeCorrectionSec)
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<OrderProgressView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showNetworkError()
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<OrderProgressView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showServerError()
        }
    }

    /**
     * MapVideoContainer is the same tag that the interface annotations declare for these four
     * methods.
     */
    inner class ShowMapVideoContainerLoadingCommand : ViewCommand<OrderProgressView>("MapVideoContainer", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showMapVideoContainerLoading()
        }
    }

    inner class ShowMapCommand(val orderItem: OrderListItem.OrderItem) : ViewCommand<OrderProgressView>("MapVideoContainer", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showMap(orderItem)
        }
    }

    inner class ShowVideoThumbnailCommand(val url: String) : ViewCommand<OrderProgressView>("MapVideoContainer", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showVideoThumbnail(url)
        }
    }

    inner class ShowVideoCommand(val uri: Uri) : ViewCommand<OrderProgressView>("MapVideoContainer", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showVideo(uri)
        }
    }

    /**
     * With SkipStrategy the tag is just the method name and plays no part in replacement.
     */
    inner class ShowOrderOptionsCommand(val orderOptions: List<OrderOption>) : ViewCommand<OrderProgressView>("showOrderOptions", SkipStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showOrderOptions(orderOptions)
        }
    }

    inner class ShowCancelOrderConfirmationDialogCommand(val order: Order) : ViewCommand<OrderProgressView>("showCancelOrderConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showCancelOrderConfirmationDialog(order)
        }
    }

    /**
     * Built and applied once per call; nothing refers to it after showMediaViewer returns, because
     * the Skip strategy does not queue it.
     */
    inner class ShowMediaViewerCommand(val mediaItems: List<MediaItem>, val canSaveItems: Boolean) : ViewCommand<OrderProgressView>("showMediaViewer", SkipStrategy::class.java) {
        override fun apply(view: OrderProgressView) {
            view.showMediaViewer(mediaItems, canSaveItems)
        }
    }
}
