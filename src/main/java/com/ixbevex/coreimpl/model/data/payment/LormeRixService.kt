/*
 * Wraps the card payment SDK's OppPaymentProvider in RxJava Singles for three jobs: registering a
 * new card, paying with a stored card token, and reading a checkout's resource path. Each request
 * builds SDK payment params inside a Single, hands them to the provider with a listener, and then
 * waits on a relay for the callback that belongs to it. Transaction callbacks from one shared
 * listener go into a relay that every pending request filters by checkout id. SDK payment errors
 * are turned into the app's card validation or unknown-error exceptions before the result becomes
 * a transaction status.
 */
package com.ixbevex.coreimpl.model.data.payment

import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownLormeRixException
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import app.checkout.model2.CardBrand
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.LormeRixCheckoutData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.zentero.mobile.connect.exception.ErrorCode
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.payment.BrandsValidation
import com.zentero.mobile.connect.payment.CheckoutInfo
import com.zentero.mobile.connect.payment.ImagesRequest
import com.zentero.mobile.connect.payment.PaymentParams
import com.zentero.mobile.connect.payment.card.CardPaymentParams
import com.zentero.mobile.connect.payment.token.TokenPaymentParams
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Silences the warning on the explicit upcasts of CardPaymentParams and TokenPaymentParams to
 * PaymentParams in the fromCallable blocks.
 */
@Suppress("USELESS_CAST")
class LormeRixService(
    contextHolder: ContextHolder,
    lormeRixMode: Connect.ProviderMode,
    private val registrationRedirectUrl: String,
    private val paymentRedirectUrl: String,
    private val threeDSWorkflowListener: ThreeDSWorkflowListener,
) {

    /**
     * The provider is built once with the holder's context and the given mode, and the same 3DS
     * listener serves every transaction it runs.
     */
    private val paymentProvider = OppPaymentProvider(contextHolder.context, lormeRixMode)
        .apply { setThreeDSWorkflowListener(threeDSWorkflowListener) }

    /**
     * A PublishRelay does not replay, so a transaction result reaches only the subscribers present
     * when the listener emits it.
     */
    private val transactionResultRelay: PublishRelay<TransactionResult> = PublishRelay.create()
    private val paymentResultRelay: PublishRelay<PaymentResult> = PublishRelay.create()

    /**
     * One listener is shared by all transaction requests, so results are told apart only by the relay filters
     * further down; brand validation and image callbacks are ignored.
     */
    private val resultListener = object : ITransactionListener {

        override fun brandsValidationRequestSucceeded(brandsValidation: BrandsValidation) = Unit

        override fun brandsValidationRequestFailed(paymentError: PaymentError) = Unit


        // The failed transaction is kept with the error so getTransactionResult can match it to
        // its request by checkout id.
        override fun transactionFailed(transaction: Transaction, paymentError: PaymentError) {
            transactionResultRelay.accept(TransactionResult.Failed(paymentError, transaction))
        }

        override fun transactionCompleted(transaction: Transaction) {
            transactionResultRelay.accept(TransactionResult.Success(transaction))
        }


        // Config results from the shared listener land here; getResourcePath overrides these two
        // callbacks with its own relay.
        override fun paymentConfigRequestFailed(paymentError: PaymentError) {
            paymentResultRelay.accept(PaymentResult.Failed(paymentError))
        }

        override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
            paymentResultRelay.accept(PaymentResult.Success(checkoutInfo))
        }


        override fun imagesRequestFailed() = Unit

        override fun imagesRequestSucceeded(imagesRequest: ImagesRequest) = Unit
    }

    /**
     * Builds card params from the form data, submits or only registers them depending on the
     * checkout flag, waits for the matching callback and maps the finished transaction to a sync,
     * async or undefined status.
     */
    fun registerCard(
        checkoutData: LormeRixCheckoutData,
        cardBrand: CreditCardBrand,
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String,
    ): Single<LormeRixTransactionStatus> {
        return Single
            .fromCallable {
                // The pair comes back as (year, month), so the names must stay in this order.
                val (expiryYear, expiryMonth) = splitExpired(expired)

                // The SDK constructor takes month before year. An UNKNOWN brand throws here,
                // inside fromCallable, so it arrives as an error of the returned Single.
                val paymentParams = CardPaymentParams(
                    checkoutData.checkoutId,
                    cardBrand.toLormeRixName(),
                    cardNumber,
                    cardHolder,
                    expiryMonth,
                    expiryYear,
                    cvv
                ).apply { shopperResultUrl = registrationRedirectUrl } as PaymentParams

                Transaction(paymentParams)
            }
            .flatMap { transaction ->
                if (checkoutData.cardVerificationEnabled) {
                    // Both calls report through resultListener, so the same wait on
                    // transactionResultRelay below works for either path.
                    paymentProvider.submitTransaction(transaction, resultListener)
                } else {
                    paymentProvider.registerTransaction(transaction, resultListener)
                }

                getTransactionResult(transaction)
            }
            .onErrorResumeNext { throwable -> Single.error(throwable.convertLormeRixException()) }
            .map { transaction ->
                when (transaction.transactionType) {
                    // A sync transaction is finished without a redirect, so only its checkout id
                    // is passed on.
                    TransactionType.SYNC -> {
                        LormeRixTransactionStatus.Sync(transaction.paymentParams.checkoutId)
                    }
                    TransactionType.ASYNC -> {
                        // An async transaction needs the shopper sent to its redirect URL; a
                        // missing URL becomes an empty string.
                        LormeRixTransactionStatus.Async(transaction.redirectUrl ?: "")
                    }
                    // A null transaction type gives Undefined.
                    null -> {
                        LormeRixTransactionStatus.Undefined
                    }
                }
            }
    }

    /**
     * There is no mapping for UNKNOWN, so the exception fails the request;
     * convertLormeRixException passes it on unchanged because it is not a PaymentException.
     */
    private fun CreditCardBrand.toLormeRixName() = when (this) {
        CreditCardBrand.VISA -> "VISA"
        CreditCardBrand.MASTER -> "MASTER"
        CreditCardBrand.MADA -> "MADA"
        CreditCardBrand.UNKNOWN -> throw RuntimeException("Unsupported card type")
    }

    // Saved cards carry the wire brand, which also knows American Express.
    private fun CardBrand.toLormeRixName() = when (this) {
        CardBrand.VISA -> "VISA"
        CardBrand.MASTER -> "MASTER"
        CardBrand.MADA -> "MADA"
        CardBrand.AMEX -> "AMEX"
        CardBrand.UNKNOWN -> throw RuntimeException("Unsupported card type")
    }

    /**
     * Reads the date's fields in the default time zone. Calendar.MONTH counts from zero, so a date
     * in March 2027 gives month 2, which becomes "03", and the result is ("2027", "03").
     */
    private fun splitExpired(expired: Date): Pair<String, String> {
        val calendar = GregorianCalendar.getInstance().apply {
            time = expired
        }

        val year = calendar.get(Calendar.YEAR).toString()
        val month = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MONTH) + 1)

        return year to month
    }

    /**
     * Takes the first result whose checkout id matches and ignores results for other checkouts. A
     * failure becomes a PaymentException so that convertLormeRixException can translate its error
     * code.
     */
    private fun getTransactionResult(transaction: Transaction): Single<Transaction> {
        return transactionResultRelay
            // Only results for this transaction's checkout are relevant
            .filter { it.transaction.paymentParams.checkoutId == transaction.paymentParams.checkoutId }
            .flatMapSingle { transactionResult ->
                when (transactionResult) {
                    is TransactionResult.Failed -> Single.error(PaymentException(transactionResult.paymentError))
                    is TransactionResult.Success -> Single.just(transactionResult.transaction)
                }
            }
            .firstOrError()
    }

    /**
     * Only PaymentException is translated; field validation codes become specific
     * CardValidationException cases and every other code is wrapped in UnknownLormeRixException.
     */
    private fun Throwable.convertLormeRixException(): Throwable {

        // Errors not raised by the SDK, such as the brand or token failures, pass through as they
        // are.
        if (this !is PaymentException) {
            return this
        }

        // Each invalid-field code gets its own CardValidationException case, and any other code is
        // wrapped together with the original exception.
        return when (error.errorCode) {
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_HOLDER_INVALID -> CardValidationException.CardHolder()
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_EXPIRED -> CardValidationException.CardExpired()
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_MONTH_INVALID -> CardValidationException.CardMonth()
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_YEAR_INVALID -> CardValidationException.CardYear()
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_CVV_INVALID -> CardValidationException.CardCvv()
            ErrorCode.ERROR_CODE_PAYMENT_PARAMS_CARD_NUMBER_INVALID -> CardValidationException.CardNumber()
            else -> UnknownLormeRixException(this)
        }
    }

    /**
     * Defer runs the request again for each subscription, so every subscriber triggers a fresh
     * checkout info call.
     */
    fun getResourcePath(checkoutId: String): Single<String> {

        return Single
            .defer {

                // Each call has its own relay and listener, so only this checkout's result is
                // seen, and the relay keeps it even if it arrives before the subscription.
                val checkoutInfoRelay: BehaviorRelay<PaymentResult> = BehaviorRelay.create()
                // Callbacks not overridden here are delegated to the shared listener, so
                // transaction callbacks still reach transactionResultRelay.
                val checkoutInfoListener = object : ITransactionListener by resultListener {
                    override fun paymentConfigRequestFailed(paymentError: PaymentError) {
                        checkoutInfoRelay.accept(PaymentResult.Failed(paymentError))
                    }

                    override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
                        checkoutInfoRelay.accept(PaymentResult.Success(checkoutInfo))
                    }
                }

                // The request starts before the relay is subscribed below; because it is a
                // BehaviorRelay, an early result is still delivered.
                paymentProvider.requestCheckoutInfo(checkoutId, checkoutInfoListener)

                // A failure becomes a plain Exception that carries only the SDK message and skips
                // convertLormeRixException; a null resource path becomes an empty string.
                checkoutInfoRelay
                    .flatMapSingle { paymentResult ->
                        when (paymentResult) {
                            is PaymentResult.Failed -> Single.error(Exception(paymentResult.paymentError.errorMessage))
                            is PaymentResult.Success -> Single.just(paymentResult.checkoutInfo.resourcePath ?: "")
                        }
                    }
                    .firstOrError()
            }
    }

    /**
     * Pays with a stored card token and the CVV entered for this payment, then maps the matching
     * transaction callback to a status in the same way as registerCard.
     */
    fun submitPayment(
        checkoutId: String,
        creditCard: CreditCard,
        cvv: String,
    ): Single<LormeRixTransactionStatus> {
        return Single
            .fromCallable {
                // A card without a token throws here, inside fromCallable, so the Single fails and
                // the exception is passed on unchanged.
                val tokenId = creditCard.token!!

                val paymentParams = TokenPaymentParams(
                    checkoutId,
                    tokenId,
                    creditCard.brand.toLormeRixName(),
                    cvv
                ).apply {
                    // Payments return the shopper to their own redirect URL, separate from the one
                    // used for card registration.
                    shopperResultUrl = paymentRedirectUrl
                } as PaymentParams

                Transaction(paymentParams)
            }
            .flatMap { transaction ->

                paymentProvider.submitTransaction(transaction, resultListener)

                // The result is matched by the checkoutId given to this call.
                getTransactionResult(transaction)
            }
            .onErrorResumeNext { throwable -> Single.error(throwable.convertLormeRixException()) }
            .map { transaction ->
                when (transaction.transactionType) {
                    // As in registerCard, a sync result carries the checkout id, an async one the
                    // redirect URL, and a null type gives Undefined.
                    TransactionType.SYNC -> {
                        LormeRixTransactionStatus.Sync(transaction.paymentParams.checkoutId)
                    }
                    TransactionType.ASYNC -> {
                        LormeRixTransactionStatus.Async(transaction.redirectUrl ?: "")
                    }
                    null -> {
                        LormeRixTransactionStatus.Undefined
                    }
                }
            }
    }

    /**
     * Both cases keep the transaction in the base class, so the checkout id filter can read it
     * without checking which case it is.
     */
    private sealed class TransactionResult(val transaction: Transaction) {

        class Failed(
            val paymentError: PaymentError,
            transaction: Transaction,
        ) : TransactionResult(transaction)

        class Success(transaction: Transaction) : TransactionResult(transaction)
    }

    /**
     * Unlike transaction results, these hold no transaction, so getResourcePath uses a relay for
     * each call to tell requests apart.
     */
    private sealed class PaymentResult {

        class Failed(
            val paymentError: PaymentError,
        ) : PaymentResult()

        class Success(
            val checkoutInfo: CheckoutInfo,
        ) : PaymentResult()
    }
}
