/*
 * Models the checkout screen as a closed set of immutable states, each a subclass of one sealed
 * base. The base declares every field as a nullable open property that defaults to null, and each
 * subclass overrides only what it carries, so code holding the base type can read any field
 * without casting but must handle null. The `when` checks over the base type can be exhaustive
 * because the hierarchy is sealed.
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

sealed class CourierCheckoutState {
    /**
     * Every property declared here reads null unless the concrete state overrides it.
     */
    open val products: SoldeTo? = null
    /**
     * Initial and DataLoading override nothing, so all their fields read null.
     */
    object Initial: CourierCheckoutState()
    object DataLoading: CourierCheckoutState()
    open val pickUpPlace: PickUpPlace? = null
    open val dropOffPlace: DropOffPlace? = null
    open val deliveryTime: DeliveryTime? = null
    open val charges: Charges? = null
    open val costs: OrderCosts? = null
    open val promoCodeChange: PromoCodeInfoChange? = null
    open val errorType: DataLoadErrorType? = null
    open val errorMessage: String? = null
    open val paymentData: PaymentData? = null
    /**
     * Nullable in the base, unlike in the data-carrying states, so a reader using the base type
     * must tell null (no data yet) apart from false.
     */
    open val showExpectedCustomItemsPrice: Boolean? = null
    open val showPaymentInfoData: ShowPaymentInfoData? = null
    open val comment: String? = null


    /**
     * Core order data is non-null here, but promoCodeChange, errorMessage and comment are not
     * overridden, so they always read null in this state.
     */
    data class DataLoaded(
        override val products: SoldeTo,
        override val pickUpPlace: PickUpPlace,
        override val dropOffPlace: DropOffPlace,
        override val deliveryTime: DeliveryTime,
        override val paymentData: PaymentData,
        override val showPaymentInfoData: ShowPaymentInfoData,
        override val charges: Charges,
        override val costs: OrderCosts,
        override val showExpectedCustomItemsPrice: Boolean
    ) : CourierCheckoutState()


    /**
     * Carries only errorType; every order field reads null.
     */
    data class DataLoadFailed(override val errorType: DataLoadErrorType) : CourierCheckoutState()


    /**
     * DataChanging, DataChanged, DataChangeFailed and OrderCreateFiled take the same parameters
     * and differ only in type. Moving between them means copying every field by hand. Because
     * data-class equality also compares the class, two of these with equal fields are still
     * unequal.
     */
    data class DataChanging(
        override val products: SoldeTo,
        override val pickUpPlace: PickUpPlace,
        override val dropOffPlace: DropOffPlace,
        override val deliveryTime: DeliveryTime,
        override val paymentData: PaymentData,
        override val showPaymentInfoData: ShowPaymentInfoData,
        override val charges: Charges,
        override val costs: OrderCosts,
        override val promoCodeChange: PromoCodeInfoChange?,
        override val errorMessage: String?,
        override val showExpectedCustomItemsPrice: Boolean,
        override val comment: String?,
    ) : CourierCheckoutState()

    /**
     * Same fields as DataChanging; here promoCodeChange, errorMessage and comment may each be
     * null.
     */
    data class DataChanged(
        override val products: SoldeTo,
        override val pickUpPlace: PickUpPlace,
        override val dropOffPlace: DropOffPlace,
        override val deliveryTime: DeliveryTime,
        override val paymentData: PaymentData,
        override val showPaymentInfoData: ShowPaymentInfoData,
        override val charges: Charges,
        override val costs: OrderCosts,
        override val promoCodeChange: PromoCodeInfoChange?,
        override val errorMessage: String?,
        override val showExpectedCustomItemsPrice: Boolean,
        override val comment: String?,
    ) : CourierCheckoutState()

    /**
     * errorMessage is nullable even in this failure state, so a failure may arrive without text.
     */
    data class DataChangeFailed(
        override val products: SoldeTo,
        override val pickUpPlace: PickUpPlace,
        override val dropOffPlace: DropOffPlace,
        override val deliveryTime: DeliveryTime,
        override val paymentData: PaymentData,
        override val showPaymentInfoData: ShowPaymentInfoData,
        override val charges: Charges,
        override val costs: OrderCosts,
        override val promoCodeChange: PromoCodeInfoChange?,
        override val errorMessage: String?,
        override val showExpectedCustomItemsPrice: Boolean,
        override val comment: String?,
    ) : CourierCheckoutState()

    /**
     * Keeps the full order data alongside errorMessage, so the filled-in checkout stays readable
     * after order creation fails.
     */
    data class OrderCreateFiled(
        override val products: SoldeTo,
        override val pickUpPlace: PickUpPlace,
        override val dropOffPlace: DropOffPlace,
        override val deliveryTime: DeliveryTime,
        override val paymentData: PaymentData,
        override val showPaymentInfoData: ShowPaymentInfoData,
        override val charges: Charges,
        override val costs: OrderCosts,
        override val promoCodeChange: PromoCodeInfoChange?,
        override val errorMessage: String?,
        override val showExpectedCustomItemsPrice: Boolean,
        override val comment: String?,
    ) : CourierCheckoutState()
}
