/*
 * Implements WalletTopUpService by forwarding each call to PaymentCheckoutRepository or
 * IxbevexApi2, and adds little logic of its own. Checkout order calls fix the gateway to
 * PaymentGateway.CHECKOUT, and wallet top-ups convert the chosen CityChangeSource with
 * PaymentRequestMapper. Payment results come from the repository's results stream, which is
 * wrapped once at construction with the provider's schedulers and returned as the same object to
 * every getPaymentConfig caller. Payment init is the only path that retries: a RETRY outcome hands
 * the order to PaymentInitScheduler. The two error checks compare ServerError types against fixed
 * code lists in the companion object.
 */
package app.order.provider2

import app.api.IxbevexApi2
import app.callbacks4.ProviderSet
import app.checkout.model2.AnalyticsConstants
import app.checkout.model2.CityChangeSource
import app.checkout.model2.OrderKind
import app.checkout.model2.PaymentGateway
import app.checkout.model2.PaymentSourceRequest
import app.di.PaymentRequestMapper
import app.flow.FlowBuilders
import app.sync2.Outcome
import app.sync2.PaymentCheckoutRepository
import app.wallet.service.WalletTopUpService
import app.worker.PaymentInitScheduler
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetPaymentConfirmationInfoRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.BrasaFenConfirmRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.BrasaFenInitRequest
import java.math.BigDecimal
import java.util.Date

/**
 * A payment interactor backed by [PaymentCheckoutRepository] and [IxbevexApi2].
 */
class PaymentInteractor(
    private val paymentRepository: PaymentCheckoutRepository,
    private val coroutineIxbeVexApi: IxbevexApi2,
    private val putPaymentInitResultWorkScheduler: PaymentInitScheduler,
    schedulerProvider: ProviderSet
) : WalletTopUpService {

    override suspend fun getWalletPaymentStatus(paymentId: String) =
        paymentRepository.resolveCardBrand(paymentId)

    /**
     * Built once per instance, and schedulerProvider is used only here, not stored. Subscription
     * runs on the cache-store scheduler and results are delivered on the remote-store scheduler.
     */
    private val paymentStateFlow = FlowBuilders.asObservable(paymentRepository.results)
        .subscribeOn(schedulerProvider.getCacheStore())
        .observeOn(schedulerProvider.getRemoteStore())

    override suspend fun requestTopUp(paymentId: String) =
        coroutineIxbeVexApi.initTabbyPayment(paymentId)

    override suspend fun resendCode(paymentId: String) {
        paymentRepository.deleteCardRegistration(paymentId)
    }

    override suspend fun verifyCode(paymentId: String) =
        paymentRepository.fetchPaymentMethods(paymentId)

    override suspend fun loadDetails(paymentId: String) =
        paymentRepository.fetchCardRegistrationState(paymentId)

    /**
     * Returns true when the throwable is not a ServerError, because the safe cast yields null and
     * null is never in the array, or when its type is missing from tabbyErrorCodes. For example, a
     * ServerError with type tabby.unavailable.disabled gives false.
     */
    override fun isNetworkError(throwable: Throwable): Boolean {
        return (throwable as? ServerError)?.type !in tabbyErrorCodes
    }

    override suspend fun cancelTopUp(paymentId: String) {
        coroutineIxbeVexApi.resendBrasaFenCode(paymentId)
    }

    override suspend fun confirmTopUp(paymentId: String) =
        coroutineIxbeVexApi.initTamaraPayment(paymentId)

    override suspend fun checkStatus(paymentId: String) {
        paymentRepository.fetchAndEmitPaymentResult(paymentId)
    }

    /**
     * Uses the same test against tamaraErrorCodes. So tabby.unavailable.disabled, which that list
     * lacks, gives true here, while tamara.payment.not.approved gives false.
     */
    override fun isTimeoutError(throwable: Throwable): Boolean {
        return (throwable as? ServerError)?.type !in tamaraErrorCodes
    }

    /**
     * Passes every argument through in order and converts only paymentMethod, through
     * PaymentRequestMapper.toPaymentRequest, before calling createWalletTopUp.
     */
    override suspend fun startWalletTopUp(
        paymentId: String,
        amount: BigDecimal,
        currency: String,
        currentBalance: BigDecimal,
        referenceId: String,
        destination: WalletTopUpExpirationPeriod,
        paymentMethod: CityChangeSource
    ) = paymentRepository.createWalletTopUp(
        paymentId, amount, currency, currentBalance, referenceId, destination,
        PaymentRequestMapper.toPaymentRequest(paymentMethod)
    )

    /**
     * The payment id becomes the repository's orderId, and the gateway is fixed to CHECKOUT, the
     * same as in completeCheckoutOrder.
     */
    override suspend fun startCheckoutOrder(
        paymentId: String,
        cityId: String
    ) = paymentRepository.getPaymentStatus(
        orderId = paymentId,
        paymentMethod = PaymentGateway.CHECKOUT,
        cityId = cityId
    )

    override suspend fun completeCheckoutOrder(
        paymentId: String,
        cityId: String
    ) = paymentRepository.completeCheckoutPayment(paymentId, PaymentGateway.CHECKOUT, cityId)

    override suspend fun initPaymentWithRetry(
        orderId: String,
        mode: AnalyticsConstants
    ) {
        val result = paymentRepository.putPaymentInitResult(orderId, mode)
        // Only Outcome.RETRY schedules deferred work, using the same order id and mode. Any other
        // outcome ends here, and an exception from the repository propagates without scheduling
        // anything.
        if (result == Outcome.RETRY) {

            putPaymentInitResultWorkScheduler.schedulePaymentInitResult(orderId, mode)
        }
    }

    override suspend fun submitWalletRequest(request: PaymentSourceRequest) =
        paymentRepository.fetchPaymentSources(request)

    override suspend fun startWalletPayment(
        paymentId: String,
        token: String,
        referenceId: Date,
        bonusAmount: String,
        destination: PaymentGateway,
        date: String
    ) = paymentRepository.startCheckout(
        paymentId, token, referenceId, bonusAmount, destination, date
    )

    /** Payment results, subscribed and observed on the provider's schedulers. */
    override fun getPaymentConfig() = paymentStateFlow

    /**
     * Initiates an STC Pay payment.
     */
    override suspend fun initBrasaFen(paymentId: String, phoneNumber: String) =
        coroutineIxbeVexApi.initBrasaFenPayment(
            orderId = paymentId,
            request = BrasaFenInitRequest(phoneNumber = phoneNumber)
        )

    /**
     * Confirms an STC Pay payment.
     */
    override suspend fun confirmBrasaFen(paymentId: String, otp: String) {
        // The API result is discarded, so callers see only normal completion or a thrown error.
        coroutineIxbeVexApi.confirmBrasaFenPayment(
            orderId = paymentId,
            request = BrasaFenConfirmRequest(otp = otp)
        )
    }

    /**
     * Packs the order id and OrderKind into one request object and returns the API response
     * unchanged.
     */
    override suspend fun getPaymentConfirmationInfo(orderId: String, type: OrderKind) = coroutineIxbeVexApi
        .getPaymentConfirmationInfo(GetPaymentConfirmationInfoRequest(orderId, type))

    override suspend fun clearPendingPayments() {
        paymentRepository.refreshCardBrandRules()
    }

    companion object {
        /**
         * Error types for which isNetworkError returns false. The first two entries also appear in
         * tamaraErrorCodes.
         */
        private val tabbyErrorCodes = arrayOf(
            "payment.init.has.been.already.performed",
            "operation.not.allowed.for.order.state",
            "tabby.unavailable.low.order.amount",
            "tabby.unavailable.high.order.amount",
            "tabby.unavailable.prescoring.general",
            "tabby.unavailable.disabled"
        )

        /**
         * Error types for which isTimeoutError returns false. The membership test uses equals, so
         * a type must match a string exactly.
         */
        private val tamaraErrorCodes = arrayOf(
            "payment.init.has.been.already.performed",
            "operation.not.allowed.for.order.state",
            "tamara.unavailable.low.order.amount",
            "tamara.unavailable.high.order.amount",
            "tamara.payment.not.approved"
        )
    }
}
