/*
 * A card that shows one order's header, item count, products, price, expected price, costs and a
 * cancellation warning, and lets the user open or close its details by tapping or dragging the
 * expand button. bind fills the child views and stores the expand listener. When the warning's
 * visibility changes, bind resets the heights to wrap content, and before the next draw it
 * measures the collapsed and expanded heights and moves an aligned view to match. Touch events
 * then resize the card between those heights through setHeights, and the release position settles
 * the final state.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import com.ixbevex.coreentity.entity.order.CancellationStatus
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.orders.databinding.ViewProgressExpandableBinding
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.getQuantityString
import com.ixbevex.coreui.ui.UiLocalizator
import kotlin.math.max
import kotlin.math.min
import com.ixbevex.coreui.utils.ReceiptHelper
import app.resources.DrawableIds
import app.theme3.showWarning

class ProgressExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Y position inside this view that splits expand from collapse when a drag is released. It is
     * set to expandedHeight minus collapsedHeight, and is -1 until the first pre-draw measurement.
     */
    private var dragThreshold: Int
    /**
     * The natural height minus the collapsing container's height, measured in postExpandedLayout.
     */
    private var collapsedHeight: Int
    private var dragged: Boolean = false
    private var touchOnExpandArea: Boolean = false
    private var expanded: Boolean = false
    private val binding: ViewProgressExpandableBinding
    /**
     * Null until the first bind, so the first bind always differs from it and triggers a
     * measurement.
     */
    private var warningVisible: Boolean? = null
    /**
     * Once set by hideExpandButton, onTouchEvent rejects every touch; nothing in this class clears
     * it again.
     */
    private var expansionLocked: Boolean = false
    /**
     * The natural height, capped at the parent's height minus 16dp.
     */
    private var expandedHeight: Int
    /**
     * Runs on every expand, including the state re-apply done after each measurement.
     */
    private var expandCallback: Function0<Unit>

    init {
        this.collapsedHeight = -1
        this.expandedHeight = -1
        this.dragThreshold = -1
        val inflater = LayoutInflater.from(context)
        this.binding = ViewProgressExpandableBinding.inflate(inflater, this)
        this.expandCallback = { }
        orientation = VERTICAL
        background = getCompatDrawable(DrawableIds.cardBackground)
        elevation = dpToPx(8.0f)
    }

    private fun expand() {
        // The container gets the leftover space; for example, expanded 800 and collapsed 200 give
        // the container 600.
        setHeights(this.expandedHeight, this.expandedHeight - this.collapsedHeight)

        binding.expandableDetailsExpandImageView.setImageDrawable(getCompatDrawable(DrawableIds.collapseIcon))
        expanded = true
        expandCallback.invoke()
    }

    private fun collapse() {
        setHeights(this.collapsedHeight, 0)

        binding.expandableDetailsExpandImageView.setImageDrawable(getCompatDrawable(DrawableIds.expandIcon))
        expanded = false
    }

    /**
     * Blocks all later touch handling and removes the button from layout.
     */
    private fun hideExpandButton() {
        expansionLocked = true
        binding.expandableDetailsExpandImageView.visibility = GONE
    }

    fun bind(orderItem: OrderListItem.OrderItem,
        viewToAlign: View,
        uiLocalizator: UiLocalizator,
        onProductClicked: (CatalogProductItem) -> Unit,
        onProductImageClicked: (CatalogProductItem) -> Unit,
        onCustomItemImageClicked: (CustomItem) -> Unit,
        onExpandListener: Function0<Unit> = {}) = bindContent(orderItem, viewToAlign, uiLocalizator, onProductClicked, onProductImageClicked, onCustomItemImageClicked, onExpandListener)

    /**
     * Returning false on ACTION_DOWN, which happens outside the button, means the framework sends
     * no further events of that gesture here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (expansionLocked) false else when {
            event?.action == MotionEvent.ACTION_DOWN -> handleTouchDown(event)
            event?.action == MotionEvent.ACTION_MOVE -> handleTouchMove(event)
            // event is non-null here, because a null action is not in the list.
            event?.action in listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP) -> handleTouchUp(event!!)
            else -> false
        }
    }

    private fun bindContent(orderItem: OrderListItem.OrderItem,
                    viewToAlign: View,
                    uiLocalizator: UiLocalizator,
                    onProductClicked: (CatalogProductItem) -> Unit,
                    onProductImageClicked: (CatalogProductItem) -> Unit,
                    onCustomItemImageClicked: (CustomItem) -> Unit,
                    onExpandListener: Function0<Unit>
    ) {
        // Replaces the listener from any previous bind.
        expandCallback = onExpandListener

        binding.expandableDetailsHeaderView.bind(
            orderItem.order,
            orderItem.userId,
            OrderHeaderView.HeaderViewMode.FULL
        )

        binding.expandableDetailsItemsCount.apply {
            text = getQuantityString(CoreUiR.plurals.orders_items_countitems, orderItem.order.totalItemCount)
            visibility = VISIBLE
        }

        binding.expandableDetailsPriceView.apply {
            // Price details are filled and shown only for the user's own order.
            if (orderItem.isMyOrder) {
                bind(orderItem.order, uiLocalizator)
            }
            visibility = if (orderItem.isMyOrder) VISIBLE else GONE
        }

        binding.expandableDetailsProductsView.apply {
            run {
                bindOrder(
                    orderItem.order,
                    orderItem.userId,
                    OrderDetailedProductsView.DisplayMode.OVERVIEW,
                    uiLocalizator,
                    onProductImageClicked,
                    onCustomItemImageClicked,
                    onProductClicked
                )
            }
            visibility = VISIBLE
        }

        binding.expandableExpeditePriceView.apply {
            // Shown only when the total is not REGULAR, an expected price exists, there is no
            // receipt yet, and the user owns the order.
            val shouldShowExpect = with(orderItem.order) {
                costs.orderTotal.displayType != CostDisplayType.REGULAR &&
                        expectedCustomOrderItemsPrice != null && receiptImage == null &&
                        isOwner(orderItem.userId)
            }
            visibility = if (shouldShowExpect) VISIBLE else GONE

            // The text is set whenever a price exists, even when the view stays hidden.
            orderItem.order.expectedCustomOrderItemsPrice?.let { showExpeditePrice(uiLocalizator, it) }
        }

        binding.expandableDetailsCostView.apply {
            if (orderItem.isMyOrder) {
                // Costs are filled only for the user's own order; otherwise the view keeps its old
                // data but is hidden.
                orderItem.order.run {
                    init(uiLocalizator)

                    setData(
                        costs,
                        this@run.payment.charges,
                        ReceiptHelper.convertOrderKindToType(kind),
                        isUseWallet = (this@run.payment.charges.isUseWalletBalance == true)
                    )
                }
            }

            visibility = if (orderItem.isMyOrder) VISIBLE else GONE
        }

        // The cancellation fee warning is shown while the order can still be cancelled.
        val isCancellable = orderItem.order.cancellation?.state == CancellationStatus.POSSIBLE
        binding.expandableDetailsWarningView.apply {
            visibility = if (isCancellable) VISIBLE else GONE
            // The text is set in both cases; only the visibility depends on the cancellation
            // state.
            showWarning(context.getString(CoreUiR.string.common_order_cancellation_fee_warning))
        }

        // Re-measure only when the warning visibility changed since the last bind
        if (isCancellable != warningVisible) {
            // Fixed heights from the last expand or collapse are dropped, so the pre-draw pass
            // measures the full natural height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.expandableDetailsCollapsingContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            postExpandedLayout(binding, viewToAlign)
        }
        warningVisible = isCancellable
    }

    private fun handleTouchDown(event: MotionEvent): Boolean {
        with(binding) {
            // Compared against the button's hit rect, which getHitRect gives in its parent's
            // coordinates.
            val eventCoordinateX = event.getX(0).toInt()
            val eventCoordinateY = event.getY(0).toInt()

            val rect = Rect()
            expandableDetailsExpandButton.getHitRect(rect)
            // A hit marks the gesture as owned by the button, so later move and up events resize
            // the card.
            return rect.contains(eventCoordinateX, eventCoordinateY).apply {
                if (this) {
                    touchOnExpandArea = true
                }
            }
        }
    }

    private fun handleTouchUp(event: MotionEvent): Boolean {
        if (!touchOnExpandArea) {
            return false
        } else {
            with(binding) {
                val eventCoordinateY = event.getY(0).toInt()
                // Animates the height change that expand or collapse applies on the next layout.
                TransitionManager.beginDelayedTransition(this@ProgressExpandableView)

                // A plain tap toggles the state; after a drag the release position decides
                if (!expanded && !dragged || dragged && eventCoordinateY >= dragThreshold) {
                    expand()
                } else if (expanded && !dragged || dragged && eventCoordinateY < dragThreshold) {
                    collapse()
                }

                // Resets the gesture state so the next touch starts fresh.
                touchOnExpandArea = false
                dragged = false
                requestLayout()
                return true
            }
        }
    }

    private fun handleTouchMove(event: MotionEvent): Boolean {
        if (!touchOnExpandArea) {
            return false
        } else {
            val eventCoordinateY = event.getY(0).toInt()
            // The height follows the finger, clamped between collapsed and expanded. With
            // collapsed 200 and expanded 800, y=500 gives 500 (container 300), y=900 gives 800 and
            // y=50 gives 200.
            var updatedHeight = expandedHeight
            if (eventCoordinateY <= expandedHeight) {
                updatedHeight = max(collapsedHeight, eventCoordinateY)
            }
            val expansionHeight = updatedHeight - collapsedHeight

            // Stays true for the rest of the gesture once the finger crosses the threshold in the
            // direction away from the current state.
            dragged = dragged || (if (expanded) eventCoordinateY < dragThreshold else eventCoordinateY > dragThreshold)
            setHeights(updatedHeight, expansionHeight)

            requestLayout()
            return true
        }
    }

    /**
     * Only changes layout params; a later requestLayout or the pending layout pass applies them.
     */
    private fun setHeights(height: Int, scrollViewHeight: Int) {
        with(binding) {
            this@ProgressExpandableView.layoutParams.height = height
            expandableDetailsCollapsingContainer.layoutParams.height = scrollViewHeight
        }
    }

    private fun postExpandedLayout(binding: ViewProgressExpandableBinding, viewToAlign: View) {
        // Runs once after measurement, so height and the container's height reflect wrap content.
        doOnPreDraw {
            val parent = parent as View

            // For example, a parent of 848px with 16dp as 48px leaves 800.
            val parentHeight = parent.height - dpToPx(16)
            collapsedHeight = height - binding.expandableDetailsCollapsingContainer.height

            // A natural height of 900 with 800 available gives expanded 800; a container of 700
            // gives collapsed 200 and threshold 600.
            expandedHeight = min(height, parentHeight)
            dragThreshold = expandedHeight - collapsedHeight

            // Re-applies the current state at the new heights; expand also invokes expandCallback.
            if (expanded) {
                expand()
            } else {
                collapse()
            }

            (viewToAlign.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = collapsedHeight - dpToPx(16)

            viewToAlign.requestLayout()
        }
    }

    private fun postCollapsedLayout(binding: ViewProgressExpandableBinding, viewToAlign: View) {
        // After the next layout, aligns the given view to this view's height minus the price
        // view's height, less 16dp.
        doOnLayout {
            val bottomHeight = height - binding.expandableDetailsPriceView.height
            (viewToAlign.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = bottomHeight - dpToPx(16)

            viewToAlign.requestLayout()
        }
    }

    private companion object
}
