/*
 * Declares the Retrofit service for the app's backend. Each method maps one HTTP verb and one path
 * onto a typed call, and Retrofit builds the implementation at runtime from the annotations. Calls
 * that need a decoded reply return an RxJava Single, and calls where only success or failure
 * matters return a Completable; no request goes out until something subscribes. Path, query,
 * header and body arguments are filled into a fresh request on each call. A null query or header
 * argument is left out of that request. The companion keeps header names and path strings as
 * compile-time constants, and one of them is used directly as an annotation argument.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.catalog.GooglePlaceMatch
import com.ixbevex.coreentity.entity.catalog.Groups
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.country.CountryCodes
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.OrderStatusResponse
import com.ixbevex.coreentity.entity.order.OrderStatusesPage
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResultRequest
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutInfo
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AcceptOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ApprovePriceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeProlongationStateRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeUserAppLanguageRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutCardRegistrationRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutInitPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ClientEventRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateSubscriptionPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTopUpPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdentityTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.NewEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentSourcesRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionsCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TabbyRegistrationSessionRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TopUpCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.UpdateUserProfileRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerifyEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CardPayment
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CardPaymentCheckoutId
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ChangeUserAvatarResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckVerificationCodeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutCardRegistrationResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutInitPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ContactResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CreateTopUpPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CreditCardRegistration
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.DeliveryAddressResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.LormeRixCheckoutData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.IdentityTokenResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.InboundUserAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.OperationAreasWithDefaultResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PayNowResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PaymentResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PreferredDriversResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerTimeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.TabbyContactUrlResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.TabbyRegistrationSessionResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.TabbyRegistrationStatusResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserAddresses
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserFavoriteAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserTaskAcceptResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VerificationEmailResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VerifyEmailResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.WalletTopUpsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.WalletTransactionsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog.CategoriesResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog.MerchantsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog.ProductsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog.SearchAllResponse
import com.ixbevex.coreimpl.model.utils.PageableList

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create works only on interfaces, and it rejects a method that has no HTTP-verb
 * annotation. Every method here carries exactly one of GET, POST, PUT or DELETE. Being internal,
 * the interface is visible only inside this module.
 */
internal interface IxbeVexApi {

    companion object {
        /**
         * These are header names only. Keeping them as constants lets every place that sets or
         * reads them spell them the same way.
         */
        const val AUTHORIZATION_HEADER = "Authorization"
        const val ROUTE_HEADER = "X-Route"

        /**
         * The path has no leading slash, so Retrofit resolves it under the base URL's path rather
         * than from the host root.
         */
        const val REFRESH_TOKEN_URL = "user/v1/user/authtoken"
        /**
         * Must stay equal to the literal path on getWelleLor(lat, lon). That method repeats
         * the string instead of referencing this constant.
         */
        const val GET_OPERATION_AREA_URL = "catalog/v2/operationAreas/find"
        const val GET_USER_ADDRESSES_URL = "user/v3/user/locations"
    }

    /**
     * With a leading slash, Retrofit resolves the path from the host root and drops any path
     * segment of the base URL. Paths without the slash are appended under the base URL. For
     * example, with a base URL ending in /api/, this call goes to /cms/faq/v1/client-topics on the
     * same host, while getOrderStatus goes to /api/delivery/v1/orders/{id}/status.
     */
    @GET("/cms/faq/v1/client-topics")
    fun getFaqTopics(): Single<List<FaqTopic>>

    @GET("delivery/v1/orders/{order-id}/status")
    fun getOrderStatus(
            @Path("order-id") orderId: String
    ): Single<OrderStatusResponse>

    @PUT("messaging/v1/tasks/{task-id}/accept")
    fun acceptUserTask(
            @Path("task-id") taskId: String
    ): Single<UserTaskAcceptResponse>

    /**
     * page and size are non-null Ints, so both are always in the query string; for example, page=0
     * and size=20 give page=0&size=20.
     */
    @GET("driver/v1/user/preferredDrivers")
    fun getPreferredDrivers(
            @Query("page") page: Int,
            @Query("size") size: Int
    ): Single<PreferredDriversResponse>

    @GET("/userfinproducts/v2/subscriptions/subscription-payment-requests/{paymentRequestId}")
    fun getSubscriptionPaymentStatus(
            @Path("paymentRequestId") paymentRequestId: String
    ): Single<SubscriptionPaymentStatusInfo>

    /**
     * As a Completable, this finishes on any 2xx reply without decoding the response body. A
     * non-2xx reply reaches onError as an HttpException from the RxJava adapter. The
     * AcceptOrderRequest body is serialized by the configured converter.
     */
    @PUT("delivery/v2/orders/{order-id}/dropoff/accept")
    fun acceptDropOff(
            @Path("order-id") orderId: String,
            @Body body: AcceptOrderRequest
    ): Completable

    /**
     * It takes the same body type as acceptDropOff. Only the pickup path segment tells the two
     * calls apart.
     */
    @PUT("delivery/v2/orders/{order-id}/pickup/accept")
    fun acceptPickUp(
            @Path("order-id") orderId: String,
            @Body body: AcceptOrderRequest
    ): Completable

    @PUT("delivery/v2/orders/{order-id}/dropoff/reject")
    @Headers("Content-Type: application/json")
    fun rejectDropOff(
            @Path("order-id") orderId: String
    ): Completable

    /**
     * Like rejectDropOff, this sends a zero-length body typed as application/json.
     */
    @PUT("delivery/v2/orders/{order-id}/pickup/reject")
    @Headers("Content-Type: application/json")
    fun rejectPickUp(
            @Path("order-id") orderId: String
    ): Completable

    /**
     * This is a PUT with neither a body argument nor a Content-Type line, unlike the two reject
     * calls. Its empty body therefore carries no media type. The reply is decoded into
     * ServerSuccessResponse.
     */
    @PUT("delivery/v1/orders/{order-id}/cancellation-confirm")
    fun confirmCancellation(
            @Path("order-id") orderId: String
    ): Single<ServerSuccessResponse>

    /**
     * Each id in the list becomes its own ids parameter; for example, [a, b] is sent as
     * ids=a&ids=b. A null list leaves the parameter out entirely, and an empty list produces no
     * ids parameter either.
     */
    @GET("catalog/v8/googlePlaceMatches")
    fun getGooglePlaceMatches(
            @Query("ids") googlePlaceIds: List<String>?
    ): Single<List<GooglePlaceMatch>>

    /**
     * This driver path serves three calls that differ only by verb. DELETE removes the driver,
     * POST adds it, and GET asks about it. All three decode into ServerSuccessResponse, so the
     * GET's answer has to be read from that object rather than from a boolean.
     */
    @DELETE("driver/v1/user/preferredDrivers/{driver-id}")
    fun removePreferredDriver(
            @Path("driver-id") id: String
    ): Single<ServerSuccessResponse>

    @POST("driver/v1/user/preferredDrivers/{driver-id}")
    fun addPreferredDriver(
            @Path("driver-id") id: String
    ): Single<ServerSuccessResponse>

    @GET("driver/v1/user/preferredDrivers/{driver-id}")
    fun isPreferredDriver(
            @Path("driver-id") id: String
    ): Single<ServerSuccessResponse>

    @GET("user/v1/user")
    fun getUserProfile(): Single<UserProfile>

    /**
     * The profile is read from v1 and written through v2, and both replies decode into
     * UserProfile. After an update, callers get the new profile without making a second GET.
     */
    @PUT("user/v2/user")
    fun updateUserProfile(
            @Body body: UpdateUserProfileRequest
    ): Single<UserProfile>

    /**
     * The request body carries the whole change, and the Completable ignores any body the server
     * sends back.
     */
    @PUT("user/v1/applanguage")
    fun changeUserAppLanguage(
            @Body body: ChangeUserAppLanguageRequest
    ): Completable

    /**
     * Registration returns AuthTokens directly, so a successful register call yields tokens
     * without a separate login request.
     */
    @POST("user/v4/register")
    fun register(@Body body: RegisterRequest): Single<AuthTokens>

    /**
     * Retrofit matches the Content-Type header name case-insensitively, so the lowercase t still
     * applies. As a result, this body-less POST sends an empty body marked as JSON.
     */
    @Headers("Content-type: application/json")
    @POST("user/v3/resendEmailVerification")
    fun resendVerificationEmail(): Single<VerificationEmailResponse>

    @POST("user/v3/magiclink/email")
    fun saveNewEmail(@Body body: NewEmailRequest): Single<VerificationEmailResponse>

    @PUT("user/v3/email/verify")
    fun verifyEmail(
            @Body body: VerifyEmailRequest
    ): Single<VerifyEmailResponse>

    /**
     * A raw OkHttp RequestBody skips the converter and is sent exactly as given. The caller
     * therefore chooses both the bytes and the media type, for example a multipart body.
     */
    @POST("user/v1/upload-media")
    fun uploadMediaItem(
            @Body file: RequestBody
    ): Single<MediaItem>

    @POST("user/v1/chat-bot/start")
    fun startChatBotFlow(@Body request: ChatBotFlowRequest): Completable

    /**
     * Registration and removal of a push token both send a PushTokenRequest, and both return
     * ServerSuccessResponse.
     */
    @POST("user/v2/pushToken")
    fun sendPushToken(@Body pushTokenBody: PushTokenRequest): Single<ServerSuccessResponse>

    @POST("user/v2/pushToken/delete")
    fun deletePushToken(@Body pushTokenBody: PushTokenRequest): Single<ServerSuccessResponse>

    /**
     * The header parameter comes first and defaults to null. A Kotlin caller that leaves it out
     * must pass body by name. When the value is null, this call adds no Accept-Language header.
     */
    @POST("user/v4/authcode")
    fun requestAuthVerificationCode(
            @Header("Accept-Language") acceptLanguageHeader: String? = null,
            @Body body: VerificationCodeRequest
    ): Single<ServerSuccessResponse>

    @POST("user/v3/authcode/check")
    fun checkAuthVerificationCode(@Body body: CheckVerificationCodeRequest): Single<CheckVerificationCodeResponse>

    @POST("messaging/v1/ixbevex/token")
    fun getIdentityToken(@Body body: IdentityTokenRequest): Single<IdentityTokenResponse>

    /**
     * Paging is sent as from and size, not page and size as in getMerchants, so values must not be
     * carried over between the two styles. A null lat or lon drops that coordinate from the query.
     */
    @GET("search/v8/search/products")
    fun searchProducts(
            @Query("query") query: String,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("from") from: Int,
            @Query("size") size: Int
    ): Single<ProductsResponse>

    /**
     * getPosRecommendations sends this same OrderParamsRequest body to a different endpoint, so
     * one built request can serve both calls.
     */
    @POST("delivery/v7/ordercosts")
    fun getPreOrder(@Body body: OrderParamsRequest): Single<PreOrder>

    /**
     * confirmOrder posts the same CreateOrderRequest type to its own path and decodes an
     * OrderConfirmation instead of a CreateOrderResult.
     */
    @POST("delivery/v22/orders")
    fun createOrder(@Body body: CreateOrderRequest): Single<CreateOrderResult>

    @POST("delivery/v9/mobile-order-confirmation")
    fun confirmOrder(@Body body: CreateOrderRequest): Single<OrderConfirmation>

    /**
     * states repeats once per value, as in getGooglePlaceMatches. sort is passed through as one
     * raw string. A null states or sort removes that parameter, while page and size are always
     * sent.
     */
    @GET("delivery/v18/orders")
    fun getOrders(
            @Query("states") states: List<String>?,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("sort") sort: String?
    ): Single<OrderPage>

    /**
     * The query shape is identical to getOrders, but this call decodes an OrderStatusesPage, so
     * the same filter values can be reused.
     */
    @GET("delivery/v2/orders/statuses")
    fun getOrdersStatuses(
            @Query("states") states: List<String>?,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("sort") sort: String?
    ): Single<OrderStatusesPage>

    @GET("delivery/v18/orders/{id}")
    fun getOrder(@Path("id") id: String): Single<Order>

    /**
     * The PlaceRequest body is serialized by the converter, and the Completable ignores any reply
     * body.
     */
    @PUT("delivery/v2/orders/{order-id}/dropoff")
    fun putOrderDropOff(
            @Path("order-id") orderId: String,
            @Body body: PlaceRequest
    ): Completable

    @GET("delivery/v1/failed-payment-orders/{orderId}")
    fun getPaymentFailedOrder(@Path("orderId") orderId: String): Single<PaymentFailedOrder>

    /**
     * A POST with a body is used for a read. It takes the same PaymentRequest type that
     * changePayment later sends, so the server can work out payment info for a given choice before
     * any change is made.
     */
    @POST("delivery/v1/failed-payment-orders/{orderId}/forecast-payment-info")
    fun getPaymentFailedOrderPaymentInfoForecast(
            @Path("orderId") orderId: String,
            @Body paymentRequest: PaymentRequest
    ): Single<PaymentInfo>

    /**
     * cardType is non-null and is always sent as a query value. The LormeRixCheckoutData returned
     * here is where the later registration-status query values come from, as noted on
     * getRegistrationStatus.
     */
    @GET("payment/hyperpay/v2/registrationCheckoutId")
    fun getLormeRixCheckoutData(@Query("cardType") cardType: String): Single<LormeRixCheckoutData>

    /**
     * Both query values come from the earlier LormeRix checkout step; the call cannot be made
     * without them.
     */
    @GET("payment/hyperpay/v1/cardRegistrationStatus")
    fun getRegistrationStatus(
            @Query("checkoutId") checkoutId: String,
            @Query("resourcePath") resourcePath: String
    ): Single<CreditCardRegistration>

    @GET("catalog/v2/operationAreas")
    fun getOperationAreas(): Single<OperationAreasWithDefaultResponse>

    /**
     * All three arguments are required, and the boolean goes out as true or false; for example,
     * lat=24.7, lon=46.7 and isPrecise=true give lat=24.7&lon=46.7&isPrecise=true.
     */
    @GET("catalog/v2/operationAreas/find")
    fun getWelleLor(
            @Query("lat") lat: Double,
            @Query("lon") lon: Double,
            @Query("isPrecise") isPrecise: Boolean
    ): Single<WelleLor>

    /**
     * Kotlin overload of getWelleLor that looks an area up by id in the path instead of by
     * coordinates.
     */
    @GET("catalog/v2/operationAreas/{welleLorId}")
    fun getWelleLor(@Path("welleLorId") welleLorId: String): Single<WelleLor>

    /**
     * Only page and size are always sent, and each other argument drops out of the query when
     * null. For example, getMerchants(null, 0, 20, null, null, null) asks for page=0&size=20 and
     * nothing more.
     */
    @GET("catalog/v11/merchants")
    fun getMerchants(
            @Query("categoryId") categoryId: String?,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("aroundMe") aroundMe: Boolean?
    ): Single<MerchantsResponse>

    /**
     * Paging uses the same from and size pair as searchProducts, and the reply decodes into the
     * same MerchantsResponse as getMerchants.
     */
    @GET("search/v9/search/merchants")
    fun searchMerchants(
            @Query("query") query: String,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("from") from: Int,
            @Query("size") size: Int
    ): Single<MerchantsResponse>

    /**
     * A null language omits the header. merchantId always goes into the path, and lat and lon are
     * sent only when they are non-null.
     */
    @GET("catalog/v8/merchants/{merchantId}")
    fun getMerchant(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Path("merchantId") merchantId: String,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?
    ): Single<Merchant>

    /**
     * IdsRequest is not a list, so Retrofit turns it into a single merchantIds value. It uses a
     * registered string converter if one exists, and otherwise falls back to toString(). A null
     * argument omits the parameter.
     */
    @GET("catalog/v8/merchants/getMerchantsList")
    fun getMerchantsList(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Query("merchantIds") merchantIds: IdsRequest?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?
    ): Single<List<Merchant>>

    /**
     * Every filter here is nullable. A call with all nulls sends only the path plus whatever
     * headers other code adds.
     */
    @GET("catalog/v9/groups")
    fun getGroups(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Query("merchantId") merchantId: String?,
            @Query("parentGroupId") parentGroupId: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?
    ): Single<Groups>

    /**
     * There are six nullable filters, and only the non-null ones are sent. page and size are
     * always present, so a request with no filters still comes back paged.
     */
    @GET("catalog/v13/products")
    fun getProducts(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Query("categoryId") categoryId: String?,
            @Query("merchantId") merchantId: String?,
            @Query("groupId") groupId: String?,
            @Query("tagId") tagId: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("page") page: Int,
            @Query("size") size: Int
    ): Single<ProductsResponse>

    /**
     * This search takes no paging arguments, unlike the other search calls. The whole reply comes
     * back in one SearchAllResponse.
     */
    @GET("search/v10/search")
    fun searchAll(
            @Query("query") query: String,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?
    ): Single<SearchAllResponse>

    @GET("catalog/v5/products/{productId}")
    fun getProduct(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Path("productId") productId: String
    ): Single<Product>

    /**
     * productIds is converted into one query value in the same way as merchantIds in
     * getMerchantsList.
     */
    @GET("catalog/v5/products/getProductsList")
    fun getProductsList(
            @Header("Accept-Language") acceptLanguageHeader: String?,
            @Query("productIds") productIds: IdsRequest?
    ): Single<List<Product>>

    /**
     * This takes the same OrderParamsRequest body as getPreOrder.
     */
    @POST("delivery/v15/posrecommend")
    fun getPosRecommendations(@Body body: OrderParamsRequest): Single<PosRecommendationsResponse>

    @POST("user/v3/user/locations/favorite")
    fun addUserFavoriteAddress(@Body address: InboundUserAddress): Single<UserFavoriteAddress>

    /**
     * The id in the path picks the favorite to replace, and the body carries the new address data,
     * in the same shape that addUserFavoriteAddress uses.
     */
    @PUT("user/v3/user/locations/favorite/{id}")
    fun updateUserFavoriteAddress(
            @Path("id") id: String,
            @Body address: InboundUserAddress
    ): Single<UserFavoriteAddress>

    /**
     * The id in the path names a history entry. The body supplies the address fields for the
     * favorite that the call creates, and the reply is that favorite.
     */
    @POST("user/v3/user/locations/history/{id}/convert-to-favorite")
    fun convertHistoryAddressToFavorite(
            @Path("id") id: String,
            @Body address: InboundUserAddress
    ): Single<UserFavoriteAddress>

    /**
     * The two delete calls use v2 paths, while add, update and convert use v3. Each delete
     * completes on any 2xx reply.
     */
    @DELETE("user/v2/user/locations/favorite/{id}")
    fun deleteUserFavoriteAddress(@Path("id") id: String): Completable

    @DELETE("user/v2/user/locations/history/{id}")
    fun deleteUserHistoryAddress(@Path("id") id: String): Completable

    /**
     * An empty string is still sent as welleLor=; a null area leaves the query out, which asks
     * for the addresses of every area.
     */
    @GET(GET_USER_ADDRESSES_URL)
    fun getUserAddresses(@Query("welleLor") welleLorId: String?): Single<List<UserAddresses>>

    /**
     * A null categoryId omits the parameter, which gives the request a plain path with no query.
     */
    @GET("catalog/v6/categories")
    fun getCategories(@Query("categoryId") categoryId: String?): Single<CategoriesResponse>

    /**
     * Both path segments are required, and each is percent-encoded on its own.
     */
    @GET("catalog/v3/serviceGroups/{serviceGroup}/welleLor/{welleLor}/serviceTypes")
    fun getTaxiServiceTypes(
            @Path("serviceGroup") serviceGroup: String,
            @Path("welleLor") welleLor: String
    ): Single<List<TaxiServiceType>>

    @GET("delivery/v10/resources/{operation-area-id}/mobilesettings")
    fun getMobileSettings(@Path("operation-area-id") welleLorId: String): Single<MobileSettings>

    /**
     * This call and getCheckoutCardRegistrationStatus decode into the same
     * CheckoutCardRegistrationResponse type. The status call is looked up by a session id passed
     * in its path.
     */
    @POST("payment/checkout/v1/card-registration")
    fun getCheckoutCardRegistration(
            @Body body: CheckoutCardRegistrationRequest
    ): Single<CheckoutCardRegistrationResponse>

    @GET("payment/checkout/v1/payments/{cko-session-id}/card-registration-status")
    fun getCheckoutCardRegistrationStatus(
            @Path("cko-session-id") sessionId: String
    ): Single<CheckoutCardRegistrationResponse>

    /**
     * Removing a card and making a card the default both address it by id in the path, and both
     * decode into PaymentResult.
     */
    @DELETE("user/v1/card/{id}")
    fun removeCreditCard(@Path("id") cardId: String): Single<PaymentResult>

    @PUT("user/v1/defaultcard/{id}")
    fun setDefaultCreditCard(@Path("id") cardId: String): Single<PaymentResult>

    /**
     * This is a PUT with no body and no Content-Type line, so an empty, untyped body is sent.
     */
    @PUT("delivery/v1/orders/{order-id}/cancel")
    fun cancelOrder(@Path("order-id") orderId: String): Single<ServerSuccessResponse>

    /**
     * The price approval decision travels in ApprovePriceRequest, and the order is named in the
     * path.
     */
    @PUT("delivery/v1/orders/{order-id}/cost-approval")
    fun approve(
            @Path("order-id") orderId: String,
            @Body body: ApprovePriceRequest
    ): Single<ServerSuccessResponse>

    /**
     * As with uploadMediaItem, the raw RequestBody is sent unconverted, and the caller sets its
     * media type.
     */
    @POST("user/v1/user/avatar")
    fun changeUserAvatar(@Body file: RequestBody): Single<ChangeUserAvatarResponse>

    @DELETE("user/v1/user/avatar")
    fun deleteUserAvatar(): Single<ServerSuccessResponse>

    /**
     * Like getRegistrationStatus, this needs both checkoutId and resourcePath. Both are non-null,
     * so both are always sent.
     */
    @GET("payment/hyperpay/v1/paymentStatus")
    fun getPaymentStatus(
            @Query("checkoutId") checkoutId: String,
            @Query("resourcePath") resourcePath: String
    ): Single<CardPayment>

    @GET("payment/hyperpay/v2/paymentCheckoutId")
    fun getPaymentCheckoutId(@Query("sourceId") sourceId: String): Single<CardPaymentCheckoutId>

    @GET("delivery/v1/resources/server-time")
    fun getServerTime(): Single<ServerTimeResponse>

    /**
     * The leading slash resolves this path from the host root. The call is a POST even though it
     * fetches data, because the request carries a PaymentSourcesRequest body.
     */
    @POST("/payment/v3/user/get-payment-sources")
    fun getPaymentSources(@Body request: PaymentSourcesRequest): Single<PaymentSources>

    /**
     * Both event calls send the whole list as one body and differ only in path. This one uses the
     * authorized path and the other uses the unauthorized one.
     */
    @POST("clientevents/mobile/v1/events")
    fun sendAuthorizedClientEvents(@Body eventRequests: List<ClientEventRequest>): Completable

    @POST("clientevents/mobile/v1/unauthorized-events")
    fun sendUnauthorizedClientEvents(@Body ecentRequests: List<ClientEventRequest>): Completable

    /**
     * The server's matches come back as a list of ContactResponse objects for the submitted
     * ContactRequest.
     */
    @POST("user/v1/contacts")
    fun matchContacts(@Body body: ContactRequest): Single<List<ContactResponse>>

    @GET("wallet/v1/info")
    fun getWalletInfo(): Single<WalletInfo>

    /**
     * This is the only wallet path with a leading slash, so it resolves from the host root while
     * the other wallet calls resolve under the base URL path.
     */
    @GET("/wallet/v1/subscriptions/active")
    fun getActiveSubscription(): Single<Subscription>

    @GET("wallet/v1/subscriptions")
    fun getWalletSubscriptions(): Single<List<Subscription>>

    @GET("wallet/v1/subscriptions/{id}")
    fun getWalletSubscription(@Path("id") subscriptionId: String): Single<Subscription>

    /**
     * query is non-null, so it is always sent; an empty string still goes out as query=.
     */
    @GET("wallet/v1/subscriptions/{subscription-id}/merchants")
    fun getWalletSubscriptionMerchants(
            @Path("subscription-id") subscriptionId: String,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("query") query: String
    ): Single<PageableList<SubscriptionMerchantInfo>>

    /**
     * A null date leaves that end of the range out of the query. The Long values go out as plain
     * numbers, and each transaction type becomes its own transactionTypes parameter.
     */
    @GET("wallet/v2/transactions")
    fun getWalletTransactions(
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("fromDate") fromDate: Long?,
            @Query("toDate") toDate: Long?,
            @Query("transactionTypes") transactionTypes: List<String>?
    ): Single<WalletTransactionsResponse>

    /**
     * A null category omits the categoryId parameter.
     */
    @GET("wallet/v1/topups")
    fun getWalletTopUps(@Query("categoryId") topupCategoryId: String?): Single<WalletTopUpsResponse>

    @GET("wallet/v1/topups/{topupId}")
    fun getWalletTopUp(@Path("topupId") topupId: String): Single<WalletTopUp>

    @POST("userfinproducts/v2/subscriptions-checkout")
    fun subscriptionsCheckout(@Body subscriptionsCheckoutRequest: SubscriptionsCheckoutRequest): Single<SubscriptionsCheckout>

    /**
     * prolongate, subscribe and upgrade all take CreateSubscriptionPaymentRequest and all return
     * CreateSubscriptionPaymentInfo; only the last path segment differs, so the request type and
     * reply handling can be shared.
     */
    @POST("userfinproducts/v2/subscriptions/prolongate")
    fun prolongateSubscription(
            @Body createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest
    ): Single<CreateSubscriptionPaymentInfo>

    @POST("userfinproducts/v2/subscriptions/subscribe")
    fun subscribeSubscription(
            @Body createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest
    ): Single<CreateSubscriptionPaymentInfo>

    @POST("userfinproducts/v2/subscriptions/upgrade")
    fun upgradeSubscription(
            @Body createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest
    ): Single<CreateSubscriptionPaymentInfo>

    /**
     * The reply is the updated Subscription itself, not a status object.
     */
    @POST("userfinproducts/v1/subscriptions/change-prolongation-state")
    fun changeSubscriptionProlongationState(
            @Body changeProlongationStateRequest: ChangeProlongationStateRequest
    ): Single<Subscription>

    /**
     * This creates the top-up payment request. getTopUpStatus then looks up a top-up payment
     * request by the id given in its path.
     */
    @POST("wallet/v2/create-top-up-payment-request")
    fun createTopUpPayment(
            @Body createTopUpPaymentRequest: CreateTopUpPaymentRequest
    ): Single<CreateTopUpPaymentResponse>

    @POST("wallet/v2/top-up-checkout")
    fun getTopUpCheckout(@Body topUpCheckoutRequest: TopUpCheckoutRequest): Single<TopUpCheckoutInfo>

    @GET("wallet/v2/top-up-payment-requests/{id}")
    fun getTopUpStatus(@Path("id") topUpRequestId: String): Single<TopUpPaymentRequestInfo>

    /**
     * Changing the payment type returns the full updated Order, so callers do not need a follow-up
     * getOrder.
     */
    @PUT("delivery/v14/orders/{order-id}/paymentType")
    fun changePayment(
            @Path("order-id") orderId: String,
            @Body body: PaymentRequest
    ): Single<Order>

    @GET("payment/checkout/v1/sources/{source-id}/payment-status")
    fun getCheckoutPaymentStatus(@Path("source-id") sourceId: String): Single<CheckoutPaymentResponse>

    @GET("messaging/v1/arammeem/supportConversation")
    fun getSupportConversationInfo(): Single<SupportConversationInfo>

    @GET("messaging/v1/tasks")
    fun getUserTasks(): Single<List<UserTask>>

    /**
     * This uses the same request type as checkAuthVerificationCode but on a PUT to the phone path.
     * It returns a Completable, so success means any 2xx reply.
     */
    @PUT("user/v2/phone")
    fun checkChangePhoneVerificationCode(@Body body: CheckVerificationCodeRequest): Completable

    /**
     * As in requestAuthVerificationCode, the nullable header comes first with a null default, so a
     * caller that skips it must name the body argument.
     */
    @POST("user/v3/phone/authcode")
    fun requestChangePhoneVerificationCode(
            @Header("Accept-Language") acceptLanguageHeader: String? = null,
            @Body body: VerificationCodeRequest
    ): Single<ServerSuccessResponse>

    /**
     * The language header here is a non-null String, so every call sends Accept-Language, unlike
     * the nullable header parameters elsewhere.
     */
    @GET("delivery/v1/orders/{order-id}/user-feedback")
    fun requestOrderFeedbackInfo(
            @Path("order-id") orderId: String,
            @Header("Accept-Language") lang: String
    ): Single<FeedbackInfo>

    /**
     * The GET and the POST share this path; the verb alone separates reading the feedback form
     * from submitting it.
     */
    @POST("delivery/v1/orders/{order-id}/user-feedback")
    fun sendOrderFeedback(
            @Path("order-id") orderId: String,
            @Body body: FeedbackData
    ): Completable

    /**
     * All three query values are nullable, and each one is dropped from the query when null.
     */
    @GET("user/v1/delivery-address")
    fun getDeliveryAddress(
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
            @Query("isPrecise") isPrecise: Boolean?
    ): Single<DeliveryAddressResponse>

    @GET("delivery/v1/resources/countrycodes")
    fun getCountryCodes(): Single<CountryCodes>

    @GET("delivery/v4/pay-now-orders")
    fun getBelsaRen(): Single<PayNowResponse>

    /**
     * The paths on this and the next three user endpoints start with a slash, so they resolve from
     * the host root.
     */
    @GET("/user/v1/tabby/contact-url")
    fun getTabbyContactUrl(): Single<TabbyContactUrlResponse>

    @GET("/user/v1/tabby/is-registered")
    fun isRegisteredInTabby(): Single<TabbyRegistrationStatusResponse>

    /**
     * The session request and the later result submission use sibling paths under the same prefix.
     */
    @POST("/user/v1/tabby/registration-session")
    fun startTabbyRegistrationSession(@Body request: TabbyRegistrationSessionRequest): Single<TabbyRegistrationSessionResponse>

    @POST("/user/v1/tabby/registration-result")
    fun submitTabbyRegistrationResult(@Body request: TabbyRegistrationResultRequest): Completable

    /**
     * This PUT carries a CheckoutInitPaymentRequest body, and the source id in the path names the
     * payment source being initialised.
     */
    @PUT("payment/checkout/v1/sources/{source-id}/init-3ds")
    fun initCheckoutPayment(
            @Path("source-id") sourceId: String,
            @Body body: CheckoutInitPaymentRequest
    ): Single<CheckoutInitPaymentResponse>

    /**
     * This PUT has a leading slash and no body, so it sends an empty, untyped body to the
     * host-root path.
     */
    @PUT("/user/v1/tabby/unregister")
    fun unregister(): Single<ServerSuccessResponse>
}
