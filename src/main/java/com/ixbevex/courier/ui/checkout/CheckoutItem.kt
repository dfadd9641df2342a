/*
 * Models the three kinds of rows in the courier checkout list: the ordered custom products, the
 * delivery details and the price summary. Each kind has its own isTheSame check, which the
 * adapter's diff callback calls to decide whether a shown row must be rebound. These checks
 * compare chosen fields rather than relying on data-class equality.
 */
package com.ixbevex.courier.ui.checkout

import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.payment.ShowPaymentInfoData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.promocode.PromoCodeInfoChange
import java.math.BigDecimal

sealed interface CheckoutItem {

    data class SoldeTo(
        val products: List<CustomProduct>,
        val maxPrice: BigDecimal?,
        val showExpectedCustomItemsPrice: Boolean,
        val comment: String?,
    ): CheckoutItem {

        /**
         * Compares products, maxPrice and the price-display flag only. Comment is left out, so two
         * items that differ only in their comment count as unchanged.
         */
        fun isTheSame(newItem: SoldeTo) =
            this.products == newItem.products &&
                    this.maxPrice == newItem.maxPrice &&
                    this.showExpectedCustomItemsPrice == newItem.showExpectedCustomItemsPrice

    }

    /**
     * Apart from the contact rule, isTheSame compares all five fields with equals, so any change
     * in the places, payment, time or withdraw info rebinds the row.
     */
    data class DeliveryItem(
        val pickUp: PickUpPlace,
        val dropOff: DropOffPlace,
        val paymentData: PaymentData,
        val deliveryTime: DeliveryTime,
        val showPaymentWithdrawInfoData: ShowPaymentInfoData,
    ): CheckoutItem {

        // Items with a contact pick-up or drop-off are never treated as unchanged
        fun isTheSame(newItem: DeliveryItem) = (pickUp !is PickUpPlace.PickUpParcel.Contact) &&
                (newItem.pickUp !is PickUpPlace.PickUpParcel.Contact) &&
                (dropOff !is DropOffPlace.Contact) &&
                (newItem.dropOff !is DropOffPlace.Contact) &&
                (pickUp == newItem.pickUp) &&
                (dropOff == newItem.dropOff) &&
                (deliveryTime == newItem.deliveryTime) &&
                (paymentData == newItem.paymentData) &&
                (showPaymentWithdrawInfoData == newItem.showPaymentWithdrawInfoData)

    }

    data class PriceItem(
        val charges: Charges,
        val costs: OrderCosts,
        val promoCodeChange: PromoCodeInfoChange?,
        val useClientBalance: Boolean,
        val paymentParts: List<PaymentPart>,
        val errorMessage: String? = null,
        val isAnotherErrorIsOccurred: Boolean = false,
    ): CheckoutItem {

        /**
         * Only the new item's isAnotherErrorIsOccurred flag is read, and the old item's flag is
         * ignored. For example, two items with equal charges and costs still give false when the
         * new one has the flag set.
         */
        fun isTheSame(newItem: PriceItem) = (charges == newItem.charges
                && costs == newItem.costs
                && promoCodeChange == newItem.promoCodeChange
                && useClientBalance == newItem.useClientBalance
                && errorMessage == newItem.errorMessage
                && paymentParts == newItem.paymentParts
                && !newItem.isAnotherErrorIsOccurred)

    }

}
