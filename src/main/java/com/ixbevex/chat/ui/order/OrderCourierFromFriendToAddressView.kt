/*
 * A chat view that renders one courier order from a friend to an address. It inflates its layout,
 * forwards the accept, reject and track buttons to an optional callbacks object, and on each
 * setOrder call refreshes the item count, cancelled styling, a paged product preview, the pickup,
 * drop-off and time rows, a status line and button visibility. Most choices hinge on the isOwner
 * and isPlaced checks for the current user, so owner and other party see different rows, text and
 * buttons.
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
import com.ixbevex.chat.ui.R as ChatUiR

class OrderCourierFromFriendToAddressView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding =
        ViewOrderBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.productViewPager.apply {
            pageMargin = context.dpToPx(8f).toInt()
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Keeps the indicator's active dot in step with swipes.
                    binding.pageIndicatorView.activeDotIndex = position
                }
            })
        }
        binding.merchantNameTextView.isVisible = false
        // The safe call means taps made before callbacks is assigned do nothing.
        binding.acceptButton.setThrottledClickListener { callbacks?.onAcceptClicked() }
        binding.rejectButton.setThrottledClickListener { callbacks?.onRejectClicked() }
        binding.trackButton.setThrottledClickListener { callbacks?.onTrackClicked() }
        binding.cancelledBackgroundView.let { view ->
            val radius = view.resources.getDimension(ChatUiR.dimen.chat_message_corner_radius)
            // Rounds only the top corners: the bottom edge is pushed below the view by the radius
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view ?: return
                    // With height 100 and radius 12 the rect reaches 112, so the rounded bottom
                    // corners fall outside the view.
                    outline?.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
                }
            }
            // Without this the outline only shapes shadows and does not clip drawing.
            view.clipToOutline = true
        }
    }

    /**
     * Assigned by the host; while null the buttons have no effect.
     */
    var callbacks: OrderCallbacks? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs after children are laid out and copies the reject button's resolved pixel text
        // size, so both buttons end up the same size.
        binding.acceptButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.rejectButton.textSize
        )
    }

    /**
     * The helpers set visibility in every branch, so a reused view keeps no state from a previous
     * order.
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
        // totalItemCount both picks the plural form and fills the placeholder, so 1 and 3 give
        // different wording.
        binding.merchantItemCountTextView.text = context.resources.getQuantityString(
            R.plurals.orders_items_totals,
            order.totalItemCount,
            order.totalItemCount
        )
    }

    private fun setCancelledBackground(order: Order) {
        binding.cancelledBackgroundView.isVisible = order.isCancelled
        // Only the bottom padding changes, to 16dp whether or not the order is cancelled.
        setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            context.dpToPx(16f).toInt()
        )
    }

    /**
     * An already attached adapter is reused, so the localizator is only used when the adapter is
     * first created.
     */
    private fun setProductPreview(order: Order, localizator: UiLocalizator) {
        (binding.productViewPager.adapter as? ProductInfoViewPagerAdapter
            ?: ProductInfoViewPagerAdapter(localizator).also {
                binding.productViewPager.adapter = it
            })
            .also { adapter ->
                adapter.setItems(order.catalogItems ?: emptyList(), order.customItems ?: emptyList())
                // Zero items hide both pager and dots; one item shows the pager but no dots; two
                // or more show both.
                binding.productViewPager.isVisible = adapter.count > 0
                binding.pageIndicatorView.isVisible = adapter.count > 1
                binding.pageIndicatorView.countOfDots = adapter.count
                // Returns to the first page so a rebound view does not stay on an earlier page.
                binding.productViewPager.setCurrentItem(0)
            }
    }

    private fun setOrderDeliveryInfo(
        order: Order,
        currentUserId: String,
        localizator: UiLocalizator
    ) {
        // A cancelled order shows no delivery block.
        if (order.isCancelled) {
            binding.deliveryInfoView.isVisible = false
            return
        }

        binding.deliveryInfoView.isVisible = true

        val deliveryTime = order.deliveryTimeSeconds
        // The time row needs a delivery time in epoch seconds and an order that is not placed for
        // this user.
        if (deliveryTime != null && order.isPlaced(currentUserId).not() && order.isCancelled.not()) {
            binding.deliveryInfoView.isWhenVisible = true
            binding.deliveryInfoView.whenText =
                localizator.formatDateTime(Instant.ofEpochSecond(deliveryTime))
        } else {
            binding.deliveryInfoView.isWhenVisible = false
        }

        // The owner sees the pickup user's name, while the other party sees the pickup address.
        val fromText =
            if (order.isOwner(currentUserId)) order.pickUp?.user?.name else order.pickUp?.address?.displayAddress
        // For a placed order only the owner sees the from row; otherwise it shows whenever text
        // exists.
        binding.deliveryInfoView.isFromVisible = fromText != null
                && (if (order.isPlaced(currentUserId)) order.isOwner(currentUserId) else true)
        binding.deliveryInfoView.fromText = fromText

        val toText = order.dropOff?.address?.displayAddress
        binding.deliveryInfoView.let {
            // Hidden only for the owner of a placed order, or when there is no address.
            it.isToVisible = toText != null
                    && (order.isPlaced(currentUserId) && order.isOwner(currentUserId)).not()
            it.toText = toText
        }
    }

    private fun setOrderStatus(order: Order, currentUserId: String, localizator: UiLocalizator) {
        // Precedence is cancelled, then completed, then placed; any other state hides the status
        // line.
        if (order.isCancelled) {
            binding.orderStatusTextView.isVisible = true
            binding.orderStatusTextView.text = resources.getString(
                R.string.messages_chat_order_cancelled_android,
                order.formatCancelledFinishedTime(localizator, resources),
                order.formatCancellationBy(currentUserId, resources),
            )
        } else if (order.isCompleted) {
            binding.orderStatusTextView.isVisible = true
            binding.orderStatusTextView.text = resources.getString(
                R.string.messages_chat_message_status_completed_android,
                order.formatCompletedFinishedTime(localizator, resources),
            )
        } else if (order.isPlaced(currentUserId)) {
            // The owner sees a not-accepted message naming the pickup user, and the other party
            // sees the address-not-provided text.
            if (order.isOwner(currentUserId)) {
                binding.orderStatusTextView.isVisible = true
                binding.orderStatusTextView.text = context.getString(
                    R.string.messages_chat_order_not_accepted_sender,
                    order.pickUp?.user?.name
                )
            } else {
                binding.orderStatusTextView.isVisible = true
                binding.orderStatusTextView.text = context.getString(
                    R.string.messages_chat_message_address_not_provided_courier
                )
            }
        } else {
            binding.orderStatusTextView.isVisible = false
        }
    }

    private fun setButtonVisibility(order: Order, currentUserId: String) {
        val isOwner = order.isOwner(currentUserId)
        val isPlaced = order.isPlaced(currentUserId)

        // Only the non-owner can accept or reject, and only while the order is placed.
        binding.rejectButton.isVisible = isOwner.not() && isPlaced
        binding.acceptButton.isVisible = isOwner.not() && isPlaced
        // Placed orders show tracking to the owner alone; otherwise tracking is shown until the
        // order is completed.
        binding.trackButton.isVisible = if (isPlaced) isOwner else order.isCompleted.not()

    }

}
