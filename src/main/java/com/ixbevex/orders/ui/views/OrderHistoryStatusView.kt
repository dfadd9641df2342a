/*
 * Draws one row of an order's status timeline: a time, connecting lines, a coloured indicator, the
 * status name, an optional receipt image, a description and a countdown timer. bind is the only
 * entry point. It first stores the row's item, the following item and the pick-up ETA flag, then
 * calls each bindX helper in turn. The helpers read this shared state through isHappened,
 * isActive, isCompleted and isCancelled, so it must be set before any of them run. Every bind
 * overwrites or resets each child view, so a reused instance shows no leftovers from an earlier
 * item.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderHistoryItem
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreui.R
import com.ixbevex.coreui.model.glide.CloudinaryModelLoader
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.CountDownTimerView
import com.ixbevex.coreui.views.showTimerIfNeeded
import com.ixbevex.orders.databinding.ViewOrderHistoryStatusBinding
import com.ixbevex.orders.presentation.OrderAdapterItem
import com.bumptech.glide.Glide


internal class OrderHistoryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's children directly under this
     * ConstraintLayout.
     */
    private val binding = ViewOrderHistoryStatusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Status entry drawn by this row. Set at the start of each bind and read by the state
     * predicates below.
     */
    private var currentItem: OrderHistoryItem? = null
    /**
     * Entry that follows currentItem in the list, or null when this row is last. Its date decides
     * whether this row counts as active and how the bottom line is coloured.
     */
    private var nextItem: OrderHistoryItem? = null

    /** If it is gift order for me and on pick up status - should hide pickUp ETA as sender address. */
    private var couldShowPickUpEta = false

    /**
     * A step has happened when its own entry carries a date.
     */
    private fun isHappened() = this.currentItem?.date != null

    /**
     * Only one kind of row is active: one that has happened while the next step has not. The last
     * dated row is active because nextItem is null. For example, with dates on rows 0 and 1 and
     * none on row 2, only row 1 is active.
     */
    private fun isActive(): Boolean {
        return isHappened() && this.nextItem?.date == null
    }

    /**
     * A completed or cancelled status counts only on the active row. An older COMPLETED row that
     * is followed by a dated row is treated as merely happened.
     */
    private fun isCompleted(): Boolean {
        return isActive() && this.currentItem?.status == OrderStatus.COMPLETED
    }

    private fun isCancelled(): Boolean {
        return isActive() && this.currentItem?.status == OrderStatus.CANCELLED
    }

    fun bind(
        item: OrderHistoryItem,
        items: List<OrderHistoryItem>,
        orderAdapterItem: OrderAdapterItem,
        uiLocalizator: UiLocalizator,
        onReceiptClickListener: (String) -> Unit,
        timeCorrection: Long
    ) = with(binding) {
        // indexOf matches by equality and returns the first match. If item is missing, index is
        // -1, so nextItem becomes items[0], the top line is hidden and the bottom line shows
        // whenever the list is non-empty.
        val index = items.indexOf(item)
        this@OrderHistoryStatusView.currentItem = item
        this@OrderHistoryStatusView.nextItem = items.getOrNull(index + 1)
        // Example: a gift order for me at AT_PICK_UP gives false, any SUSPENDED item gives false,
        // and a normal AT_PICK_UP item gives true. bindTime and bindDescription read this flag.
        this@OrderHistoryStatusView.couldShowPickUpEta =
            (!orderAdapterItem.isGiftForMe || item.status != OrderStatus.AT_PICK_UP)
                    && item.status != OrderStatus.SUSPENDED

        bindTime(historyStatusTime, item, uiLocalizator)

        // The top line is coloured by this row's date and hidden on the first row. The bottom line
        // below is coloured by the next row's date and hidden on the last row.
        bindLine(historyStatusTopLine, item, index > 0)

        bindIndicator(historyStatusIndicator)

        bindLine(historyStatusBottomLine, nextItem, index < items.lastIndex)

        bindStatusName(historyStatusStatusName, item, orderAdapterItem)

        bindReceipt(historyStatusReceipt, item, orderAdapterItem, onReceiptClickListener)

        bindDescription(
            historyStatusDescription,
            item,
            orderAdapterItem.order,
            uiLocalizator
        )

        bindTimer(
            countDownTimerView,
            uiLocalizator,
            orderAdapterItem.order.timer?.expirationTimeSec,
            timeCorrection
        )
    }

    private fun bindTimer(
        countDownTimerView: CountDownTimerView,
        uiLocalizator: UiLocalizator,
        timerEndTimestamp: Long?,
        timeCorrection: Long
    ) {
        // Timer settings and visibility are reset on every bind, so a row that stops being active
        // does not keep showing a timer set up for it earlier.
        countDownTimerView.initialize(uiLocalizator)
        countDownTimerView.visibility = GONE
        countDownTimerView.timerEndText =
            countDownTimerView.context.getString(R.string.orders_general_progress_cancelling)
        countDownTimerView.timerTextAppearance = R.style.TextAppearance_ToYou_Subtitle1
        countDownTimerView.timerTextColor = R.color.de_york

        // Only the active row may show the countdown. Whether it actually appears is left to
        // showTimerIfNeeded, which gets the expiration time and the time correction.
        if (isActive()) {
            binding.countDownTimerView.showTimerIfNeeded(timerEndTimestamp, timeCorrection)
        }
    }

    /**
     * An actual date wins over an estimate. The estimate is shown only when couldShowPickUpEta
     * allows it. With neither, the text is cleared.
     */
    private fun bindTime(textView: TextView, item: OrderHistoryItem, uiLocalizator: UiLocalizator) {
        val date = item.date
        val estimatedDate = item.estimatedDate
        textView.text = when {
            date != null -> uiLocalizator.formatTime(date)
            couldShowPickUpEta && estimatedDate != null ->
                uiLocalizator.formatEstimatedTime(estimatedDate)

            else -> null
        }
    }

    private fun bindLine(view: View, item: OrderHistoryItem?, shouldShow: Boolean) {
        // The colour depends only on whether the given item has a date, so a null item, such as a
        // missing next item, gets the athens colour.
        val resId = if (item?.date != null) {
            R.color.de_york
        } else {
            R.color.athens
        }

        view.background = view.getCompatDrawable(resId)
        view.isVisible = shouldShow
    }

    private fun bindIndicator(imageView: ImageView) {
        imageView.imageTintList = ContextCompat.getColorStateList(
            imageView.context,
            getIndicatorColorResId()
        )
    }

    /**
     * Branch order matters. Completed and cancelled are tested before the generic active case, and
     * active before happened, because each later predicate also holds for the earlier cases.
     * Example: a dated last row with status CANCELLED gives carnation. The same row with status
     * NEW gives yin, and a dated row followed by another dated row gives de_york.
     */
    @ColorRes
    private fun getIndicatorColorResId(): Int = when {
        isCompleted() -> R.color.de_york
        isCancelled() -> R.color.carnation
        isActive() -> R.color.yin
        isHappened() -> R.color.de_york
        else -> R.color.athens
    }

    private fun bindStatusName(
        textView: TextView,
        item: OrderHistoryItem,
        orderAdapterItem: OrderAdapterItem
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        // A cancelled active row shows who cancelled the order. Every other row shows the plain
        // localized status name.
        if (isCancelled()) {
            buildCancelledStatusName(spannableStringBuilder, orderAdapterItem)
        } else {
            buildRegularStatusName(spannableStringBuilder, item)
        }

        // The builder's content is copied into an immutable SpannedString, so the view holds no
        // mutable builder.
        textView.text = SpannedString(spannableStringBuilder)
    }

    private fun buildCancelledStatusName(
        spannableStringBuilder: SpannableStringBuilder,
        orderAdapterItem: OrderAdapterItem
    ) {
        // The cancellation wording comes from formatCancellationBy, which receives the current
        // user id and the resources. It is then inserted into the
        // orders_history_cancelled_with_name template.
        val cancelReasonName = orderAdapterItem.order.formatCancellationBy(
            orderAdapterItem.userId,
            resources
        )

        val historyText = getString(R.string.orders_history_cancelled_with_name, cancelReasonName)
        val color = this.getCompatColor(R.color.carnation)
        val colorSpan = ForegroundColorSpan(color)
        // The builder is empty when this runs, so the span covers the whole text, from 0 to its
        // length.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(historyText)
        spannableStringBuilder.setSpan(
            colorSpan,
            start,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Only the active row gets the Subtitle1 text appearance. Rows that have happened and future
     * rows use the TextView's own style.
     */
    private fun buildRegularStatusName(spannableStringBuilder: SpannableStringBuilder, item: OrderHistoryItem) {
        val historyText = getString(getUiStatusNameResId(item))
        val isActive = isActive()
        if (isActive) {
            val textAppearanceSpan =
                TextAppearanceSpan(context, R.style.TextAppearance_ToYou_Subtitle1)
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(historyText)
            spannableStringBuilder.setSpan(
                textAppearanceSpan,
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.append(historyText)
        }
    }

    /**
     * The when has no else branch, so adding an OrderStatus constant breaks compilation until it
     * is mapped here.
     */
    @StringRes
    private fun getUiStatusNameResId(item: OrderHistoryItem): Int {
        // A null isFuture counts as false and selects the non-future string.
        val isFuture = item.isFuture == true

        return when (item.status) {
            OrderStatus.NEW -> if (isFuture) R.string.orders_status_new_future else R.string.orders_status_new
            OrderStatus.NOT_CONFIRMED ->if (isFuture) R.string.orders_status_not_confirmed_future else R.string.orders_status_not_confirmed
            OrderStatus.SUSPENDED -> if (isFuture) R.string.orders_status_suspended_future else R.string.orders_status_suspended
            OrderStatus.READY_TO_EXECUTE  -> if (isFuture) R.string.orders_status_ready_to_execute_future else R.string.orders_status_ready_to_execute
            OrderStatus.ACCEPTED -> if (isFuture) R.string.orders_status_accepted_future else R.string.orders_status_accepted
            OrderStatus.ACCEPTED_BY_MERCHANT ->  if (isFuture) R.string.orders_status_accepted_by_merchant_future else R.string.orders_status_accepted_by_merchant
            OrderStatus.CANCELLED -> if (isFuture) R.string.orders_status_cancelled_future else R.string.orders_status_cancelled
            OrderStatus.TO_SUPPORT -> if (isFuture) R.string.orders_status_to_support_future else R.string.orders_status_to_support
            OrderStatus.COMPLETED -> if (isFuture) R.string.orders_status_completed_future else R.string.orders_status_completed
            OrderStatus.ON_THE_WAY_TO_PICK_UP -> if (isFuture) R.string.orders_status_on_the_way_to_pick_up_future else R.string.orders_status_on_the_way_to_pick_up
            OrderStatus.AT_PICK_UP -> if (isFuture) R.string.orders_status_at_pick_up_future else R.string.orders_status_at_pick_up
            OrderStatus.ON_THE_WAY_TO_DROP_OFF -> if (isFuture) R.string.orders_status_on_the_way_to_drop_off_future else R.string.orders_status_on_the_way_to_drop_off
            OrderStatus.AT_DROP_OFF -> if (isFuture) R.string.orders_status_at_drop_off_future else R.string.orders_status_at_drop_off
            OrderStatus.RECIEPT_SENT -> if (isFuture) R.string.orders_status_receipt_sent_future else R.string.orders_status_receipt_sent
            OrderStatus.PAID -> if (isFuture) R.string.orders_status_paid_future else R.string.orders_status_paid
            OrderStatus.WAIT_COST_APPROVAL -> if (isFuture) R.string.orders_status_wait_cost_approval_future else R.string.orders_status_wait_cost_approval
            OrderStatus.COST_APPROVED -> if (isFuture) R.string.orders_status_cost_approved_future else R.string.orders_status_cost_approved
            OrderStatus.COST_DECLINED -> if (isFuture) R.string.orders_status_cost_declined_future else R.string.orders_status_cost_declined
            OrderStatus.WAIT_MERCHANT_APPROVAL -> if (isFuture) R.string.orders_status_wait_merchant_approval_future else R.string.orders_status_wait_merchant_approval
            OrderStatus.CANCEL_REQUESTED -> if (isFuture) R.string.orders_status_cancel_requested_future else R.string.orders_status_cancel_requested
            OrderStatus.WAITING_FOR_PREAUTH_PAYMENT -> if (isFuture) R.string.orders_status_waiting_preauthorisation_future else R.string.orders_status_waiting_preauthorisation
            OrderStatus.PREAUTH_PAYMENT_FAILED -> if (isFuture) R.string.orders_status_preauthorisation_failed_future else R.string.orders_status_preauthorisation_failed
            OrderStatus.PREPARING_YOUR_ORDER -> if (isFuture) R.string.orders_status_preparing_your_order_future else R.string.orders_status_preparing_your_order
            OrderStatus.LOOKING_FOR_REPRESENTATIVE -> if (isFuture) R.string.orders_status_looking_for_representative_future else R.string.orders_status_looking_for_representative
        }
    }

    private fun bindReceipt(
        imageView: ImageView,
        item: OrderHistoryItem,
        orderAdapterItem: OrderAdapterItem,
        onReceiptClickListener: (String) -> Unit
    ) {
        val imageUrl = item.imageUrl
        // The receipt shows only when the URL is neither null nor blank and the order is the
        // user's own.
        val shouldShow = imageUrl.isNullOrBlank().not() && orderAdapterItem.isMyOrder
        imageView.isVisible = shouldShow

        if (shouldShow) {
            imageView.setThrottledClickListener {
                // imageUrl is a local val checked to be non-blank above, so the value passed on is
                // the one that was checked.
                onReceiptClickListener(imageUrl!!)
            }

            // The with block puts the CloudinaryModelLoader scope in effect, which is where
            // setFillResizeMode is resolved on the Glide request.
            with(CloudinaryModelLoader) {
                Glide.with(imageView).load(imageUrl).setFillResizeMode().into(imageView)
            }
        }
    }

    private fun bindDescription(
        textView: TextView,
        item: OrderHistoryItem,
        order: Order,
        uiLocalizator: UiLocalizator
    ) {
        // Branches are tried in order and the first match wins. Order: scheduled ETA, then pick-up
        // address, then drop-off address, then the cancellation reason. Example: an item at
        // AT_PICK_UP that is a gift for me leaves couldShowPickUpEta false, so the sender's
        // pick-up address is skipped and the text ends up null.
        val text = when {
            canShowScheduledEta(item, order) && order.etaForTimeSlotsAndSuspendedOrdersOnCreation != null -> {
                getScheduledEta(order.etaForTimeSlotsAndSuspendedOrdersOnCreation!!, uiLocalizator)
            }
            item.status == OrderStatus.AT_PICK_UP && couldShowPickUpEta && order.pickUp?.address?.displayAddress != null -> {
                order.pickUp?.address?.displayAddress
            }
            item.status == OrderStatus.AT_DROP_OFF && order.dropOff?.address?.displayAddress != null -> {
                order.dropOff?.address?.displayAddress
            }
            // A free-text reason appears only on the active cancelled row, and only when the order
            // was cancelled by SUPPORT or MERCHANT and the item carries a reason.
            isCancelled() && listOf(OrderCancelReason.SUPPORT, OrderCancelReason.MERCHANT).contains(order.cancelReason) && item.reason != null -> {
                item.reason
            }
            else -> null
        }

        textView.text = text
        // The view is hidden for null or blank text, so a row with no description takes up no
        // space.
        textView.isVisible = textView.text.isNullOrBlank().not()
    }

    /**
     * The item's status and the order's current status must both be NEW or SUSPENDED. Example: a
     * NEW history row on an order that is now ACCEPTED gives false, so no scheduled time is shown
     * there.
     */
    private fun canShowScheduledEta(item: OrderHistoryItem, order: Order) =
        listOf(OrderStatus.NEW, OrderStatus.SUSPENDED).contains(item.status) && listOf(
            OrderStatus.NEW,
            OrderStatus.SUSPENDED
        ).contains(order.status)

    /**
     * Fills common_order_scheduled_for with three values: the short day of the slot's minimum
     * date, then the start time, then the end time.
     */
    private fun getScheduledEta(timeSlot: DeliveryEta, uiLocalizator: UiLocalizator): String = getString(
        R.string.common_order_scheduled_for,
        uiLocalizator.formatDayOfYearShortMonth(timeSlot.getMinimumDate()),
        uiLocalizator.formatTime(timeSlot.getMinimumLocalTime()),
        uiLocalizator.formatTime(timeSlot.getMaximumLocalTime())
    )
}
