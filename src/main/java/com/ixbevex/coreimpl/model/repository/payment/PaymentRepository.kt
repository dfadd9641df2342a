/*
 * Wraps the payment server calls and the LormeRix card service in Rx Singles and Completables that
 * subscribe on the io scheduler and deliver on the result scheduler. Adding a card and paying by
 * card each branch on PaymentGateway. On the LORMERIX path, the card brand is resolved from stored
 * type rules and lormeRixService yields a transaction status; a synchronous status is then settled
 * by asking the server with a resource path. On the CHECKOUT path, the card is tokenized through
 * checkoutApi and the server is asked to register it or to start the payment. Card type rules come
 * from one shared download Completable, and successful card removals are pushed to
 * cardRemovedUpdates.
 */
package com.ixbevex.coreimpl.model.repository.payment

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.UnknownCardBrandException
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.AddCreditCardResult
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.wallet.CreateTopUpPaymentResult
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ActiveOrder
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AllPaymentMethods
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutCardRegistrationRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckoutInitPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTopUpPaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderCheckoutKind
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentSourcesRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.WalletTopUpCheckout
import app.state2.TaskStatus as CardPaymentStatus
import app.state2.ItemStatus as CheckoutCardRegistrationStatus
import app.state2.UploadStatus as CheckoutPaymentStatus
import app.state2.JobStatus as CreditCardRegistrationStatus
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi
import com.ixbevex.coreimpl.model.data.network.api.checkout.request.PaymentTokenRequest
import payment2.PaymentMethod
import com.ixbevex.coreimpl.model.data.payment.LormeRixService
import com.ixbevex.coreimpl.model.data.payment.LormeRixTransactionStatus
import com.ixbevex.corestorage.model.creditcardtype.CreditCardTypeRulesStorage
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import javax.inject.Inject

import kotlin.Pair

/**
 * Application-scoped, so the removal relay and the shared rules download exist once for the whole
 * application scope rather than once per screen.
 */
@ApplicationScope
internal class PaymentRepository @Inject constructor(
    private val moshi: Moshi,
    private val ixbeVexApi: IxbeVexApi,
    mobileConfigApi: MobileConfigApi,
    private val checkoutApi: CheckoutApi,
    private val creditCardTypeRulesStorage: CreditCardTypeRulesStorage,
    private val lormeRixService: LormeRixService,
    private val schedulerProvider: SchedulerProvider,
    private val welleLorInteractor: WelleLorInteractor
) {

    /**
     * Assigned in init. It backs both updateCreditCardTypeRules and the empty-storage fallback in
     * getCreditCardBrand, so both go through the same shared download.
     */
    private val refreshCreditCardRules: Completable
    /**
     * Carries the id of each card the server confirmed as removed. A PublishRelay never terminates
     * and reaches only subscribers present at the time of the emission.
     */
    private val cardRemovedRelay = PublishRelay.create<String>()
    /**
     * Lazy, so no Moshi adapter is built until the first LormeRix card is added.
     */
    private val brandJsonAdapter by lazy { moshi.adapter(CreditCardBrand::class.java) }

    /**
     * hide() exposes the relay as a plain Observable, so only removeCreditCard can push ids into
     * it.
     */
    val cardRemovedUpdates: Observable<String> = cardRemovedRelay.hide()

    /**
     * Nothing is fetched until someone subscribes. Because of share(), a subscriber arriving while
     * a download is running joins it instead of starting another. Once the download has completed,
     * the next subscription starts a fresh download and a fresh storage write.
     */
    init {
        // Shared so that concurrent subscribers trigger a single rules download
        refreshCreditCardRules = mobileConfigApi.getCardTypeRules()
            .flatMapCompletable { rules -> creditCardTypeRulesStorage.setCreditCardRules(rules) }
            .toObservable<Any>()
            .share()
            .ignoreElements()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }


    /**
     * firstOrError takes only the current WelleLor and fails if the stream completes empty. A null
     * value makes the !! throw inside map, which fails the Single before any request is sent.
     */
    fun getPaymentSources(info: PaymentSourcesInfo): Single<PaymentSources> {
        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .map { it.value!!.id }
            .flatMap { welleLor ->
                ixbeVexApi.getPaymentSources(createPaymentSourcesRequest(welleLor, info))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.result())
            }
    }

    private fun createPaymentSourcesRequest(welleLor: String,
                                            info: PaymentSourcesInfo
    ): PaymentSourcesRequest {
        // Builds a request with exactly one section filled, chosen by the kind of info.
        return when (info) {
            is PaymentSourcesInfo.Checkout -> {
                // These seven order types all share OrderCheckout. mapOrderCheckoutKind is reached
                // only with these seven, so its error branches are never hit from here.
                when (info.checkoutInfo.checkoutType) {
                    CheckoutType.SERVICE_TAXI,
                    CheckoutType.COURIER_MERCHANT_T0_ME,
                    CheckoutType.COURIER_MERCHANT_TO_PERSON,
                    CheckoutType.COURIER_PARCEL_TO_ME,
                    CheckoutType.COURIER_PARCEL_TO_PERSON,
                    CheckoutType.MERCHANT_TO_ME_REGULAR,
                    CheckoutType.MERCHANT_TO_PERSON_REGULAR ->
                        PaymentSourcesRequest(
                            orderCheckout = OrderCheckout(
                                basketCost = info.checkoutInfo.basketCost,
                                merchantId = info.checkoutInfo.merchantId,
                                welleLor = welleLor,
                                orderKind = mapOrderCheckoutKind(info.checkoutInfo.checkoutType),
                                totalPayment = info.checkoutInfo.totalPayment
                            )
                        )
                    // A null totalPayment throws here. This runs inside getPaymentSources'
                    // flatMap, so the throw becomes an error of the returned Single.
                    CheckoutType.WALLET_TOP_UP ->
                        PaymentSourcesRequest(walletTopUpCheckout = WalletTopUpCheckout(
                            welleLor = welleLor,
                            totalPayment = info.checkoutInfo.totalPayment!!))
                    CheckoutType.WALLET_SUBSCRIPTION ->
                        PaymentSourcesRequest(subscriptionCheckout = SubscriptionCheckout(
                            welleLor = welleLor,
                            totalPayment = info.checkoutInfo.totalPayment!!))
                }
            }
            is PaymentSourcesInfo.Order ->
                PaymentSourcesRequest(activeOrder = ActiveOrder(info.orderId))
            is PaymentSourcesInfo.AllPaymentMethods ->
                PaymentSourcesRequest(
                    allPaymentMethods = AllPaymentMethods(welleLor = welleLor)
                )
        }
    }

    /**
     * defer postpones the gateway branch and any exception it throws until subscription, which
     * happens on the io scheduler.
     */
    fun addCreditCard(
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String,
        paymentGateway: PaymentGateway
    ): Single<AddCreditCardResult> {
        return Single
            .defer {
                when (paymentGateway) {
                    // LormeRix needs the brand from the locally stored rules before the server is
                    // asked for checkout data. An unsupported number fails here with
                    // UnknownCardBrandException.
                    PaymentGateway.LORMERIX ->
                        getCreditCardBrand(cardNumber)
                            .flatMap { brand ->
                                addLormeRixCreditCard(
                                    cardBrand = brand,
                                    cardHolder = cardHolder,
                                    cardNumber = cardNumber,
                                    expired = expired,
                                    cvv = cvv
                                )
                            }
                    // CHECKOUT gets its brand from the tokenization response instead of from the
                    // local rules.
                    PaymentGateway.CHECKOUT -> addCheckoutCreditCard(
                        cardHolder = cardHolder,
                        cardNumber = cardNumber,
                        expired = expired,
                        cvv = cvv
                    )
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * The number, expiry, holder and cvv are first exchanged for a checkout token. Only the token
     * and the cvv are then sent to the ixbeVex server.
     */
    private fun addCheckoutCreditCard(
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String
    ): Single<AddCreditCardResult> {
        // year and month come out as strings ready for PaymentTokenRequest.
        val (year, month) = splitExpired(expired)
        // A token whose brand is UNKNOWN stops the chain with UnknownCardBrandException before the
        // server registration call.
        return checkoutApi
            .getCheckoutToken(PaymentTokenRequest(
                type = PaymentMethod.CARD,
                number = cardNumber,
                expMonth = month,
                expYear = year,
                name = cardHolder,
                cvv = cvv
            ))
            .flatMap { response ->
                if (response.creditCardBrand == CreditCardBrand.UNKNOWN) throw UnknownCardBrandException()
                // This is the registration call itself: it receives the token, not the card
                // number.
                ixbeVexApi.getCheckoutCardRegistration(CheckoutCardRegistrationRequest(
                    cardRegistrationToken = response.token,
                    cvv = cvv
                ))
            }
            .map { response ->
                when {
                    // The order of these cases matters. IN_PROGRESS with a non-empty redirect URL
                    // must be tested before plain IN_PROGRESS; otherwise every pending
                    // registration would map to InProgress and Require3ds would never be returned.
                    response.status == CheckoutCardRegistrationStatus.IN_PROGRESS &&
                            !response.redirect3dsUrl.isNullOrEmpty() ->
                        AddCreditCardResult.Require3ds(response.redirect3dsUrl!!)

                    response.status == CheckoutCardRegistrationStatus.IN_PROGRESS ->
                        AddCreditCardResult.InProgress

                    // A CREATED response without a card throws at card!! and fails the Single.
                    response.status == CheckoutCardRegistrationStatus.CREATED ->
                        AddCreditCardResult.Success(creditCard = response.card!!)

                    response.status == CheckoutCardRegistrationStatus.ERROR ->
                        AddCreditCardResult.Error

                    else -> error("Unknown card registration state")
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Polls a CHECKOUT registration by session id. Each of the three statuses maps to its own
     * result. As in the add flow, CREATED must carry a card.
     */
    fun getCheckoutCardRegistrationStatus(sessionId: String) =
        ixbeVexApi.getCheckoutCardRegistrationStatus(sessionId)
            .map { response ->
                when (response.status) {
                    CheckoutCardRegistrationStatus.IN_PROGRESS -> AddCreditCardResult.InProgress
                    CheckoutCardRegistrationStatus.CREATED -> AddCreditCardResult.Success(response.card!!)
                    CheckoutCardRegistrationStatus.ERROR -> AddCreditCardResult.Error
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * The brand decides which checkout data the server returns. The SDK then registers the card
     * with that data and produces a transaction status.
     */
    private fun addLormeRixCreditCard(
        cardBrand: CreditCardBrand,
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String
    ): Single<AddCreditCardResult> {
        // toJsonValue yields the JSON form of the brand, which is cast to String and sent as the
        // request argument.
        return ixbeVexApi
            .getLormeRixCheckoutData(brandJsonAdapter.toJsonValue(cardBrand) as String)
            .flatMap { lormeRixService.registerCard(
                checkoutData = it,
                cardBrand = cardBrand,
                cardHolder = cardHolder,
                cardNumber = cardNumber,
                expired = expired,
                cvv = cvv) }
            .flatMap { status -> extractRegistrationResultFromTransaction(status) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1, and %02d pads to two digits. For example, an
     * expiry in March 2027 gives ("2027", "03"). Locale.ENGLISH keeps the digits ASCII. The
     * calendar uses the default time zone.
     */
    private fun splitExpired(expired: Date): Pair<String, String> {
        val calendar = GregorianCalendar.getInstance()
        calendar.time = expired
        return Pair(
            calendar.get(Calendar.YEAR).toString(),
            String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MONTH) + 1)
        )
    }

    /**
     * Returns the shared Completable itself. Each caller's subscription starts or joins a download
     * and a storage write.
     */
    fun updateCreditCardTypeRules() = refreshCreditCardRules

    /**
     * Fails with UnknownCardBrandException when no rule matches or when the matched brand is not
     * one of the three supported names.
     */
    fun getCreditCardBrand(cardNumber: String): Single<CreditCardBrand> {
        // rules is a cold Single, so each subscription reads storage again. This is what lets
        // andThen(rules) below see the freshly saved rules.
        val rules = creditCardTypeRulesStorage
            .getCreditCardRules()
            .firstOrError()

        return rules
            // Empty storage: download the rules first, then read them again
            .flatMap { if (it.isEmpty()) refreshCreditCardRules.andThen(rules) else Single.just(it) }
            .map {
                // The first matching rule wins, so the order of the stored rules decides
                // overlapping number ranges.
                val brand = it
                    .firstOrNull { rule -> rule.isCardNumberCorrespondToRule(cardNumber) }
                    ?.brand
                // Names are compared ignoring case: "VISA" or "visa" both give VISA. A null brand,
                // meaning no rule matched, falls to else like any other unsupported name.
                when {
                    "Visa".equals(brand, ignoreCase = true) -> CreditCardBrand.VISA
                    "MasterCard".equals(brand, ignoreCase = true) -> CreditCardBrand.MASTER
                    "mada".equals(brand, ignoreCase = true) -> CreditCardBrand.MADA
                    else -> throw UnknownCardBrandException()
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Re-checks a LormeRix registration by its checkout id, for example after the user comes back
     * from 3DS.
     */
    fun checkAddCreditCardResult(checkoutId: String): Single<AddCreditCardResult> {
        // Uses the same path as a synchronous LormeRix transaction. The status check itself
        // carries no schedulers, so they are applied here.
        return obtainRegistrationStatus(checkoutId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * doOnComplete comes after observeOn, so the removed id is pushed on the result scheduler. It
     * is pushed only after the server call succeeds; a failed removal pushes nothing.
     */
    fun removeCreditCard(creditCardId: String) =
        ixbeVexApi.removeCreditCard(creditCardId)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .doOnComplete { cardRemovedRelay.accept(creditCardId) }

    /**
     * The server reply is discarded and only completion or error reaches the caller.
     */
    fun setDefaultCreditCard(creditCardId: String) =
        ixbeVexApi.setDefaultCreditCard(creditCardId)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Async needs the user to open the 3DS redirect. Sync is settled at once by asking the server
     * for the registration state. Undefined becomes Error without any server call.
     */
    private fun extractRegistrationResultFromTransaction(status: LormeRixTransactionStatus): Single<AddCreditCardResult> {
        return when (status) {
            is LormeRixTransactionStatus.Async ->
                Single.just(AddCreditCardResult.Require3ds(status.redirectUrl))
            is LormeRixTransactionStatus.Sync ->
                obtainRegistrationStatus(status.checkoutId)
            is LormeRixTransactionStatus.Undefined ->
                Single.just(AddCreditCardResult.Error)
        }
    }

    /**
     * The resource path from the LormeRix SDK must be known before the server can be asked for the
     * registration state. CREATED must carry a card.
     */
    private fun obtainRegistrationStatus(checkoutId: String): Single<AddCreditCardResult> {
        // The SDK resource path for this checkout id is fetched first, and the server is then
        // queried with the checkout id and that path together.
        return lormeRixService.getResourcePath(checkoutId)
            .flatMap { path -> ixbeVexApi.getRegistrationStatus(checkoutId, path) }
            .map {
                // The mapping must cover every status; a CREATED response without a card fails at
                // it.card!!.
                when (it.status) {
                    CreditCardRegistrationStatus.CREATED -> AddCreditCardResult.Success(it.card!!)
                    CreditCardRegistrationStatus.IN_PROGRESS -> AddCreditCardResult.InProgress
                    CreditCardRegistrationStatus.ERROR -> AddCreditCardResult.Error
                }
            }
    }

    /**
     * The same defer-then-branch pattern as addCreditCard. The cvv is passed straight through to
     * the chosen gateway flow.
     */
    fun completeCardPayment(sourceId: String, paymentGateway: PaymentGateway, cvv: String): Single<CardPaymentResult> {
        return Single
            .defer {
                when (paymentGateway) {
                    PaymentGateway.LORMERIX -> completeLormeRixCardPayment(sourceId, cvv)
                    PaymentGateway.CHECKOUT -> completeCheckoutCardPayment(sourceId, cvv)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * The server hands back the LormeRix checkout id and the stored card for this payment source.
     * The payment is then submitted through the SDK with the freshly entered cvv.
     */
    private fun completeLormeRixCardPayment(sourceId: String, cvv: String): Single<CardPaymentResult> {
        // Any error text from the server is checked first and becomes the exception message. It
        // takes precedence over a missing id or card.
        return ixbeVexApi.getPaymentCheckoutId(sourceId)
            .map { cardPaymentCheckoutId ->
                val checkoutId = cardPaymentCheckoutId.id
                val creditCard = cardPaymentCheckoutId.card
                val error = cardPaymentCheckoutId.error

                if (!error.isNullOrEmpty()) {
                    throw RuntimeException(error)
                }

                when {
                    // An empty or missing id, or a missing card, fails the chain before the SDK is
                    // called.
                    checkoutId.isNullOrEmpty() ->
                        throw RuntimeException("Incorrect checkoutId response: id is null")
                    creditCard == null ->
                        throw RuntimeException("Incorrect checkoutId response: card is null")
                    else -> Pair(checkoutId, creditCard)
                }
            }
            .flatMap { (checkoutId, creditCard) ->
                lormeRixService.submitPayment(checkoutId, creditCard, cvv)
            }
            .flatMap { status -> extractPaymentResultFromTransaction(sourceId, status) }
    }

    /**
     * This flow always answers Require3ds with the redirect URL from the init response. The final
     * state is read later through checkCardPaymentResult with the CHECKOUT gateway.
     */
    private fun completeCheckoutCardPayment(sourceId: String, cvv: String): Single<CardPaymentResult> =
        ixbeVexApi.initCheckoutPayment(sourceId, CheckoutInitPaymentRequest(cvv))
            .map { CardPaymentResult.Require3ds(it.redirect3dsUrl) }

    private fun extractPaymentResultFromTransaction(
        sourceId: String,
        status: LormeRixTransactionStatus
    ): Single<CardPaymentResult> {
        // Mirrors extractRegistrationResultFromTransaction, but a synchronous result is settled
        // through the payment status instead. Undefined becomes an Error without a message.
        return when(status) {
            is LormeRixTransactionStatus.Async -> Single.just(CardPaymentResult.Require3ds(status.redirectUrl))
            is LormeRixTransactionStatus.Sync -> obtainLormeRixPaymentStatus(sourceId, status.checkoutId)
            is LormeRixTransactionStatus.Undefined -> Single.just(CardPaymentResult.Error())
        }
    }

    /**
     * data is used only for LormeRix, where it must hold the checkout id. A null value there fails
     * the Single, because the !! runs inside defer.
     */
    fun checkCardPaymentResult(sourceId: String, paymentGateway: PaymentGateway, data: String?): Single<CardPaymentResult> {
        // The sourceId passes through into InProgress and Completed, so callers can tell which
        // payment source finished.
        return Single
            .defer {
                when (paymentGateway) {
                    PaymentGateway.LORMERIX -> obtainLormeRixPaymentStatus(sourceId, data!!)
                    PaymentGateway.CHECKOUT -> obtainCheckoutPaymentStatus(sourceId)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Like obtainRegistrationStatus: the resource path is fetched first and then the payment
     * status. The server's error is kept in Error.
     */
    private fun obtainLormeRixPaymentStatus(sourceId: String, checkoutId: String): Single<CardPaymentResult> {
        return lormeRixService.getResourcePath(checkoutId)
            .flatMap { path -> ixbeVexApi.getPaymentStatus(checkoutId, path) }
            .map {
                when (it.status) {
                    CardPaymentStatus.COMPLETED -> CardPaymentResult.Completed(sourceId)
                    CardPaymentStatus.IN_PROGRESS -> CardPaymentResult.InProgress(sourceId)
                    CardPaymentStatus.ERROR -> CardPaymentResult.Error(it.error)
                }
            }
    }

    /**
     * The CHECKOUT status is keyed by source id alone, and gatewayResponseMessage is surfaced as
     * the error text.
     */
    private fun obtainCheckoutPaymentStatus(sourceId: String): Single<CardPaymentResult> {
        return ixbeVexApi.getCheckoutPaymentStatus(sourceId = sourceId)
            .map {
                when (it.status) {
                    CheckoutPaymentStatus.IN_PROGRESS -> CardPaymentResult.InProgress(sourceId)
                    CheckoutPaymentStatus.COMPLETED -> CardPaymentResult.Completed(sourceId)
                    CheckoutPaymentStatus.ERROR -> CardPaymentResult.Error(it.gatewayResponseMessage)
                }
            }
    }

    /**
     * Unlike getPaymentSources, a null WelleLor value does not fail here; the elvis fallback is
     * sent in the request instead.
     */
    fun createTopUpPayment(
        topUpId: String,
        cost: BigDecimal,
        currency: Currency,
        amount: BigDecimal,
        recipientId: String,
        expirationPeriod: WalletTopUpExpirationPeriod?,
        paymentRequest: PaymentRequest
    ) : Single<CreateTopUpPaymentResult> =
        welleLorInteractor
            .getUserWelleLor()
            .firstOrError()
            .flatMap { welleLor ->
                ixbeVexApi.createTopUpPayment(CreateTopUpPaymentRequest(
                    topUpId = topUpId,
                    cost = cost,
                    currency = currency,
                    amount = amount,
                    recipientId = recipientId,
                    expirationPeriod = expirationPeriod,
                    payment = paymentRequest,
                    welleLor = welleLor.value?.id ?: ""
                ))
                    .subscribeOn(schedulerProvider.io())
            }
            .map<CreateTopUpPaymentResult> {
                // The 3DS result requires amountToPay and paymentGateway; if either is null, !!
                // throws and the Single fails. The No3ds result passes paymentGateway through as
                // it is.
                if (it.isRequired3DS) {
                    CreateTopUpPaymentResult.Success.Requires3ds(
                        id = it.id,
                        amountToPay = it.amountToPay!!,
                        paymentStatus = it.paymentStatus,
                        paymentGateway = it.paymentGateway!!
                    )
                } else {
                    return@map CreateTopUpPaymentResult.Success.No3ds(
                        id = it.id,
                        paymentStatus = it.paymentStatus,
                        paymentGateway = it.paymentGateway
                    )
                }
            }
            .onErrorResumeNext { error ->
                when {
                    // Only a ServerError of type topup.mismatch or common.object.not.exists
                    // becomes a result value. Any other error, including a throw from the map
                    // above, which is not a ServerError, stays an error.
                    error !is ServerError -> Single.error(error)
                    error.type == "topup.mismatch" -> Single.just(CreateTopUpPaymentResult.TopUpMismatch(error))
                    error.type == "common.object.not.exists" -> Single.just(CreateTopUpPaymentResult.NoObject(error))
                    else -> Single.error(error)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Passes the server response through unchanged, adding only the io and result schedulers.
     */
    fun getTopUpStatus(topUpRequestId: String) =
        ixbeVexApi.getTopUpStatus(topUpRequestId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Translates each order-style CheckoutType to the OrderCheckoutKind of the same name.
     */
    private fun mapOrderCheckoutKind(checkoutType: CheckoutType): OrderCheckoutKind {
        return when (checkoutType) {
            CheckoutType.SERVICE_TAXI -> OrderCheckoutKind.SERVICE_TAXI
            CheckoutType.COURIER_MERCHANT_T0_ME -> OrderCheckoutKind.COURIER_MERCHANT_T0_ME
            CheckoutType.COURIER_MERCHANT_TO_PERSON -> OrderCheckoutKind.COURIER_MERCHANT_TO_PERSON
            CheckoutType.COURIER_PARCEL_TO_ME -> OrderCheckoutKind.COURIER_PARCEL_TO_ME
            CheckoutType.COURIER_PARCEL_TO_PERSON -> OrderCheckoutKind.COURIER_PARCEL_TO_PERSON
            CheckoutType.MERCHANT_TO_ME_REGULAR -> OrderCheckoutKind.MERCHANT_TO_ME_REGULAR
            CheckoutType.MERCHANT_TO_PERSON_REGULAR -> OrderCheckoutKind.MERCHANT_TO_PERSON_REGULAR
            // Wallet top-ups and subscriptions use their own request sections, so they have no
            // order kind and fail here with IllegalStateException.
            CheckoutType.WALLET_TOP_UP -> error("Unsupported OrderCheckoutKind")
            CheckoutType.WALLET_SUBSCRIPTION -> error("Unsupported OrderCheckoutKind")
        }
    }
}
