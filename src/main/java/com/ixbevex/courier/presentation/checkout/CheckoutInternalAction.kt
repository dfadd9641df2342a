/*
 * Declares a sealed set of checkout actions. Load and update actions each come with a completed
 * variant carrying full checkout data and an error variant, plus a comment change and an
 * order-creation failure. Being sealed, a `when` over these actions can be exhaustive without an
 * else branch.
 */
package com.ixbevex.courier.presentation.checkout

import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.payment.ShowPaymentInfoData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.promocode.PromoCodeInfoChange

sealed interface CheckoutInternalAction {
    /**
     * A singleton with no payload, so every use is the same instance.
     */
    object LoadData : CheckoutInternalAction

    data class LoadDataCompleted(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: DeliveryTime,
        val paymentData: PaymentData,
        val charges: Charges,
        val costs: OrderCosts,
        val showExpectedCustomItemsPrice: Boolean,
        val showPaymentInfoData: ShowPaymentInfoData,
    ) : CheckoutInternalAction

    data class LoadDataError(
        val errorType: DataLoadErrorType
    ) : CheckoutInternalAction

    /**
     * Carries the same data as LoadDataCompleted except the price flag, plus a nullable comment.
     */
    data class UpdateData(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: DeliveryTime,
        val paymentData: PaymentData,
        val showPaymentInfoData: ShowPaymentInfoData,
        val charges: Charges,
        val costs: OrderCosts,
        val comment: String?
    ) : CheckoutInternalAction

    /**
     * Extends UpdateData's fields with a nullable promo code change and error message; data-class
     * equality compares all eleven properties.
     */
    data class UpdateDataCompleted(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: DeliveryTime,
        val paymentData: PaymentData,
        val showPaymentInfoData: ShowPaymentInfoData,
        val charges: Charges,
        val costs: OrderCosts,
        val promoCodeChange: PromoCodeInfoChange?,
        val errorMessage: String?,
        val comment: String?,
    ) : CheckoutInternalAction

    data class CommentChanged(
        val comment: String
    ) : CheckoutInternalAction

    /**
     * Holds only the optional promo code change, with no checkout data.
     */
    data class UpdateDataError(
        val promoCodeChange: PromoCodeInfoChange?
    ) : CheckoutInternalAction

    object CreateOrderError : CheckoutInternalAction
}
