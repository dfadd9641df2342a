/*
 * Supplies an IxbeVexApi whose every call returns an RxJava Single or Completable that fails as
 * soon as it is subscribed, so code written against the interface can be built and run without
 * reaching a server. Nothing flows through the class: each override ignores its arguments and
 * wraps a newly built kotlin NotImplementedError in the matching error source. The class has no
 * fields, so calls share no state, need no order and give the same outcome from any thread.
 * Because the type is internal, only code in the same module can create it.
 */
package com.ixbevex.coreimpl.utils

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
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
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
import kotlin.NotImplementedError
import okhttp3.RequestBody

/**
 * Every member of IxbeVexApi is overridden here, and each one ends in an error without touching
 * the network. Callers that get this instance receive an onError carrying NotImplementedError
 * instead of data, so any chain built on it must handle the error path. Otherwise RxJava routes
 * the failure to the global error handler.
 */
internal class IxbeVexApiStubImpl : IxbeVexApi {

    /**
     * Neither checkoutId nor resourcePath is read, so blank strings fail exactly like real
     * identifiers and no request is ever built from them.
     */
    override fun getRegistrationStatus(
        checkoutId: String,
        resourcePath: String
    ): Single<CreditCardRegistration> {
        // The NotImplementedError is built when this method runs, not at subscription, so its
        // stack trace points here; Single.error hands that one instance to every subscriber of the
        // returned Single.
        return Single.error(NotImplementedError())
    }

    /**
     * A failed removal emits no PaymentResult, so a caller that refreshes its card list only in
     * onSuccess keeps the list it already had.
     */
    override fun removeCreditCard(cardId: String): Single<PaymentResult> {
        // NotImplementedError extends Error, not Exception, so a catch block or an onErrorReturn
        // predicate that tests for Exception will not match this failure.
        return Single.error(NotImplementedError())
    }

    /**
     * cardId is ignored; two calls with the same id return two separate Singles, each failing with
     * its own error object.
     */
    override fun setDefaultCreditCard(cardId: String): Single<PaymentResult> {
        return Single.error(NotImplementedError())
    }

    /**
     * No checkout id is emitted, so a chain that passes this id on to getPaymentStatus stops here,
     * and getPaymentStatus would fail on its own anyway.
     */
    override fun getPaymentCheckoutId(orderId: String): Single<CardPaymentCheckoutId> {
        return Single.error(NotImplementedError())
    }

    /**
     * The failure is signalled on the subscribing thread unless a scheduler is applied, because
     * Single.error does no work before calling onError.
     */
    override fun getPaymentStatus(checkoutId: String, resourcePath: String): Single<CardPayment> {
        return Single.error(NotImplementedError())
    }
    /**
     * The request object is never inspected, so a sparse PaymentSourcesRequest and a fully filled
     * one both end in the same onError.
     */
    override fun getPaymentSources(request: PaymentSourcesRequest): Single<PaymentSources> {
        return Single.error(NotImplementedError())
    }

    /**
     * Starting a card registration yields no session, so there is no sessionId for
     * getCheckoutCardRegistrationStatus to poll.
     */
    override fun getCheckoutCardRegistration(body: CheckoutCardRegistrationRequest): Single<CheckoutCardRegistrationResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * A chain that polls this with repeat never repeats, because repeat resubscribes only after
     * success; retry resubscribes and meets the same error instance again, endlessly if no limit
     * is given.
     */
    override fun getCheckoutCardRegistrationStatus(sessionId: String): Single<CheckoutCardRegistrationResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * orderId and body are both ignored; an empty orderId does not cause a different error type.
     */
    override fun initCheckoutPayment(orderId: String, body: CheckoutInitPaymentRequest): Single<CheckoutInitPaymentResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Checking the payment status fails just as starting it does, so a start-then-poll sequence
     * fails at its first step.
     */
    override fun getCheckoutPaymentStatus(orderId: String): Single<CheckoutPaymentResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * The new email never leaves the device, so no verification email is sent and
     * resendVerificationEmail has nothing to resend.
     */
    override fun saveNewEmail(body: NewEmailRequest): Single<VerificationEmailResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Takes no input, so every call fails identically; there is no rate or count to track between
     * calls.
     */
    override fun resendVerificationEmail(): Single<VerificationEmailResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * No VerifyEmailResponse arrives, so verification state kept by a caller stays wherever it was
     * before the call.
     */
    override fun verifyEmail(body: VerifyEmailRequest): Single<VerifyEmailResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * The RequestBody is never written to a sink, so a body backed by a file or stream is not read
     * and its bytes never leave the device.
     */
    override fun uploadMediaItem(file: RequestBody): Single<MediaItem> {
        return Single.error(NotImplementedError())
    }

    /**
     * language may be null and productId may be any string; neither changes the result, which is
     * always the error.
     */
    override fun getProduct(language: String?, productId: String): Single<Product> {
        return Single.error(NotImplementedError())
    }

    /**
     * A null productIdsRequest and one listing many ids both fail; an empty list is never emitted
     * in place of the error.
     */
    override fun getProductsList(language: String?, productIdsRequest: IdsRequest?): Single<List<Product>> {
        return Single.error(NotImplementedError())
    }

    /**
     * lat and lon are accepted as nullable and left unread, so merchants are neither looked up nor
     * sorted by distance.
     */
    override fun getMerchantsList(language: String?, merchantIdsRequest: IdsRequest?, lat: Double?, lon: Double?): Single<List<Merchant>> {
        return Single.error(NotImplementedError())
    }

    /**
     * No operation areas or default area are returned, so code that picks a default from this
     * response has nothing to pick.
     */
    override fun getOperationAreas(): Single<OperationAreasWithDefaultResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Lookup by id fails before any id format is checked.
     */
    override fun getWelleLor(welleLorId: String): Single<WelleLor> {
        return Single.error(NotImplementedError())
    }

    /**
     * Both getWelleLor overloads, by id and by coordinates, fail in the same way. isPrecise
     * has no effect on the result.
     */
    override fun getWelleLor(lat: Double, lon: Double, isPrecise: Boolean): Single<WelleLor> {
        return Single.error(NotImplementedError())
    }

    /**
     * welleLorId may be null; both null and non-null values fail the same way.
     */
    override fun getUserAddresses(welleLorId: String?): Single<List<UserAddresses>> {
        return Single.error(NotImplementedError())
    }

    /**
     * Adding a favorite creates nothing, so no UserFavoriteAddress id exists for later calls to
     * updateUserFavoriteAddress or deleteUserFavoriteAddress.
     */
    override fun addUserFavoriteAddress(address: InboundUserAddress): Single<UserFavoriteAddress> {
        return Single.error(NotImplementedError())
    }

    /**
     * id and address are not read, so a missing id gives this same error rather than a not-found
     * result.
     */
    override fun updateUserFavoriteAddress(id: String, address: InboundUserAddress): Single<UserFavoriteAddress> {
        return Single.error(NotImplementedError())
    }

    /**
     * Same inputs as the update call and the same outcome; the history entry is neither converted
     * nor removed.
     */
    override fun convertHistoryAddressToFavorite(id: String, address: InboundUserAddress): Single<UserFavoriteAddress> {
        return Single.error(NotImplementedError())
    }

    /**
     * Completable.error sends onError instead of onComplete, so any andThen step queued after this
     * delete never runs.
     */
    override fun deleteUserFavoriteAddress(id: String): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * As with the favorite delete, the history address is untouched and the Completable only
     * errors.
     */
    override fun deleteUserHistoryAddress(id: String): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * The ChatBotFlowRequest is dropped; no flow starts and onComplete never fires.
     */
    override fun startChatBotFlow(request: ChatBotFlowRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * No task list, not even an empty one, is emitted; callers get the error rather than an empty
     * List.
     */
    override fun getUserTasks(): Single<List<UserTask>> {
        return Single.error(NotImplementedError())
    }

    /**
     * taskId is ignored, so accepting the same task twice fails twice in the same way.
     */
    override fun acceptUserTask(taskId: String): Single<UserTaskAcceptResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Contacts in the ContactRequest are not sent anywhere and no matches come back.
     */
    override fun matchContacts(body: ContactRequest): Single<List<ContactResponse>> {
        return Single.error(NotImplementedError())
    }

    /**
     * A null categoryId, for the top level, and a specific id fail alike.
     */
    override fun getCategories(categoryId: String?): Single<CategoriesResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Any id, including an empty one, ends in the same error; there is no separate not-found path.
     */
    override fun getOrder(id: String): Single<Order> {
        return Single.error(NotImplementedError())
    }

    /**
     * Paging values do nothing here: getOrders(null, 0, 20, null) and getOrders(listOf("x"), 3,
     * 50, "date") give the same onError and no OrderPage.
     */
    override fun getOrders(states: List<String>?, page: Int, size: Int, sort: String?): Single<OrderPage> {
        return Single.error(NotImplementedError())
    }

    /**
     * Country codes are not fetched or cached, so each call fails anew.
     */
    override fun getCountryCodes(): Single<CountryCodes> {
        return Single.error(NotImplementedError())
    }

    /**
     * welleLorId is required by the signature but never used.
     */
    override fun getMobileSettings(welleLorId: String): Single<MobileSettings> {
        return Single.error(NotImplementedError())
    }

    /**
     * The drop-off address in addressBody is not applied to any order.
     */
    override fun putOrderDropOff(orderId: String, addressBody: PlaceRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * No updated Order is emitted, so a caller's copy of the order keeps its old payment method.
     */
    override fun changePayment(orderId: String, body: PaymentRequest): Single<Order> {
        return Single.error(NotImplementedError())
    }

    /**
     * Cancelling yields no ServerSuccessResponse, so the order is not marked cancelled by this
     * call.
     */
    override fun cancelOrder(orderId: String): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Reject and accept for drop-off both return failing Completables; neither decision is
     * recorded.
     */
    override fun rejectDropOff(orderId: String): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * The AcceptOrderRequest body is ignored as well as orderId.
     */
    override fun acceptDropOff(orderId: String, body: AcceptOrderRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * Pick-up rejection mirrors drop-off rejection and also completes only with an error.
     */
    override fun rejectPickUp(orderId: String): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * As with acceptDropOff, the body is never read.
     */
    override fun acceptPickUp(orderId: String, body: AcceptOrderRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * The price in approvePriceBody is not approved or checked against anything.
     */
    override fun approve(orderId: String, approvePriceBody: ApprovePriceRequest): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * confirmCancellation fails even if cancelOrder was called earlier, since no state is kept
     * between calls.
     */
    override fun confirmCancellation(orderId: String): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Status paging, like getOrders, ignores states, page, size and sort.
     */
    override fun getOrdersStatuses(states: List<String>?, page: Int, size: Int, sort: String?): Single<OrderStatusesPage> {
        return Single.error(NotImplementedError())
    }

    /**
     * A single status lookup fails in the same way as the paged one.
     */
    override fun getOrderStatus(orderId: String): Single<OrderStatusResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * createOrder and confirmOrder take the same CreateOrderRequest type and both fail, so neither
     * a CreateOrderResult nor an OrderConfirmation is produced.
     */
    override fun createOrder(body: CreateOrderRequest): Single<CreateOrderResult> {
        return Single.error(NotImplementedError())
    }

    /**
     * Confirmation does not depend on an earlier createOrder call; it fails regardless.
     */
    override fun confirmOrder(body: CreateOrderRequest): Single<OrderConfirmation> {
        return Single.error(NotImplementedError())
    }

    /**
     * language is a non-null String here, unlike the nullable language parameters elsewhere, but
     * it is ignored just the same.
     */
    override fun requestOrderFeedbackInfo(orderId: String, language: String): Single<FeedbackInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * Feedback in FeedbackData is discarded and the Completable errors.
     */
    override fun sendOrderFeedback(orderId: String, body: FeedbackData): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * register emits no AuthTokens, so nothing downstream can store tokens from this call.
     */
    override fun register(body: RegisterRequest): Single<AuthTokens> {
        return Single.error(NotImplementedError())
    }

    /**
     * No identity token is returned for any IdentityTokenRequest.
     */
    override fun getIdentityToken(body: IdentityTokenRequest): Single<IdentityTokenResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * No code is sent, so checkAuthVerificationCode has no real code to compare with and fails on
     * its own.
     */
    override fun requestAuthVerificationCode(language: String?, body: VerificationCodeRequest): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    override fun checkAuthVerificationCode(body: CheckVerificationCodeRequest): Single<CheckVerificationCodeResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * sendPushToken and deletePushToken take the same body type and both fail; a token is never
     * registered, so deleting it has no effect.
     */
    override fun sendPushToken(pushTokenBody: PushTokenRequest): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    override fun deletePushToken(pushTokenBody: PushTokenRequest): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Support conversation details are not loaded, so no conversation can be opened from this
     * result.
     */
    override fun getSupportConversationInfo(): Single<SupportConversationInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * No UserProfile is emitted; a null profile is never passed in its place, since RxJava does
     * not allow null values.
     */
    override fun getUserProfile(): Single<UserProfile> {
        return Single.error(NotImplementedError())
    }

    /**
     * The update body is dropped and no updated profile is returned.
     */
    override fun updateUserProfile(body: UpdateUserProfileRequest): Single<UserProfile> {
        return Single.error(NotImplementedError())
    }

    /**
     * The app language on the server is not changed; only onError is signalled.
     */
    override fun changeUserAppLanguage(body: ChangeUserAppLanguageRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * The avatar RequestBody is not written out, the same as in uploadMediaItem.
     */
    override fun changeUserAvatar(file: RequestBody): Single<ChangeUserAvatarResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * The existing avatar is neither deleted nor checked for.
     */
    override fun deleteUserAvatar(): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * from and size do not slice anything: from = 0, size = 20 and from = 40, size = 20 give the
     * same error and no ProductsResponse.
     */
    override fun searchProducts(query: String, lat: Double?, lon: Double?, from: Int, size: Int): Single<ProductsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * None of the nine filters and paging arguments is read; all-null filters fail the same way as
     * a fully specified query.
     */
    override fun getProducts(language: String?, categoryId: String?, merchantId: String?, groupId: String?, tagId: String?, lat: Double?, lon: Double?, page: Int, size: Int): Single<ProductsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * merchantId is required, but an empty value is not rejected separately.
     */
    override fun getMerchant(language: String?, merchantId: String, lat: Double?, lon: Double?): Single<Merchant> {
        return Single.error(NotImplementedError())
    }

    /**
     * aroundMe is a nullable Boolean; null, true and false all lead to the same error.
     */
    override fun getMerchants(categoryId: String?, page: Int, size: Int, lat: Double?, lon: Double?, aroundMe: Boolean?): Single<MerchantsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * parentGroupId may be null for top-level groups; both cases fail.
     */
    override fun getGroups(language: String?, merchantId: String?, parentGroupId: String?, lat: Double?, lon: Double?): Single<Groups> {
        return Single.error(NotImplementedError())
    }

    /**
     * The combined search fails before query is examined, so an empty query gives no special
     * result.
     */
    override fun searchAll(query: String, lat: Double?, lon: Double?): Single<SearchAllResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Merchant search ignores query, coordinates, from and size, like searchProducts.
     */
    override fun searchMerchants(query: String, lat: Double?, lon: Double?, from: Int, size: Int): Single<MerchantsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * getPosRecommendations and getPreOrder share the OrderParamsRequest type; each ignores it.
     */
    override fun getPosRecommendations(body: OrderParamsRequest): Single<PosRecommendationsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * No PreOrder is built, so no pre-order price or details reach the caller.
     */
    override fun getPreOrder(body: OrderParamsRequest): Single<PreOrder> {
        return Single.error(NotImplementedError())
    }

    /**
     * A null list, an empty list and a list of ids all produce the error rather than an empty
     * match list.
     */
    override fun getGooglePlaceMatches(googlePlaceIds: List<String>?): Single<List<GooglePlaceMatch>> {
        return Single.error(NotImplementedError())
    }

    /**
     * Requesting a phone-change code returns a Single, while checking it returns a Completable;
     * both fail.
     */
    override fun requestChangePhoneVerificationCode(language: String?, body: VerificationCodeRequest): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * The check Completable errors, so a following andThen that would save the new phone number
     * never runs.
     */
    override fun checkChangePhoneVerificationCode(body: CheckVerificationCodeRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * Events passed here are dropped, not queued or retried; an empty list fails just like a full
     * one.
     */
    override fun sendAuthorizedClientEvents(eventRequests: List<ClientEventRequest>): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * The unauthorized variant behaves the same way; its events are lost as well.
     */
    override fun sendUnauthorizedClientEvents(ecentRequests: List<ClientEventRequest>): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * Wallet Rest API realization
     **/
    override fun getWalletInfo(): Single<WalletInfo> {
        // No wallet balance or details are emitted for any user.
        return Single.error(NotImplementedError())
    }

    override fun getWalletSubscriptions(): Single<List<Subscription>> {
        // The subscription list fails rather than coming back empty.
        return Single.error(NotImplementedError())
    }

    override fun getWalletSubscription(subscriptionId: String): Single<Subscription> {
        // subscriptionId is ignored, so an id taken from an earlier list cannot make this succeed.
        return Single.error(NotImplementedError())
    }

    override fun getWalletSubscriptionMerchants(
        subscriptionId: String,
        page: Int,
        size: Int,
        query: String
    ): Single<PageableList<SubscriptionMerchantInfo>> {
        // page, size and query are unused: page 0, size 10, query "" fails exactly like page 5,
        // size 100 with any query, and no PageableList is built.
        return Single.error(NotImplementedError())
    }

    /**
     * The prolongation state is not changed and no updated Subscription is returned.
     */
    override fun changeSubscriptionProlongationState(changeProlongationStateRequest: ChangeProlongationStateRequest): Single<Subscription> {
        return Single.error(NotImplementedError())
    }

    /**
     * No checkout summary comes back for the requested subscriptions.
     */
    override fun subscriptionsCheckout(subscriptionsCheckoutRequest: SubscriptionsCheckoutRequest): Single<SubscriptionsCheckout> {
        return Single.error(NotImplementedError())
    }

    /**
     * subscribeSubscription, upgradeSubscription and prolongateSubscription take the same request
     * type and each fails, so no payment request id is created.
     */
    override fun subscribeSubscription(createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest): Single<CreateSubscriptionPaymentInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * An upgrade fails the same way as a new subscription.
     */
    override fun upgradeSubscription(createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest): Single<CreateSubscriptionPaymentInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * Prolonging fails the same way, whatever the current subscription state.
     */
    override fun prolongateSubscription(createSubscriptionPaymentRequest: CreateSubscriptionPaymentRequest): Single<CreateSubscriptionPaymentInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * With no payment request ever created, there is no status to report; any paymentRequestId
     * fails.
     */
    override fun getSubscriptionPaymentStatus(paymentRequestId: String): Single<SubscriptionPaymentStatusInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * Failing here differs from having no active subscription: the caller gets an error, not an
     * empty or missing value.
     */
    override fun getActiveSubscription(): Single<Subscription> {
        return Single.error(NotImplementedError())
    }

    /**
     * fromDate and toDate are nullable Longs and never compared, so (null, null) and a window such
     * as fromDate 1000, toDate 2000 give the same error.
     */
    override fun getWalletTransactions(page: Int, size: Int, fromDate: Long?, toDate: Long?, transactionTypes: List<String>?): Single<WalletTransactionsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * A null categoryId and a given one both fail.
     */
    override fun getWalletTopUps(categoryId: String?): Single<WalletTopUpsResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * topupId is not looked up.
     */
    override fun getWalletTopUp(topupId: String): Single<WalletTopUp> {
        return Single.error(NotImplementedError())
    }

    /**
     * No checkout info is produced for the TopUpCheckoutRequest.
     */
    override fun getTopUpCheckout(topUpCheckoutRequest: TopUpCheckoutRequest): Single<TopUpCheckoutInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * No top-up payment is created, so getTopUpStatus has no real id to poll.
     */
    override fun createTopUpPayment(createTopUpPaymentRequest: CreateTopUpPaymentRequest): Single<CreateTopUpPaymentResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Status polling fails each time it is called, with a new error per call.
     */
    override fun getTopUpStatus(topUpId: String): Single<TopUpPaymentRequestInfo> {
        return Single.error(NotImplementedError())
    }

    /**
     * cardType is not read and no checkout data is returned.
     */
    override fun getLormeRixCheckoutData(cardType: String): Single<LormeRixCheckoutData> {
        return Single.error(NotImplementedError())
    }

    /**
     * Adding and removing a preferred driver both fail, so the preferred set stays as it was.
     */
    override fun addPreferredDriver(id: String): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    override fun removePreferredDriver(id: String): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * This fails instead of answering false, so an error must not be read as "not preferred".
     */
    override fun isPreferredDriver(id: String): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * page and size are ignored; no PreferredDriversResponse is emitted.
     */
    override fun getPreferredDrivers(page: Int, size: Int): Single<PreferredDriversResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Takes no arguments and fails identically on every call.
     */
    override fun getBelsaRen(): Single<PayNowResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Here isPrecise is a nullable Boolean, unlike the getWelleLor overload; null, true and false
     * all fail, as do null coordinates.
     */
    override fun getDeliveryAddress(lat: Double?, lon: Double?, isPrecise: Boolean?): Single<DeliveryAddressResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * Maintenance Rest API Realization
     **/

    override fun getServerTime(): Single<ServerTimeResponse> {
        // No server time is returned, so any clock offset a caller works out from it cannot be
        // computed.
        return Single.error(NotImplementedError())
    }

    /**
     * No failed-order details are loaded for orderId.
     */
    override fun getPaymentFailedOrder(orderId: String): Single<PaymentFailedOrder> {
        return Single.error(NotImplementedError())
    }

    override fun getPaymentFailedOrderPaymentInfoForecast(
        orderId: String,
        paymentRequest: PaymentRequest
    ): Single<PaymentInfo> {
        // The PaymentRequest is not used to forecast anything; no PaymentInfo is returned.
        return Single.error(NotImplementedError())
    }

    override fun getTaxiServiceTypes(
        serviceGroup: String,
        welleLor: String
    ): Single<List<TaxiServiceType>> {
        // serviceGroup and welleLor are both required strings and both ignored.
        return Single.error(NotImplementedError())
    }

    /**
     * The FAQ list fails rather than coming back empty.
     */
    override fun getFaqTopics(): Single<List<FaqTopic>> {
        return Single.error(NotImplementedError())
    }

    /**
     * This fails instead of reporting "not registered", so an error here says nothing about Tabby
     * registration state.
     */
    override fun isRegisteredInTabby(): Single<TabbyRegistrationStatusResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * No registration session is started, so there is nothing for submitTabbyRegistrationResult to
     * report on.
     */
    override fun startTabbyRegistrationSession(request: TabbyRegistrationSessionRequest): Single<TabbyRegistrationSessionResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * The submitted result is dropped and the Completable signals onError.
     */
    override fun submitTabbyRegistrationResult(request: TabbyRegistrationResultRequest): Completable {
        return Completable.error(NotImplementedError())
    }

    /**
     * unregister returns a failing Single, so the caller gets no ServerSuccessResponse confirming
     * the removal.
     */
    override fun unregister(): Single<ServerSuccessResponse> {
        return Single.error(NotImplementedError())
    }

    /**
     * No contact URL is returned, so there is nothing to open.
     */
    override fun getTabbyContactUrl(): Single<TabbyContactUrlResponse> {
        return Single.error(NotImplementedError())
    }

}
