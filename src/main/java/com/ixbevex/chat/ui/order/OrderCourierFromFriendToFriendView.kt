/*
 * Renders a chat card for a friend-to-friend courier order: item count, a swipeable product
 * preview, pick-up and drop-off rows, a status line, and accept, reject and track buttons. The
 * layout is inflated once, and setOrder rebinds each part from an Order and the viewing user's id,
 * so the same view can later show another order. What appears depends on the viewer's role (owner,
 * pick-up user, drop-off user or other) and on whether the order is placed, cancelled or
 * completed. Button taps go to callbacks.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.ixbevex.chat.databinding.ViewOrderBinding
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.isDropOffUserForCourierFriendToFriend
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreentity.entity.order.isPickUpUserForCourierFriendToFriend
import com.ixbevex.coreentity.entity.order.isPlaced
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.formatCancelledFinishedTime
import com.ixbevex.coreui.utils.extensions.formatCompletedFinishedTime
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import java.time.Instant

class OrderCourierFromFriendToFriendView : ConstraintLayout {

    /**
     * Declared before the init block so the inflated child views already exist when init wires
     * their listeners and outline.
     */
    private val binding: ViewOrderBinding = ViewOrderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned by the host; while it is null, button taps do nothing.
     */
    var callbacks: OrderCallbacks? = null
    
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrSet: AttributeSet?) : this(context, attrSet, 0)

    init {
        with(binding) {
            productViewPager.pageMargin = context.dpToPx(8f).toInt()
            // Keeps the dot indicator on the page the user swiped to.
            productViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndicatorView.activeDotIndex = position
                }
            })

            // Hidden once here; nothing else in this class shows it again.
            merchantNameTextView.isVisible = false

            acceptButton.setThrottledClickListener {
                callbacks?.onAcceptClicked()
            }

            rejectButton.setThrottledClickListener {
                callbacks?.onRejectClicked()
            }

            trackButton.setThrottledClickListener {
                callbacks?.onTrackClicked()
            }

            // Rounded corners background
            cancelledBackgroundView.apply {
                val cornerRadius = resources.getDimension(com.ixbevex.chat.ui.R.dimen.chat_message_corner_radius)
                // The outline is extended below the view by the corner radius, so only the top
                // corners look rounded. With a 12px radius and a 100px-tall view, the rect spans
                // 0..112, and the bottom rounding falls outside the drawn area.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        if (view == null) return
                        outline?.setRoundRect(0, 0, view.width, (view.height + cornerRadius).toInt(), cornerRadius)
                    }
                }
                // Without this the outline would only cast shadows and would not clip the
                // background.
                clipToOutline = true
            }
        }
    }

    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        with(binding) {
            // Hack to make rejectButton and acceptButton have the same text size
            acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rejectButton.textSize)
        }
    }
    
    /**
     * Each helper sets both the shown and the hidden state of its views, so rebinding a reused
     * view leaves nothing stale from the previous order.
     */
    fun setOrder(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        setItemCount(order)

        setCancelledBackground(order)

        setProductPreview(order, uiLocalizator)

        setOrderDeliveryInfo(order, currentUserId, uiLocalizator)

        setOrderStatus(order, currentUserId, uiLocalizator)

        setButtonVisibility(order, currentUserId)
    }

    /**
     * The count serves both to pick the plural form and as the format argument, so 1 and 3 items
     * can produce differently worded text.
     */
    private fun setItemCount(order: Order) {
        // Order items count
        binding.merchantItemCountTextView.text = context.resources.getQuantityString(
            R.plurals.orders_items_totals,
            order.totalItemCount,
            order.totalItemCount
        )
    }

    private fun setCancelledBackground(order: Order) {
        // Cancelled background
        binding.cancelledBackgroundView.isVisible = order.isCancelled
        // Runs on every bind whether or not the order is cancelled, keeping the start, top and end
        // padding and fixing the bottom padding at 16dp.
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, context.dpToPx(16f).toInt())
    }

    private fun setProductPreview(order: Order, uiLocalizator: UiLocalizator) {
        with(binding) {
            // Order items
            val productInfoAdapter = if (productViewPager.adapter is ProductInfoViewPagerAdapter) {
                productViewPager.adapter as ProductInfoViewPagerAdapter
            } else {
                ProductInfoViewPagerAdapter(uiLocalizator).also { newAdapter ->
                    productViewPager.adapter = newAdapter
                }
            }.also { productInfoViewPagerAdapter ->
                productInfoViewPagerAdapter.setItems(
                    productItems = order.catalogItems.orEmpty(),
                    customItems = order.customItems.orEmpty()
                )
            }

            // With 0 items the pager is hidden. With 1 item the pager shows without dots, and with
            // 3 items there are 3 dots.
            productViewPager.isVisible = productInfoAdapter.count > 0

            pageIndicatorView.isVisible = productInfoAdapter.count > 1
            pageIndicatorView.countOfDots = productInfoAdapter.count

            // Resets a reused pager to its first page; the page listener then moves the dot
            // indicator to match if the page changes.
            productViewPager.currentItem = 0
        }
    }

    private fun setOrderDeliveryInfo(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        with(binding) {
            // While the order is placed for this user, or once it is cancelled, no delivery rows
            // are shown.
            if (order.isPlaced(currentUserId) || order.isCancelled) {
                deliveryInfoView.isVisible = false
            } else {
                deliveryInfoView.isVisible = true
                val isOwner = order.isOwner(currentUserId)

                deliveryInfoView.isWhenVisible = order.hasDropOffAddress || order.isCompleted

                order.deliveryTimeSeconds?.let {
                    // deliveryTime is read as epoch seconds; when it is null, the "when" row is
                    // hidden.
                    deliveryInfoView.whenText = uiLocalizator.formatDateTime(Instant.ofEpochSecond(it))
                } ?: run {
                    deliveryInfoView.isWhenVisible = false
                }

                // From
                val fromText = if (isOwner || order.isDropOffUserForCourierFriendToFriend(currentUserId)) {
                    order.pickUp?.user?.name
                } else {
                    order.pickUp?.address?.displayAddress
                }
                
                deliveryInfoView.isFromVisible = fromText != null
                deliveryInfoView.fromText = fromText

                // To
                val toText = if (isOwner || order.isPickUpUserForCourierFriendToFriend(currentUserId)) {
                    order.dropOff?.user?.name
                } else {
                    order.dropOff?.address?.displayAddress
                }
                // Unlike "from", the "to" row also needs a drop-off address or a completed order.
                deliveryInfoView.isToVisible = toText != null && (order.hasDropOffAddress || order.isCompleted)
                deliveryInfoView.toText = toText
            }
        }
    }

    private fun setOrderStatus(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        with(binding) {
            // The checks run in a fixed order: cancelled first, then completed, then placed, then
            // awaiting a drop-off address. Only the first matching case sets the text.
            if (order.isCancelled) {
                orderStatusTextView.isVisible = true
                orderStatusTextView.text = resources.getString(
                    R.string.messages_chat_order_cancelled_android,
                    order.formatCancelledFinishedTime(uiLocalizator, resources),
                    order.formatCancellationBy(currentUserId, resources)
                )
            } else if (order.isCompleted) {
                orderStatusTextView.isVisible = true
                orderStatusTextView.text = resources.getString(
                    R.string.messages_chat_message_status_completed_android,
                    order.formatCompletedFinishedTime(uiLocalizator, resources)
                )
            } else {
                val dropOffUserName: String? = order.dropOff?.user?.name
                if (order.isPlaced(currentUserId)) {
                    orderStatusTextView.isVisible = true
                    orderStatusTextView.text = if (order.isOwner(currentUserId)) {
                        context.getString(R.string.messages_chat_order_not_accepted_sender, dropOffUserName)
                    } else {
                        context.getString(R.string.messages_chat_message_address_not_provided_courier)
                    }
                } else if (order.hasPickUpLocation &&
                    !order.hasDropOffAddress
                ) {
                    orderStatusTextView.isVisible = true
                    orderStatusTextView.text = when {
                        order.isOwner(currentUserId) -> context.getString(R.string.messages_chat_order_not_accepted_sender, dropOffUserName)
                        order.isPickUpUserForCourierFriendToFriend(currentUserId) -> context.getString(R.string.messages_chat_order_waiting_accept, dropOffUserName)
                        else -> context.getString(R.string.messages_chat_message_address_not_provided_courier)
                    }
                } else {
                    orderStatusTextView.isVisible = false
                }
            }
        }
    }

    private fun setButtonVisibility(order: Order, currentUserId: String) {
        with(binding) {
            // Buttons
            val isAccepting = (order.isPlaced(currentUserId) && order.isPickUpUserForCourierFriendToFriend(currentUserId)) ||
                (order.hasPickUpLocation && !order.hasDropOffAddress && order.isDropOffUserForCourierFriendToFriend(currentUserId))

            rejectButton.isVisible = isAccepting && !order.isCompleted
            acceptButton.isVisible = isAccepting && !order.isCompleted
            // Track is hidden for a completed order. In the placed stage it is hidden for everyone
            // except the owner; in the awaiting-address stage it is hidden for everyone except the
            // owner and the pick-up user. Once a drop-off address exists, any viewer sees it until
            // completion.
            trackButton.isGone = (order.isPlaced(currentUserId) && (!order.isOwner(currentUserId) || order.isCompleted)) ||
                (order.hasPickUpLocation && !order.hasDropOffAddress && ((!order.isOwner(currentUserId) && !order.isPickUpUserForCourierFriendToFriend(currentUserId)) || order.isCompleted)) ||
                order.isCompleted
        }
    }
}
