/*
 * Turns each checkout action into the next CheckoutState. LoadDataCompleted and LoadDataError
 * build their state only from the action, and Reset yields Initial whatever the old state was. The
 * other branches mix action fields with values read from the previous state and assert most of
 * them non-null with !!, so they rely on an earlier state that holds the order data, such as
 * DataLoaded. showExpectedCustomItemsPrice, set only by LoadDataCompleted, is carried forward this
 * way through every later branch.
 */
package com.ixbevex.courier.presentation.checkout

import app.core.args.BaseReducer

/**
 * Keeps no fields of its own, so the result of reduceState depends only on the old state and the
 * action it is given.
 */
class CheckoutReducer : BaseReducer<CheckoutState, CheckoutAction>() {
    /**
     * The when is an expression over a sealed interface, so a new CheckoutAction subtype won't
     * compile until it gets a branch here. UpdateData keeps oldState's promoCodeChange and
     * errorMessage, UpdateDataCompleted replaces both, and UpdateDataError replaces only
     * promoCodeChange and keeps the old comment. For example, after LoadDataCompleted yields
     * DataLoaded, CommentChanged("ring twice") gives DataChanged with every field copied from
     * DataLoaded except comment. Sent right after Reset instead, the first !! on products throws
     * NullPointerException if Initial leaves it null.
     */
    override fun reduceState(
        oldState: CheckoutState,
        action: CheckoutAction,
    ): CheckoutState = when (action) {
        is CheckoutAction.Reset -> CheckoutState.Initial

        is CheckoutAction.LoadDataCompleted -> CheckoutState.DataLoaded(
            products = action.products,
            pickUpPlace = action.pickUpPlace,
            dropOffPlace = action.dropOffPlace,
            deliveryTime = action.deliveryTime,
            paymentData = action.paymentData,
            paymentInfoData = action.showPaymentInfoData,
            charges = action.charges,
            orderCosts = action.costs,
            showExpectedCustomItemsPrice = action.showExpectedCustomItemsPrice,
        )

        is CheckoutAction.LoadDataError -> CheckoutState.DataLoadFailed(
            errorType = action.errorType,
        )

        is CheckoutAction.UpdateData -> CheckoutState.DataChanging(
            products = action.products,
            pickUpPlace = action.pickUpPlace,
            dropOffPlace = action.dropOffPlace,
            deliveryTime = action.deliveryTime,
            paymentData = action.paymentData,
            paymentInfoData = action.showPaymentInfoData,
            charges = action.charges,
            orderCosts = action.costs,
            promoCodeChange = oldState.promoCodeChange,
            errorMessage = oldState.errorMessage,
            showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!,
            comment = action.comment,
        )

        is CheckoutAction.UpdateDataCompleted -> CheckoutState.DataChanged(
            products = action.products,
            pickUpPlace = action.pickUpPlace,
            dropOffPlace = action.dropOffPlace,
            deliveryTime = action.deliveryTime,
            paymentData = action.paymentData,
            paymentInfoData = action.showPaymentInfoData,
            charges = action.charges,
            orderCosts = action.costs,
            promoCodeChange = action.promoCodeChange,
            errorMessage = action.errorMessage,
            showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!,
            comment = action.comment,
        )

        is CheckoutAction.UpdateDataError -> CheckoutState.DataChangeFailed(
            products = oldState.products!!,
            pickUpPlace = oldState.pickUpPlace!!,
            dropOffPlace = oldState.dropOffPlace!!,
            deliveryTime = oldState.deliveryTime!!,
            paymentData = oldState.paymentData!!,
            paymentInfoData = oldState.paymentInfoData!!,
            charges = oldState.charges!!,
            orderCosts = oldState.orderCosts!!,
            promoCodeChange = action.promoCodeChange,
            errorMessage = oldState.errorMessage,
            showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!,
            comment = oldState.comment,
        )

        is CheckoutAction.DismissError -> CheckoutState.OrderCreateFailed(
            products = oldState.products!!,
            pickUpPlace = oldState.pickUpPlace!!,
            dropOffPlace = oldState.dropOffPlace!!,
            deliveryTime = oldState.deliveryTime!!,
            paymentData = oldState.paymentData!!,
            paymentInfoData = oldState.paymentInfoData!!,
            charges = oldState.charges!!,
            orderCosts = oldState.orderCosts!!,
            promoCodeChange = oldState.promoCodeChange,
            errorMessage = oldState.errorMessage,
            showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!,
            comment = oldState.comment,
        )

        is CheckoutAction.CommentChanged -> CheckoutState.DataChanged(
            products = oldState.products!!,
            pickUpPlace = oldState.pickUpPlace!!,
            dropOffPlace = oldState.dropOffPlace!!,
            deliveryTime = oldState.deliveryTime!!,
            paymentData = oldState.paymentData!!,
            paymentInfoData = oldState.paymentInfoData!!,
            charges = oldState.charges!!,
            orderCosts = oldState.orderCosts!!,
            promoCodeChange = oldState.promoCodeChange,
            errorMessage = oldState.errorMessage,
            showExpectedCustomItemsPrice = oldState.showExpectedCustomItemsPrice!!,
            comment = action.comment,
        )
    }
}
