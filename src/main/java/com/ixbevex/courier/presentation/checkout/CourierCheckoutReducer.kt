/*
 * Builds the next checkout screen state from the previous one and an internal action. Loading
 * actions replace the state with loading, failure or loaded data. Update actions fill most fields
 * from the action and carry the rest over from the old state. Comment and error actions copy the
 * data fields from the old state. These branches expect that state to already hold loaded data;
 * otherwise the non-null assertions throw.
 */
package com.ixbevex.courier.presentation.checkout

import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreui.utils.Reducer
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.payment.ShowPaymentInfoData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.promocode.PromoCodeInfoChange
import javax.inject.Inject

class CourierCheckoutReducer @Inject constructor() : Reducer<CheckoutInternalAction, CourierCheckoutState>() {
    /**
     * Returns a new state object on each call and never changes oldState.
     */
    override fun reduceState(oldState: CourierCheckoutState, action: CheckoutInternalAction): CourierCheckoutState {
        return when (action) {
            is CheckoutInternalAction.LoadData -> {
                // Loading carries no data, so any earlier products, places or costs are dropped.
                CourierCheckoutState.DataLoading
            }
            is CheckoutInternalAction.LoadDataError -> {
                val errorType = action.errorType
                // Only the error type is kept, so a failed load also drops earlier data.
                CourierCheckoutState.DataLoadFailed(errorType)
            }
            is CheckoutInternalAction.LoadDataCompleted -> {
                val products = action.products
                val pickUpPlace = action.pickUpPlace
                val dropOffPlace = action.dropOffPlace
                val deliveryTime = action.deliveryTime
                val paymentData = action.paymentData
                val showPaymentInfoData = action.showPaymentInfoData
                val charges = action.charges
                val costs = action.costs
                // The loaded state is the only place showExpectedCustomItemsPrice comes from an
                // action. Later branches copy it from the old state.
                val showExpectedCustomItemsPrice = action.showExpectedCustomItemsPrice
                // No promo code change, error message or comment is set here; later update actions
                // supply them.
                CourierCheckoutState.DataLoaded(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice
                )
            }
            is CheckoutInternalAction.UpdateData -> {
                val products = action.products
                val pickUpPlace = action.pickUpPlace
                val dropOffPlace = action.dropOffPlace
                val deliveryTime = action.deliveryTime
                val paymentData = action.paymentData
                val showPaymentInfoData = action.showPaymentInfoData
                val charges = action.charges
                val costs = action.costs
                // The checkout data comes from the action, but the promo code change and error
                // message stay from the old state until the update completes.
                val promoCodeChange = oldState.promoCodeChange
                val errorMessage = oldState.errorMessage
                // Requires a state that already holds showExpectedCustomItemsPrice, as set by
                // DataLoaded; otherwise the assertion throws.
                val showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!
                val comment = action.comment
                CourierCheckoutState.DataChanging(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    promoCodeChange = promoCodeChange,
                    errorMessage = errorMessage,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice,
                    comment = comment
                )
            }
            is CheckoutInternalAction.UpdateDataCompleted -> {
                val products = action.products
                val pickUpPlace = action.pickUpPlace
                val dropOffPlace = action.dropOffPlace
                val deliveryTime = action.deliveryTime
                val paymentData = action.paymentData
                val showPaymentInfoData = action.showPaymentInfoData
                val charges = action.charges
                val costs = action.costs
                // Unlike UpdateData, the completed update takes the promo code change and error
                // message from the action.
                val promoCodeChange = action.promoCodeChange
                val errorMessage = action.errorMessage
                val showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!
                val comment = action.comment
                CourierCheckoutState.DataChanged(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    promoCodeChange = promoCodeChange,
                    errorMessage = errorMessage,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice,
                    comment = comment
                )
            }
            is CheckoutInternalAction.CommentChanged -> {
                // All data is copied from the old state, so a comment edit needs a state with
                // every one of these fields non-null. For example, after DataLoading products is
                // null and this line throws.
                val products = oldState.products!!
                val pickUpPlace = oldState.pickUpPlace!!
                val dropOffPlace = oldState.dropOffPlace!!
                val deliveryTime = oldState.deliveryTime!!
                val paymentData = oldState.paymentData!!
                val showPaymentInfoData = oldState.showPaymentInfoData!!
                val charges = oldState.charges!!
                val costs = oldState.costs!!
                val promoCodeChange = oldState.promoCodeChange
                val errorMessage = oldState.errorMessage
                val showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!
                // Only the comment changes; the result is DataChanged, the same state as a
                // finished update.
                val comment = action.comment
                CourierCheckoutState.DataChanged(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    promoCodeChange = promoCodeChange,
                    errorMessage = errorMessage,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice,
                    comment = comment
                )
            }
            is CheckoutInternalAction.UpdateDataError -> {
                val products = oldState.products!!
                val pickUpPlace = oldState.pickUpPlace!!
                val dropOffPlace = oldState.dropOffPlace!!
                val deliveryTime = oldState.deliveryTime!!
                val paymentData = oldState.paymentData!!
                val showPaymentInfoData = oldState.showPaymentInfoData!!
                val charges = oldState.charges!!
                val costs = oldState.costs!!
                // The promo code change comes from the failed action. The error message and
                // comment stay from the old state, so the screen keeps the data shown before the
                // failed update.
                val promoCodeChange = action.promoCodeChange
                val errorMessage = oldState.errorMessage
                val showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!
                val comment = oldState.comment
                CourierCheckoutState.DataChangeFailed(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    promoCodeChange = promoCodeChange,
                    errorMessage = errorMessage,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice,
                    comment = comment
                )
            }
            is CheckoutInternalAction.CreateOrderError -> {
                // Every field is copied from the old state; only the state type changes, to
                // OrderCreateFiled.
                val products = oldState.products!!
                val pickUpPlace = oldState.pickUpPlace!!
                val dropOffPlace = oldState.dropOffPlace!!
                val deliveryTime = oldState.deliveryTime!!
                val paymentData = oldState.paymentData!!
                val showPaymentInfoData = oldState.showPaymentInfoData!!
                val charges = oldState.charges!!
                val costs = oldState.costs!!
                val promoCodeChange = oldState.promoCodeChange
                val errorMessage = oldState.errorMessage
                val showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!
                val comment = oldState.comment
                CourierCheckoutState.OrderCreateFiled(
                    products = products,
                    pickUpPlace = pickUpPlace,
                    dropOffPlace = dropOffPlace,
                    deliveryTime = deliveryTime,
                    paymentData = paymentData,
                    showPaymentInfoData = showPaymentInfoData,
                    charges = charges,
                    costs = costs,
                    promoCodeChange = promoCodeChange,
                    errorMessage = errorMessage,
                    showExpectedCustomItemsPrice = showExpectedCustomItemsPrice,
                    comment = comment
                )
            }
        }
    }
}
