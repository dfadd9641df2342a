/*
 * Renders one entry of an order's status history as a timeline row, with a time label, connecting
 * lines above and below, a tinted indicator, the status name, an optional receipt thumbnail, a
 * description and a countdown timer. bind first stores the current item, the item after it and a
 * showTime flag in fields, and the helpers then read those fields, so the fields must be set
 * before any helper runs. The latest reached entry, one that has a date while its successor has
 * none, drives the countdown, the highlighted status text and the completed or cancelled styling.
 */
package orders.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.card.formatParty
import app.card.getColor
import app.card.getStringFormatted
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.image.ImageRequests
import app.resources.ColorIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme3.CountDownTimerViews
import app.ui.DateFormatter
import app.order5.CancelledBy
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderHistoryItem
import com.ixbevex.coreui.views.CountDownTimerView
import com.bumptech.glide.Glide
import app.ui.binding7.CountDownBinding
import order.state.OrderPaymentState

class OrderHistoryItemView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The fields below are reassigned on every bind, so a reused view carries no item state over
     * from its previous row.
     */
    private val binding: CountDownBinding = CountDownBinding.inflate(LayoutInflater.from(context), this)
    private var nextItem: OrderHistoryItem? = null
    private var currentItem: OrderHistoryItem? = null
    private var showTime: Boolean = false

    fun bind(
        item: OrderHistoryItem,
        items: List<OrderHistoryItem>,
        orderAdapterItem: OrderPaymentState,
        uiLocalizator: DateFormatter,
        onReceiptClickListener: (String) -> Unit,
        firstTimeShowingTime: Long
    ) {
        // indexOf relies on equality and returns the first match; if item is absent it returns -1,
        // which makes nextItem the first list element and hides the top line.
        val index = items.indexOf(item)

        currentItem = item
        nextItem = items.getOrNull(index + 1)
        // Time and pick-up address are hidden at the pick-up step while a pay-now retry is
        // possible, and always at a suspended step; for example, AT_PICK_UP with a retryable
        // payment gives false, and AT_PICK_UP without one gives true.
        showTime = !(orderAdapterItem.isPayNowRetryable() &&
                item.status == OrderStatus.AT_PICK_UP) &&
                item.status != OrderStatus.SUSPENDED

        bindTime(binding.historyStatusTime, item, uiLocalizator)
        // The top line takes its color from this item and shows on every entry except the first;
        // the bottom line takes the next item's color and shows on every entry except the last.
        bindLine(binding.historyStatusTopLine, item, index > 0)
        bindIndicatorTint(binding.historyStatusIndicator)
        bindLine(binding.historyStatusBottomLine, nextItem, index < items.lastIndex)
        bindStatusName(binding.historyStatusStatusName, item, orderAdapterItem)
        bindReceiptImage(binding.historyStatusReceipt, item, orderAdapterItem, onReceiptClickListener)
        bindDescription(binding.historyStatusDescription, item, orderAdapterItem.order, uiLocalizator)
        bindCountDownTimer(
            binding.countDownTimerView,
            uiLocalizator,
            orderAdapterItem.order.timer?.expirationTime,
            firstTimeShowingTime
        )
    }

    /**
     * Each call first hides and restyles the timer, because the view can be reused for a row that
     * has no countdown; only the latest reached entry then passes the expiration time, which may
     * be null, on to CountDownTimerViews.
     */
    private fun bindCountDownTimer(
        timerView: CountDownTimerView,
        uiLocalizator: DateFormatter,
        expirationTime: Long?,
        firstTimeShowingTime: Long
    ) {
        timerView.initialize(uiLocalizator)
        timerView.visibility = View.GONE
        timerView.setTimerEndText(
            timerView.context.getString(ResourceIds.timerEnded)
        )
        timerView.setTimerTextAppearance(AppTheme.activeStatusTextAppearance)
        timerView.setTimerTextColor(ColorIds.statusActive)

        if (isCountdownActive()) {
            CountDownTimerViews.bindCountDown(
                timerView = binding.countDownTimerView,
                expirationTime = expirationTime,
                firstTimeShowingTime = firstTimeShowingTime
            )
        }
    }

    private fun bindDescription(
        view: TextView,
        order: OrderHistoryItem,
        currentOrder: Order,
        dateFormatter: DateFormatter
    ) {
        val newStatuses = listOf(OrderStatus.NEW, OrderStatus.SUSPENDED)
        val isNewOrSuspendedItem = order.status in newStatuses
        val hasNewOrSuspendedOrder = currentOrder.status in newStatuses

        // Branches are tried in order and the first match wins. An ETA appears only when both this
        // entry and the whole order are NEW or SUSPENDED: a NEW entry of a SUSPENDED order shows
        // its ETA window, and a missing ETA leaves the text null.
        val text = when {
            isNewOrSuspendedItem && hasNewOrSuspendedOrder -> {
                currentOrder.etaForTimeSlotsAndSuspendedOrdersOnCreation?.let { eta ->
                    formatEta(eta, dateFormatter)
                }
            }
            // The pick-up address follows the same showTime rule as the time label.
            order.status == OrderStatus.AT_PICK_UP && showTime -> {
                currentOrder.pickUp?.address?.displayAddress
            }
            order.status == OrderStatus.AT_DROP_OFF -> {
                currentOrder.dropOff?.address?.displayAddress
            }
            // A reason appears only on the latest reached entry, only when its status is
            // CANCELLED, and only when support or the merchant cancelled the order.
            isCancelled() &&
                    currentOrder.cancelledBy in listOf(CancelledBy.SUPPORT, CancelledBy.MERCHANT) &&
                    order.reason != null -> {
                order.reason
            }

            else -> null
        }
        view.text = text
        // Null or blank text hides the view, so a row with no description takes no space.
        view.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }

    /**
     * Fills the ETA format resource with the date of the earliest arrival, followed by the
     * earliest and latest local times, which together make a date and a time window.
     */
    private fun formatEta(eta: DeliveryEta, formatter: DateFormatter): String {
        return getStringFormatted(
            this,
            ResourceIds.deliveryEtaFormat,
            formatter.formatDate(eta.getMinimumDate()),
            formatter.formatTime(eta.getMinimumLocalTime()),
            formatter.formatTime(eta.getMaximumLocalTime())
        )
    }

    private fun bindStatusName(
        view: TextView,
        order: OrderHistoryItem,
        orderAdapterItem: OrderPaymentState
    ) {
        // The builder is wrapped in an immutable SpannedString before it is set on the view.
        val spannable = SpannableStringBuilder()

        // The cancellation message names who cancelled and uses the cancellation color. It
        // replaces the normal status name only on the latest reached CANCELLED entry, and older
        // CANCELLED entries fall through to the plain text.
        if (isCancelled()) {
            bindCancelledText(spannable, orderAdapterItem)
        } else {
            bindStatusText(spannable, order)
        }

        view.text = SpannedString(spannable)
    }

    private fun bindCancelledText(
        spannable: SpannableStringBuilder,
        orderAdapterItem: OrderPaymentState
    ) {
        val cancelledMessage = getStringFormatted(
            this,
            ResourceIds.orderCancelledByFormat,
            orderAdapterItem.order.formatParty(
                orderAdapterItem.userId, resources
            )
        )
        val cancelledSpan = ForegroundColorSpan(
            getColor(
                this, ColorIds.statusCancelled
            )
        )

        spannable.appendAndSpan(cancelledMessage, cancelledSpan)
    }

    private fun bindStatusText(spannable: SpannableStringBuilder, order: OrderHistoryItem) {
        val statusTextResId = statusTextResId(order)
        val text = this.getString(statusTextResId)

        // Only the latest reached entry gets the active text appearance, which matches its
        // countdown indicator.
        if (isCountdownActive()) {
            val textAppearanceSpan = TextAppearanceSpan(context, AppTheme.activeStatusTextAppearance)
            spannable.appendAndSpan(text, textAppearanceSpan)
        } else {
            spannable.append(text)
        }
    }

    private fun statusTextResId(order: OrderHistoryItem): Int {
        // A null isAlternate counts as false. The when has no else branch, so it must list every
        // OrderStatus, and a new status needs a branch here before the code compiles.
        val alternate = order.isAlternate == true
        return when (order.status) {
            OrderStatus.NEW -> if (alternate) ResourceIds.statusNewAlternate else ResourceIds.statusNew
            OrderStatus.NOT_CONFIRMED -> if (alternate) ResourceIds.statusNotConfirmedAlternate else ResourceIds.statusNotConfirmed
            OrderStatus.SUSPENDED -> if (alternate) ResourceIds.statusSuspendedAlternate else ResourceIds.statusSuspended
            OrderStatus.READY_TO_EXECUTE -> if (alternate) ResourceIds.statusReadyToExecuteAlternate else ResourceIds.statusReadyToExecute
            OrderStatus.ACCEPTED -> if (alternate) ResourceIds.statusAcceptedAlternate else ResourceIds.statusAccepted
            OrderStatus.ACCEPTED_BY_MERCHANT -> if (alternate) ResourceIds.statusAcceptedByMerchantAlternate else ResourceIds.statusAcceptedByMerchant
            OrderStatus.CANCELLED -> if (alternate) ResourceIds.statusCancelledAlternate else ResourceIds.statusCancelled
            OrderStatus.TO_SUPPORT -> if (alternate) ResourceIds.statusToSupportAlternate else ResourceIds.statusToSupport
            OrderStatus.COMPLETED -> if (alternate) ResourceIds.statusCompletedAlternate else ResourceIds.statusCompleted
            OrderStatus.ON_THE_WAY_TO_PICK_UP -> if (alternate) ResourceIds.statusOnTheWayToPickUpAlternate else ResourceIds.statusOnTheWayToPickUp
            OrderStatus.AT_PICK_UP -> if (alternate) ResourceIds.statusAtPickUpAlternate else ResourceIds.statusAtPickUp
            OrderStatus.ON_THE_WAY_TO_DROP_OFF -> if (alternate) ResourceIds.statusOnTheWayToDropOffAlternate else ResourceIds.statusOnTheWayToDropOff
            OrderStatus.AT_DROP_OFF -> if (alternate) ResourceIds.statusAtDropOffAlternate else ResourceIds.statusAtDropOff
            OrderStatus.RECIEPT_SENT -> if (alternate) ResourceIds.statusReceiptSentAlternate else ResourceIds.statusReceiptSent
            OrderStatus.PAID -> if (alternate) ResourceIds.statusPaidAlternate else ResourceIds.statusPaid
            OrderStatus.WAIT_COST_APPROVAL -> if (alternate) ResourceIds.statusWaitCostApprovalAlternate else ResourceIds.statusWaitCostApproval
            OrderStatus.COST_APPROVED -> if (alternate) ResourceIds.statusCostApprovedAlternate else ResourceIds.statusCostApproved
            OrderStatus.COST_DECLINED -> if (alternate) ResourceIds.statusCostDeclinedAlternate else ResourceIds.statusCostDeclined
            OrderStatus.WAIT_MERCHANT_APPROVAL -> if (alternate) ResourceIds.statusWaitMerchantApprovalAlternate else ResourceIds.statusWaitMerchantApproval
            OrderStatus.CANCEL_REQUESTED -> if (alternate) ResourceIds.statusCancelRequestedAlternate else ResourceIds.statusCancelRequested
            OrderStatus.WAITING_FOR_PREAUTH_PAYMENT -> if (alternate) ResourceIds.statusWaitingForPreauthPaymentAlternate else ResourceIds.statusWaitingForPreauthPayment
            OrderStatus.PREAUTH_PAYMENT_FAILED -> if (alternate) ResourceIds.statusPreauthPaymentFailedAlternate else ResourceIds.statusPreauthPaymentFailed
            OrderStatus.PREPARING_YOUR_ORDER -> if (alternate) ResourceIds.statusPreparingYourOrderAlternate else ResourceIds.statusPreparingYourOrder
            OrderStatus.LOOKING_FOR_REPRESENTATIVE -> if (alternate) ResourceIds.statusLookingForRepresentativeAlternate else ResourceIds.statusLookingForRepresentative
        }
    }

    private fun bindReceiptImage(
        view: ImageView,
        order: OrderHistoryItem,
        orderAdapterItem: OrderPaymentState,
        onReceiptClickListener: (String) -> Unit
    ) {
        // The thumbnail shows only for pickup orders with a non-blank image URL. When it is shown,
        // a debounced tap passes that URL to the caller, and Glide loads the image with the shared
        // fill mode.
        view.isVisible = !order.imageUrl.isNullOrBlank() &&
                orderAdapterItem.isPickupOrder()

        order.imageUrl.takeIf {
            !order.imageUrl.isNullOrBlank() && view.isVisible
        }?.also { imageUrl ->
            view.setDebouncedClickListener { notifyReceiptClick(onReceiptClickListener, imageUrl, it) }
            ImageRequests.applyFillMode(Glide.with(view).load(imageUrl)).into(
                view
            )
        }
    }

    private fun bindTime(
        footer: TextView,
        order: OrderHistoryItem,
        uiLocalizator: DateFormatter
    ) {
        val timeDate = order.date
        val etaTime = order.estimatedDate

        // A recorded date takes precedence and is shown in full. Otherwise the estimated time
        // alone appears when showTime allows it, and null clears any text left from a reused row.
        footer.text = when {
            timeDate != null -> uiLocalizator.formatInstant(timeDate)
            showTime && etaTime != null -> uiLocalizator.formatInstantTime(etaTime)
            else -> null
        }
    }

    private fun bindLine(
        view: View,
        order: OrderHistoryItem?,
        isVisibleLine: Boolean
    ) {
        // A line is drawn as active when the item it leads to has a date; a null item, such as the
        // one behind the last row's bottom line, counts as inactive.
        val colorId = if (order?.date != null) {
            ColorIds.statusActive
        } else {
            ColorIds.statusInactive
        }

        view.background = getTintedDrawable(view, colorId)
        view.isVisible = isVisibleLine
    }

    private fun bindIndicatorTint(imageView: ImageView) {
        imageView.imageTintList = ContextCompat.getColorStateList(
            imageView.context, getIndicatorColorResId()
        )
    }

    private fun getIndicatorColorResId(): Int {
        // The order of checks matters. Completed and cancelled both imply an active countdown, so
        // they must come first or the countdown color would hide them. A reached older entry falls
        // through to hasTime and stays active, and an unreached entry is inactive.
        return when {
            isCompleted() -> ColorIds.statusActive
            isCancelled() -> ColorIds.statusCancelled
            isCountdownActive() -> ColorIds.statusCountdown
            hasTime() -> ColorIds.statusActive
            else -> ColorIds.statusInactive
        }
    }

    // The current item is the latest reached one: it has a date and the next item does not.
    private fun isCountdownActive() = hasTime() && nextItem?.date == null
    private fun hasTime() = currentItem?.date != null

    private fun SpannableStringBuilder.appendAndSpan(string: String, span: Any) {
        // The start index is taken before appending so the span covers exactly the new text;
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start inherit the span.
        val start = length
        append(string)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun notifyReceiptClick(
        onReceiptClickListener: (String) -> Unit,
        imageUrl: String,
        view: View
    ) {
        onReceiptClickListener(imageUrl)
    }

    /**
     * Both checks hold only for the latest reached entry, so a COMPLETED or CANCELLED status on an
     * older row gets no special treatment.
     */
    private fun isCompleted() = isCountdownActive() && currentItem?.status == OrderStatus.COMPLETED
    private fun isCancelled() = isCountdownActive() && currentItem?.status == OrderStatus.CANCELLED
}
