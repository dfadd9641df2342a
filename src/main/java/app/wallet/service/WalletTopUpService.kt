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
import app.checkout.model2.CardPaymentResult
import app.checkout.model2.OrderKind
import app.checkout.model2.PaymentGateway
import app.checkout.model2.PaymentOptions
import app.checkout.model2.PaymentSourceRequest

/**
 * Suspend-style wallet top-up operations; each suspending method returns its result.
 */
interface WalletTopUpService {

    suspend fun requestTopUp(id: String): TabbyPaymentInfo

    suspend fun confirmTopUp(id: String): TamaraPaymentInfo

    suspend fun cancelTopUp(id: String)

    suspend fun checkStatus(id: String)

    suspend fun resendCode(id: String)

    suspend fun verifyCode(id: String): TopUpPaymentRequestInfo

    /**
     * Synchronous checks that classify a failure from the other calls without suspending.
     */
    fun isNetworkError(throwable: Throwable): Boolean

    fun isTimeoutError(throwable: Throwable): Boolean

    suspend fun loadDetails(id: String): CardPaymentResult

    /**
     * The amount and totalAmount are kept apart as BigDecimal values, so no floating-point rounding
     * enters them.
     */
    suspend fun createTopUp(
        id: String,
        amount: BigDecimal,
        currency: String,
        totalAmount: BigDecimal,
        description: String,
        expirationPeriod: WalletTopUpExpirationPeriod,
        paymentOptions: PaymentOptions
    ): Any?

    suspend fun updatePaymentMethod(id: String, paymentMethodId: String): Any?

    suspend fun selectGateway(id: String, paymentGateway: PaymentGateway): Any?

    suspend fun createPayment(id: String, reference: String, date: Date, details: String, paymentChannel: PaymentGateway, comment: String): CardPaymentResult

    suspend fun getPaymentMethods(id: String): Any?

    suspend fun submitPaymentSource(paymentSourceRequest: PaymentSourceRequest): Any?

    suspend fun placeOrder(id: String, orderKind: OrderKind): PaymentConfirmationInfo

    suspend fun updatePayment(id: String, value: String): BrasaFenInitPaymentResult

    suspend fun applyPromoCode(id: String, promoCode: String)

    suspend fun refreshBalance(id: String, value: String): Any?

    /**
     * Returns immediately without suspending, unlike fetchConfig.
     */
    fun getPaymentConfig(): Observable<*>

    suspend fun fetchConfig()
}
