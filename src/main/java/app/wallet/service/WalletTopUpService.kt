package app.wallet.service

import com.ixbevex.coreentity.entity.payment.BrasaFenInitPaymentResult
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.TabbyPaymentInfo
import com.ixbevex.coreentity.entity.payment.TamaraPaymentInfo
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod

import java.math.BigDecimal
import java.util.Date

import io.reactivex.Observable
import app.checkout.model2.CardBrand
import app.checkout.model2.CardPaymentResult
import app.checkout.model2.FinalOrderState
import app.checkout.model2.OrderKind
import app.checkout.model2.PaymentGateway
import app.checkout.model2.PaymentOptions
import app.checkout.model2.PaymentSourceRequest
import app.checkout.model2.PaymentStatus
import app.wallet.TopUpResult

/**
 * Suspend-style wallet top-up operations; each suspending method returns its result.
 * The members are those of its one implementer, app.order.provider2.PaymentInteractor.
 */
interface WalletTopUpService {

    suspend fun getWalletPaymentStatus(paymentId: String): CardBrand

    suspend fun requestTopUp(paymentId: String): TabbyPaymentInfo

    suspend fun resendCode(paymentId: String)

    suspend fun verifyCode(paymentId: String): TopUpPaymentRequestInfo

    suspend fun loadDetails(paymentId: String): CardPaymentResult

    /**
     * Synchronous checks that classify a failure from the other calls without suspending.
     */
    fun isNetworkError(throwable: Throwable): Boolean

    suspend fun cancelTopUp(paymentId: String)

    suspend fun confirmTopUp(paymentId: String): TamaraPaymentInfo

    suspend fun checkStatus(paymentId: String)

    fun isTimeoutError(throwable: Throwable): Boolean

    /**
     * The amount and currentBalance are kept apart as BigDecimal values, so no floating-point rounding
     * enters them.
     */
    suspend fun startWalletTopUp(
        paymentId: String,
        amount: BigDecimal,
        currency: String,
        currentBalance: BigDecimal,
        referenceId: String,
        destination: WalletTopUpExpirationPeriod,
        paymentMethod: PaymentOptions
    ): TopUpResult

    suspend fun startCheckoutOrder(paymentId: String, cityId: String): PaymentStatus

    suspend fun completeCheckoutOrder(paymentId: String, cityId: String): PaymentStatus

    suspend fun initPaymentWithRetry(orderId: String, mode: FinalOrderState)

    suspend fun submitWalletRequest(request: PaymentSourceRequest): Any

    suspend fun startWalletPayment(
        paymentId: String,
        token: String,
        referenceId: Date,
        bonusAmount: String,
        destination: PaymentGateway,
        date: String
    ): CardPaymentResult

    /**
     * Returns immediately without suspending, unlike the other calls.
     */
    fun getPaymentConfig(): Observable<String>

    suspend fun initBrasaFen(paymentId: String, phoneNumber: String): BrasaFenInitPaymentResult

    suspend fun confirmBrasaFen(paymentId: String, otp: String)

    suspend fun getPaymentConfirmationInfo(orderId: String, type: OrderKind): PaymentConfirmationInfo

    suspend fun clearPendingPayments()
}
