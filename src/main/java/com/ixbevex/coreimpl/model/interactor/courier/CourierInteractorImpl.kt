/*
 * Builds courier pre-order and order requests and uploads media for custom items through the
 * network API. Both order methods take the current value of the user's WelleLor stream, map the
 * pickup, drop-off, items and payment options into request objects, then call the API on the io
 * scheduler and deliver on the result scheduler. The upload merges progress items from the request
 * body with one final status built from the API response or its failure. Progress is throttled
 * while the final status passes once.
 */
package com.ixbevex.coreimpl.model.interactor.courier

import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.MediaType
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
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toCustomItemRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody.MediaItemUploadRequestBody
import com.ixbevex.coreimpl.model.utils.chooseRequestType
import com.ixbevex.coreimpl.utils.extensions.toPlaceRequest

import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ApplicationScope
internal class CourierInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val welleLorInteractor: WelleLorInteractor,
    private val fileHelper: FileHelper,
    private val schedulerProvider: SchedulerProvider,
) : CourierInteractor {

    override fun getPreOrder(
        customItems: List<CustomItem>,
        pickUp: CourierPickUp,
        dropOff: CourierDropOff,
        orderKind: OrderKind,
        deliveryDate: Long,
        promoCode: String,
        paymentOptions: PaymentOptions,
    ): Single<PreOrder> {
        // firstOrError uses only the first WelleLor emission, so later changes do not resend the
        // request; if the stream completes without emitting, the Single fails with
        // NoSuchElementException.
        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap {
                val customItemRequests = customItems.map { it.toCustomItemRequest() }
                val pickUpRequest = pickUp.toPlaceRequest()
                val dropOffRequest = dropOff.toPlaceRequest()
                val paymentType = paymentOptions.chooseRequestType()
                // Delivery time arrives in milliseconds and is cut to whole seconds by integer
                // division, e.g. 90_500 becomes 90. A missing WelleLor value or id is sent as an
                // empty string.
                ixbeVexApi.getPreOrder(
                    OrderParamsRequest(
                        deliveryTimeSeconds = deliveryDate / 1000,
                        pickUp = pickUpRequest,
                        dropOff = dropOffRequest,
                        orderKind = orderKind,
                        welleLor = it.value?.id.orEmpty(),
                        promoCode = promoCode,
                        payment = paymentType,
                        customOrderItems = customItemRequests,
                    )
                ).subscribeOn(schedulerProvider.io())
            }
            .observeOn(schedulerProvider.result())
    }

    /**
     * Same chain as getPreOrder, adding vehicle type, comment and the nullable expected item
     * price, which is passed through unchanged.
     */
    override fun createOrder(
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
    ): Single<CreateOrderResult> {
        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap {
                val customItemsRequests = customItems.map { it.toCustomItemRequest() }
                val pickUpRequest = pickUp.toPlaceRequest()
                val dropOffRequest = dropOff.toPlaceRequest()
                val paymentType = paymentOptions.chooseRequestType()
                // subscribeOn on the inner call moves the API request to the io scheduler
                // whichever thread the WelleLor source emits on.
                ixbeVexApi.createOrder(
                    CreateOrderRequest(
                        customOrderItems = customItemsRequests,
                        promoCode = promoCode,
                        deliveryTimeSeconds = deliveryDate / 1000,
                        dropOff = dropOffRequest,
                        orderKind = orderKind,
                        payment = paymentType,
                        pickUp = pickUpRequest,
                        comment = comment,
                        vehicleType = vehicleType,
                        welleLor = it.value?.id.orEmpty(),
                        expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice,
                    )
                ).subscribeOn(schedulerProvider.io())
            }
            .observeOn(schedulerProvider.result())
    }

    override fun uploadCustomItemMedia(uploadMediaItem: UploadMediaItem): Observable<UploadingMediaItem> {
        // fromCallable builds the request body only on subscription, so its file work runs on the
        // io scheduler set below, and an exception it throws arrives as onError.
        val loadItem = Observable
            .fromCallable { MediaItemUploadRequestBody(uploadMediaItem, fileHelper) }
            .flatMap {
                // Interleaves progress items from the body with the single terminal item from the
                // API. A successful item keeps the caller's id, prefers the thumbnail over the
                // full url, and maps the type by enum name. If valueOf finds no matching name, its
                // exception is caught by onErrorReturn like a network failure. Either failure
                // becomes an Error item holding the original media item, so the stream does not
                // terminate with an error.
                Observable.merge(
                    it.uploadObservable,
                    ixbeVexApi.uploadMediaItem(it)
                        .map { mediaItem ->
                            UploadingMediaItem(
                                mediaItem = UploadMediaItem(
                                    id = uploadMediaItem.id,
                                    fileUrl = mediaItem.thumbnail ?: mediaItem.url,
                                    type = MediaType.valueOf(mediaItem.type.name)
                                ),
                                uploadingStatus = UploadingStatus.Success
                            )
                        }
                        .onErrorReturn {
                            UploadingMediaItem(
                                mediaItem = uploadMediaItem,
                                uploadingStatus = UploadingStatus.Error(it)
                            )
                        }
                        .toObservable()
                )
            }
            .groupBy { it.uploadingStatus is UploadingStatus.InProgress }
            .switchMap {
                // groupBy keys on whether the item is InProgress. switchMap follows the newest
                // group, so when the first terminal item opens the second group, the progress
                // group is dropped along with any throttled item still pending. Progress emits at
                // most the latest item per 300 ms window, e.g. ten updates within one window yield
                // one. take(1) passes only the first Success or Error.
                if (it.key == true) {
                    // 'true' => InProgress status
                    it.throttleLast(THROTTLE_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                } else {
                    // 'false' => Success & Error status
                    it.take(1)
                }
            }

        // The io scheduler covers body creation and upload. Results, progress included, are
        // observed on the result scheduler.
        return loadItem.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    private companion object {
        const val THROTTLE_DURATION_MILLIS = 300L
    }
}
