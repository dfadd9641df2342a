/*
 * Binds a checkout delivery item into one inflated block layout for a delegate-based list adapter.
 * On each bind it fills the pick-up and drop-off point views by place subtype, the payment method,
 * the delivery time, an optional withdraw info notice and an optional cash warning. Each tappable
 * section forwards taps to a parameterless callback passed in by the caller, so the caller must
 * work out the target itself. Visibility is set from the item on every bind, so a recycled view
 * does not keep a previous item's visibility.
 */
package com.ixbevex.courier.ui.checkout.delegates

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.checkout.model2.AvailabilityReason
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.courier.databinding.ItemDeliveryBlockBinding
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.checkout.CheckoutItem
import com.ixbevex.courier.ui.views.showDropOffAddress
import com.ixbevex.courier.ui.views.showDropOffContact
import com.ixbevex.courier.ui.views.showPickUpAddress
import com.ixbevex.courier.ui.views.showPickUpContact
import com.ixbevex.courier.ui.views.showPickUpMerchant
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Placeholder token in the debt warning string that is replaced by the formatted balance.
 */
private const val BALANCE_VARIABLE_NAME = "{balance}"

internal fun deliveryAdapterDelegate(
    uiLocalizator: UiLocalizator,
    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit,
) =
    adapterDelegateViewBinding<CheckoutItem.DeliveryItem, CheckoutItem, ItemDeliveryBlockBinding>(
        viewBinding = { layoutInflater, root -> ItemDeliveryBlockBinding.inflate(layoutInflater, root, false) },
    ) {

        // Runs each time a view holder is bound to a new DeliveryItem, so every view is re-filled
        // from the current item.
        bind {
            val paymentData = item.paymentData
            binding.run {
                //Points data
                when (val pickUp = item.pickUp) {
                    is PickUpPlace.PickUpParcel -> when (pickUp) {
                        is PickUpPlace.PickUpParcel.Address -> deliveryPickUpPointView.showPickUpAddress(pickUp)
                        is PickUpPlace.PickUpParcel.Contact -> deliveryPickUpPointView.showPickUpContact(pickUp)
                    }

                    is PickUpPlace.PickUpMerchant -> deliveryPickUpPointView.showPickUpMerchant(pickUp)
                }
                // The listener is set again on every bind, replacing the one from the previous
                // bind.
                deliveryPickUpPointView.setThrottledClickListener { onPickUpClickListener() }

                when (val dropOff = item.dropOff) {
                    is DropOffPlace.Address -> deliveryDropOffPointView.showDropOffAddress(dropOff)
                    is DropOffPlace.Contact -> deliveryDropOffPointView.showDropOffContact(dropOff)
                }
                deliveryDropOffPointView.setThrottledClickListener { onDropOffClickListener() }

                //Payment data
                deliveryPaymentMethodView.setData(
                    uiLocalizator = uiLocalizator,
                    paymentMethod = paymentData.paymentMethod,
                    clientBalance = paymentData.clientBalance,
                )
                deliveryPaymentMethodView.setThrottledClickListener { onPaymentClickListener() }

                //Delivery time
                deliveryTimeView.showDeliveryTime(
                    titleResId = R.string.courier_checkout_delivery_time,
                    deliveryTime = item.deliveryTime,
                    uiLocalizator = uiLocalizator,
                    isError = false
                )
                deliveryTimeView.setThrottledClickListener { onDateClickListener() }

                // isPayNowEnabled is a nullable Boolean; comparing with true treats null as false.
                // For example, isShow true with isPayNowEnabled null hides the view.
                val showPayInfo = item.showPaymentWithdrawInfoData.isShow && item.showPaymentWithdrawInfoData.isPayNowEnabled == true
                deliveryPaymentWithdrawInfoView.isVisible = showPayInfo
                // The text is applied whenever a message resource is present, even if the view is
                // hidden.
                item.showPaymentWithdrawInfoData.messageRes?.let {
                    deliveryPaymentWithdrawInfoView.showInformation(getString(it))
                }

                // A valid payment hides the cash warning whatever the cash availability status is.
                if (paymentData.isValid) {
                    deliveryPaymentNoCashView.isGone = true
                }else {
                    // Maps the cash availability reason to a warning; any reason not listed gives
                    // null, and no warning is shown.
                    val message = when (paymentData.cashAvailability.availabilityStatus) {
                        AvailabilityReason.UNAVAILABLE_DUE_DEBT -> {
                            // Fills the balance token with the formatted absolute balance in
                            // Subtitle2 style, so a balance of -150 is shown as 150. This branch
                            // requires clientBalance to be non-null and throws otherwise.
                            context.getString(R.string.courier_checkout_negative_balance_cash_availability_warning)
                                .getSpannableString(
                                    context,
                                    StringVariable(
                                        name = BALANCE_VARIABLE_NAME,
                                        value = uiLocalizator.formatPrice(paymentData.clientBalance!!.abs()),
                                        textAppearance = R.style.TextAppearance_ToYou_Subtitle2
                                    )
                                )
                        }

                        AvailabilityReason.UNAVAILABLE_TEMPORARILY_DISABLED -> {
                            context.getString(R.string.courier_checkout_cash_temporarily_unavailable_warning)
                        }

                        AvailabilityReason.UNAVAILABLE_DUE_ORDER_TYPE -> {
                            context.getString(R.string.courier_checkout_order_type_cash_unavailable_warning)
                        }

                        else -> null
                    }
                    // Hides the warning when no reason matched or the resolved string is blank.
                    deliveryPaymentNoCashView.isGone = message.isNullOrBlank()
                    // The message is shown only when it is non-null, which keeps the view empty in
                    // the cases hidden above.
                    message?.let {
                        deliveryPaymentNoCashView.showAttention(message)
                    }
                }
            }
        }
    }
