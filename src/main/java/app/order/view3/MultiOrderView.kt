/*
 * Renders one order as a card with a swipeable product pager, and relays button taps to the
 * OrderCallbacks set by the host. The init block inflates the layout, links the pager to the dot
 * indicator, and rounds the cancelled overlay's top corners. bind then fills every section from an
 * Order, the current user id and a DateFormatter. The visibility helpers set their views in every
 * branch, so rebinding to another order leaves no stale visibility. The button, delivery and
 * status choices all come from isCreatedByUser and needsDeliveryAddress for the current user.
 */
package app.order.view3

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.binding8.OrderDeliveryBinding
import app.card.OrderTextFormatter
import app.card.dpToPx
import app.card.setDebouncedClickListener
import app.order5.isCreatedByUser
import app.order5.needsDeliveryAddress
import app.resources.ResourceIds
import app.resources.StyleIds
import app.resources2.DimenResources
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.order.Order
import java.time.Instant
import com.ixbevex.chat.ui.order.OrderCallbacks

class MultiOrderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives accept, reject and track taps; while it is null, taps do nothing.
     */
    var callbacks: OrderCallbacks? = null

    /**
     * Assigned once in init. DotIndicatorPageListener holds the same binding to move the indicator
     * dots.
     */
    private val binding: OrderDeliveryBinding

    init {
        // Passes this view as the parent, so the inflated views sit under this ConstraintLayout.
        binding = OrderDeliveryBinding.inflate(LayoutInflater.from(context), this)

        // Keeps the dots in step with swipes and with the page reset in updateProductList.
        binding.productViewPager.registerOnPageChangeCallback(DotIndicatorPageListener(binding))

        // Each button goes to its own handler, which only forwards to callbacks.
        binding.acceptButton.setDebouncedClickListener { onAcceptClicked(it) }
        binding.rejectButton.setDebouncedClickListener { onRejectClicked(it) }
        binding.trackButton.setDebouncedClickListener { onTrackClicked(it) }

        // Clips the cancelled overlay using the shared corner radius; RoundedOutlineProvider
        // explains why only the top corners look rounded.
        binding.cancelledBackgroundView.apply {
            val cornerRadius = resources.getDimension(DimenResources.cornerRadius)
            outlineProvider = RoundedOutlineProvider(cornerRadius)
            clipToOutline = true
        }
    }

    /**
     * Recomputes every section on each call; apart from the pager adapter, nothing carries over
     * from earlier binds.
     */
    fun bind(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        setTitle(order)
        setItemCount(order)
        setCancelledBackground(order)
        updateProductList(order, uiLocalizator)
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
     * Accept and reject show only to a non-creator while the order is blocked on a delivery
     * address; in that state the creator sees track instead. Example: creator and blocked shows
     * only track; non-creator and blocked shows accept and reject; not blocked shows track until
     * the order is finished.
     */
    private fun updateButtons(order: Order, currentUserId: String) {
        val isCreatedByUser = order.isCreatedByUser(currentUserId)
        val isDeliveryBlocked = order.needsDeliveryAddress(currentUserId)

        binding.rejectButton.isVisible = !isCreatedByUser && isDeliveryBlocked
        binding.acceptButton.isVisible = !isCreatedByUser && isDeliveryBlocked
        binding.trackButton.isVisible = if (isDeliveryBlocked) isCreatedByUser else !order.isFinished
    }

    private fun updateDeliveryInfo(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        // The block shows only when no delivery address is needed for this user and the order is
        // not cancelled; otherwise it is hidden whole.
        if (!order.needsDeliveryAddress(currentUserId) && !order.isCancelled) {
            binding.deliveryInfoView.isVisible = true

            // deliveryTime is read as epoch seconds and shown as a relative time; null hides only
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
                // The from row needs both a pickup address and the current user being the creator,
                // yet its text is set in either case.
                setFromVisible(pickupAddress != null && order.isCreatedByUser(currentUserId))
                setFromText(pickupAddress)
            }

            // The creator sees the drop-off user's name and anyone else sees the drop-off address;
            // null hides the to row.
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
     * Cases are checked in priority order: cancelled, then finished, then blocked on a delivery
     * address. An order flagged both cancelled and finished therefore gets the cancelled text;
     * anything else hides the line.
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
            // The creator gets a string filled with the drop-off user's name; others get the fixed
            // default string.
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
     * Reuses the attached adapter and creates one only when none of this type is set, so the
     * DateFormatter from the first such bind stays in use afterwards.
     */
    private fun updateProductList(order: Order, uiLocalizator: DateFormatter) {
        var adapter = binding.productViewPager.adapter
        if (adapter !is ProductItemsAdapter) {
            adapter = ProductItemsAdapter(uiLocalizator)
            binding.productViewPager.adapter = adapter
        }
        // Null item lists count as empty. With zero items the pager hides; with one item the pager
        // shows but the dots hide.
        adapter.submitItems(order.catalogOrderItems ?: emptyList(), order.customOrderItems ?: emptyList())
        binding.productViewPager.isVisible = adapter.itemCount > 0
        binding.pageIndicatorView.isVisible = adapter.itemCount > 1
        binding.pageIndicatorView.setCountOfDots(adapter.itemCount)
        // Goes back to the first page so a rebind does not keep the previous order's page.
        binding.productViewPager.currentItem = 0
    }

    /**
     * Shows the overlay only for cancelled orders. Bottom padding is reset to 16dp on every bind
     * while the other paddings are kept.
     */
    private fun setCancelledBackground(order: Order) {
        binding.cancelledBackgroundView.isVisible = order.isCancelled
        setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            dpToPx(context, 16f).toInt(),
        )
    }

    /**
     * totalItemCount both picks the plural form and fills it, so 1 and 3 can pick different forms,
     * each showing its own number.
     */
    private fun setItemCount(order: Order) {
        binding.titleText.text = context.resources.getQuantityString(
            StyleIds.orderItemCount,
            order.totalItemCount,
            order.totalItemCount,
        )
    }

    /**
     * The subtitle gets the pickup merchant's name, or null when there is no pickup or merchant.
     */
    private fun setTitle(order: Order) {
        binding.subtitleText.text = order.pickUp?.merchant?.name
    }

    /**
     * Runs after super has laid out the children, so it reads the reject button's size as it
     * stands after this layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The accept button follows the reject button's text size.
        binding.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.rejectButton.textSize)
    }

    /**
     * Marks the dot at each newly selected page position.
     */
    class DotIndicatorPageListener(private val binding: OrderDeliveryBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pageIndicatorView.setActiveDotIndex(position)
        }
    }

    // Reaches below the view's bottom so only the top corners are rounded.
    class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        /**
         * A null view leaves the outline untouched. The rectangle is taller than the view by
         * radius, so with a 200px view and a 16px radius the outline is 216px tall and its lower
         * rounded corners fall outside the clipped area.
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
