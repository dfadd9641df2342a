/*
 * A card that shows one order: its item count, a swipeable pager of its items with a dot
 * indicator, the delivery route, a status line, and accept, reject and track buttons. The owner
 * calls bind with an order, the current user id and a localizator. Bind then fills each section in
 * turn. Each section works out its own visibility from four facts: whether the order is cancelled,
 * whether it is finished, whether the current user created it, and whether it still needs a
 * delivery address. Button taps go to callbacks. The pager's adapter is created on the first bind
 * and reused after that.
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
import app.card.formatCancelledBy
import app.card.formatCancelledTime
import app.card.formatFinishedTime
import app.card.setDebouncedClickListener
import app.order5.isCreatedByUser
import app.order5.needsDeliveryAddress
import app.resources.PluralIds
import app.resources.ResourceIds
import app.resources2.DimenResources
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.chat.ui.order.OrderCallbacks

class OrderDetailView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are inflated once, during construction, and every later bind call updates these
     * same views.
     */
    private val binding = OrderDeliveryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The owner sets this. While it is null, taps on the accept, reject and track buttons do
     * nothing.
     */
    var callbacks: OrderCallbacks? = null

    init {
        // Setup ViewPager2 page change listener
        binding.productViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This keeps the active dot in line with the page the user has swiped to.
                binding.pageIndicatorView.setActiveDotIndex(position)
            }
        })
        // The merchant name stays hidden, because nothing in this class makes it visible again.
        binding.merchantNameTextView.visibility = View.GONE

        // Setup button click listeners
        binding.acceptButton.setDebouncedClickListener {
            callbacks?.onAcceptClicked()
        }

        binding.rejectButton.setDebouncedClickListener {
            callbacks?.onRejectClicked()
        }

        binding.trackButton.setDebouncedClickListener {
            callbacks?.onTrackClicked()
        }

        // Setup cancelled background view with top rounded corners
        val radius = resources.getDimension(DimenResources.cornerRadius)
        // The outline is taller than the view by one radius, so the rounded bottom corners fall
        // outside the view and only the top corners look rounded. For example, a view 200px high
        // with a 16px radius gets an outline from 0 to 216, and the bottom arcs lie between 200
        // and 216.
        binding.cancelledBackgroundView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // No outline is produced when there is no view, so the clip does not apply.
                if (view == null) return
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + radius).toInt(),
                    radius
                )
            }
        }
        // Without this, the outline would only shape the shadow and would not clip what the view
        // draws.
        binding.cancelledBackgroundView.clipToOutline = true
    }

    /**
     * This runs after every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The text size is copied in pixels from the reject button, so both buttons keep the same
        // size whatever size the reject button ends up with.
        binding.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.rejectButton.textSize)
    }

    /**
     * Every section sets or clears its own visibility. Binding a different order therefore resets
     * what the previous order showed.
     */
    fun bind(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // Item count
        setItemCount(order)

        // Cancelled background
        setCancelledBackground(order)

        // Products (images + texts)
        bindProducts(order, uiLocalizator)

        // Delivery info
        bindDelivery(order, currentUserId, uiLocalizator)

        // Status text
        bindStatus(order, currentUserId, uiLocalizator)

        // Action buttons
        updateActionButtons(order, currentUserId)
    }

    private fun setItemCount(order: Order) {
        // The count is used twice: once to pick the plural form and once as the number that is
        // shown. A count of 1 selects the singular text.
        binding.titleText.text = context.resources.getQuantityString(
            PluralIds.itemCount,
            order.totalItemCount,
            order.totalItemCount,
        )
    }

    /**
     * The cancelled background is shown only for cancelled orders. The bottom padding is reset to
     * 16dp, converted to pixels at the device density, for every order, and the other three
     * paddings are kept.
     */
    private fun setCancelledBackground(order: Order) {
        binding.cancelledBackgroundView.visibility = if (order.isCancelled) View.VISIBLE else View.GONE
        setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            context.dpToPx(16f).toInt()
        )
    }

    /**
     * The adapter is created with the localizator from the first bind. Later binds reuse that
     * adapter, so a different localizator passed later does not reach the item rows.
     */
    private fun bindProducts(order: Order, uiLocalizator: UiLocalizator) {
        // Create or get the adapter
        val adapter = binding.productViewPager.adapter as? ProductItemsAdapter
            ?: ProductItemsAdapter(
                uiLocalizator = uiLocalizator,
            ).also { newAdapter ->
                binding.productViewPager.adapter = newAdapter
            }

        // Combine product items and custom items
        val productItems = order.catalogOrderItems ?: emptyList()
        // A missing list of either kind counts as empty.
        val customItems = order.customOrderItems ?: emptyList()
        // Catalog items come first, then custom items.
        adapter.submitItems(productItems, customItems)

        // Update page indicator visibility and count
        val totalItems = adapter.itemCount
        // With an item count of 0, the pager and the dots are both hidden. With 1, the pager shows
        // without dots. With 3, the pager shows with three dots.
        binding.productViewPager.visibility = if (totalItems > 0) View.VISIBLE else View.GONE
        binding.pageIndicatorView.visibility = if (totalItems > 1) View.VISIBLE else View.GONE
        binding.pageIndicatorView.setCountOfDots(totalItems)
        // Set current page to 0 (first item)
        binding.productViewPager.setCurrentItem(0)
    }

    /**
     * For a cancelled order the whole delivery block is hidden and nothing else is set.
     */
    private fun bindDelivery(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        // Hide delivery info for cancelled orders
        if (order.isCancelled) {
            binding.deliveryInfoView.visibility = View.GONE
            return
        }
        binding.deliveryInfoView.visibility = View.VISIBLE

        // The delivery time is read as epoch seconds.
        val deliveryTime = order.deliveryTime
        // Show delivery time only if it exists, no delivery address is still needed and the order is not cancelled
        if (deliveryTime != null && !needsDeliveryAddress(order, currentUserId) && !order.isCancelled) {
            binding.deliveryInfoView.setWhenVisible(true)
            val instant = java.time.Instant.ofEpochSecond(deliveryTime)
            // The time is shown as a relative phrase from the localizator, not as a fixed date.
            binding.deliveryInfoView.setWhenText(uiLocalizator.formatInstantAgo(instant))
        } else {
            binding.deliveryInfoView.setWhenVisible(false)
        }

        // From: pick-up address
        val fromText = order.pickUp?.address?.displayAddress
        // The from row is shown only when the pick-up address exists. Its text is still set when
        // it is null.
        binding.deliveryInfoView.setFromVisible(fromText != null)
        binding.deliveryInfoView.setFromText(fromText)

        // To: the drop-off user's name for orders created by the current user,
        // otherwise the drop-off address
        val toText = if (isCreatedByUser(order, currentUserId)) {
            // For an order the current user created, the name of the drop-off user is shown
            // instead of an address.
            order.dropOff?.user?.name
        } else {
            order.dropOff?.address?.displayAddress
        }
        // Show the "to" field only if it exists, no delivery address is still needed and the order is not cancelled
        val showToField = toText != null && !needsDeliveryAddress(order, currentUserId) && !order.isCancelled
        // The to text is set even when the row is hidden.
        binding.deliveryInfoView.setToVisible(showToField)
        binding.deliveryInfoView.setToText(toText)
    }

    /**
     * Cancelled takes priority over finished, and finished takes priority over needing an address.
     * If none of these apply, the status line is hidden.
     */
    private fun bindStatus(order: Order, currentUserId: String, uiLocalizator: UiLocalizator) {
        val statusText = if (order.isCancelled) {
            // The cancelled text is filled with when the order was cancelled and who cancelled it,
            // relative to the current user.
            context.getString(
                ResourceIds.orderCancelledStatus,
                order.formatCancelledTime(uiLocalizator, resources),
                order.formatCancelledBy(currentUserId, resources),
            )
        } else if (order.isFinished) {
            context.getString(ResourceIds.orderFinishedStatus, order.formatFinishedTime(uiLocalizator, resources))
        } else if (needsDeliveryAddress(order, currentUserId)) {
            if (isCreatedByUser(order, currentUserId)) {
                // The user's own order is waiting for the drop-off user, so that user's name goes
                // into the text.
                context.getString(ResourceIds.orderWaitingForUserStatus, order.dropOff?.user?.name)
            } else {
                context.getString(ResourceIds.orderNeedsAddressStatus)
            }
        } else {
            null
        }
        // Only a non-null status text is shown. Null hides the line.
        if (statusText != null) {
            binding.orderStatusTextView.visibility = View.VISIBLE
            binding.orderStatusTextView.text = statusText
        } else {
            binding.orderStatusTextView.visibility = View.GONE
        }
    }

    /**
     * The cases work out as follows. For the user's own order that needs an address, only the
     * track button shows. For someone else's order that needs an address, accept and reject show
     * but track does not. When no address is needed, accept and reject are hidden, and track shows
     * unless the order is finished.
     */
    private fun updateActionButtons(order: Order, currentUserId: String) {
        val isCreatedByUser = isCreatedByUser(order, currentUserId)
        val needsAddress = needsDeliveryAddress(order, currentUserId)

        // Reject and accept are shown only for orders created by others that still need a delivery address
        binding.rejectButton.visibility = if (isCreatedByUser || !needsAddress) View.GONE else View.VISIBLE

        binding.acceptButton.visibility = if (isCreatedByUser || !needsAddress) View.GONE else View.VISIBLE

        // Track button: while an address is needed only for the user's own orders, otherwise for unfinished orders
        val showTrackButton = if (needsAddress) isCreatedByUser else !order.isFinished
        binding.trackButton.visibility = if (showTrackButton) View.VISIBLE else View.GONE
    }
}
