/*
 * Models the payment methods a checkout can use as a closed, serializable hierarchy. Its card
 * variants wrap either a user's saved card or an order's card and expose the card fields through
 * shared getters.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import java.io.Serializable

sealed class PaymentMethod : Serializable {

    object Cash : PaymentMethod()
    object Wallet : PaymentMethod()

    object Tabby : PaymentMethod()

    sealed class Card : PaymentMethod() {

        data class User(val creditCard: CreditCard) : Card()
        data class Order(val creditCard: OrderCreditCard) : Card()

        /**
         * Each getter reads the field from whichever card variant this is. Card has only these two
         * subclasses, so exactly one cast succeeds, and null comes only from the wrapped card's
         * own field.
         */
        val id: String? get() = (this as? User)?.creditCard?.id ?: (this as? Order)?.creditCard?.id
        val name: String? get() = (this as? User)?.creditCard?.name ?: (this as? Order)?.creditCard?.name
        val brand: CardBrand? get() = (this as? User)?.creditCard?.brand ?: (this as? Order)?.creditCard?.brand
        val last4: String? get() = (this as? User)?.creditCard?.last4 ?: (this as? Order)?.creditCard?.last4
        val expYear: Int? get() = (this as? User)?.creditCard?.expYear ?: (this as? Order)?.creditCard?.expYear
        val expMonth: Int? get() = (this as? User)?.creditCard?.expMonth ?: (this as? Order)?.creditCard?.expMonth
    }

    data class Mobile(val kind: MobilePaymentKind) : PaymentMethod()
}
