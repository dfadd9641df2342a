package com.ixbevex.paynow.entity

import com.ixbevex.coreentity.entity.payment.PaymentMethod

/**
 * Represents a payment selection.
 *
 * This model is used to keep track of:
 * - which payment [payload] is selected,
 * - the chosen [paymentMethod] to be used,
 * - and whether the user wants to apply wallet credits [isUseWallet].
 *
 * @property payload Optional identifier of the selected payment payload.
 * @property paymentMethod The chosen payment method (may be null if not selected yet).
 * @property isUseWallet Whether wallet balance should be applied.
 */
data class SelectedPayment(
    val payload: String?,
    val paymentMethod: PaymentMethod?,
    val isUseWallet: Boolean
)
