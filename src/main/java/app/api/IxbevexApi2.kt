/*
 * Declares the Retrofit service behind payment sources, card registration, digital orders, wallet
 * and subscriptions, catalog and search screens, loyalty, referrals, settings and several payment
 * providers. It also inherits the endpoints of the four interfaces it extends. Retrofit builds the
 * implementation at runtime: each annotation fixes the HTTP method and the path relative to the
 * base URL, and each parameter becomes a path segment, query value, header or converter-serialized
 * body. Every call is a suspend function. The interface keeps no state, so callers decide the
 * order of related calls, such as an init call and a later status query on the same source id.
 */
package app.api

import app.checkout.factory.CourierDeliveryApi
import app.checkout.model2.PaymentSources
import app.cart.api.CartService
import app.checkout2.ActivityApi
import app.checkout2.MaxLevelUiApi
import app.request.IdList

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.bff.MelneRo
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.search.Popular
import com.ixbevex.coreentity.entity.catalog.search.Suggestions
import com.ixbevex.coreentity.entity.loyalty.BonusInfoResponse
import com.ixbevex.coreentity.entity.loyalty.ExchangePointsResult
import com.ixbevex.coreentity.entity.loyalty.LevelsWithDescriptionsData
import com.ixbevex.coreentity.entity.loyalty.LoyaltyLevelInfo
import com.ixbevex.coreentity.entity.loyalty.RedeemPackagesData
import com.ixbevex.coreentity.entity.order.CreateTeldaNorResult
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import com.ixbevex.coreentity.entity.order.TeldaNorPage
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.BrasaFenInitPaymentResult
import com.ixbevex.coreentity.entity.payment.TabbyPaymentInfo
import com.ixbevex.coreentity.entity.payment.TamaraPaymentInfo
import com.ixbevex.coreentity.entity.referral.ReferralFundReward
import com.ixbevex.coreentity.entity.referral.ReferralInfo
import com.ixbevex.coreentity.entity.referral.ReferralLink
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeProlongationStateRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutCardRegistrationRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutInitPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTeldaNorRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTopUpPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.DigitalProductCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ExchangePointsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetPaymentConfirmationInfoRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentSourcesRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PutPaymentInitResultRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ReferralUsageRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.StartOrdersLiveActivityRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.BrasaFenConfirmRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.BrasaFenInitRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3AnyScreenResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3CategoryResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3DirectLinkResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3MerchantDetailsResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3Response
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.C3SearchResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CardPayment
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CardPaymentCheckoutId
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutCardRegistrationResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutInitPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CreateTopUpPaymentResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CreditCardRegistration
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.LormeRixCheckoutData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.OrderOverviewResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PaymentResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ResultResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.SearchFiltersResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.WalletTransactionsResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import java.math.BigDecimal

/**
 * Merges CartService, CourierDeliveryApi, ActivityApi and MaxLevelUiApi into this type, so one
 * Retrofit-created instance also serves their methods, provided those methods carry Retrofit
 * annotations too.
 */
interface IxbevexApi2 :
  CartService,
  CourierDeliveryApi,
  ActivityApi,
  MaxLevelUiApi {

  /**
   * The request object is serialized into the POST body by the converter configured on the
   * Retrofit instance.
   */
  @POST("payment/v8/user/get-payment-sources")
  suspend fun getPaymentSources(
    @Body request: PaymentSourcesRequest,
  ): PaymentSources

  /**
   * Each element of states becomes its own states= query parameter, so an empty list sends none.
   * Nothing here checks the bounds of page and size.
   */
  @GET("digitalproductorder/mobile/v3/orders")
  suspend fun getSelsaTec(
    @Query("states") states: List<String>,
    @Query("page") page: Int,
    @Query("size") size: Int,
  ): TeldaNorPage

  /**
   * Retrofit URL-encodes orderId into a single path segment, so a slash inside the id does not
   * split the path.
   */
  @GET("digitalproductorder/mobile/v3/orders/{orderId}")
  suspend fun getTeldaNorDetails(
    @Path("orderId") orderId: String,
  ): TeldaNorDetails

  /**
   * Uses the v4 digital-order path, while the order reads above use v3.
   */
  @POST("digitalproductorder/mobile/v4/digital-order")
  suspend fun createTeldaNor(
    @Body request: CreateTeldaNorRequest,
  ): CreateTeldaNorResult

  @POST("digitalproductorder/mobile/v4/digital-products-checkout")
  suspend fun checkoutDigitalProducts(
    @Body request: DigitalProductCheckoutRequest,
  ): DigitalProductCheckout

  /**
   * The hyphenated name in the template only has to match the Path annotation; the Kotlin
   * parameter name plays no part.
   */
  @GET("payment/checkout/v1/payments/{cko-session-id}/card-registration-status")
  suspend fun getCardRegistrationStatus(
    @Path("cko-session-id") ckoSessionId: String,
  ): CheckoutCardRegistrationResponse

  /**
   * Запрос на получения checkoutId, который нужен для регистраций кредитной карты.
   */
  @GET("payment/hyperpay/v2/registrationCheckoutId")
  suspend fun getRegistrationCheckoutId(
    @Query("cardType") cardType: String,
  ): LormeRixCheckoutData

  /**
   * Returns the same type as getCardRegistrationStatus, so the immediate registration result and
   * the later status can be handled by the same code.
   */
  @POST("payment/checkout/v1/card-registration")
  suspend fun registerCheckoutCard(
    @Body request: CheckoutCardRegistrationRequest,
  ): CheckoutCardRegistrationResponse

  /**
   * Both values are required and go into the query string. A resourcePath that contains slashes
   * therefore stays a query value and does not change the request path.
   */
  @GET("payment/hyperpay/v1/cardRegistrationStatus")
  suspend fun getCreditCardRegistrationStatus(
    @Query("checkoutId") checkoutId: String,
    @Query("resourcePath") resourcePath: String,
  ): CreditCardRegistration

  /**
   * Запрос на получения checkoutId, который нужен для payment source id.
   */
  @GET("payment/hyperpay/v2/paymentCheckoutId")
  suspend fun getCardPaymentCheckoutId(@Query("sourceId") sourceId: String): CardPaymentCheckoutId

  /**
   * Takes the same checkoutId and resourcePath pair as getCreditCardRegistrationStatus, but on the
   * paymentStatus path, and returns CardPayment.
   */
  @GET("payment/hyperpay/v1/paymentStatus")
  suspend fun getCardPaymentStatus(
    @Query("checkoutId") checkoutId: String,
    @Query("resourcePath") resourcePath: String,
  ): CardPayment

  /**
   * deleteCard and setDefaultCard both bind id to a path segment and both return PaymentResult;
   * they differ only in the HTTP method and the path.
   */
  @DELETE("user/v1/card/{id}")
  suspend fun deleteCard(@Path("id") id: String): PaymentResult

  @PUT("user/v1/defaultcard/{id}")
  suspend fun setDefaultCard(@Path("id") id: String): PaymentResult

  /**
   * The Kotlin parameter is named id but binds to {source-id}. A request body travels alongside
   * it.
   */
  @PUT("payment/checkout/v1/sources/{source-id}/init-3ds")
  suspend fun initCheckout3ds(
    @Path("source-id") id: String,
    @Body request: CheckoutInitPaymentRequest,
  ): CheckoutInitPaymentResponse

  @GET("payment/checkout/v1/sources/{source-id}/payment-status")
  suspend fun getCheckoutPaymentStatus(@Path("source-id") sourceId: String): CheckoutPaymentResponse

  @POST("bff-customer/api/v2/payment/get-payment-confirmation-info")
  suspend fun getPaymentConfirmationInfo(
    @Body request: GetPaymentConfirmationInfoRequest,
  ): PaymentConfirmationInfo

  /**
   * No return type is declared, so the call completes with Unit and the response body is not
   * parsed. A non-2xx status still throws HttpException.
   */
  @PUT("payment/v1/sources/{source-id}/payment-init-result")
  suspend fun putPaymentInitResult(
    @Path("source-id") id: String,
    @Body request: PutPaymentInitResultRequest,
  )

  @POST("wallet/v6/create-top-up-payment-request")
  suspend fun createTopUpPayment(
    @Body request: CreateTopUpPaymentRequest,
  ): CreateTopUpPaymentResponse

  @GET("wallet/v5/top-up-payment-requests/{id}")
  suspend fun getTopUpPaymentRequest(@Path("id") id: String): TopUpPaymentRequestInfo

  @GET("wallet/v3/subscriptions")
  suspend fun getSubscriptions(): List<Subscription>

  /**
   * A null fromDate or toDate is left out of the URL, and each entry of types repeats
   * transactionTypes. For example, page=0, size=20, startDateEpoch=null, endDateEpoch=null and
   * types=[A, B] give ?page=0&size=20&transactionTypes=A&transactionTypes=B.
   */
  @GET("wallet/v7/transactions")
  suspend fun getWalletTransactions(
    @Query("page") page: Int,
    @Query("size") size: Int,
    @Query("fromDate") startDateEpoch: Long?,
    @Query("toDate") endDateEpoch: Long?,
    @Query("transactionTypes") types: List<String>,
  ): WalletTransactionsResponse

  /**
   * Returns a Subscription object rather than a plain success flag.
   */
  @POST("userfinproducts/v3/subscriptions/change-prolongation-state")
  suspend fun changeSubscriptionProlongation(
    @Body request: ChangeProlongationStateRequest,
  ): Subscription

  /**
   * This POST has neither parameters nor a body, so Retrofit sends an empty request body.
   */
  @POST("userfinproducts/v1/subscriptions/renew-prepaid-period")
  suspend fun renewPrepaidPeriod(): ServerSuccessResponse

  @GET("readcatalog/v1/merchants/popular")
  suspend fun getPopularMerchants(
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): Popular.Merchants

  /**
   * A null merchantId is omitted from the query, while lat and lon are always sent.
   */
  @GET("readcatalog/v1/merchants/popularProducts")
  suspend fun getPopularProducts(
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
    @Query("merchantId") merchantId: String?,
  ): Popular.Products

  @GET("delivery/v1/orders/overview")
  suspend fun getOrderOverview(): OrderOverviewResponse

  /**
   * The parameter named orders is the entire request body. The converter reads the Boolean result
   * from the response body.
   */
  @POST("user/v2/live-activity-push-token")
  suspend fun registerLiveActivityPushToken(
    @Body orders: StartOrdersLiveActivityRequest,
  ): Boolean

  /**
   * language is sent as the Accept-Language header on this call only. How ids is sent depends on
   * IdList's type: repeated merchantIds values if it is Iterable, otherwise one string from
   * Retrofit's string converter. A null lat or lon is dropped from the query.
   */
  @GET("catalog/v10/merchants/getMerchantsList")
  suspend fun getMerchantsList(
    @Header("Accept-Language") language: String,
    @Query("merchantIds") ids: IdList,
    @Query("lat") lat: Double?,
    @Query("lon") lon: Double?,
  ): List<Merchant>

  /**
   * tagId is the only nullable value here and is dropped when null; every other query value is
   * always sent.
   */
  @GET("readcatalog/v1/c3-merchant")
  suspend fun getC3Merchant(
    @Header("Accept-Language") language: String,
    @Query("merchantId") merchantId: String,
    @Query("groupId") groupId: String,
    @Query("tagId") tagId: String?,
    @Query("blockId") blockId: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): C3MerchantDetailsResponse

  @GET("readcatalog/v1/c3-category")
  suspend fun getC3Category(
    @Query("categoryId") categoryId: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): C3CategoryResponse

  /**
   * ids follows the same IdList handling as in getMerchantsList, but under productIds.
   */
  @GET("catalog/v6/products/getProductsList")
  suspend fun getProductsList(
    @Header("Accept-Language") language: String,
    @Query("productIds") ids: IdList,
  ): List<Product>

  @GET
  suspend fun getC3AnyScreen(
    @Header("Accept-Language") language: String,
    @Url url: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): C3AnyScreenResponse

  /**
   * Works like getC3AnyScreen but appends no coordinates, so url must already contain any query
   * values it needs.
   */
  @GET
  suspend fun getC3Response(
    @Header("Accept-Language") language: String,
    @Url url: String,
  ): C3Response

  @GET("search/v12/search-suggestions")
  suspend fun getSearchSuggestions(
    @Query("query") query: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): Suggestions

  /**
   * Differs from getSearchSuggestions only in that merchantId is placed in the path.
   */
  @GET("search/v12/search-suggestions/{merchantId}")
  suspend fun getMerchantSuggestions(
    @Path("merchantId") merchantId: String,
    @Query("query") query: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): Suggestions

  /**
   * Returns C3Response, the same type as getC3Response. A null merchantId is omitted from the
   * query.
   */
  @GET("search/v12/c3-merchant-products-search")
  suspend fun searchMerchantProducts(
    @Query("query") query: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
    @Query("merchantId") merchantId: String?,
  ): C3Response

  /**
   * sort is a required string. categoryIds follows the same IdList handling as getMerchantsList.
   */
  @GET("search/v12/c3-search")
  suspend fun searchC3(
    @Query("query") query: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
    @Query("sort") sort: String,
    @Query("categoryIds") categoryIds: IdList,
  ): C3SearchResponse

  @GET("readcatalog/v1/search/filters")
  suspend fun getSearchFilters(): SearchFiltersResponse

  /**
   * The leading slash makes Retrofit resolve this path from the host root and discard any path in
   * the base URL, unlike the relative paths above. The same applies to the three loyalty endpoints
   * that follow.
   */
  @GET("/loyalty/v2/loyalty-info")
  suspend fun getLoyaltyInfo(): LevelsWithDescriptionsData

  @GET("/loyalty/v1/level")
  suspend fun getLoyaltyLevel(): LoyaltyLevelInfo

  @GET("/loyalty/v1/points/conversion-package/active")
  suspend fun getActiveConversionPackages(): RedeemPackagesData

  /**
   * Unlike the other loyalty endpoints, this one takes a body, an ExchangePointsRequest.
   */
  @POST("/loyalty/v1/points/redeem-init")
  suspend fun redeemPointsInit(@Body request: ExchangePointsRequest): ExchangePointsResult

  @GET("bff-customer/api/v1/referral-program/referral-info")
  suspend fun getReferralInfo(): ReferralInfo

  /**
   * The use and connect-user endpoints take the same ReferralUsageRequest and return
   * ReferralFundReward; only the path differs.
   */
  @POST("bff-customer/api/v1/referral-program/referral-link/use")
  suspend fun useReferralLink(@Body request: ReferralUsageRequest): ReferralFundReward

  @POST("bff-customer/api/v1/referral-program/referral-link/connect-user")
  suspend fun connectReferralUser(@Body request: ReferralUsageRequest): ReferralFundReward

  /**
   * This POST has no parameters, so an empty body is sent.
   */
  @POST("bff-customer/api/v1/referral-program/referral-link/generate")
  suspend fun generateReferralLink(): ReferralLink

  /**
   * welleLor is required. The settings returned are scoped to that area.
   */
  @GET("bff-customer/v1/settings")
  suspend fun getMelneRo(@Query("welleLor") area: String): MelneRo

  /**
   * basketCost is written into the query in the string form that Retrofit's converter produces,
   * which is toString when no other converter is registered. merchantId is required.
   */
  @GET("bff-customer/api/v1/cart/bonus-info")
  suspend fun getBonusInfo(
    @Query("merchantId") merchantId: String,
    @Query("basketCost") basketCost: BigDecimal,
  ): BonusInfoResponse

  /**
   * The init, confirm and resend-code endpoints all put the same source id into {source-id}. Only
   * init and confirm send a body.
   */
  @PUT("payment/brasafen/v1/sources/{source-id}/init-payment")
  suspend fun initBrasaFenPayment(
    @Path("source-id") id: String,
    @Body request: BrasaFenInitRequest,
  ): BrasaFenInitPaymentResult

  @PUT("payment/brasafen/v1/sources/{source-id}/confirm")
  suspend fun confirmBrasaFenPayment(
    @Path("source-id") id: String,
    @Body request: BrasaFenConfirmRequest,
  ): ResultResponse

  /**
   * This PUT has only a path value, so Retrofit sends an empty body.
   */
  @PUT("payment/brasafen/v1/sources/{source-id}/resend-code")
  suspend fun resendBrasaFenCode(@Path("source-id") id: String): ResultResponse

  /**
   * Takes the same language header and coordinates as getC3Merchant, but identifies the target by
   * screenId alone.
   */
  @GET("readcatalog/v1/c3-direct-link")
  suspend fun getC3DirectLink(
    @Header("Accept-Language") language: String,
    @Query("screenId") screenId: String,
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
  ): C3DirectLinkResponse

  /**
   * Like initTabbyPayment below, this is a PUT with only a path value and an empty body. Each of
   * the two returns its own provider-specific info type.
   */
  @PUT("payment/tamara/v1/sources/{source-id}/init-tamara-payment")
  suspend fun initTamaraPayment(@Path("source-id") sourceId: String): TamaraPaymentInfo

  @PUT("payment/tabby/v1/sources/{source-id}/init-tabby-payment")
  suspend fun initTabbyPayment(@Path("source-id") sourceId: String): TabbyPaymentInfo
}
