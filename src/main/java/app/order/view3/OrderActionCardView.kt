/*
 * Renders one order as a card with an item count, a swipeable product pager, pick-up and drop-off
 * rows, a status line and accept, reject and track buttons. Each of these is chosen from the
 * order's state and from how the current user relates to the order: whether they created it, and
 * whether it is incoming or outgoing for them. A caller sets callbacks and then calls bind for
 * each order, which runs six private steps that rewrite the sections they control. Button taps
 * reach the caller only through callbacks, and onLayout keeps the accept button's text size equal
 * to the reject button's.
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
import app.order5.isIncomingForUser
import app.order5.isOutgoingForUser
import app.order5.needsDeliveryAddress
import app.resources.ResourceIds
import app.resources.StyleIds
import app.resources2.DimenResources
import app.ui.DateFormatter
import app.card.OrderTextFormatter
import com.ixbevex.coreentity.entity.order.Order
import java.time.Instant
import com.ixbevex.chat.ui.order.OrderCallbacks

/**
 * Order card whose status text and actions also cover orders with a pick-up
 * location that are not yet in progress.
 */
class OrderActionCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives accept, reject and track taps; while it is null, tapping those buttons does
     * nothing.
     */
    var callbacks: OrderCallbacks? = null

    /**
     * Inflated once with this view as parent; every later step reads and writes child views
     * through this binding.
     */
    private val binding = OrderDeliveryBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Keeps the dot indicator in step with the pager by marking the dot at the newly selected
        // page position.
        binding.productViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicatorView.setActiveDotIndex(position)
            }
        })

        // The merchant name is not shown on this card
        binding.merchantNameTextView.visibility = GONE

        // Each button goes through a debounced listener to its handler, which calls only the
        // matching callback.
        binding.acceptButton.setDebouncedClickListener { acceptClicked(it) }
        binding.rejectButton.setDebouncedClickListener { rejectClicked(it) }
        binding.trackButton.setDebouncedClickListener { trackClicked(it) }

        // Round only the top corners by extending the outline below the view
        val radius = binding.cancelledBackgroundView.resources.getDimension(DimenResources.cardCornerRadius)
        // For a view 100 px tall and a radius of 12 px the rounded rect runs from 0 to 112 px, so
        // its bottom arcs fall below the view and leave square bottom corners.
        binding.cancelledBackgroundView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    outline?.setRoundRect(0, 0, it.width, (it.height + radius).toInt(), radius)
                }
            }
        }
        // Without clipping to the outline, the background would still draw square top corners even
        // though the provider supplies rounded ones.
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
     * Each step derives its own views from the same order, user id and formatter, so a card that
     * is bound again is rebuilt from the new order.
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
        // Uses a plurals resource: the count picks the grammatical form and is passed again as the
        // format argument, so 3 items both selects the plural form and fills its placeholder.
        binding.titleText.text = context.resources.getQuantityString(
            StyleIds.orderItemCount,
            order.totalItemCount,
            order.totalItemCount
        )
    }

    private fun setCancelledBackground(order: Order) {
        // The tinted background appears only for cancelled orders, but the 16 dp bottom padding,
        // converted to pixels for the screen density, is applied to every order while start, top
        // and end padding stay as they are.
        binding.cancelledBackgroundView.visibility = if (order.isCancelled) VISIBLE else GONE
        val horizontalPadding = context.dpToPx(16f).toInt()
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, horizontalPadding)
    }

    /**
     * The first matching case wins: cancelled outranks finished, finished outranks a needed
     * address, and that outranks a pick-up order not yet in progress; a cancelled order with a
     * pick-up location therefore shows the cancelled text.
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
                // The creator sees a status naming the drop-off user; anyone else who still owes
                // an address gets the prompt to add one.
                binding.orderStatusTextView.text = if (isSelf) {
                    context.getString(
                        ResourceIds.orderCreatorStatus,
                        order.dropOff?.user?.name
                    )
                } else {
                    context.getString(ResourceIds.orderNeedsAddressStatus)
                }
            }

            order.hasPickUpLocation() && !order.isInProgress -> {
                binding.orderStatusTextView.visibility = VISIBLE
                val isSelf = order.isCreatedByUser(userId)
                val orderIsOutgoing = order.isOutgoingForUser(userId)
                // The creator and outgoing cases both name the drop-off user but use different
                // strings; every other user gets the needs-address prompt.
                binding.orderStatusTextView.text = when {
                    isSelf -> {
                        context.getString(
                            ResourceIds.orderCreatorStatus,
                            order.dropOff?.user?.name
                        )
                    }

                    orderIsOutgoing -> {
                        context.getString(
                            ResourceIds.orderOutgoingStatus,
                            order.dropOff?.user?.name
                        )
                    }

                    else -> {
                        context.getString(ResourceIds.orderNeedsAddressStatus)
                    }
                }
            }

            else -> {
                // Reached by orders that are in progress or have no pick-up location, and are
                // neither cancelled, finished nor awaiting an address.
                binding.orderStatusTextView.visibility = GONE
            }
        }
    }

    private fun bindProducts(order: Order, uiLocalizator: DateFormatter) {
        // The pager's adapter is reused once set, so it keeps the formatter from the first bind;
        // later binds only replace its items.
        val adapter = binding.productViewPager.adapter as? ProductItemsAdapter ?: ProductItemsAdapter(uiLocalizator).also {
            binding.productViewPager.adapter = it
        }

        // Missing item lists count as empty, so an order with neither list hides the pager
        // entirely.
        adapter.submitItems(order.catalogOrderItems ?: emptyList(), order.customOrderItems ?: emptyList())
        binding.productViewPager.visibility = if (adapter.itemCount > 0) VISIBLE else GONE

        val moreThanOne = adapter.itemCount > 1
        // Dots appear only from two items up; with a single item there is nothing to swipe
        // between.
        binding.pageIndicatorView.visibility = if (moreThanOne) VISIBLE else GONE
        binding.pageIndicatorView.setCountOfDots(adapter.itemCount)
        // Returns to the first product so a reused card does not open on a page left over from the
        // previous order.
        binding.productViewPager.setCurrentItem(0)
    }

    private fun bindDeliveryInfo(order: Order, userId: String, uiLocalizator: DateFormatter) {
        // Hidden while a delivery address is still needed or when the order is cancelled
        val needsAddress = order.needsDeliveryAddress(userId)
        if (needsAddress || order.isCancelled) {
            binding.deliveryInfoView.visibility = GONE
            return
        }

        binding.deliveryInfoView.visibility = VISIBLE

        // Delivery time is shown for orders in progress or finished
        val shouldShowWhen = order.isInProgress || order.isFinished
        // The time row shows only for in-progress or finished orders that have a delivery time,
        // but its text is updated whenever a time exists, even while the row is hidden.
        binding.deliveryInfoView.setWhenVisible(shouldShowWhen && order.deliveryTime != null)
        // deliveryTime is read as seconds since the epoch and rendered by the formatter as a
        // relative time.
        order.deliveryTime?.let { deliveryTimeSeconds ->
            val deliveryInstant = Instant.ofEpochSecond(deliveryTimeSeconds)
            binding.deliveryInfoView.setWhenText(uiLocalizator.formatInstantAgo(deliveryInstant))
        }

        // Creator and incoming orders show the pick-up user's name instead of the address
        val isSelf = order.isCreatedByUser(userId)
        // The pick-up address goes only to a user who neither created the order nor has it
        // incoming; for anyone else the row shows the pick-up user's name, and a null value hides
        // the row.
        val showFrom = !isSelf && !order.isIncomingForUser(userId)
        val fromText = if (showFrom) {
            order.pickUp?.address?.displayAddress
        } else {
            order.pickUp?.user?.name
        }
        binding.deliveryInfoView.setFromVisible(fromText != null)
        binding.deliveryInfoView.setFromText(fromText)

        // Creator and outgoing orders show the drop-off user's name instead of the address
        val showTo = !isSelf && !order.isOutgoingForUser(userId)

        // Mirrors the pick-up logic using the outgoing check, but the destination row also
        // requires the order to be in progress or finished, so an order that has not started shows
        // no destination.
        val toText = if (showTo) {
            order.dropOff?.address?.displayAddress
        } else {
            order.dropOff?.user?.name
        }
        binding.deliveryInfoView.setToVisible(toText != null && (order.isInProgress || order.isFinished))
        binding.deliveryInfoView.setToText(toText)
    }

    private fun updateActionButtons(order: Order, userId: String) {
        val needsAddress = order.needsDeliveryAddress(userId)
        val created = order.isCreatedByUser(userId)
        val incoming = order.isOutgoingForUser(userId)
        // The local named incoming holds the outgoing check. A user may accept or reject when an
        // address is needed and the order is outgoing for them, or when a pick-up order not yet in
        // progress is incoming for them; finished orders hide both buttons.
        val userCanTakeIn = (needsAddress && incoming) || (order.hasPickUpLocation() && !order.isInProgress && order.isIncomingForUser(userId))
        binding.rejectButton.visibility = if (userCanTakeIn && !order.isFinished) VISIBLE else GONE
        binding.acceptButton.visibility = if (userCanTakeIn && !order.isFinished) VISIBLE else GONE
        // A true value hides the track button. With an address needed it hides for non-creators;
        // for a pick-up order not in progress it hides for users who neither created it nor have
        // it outgoing; otherwise it hides only once finished. Every branch hides it for finished
        // orders.
        val trackingAtActiveDelivery = if (needsAddress) {
            !created || order.isFinished
        } else if (order.hasPickUpLocation() && !order.isInProgress) {
            (!created && !incoming) || order.isFinished
        } else {
            order.isFinished
        }
        binding.trackButton.visibility = if (trackingAtActiveDelivery) GONE else VISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass so the accept button takes the reject button's current
        // pixel text size and both labels match.
        binding.acceptButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.rejectButton.textSize
        )
    }
}
