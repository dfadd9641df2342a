/*
 * Models the three kinds of checkout rows as one sealed family: delivery details, the price
 * breakdown, and a product list with a price cap and a comment. Each variant has two comparisons.
 * The hand-written equals and hashCode cover every constructor field. sameContentAs is a separate
 * check that the adapter's diff callback uses to decide whether a row must be redrawn. A field
 * added to a constructor has to be added to equals, hashCode and toString by hand.
 */
package app.checkout

import app.availability.SlotSelection
import app.payment4.PaymentData
import app.payment4.ShowPaymentInfoData
import app.promo6.PromoCodeInfoChange
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import java.math.BigDecimal
import com.ixbevex.coreentity.entity.payment.PaymentPart

/**
 * Sealed, so an is-chain or when over CheckoutItem can only meet DeliveryItem, PriceItem or
 * SoldeToItem.
 */
sealed interface CheckoutItem {

    class DeliveryItem(
        val pickUp: PickUpPlace,
        val dropOff: DropOffPlace,
        val paymentData: PaymentData,
        val deliveryTime: SlotSelection,
        val showPaymentWithdrawInfoData: ShowPaymentInfoData
    ) : CheckoutItem {

        /**
         * Counts as unchanged only when both items have a selected pick-up and drop-off and all
         * five fields match. For example, two equal items that both hold an Unselected pick-up
         * give false, so that row is treated as changed on every diff.
         */
        fun sameContentAs(other: DeliveryItem): Boolean {
            return this.pickUp !is PickUpPlace.Selection.Unselected
                    && other.pickUp !is PickUpPlace.Selection.Unselected
                    && this.dropOff !is DropOffPlace.Unselected
                    && other.dropOff !is DropOffPlace.Unselected
                    && this.pickUp == other.pickUp
                    && this.dropOff == other.dropOff
                    && this.deliveryTime == other.deliveryTime
                    && this.paymentData == other.paymentData
                    && this.showPaymentWithdrawInfoData == other.showPaymentWithdrawInfoData
        }

        /**
         * Plain field-by-field equality without the selection checks of sameContentAs, so it can
         * return true where sameContentAs returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryItem) return false

            if (pickUp != other.pickUp) return false
            if (dropOff != other.dropOff) return false
            if (paymentData != other.paymentData) return false
            if (deliveryTime != other.deliveryTime) return false
            if (showPaymentWithdrawInfoData != other.showPaymentWithdrawInfoData) return false

            return true
        }

        /**
         * Combines the fields equals compares, in the same order, by multiplying by 31 at each
         * step, so items that equals accepts hash from the same values.
         */
        override fun hashCode(): Int {
            var result = pickUp.hashCode()
            result = 31 * result + dropOff.hashCode()
            result = 31 * result + paymentData.hashCode()
            result = 31 * result + deliveryTime.hashCode()
            result = 31 * result + showPaymentWithdrawInfoData.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeliveryItem(pickUp=$pickUp, dropOff=$dropOff, paymentData=$paymentData, " +
                    "deliveryTime=$deliveryTime, showPaymentWithdrawInfoData=$showPaymentWithdrawInfoData)"
        }
    }

    class PriceItem(
        val charges: Charges,
        val costs: OrderCosts,
        val promoCodeChange: PromoCodeInfoChange?,
        val useClientBalance: Boolean,
        val paymentParts: List<PaymentPart>,
        val errorMessage: String?,
        val isAnotherErrorIsOccurred: Boolean
    ) : CheckoutItem {

        /**
         * Checks every field except that the old item's error flag is ignored and the new item's
         * flag must be false. If other.isAnotherErrorIsOccurred is true, the result is false even
         * when all other fields match, whereas equals only needs the two flags to be equal.
         */
        fun sameContentAs(other: PriceItem): Boolean {
            return charges == other.charges &&
                    costs == other.costs &&
                    promoCodeChange == other.promoCodeChange &&
                    useClientBalance == other.useClientBalance &&
                    paymentParts == other.paymentParts &&
                    errorMessage == other.errorMessage &&
                    !other.isAnotherErrorIsOccurred
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceItem) return false

            if (charges != other.charges) return false
            if (costs != other.costs) return false
            if (promoCodeChange != other.promoCodeChange) return false
            if (useClientBalance != other.useClientBalance) return false
            if (paymentParts != other.paymentParts) return false
            if (errorMessage != other.errorMessage) return false
            if (isAnotherErrorIsOccurred != other.isAnotherErrorIsOccurred) return false

            return true
        }

        /**
         * The nullable promoCodeChange and errorMessage add 0 when null, matching equals, where
         * two nulls compare equal.
         */
        override fun hashCode(): Int {
            var result = charges.hashCode()
            result = 31 * result + costs.hashCode()
            result = 31 * result + (promoCodeChange?.hashCode() ?: 0)
            result = 31 * result + useClientBalance.hashCode()
            result = 31 * result + paymentParts.hashCode()
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + isAnotherErrorIsOccurred.hashCode()
            return result
        }

        override fun toString(): String {
            return "PriceItem(charges=$charges, costs=$costs, promoCodeChange=$promoCodeChange, " +
                    "useClientBalance=$useClientBalance, paymentParts=$paymentParts, errorMessage=$errorMessage, " +
                    "isAnotherErrorIsOccurred=$isAnotherErrorIsOccurred)"
        }
    }

    class SoldeToItem(
        val products: List<OrderProduct>,
        val maxPrice: BigDecimal?,
        val showExpectedCustomItemsPrice: Boolean,
        val comment: String?
    ) : CheckoutItem {

        /**
         * Leaves comment out, so two items that differ only in comment count as the same content
         * and the diff reports no change for that row, although equals does compare comment.
         */
        fun sameContentAs(other: SoldeToItem): Boolean {
            return this.products == other.products
                    && this.maxPrice == other.maxPrice
                    && this.showExpectedCustomItemsPrice == other.showExpectedCustomItemsPrice
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SoldeToItem) return false

            if (products != other.products) return false
            if (maxPrice != other.maxPrice) return false
            if (showExpectedCustomItemsPrice != other.showExpectedCustomItemsPrice) return false
            if (comment != other.comment) return false

            return true
        }

        /**
         * A null maxPrice or comment adds 0 before the next multiply by 31.
         */
        override fun hashCode(): Int {
            var result = products.hashCode()
            result = 31 * result + (maxPrice?.hashCode() ?: 0)
            result = 31 * result + showExpectedCustomItemsPrice.hashCode()
            result = 31 * result + (comment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SoldeTo(products=$products, maxPrice=$maxPrice, " +
                    "showExpectedCustomItemsPrice=$showExpectedCustomItemsPrice, comment=$comment)"
        }
    }

}
