/*
 * Renders one order as a chat card, showing the merchant title, item count, a product pager,
 * delivery details, status text and action buttons. setOrder fills all of these from an Order and
 * the viewing user's id. Most visibility choices depend on whether the order is cancelled,
 * completed, placed for this user, and whether this user owns it. Accept, reject and track taps go
 * to the nullable callbacks field, so they do nothing until it is set. The pager adapter is
 * created on the first setOrder and reused after that, and a page listener keeps the dot indicator
 * in step with the pager.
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
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.formatCancelledFinishedTime
import com.ixbevex.coreui.utils.extensions.formatCompletedFinishedTime
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import java.time.Instant

class OrderDeliveryToFriendView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrSet, defStyleAttr) {

    /**
     * Inflates the layout with this view as the parent, so the bound children live directly inside
     * this ConstraintLayout.
     */
    private val binding = ViewOrderBinding.inflate(LayoutInflater.from(context), this)

    var callbacks: OrderCallbacks? = null

    init {
        with(binding.productViewPager) {
            // Leaves an 8dp gap between adjacent product pages.
            pageMargin = context.dpToPx(8f).toInt()
            addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Moves the active dot to each page the user swipes to.
                        binding.pageIndicatorView.activeDotIndex = position
                    }
                },
            )
        }

        binding.acceptButton.setThrottledClickListener {
            callbacks?.onAcceptClicked()
        }

        binding.rejectButton.setThrottledClickListener {
            callbacks?.onRejectClicked()
        }

        binding.trackButton.setThrottledClickListener {
            callbacks?.onTrackClicked()
        }

        binding.cancelledBackgroundView.apply {
            val cornerRadius =
                resources.getDimension(com.ixbevex.chat.ui.R.dimen.chat_message_corner_radius)

            // With a corner radius of 12px on a 100px-high view, the outline spans 0 to 112px, so
            // its bottom corners fall outside the view and are cut off.
            outlineProvider =
                object : ViewOutlineProvider() {
                    override fun getOutline(
                        view: View?,
                        outline: Outline?,
                    ) {
                        if (view == null) return
                        // Extends past the bottom edge so only the top corners appear rounded
                        outline?.setRoundRect(
                            0,
                            0,
                            view.width,
                            (view.height + cornerRadius).toInt(),
                            cornerRadius,
                        )
                    }
                }
            // Without clipping, the outline would only affect shadows and the background would
            // still draw square corners.
            clipToOutline = true
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout, copying the reject button's raw pixel size to the accept button
        // so both show the same size; passing COMPLEX_UNIT_PX stops the value being scaled by
        // density a second time.
        val textSize = binding.rejectButton.textSize
        binding.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Each step writes its own views in full, so calling this again for another order replaces all
     * of the previous order's state.
     */
    fun setOrder(
        order: Order,
        currentUserId: String,
        uiLocalizator: UiLocalizator,
    ) {
        setTitle(order)
        setItemCount(order)
        setCancelledBackground(order)
        setProductPreview(order, uiLocalizator)
        setOrderDeliveryInfo(order, currentUserId, uiLocalizator)
        setOrderStatus(order, currentUserId, uiLocalizator)
        setButtonVisibility(order, currentUserId)
    }

    private fun setTitle(order: Order) {
        // With no pick-up or merchant, the title is set to null and shows as empty.
        binding.merchantNameTextView.text = order.pickUp?.merchant?.name
    }

    private fun setItemCount(order: Order) {
        // The count both picks the plural form and fills the format argument; for example, 1
        // selects the singular text with "1" in it.
        binding.merchantItemCountTextView.text =
            context.resources.getQuantityString(
                com.ixbevex.coreui.R.plurals.orders_items_totals,
                order.totalItemCount,
                order.totalItemCount,
            )
    }

    private fun setCancelledBackground(order: Order) {
        binding.apply {
            cancelledBackgroundView.isVisible = order.isCancelled

            // The bottom padding is set to 16dp whether or not the order is cancelled.
            setPaddingRelative(
                paddingStart,
                paddingTop,
                paddingEnd,
                context.dpToPx(16f).toInt(),
            )
        }
    }

    private fun setProductPreview(
        order: Order,
        uiLocalizator: UiLocalizator,
    ) {
        // The cast yields null when the pager has no adapter yet; only then is a new adapter
        // created and attached.
        val adapter =
            binding.productViewPager.adapter as? ProductInfoViewPagerAdapter
                ?: ProductInfoViewPagerAdapter(uiLocalizator).apply {
                    binding.productViewPager.adapter = this
                }
        adapter.setItems(
            productItems = order.catalogItems ?: emptyList(),
            customItems = order.customItems ?: emptyList(),
        )

        // For 0 items both the pager and dots are hidden; for 1 item the pager shows without dots;
        // for 3 items both show, with 3 dots.
        binding.productViewPager.isVisible = adapter.count > 0
        binding.pageIndicatorView.isVisible = adapter.count > 1
        binding.pageIndicatorView.countOfDots = adapter.count

        // Returns a reused pager to the first page so it does not keep the previous order's
        // position.
        binding.productViewPager.currentItem = 0
    }

    private fun setOrderDeliveryInfo(
        order: Order,
        currentUserId: String,
        uiLocalizator: UiLocalizator,
    ) {
        // Delivery details are hidden while the order is cancelled or still placed for this user.
        if (order.isPlaced(currentUserId) || order.isCancelled) {
            binding.deliveryInfoView.isVisible = false
            return
        }

        binding.deliveryInfoView.apply {
            isVisible = true
            // A missing delivery time hides the "when" row instead of showing stale text.
            order.deliveryTimeSeconds?.let { deliveryTime ->
                isWhenVisible = true
                val instant = Instant.ofEpochSecond(deliveryTime)
                whenText = uiLocalizator.formatDateTime(instant)
            } ?: run {
                isWhenVisible = false
            }

            val from = order.pickUp?.address?.displayAddress
            // The pick-up address is shown only to the owner, and only when it is known.
            isFromVisible = from != null && order.isOwner(currentUserId)
            fromText = from

            // The owner sees the recipient's name, and anyone else sees the drop-off address.
            val to =
                if (order.isOwner(currentUserId)) {
                    order.dropOff?.user?.name
                } else {
                    order.dropOff?.address?.displayAddress
                }
            isToVisible = to != null
            toText = to
        }
    }

    private fun setOrderStatus(
        order: Order,
        currentUserId: String,
        uiLocalizator: UiLocalizator,
    ) {
        // The branches are checked in order, so a cancelled order shows the cancelled text even if
        // it would also count as placed or completed.
        when {
            order.isCancelled -> {
                binding.orderStatusTextView.isVisible = true
                binding.orderStatusTextView.text =
                    resources.getString(
                        com.ixbevex.coreui.R.string.messages_chat_order_cancelled_android,
                        order.formatCancelledFinishedTime(uiLocalizator, resources),
                        order.formatCancellationBy(currentUserId, resources),
                    )
            }

            order.isCompleted -> {
                binding.orderStatusTextView.isVisible = true
                binding.orderStatusTextView.text =
                    resources.getString(
                        com.ixbevex.coreui.R.string.messages_chat_message_status_completed_android,
                        order.formatCompletedFinishedTime(uiLocalizator, resources),
                    )
            }

            order.isPlaced(currentUserId) -> {
                binding.orderStatusTextView.isVisible = true
                // The owner's text names the recipient; the other user is told that an address has
                // not been provided.
                if (order.isOwner(currentUserId)) {
                    binding.orderStatusTextView.text =
                        context.getString(
                            com.ixbevex.coreui.R.string.messages_chat_order_not_accepted_sender,
                            order.dropOff?.user?.name,
                        )

                } else {
                    binding.orderStatusTextView.setText(
                        com.ixbevex.coreui.R.string.messages_chat_message_address_not_provided_delivery,
                    )
                }
            }

            else -> {
                binding.orderStatusTextView.isVisible = false
            }
        }
    }

    private fun setButtonVisibility(
        order: Order,
        currentUserId: String,
    ) {
        val isOwner = order.isOwner(currentUserId)
        val hasPlaced = order.isPlaced(currentUserId)

        binding.apply {
            // Accept and reject appear together, only for a user who is not the owner while the
            // order is placed.
            rejectButton.isVisible = !isOwner && hasPlaced
            acceptButton.isVisible = !isOwner && hasPlaced
            // A placed order is trackable only by its owner; otherwise until it is completed
            trackButton.isVisible = if (hasPlaced) isOwner else !order.isCompleted
        }
    }
}
