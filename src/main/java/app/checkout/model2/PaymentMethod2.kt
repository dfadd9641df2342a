/*
 * Models each payment choice at checkout as a Serializable sealed hierarchy: plain objects for
 * methods that carry no data, a card branch split into order cards and user cards, and BrasaFen
 * holding its info. The card helpers read brand, id and expiry from whichever card subclass this
 * instance is. For each helper, at most one side of the elvis can be non-null.
 */
package app.checkout.model2

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import com.ixbevex.coreui.utils.extensions.expirationDate
import com.ixbevex.coreui.utils.extensions.getExpirationDate
import java.io.Serializable

sealed class PaymentMethod2 : Serializable {

    data object Unknown : PaymentMethod2()

    data object ApplePay : PaymentMethod2()

    data object Cash : PaymentMethod2()

    data object Tamara : PaymentMethod2()

    data object Tabby : PaymentMethod2()

    data object Wallet : PaymentMethod2()


    sealed class CardPayment2 : PaymentMethod2() {

        /**
         * For order cards this mirrors the card's isEmpty; user cards always report false.
         */
        val isSaved: Boolean
            get() = when (this) {
                is OrderCardPayment -> creditCard.isEmpty

                is UserCardPayment -> false
            }

        data class OrderCardPayment(val creditCard: OrderCreditCard) : CardPayment2()

        data class UserCardPayment(val creditCard: CreditCard) : CardPayment2()


        fun getCardBrand(): CardBrand? {
            /**
             * Each as? cast gives null unless this is that subclass, so the elvis returns the
             * matching card's brand, which may itself be null.
             */
            val userCreditCardBrand = (this as? UserCardPayment)?.creditCard?.brand

            val orderCreditCardBrand = (this as? OrderCardPayment)?.creditCard?.brand

            return userCreditCardBrand ?: orderCreditCardBrand
        }

        /**
         * Reads id for user cards and id for order cards.
         */
        fun getCardHolder(): String? {
            val userCreditCardHolder = (this as? UserCardPayment)?.creditCard?.id

            val orderCreditCardHolder = (this as? OrderCardPayment)?.creditCard?.id

            return userCreditCardHolder ?: orderCreditCardHolder
        }

        /**
         * The MM/yy expiry of user cards and of order cards that carry both month and year.
         */
        fun getExpiryDate(): String? {
            val userCreditCardExpiryDate = (this as? UserCardPayment)?.creditCard?.getExpirationDate()

            // Order cards use a property extension and user cards a function extension, both from
            // the coreui extensions package.
            val orderCreditCardExpiryDate = (this as? OrderCardPayment)?.creditCard?.expirationDate

            return userCreditCardExpiryDate ?: orderCreditCardExpiryDate
        }

    }

    data class BrasaFen(val brasaFen: BrasaFenInfo) : PaymentMethod2()

}
