/*
 * Renders one order as a card with an item count, a product pager, pick-up and drop-off rows, a
 * status line and accept, reject and track buttons. Beyond cancellation and finishing, what it
 * shows depends on whether the current user created the order and whether a delivery address is
 * still needed from them. A caller sets callbacks and calls bind for each order, which runs six
 * private steps in turn, each rewriting the views it owns. Taps reach the caller only through
 * callbacks, and onLayout keeps both action buttons at one text size.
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
import androidx.viewpager2.widget.ViewPager2
import app.binding8.OrderDeliveryBinding
import app.card.dpToPx
import app.card.setDebouncedClickListener
import app.order5.isCreatedByUser
import app.order5.needsDeliveryAddress
import app.resources.ResourceIds
import app.resources.StyleIds
import app.resources2.DimenResources
import app.ui.DateFormatter
import app.card.OrderTextFormatter
import com.ixbevex.coreentity.entity.order.Order
import java.time.Instant
import com.ixbevex.chat.ui.order.OrderCallbacks

class OrderCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Target for the three button taps; tapping does nothing while it is null.
     */
    var callbacks: OrderCallbacks? = null

    private val binding = OrderDeliveryBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Marks the dot that matches the selected pager page so the indicator follows swipes.
        binding.productViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicatorView.setActiveDotIndex(position)
            }
        })

        // The merchant name is not shown on this card
        binding.merchantNameTextView.visibility = GONE

        binding.acceptButton.setDebouncedClickListener { acceptClicked(it) }
        binding.rejectButton.setDebouncedClickListener { rejectClicked(it) }
        binding.trackButton.setDebouncedClickListener { trackClicked(it) }

        // Round only the top corners by extending the outline below the view
        val radius = binding.cancelledBackgroundView.resources.getDimension(DimenResources.cardCornerRadius)
        // With a radius of 8 px on a view 60 px tall, the rect reaches 68 px, pushing the bottom
        // corner arcs outside the visible area.
        binding.cancelledBackgroundView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    outline?.setRoundRect(0, 0, it.width, (it.height + radius).toInt(), radius)
                }
            }
        }
        binding.cancelledBackgroundView.clipToOutline = true
    }

    private fun acceptClicked(v: View) {
        callbacks?.onAccept()
    }

    private fun rejectClicked(v: View) {
        callbacks?.onReject()
    }

    private fun trackClicked(v: View) {
        callbacks?.onTrack()
    }

    /**
     * Each step derives its views from the order, the current user id and the formatter, so
     * rebinding a card replaces the previous order's content.
     */
    fun bind(order: Order, currentUserId: String, uiLocalizator: DateFormatter) {
        setItemCount(order)
        setCancelledBackground(order)
        bindProducts(order, uiLocalizator)
        bindDeliveryInfo(order, currentUserId, uiLocalizator)
        bindStatusText(order, currentUserId, uiLocalizator)
        updateActionButtons(order, currentUserId)
    }

    private fun setItemCount(order: Order) {
        binding.titleText.text = context.resources.getQuantityString(
            StyleIds.orderItemCount,
            order.totalItemCount,
            order.totalItemCount
        )
    }

    private fun setCancelledBackground(order: Order) {
        // Only cancelled orders show the background; the bottom padding of 16 dp in pixels is set
        // for every order.
        binding.cancelledBackgroundView.visibility = if (order.isCancelled) VISIBLE else GONE
        val horizontalPadding = context.dpToPx(16f).toInt()
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, horizontalPadding)
    }

    /**
     * Cases are checked in order, so a cancelled order never reaches the finished or address
     * checks.
     */
    private fun bindStatusText(order: Order, userId: String, uiLocalizator: DateFormatter) {
        when {
            order.isCancelled -> {
                binding.orderStatusTextView.visibility = VISIBLE
                binding.orderStatusTextView.text = context.getString(
                    ResourceIds.orderCancelledStatus,
                    OrderTextFormatter.formatCancelledTime(order, uiLocalizator, context.resources),
                    OrderTextFormatter.formatPartyName(order, userId, context.resources)
                )
            }

            order.isFinished -> {
                binding.orderStatusTextView.visibility = VISIBLE
                binding.orderStatusTextView.text = context.getString(
                    ResourceIds.orderFinishedStatus,
                    OrderTextFormatter.formatFinishedTime(order, uiLocalizator, context.resources)
                )
            }

            order.needsDeliveryAddress(userId) -> {
                binding.orderStatusTextView.visibility = VISIBLE
                val isSelf = order.isCreatedByUser(userId)
                // The creator's status names the pick-up user; any other user who owes an address
                // gets the prompt to add one.
                binding.orderStatusTextView.text = if (isSelf) {
                    context.getString(
                        ResourceIds.orderCreatorStatus,
                        order.pickUp?.user?.name
                    )
                } else {
                    context.getString(ResourceIds.orderNeedsAddressStatus)
                }
            }

            else -> {
                // Orders that are not cancelled, not finished and not awaiting an address show no
                // status line.
                binding.orderStatusTextView.visibility = GONE
            }
        }
    }

    private fun bindProducts(order: Order, uiLocalizator: DateFormatter) {
        // Reuses the adapter once attached, so the formatter from the first bind stays in use and
        // later binds only swap items.
        val adapter = binding.productViewPager.adapter as? ProductItemsAdapter ?: ProductItemsAdapter(uiLocalizator).also {
            binding.productViewPager.adapter = it
        }

        adapter.submitItems(order.catalogOrderItems ?: emptyList(), order.customOrderItems ?: emptyList())
        binding.productViewPager.visibility = if (adapter.itemCount > 0) VISIBLE else GONE

        val moreThanOne = adapter.itemCount > 1
        binding.pageIndicatorView.visibility = if (moreThanOne) VISIBLE else GONE
        binding.pageIndicatorView.setCountOfDots(adapter.itemCount)
        // Resets to the first product so a reused card does not open on an old page.
        binding.productViewPager.setCurrentItem(0)
    }

    private fun bindDeliveryInfo(order: Order, userId: String, uiLocalizator: DateFormatter) {
        // Cancelled orders hide the delivery info section
        if (order.isCancelled) {
            binding.deliveryInfoView.visibility = GONE
            return
        }

        binding.deliveryInfoView.visibility = VISIBLE

        // deliveryTime is seconds since the epoch; when it is null or an address is still needed,
        // the time row is hidden and its text is left as it was.
        val deliveryTimeSeconds = order.deliveryTime
        val needsAddress = order.needsDeliveryAddress(userId)

        // Delivery time is shown only when it is set and no delivery address is still needed
        if (deliveryTimeSeconds != null && !needsAddress && !order.isCancelled) {
            binding.deliveryInfoView.setWhenVisible(true)
            val deliveryInstant = Instant.ofEpochSecond(deliveryTimeSeconds)
            binding.deliveryInfoView.setWhenText(uiLocalizator.formatInstantAgo(deliveryInstant))
        } else {
            binding.deliveryInfoView.setWhenVisible(false)
        }

        val isSelf = order.isCreatedByUser(userId)
        val from = if (isSelf) {
            // Creator sees the pick-up user's name
            order.pickUp?.user?.name
        } else {
            // Others see the pick-up address
            order.pickUp?.address?.displayAddress
        }
        // The pick-up row shows when a value exists and either no address is needed or the user is
        // the creator; a non-creator who still owes an address therefore sees no pick-up address.
        binding.deliveryInfoView.setFromVisible(from != null && (!needsAddress || isSelf))
        binding.deliveryInfoView.setFromText(from)

        // The destination is always the drop-off address, whoever the user is; it is hidden when
        // null or for a creator while an address is still needed.
        val to = order.dropOff?.address?.displayAddress
        binding.deliveryInfoView.setToVisible(to != null && !(needsAddress && isSelf))
        binding.deliveryInfoView.setToText(to)
    }

    private fun updateActionButtons(order: Order, userId: String) {
        val created = order.isCreatedByUser(userId)
        val actionNeeded = order.needsDeliveryAddress(userId)

        // Only a non-creator who still owes an address can accept or reject.
        binding.rejectButton.visibility = if (actionNeeded && !created) VISIBLE else GONE
        binding.acceptButton.visibility = if (actionNeeded && !created) VISIBLE else GONE
        // While an address is needed, only the creator gets tracking; otherwise tracking shows
        // until the order is finished, and this check does not look at cancellation.
        val trackVisible = if (actionNeeded) created else !order.isFinished
        binding.trackButton.visibility = if (trackVisible) VISIBLE else GONE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout so the accept button copies the reject button's pixel text size
        // and both labels match.
        binding.acceptButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.rejectButton.textSize
        )
    }

}
