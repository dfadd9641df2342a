/*
 * Lists the events that drive the checkout screen's state: a reset, the result or failure of the
 * first load, the start, result and failure of a data update, dismissing an error, and a comment
 * edit. Load and update payloads carry the whole order snapshot, so the reducer can build a state
 * from them without other lookups.
 */
package com.ixbevex.courier.presentation.checkout

import app.availability.SlotSelection
import app.checkout.mvp.DataSource
import app.soldeto.SoldeTo
import app.payment4.PaymentData
import app.payment4.ShowPaymentInfoData
import app.promo6.PromoCodeInfoChange
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace

sealed interface CheckoutAction {

    object Reset : CheckoutAction

    data class LoadDataError(val errorType: DataSource) : CheckoutAction

    /**
     * Unlike the update actions, it carries no comment. It is the only action that supplies
     * showExpectedCustomItemsPrice, which later actions read back from the previous state.
     */
    data class LoadDataCompleted(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: SlotSelection,
        val paymentData: PaymentData,
        val charges: Charges,
        val costs: OrderCosts,
        val showExpectedCustomItemsPrice: Boolean,
        val showPaymentInfoData: ShowPaymentInfoData,
    ) : CheckoutAction

    /**
     * Marks an update as in progress. The promo code change and error message are not part of it,
     * so they stay as they were in the previous state.
     */
    data class UpdateData(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: SlotSelection,
        val paymentData: PaymentData,
        val showPaymentInfoData: ShowPaymentInfoData,
        val charges: Charges,
        val costs: OrderCosts,
        val comment: String?,
    ) : CheckoutAction

    data class UpdateDataCompleted(
        val products: SoldeTo,
        val pickUpPlace: PickUpPlace,
        val dropOffPlace: DropOffPlace,
        val deliveryTime: SlotSelection,
        val paymentData: PaymentData,
        val showPaymentInfoData: ShowPaymentInfoData,
        val charges: Charges,
        val costs: OrderCosts,
        val promoCodeChange: PromoCodeInfoChange?,
        val errorMessage: String?,
        val comment: String?,
    ) : CheckoutAction

    data class UpdateDataError(val promoCodeChange: PromoCodeInfoChange?) : CheckoutAction

    object DismissError : CheckoutAction

    data class CommentChanged(val comment: String) : CheckoutAction
}
