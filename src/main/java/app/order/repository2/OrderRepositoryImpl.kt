/*
 * Builds taxi order requests from addresses, a pickup time, a service type and payment options,
 * and sends them through the backend API for the current area. Each public method reads the area
 * from the area service, casts its value to WelleLor and puts its id, or an empty id, into the
 * request. createOrder asks for order costs, createOrderDetailed submits a full order, and
 * fetchAreaServices lists taxi service types. Every result is observed on the provider's
 * remoteStore scheduler.
 */
package app.order.repository2

import route.ErrorReporter
import app.api.BackendApi
import app.callbacks4.ProviderSet
import app.checkout.model2.PaymentOptions
import app.di.toPaymentRequest
import app.order5.OrderKind2
import app.order5.OrderPlaceType
import app.request.toAddressRequest
import area.service.AreaService
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ServiceItemRequest
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class OrderRepositoryImpl(
    private val ixbeVexApi: BackendApi,
    private val welleLorInteractor: AreaService,
    private val schedulerProvider: ProviderSet
) : ErrorReporter {

    /**
     * The cast is nullable: a null area value yields an empty area id, while a value of any other
     * type throws ClassCastException.
     */
    override fun createOrder(
        pickUpAddress: AddressPlace,
        dropOffAddress:  AddressPlace?,
        takeOutTime: Long,
        serviceType: String,
        paymentOptions: PaymentOptions,
        orderNote: String?,
    ) = welleLorInteractor.current.P().r { area ->
        val welleLor = area.value as WelleLor?

        val placeType = OrderPlaceType.ME
        // takeOutTime arrives in milliseconds and is truncated to whole seconds, so 90500 becomes
        // 90. Pickup and drop-off both use the ME place type, and a null drop-off stays null.
        val order = OrderParamsRequest(TimeUnit.MILLISECONDS.toSeconds(takeOutTime),
            PlaceRequest(pickUpAddress.toAddressRequest(), placeType), dropOffAddress?.let {
                PlaceRequest(it.toAddressRequest(), placeType) }, welleLor?.id ?: "",
            OrderKind2.SERVICE_TAXI, orderNote, paymentOptions.toPaymentRequest(),
            null, listOf(ServiceItemRequest(serviceType)))
        // Despite the method name, this requests costs for the built params rather than creating
        // an order; the call is subscribed on cacheStore and its results are delivered on
        // remoteStore.
        ixbeVexApi.getOrderCosts(order)
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
    }

    /**
     * Takes the same inputs as createOrder plus a pickup note, but builds a full
     * CreateOrderRequest and submits it through the API's createOrder.
     */
    override fun createOrderDetailed(
        pickUpAddress: AddressPlace,
        dropOffAddress:  AddressPlace?,
        takeOutTime: Long,
        serviceType: String,
        paymentOptions: PaymentOptions,
        orderNote: String?,
        pickUpNote: String?
    ) = welleLorInteractor.current.P().r { welleLor ->
        val area = welleLor.value as WelleLor?

        val placeType = OrderPlaceType.ME
        val order = CreateOrderRequest(null, null, listOf(ServiceItemRequest(serviceType)), pickUpNote,
            TimeUnit.MILLISECONDS.toSeconds(takeOutTime),null, dropOffAddress?.let {
                PlaceRequest(it.toAddressRequest(), placeType) }, OrderKind2.SERVICE_TAXI,
            paymentOptions.toPaymentRequest(), PlaceRequest(pickUpAddress.toAddressRequest(), placeType),
            null, null, area?.id ?: "", orderNote)
        ixbeVexApi.createOrder(order)
            .J(schedulerProvider.cacheStore)
            .A(schedulerProvider.remoteStore)
    }

    /**
     * Requests service types of kind TAXI for the current area; unlike the other methods, it
     * subscribes on RxJava's io scheduler.
     */
    override fun fetchAreaServices() = welleLorInteractor.current.P().r { welleLor ->
        val area = welleLor.value as WelleLor?
        ixbeVexApi.getTaxiServiceTypes("TAXI", area?.id ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider.remoteStore)
    }

    private companion object
}
