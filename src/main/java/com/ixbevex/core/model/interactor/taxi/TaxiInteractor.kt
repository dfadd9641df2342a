/*
 * Declares the taxi ordering contract: listing service types, pricing a trip as a PreOrder, and
 * placing the order.
 */
package com.ixbevex.core.model.interactor.taxi

import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import io.reactivex.Single

interface TaxiInteractor {

    fun getTaxiServiceTypes(): Single<List<TaxiServiceType>>

    /**
     * A drop-off address and a promo code are optional here. serviceType is passed as a String
     * rather than a TaxiServiceType.
     */
    fun getPreOrder(
        pickUpAddress: AddressPlace,
        dropOffAddress: AddressPlace?,
        deliveryDate: Long,
        serviceType: String,
        paymentOptions: PaymentOptions,
        promoCode: String?
    ): Single<PreOrder>

    /**
     * This takes the same arguments as getPreOrder plus a non-null comment, so a priced trip can
     * be placed by reusing those values.
     */
    fun createOrder(
        pickUpAddress: AddressPlace,
        dropOffAddress: AddressPlace?,
        deliveryDate: Long,
        serviceType: String,
        paymentOptions: PaymentOptions,
        promoCode: String?,
        comment: String
    ): Single<CreateOrderResult>

}
