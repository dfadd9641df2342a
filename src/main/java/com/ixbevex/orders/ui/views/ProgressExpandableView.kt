package com.ixbevex.orders.ui.views

import app.analytics.events.OrderEvent
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import com.ixbevex.coreentity.entity.order.OrderCustomItem
import com.ixbevex.coreentity.entity.order.OrderedProductItem
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.presentation.history.HistoryListItem
import app.ui.binding7.OrderDetailBinding
import app.card.dpToPx
import app.card.dpToPxInt
import app.card.getDrawable
import com.ixbevex.coreui.utils.extensions.getQuantityString
import app.card.getStringFormatted
import app.card.doOnGlobalLayout
import app.card.doOnPreDraw
import formatting.PaymentMethodConverter
import com.ixbevex.coreui.ui.UiLocalizator
import kotlin.math.max
import kotlin.math.min
import com.ixbevex.core.model.interactor.notification.NotificationManager
import ordermodel.OrderPriceType
import ordermodel.isCreatedByUser
import com.ixbevex.coreui.utils.ReceiptHelper
import app.resources.DrawableIds
import resources.StringIds
import app.resources.StyleIds
import warnings.showWarning

/**
 * Card that shows order progress and can be expanded or collapsed by tapping or dragging inside
 * detailsLayout. Heights are measured after layout, so touch handling depends on
 * postExpandedLayout having run first.
 */
class ProgressExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var dragThreshold: Int
    private var collapsedHeight: Int
    private var dragged: Boolean = false
    private var touchOnExpandArea: Boolean = false
    private var expanded: Boolean = false
    private val binding: OrderDetailBinding
    private var warningVisible: Boolean? = null
    private var expansionLocked: Boolean = false
    private var expandedHeight: Int
    private var expandCallback: Function0<Unit>

    init {
        // -1 marks a height that has not been measured yet. Until the first layout pass sets
        // these, dragging computes heights from these placeholders.
        this.collapsedHeight = -1
        this.expandedHeight = -1
        this.dragThreshold = -1
        val inflater = LayoutInflater.from(context)
        this.binding = OrderDetailBinding.inflate(inflater, this)
        this.expandCallback = { }
        orientation = VERTICAL
        background = getDrawable(DrawableIds.cardBackground)
        elevation = dpToPx(8.0f)
    }

    private fun expand() {
        // The scroll view gets whatever remains after the collapsed part. For example,
        // expandedHeight 900 and collapsedHeight 300 leave 600 px for it.
        setHeights(this.expandedHeight, this.expandedHeight - this.collapsedHeight)

        binding.expandableDetailsExpandImageView.setImageDrawable(getDrawable(DrawableIds.collapseIcon))
        expanded = true
        // The callback fires on every expand, including when postExpandedLayout re-applies an
        // expanded state after a rebind.
        expandCallback.invoke()
    }

    private fun collapse() {
        setHeights(this.collapsedHeight, 0)

        binding.expandableDetailsExpandImageView.setImageDrawable(getDrawable(DrawableIds.expandIcon))
        expanded = false
    }

    private fun hideExpandButton() {
        // Once this is set nothing in this class clears it, so onTouchEvent ignores touches for
        // the rest of the view's life.
        expansionLocked = true
        binding.expandableDetailsExpandImageView.visibility = GONE
    }

    fun bind(orderItem: HistoryListItem.OrderItem,
        viewToAlign: View,
        uiLocalizator: UiLocalizator,
        paymentMethodConverter: PaymentMethodConverter,
        receiptHelper: ReceiptHelper,
        notificationManager: NotificationManager,
        onProductClicked: (OrderedProductItem) -> Unit,
        onProductImageClicked: (OrderedProductItem) -> Unit,
        onCustomItemImageClicked: (OrderCustomItem) -> Unit,
        onExpandListener: Function0<Unit>) = bindContent(orderItem, viewToAlign, uiLocalizator, paymentMethodConverter, receiptHelper, notificationManager, onProductClicked, onProductImageClicked, onCustomItemImageClicked, onExpandListener)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When expansion is locked every touch returns false, so the events go back to the parent.
        return if (expansionLocked) false else when {
            event?.action == MotionEvent.ACTION_DOWN -> handleTouchDown(event)
            event?.action == MotionEvent.ACTION_MOVE -> handleTouchMove(event)
            // CANCEL is handled like UP so that a cancelled gesture still settles into expanded or
            // collapsed and clears the drag flags.
            event?.action in listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP) -> handleTouchUp(event!!)
            else -> false
        }
    }

    private fun bindContent(orderItem: HistoryListItem.OrderItem,
                    viewToAlign: View,
                    uiLocalizator: UiLocalizator,
                    paymentMethodConverter: PaymentMethodConverter,
                    receiptHelper: ReceiptHelper,
                    notificationManager: NotificationManager,
                    onProductClicked: (OrderedProductItem) -> Unit,
                    onProductImageClicked: (OrderedProductItem) -> Unit,
                    onCustomItemImageClicked: (OrderCustomItem) -> Unit,
                    onExpandListener: Function0<Unit>
    ) {
        // The listener is replaced on every bind, so only the latest one fires.
        expandCallback = onExpandListener

        binding.orderHeaderView.bindOrder(
            orderItem.order,
            orderItem.userId,
            OrderHeaderView.HeaderMode.FULL,
            OrderEvent.ORDER_PROGRESS,
            notificationManager
        )

        binding.totalText.apply {
            if (!orderItem.isPayNowRetryable) {
                text = getQuantityString(StyleIds.itemCount, orderItem.order.totalItemCount)
            }
            visibility = if (!orderItem.isPayNowRetryable) VISIBLE else GONE
        }

        binding.orderPriceView.apply {
            if (orderItem.isPickupOrder) {
                bindOrder(orderItem.order, uiLocalizator, paymentMethodConverter)
            }
            visibility = if (orderItem.isPickupOrder) VISIBLE else GONE
        }

        binding.detailedProductsView.apply {
            if (!orderItem.isPayNowRetryable) {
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
            visibility = if (!orderItem.isPayNowRetryable) VISIBLE else GONE
        }

        binding.expectedPriceView.apply {
            val shouldShowExpect = with(orderItem.order) {
                costs.orderTotal.type != OrderPriceType.REGULAR &&
                        expectedCustomOrderItemsPrice != null && receiptImage == null &&
                        isCreatedByUser(orderItem.placeId.orEmpty())
            }
            visibility = if (shouldShowExpect) VISIBLE else GONE

            orderItem.order.expectedCustomOrderItemsPrice?.let { showExpeditePrice(uiLocalizator, it) }
        }

        binding.receiptView.apply {
            if (orderItem.isPickupOrder) {
                orderItem.order.run {
                    setReceiptHelper(receiptHelper)

                    bindOrderCosts(
                        costs,
                        this@run.payment.charges,
                        ReceiptHelper.toOrderType(orderKind),
                        useWalletBalance = (this@run.payment.charges.useWalletBalance == true)
                    )
                }
            }

            visibility = if (orderItem.isPickupOrder) VISIBLE else GONE
        }

        binding.warningView.apply {
            visibility = if (orderItem.isCancellable) VISIBLE else GONE
            // The warning text is set even when the view is hidden, so it is ready if a later bind
            // shows it.
            showWarning(getStringFormatted(StringIds.warningMessage))
        }

        when {
            !orderItem.isPayNowRetryable -> {
                // Re-measure only when the warning visibility changed since the last bind
                if (orderItem.isCancellable != warningVisible) {
                    // WRAP_CONTENT lets the next layout pass report the full natural height, which
                    // postExpandedLayout uses as the expanded size.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    postExpandedLayout(binding, viewToAlign)
                }
                warningVisible = orderItem.isCancellable
            }
            else -> {
                // Pay-now-retryable orders hide the product list, so there is nothing to expand
                // and the card stays at its bound size.
                hideExpandButton()
                postCollapsedLayout(binding, viewToAlign)
            }
        }
    }

    private fun handleTouchDown(event: MotionEvent): Boolean {
        with(binding) {
            val eventCoordinateX = event.getX(0).toInt()
            val eventCoordinateY = event.getY(0).toInt()

            val rect = Rect()
            detailsLayout.getHitRect(rect)
            // The gesture only counts when ACTION_DOWN lands inside detailsLayout. Returning false
            // otherwise means this view receives no MOVE or UP events for that gesture.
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
                TransitionManager.beginDelayedTransition(this@ProgressExpandableView)

                // A plain tap toggles the state; after a drag the release position decides
                if (!expanded && !dragged || dragged && eventCoordinateY >= dragThreshold) {
                    expand()
                } else if (expanded && !dragged || dragged && eventCoordinateY < dragThreshold) {
                    collapse()
                }

                touchOnExpandArea = false
                dragged = false
                // The new heights were written straight into the layout params, so a layout pass
                // is needed to apply them.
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
            var updatedHeight = expandedHeight
            // The height follows the finger but is clamped to the range [collapsedHeight,
            // expandedHeight]. Anything below expandedHeight is held there.
            if (eventCoordinateY <= expandedHeight) {
                updatedHeight = max(collapsedHeight, eventCoordinateY)
            }
            val expansionHeight = updatedHeight - collapsedHeight

            // Once set, dragged stays true until UP. It is only set after crossing the threshold
            // in the direction opposite to the current state.
            dragged = dragged || (if (expanded) eventCoordinateY < dragThreshold else eventCoordinateY > dragThreshold)
            setHeights(updatedHeight, expansionHeight)

            requestLayout()
            return true
        }
    }

    private fun setHeights(height: Int, scrollViewHeight: Int) {
        with(binding) {
            // Only the heights are changed, so the caller must request a layout for them to take
            // effect.
            this@ProgressExpandableView.layoutParams.height = height
            scrollView.layoutParams.height = scrollViewHeight
        }
    }

    private fun postExpandedLayout(binding: OrderDetailBinding, viewToAlign: View) {
        doOnPreDraw(true) {
            val parent = parent as View

            // Keeps 16 dp of space inside the parent, so the expanded card never fills the whole
            // parent.
            val parentHeight = parent.height - dpToPxInt(16)
            // This is measured while the view wraps its content. The collapsed height is
            // everything except the scrollable details.
            collapsedHeight = height - binding.scrollView.height

            expandedHeight = min(height, parentHeight)
            dragThreshold = expandedHeight - collapsedHeight

            // Re-applies the current state with the newly measured heights, so a rebind keeps the
            // card expanded or collapsed as it was.
            if (expanded) {
                expand()
            } else {
                collapse()
            }

            (viewToAlign.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = collapsedHeight - dpToPxInt(16)

            viewToAlign.requestLayout()
        }
    }

    private fun postCollapsedLayout(binding: OrderDetailBinding, viewToAlign: View) {
        doOnGlobalLayout {
            // The aligned view is placed to overlap the card from above the price section, with a
            // 16 dp overlap.
            val bottomHeight = height - binding.orderPriceView.height
            (viewToAlign.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = bottomHeight - dpToPxInt(16)

            viewToAlign.requestLayout()
        }
    }

    private companion object
}
