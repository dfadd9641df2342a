/*
 * Declares a courier contract with two request methods that share most of their parameters. One
 * returns a PreOrder and the other a CreateOrderResult. A third method uploads media for a custom
 * item and emits UploadingMediaItem values as an Observable.
 */
package com.ixbevex.core.model.interactor.courier

import com.ixbevex.coreentity.entity.courier.CourierDropOff
import com.ixbevex.coreentity.entity.courier.CourierPickUp
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.VehicleType
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.upload.UploadMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem

import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

interface CourierInteractor {

    /**
     * Takes the same items, stops, kind, date, promo code and payment options as createOrder, but
     * no vehicle type, comment or expected price. The date is a Long whose unit the signature does
     * not fix.
     */
    fun getPreOrder(
        customItems: List<CustomItem>,
        pickUp: CourierPickUp,
        dropOff: CourierDropOff,
        orderKind: OrderKind,
        deliveryDate: Long,
        promoCode: String,
        paymentOptions: PaymentOptions
    ): Single<PreOrder>

    /**
     * expectedCustomOrderItemsPrice is the only nullable parameter, so callers may leave it out.
     * promoCode and comment are non-null Strings and always need a String value.
     */
    fun createOrder(
        customItems: List<CustomItem>,
        pickUp: CourierPickUp,
        dropOff: CourierDropOff,
        orderKind: OrderKind,
        vehicleType: VehicleType,
        deliveryDate: Long,
        promoCode: String,
        comment: String,
        paymentOptions: PaymentOptions,
        expectedCustomOrderItemsPrice: BigDecimal?
    ): Single<CreateOrderResult>

    /**
     * Returns an Observable rather than a Single, so one upload can emit several
     * UploadingMediaItem values before it completes.
     */
    fun uploadCustomItemMedia(uploadMediaItem: UploadMediaItem): Observable<UploadingMediaItem>

}
