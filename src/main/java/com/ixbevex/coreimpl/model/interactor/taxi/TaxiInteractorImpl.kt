/*
 * Sends taxi requests to IxbeVexApi: listing service types, pricing a pre-order and creating an
 * order. Each method first reads the user's current WelleLor once through firstOrError and then
 * makes one API call with its id, sending an empty string when the WelleLor holds no value. API
 * calls are subscribed on Schedulers.io, and results are observed on the injected result
 * scheduler. getPreOrder and createOrder build nearly the same request, and createOrder also adds
 * the comment.
 */
package com.ixbevex.coreimpl.model.interactor.taxi

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ServiceItemRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest
import com.ixbevex.coreimpl.model.utils.chooseRequestType
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
internal class TaxiInteractorImpl
/**
 * The result scheduler is injected under the ResultScheduler qualifier, while the io scheduler is
 * taken directly from Schedulers.
 */
@Inject
constructor(
  private val ixbeVexApi: IxbeVexApi,
  private val welleLorInteractor: WelleLorInteractor,
  @ResultScheduler private val resultScheduler: Scheduler,
) : TaxiInteractor {

  // Lists the service types in TAXI_SERVICE_GROUP for the user's WelleLor. If the WelleLor stream
  // completes without emitting, firstOrError fails and no request is made. A WelleLor with no
  // value still sends the request with an empty id rather than failing.
  override fun getTaxiServiceTypes(): Single<List<TaxiServiceType>> =
      welleLorInteractor
          .getUserWelleLor()
          .firstOrError()
          .flatMap { optionalWelleLor ->
            ixbeVexApi
                .getTaxiServiceTypes(TAXI_SERVICE_GROUP, optionalWelleLor.value?.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
          }

  // deliveryDate is in milliseconds, and integer division turns it into whole seconds, so 90500
  // becomes 90 and the sub-second part is dropped. The pick-up is always sent, and serviceItems
  // holds a single entry built from serviceType. The payment type comes from paymentOptions
  // through chooseRequestType.
  override fun getPreOrder(
    pickUpAddress: AddressPlace,
    dropOffAddress: AddressPlace?,
    deliveryDate: Long,
    serviceType: String,
    paymentOptions: PaymentOptions,
    promoCode: String?
  ): Single<PreOrder> =
      welleLorInteractor
          .getUserWelleLor()
          .firstOrError()
          .flatMap { optionalWelleLor ->
            ixbeVexApi
                .getPreOrder(
                    OrderParamsRequest(
                        deliveryTimeSeconds = deliveryDate / 1000,
                        pickUp =
                            PlaceRequest(
                                address = pickUpAddress.toAddressRequest(),
                                kind = PlaceKind.ME,
                            ),
                        dropOff =
                            dropOffAddress?.let {
                              // A null drop-off address leaves dropOff null. When present, it is
                              // sent with the same PlaceKind.ME as the pick-up.
                              PlaceRequest(
                                  address = it.toAddressRequest(),
                                  kind = PlaceKind.ME,
                              )
                            },
                        welleLor = optionalWelleLor.value?.id ?: "",
                        orderKind = OrderKind.SERVICE_TAXI,
                        promoCode = promoCode,
                        payment = paymentOptions.chooseRequestType(),
                        serviceItems = listOf(ServiceItemRequest(serviceType))))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
          }

  // Builds the same fields as getPreOrder plus the free-text comment, with the same seconds
  // conversion and empty-id fallback. A change to one request's fields likely needs the same
  // change in the other so the price matches the order.
  override fun createOrder(
    pickUpAddress: AddressPlace,
    dropOffAddress: AddressPlace?,
    deliveryDate: Long,
    serviceType: String,
    paymentOptions: PaymentOptions,
    promoCode: String?,
    comment: String
  ): Single<CreateOrderResult> =
      welleLorInteractor
          .getUserWelleLor()
          .firstOrError()
          .flatMap { optionalWelleLor ->
            ixbeVexApi
                .createOrder(
                    CreateOrderRequest(
                        deliveryTimeSeconds = deliveryDate / 1000,
                        pickUp =
                            PlaceRequest(
                                address = pickUpAddress.toAddressRequest(),
                                kind = PlaceKind.ME,
                            ),
                        dropOff =
                            dropOffAddress?.let {
                              // The drop-off mapping matches getPreOrder: null stays null, and
                              // otherwise the place is sent with PlaceKind.ME.
                              PlaceRequest(
                                  address = it.toAddressRequest(),
                                  kind = PlaceKind.ME,
                              )
                            },
                        welleLor = optionalWelleLor.value?.id ?: "",
                        orderKind = OrderKind.SERVICE_TAXI,
                        promoCode = promoCode,
                        payment = paymentOptions.chooseRequestType(),
                        serviceItems = listOf(ServiceItemRequest(serviceType)),
                        comment = comment))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
          }

  private companion object {

    /**
     * Group key passed to getTaxiServiceTypes to select which service types the API returns.
     */
    const val TAXI_SERVICE_GROUP = "TAXI"
  }
}
