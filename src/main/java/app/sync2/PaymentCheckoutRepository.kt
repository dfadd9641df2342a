/*
 * Coordinates card payments, card registration, payment-source lookup and wallet top-ups using the
 * backend API, the LormeRix service and the Checkout token API. Public entry points branch on
 * PaymentGateway. LORMERIX paths resolve a card brand from stored rules, call LormeRix, and
 * confirm with the backend when LormeRix returns a synchronous result. CHECKOUT paths tokenize the
 * card or start 3DS through the backend. Card brand rules are shared state in CardBrandStorage,
 * refilled from mobile config or a converter fallback, and deleted card ids are pushed to
 * subscribers of a shared flow.
 */
package app.sync2

import kotlinx.coroutines.rx2.await
import app.api.IxbevexApi
import app.api.MobileConfigApi
import app.area.WelleLorRevampInteractor
import payment2.PaymentMethod
import app.checkout.model2.CardBrand
import app.checkout.model2.CardPaymentResult
import app.checkout.model2.CreditCardTypeRule
import app.checkout.model2.FinalOrderState
import app.checkout.model2.OrderType
import app.checkout.model2.PaymentGateway
import app.checkout.model2.PaymentSourceRequest
import app.checkout.model2.PaymentStatus
import app.checkout3.CheckoutTokenApi
import app.converter.CreditCardTypeRuleConverter
import app.lormerix.LormeRixResult
import com.ixbevex.coreimpl.model.data.payment.LormeRixService
import app.request.OrderKind
import app.state2.ItemStatus
import app.state2.JobStatus
import app.state2.TaskStatus
import app.state2.UploadStatus
import app.storage.CardBrandStorage
import app.wallet.PaymentStatus2
import app.wallet.TopUpResult
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.UnknownCardBrandException
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ActiveOrder
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AllPaymentMethods
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutCardRegistrationRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutInitPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTopUpPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.DigitalProductsCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentSourcesRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PutPaymentInitResultRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.WalletTopUpCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PaymentSourcesResponse
import com.ixbevex.coreimpl.model.data.network.api.checkout.request.PaymentTokenRequest
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Runs card registration, card payments and wallet top-ups across LormeRix, Checkout and the
 * backend, picking the flow by PaymentGateway. Tamara and Tabby are rejected with an exception in
 * every gateway switch.
 */
class PaymentCheckoutRepository(
    private val coroutineIxbeVexApi: IxbevexApi,
    private val moshi: Moshi,
    private val mobileConfigApi: MobileConfigApi,
    private val checkoutApi: CheckoutTokenApi,
    private val creditCardTypeRulesStorage: CardBrandStorage,
    private val lormeRixService: LormeRixService,
    private val welleLorRevampInteractor: WelleLorRevampInteractor,
    private val creditCardTypeRuleConverter: CreditCardTypeRuleConverter,
) {

    /**
     * Uses default settings: no replay and no buffer, so emit suspends until every current
     * subscriber has taken the value, and an id emitted while nobody collects is lost.
     */
    private val _results = MutableSharedFlow<String>()
    val results: SharedFlow<String> = _results.asSharedFlow()

    /**
     * Built on first use; only createCardPayment uses it, to turn a CardBrand into its JSON
     * identifier.
     */
    private val cardBrandAdapter by lazy { moshi.adapter(CardBrand::class.java) }

    /**
     * Reports whether the backend accepted the final order state so the caller can decide to stop,
     * give up or try again.
     */
    suspend fun putPaymentInitResult(
        paymentInitId: String,
        paymentInitResult: FinalOrderState
    ): Outcome {
        // Outcome rules: SUCCESS when the call returns, FAILURE only for a ServerError of type
        // "operation.not.allowed.for.order.state", and RETRY for any other error, including errors
        // that are not ServerError.
        return try {
            coroutineIxbeVexApi.putPaymentInitResult(
                paymentInitId,
                PutPaymentInitResultRequest(paymentInitResult)
            )
            Outcome.SUCCESS
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as RETRY.
            throw e
        } catch (e: Throwable) {
            val serverError = e as? ServerError
            if (serverError?.type == "operation.not.allowed.for.order.state") {
                Outcome.FAILURE
            } else {
                Outcome.RETRY
            }
        }
    }

    /**
     * Always refreshes the rules from the network first, then reads the first value stored. If the
     * stored list is still empty after that, no brand can be resolved, so
     * UnknownCardBrandException is thrown.
     */
    private suspend fun loadCardBrandRules(): List<CreditCardTypeRule> {
        loadAndStoreCardBrandRules()

        val cardTypeRules = creditCardTypeRulesStorage.source.first()
        if (cardTypeRules.isEmpty()) {
            throw UnknownCardBrandException()
        }

        return cardTypeRules
    }

    suspend fun refreshCardBrandRules() {
        loadAndStoreCardBrandRules()
    }

    /**
     * The fetched rules, or on failure the converter's list, are written to storage either way. An
     * error thrown by the converter fallback propagates to the caller.
     */
    private suspend fun loadAndStoreCardBrandRules() {
        val rules = mobileConfigApi.runCatching { getCardTypeRules() }
            .getOrElse {
                // Cancellation is not treated as a load failure.
                if (it is CancellationException) throw it
                Timber.e(it)
                creditCardTypeRuleConverter.loadOperationAreas()
            }

        creditCardTypeRulesStorage.fetchItems(rules)
    }

    suspend fun deleteCardRegistration(cardId: String) {
        coroutineIxbeVexApi.deleteCard(cardId)
    }

    /**
     * For LORMERIX the brand is resolved before any payment call, so an unrecognised number fails
     * with UnknownCardBrandException and no network payment. For CHECKOUT the brand comes from the
     * token response, and customerId is used only on that path.
     */
    suspend fun startCheckout(
        name: String,
        number: String,
        expiry: Date,
        cvv: String,
        gateway: PaymentGateway,
        customerId: String
    ): CardPaymentResult {
        return when (gateway) {
            PaymentGateway.LORMERIX -> {
                val brand = resolveCardBrand(number)
                createCardPayment(
                    name = name,
                    number = number,
                    expiry = expiry,
                    cvv = cvv,
                    brand = brand
                )
            }
            PaymentGateway.CHECKOUT -> registerCard(name, number, expiry, cvv, customerId)
            PaymentGateway.TAMARA,
            PaymentGateway.TABBY -> error("Tabby should be handled in a separate flow.")
        }
    }

    /**
     * Maps backend registration state to a UI result: IN_PROGRESS becomes Unavailable and ERROR
     * becomes Idle. CREATED expects a non-null card and throws NullPointerException without one.
     */
    suspend fun fetchCardRegistrationState(cardRegistrationId: String): CardPaymentResult {
        val cardRegistration = coroutineIxbeVexApi.getCardRegistrationStatus(cardRegistrationId)
        return when (cardRegistration.status) {
            ItemStatus.IN_PROGRESS -> CardPaymentResult.Unavailable
            ItemStatus.CREATED -> CardPaymentResult.Success(cardRegistration.card!!)
            ItemStatus.ERROR -> CardPaymentResult.Idle
        }
    }

    /**
     * Called from getPaymentStatus with the payment id, and that id is echoed in InProgress and
     * Completed. ERROR carries the gateway's response message.
     */
    private suspend fun fetchCheckoutStatus(cardRegistrationId: String): PaymentStatus {
        val cardRegistration = coroutineIxbeVexApi.getCheckoutPaymentStatus(cardRegistrationId)
        return when (cardRegistration.status) {
            UploadStatus.IN_PROGRESS -> PaymentStatus.InProgress(cardRegistrationId)
            UploadStatus.COMPLETED -> PaymentStatus.Completed(cardRegistrationId)
            UploadStatus.ERROR -> PaymentStatus.Error(cardRegistration.gatewayResponseMessage)
        }
    }

    /**
     * Works in two steps: LormeRix resolves the checkout, and that result goes to the backend with
     * the checkout id. The returned statuses carry paymentId, not checkoutId. A null LormeRix
     * result throws NullPointerException.
     */
    private suspend fun fetchCardPaymentStatus(
        paymentId: String,
        checkoutId: String
    ): PaymentStatus {
        val checkoutResult = lormeRixService.checkout(checkoutId).await()
        val cardRegistration = coroutineIxbeVexApi.getCardPaymentStatus(checkoutId, checkoutResult!!)
        return when (cardRegistration.status) {
            TaskStatus.COMPLETED -> PaymentStatus.Completed(paymentId)
            TaskStatus.IN_PROGRESS -> PaymentStatus.InProgress(paymentId)
            TaskStatus.ERROR -> PaymentStatus.Error(cardRegistration.error)
        }
    }

    /**
     * Registration counterpart of fetchCardPaymentStatus. Here the LormeRix result is passed on
     * without a non-null assertion, and CREATED expects a non-null card.
     */
    private suspend fun fetchCardRegistration(
        checkoutId: String
    ): CardPaymentResult {
        val checkoutResult = lormeRixService.checkout(checkoutId).await()
        val cardRegistration = coroutineIxbeVexApi.getCreditCardRegistrationStatus(checkoutId, checkoutResult)
        return when (cardRegistration.status) {
            JobStatus.CREATED -> CardPaymentResult.Success(cardRegistration.card!!)
            JobStatus.IN_PROGRESS -> CardPaymentResult.Unavailable
            JobStatus.ERROR -> CardPaymentResult.Idle
        }
    }

    /**
     * Polling counterpart of startPayment, branching on the same gateways.
     */
    suspend fun getPaymentStatus(
        paymentId: String,
        gateway: PaymentGateway,
        checkoutId: String?
    ): PaymentStatus {
        return when (gateway) {
            // LormeRix needs a checkoutId; passing null with this gateway throws
            // NullPointerException.
            PaymentGateway.LORMERIX -> fetchCardPaymentStatus(paymentId, checkoutId!!)
            PaymentGateway.CHECKOUT -> fetchCheckoutStatus(paymentId)
            PaymentGateway.TAMARA,
            PaymentGateway.TABBY -> error("Tabby should be handled in a separate flow.")
        }
    }

    /**
     * LORMERIX first fetches a checkout id from the backend, then registers the card with
     * LormeRix. CHECKOUT goes straight to backend 3DS initialisation.
     */
    suspend fun startPayment(
        paymentId: String,
        gateway: PaymentGateway,
        cvv: String
    ): PaymentStatus {
        return when (gateway) {
            PaymentGateway.LORMERIX -> startCardCheckout(paymentId, cvv)
            PaymentGateway.CHECKOUT -> initCheckoutPayment(paymentId, cvv)
            PaymentGateway.TAMARA,
            PaymentGateway.TABBY -> error("Tabby should be handled in a separate flow.")
        }
    }

    // Fetches the payment result, then publishes the id to subscribers of results.
    suspend fun fetchAndEmitPaymentResult(cardId: String) {
        // The backend delete runs before the emit. If it throws, nothing reaches subscribers of
        // results.
        coroutineIxbeVexApi.deleteCard(cardId)
        _results.emit(cardId)
    }

    /**
     * Reads the first welleLor value and throws NullPointerException if it is null. Builds a
     * PaymentSourcesRequest with exactly one field set, chosen by the request subtype.
     */
    suspend fun fetchPaymentSources(paymentSourceRequest: PaymentSourceRequest): PaymentSourcesResponse {
        val welleLor = welleLorRevampInteractor.getWelleLor().first()!!

        val paymentSourcesRequest = when (paymentSourceRequest) {
            is PaymentSourceRequest.CardSourceRequest -> {
                PaymentSourcesRequest(
                    activeOrder = ActiveOrder(paymentSourceRequest.orderId),
                )
            }
            is PaymentSourceRequest.TokenSourceRequest -> {
                PaymentSourcesRequest(
                    allPaymentMethods = AllPaymentMethods(welleLor.id),
                )
            }
            is PaymentSourceRequest.WalletSourceRequest -> {
                with(paymentSourceRequest.checkout) {
                    // The seven delivery and taxi types go through toOrderKind. The wallet and
                    // digital types get their own branches, so toOrderKind never receives the
                    // values it rejects. Top-up and subscription require a non-null totalPayment.
                    when (paymentSourceRequest.checkout.checkoutType) {
                        OrderType.SERVICE_TAXI,
                        OrderType.COURIER_MERCHANT_T0_ME,
                        OrderType.COURIER_MERCHANT_TO_PERSON,
                        OrderType.COURIER_PARCEL_TO_ME,
                        OrderType.COURIER_PARCEL_TO_PERSON,
                        OrderType.MERCHANT_TO_ME_REGULAR,
                        OrderType.MERCHANT_TO_PERSON_REGULAR -> PaymentSourcesRequest(
                            orderCheckout = OrderCheckout(
                                basketCost = basketCost,
                                merchantId = merchantId,
                                welleLor = welleLor.id,
                                orderKind = toOrderKind(checkoutType),
                                totalPayment = totalPayment,
                                paymentContext = paymentContext,
                            )
                        )

                        OrderType.WALLET_TOP_UP -> PaymentSourcesRequest(
                            walletTopUpCheckout = WalletTopUpCheckout(
                                welleLor = welleLor.id,
                                totalPayment = totalPayment!!,
                            )
                        )

                        OrderType.WALLET_SUBSCRIPTION -> PaymentSourcesRequest(
                            subscriptionCheckout = SubscriptionCheckout(
                                welleLor = welleLor.id,
                                totalPayment = totalPayment!!,
                            )
                        )

                        OrderType.DIGITAL_PRODUCT -> PaymentSourcesRequest(
                            digitalProductsCheckout = DigitalProductsCheckout(
                                totalPayment = totalPayment,
                                welleLor = welleLor.id,
                                paymentContext = paymentContext,
                            )
                        )
                    }
                }
            }
        }
        return coroutineIxbeVexApi.getPaymentSources(paymentSourcesRequest)
    }

    suspend fun fetchPaymentMethods(
        orderId: String,
    ) = coroutineIxbeVexApi.getTopUpPaymentRequest(topUpId = orderId)

    /**
     * Uses stored rules when any exist and loads them only when the list is empty. The first
     * matching rule in list order wins. For example, a rule brand "Visa" lowercases to "visa" and
     * gives VISA, while any other brand name, or no match, throws UnknownCardBrandException.
     */
    suspend fun resolveCardBrand(number: String): CardBrand {
        val cardTypeRules = creditCardTypeRulesStorage.source.first().ifEmpty {
            loadCardBrandRules()
        }

        val foundRule = cardTypeRules.firstOrNull { it.matches(number) }
        return when (foundRule?.brand?.lowercase()) {
            "visa" -> CardBrand.VISA
            "mastercard" -> CardBrand.MASTER
            "americanexpress" -> CardBrand.AMEX
            "mada" -> CardBrand.MADA
            else -> throw UnknownCardBrandException()
        }
    }

    private suspend fun createCardPayment(
        name: String,
        number: String,
        expiry: Date,
        cvv: String,
        brand: CardBrand
    ): CardPaymentResult {
        // The brand's JSON value is the identifier expected by the checkout data endpoint.
        val brandData = cardBrandAdapter.toJsonValue(brand) as String

        // The checkout data fetched for this brand is handed to LormeRix together with the raw
        // card details. The LormeRix outcome is then mapped by toCardRegistrationState.
        val checkoutData = coroutineIxbeVexApi.getLormeRixCheckoutData(brandData)
        val checkoutResult = lormeRixService.pay(
            checkoutResponse = checkoutData,
            cardBrand = brand,
            cardHolder = name,
            cardNumber = number,
            expirationDate = expiry,
            cvv = cvv
        ).await()

        return toCardRegistrationState(checkoutResult)
    }

    private suspend fun startCardCheckout(
        paymentId: String,
        cvv: String,
    ): PaymentStatus {
        // Fetches the checkout id and stored card that LormeRix needs to charge this payment with
        // the given cvv.
        val cardResponse = coroutineIxbeVexApi.getCardPaymentCheckoutId(paymentId)

        val checkoutId = cardResponse.checkoutId
        val card = cardResponse.card
        val error = cardResponse.error
        // The checks run in order, so a non-empty error message wins over a missing id or card. A
        // response with error "x" and a valid id throws RuntimeException("x").
        val checkoutInfo = when {
            !error.isNullOrEmpty() -> throw RuntimeException(error)
            checkoutId.isNullOrEmpty() -> throw RuntimeException("Incorrect checkoutId response: id is null")
            card == null -> throw RuntimeException("Incorrect checkoutId response: card is null")
            else -> checkoutId to card
        }
        val result = lormeRixService.registerCard(
            id = checkoutInfo.first,
            card = checkoutInfo.second,
            cvv = cvv,
        ).await()

        // A null LormeRix result throws NullPointerException here instead of mapping to
        // PaymentStatus.Error.
        return toCheckoutState(paymentId, result!!)
    }

    /**
     * Sends only the cvv. The result is always Require3dsStatus with the backend's redirect URL;
     * the outcome is checked later through getPaymentStatus.
     */
    private suspend fun initCheckoutPayment(
        paymentId: String,
        cvv: String,
    ): PaymentStatus {
        val paymentResponse = coroutineIxbeVexApi.initCheckout3ds(
            orderId = paymentId,
            request = CheckoutInitPaymentRequest(cvv)
        )
        return PaymentStatus.Require3dsStatus(paymentResponse.redirect3dsUrl)
    }

    private suspend fun toCheckoutState(paymentId: String, result: LormeRixResult): PaymentStatus {
        // A synchronous LormeRix result needs a backend status check, a redirect needs 3DS, and an
        // unknown result is an error with no message.
        return when (result) {
            is LormeRixResult.SyncCheckout -> fetchCardPaymentStatus(paymentId, result.checkoutId)
            is LormeRixResult.AsyncRedirect -> PaymentStatus.Require3dsStatus(result.redirectUrl)
            is LormeRixResult.UnknownResult -> PaymentStatus.Error()
        }
    }

    private suspend fun toCardRegistrationState(result: LormeRixResult): CardPaymentResult {
        // For card registration an unknown LormeRix result becomes Idle, the same outcome as a
        // backend ERROR.
        return when (result) {
            is LormeRixResult.SyncCheckout -> fetchCardRegistration(result.checkoutId)
            is LormeRixResult.AsyncRedirect -> CardPaymentResult.Require3dsResult(result.redirectUrl)
            is LormeRixResult.UnknownResult -> CardPaymentResult.Idle
        }
    }

    /**
     * Maps each delivery and taxi type to the OrderKind of the same name, and throws for the
     * wallet and digital types.
     */
    private fun toOrderKind(orderType: OrderType) = when(orderType) {
        OrderType.SERVICE_TAXI -> OrderKind.SERVICE_TAXI
        OrderType.COURIER_MERCHANT_T0_ME -> OrderKind.COURIER_MERCHANT_T0_ME
        OrderType.COURIER_MERCHANT_TO_PERSON -> OrderKind.COURIER_MERCHANT_TO_PERSON
        OrderType.COURIER_PARCEL_TO_ME -> OrderKind.COURIER_PARCEL_TO_ME
        OrderType.COURIER_PARCEL_TO_PERSON -> OrderKind.COURIER_PARCEL_TO_PERSON
        OrderType.MERCHANT_TO_ME_REGULAR -> OrderKind.MERCHANT_TO_ME_REGULAR
        OrderType.MERCHANT_TO_PERSON_REGULAR -> OrderKind.MERCHANT_TO_PERSON_REGULAR
        OrderType.WALLET_TOP_UP,
        OrderType.WALLET_SUBSCRIPTION,
        OrderType.DIGITAL_PRODUCT -> error("Unsupported OrderCheckoutKind")
    }

    /**
     * Tokenizes the card with Checkout, rejects an UNKNOWN brand before any backend call, and then
     * registers the card using the token and cvv.
     */
    private suspend fun registerCard(
        name: String,
        number: String,
        expiry: Date,
        cvv: String,
        customerId: String
    ): CardPaymentResult {
        val (year, month) = expiry.getYearAndMonth()
        val paymentTokenRequest = PaymentTokenRequest(
            type = PaymentMethod.CARD,
            number = number,
            expmonth = month,
            expyear = year,
            name = name,
            cvv = cvv
        )
        val checkoutToken = checkoutApi.createToken(customerId, paymentTokenRequest)
        if (checkoutToken.brand == CardBrand.UNKNOWN) throw UnknownCardBrandException()

        val registerRequest = CheckoutCardRegistrationRequest(
            cardRegistrationToken = checkoutToken.token,
            cvv = cvv
        )
        val response = coroutineIxbeVexApi.registerCheckoutCard(registerRequest)

        val redirectUrl = response.redirect3dsUrl
        // The redirect check must come before the plain IN_PROGRESS check. Otherwise an
        // in-progress registration that needs 3DS would be reported as Unavailable. CREATED
        // expects a non-null card.
        return when {
            response.status == ItemStatus.IN_PROGRESS && !redirectUrl.isNullOrEmpty() -> CardPaymentResult.Require3dsResult(redirectUrl)

            response.status == ItemStatus.IN_PROGRESS -> CardPaymentResult.Unavailable

            response.status == ItemStatus.CREATED -> CardPaymentResult.Success(response.card!!)

            response.status == ItemStatus.ERROR -> CardPaymentResult.Idle

            else -> throw IllegalStateException("Unknown card registration state")
        }
    }

    /**
     * Calendar months start at zero, so one is added and the result is zero-padded to two digits:
     * month index 2 gives "03". The year is the full year as a string. Locale.ENGLISH keeps the
     * digits ASCII. The fields are read in the default time zone.
     */
    private fun Date.getYearAndMonth() = Calendar.getInstance().let {
        it.time = this
        it[Calendar.YEAR].toString() to String.format(Locale.ENGLISH, "%02d", it[Calendar.MONTH] + 1)
    }

    /**
     * Creates a top-up on the backend for the current welleLor. Most failures surface as
     * exceptions, and only two server error types become TopUpResult values.
     */
    suspend fun createWalletTopUp(
        id: String,
        cost: BigDecimal,
        currency: String,
        amount: BigDecimal,
        recipientId: String,
        expirationPeriod: WalletTopUpExpirationPeriod,
        paymentRequest: PaymentRequest,
    ): TopUpResult {
        // runCatching also catches cancellation, but getOrElse rethrows anything that is not a
        // ServerError, so cancellation still propagates. A null welleLor gives a null result, and
        // the trailing assertion outside the block turns that into NullPointerException.
        return runCatching {
            val welleLor = welleLorRevampInteractor.getWelleLor().first()

            welleLor?.let {
                coroutineIxbeVexApi.createTopUpPayment(
                    CreateTopUpPaymentRequest(
                        topUpId = id,
                        cost = cost,
                        currency = currency,
                        amount = amount,
                        recipientId = recipientId,
                        expirationPeriod = expirationPeriod,
                        payment = paymentRequest,
                        welleLor = welleLor.id
                    )
                )
            }?.let {
                // Only PAYMENT_REQUIRED counts as unpaid; every other status gives TopUpPaid.
                if (it.paymentStatus == PaymentStatus2.PAYMENT_REQUIRED) {
                    TopUpResult.TopUpPayment.TopUpUnpaid(
                        id = it.id,
                        paymentStatus = it.paymentStatus
                    )
                } else {
                    TopUpResult.TopUpPayment.TopUpPaid(
                        id = it.id,
                        paymentStatus = it.paymentStatus
                    )
                }
            }
        }.getOrElse {
            // Only "topup.mismatch" and "common.object.not.exists" are mapped to results. Any
            // other server error type is rethrown.
            val serverError = it as? ServerError ?: throw it
            when (serverError.type) {
                "topup.mismatch" -> TopUpResult.TopUpMismatch(serverError)
                "common.object.not.exists" -> TopUpResult.NoObject(serverError)
                else -> throw it
            }
        }!!
    }
}
