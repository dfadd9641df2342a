package app.checkout.model2

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import java.io.Serializable

/**
 * Serializable so that a chosen method can be stored and passed between screens.
 */
sealed class PaymentMethod2 : Serializable {

    data object Unknown : PaymentMethod2()

    data object ApplePay : PaymentMethod2()

    data object Cash : PaymentMethod2()

    data object Tamara : PaymentMethod2()

    data object Tabby : PaymentMethod2()

    data object Wallet : PaymentMethod2()


    /**
     * A card is either attached to an order or stored for the user.
     */
    sealed class CardPayment2 : PaymentMethod2() {

        val isSaved: Boolean
            get() = when (this) {
                is Order -> creditCard.isEmpty()

                is User -> false
            }

        data class Order(val creditCard: OrderCreditCard) : CardPayment2()

        data class User(val creditCard: CreditCard) : CardPayment2()


        /**
         * Exactly one cast succeeds for a given instance, so the result comes from that card's
         * field or is null.
         */
        fun getCardBrand(): CardBrand? {
            val userCreditCardBrand = cast<User>()?.creditCard?.brand

            val orderCreditCardBrand = cast<Order>()?.creditCard?.brandValue

            return userCreditCardBrand ?: orderCreditCardBrand
        }

        /**
         * Reads id for user cards and cardIdValue for order cards.
         */
        fun getCardHolder(): String? {
            val userCreditCardHolder = cast<User>()?.creditCard?.id

            val orderCreditCardHolder = cast<Order>()?.creditCard?.cardIdValue

            return userCreditCardHolder ?: orderCreditCardHolder
        }

        /**
         * Reads last4 for user cards and last4Value for order cards.
         */
        fun getExpiryDate(): String? {
            val userCreditCardExpiryDate = cast<User>()?.creditCard?.last4

            val orderCreditCardExpiryDate = cast<Order>()?.creditCard?.last4Value

            return userCreditCardExpiryDate ?: orderCreditCardExpiryDate
        }

    }

    data class BrasaFen(val brasaFen: BrasaFenInfo) : PaymentMethod2()

}
