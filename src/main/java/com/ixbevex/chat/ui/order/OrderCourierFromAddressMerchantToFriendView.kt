/*
 * Renders one order as a chat message card with a paged product preview, delivery details, a
 * status line and accept/reject/track buttons. Setup in init links the pager to the dot indicator,
 * sends button taps to the nullable callbacks property and rounds the cancelled-state background.
 * Callers assign callbacks and call setOrder, which runs six private setters in turn. Each setter
 * chooses visibility and text from the order's cancelled, completed, placed and owner state
 * relative to the current user ID. The product adapter is created on the first call and reused on
 * later calls.
 */
package com.ixbevex.chat.ui.order

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.ixbevex.chat.databinding.ViewOrderBinding
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreentity.entity.order.isPlaced
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.formatCancelledFinishedTime
import com.ixbevex.coreui.utils.extensions.formatCompletedFinishedTime
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import java.time.Instant

class OrderCourierFromAddressMerchantToFriendView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views with this view as their parent.
     */
    private val binding = ViewOrderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Converts 8 dp to pixels for the gap between pages, and toInt truncates: 8 dp at density
        // 2.625 is 21.0 px, which gives 21.
        binding.productViewPager.pageMargin = context.dpToPx(8f).toInt()
        binding.productViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The active dot follows the selected page index, whether it changes by a swipe or
                // by the reset in setProductPreview.
                binding.pageIndicatorView.activeDotIndex = position
            }
        })
        // The merchant name is hidden once at construction, and no setter in this view shows it
        // again.
        binding.merchantNameTextView.visibility = GONE
        // The callbacks property is read at tap time, so a tap is dropped while it is null, and a
        // later assignment takes effect without rebinding.
        binding.acceptButton.setThrottledClickListener { callbacks?.onAcceptClicked() }
        binding.rejectButton.setThrottledClickListener { callbacks?.onRejectClicked() }
        binding.trackButton.setThrottledClickListener { callbacks?.onTrackClicked() }

        // Canceled order
        binding.cancelledBackgroundView.apply {
            val backgroundRadius = resources.getDimension(com.ixbevex.chat.ui.R.dimen.chat_message_corner_radius)
            // Rounds only the top corners: the outline's bottom edge is pushed one radius below
            // the view, so the lower rounded corners fall outside the bounds. For example, a
            // height of 100 and a radius of 12 give a rectangle ending at 112.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) return
                    outline?.setRoundRect(
                        0,
                        0,
                        view.width,
                        (view.height + backgroundRadius).toInt(),
                        backgroundRadius
                    )
                }
            }
            // Without clipToOutline the outline would only shape the shadow and would not clip the
            // drawn background.
            clipToOutline = true
        }
    }

    var callbacks: OrderCallbacks? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After each layout pass the accept button copies the reject button's text size. The size
        // is already in pixels, so the PX unit stops it from being scaled a second time.
        binding.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.rejectButton.textSize)
    }

    /**
     * Each setter reads only the arguments and writes its own views, so none depends on another
     * setter's result. Call this again whenever the order changes.
     */
    fun setOrder(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        setItemCount(order)
        setCancelledBackground(order)
        setProductPreview(order, uiLocalizator)
        setOrderDeliveryInfo(order, currentUserId, uiLocalizator)
        setOrderStatus(order, currentUserId, uiLocalizator)
        setButtonVisibility(order, currentUserId)
    }

    private fun setItemCount(order: Order) {
        // totalItemCount is both the plural selector and the format argument, so 1 picks the
        // singular form and 3 picks the plural form.
        binding.merchantItemCountTextView.text = context.resources
            .getQuantityString(
                R.plurals.orders_items_totals,
                order.totalItemCount,
                order.totalItemCount
            )
    }

    private fun setCancelledBackground(order: Order) {
        binding.cancelledBackgroundView.isVisible = order.isCancelled
        // Bottom padding is reset to 16 dp on every call, whatever the cancelled state, and the
        // start, top and end paddings keep their current values.
        val paddingBottom = context.dpToPx(16f).toInt()
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    private fun setProductPreview(order: Order, uiLocalizator: UiLocalizator) {
        // Reuses the pager's adapter when it is already a ProductInfoViewPagerAdapter. Otherwise
        // it builds one with this call's uiLocalizator, so localizators passed on later calls
        // never reach the adapter.
        val adapter =
            binding.productViewPager.adapter as? ProductInfoViewPagerAdapter
                ?: ProductInfoViewPagerAdapter(uiLocalizator).also {
                    binding.productViewPager.adapter = it
                }
        // Null item lists become empty lists, so the adapter always gets non-null input.
        adapter.setItems(order.catalogItems ?: emptyList(), order.customItems ?: emptyList())
        // The pager shows when there is at least one page, and the dots show only from two pages.
        // One item shows the pager without dots, and zero items hide both.
        binding.productViewPager.isVisible = adapter.count > 0
        binding.pageIndicatorView.isVisible = adapter.count > 1
        binding.pageIndicatorView.countOfDots = adapter.count
        // Returns to the first page so that a new order does not open on the previous order's page
        // index.
        binding.productViewPager.currentItem = 0
    }

    private fun setOrderDeliveryInfo(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // A cancelled order hides the whole delivery block and skips the time, from and to
        // updates.
        if (order.isCancelled) {
            binding.deliveryInfoView.isVisible = false
            return
        }
        binding.deliveryInfoView.isVisible = true

        val whenSeconds = order.deliveryTimeSeconds
        binding.deliveryInfoView.apply {
            // The time appears only when a delivery time exists and the order is not placed for
            // this user. The value is read as epoch seconds and formatted by the localizator.
            if (whenSeconds != null && !(order.isPlaced(currentUserId) || order.isCancelled)) {
                isWhenVisible = true
                val instant = Instant.ofEpochSecond(whenSeconds)
                whenText = uiLocalizator.formatDateTime(instant)
            } else {
                isWhenVisible = false
            }
        }

        // A null pickup, address or display address hides the "from" line.
        val from = order.pickUp?.address?.displayAddress
        binding.deliveryInfoView.apply {
            isFromVisible = from != null
            fromText = from
        }

        val dropOffUser = order.dropOff?.user
        val dropOffAddress = order.dropOff?.address
        // The owner sees the recipient's name, and anyone else sees the drop-off address.
        val to: String? =
            if (order.isOwner(currentUserId)) dropOffUser?.name
            else dropOffAddress?.displayAddress

        binding.deliveryInfoView.apply {
            // As with the time, the destination stays hidden while the order is placed for this
            // user.
            isToVisible = to != null && !(order.isPlaced(currentUserId) || order.isCancelled)
            toText = to
        }
    }

    private fun setOrderStatus(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // Cases are checked by priority: cancelled comes before completed, and completed before
        // placed. Only the first match writes the text.
        if (order.isCancelled) {
            binding.orderStatusTextView.isVisible = true
            binding.orderStatusTextView.text = resources.getString(
                R.string.messages_chat_order_cancelled_android,
                order.formatCancelledFinishedTime(uiLocalizator, resources),
                order.formatCancellationBy(currentUserId, resources)
            )
        } else if (order.isCompleted) {
            binding.orderStatusTextView.isVisible = true
            binding.orderStatusTextView.text = resources.getString(
                R.string.messages_chat_message_status_completed_android,
                order.formatCompletedFinishedTime(uiLocalizator, resources)
            )
        } else if (order.isPlaced(currentUserId)) {
            binding.orderStatusTextView.isVisible = true
            binding.orderStatusTextView.text =
                if (order.isOwner(currentUserId))
                    // The owner's message names the drop-off user. That name is passed to the
                    // format even when it is null.
                    context.getString(
                        R.string.messages_chat_order_not_accepted_sender,
                        order.dropOff?.user?.name
                    )
                else
                    context.getString(
                        R.string.messages_chat_message_address_not_provided_courier
                    )
        } else {
            binding.orderStatusTextView.isVisible = false
        }
    }

    private fun setButtonVisibility(
        order: Order,
        currentUserId: String
    ) {
        // Accept and reject appear only for a non-owner while the order is placed for them, so the
        // owner never sees them.
        val showByIsPlaced =
            !order.isOwner(currentUserId) && order.isPlaced(currentUserId)
        // A placed order is trackable only by its owner, otherwise until it is completed
        val showTrack =
            if (order.isPlaced(currentUserId)) order.isOwner(currentUserId) else !order.isCompleted
        binding.rejectButton.isVisible = showByIsPlaced
        binding.acceptButton.isVisible = showByIsPlaced
        binding.trackButton.isVisible = showTrack
    }
}
