/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method maps to one request,
 * and its annotations supply the verb, the relative path, path segments, query parameters, headers
 * and either a converted body or a raw one. Retrofit builds the implementation at runtime, so the
 * interface keeps no state of its own. Single methods emit one parsed response body, and
 * Completable methods only signal whether the call succeeded. Paths resolve against the base URL
 * set where the Retrofit instance is built, except paths that begin with a slash, which resolve
 * against the host root.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Single
import app.auth2.AuthTokens
import app.push4.UserTask
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.GooglePlaceMatch
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.country.CountryCodes
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.TeldaNorStatusesPage
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancellationInfo
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.OrderStatusResponse
import com.ixbevex.coreentity.entity.order.OrderStatusesPage
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentInfo
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutInfo
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUps
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AcceptOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CartRecommendationsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ClientEventRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateSubscriptionPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetFailedOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdentityTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.NewEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PageRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProductRecommendationsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionsCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TopUpCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.UpdateUserProfileRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerifyEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3Response
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ChangeUserAvatarResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckVerificationCodeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ContactResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.DeliveryAddressResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.IdentityTokenResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.InboundUserAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.OperationAreasWithDefaultResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PayNowResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerTimeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserAddresses
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserFavoriteAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.UserTaskAcceptResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VerificationEmailResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.VerifyEmailResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.delivery.OrdersHistoryResponse
import com.ixbevex.coreimpl.model.utils.PageableList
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
 * The version segment differs from endpoint to endpoint, even among related calls (user/v2/phone
 * next to user/v3/authcode/check), so a path must be edited on its own and not copied from a
 * neighbour.
 */
interface IxbevexApi {

    /**
     * Uses the same request type as updatePhone, but this call returns a parsed response, while
     * updatePhone only reports success or failure.
     */
    @POST("user/v3/authcode/check")
    fun checkVerificationCode(
        @Body request: CheckVerificationCodeRequest,
    ): Single<CheckVerificationCodeResponse>

    @PUT("user/v3/email/verify")
    fun verifyEmail(
        @Body request: VerifyEmailRequest,
    ): Single<VerifyEmailResponse>

    @POST("user/v3/magiclink/email")
    fun sendMagicLinkEmail(
        @Body request: NewEmailRequest,
    ): Single<VerificationEmailResponse>

    @Headers("Content-type: application/json")
    @POST("user/v3/resendEmailVerification")
    fun resendEmailVerification(): Single<VerificationEmailResponse>

    /**
     * The Kotlin default of null reaches the Retrofit proxy as null, and Retrofit omits a header
     * whose value is null, so callers that skip lang send no Accept-Language header at all.
     */
    @POST("user/v3/phone/authcode")
    fun requestChangePhoneVerificationCode(
        @Header("Accept-Language") lang: String? = null,
        @Body request: VerificationCodeRequest,
    ): Single<ServerSuccessResponse>

    /**
     * Because the method returns Completable, any response body is discarded and only the HTTP
     * outcome reaches the caller.
     */
    @PUT("user/v2/phone")
    fun updatePhone(
        @Body request: CheckVerificationCodeRequest,
    ): Completable

    /**
     * Handles the language header the same way as requestChangePhoneVerificationCode, but posts to
     * the v4 sign-in code endpoint instead of the phone-change one.
     */
    @POST("user/v4/authcode")
    fun requestAuthVerificationCode(
        @Header("Accept-Language") lang: String? = null,
        @Body request: VerificationCodeRequest,
    ): Single<ServerSuccessResponse>

    /**
     * The response is parsed straight into AuthTokens, so a successful registration hands back
     * tokens without a separate login call.
     */
    @POST("user/v4/register")
    fun register(@Body request: RegisterRequest): Single<AuthTokens>

    /**
     * The list is serialized as a JSON array, so an empty list still sends a request with the body
     * [].
     */
    @POST("clientevents/mobile/v1/events")
    fun sendClientEvents(@Body events: List<ClientEventRequest>): Completable

    /**
     * Takes the same payload as sendClientEvents and differs only in the path, which is the
     * variant for callers without a signed-in session.
     */
    @POST("clientevents/mobile/v1/unauthorized-events")
    fun sendUnauthorizedClientEvents(@Body events: List<ClientEventRequest>): Completable

    @GET("delivery/v13/resources/{operation-area-id}/mobilesettings")
    fun getMobileSettings(@Path("operation-area-id") id: String): Single<MobileSettings>

    @GET("delivery/v1/resources/server-time")
    fun getServerTime(): Single<ServerTimeResponse>

    @GET("delivery/v1/resources/countrycodes")
    fun getCountryCodes(): Single<CountryCodes>

    @GET("user/v1/user")
    fun getUserProfile(): Single<UserProfile>

    @PUT("user/v2/user")
    fun updateUserProfile(@Body request: UpdateUserProfileRequest): Single<UserProfile>

    /**
     * The body type RequestBody is passed straight through as the request body. Its content type comes
     * from that object.
     */
    @POST("user/v1/upload-media")
    fun uploadMedia(@Body request: RequestBody): Single<MediaItem>

    /**
     * Takes a raw body in the same way as uploadMedia, but the response is parsed as
     * ChangeUserAvatarResponse rather than MediaItem.
     */
    @POST("user/v1/user/avatar")
    fun uploadUserAvatar(@Body request: RequestBody): Single<ChangeUserAvatarResponse>

    /**
     * A DELETE with no body, and the result is parsed as ServerSuccessResponse instead of
     * Completable.
     */
    @DELETE("user/v1/user/avatar")
    fun deleteUserAvatar(): Single<ServerSuccessResponse>

    @GET("delivery/v2/orders/statuses")
    fun getOrderStatuses(
        @Query("states") states: List<String>,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
    ): Single<OrderStatusesPage>

    /**
     * Uses the same repeated states parameter as getOrderStatuses, but takes no sort argument.
     */
    @GET("digitalproductorder/mobile/v1/orders/statuses")
    fun getTeldaNorStatuses(
        @Query("states") states: List<String>,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Single<TeldaNorStatusesPage>

    /**
     * A lookup sent as POST, so the order's identifying fields travel in the JSON body and not in
     * the URL.
     */
    @POST("bff-customer/v1/orders/get-order")
    fun getOrder(@Body request: GetOrderRequest): Single<Order>

    /**
     * Posts the same OrderParamsRequest as getCurrentOrderCosts, but to a different endpoint, and
     * parses the result as PosRecommendationsResponse rather than PreOrder.
     */
    @POST("bff-customer/v3/delivery-checkout")
    fun getOrderCosts(@Body request: OrderParamsRequest): Single<PosRecommendationsResponse>

    /**
     * The response is the updated Order, so callers can replace their copy without fetching it
     * again.
     */
    @PUT("delivery/v19/orders/{order-id}/paymentType")
    fun updateOrderPaymentType(
        @Path("order-id") orderId: String,
        @Body request: PaymentRequest,
    ): Single<Order>

    @GET("delivery/v1/orders/{order-id}/status")
    fun getOrderStatus(@Path("order-id") orderId: String): Single<OrderStatusResponse>

    @PUT("delivery/v1/orders/{order-id}/cancel")
    fun cancelOrder(@Path("order-id") orderId: String): Single<ServerSuccessResponse>

    /**
     * An entity type, OrderCancellationInfo, is sent as the JSON body, so changes to its fields
     * change this request's payload.
     */
    @PUT("delivery/v2/orders/{order-id}/cancellation-confirm")
    fun confirmOrderCancellation(
        @Path("order-id") orderId: String,
        @Body request: OrderCancellationInfo,
    ): Single<ServerSuccessResponse>

    /**
     * Here lang is non-null and has no default, so the Accept-Language header is always sent,
     * unlike the nullable header on the code requests.
     */
    @GET("delivery/v1/orders/{order-id}/user-feedback")
    fun getOrderFeedback(
        @Path("order-id") orderId: String,
        @Header("Accept-Language") lang: String,
    ): Single<FeedbackInfo>

    @POST("delivery/v1/orders/{order-id}/user-feedback")
    fun submitOrderFeedback(
        @Path("order-id") orderId: String,
        @Body request: FeedbackData,
    ): Completable

    @GET("delivery/v6/pay-now-orders")
    fun getBelsaRen(): Single<PayNowResponse>

    /**
     * The order id goes into the URL and the place goes into the JSON body, and only success or
     * failure comes back.
     */
    @PUT("delivery/v2/orders/{order-id}/dropoff")
    fun setDropoffPlace(
        @Path("order-id") orderId: String,
        @Body request: PlaceRequest,
    ): Completable

    /**
     * The accept variant carries an AcceptOrderRequest body, while its reject counterpart sends
     * none.
     */
    @PUT("delivery/v2/orders/{order-id}/pickup/accept")
    fun acceptPickup(
        @Path("order-id") orderId: String,
        @Body request: AcceptOrderRequest,
    ): Completable

    @Headers("Content-Type: application/json")
    @PUT("delivery/v2/orders/{order-id}/pickup/reject")
    fun rejectPickup(
        @Path("order-id") orderId: String,
    ): Completable

    /**
     * Mirrors acceptPickup with the same body type, but for the dropoff step.
     */
    @PUT("delivery/v2/orders/{order-id}/dropoff/accept")
    fun acceptDropoff(
        @Path("order-id") orderId: String,
        @Body request: AcceptOrderRequest,
    ): Completable

    /**
     * Works like rejectPickup: an empty body marked as JSON.
     */
    @Headers("Content-Type: application/json")
    @PUT("delivery/v2/orders/{order-id}/dropoff/reject")
    fun rejectDropoff(
        @Path("order-id") orderId: String,
    ): Completable

    @POST("delivery/v3/failed-payment-orders/{orderId}/forecast-payment-info")
    fun forecastFailedOrderPayment(
        @Path("orderId") orderId: String,
        @Body request: PaymentRequest,
    ): Single<PaymentInfo>

    /**
     * Paging parameters travel in a PageRequest body, not in query parameters as they do for
     * getOrderStatuses.
     */
    @POST("bff-customer/v1/orders/get-active-orders")
    fun getActiveOrders(@Body request: PageRequest): Single<OrderPage>

    /**
     * Takes the same PageRequest as getActiveOrders, but parses the result as
     * OrdersHistoryResponse instead of OrderPage.
     */
    @POST("bff-customer/v1/orders/get-history-orders")
    fun getHistoryOrders(@Body request: PageRequest): Single<OrdersHistoryResponse>

    /**
     * Posts the same CreateOrderRequest type that confirmMobileOrder posts, so one request object
     * can feed both calls.
     */
    @POST("delivery/v29/orders")
    fun createOrder(@Body request: CreateOrderRequest): Single<CreateOrderResult>

    @GET("wallet/v2/info")
    fun getWalletInfo(): Single<WalletInfo>

    @GET("wallet/v3/subscriptions/{id}")
    fun getSubscription(@Path("id") id: String): Single<Subscription>

    /**
     * search is non-null, so it is always sent, and an empty string produces query= with an empty
     * value instead of leaving the parameter out.
     */
    @GET("wallet/v1/subscriptions/{subscription-id}/merchants")
    fun getSubscriptionMerchants(
        @Path("subscription-id") subscriptionId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("query") search: String,
    ): Single<PageableList<SubscriptionMerchantInfo>>

    /**
     * Subscribe, upgrade and renew share one request type and one response type and differ only by
     * path, with renew on v5 while the other two are on v6.
     */
    @POST("customer-subscription/v6/subscriptions/subscribe")
    fun subscribeToSubscription(
        @Body request: CreateSubscriptionPaymentRequest,
    ): Single<CreateSubscriptionPaymentInfo>

    @POST("customer-subscription/v6/subscriptions/upgrade")
    fun upgradeSubscription(
        @Body request: CreateSubscriptionPaymentRequest,
    ): Single<CreateSubscriptionPaymentInfo>

    @POST("customer-subscription/v5/subscriptions/renew")
    fun renewSubscription(
        @Body request: CreateSubscriptionPaymentRequest,
    ): Single<CreateSubscriptionPaymentInfo>

    /**
     * Looks up one payment request by the id placed in the path, and returns its status as
     * SubscriptionPaymentStatusInfo.
     */
    @GET("customer-subscription/v6/subscriptions/subscription-payment-requests/{paymentRequestId}")
    fun getSubscriptionPaymentStatus(
        @Path("paymentRequestId") paymentRequestId: String,
    ): Single<SubscriptionPaymentStatusInfo>

    @POST("userfinproducts/v6/subscriptions-checkout")
    fun createSubscriptionsCheckout(
        @Body request: SubscriptionsCheckoutRequest,
    ): Single<SubscriptionsCheckout>

    @GET("wallet/v1/topups/{topupId}")
    fun getWalletTopUp(@Path("topupId") topUpId: String): Single<WalletTopUp>

    /**
     * categoryId is nullable, and when it is null Retrofit leaves the categoryId parameter out of
     * the URL.
     */
    @GET("wallet/v1/topups")
    fun getWalletTopUps(@Query("categoryId") categoryId: String?): Single<WalletTopUps>

    @POST("wallet/v5/top-up-checkout")
    fun createTopUpCheckout(@Body request: TopUpCheckoutRequest): Single<TopUpCheckoutInfo>

    /**
     * Retrofit binds by annotation, not by position, so the header coming before the path
     * parameter has no effect on the URL.
     */
    @GET("catalog/v6/products/{productId}")
    fun getProduct(
        @Header("Accept-Language") lang: String,
        @Path("productId") productId: String,
    ): Single<Product>

    /**
     * Unlike getProductRecommendations, this call sends no Accept-Language header, even though
     * both parse into C3Response.
     */
    @POST("readcatalog/v2/c3-cart")
    fun getCartRecommendations(
        @Body request: CartRecommendationsRequest,
    ): Single<C3Response>

    @POST("readcatalog/v1/c3-product")
    fun getProductRecommendations(
        @Header("Accept-Language") lang: String,
        @Body request: ProductRecommendationsRequest,
    ): Single<C3Response>

    /**
     * lat and lon are dropped one at a time when null, so passing only lat sends lat without lon.
     */
    @GET("catalog/v10/merchants/{merchantId}")
    fun getMerchant(
        @Header("Accept-Language") lang: String,
        @Path("merchantId") merchantId: String,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): Single<Merchant>

    /**
     * All three query values are non-null, so every request carries lat, lon and isPrecise.
     */
    @GET("catalog/v2/operationAreas/find")
    fun findWelleLor(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("isPrecise") isPrecise: Boolean,
    ): Single<WelleLor>

    @GET("catalog/v2/operationAreas")
    fun getOperationAreas(): Single<OperationAreasWithDefaultResponse>

    /**
     * Takes the same WelleLor response type as findWelleLor, but selects it by the id in the path
     * instead of by coordinates.
     */
    @GET("catalog/v2/operationAreas/{welleLorId}")
    fun getWelleLor(
        @Path("welleLorId") welleLorId: String,
    ): Single<WelleLor>

    @GET("messaging/v1/tasks")
    fun getTasks(): Single<List<UserTask>>

    @GET("messaging/v1/arammeem/supportConversation")
    fun getSupportConversation(): Single<SupportConversationInfo>

    /**
     * The task id is URL-encoded into the path, and the response is parsed as
     * UserTaskAcceptResponse.
     */
    @PUT("messaging/v1/tasks/{task-id}/accept")
    fun acceptTask(@Path("task-id") taskID: String): Single<UserTaskAcceptResponse>

    @POST("messaging/v1/ixbevex/token")
    fun getMessagingToken(@Body request: IdentityTokenRequest): Single<IdentityTokenResponse>

    @POST("user/v1/chat-bot/start")
    fun startChatBot(
        @Body request: ChatBotFlowRequest,
    ): Completable

    @POST("user/v2/pushToken/delete")
    fun deletePushToken(@Body request: PushTokenRequest): Single<ServerSuccessResponse>

    @POST("user/v3/pushToken")
    fun registerPushToken(@Body request: PushTokenRequest): Single<ServerSuccessResponse>

    /**
     * The leading slash makes this path resolve against the host root and drop any path prefix in
     * the base URL.
     */
    @GET("/cms/faq/v1/client-topics")
    fun getFaqTopics(@Query("mobileScreen") mobileScreen: String): Single<List<FaqTopic>>

    /**
     * Begins with a slash, so like getFaqTopics it ignores the base URL's path prefix.
     */
    @PUT("/user/v1/tabby/unregister")
    fun unregisterTabby(): Single<ServerSuccessResponse>

    /**
     * Posts the same OrderParamsRequest as getOrderCosts, but returns a PreOrder.
     */
    @POST("delivery/v12/ordercosts")
    fun getCurrentOrderCosts(
        @Body request: OrderParamsRequest,
    ): Single<PreOrder>

    /**
     * Update, convert-to-favorite and add all send an InboundUserAddress body and return the
     * resulting UserFavoriteAddress.
     */
    @PUT("user/v3/user/locations/favorite/{id}")
    fun updateFavoriteAddress(
        @Path("id") id: String,
        @Body request: InboundUserAddress,
    ): Single<UserFavoriteAddress>

    /**
     * Begins with a slash, so it resolves against the host root, unlike getSubscription, which
     * shares the wallet prefix.
     */
    @GET("/wallet/v3/subscriptions/active")
    fun getActiveSubscriptions(): Single<Subscription>

    @POST("user/v3/user/locations/history/{id}/convert-to-favorite")
    fun convertHistoryAddressToFavorite(
        @Path("id") id: String,
        @Body request: InboundUserAddress,
    ): Single<UserFavoriteAddress>

    @POST("user/v3/user/locations/favorite")
    fun addFavoriteAddress(
        @Body request: InboundUserAddress,
    ): Single<UserFavoriteAddress>

    /**
     * The id goes into the path and the DELETE has no body, and only success or failure comes
     * back.
     */
    @DELETE("user/v2/user/locations/history/{id}")
    fun deleteHistoryAddress(
        @Path("id") addressID: String,
    ): Completable

    @DELETE("user/v2/user/locations/favorite/{id}")
    fun deleteFavoriteAddress(
        @Path("id") addressID: String,
    ): Completable

    /**
     * The single query parameter is named welleLor and is always sent, because the argument is
     * non-null.
     */
    @GET("user/v3/user/locations")
    fun getUserAddresses(
        @Query("welleLor") welleLor: String,
    ): Single<List<UserAddresses>>

    /**
     * Each nullable parameter is left out when null, so a call with all three null asks for the
     * address with no query string.
     */
    @GET("user/v1/delivery-address")
    fun getDeliveryAddress(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("isPrecise") isPrecise: Boolean?,
    ): Single<DeliveryAddressResponse>

    /**
     * Sends one ids parameter for each list element, and an empty list sends none.
     */
    @GET("catalog/v10/googlePlaceMatches")
    fun getGooglePlaceMatches(
        @Query("ids") list: List<String>,
    ): Single<List<GooglePlaceMatch>>

    /**
     * Two path segments are filled in order, by name, and each is URL-encoded on its own.
     */
    @GET("catalog/v4/serviceGroups/{serviceGroup}/welleLor/{welleLor}/serviceTypes")
    fun getTaxiServiceTypes(
        @Path("serviceGroup") serviceGroup: String,
        @Path("welleLor") welleLor: String,
    ): Single<List<TaxiServiceType>>

    /**
     * Sends the same body as createOrder, but to the confirmation endpoint, and returns an
     * OrderConfirmation.
     */
    @POST("delivery/v13/mobile-order-confirmation")
    fun confirmMobileOrder(@Body request: CreateOrderRequest): Single<OrderConfirmation>

    @POST("user/v1/contacts")
    fun uploadContacts(@Body request: ContactRequest): Single<List<ContactResponse>>

    /**
     * Fetches details for an order whose payment failed, using a POST body in place of the id in
     * the path that forecastFailedOrderPayment uses.
     */
    @POST("bff-customer/v1/failed-orders/get-info")
    fun getFailedOrderInfo(@Body request: GetFailedOrderRequest): Single<PaymentFailedOrder>
}
