/*
 * Renders a chat card for an order sent as a gift, picking the image, background, texts and
 * buttons from whether the order is cancelled, completed or placed and whether the current user
 * owns it. Callers set callbacks, then call setOrder, which runs six private setters that each
 * rewrite their own views from scratch, so the same view can be rebound to another order. Accept,
 * reject and track clicks are throttled and forwarded to the callbacks. The init block rounds only
 * the top corners of the background, and onLayout keeps the accept button's text size in step with
 * the reject button's.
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
import com.ixbevex.chat.databinding.ViewOrderGiftBinding
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreentity.entity.order.isPlaced
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.formatCancelledFinishedTime
import com.ixbevex.coreui.utils.extensions.formatCompletedFinishedTime
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import java.time.Instant

class OrderDeliveryGiftToFriendView @JvmOverloads constructor(
    context: Context, attrSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr) {
    private val binding = ViewOrderGiftBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Nullable: a click that arrives while no callbacks are set is dropped by the safe calls
     * below.
     */
    var callbacks: OrderCallbacks? = null

    init {
        binding.apply {
            acceptButton.setThrottledClickListener { callbacks?.onAcceptClicked() }
            rejectButton.setThrottledClickListener { callbacks?.onRejectClicked() }
            trackButton.setThrottledClickListener { callbacks?.onTrackClicked() }
            backgroundView.apply {

                val radius = resources.getDimension(com.ixbevex.chat.ui.R.dimen.chat_message_corner_radius)
                // Worked case: with a height of 40 px and a radius of 8 px, the rectangle's bottom
                // is at 48, so the bottom corners fall below the view. The float sum is truncated
                // by toInt.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        view ?: return

                        // Extend the outline below the view so only the top corners are rounded
                        outline?.setRoundRect(
                            /*left*/ 0, /*top*/ 0, /*right*/ view.width, /*bottom*/ (view.height + radius).toInt(), /*radius*/ radius
                        )
                    }
                }

                // Without clipping, the outline would not cut the background's drawing, and its
                // corners would stay square.
                clipToOutline = true
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        binding.apply {
            // This runs after every layout and copies whatever size the reject button has at that
            // point. The unit is pixels because textSize returns pixels, and passing that value as
            // sp would scale it a second time.
            acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rejectButton.textSize)
        }
    }

    fun setOrder(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        setGiftImage(order)
        setGiftMessage(order, currentUserId)
        setBackground(order)
        setOrderDeliveryInfo(order, currentUserId, uiLocalizator)
        setOrderStatus(order, currentUserId, uiLocalizator)
        setButtonVisibility(order, currentUserId)
    }

    private fun setGiftImage(order: Order) {
        when {
            // Cancelled is checked before completed, so an order that reports both shows the
            // static icon. clear cancels any Glide load still running into this view, so a late
            // animation cannot replace the icon.
            order.isCancelled -> {
                binding.giftImageView.apply {
                    Glide.with(context).clear(this)
                    setImageResource(com.ixbevex.chat.R.drawable.ic_gift)
                }
            }
            order.isCompleted -> {
                Glide.with(context).asGif().load(com.ixbevex.chat.R.raw.gift_rotation_open_animation)
                    .into(object : ImageViewTarget<GifDrawable?>(binding.giftImageView) {
                        override fun setResource(resource: GifDrawable?) {
                            resource?.apply {
                                // The opening animation plays once instead of looping, and it is
                                // put into the view only when Glide delivers a non-null drawable.
                                setLoopCount(1)
                                view.setImageDrawable(resource)
                            }
                        }
                    })
            }
            else -> {
                // All other states show the rotating gift animation.
                Glide.with(context).load(com.ixbevex.chat.R.raw.gift_rotation_animation)
                    .into(DrawableImageViewTarget(binding.giftImageView))
            }
        }
    }

    private fun setGiftMessage(order: Order, currentUserId: String) {
        // The owner sees a text built from the drop-off user's name, and every other user sees one
        // built from the creator's name.
        binding.messageGiftTextView.text = if (order.isOwner(currentUserId)) context.getString(
            com.ixbevex.coreui.R.string.messages_chat_gift_sender, order.dropOff?.user?.name
        ) else context.getString(com.ixbevex.coreui.R.string.messages_chat_gift_from, order.creator.name)
    }

    private fun setBackground(order: Order) {
        if (order.isCancelled) {
            binding.backgroundView.setBackgroundColor(context.getCompatColor(com.ixbevex.coreui.R.color.gull))
        } else {
            binding.backgroundView.setBackgroundResource(com.ixbevex.chat.R.drawable.bkg_gift_gradient)
        }
        // The bottom padding is set to 16 dp, converted to pixels, on every bind, while the other
        // three sides are kept as they are.
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, context.dpToPx(16f).toInt())
    }

    private fun setOrderDeliveryInfo(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // Delivery details are shown only when the order is neither placed for this user nor
        // cancelled.
        if (!order.isPlaced(currentUserId) && !order.isCancelled) {
            binding.deliveryInfoView.apply {
                isVisible = true

                // The time is read as epoch seconds and formatted through the localizator, and its
                // row is hidden when the time is null.
                val time = order.deliveryTimeSeconds
                if (time != null) {
                    isWhenVisible = true
                    whenText = uiLocalizator.formatDateTime(Instant.ofEpochSecond(time))
                } else {
                    isWhenVisible = false
                }

                val fromAddress = order.pickUp?.address?.displayAddress
                // The pickup address is shown only to the owner, and only when it exists.
                isFromVisible = fromAddress != null && order.isOwner(currentUserId)
                fromText = fromAddress

                // The "to" row holds the recipient's name for the owner and the drop-off address
                // for anyone else, and it is hidden when that value is null.
                val toAddress = if (order.isOwner(currentUserId)) {
                    order.dropOff?.user?.name
                } else {
                    order.dropOff?.address?.displayAddress
                }

                isToVisible = toAddress != null
                toText = toAddress
            }
        } else {
            binding.deliveryInfoView.isVisible = false
        }
    }

    private fun setOrderStatus(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // The first matching branch wins, in the order cancelled, completed, placed. Otherwise the
        // status line is hidden.
        when {
            order.isCancelled -> {
                binding.orderStatusTextView.apply {
                    isVisible = true
                    text = resources.getString(
                        com.ixbevex.coreui.R.string.messages_chat_order_cancelled_android,
                        order.formatCancelledFinishedTime(uiLocalizator, resources),
                        order.formatCancellationBy(currentUserId, resources)
                    )
                }
            }
            order.isCompleted -> {
                binding.orderStatusTextView.apply {
                    isVisible = true
                    text = resources.getString(
                        com.ixbevex.coreui.R.string.messages_chat_message_status_completed_android,
                        order.formatCompletedFinishedTime(uiLocalizator, resources)
                    )
                }
            }
            order.isPlaced(currentUserId) -> {
                binding.orderStatusTextView.apply {
                    isVisible = true
                    // While the order is placed, the owner is told that the named recipient has
                    // not accepted yet, and the recipient gets a message that no address is
                    // provided.
                    if (order.isOwner(currentUserId)) {
                        text = context.getString(
                            com.ixbevex.coreui.R.string.messages_chat_order_not_accepted_sender,
                            order.dropOff?.user?.name
                        )
                    } else {
                        text =
                            context.getString(com.ixbevex.coreui.R.string.messages_chat_message_address_not_provided_delivery)
                    }
                }
            }
            else -> {
                binding.orderStatusTextView.isVisible = false
            }
        }
    }

    private fun setButtonVisibility(order: Order, currentUserId: String) {
        val isSender = order.isOwner(currentUserId)
        val isPlaced = order.isPlaced(currentUserId)

        binding.apply {
            // Only a non-owner sees reject and accept, and only while the order is placed for
            // them.
            rejectButton.isVisible = !isSender && isPlaced
            acceptButton.isVisible = !isSender && isPlaced
            // Worked cases: if the order is placed and the user is the owner, track is shown. If
            // it is placed and the user is not the owner, track is hidden. If it is not placed and
            // not completed, track is shown. If it is completed and not placed, track is hidden.
            trackButton.isVisible = if (isPlaced) isSender else !order.isCompleted
        }
    }
}
