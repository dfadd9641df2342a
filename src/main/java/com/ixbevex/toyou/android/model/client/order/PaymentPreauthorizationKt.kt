/*
 * Converts preauthorizations and gateways between this package's model and the coreentity/checkout
 * model, in both directions. A round trip does not keep a null gateway: old null becomes new
 * LORMERIX, which comes back as old LORMERIX.
 */
@file:JvmName("PaymentPreauthorizationKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.PaymentPreauthorization as NewPaymentPreauthorization
import app.checkout.model2.PaymentGateway as NewPaymentGateway

fun PaymentPreauthorization.toNew(): NewPaymentPreauthorization =
    NewPaymentPreauthorization(
        isRequired = this.isRequired,
        amount = this.amount,
        isRequired3DS = this.isRequired3DS,
        complete = this.complete,
        paymentGateway = this.paymentGateway?.toNew() ?: NewPaymentGateway.LORMERIX
    )

/**
 * This when has no else branch, so LORMERIX and CHECKOUT are all the old constants. Adding one
 * will not compile until it is mapped here.
 */
fun PaymentGateway.toNew(): NewPaymentGateway = when (this) {
    PaymentGateway.LORMERIX -> NewPaymentGateway.LORMERIX
    PaymentGateway.CHECKOUT -> NewPaymentGateway.CHECKOUT
}

fun NewPaymentPreauthorization.toOld(): PaymentPreauthorization =
    PaymentPreauthorization(
        isRequired = this.isRequired,
        amount = this.amount,
        isRequired3DS = this.isRequired3DS,
        complete = this.complete,
        paymentGateway = this.paymentGateway.toOld()
    )

/**
 * The old model knows only the card gateways; the others have no old value.
 */
fun NewPaymentGateway.toOld(): PaymentGateway? = when (this) {
    NewPaymentGateway.LORMERIX -> PaymentGateway.LORMERIX
    NewPaymentGateway.CHECKOUT -> PaymentGateway.CHECKOUT
    else -> null
}
