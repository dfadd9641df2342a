/*
 * Renders an order as a single card with a gift image, a header naming the other party, delivery
 * details, a status line and accept, reject and track buttons. Button taps go to the
 * OrderCallbacks set by the host. The init block inflates the layout, hooks up the buttons and
 * rounds the card background's top corners. bind then repaints image, header, background, delivery
 * block, status and buttons from the Order, the current user id and a DateFormatter. What shows
 * depends on isCreatedByUser and needsDeliveryAddress for the current user.
 */
package app.order.view3

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding8.OrderDeliveryInfoBinding
import app.card.OrderTextFormatter
import app.card.dpToPx
import app.card.getColor
import app.card.setDebouncedClickListener
import app.conversation.injection.DrawableIds
import app.conversation.injection.IntegerIds
import app.order5.isCreatedByUser
import app.order5.needsDeliveryAddress
import app.resources.ColorIds
import app.resources.ResourceIds
import app.resources2.DimenResources
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.order.Order
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import java.time.Instant
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.ixbevex.chat.ui.order.OrderCallbacks

class SingleOrderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Target of button taps; when it is null, taps are ignored.
     */
    var callbacks: OrderCallbacks? = null

    private val binding: OrderDeliveryInfoBinding

    init {
        // Passes this view as the parent, so the inflated views sit under this ConstraintLayout.
        binding = OrderDeliveryInfoBinding.inflate(LayoutInflater.from(context), this)

        binding.acceptButton.setDebouncedClickListener { onAcceptClicked(it) }
        binding.rejectButton.setDebouncedClickListener { onRejectClicked(it) }
        binding.trackButton.setDebouncedClickListener { onTrackClicked(it) }

        // binding.view carries the background chosen in setBackground; it is clipped to the
        // rounded outline.
        binding.view.apply {
            val cornerRadius = resources.getDimension(DimenResources.cornerRadius)
            outlineProvider = RoundedOutlineProvider(cornerRadius)
            clipToOutline = true
        }
    }

    /**
     * Each call overwrites every section, including the image load, so a rebind needs no separate
     * reset.
     */
    fun bind(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        setGiftImage(order)
        setHeaderText(order, currentUserId)
        setBackground(order)
        updateDeliveryInfo(order, currentUserId, uiLocalizator)
        updateStatusText(order, currentUserId, uiLocalizator)
        updateButtons(order, currentUserId)
    }

    private fun onAcceptClicked(v: View) {
        callbacks?.onAccept()
    }

    private fun onRejectClicked(v: View) {
        callbacks?.onReject()
    }

    private fun onTrackClicked(v: View) {
        callbacks?.onTrack()
    }

    /**
     * Accept and reject show only to a non-creator while a delivery address is needed; in that
     * state the creator sees track instead. Otherwise track shows until the order is finished.
     * Example: a non-creator, not blocked, with an unfinished order sees only track.
     */
    private fun updateButtons(order: Order, currentUserId: String) {
        val isCreatedByUser = order.isCreatedByUser(currentUserId)
        val isDeliveryBlocked = order.needsDeliveryAddress(currentUserId)

        binding.rejectButton.isVisible = !isCreatedByUser && isDeliveryBlocked
        binding.acceptButton.isVisible = !isCreatedByUser && isDeliveryBlocked
        binding.trackButton.isVisible = if (isDeliveryBlocked) isCreatedByUser else !order.isFinished
    }

    /**
     * The creator's title names the drop-off user; anyone else's names the order's creator.
     */
    private fun setHeaderText(order: Order, currentUserId: String) {
        binding.titleView.text = if (order.isCreatedByUser(currentUserId)) {
            context.getString(
                ResourceIds.stringTitleForUser,
                order.dropOff?.user?.name,
            )
        } else {
            context.getString(
                ResourceIds.stringTitleForCustomer,
                order.creator.name,
            )
        }
    }

    private fun updateDeliveryInfo(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        // The block is hidden whole while a delivery address is needed for this user or the order
        // is cancelled.
        if (!order.needsDeliveryAddress(currentUserId) && !order.isCancelled) {
            binding.deliveryInfoView.isVisible = true

            // deliveryTime is taken as epoch seconds and shown as a relative time; null hides only
            // the when row.
            val createdTimestamp = order.deliveryTime
            if (createdTimestamp != null) {
                binding.deliveryInfoView.apply {
                    setWhenVisible(true)
                    setWhenText(uiLocalizator.formatInstantAgo(Instant.ofEpochSecond(createdTimestamp)))
                }
            } else {
                binding.deliveryInfoView.setWhenVisible(false)
            }

            val pickupAddress = order.pickUp?.address?.displayAddress
            binding.deliveryInfoView.apply {
                // The from row needs a pickup address and the current user being the creator; its
                // text is set either way.
                setFromVisible(pickupAddress != null && order.isCreatedByUser(currentUserId))
                setFromText(pickupAddress)
            }

            // The creator sees the drop-off user's name and others see the drop-off address; null
            // hides the to row.
            val deliveryAddress = if (order.isCreatedByUser(currentUserId)) {
                order.dropOff?.user?.name
            } else {
                order.dropOff?.address?.displayAddress
            }

            binding.deliveryInfoView.apply {
                setToVisible(deliveryAddress != null)
                setToText(deliveryAddress)
            }
        } else {
            binding.deliveryInfoView.isVisible = false
        }
    }

    /**
     * The order of checks sets priority: cancelled beats finished, and both beat the
     * missing-address case. Every other order hides the line.
     */
    private fun updateStatusText(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        if (order.isCancelled) {
            binding.orderStatusTextView.isVisible = true
            val datePrefix = OrderTextFormatter.getCancelledDateText(order, uiLocalizator, resources)
            val statusText = OrderTextFormatter.getStatusText(order, currentUserId, resources)
            binding.orderStatusTextView.text = resources.getString(
                ResourceIds.stringStatusWithUser,
                datePrefix,
                statusText
            )
        } else if (order.isFinished) {
            binding.orderStatusTextView.isVisible = true
            val datePrefix = OrderTextFormatter.getCompletedDateText(order, uiLocalizator, resources)
            binding.orderStatusTextView.text = resources.getString(
                ResourceIds.stringStatusCompleted,
                datePrefix
            )
        } else if (order.needsDeliveryAddress(currentUserId)) {
            binding.orderStatusTextView.isVisible = true
            // The creator's text is filled with the drop-off user's name; other users get the
            // fixed default.
            if (order.isCreatedByUser(currentUserId)) {
                val deliveryAddressMissingText = order.dropOff?.user?.name
                binding.orderStatusTextView.text = context.getString(
                    ResourceIds.stringStatusForUser,
                    deliveryAddressMissingText
                )
            } else {
                binding.orderStatusTextView.setText(ResourceIds.stringStatusDefault)
            }
        } else {
            binding.orderStatusTextView.isVisible = false
        }
    }

    /**
     * Cancelled orders get a flat color and others a drawable. Both branches set it, so a rebind
     * replaces the earlier background. Bottom padding is reset to 16dp each time.
     */
    private fun setBackground(order: Order) {
        if (order.isCancelled) {
            binding.view.setBackgroundColor(getColor(context, ColorIds.cancelledBackground))
        } else {
            binding.view.setBackgroundResource(DrawableIds.orderCardBackground)
        }
        setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            dpToPx(context, 16f).toInt(),
        )
    }

    /**
     * Cancelling first clears any Glide request on the image, so a pending load cannot later
     * overwrite the static cancelled drawable. Finished orders load the gif through
     * GifImageTarget; all other orders load the still image.
     */
    private fun setGiftImage(order: Order) {
        binding.imageView.apply {
            if (order.isCancelled) {
                Glide.with(context).clear(this)
                setImageResource(DrawableIds.giftCancelled)
            } else if (order.isFinished) {
                Glide.with(context).asGif().load(IntegerIds.giftGifResId).into(
                    GifImageTarget(this),
                )
            } else {
                Glide.with(context).load(IntegerIds.giftImageResId).into(DrawableImageViewTarget(this))
            }
        }
    }

    /**
     * Runs after super has laid out the children, so the reject button's size is read after this
     * layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The accept button follows the reject button's text size.
        binding.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.rejectButton.textSize)
    }

    // Plays the gif a single time.
    class GifImageTarget(view: ImageView) : ImageViewTarget<GifDrawable>(view) {
        /**
         * A null drawable leaves the current image unchanged.
         */
        protected fun setDrawable(drawable: GifDrawable?) {
            drawable?.let {
                it.o(1)
                view.setImageDrawable(it)
            }
        }

        /**
         * Glide delivers each loaded gif here, and it passes through the same null check in
         * setDrawable.
         */
        override fun setResource(resource: GifDrawable?) {
            setDrawable(resource)
        }
    }

    // Reaches below the view's bottom so only the top corners are rounded.
    class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        /**
         * A null view leaves the outline as it is. The outline is taller than the view by radius;
         * a 100px view with a 12px radius gets a 112px outline, so the lower corners are clipped
         * away.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null) {
                return
            } else {
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + radius).toInt(),
                    radius,
                )
            }
        }
    }
}
