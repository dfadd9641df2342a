/*
 * Shows the delivery section of checkout for a `CheckoutItem.DeliveryItem` through an adapter
 * delegate on `DeliveryDetailsBinding`. On each bind, `bindDelivery` fills the pick-up and
 * drop-off point views by dispatching on the place subtype to `DeliveryPointBinder`. It binds the
 * payment method and delivery time, and attaches debounced click listeners that forward to caller
 * callbacks. It then decides on two warnings. One is a withdraw-info warning driven by
 * `showPaymentWithdrawInfoData`. The other is a cash-unavailable warning, built only when no
 * primary payment method is set and chosen by the cash availability reason. The dependencies and
 * callbacks are fixed at creation; all view state comes from the bound item.
 */
package app.checkout.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding9.DeliveryDetailsBinding
import app.card.setDebouncedClickListener
import app.checkout.CheckoutItem
import app.core.args.createSpannableFromVariables
import app.core.args.StringVariable
import app.checkout.model2.AvailabilityReason
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme3.showWarning
import app.theme3.showWarningText
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import com.ixbevex.courier.ui.views.DeliveryPointBinder
import com.ixbevex.courier.ui.views.DeliveryPointView
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun deliveryAdapterDelegate(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit
) = adapterDelegateViewBinding<CheckoutItem.DeliveryItem, CheckoutItem, DeliveryDetailsBinding>(
    { inflater, parent -> inflateDeliveryBinding(inflater, parent) }
) {
    setupDeliveryDelegate(
        uiLocalizator,
        paymentMethodConverter,
        onPickUpClickListener,
        onDropOffClickListener,
        onPaymentClickListener,
        onDateClickListener,
        this
    )
}

private fun inflateDeliveryBinding(inflater: LayoutInflater, parent: ViewGroup) =
    DeliveryDetailsBinding.inflate(inflater, parent, false)

private fun setupDeliveryDelegate(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CheckoutItem.DeliveryItem, DeliveryDetailsBinding>
) = with(holder) {
    bind { payloads ->
        bindDelivery(
            uiLocalizator,
            paymentMethodConverter,
            onPickUpClickListener,
            onDropOffClickListener,
            onPaymentClickListener,
            onDateClickListener,
            payloads
        )
    }
}

private fun AdapterDelegateViewBindingViewHolder<CheckoutItem.DeliveryItem, DeliveryDetailsBinding>.bindDelivery(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit,
    payloads: List<Any>
) = with(item) {
    with(binding) {
        // Each place binder fills its view and then attaches the click listener, so the view is
        // both refreshed and re-wired on every bind.
        bindPickUpPlace(deliveryPickUpPointView, pickUp, onPickUpClickListener)

        bindDropOffPlace(deliveryDropOffPointView, dropOff, onDropOffClickListener)

        // Both the primary method and the client balance go to the payment view; either may drive
        // what it displays.
        deliveryPaymentMethodView.bindPaymentMethod(
            uiLocalizator = uiLocalizator,
            paymentMethodConverter = paymentMethodConverter,
            primaryMethod = paymentData.primaryMethod,
            clientBalance = paymentData.clientBalance
        )
        deliveryPaymentMethodView.setDebouncedClickListener {
            onDeliveryPaymentClick(onPaymentClickListener)
        }

        deliveryTimeView.bindDeliveryTime(deliveryTime, uiLocalizator)
        deliveryTimeView.setDebouncedClickListener {
            onDeliveryDateClick(onDateClickListener)
        }

        // `isWarningShown` must be exactly true; a null value hides the warning just as false
        // does.
        secondWarning.isVisible =
            showPaymentWithdrawInfoData.run { isVisible && isWarningShown == true }
        // The text is set whenever `messageRes` is non-null, even if the warning is hidden; a null
        // `messageRes` leaves the text from an earlier bind.
        showPaymentWithdrawInfoData.messageRes?.let { secondWarning.showWarningText(getString(it)) }

        // The result is a nullable `CharSequence`, either a plain string or a spannable. It is
        // null whenever a primary method is set, and it is also null for reasons not matched
        // below.
        val warningMessage = if (paymentData.hasPrimaryMethodSet()) {
            null
        } else {
            when (paymentData.cashAvailability.reason) {
                AvailabilityReason.UNAVAILABLE_TEMPORARILY_DISABLED ->
                    context.getString(ResourceIds.cashTemporarilyDisabled)

                // The `{balance}` placeholder in the template is replaced with the formatted
                // absolute balance, styled with `balanceTextAppearance`. For example, a balance of
                // -150 is shown as the formatted 150. This branch requires `clientBalance` to be
                // non-null, because `!!` throws otherwise.
                AvailabilityReason.UNAVAILABLE_DUE_DEBT -> {
                    val template = context.getString(ResourceIds.cashUnavailableDueDebt)

                    template.createSpannableFromVariables(
                        context, StringVariable(
                            key = "{balance}",
                            value = uiLocalizator.formatAmount(paymentData.clientBalance!!.abs()),
                            textAppearance = AppTheme.balanceTextAppearance
                        )
                    )
                }

                AvailabilityReason.UNAVAILABLE_DUE_ORDER_TYPE ->
                    context.getString(ResourceIds.cashUnavailableDueOrderType)
                else -> null
            }
        }

        // Visibility follows `isNullOrBlank`, so a blank message hides the view even though
        // `showWarning` below still receives it.
        deliveryPaymentNoCashView.isVisible = !warningMessage.isNullOrBlank()
        warningMessage?.let(deliveryPaymentNoCashView::showWarning)
    }
}

/**
 * The `when` is this function's result, so it must cover every `PickUpPlace` subtype; a new
 * subtype fails to compile here until it gets a branch. The `also` then attaches the listener
 * whichever branch ran.
 */
private fun bindPickUpPlace(
    pickUpView: DeliveryPointView,
    pickUp: PickUpPlace,
    onPickUpClickListener: () -> Unit
) = when (pickUp) {
    is PickUpPlace.Point.Address -> DeliveryPointBinder.bindPickUpAddress(pickUpView, pickUp)
    is PickUpPlace.Point.Branch -> DeliveryPointBinder.bindPickUpBranch(pickUpView, pickUp)
    is PickUpPlace.Other -> DeliveryPointBinder.bindPickUpOther(pickUpView, pickUp)
}.also {
    pickUpView.setDebouncedClickListener { onPickUpClick(onPickUpClickListener) }
}

/**
 * The same exhaustive dispatch as for pick-up, over the two `DropOffPlace` subtypes; the parameter
 * named `pickUp` holds the drop-off place.
 */
private fun bindDropOffPlace(
    dropOffView: DeliveryPointView,
    pickUp: DropOffPlace,
    onDropOffClickListener: () -> Unit
) = when (pickUp) {
    is DropOffPlace.Address -> DeliveryPointBinder.bindDropOffAddress(dropOffView, pickUp)
    is DropOffPlace.Branch -> DeliveryPointBinder.bindDropOffBranch(dropOffView, pickUp)
}.also {
    dropOffView.setDebouncedClickListener { onDropOffClick(onDropOffClickListener) }
}

/**
 * These four forwarders only invoke the callback passed to them.
 */
private fun onPickUpClick(onPickUpClickListener: () -> Unit) = onPickUpClickListener()

private fun onDropOffClick(onDropOffClickListener: () -> Unit) = onDropOffClickListener()

private fun onDeliveryPaymentClick(onPaymentClickListener: () -> Unit) = onPaymentClickListener()

private fun onDeliveryDateClick(onDateClickListener: () -> Unit) = onDateClickListener()
