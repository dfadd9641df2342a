/*
 * Implements CourierInteractor by building courier order and checkout requests and sending them
 * through CourierDeliveryApi, and by uploading media files through IxbevexApi. Each request
 * builder wraps suspend code in rxSingle on the ioContext, so the block runs again on every
 * subscription. Both builders read the current welleLor from the StreamProvider and convert
 * millisecond delivery times to seconds. uploadMedia creates a request body per subscription and
 * merges its progress stream with the upload outcome. It then passes the combined stream through
 * UploadFailureFilter, RetryDelayMapper and the provider set's two schedulers.
 */
package app.checkout.factory

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import app.api.IxbevexApi
import app.callbacks4.MediaStorage
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import app.mapping.toPlaceRequest
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.order.VehicleType
import app.request.toCustomItemRequest
import area.service.StreamProvider
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreimpl.model.interactor.courier.request.CourierDeliveryCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.courier.request.CreateCourierDeliveryRequest
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import location.CheckoutTarget
import location.PlaceTarget
import media.source.MediaItemRequestBody
import io.reactivex.observables.GroupedObservable
import upload.MediaItem2
import upload.MediaItemData
import upload.MediaItemResult

class CourierDeliveryRepository(
    private val courierDeliveryApi: CourierDeliveryApi,
    private val ixbeVexApi: IxbevexApi,
    private val welleLorInteractor: StreamProvider,
    private val fileHelper: MediaStorage,
    private val schedulerProvider: ProviderSet,
    private val coroutineDispatcherProvider: ServiceProvider,
) : CourierInteractor {

    override fun createCourierOrder(
        customItems: MutableList<CustomItem>,
        pickUp: CheckoutTarget,
        dropOff: PlaceTarget,
        courierKind: ActivityScope,
        vehicleType: VehicleType,
        deliveryTime: Long,
        comment: String?,
        promoCode: String?,
        paymentOptions: PaymentOptions,
        expectedCustomOrderItemsPrice: BigDecimal?
    ): Single<CreateOrderResult> = rxSingle(coroutineDispatcherProvider.ioContext) {
        // firstOrNull suspends until the flow emits once or completes. An empty flow gives null,
        // which becomes an empty welleLorId.
        val welleLor = welleLorInteractor.first().firstOrNull()
        // promoCode and comment are passed by position between named arguments, so they depend on
        // the constructor keeping its parameter order. The delivery time uses integer division:
        // 90_500 ms becomes 90 s, and the sub-second part is dropped.
        val createCourierDeliveryRequest =
            CreateCourierDeliveryRequest(
                courierKind = courierKind,
                customItems = customItems.map { it.toCustomItemRequest() },
                promoCode,
                deliveryTime = (deliveryTime / 1000),
                to = dropOff.toPlaceRequest(),
                paymentRequest = PaymentRequestMapper.toPaymentRequest(paymentOptions),
                from = pickUp.toPlaceRequest(),
                vehicleType = vehicleType,
                welleLorId = welleLor?.id.orEmpty(),
                comment,
                expectedCustomOrderItemsPrice,
            )

        // The Single emits the API result, or it errors if the suspend call throws.
        courierDeliveryApi.createCourierOrder(request = createCourierDeliveryRequest)
    }

    override fun createCheckout(
        customItems: List<CustomItem>,
        pickUp: CheckoutTarget,
        dropOff: PlaceTarget,
        courierKind: ActivityScope,
        deliveryTime: Long,
        promoCode: String?,
        paymentOptions: PaymentOptions,
    ): Single<PreOrder> = rxSingle(coroutineDispatcherProvider.ioContext) {
        // This lookup works like the one in createCourierOrder: with no emitted welleLor, the
        // request carries an empty welleLorId.
        val welleLor = welleLorInteractor.first().firstOrNull()
        val checkoutCourierRequest =
            CourierDeliveryCheckoutRequest(
                courierKind = courierKind,
                deliveryTime = ( deliveryTime / 1000),
                pickUp = pickUp.toPlaceRequest(),
                dropOff = dropOff.toPlaceRequest(),
                welleLorId =  welleLor?.id.orEmpty(),
                promoCode = promoCode,
                paymentRequest = PaymentRequestMapper.toPaymentRequest(paymentOptions),
                customItems = customItems.map { it.toCustomItemRequest() },
            )

        // Unlike order creation, checkout sends no vehicle type, comment or expected item price.
        courierDeliveryApi.checkoutCourier(request = checkoutCourierRequest)
    }

    override fun uploadMedia(uploadMediaItem: MediaItemData): Observable<MediaItem2> {
        // fromCallable defers building the request body until subscription, so each subscriber
        // gets its own body.
        return Observable.fromCallable {
            createUploadTask(uploadMediaItem)
        }
            .Q(
                Function<MediaItemRequestBody, ObservableSource<MediaItem2>> {
                    // Progress comes from the same body instance that is uploaded, so it reflects
                    // this particular upload.
                    val progressObservable = it.getProgressObservable()
                    // A successful response keeps the caller's item id and uses displayUrl as the
                    // path, or url when displayUrl is null. The lambda that receives a Throwable
                    // instead wraps the original item with MediaItemResult.Error.
                    val uploadObservable = ixbeVexApi.uploadMedia(it)
                        .z<MediaItem2> { response ->
                            MediaItem2(
                                MediaItemData(
                                    id = uploadMediaItem.id,
                                    path = response.displayUrl ?: response.url,
                                    mediaTypeKind = response.type,
                                    null,
                                ),
                                MediaItemResult.Success,
                            )
                        }
                        .D { th ->
                            MediaItem2(
                                uploadMediaItem,
                                MediaItemResult.Error(th),
                            )
                        }
                        .M()

                    // merge interleaves progress items and the upload outcome in the order they
                    // are emitted.
                    Observable.merge(
                        progressObservable,
                        uploadObservable,
                    )
                },
            )
            .d0(UploadFailureFilter)
            .T0(RetryDelayMapper)
            .R0(schedulerProvider.cacheStore)
            .q0(schedulerProvider.remoteStore)
    }

    /**
     * A new body is built on every call and bound to the shared fileHelper.
     */
    private fun createUploadTask(mediaItemData: MediaItemData): MediaItemRequestBody =
        MediaItemRequestBody(
            mediaItem = mediaItemData,
            fileHelper = fileHelper,
        )

    // Groups upload results by whether they are MediaItemResult.Failure.
    private object UploadFailureFilter : Function<MediaItem2, Boolean> {
        // Returns true exactly when the result is a MediaItemResult.Failure instance, subclasses
        // included.
        override fun apply(t: MediaItem2): Boolean = t.result is MediaItemResult.Failure
    }

    // Throttles the group keyed true by 300 ms; takes only the first item of the other group.
    private object RetryDelayMapper : Function<GroupedObservable<Boolean, MediaItem2>, ObservableSource<MediaItem2>> {
        /**
         * Comparing with true means a null key takes the else branch, just like false.
         */
        override fun apply(t: GroupedObservable<Boolean, MediaItem2>): ObservableSource<MediaItem2> =
            if (t.n1() == true) {
                t.b1(300, TimeUnit.MILLISECONDS)
            } else {
                t.X0(1)
            }
    }

    private companion object
}
