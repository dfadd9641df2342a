/*
 * Wraps a card payment provider in Rx Singles, with every provider call sharing one listener. The
 * checkout method passes a checkout id to the provider with d. The pay and registerCard methods
 * build a u_2 transaction from card data and pass it to the provider with T or P. The
 * PaymentListener sends checkout info and plain errors to paymentSubject, and transaction outcomes
 * to checkoutSubject. Mappers turn those events into values or errors. Failures go through
 * toPaymentException, and final transactions become PaymentResult2.
 */
package app.lormerix

import io.reactivex.SingleSource
import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownLormeRixException
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.LormeRixCheckoutData
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.provider.f_2
import com.zentero.mobile.connect.provider.n_2
import com.zentero.mobile.connect.provider.u_2
import com.zentero.mobile.connect.provider.v_2
import io.reactivex.functions.Function
import rA.c_2
import rA.h_2
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale

class LormeRixPayment(
    private val registrationRedirectUrl: String,
    private val paymentRedirectUrl: String,
    private val paymentProviderFactory: () -> n_2
) {
    /**
     * The factory runs only on the first getProvider call, and later calls reuse the same
     * provider.
     */
    private val paymentProvider by lazy {
        paymentProviderFactory()
    }
    /**
     * Transaction outcomes for both pay and registerCard arrive here. The events carry only their
     * transaction, so mapTransaction picks its own outcome by comparing i().k().
     */
    private val checkoutSubject = com.jakewharton.rxrelay2.BehaviorRelay.p1<TransactionEvent>()
    /**
     * Only checkout reads these events, which are checkout info or errors that carry no
     * transaction.
     */
    private val paymentSubject = com.jakewharton.rxrelay2.PublishRelay.o1<PaymentEvent>()
    /**
     * All provider calls share this single listener, so every callback lands in the two relays
     * above.
     */
    private val listener: PaymentListener = PaymentListener()

    private fun getProvider(): n_2 {
        return paymentProvider
    }

    /**
     * Non-payment throwables pass through unchanged, and payment errors with unlisted codes are
     * wrapped in UnknownLormeRixException.
     */
    fun toPaymentException(throwable: Throwable): Throwable {
        return if (throwable !is PaymentException) {
            throwable
        } else {
            // For example, the code ERROR_CODE_PAYMENT_PARAMS_CARD_EXPIRED becomes
            // CardValidationException.CardExpired. Transaction errors reach this point as
            // PaymentException because PaymentResultMapper wraps them that way.
            val errorCode = throwable.a().e()
            when (errorCode) {
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_HOLDER_INVALID -> CardValidationException.CardHolder()
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_EXPIRED -> CardValidationException.CardExpired()
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_MONTH_INVALID -> CardValidationException.CardMonth()
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_YEAR_INVALID -> CardValidationException.CardYear()
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_CVV_INVALID -> CardValidationException.CardCvv()
                qA.a_2.ERROR_CODE_PAYMENT_PARAMS_CARD_NUMBER_INVALID -> CardValidationException.CardNumber()
                else -> UnknownLormeRixException(throwable)
            }
        }
    }

    //Checkout
    fun checkout(checkoutId: String) = io.reactivex.Single
        .defer {
            // The checkout id is handed to the provider only once paymentSubject is subscribed, so
            // the answer the listener sends back as a PaymentEvent is not missed.
            paymentSubject
                .mergeWith(io.reactivex.Completable.fromAction { getProvider().d(checkoutId, listener) })
                .Y(CheckoutResultMapper)
                .P()
        }

    // Waits for the listener's result that belongs to the same checkout as the given transaction
    private fun mapTransaction(transaction: u_2) =
        checkoutSubject
            .M { it.transaction.i().k() == transaction.i().k() }
            .Y(PaymentResultMapper)
            .P()


    //Payment

    fun pay(
        checkoutData: LormeRixCheckoutData,
        cardBrand: CardBrand,
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String
    ) = io.reactivex.Single
        .fromCallable {
            // The build runs inside the callable, so its exceptions become errors of this Single.
            // These include an unlabelled brand and a null card token. They reach
            // toPaymentException, which returns them unchanged.
            buildCheckoutTransaction(
                checkoutData = checkoutData,
                brand = cardBrand,
                cardNumber = cardNumber,
                cardHolder = cardHolder,
                expired = expired,
                cvv = cvv
            )
        }
        .flatMap<u_2> {
            // When card verification is enabled, the provider gets T; otherwise it gets P.
            // registerCard always uses T.
            if (checkoutData.cardVerificationEnabled) {
                getProvider().T(it, listener)
            } else {
                getProvider().P(it, listener)
            }
            // The provider call only starts the request, and the outcome arrives through the
            // listener; the relay keeps the latest event, so a callback delivered before
            // mapTransaction subscribes still reaches this chain.
            mapTransaction(it)
        }
        .B {
            // Every throwable that reaches this lambda is converted by toPaymentException before
            // it is re-emitted as an error.
            io.reactivex.Single.error(toPaymentException(it))
        }
        .z(TransactionStatusMapper)

    /**
     * Builds its transaction from a stored card's token instead of raw card fields. Apart from
     * that, it follows the same listener and relay path as pay, and its result goes through
     * RegistrationStatusMapper.
     */
    fun registerCard(
        checkoutId: String,
        creditCard: CreditCard,
        cvv: String
    ) = io.reactivex.Single
        .fromCallable { buildCardTransaction(checkoutId = checkoutId, card = creditCard, cvv = cvv) }
        .flatMap<u_2> {
            getProvider().T(it, listener)
            mapTransaction(it)
        }
        .B {
            io.reactivex.Single.error(toPaymentException(it))
        }
        .z(RegistrationStatusMapper)

    /**
     * Returns the pair as year first, then a two-digit month. Calendar.MONTH counts from zero, so
     * a March 2027 date gives ("2027", "03"). The calendar uses the default time zone, which can
     * move a date near a month boundary into the neighbouring month.
     */
    private fun formatExpiry(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR).toString()
        val month = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MONTH) + 1)
        return year to month
    }

    private fun buildCheckoutTransaction(
        checkoutData: LormeRixCheckoutData,
        brand: CardBrand,
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String
    ): u_2 {
        // The pair comes out year first, but tA.b_2 takes the month before the year.
        val (expiredYear, expiredYearMonth) = formatExpiry(date = expired)
        val params = tA.b_2(
            checkoutData.checkoutId,
            brandLabel(brand),
            cardNumber,
            cardHolder,
            expiredYearMonth,
            expiredYear,
            cvv
        )
        params.s(registrationRedirectUrl)
        return u_2(params)
    }

    private fun buildCardTransaction(
        checkoutId: String,
        card: CreditCard,
        cvv: String
    ): u_2 {
        // If the card has no token, the !! throws NullPointerException, and pay-style error
        // handling passes it through unconverted.
        val params = CA.d_2(checkoutId, card.token!!, brandLabel(card.brand), cvv)
        params.s(paymentRedirectUrl)
        return u_2(params)
    }

    private fun brandLabel(_brand: CardBrand): String {
        // Only brands present in cardBrandLabels have a label, so CardBrand.UNKNOWN always ends up
        // here.
        return cardBrandLabels[_brand] ?: throw IllegalStateException("$_brand is not supported.")
    }

    /**
     * An error event is wrapped in PaymentException, so toPaymentException can later map its code
     * to a card validation error.
     */
    private object PaymentResultMapper : Function<TransactionEvent, SingleSource<out u_2>> {
        override fun apply(event: TransactionEvent): SingleSource<out u_2> = when (event) {
            is TransactionEvent.TransactionErrorEvent -> io.reactivex.Single.error(PaymentException(event.paymentError))
            is TransactionEvent.TransactionSuccessEvent -> io.reactivex.Single.just(event.transaction)
        }
    }

    private object CheckoutResultMapper : Function<PaymentEvent, SingleSource<out String>> {

        /**
         * A checkout error becomes a plain Exception built from g(), which checkout does not
         * convert. A null k() yields an empty string instead of null.
         */
        override fun apply(event: PaymentEvent): SingleSource<out String> = when (event) {
            is PaymentEvent.PaymentErrorEvent -> io.reactivex.Single.error(Exception(event.paymentError.g()))
            is PaymentEvent.CheckoutInfoEvent -> io.reactivex.Single.just(event.checkoutInfo.k() ?: "")
        }
    }

    private object TransactionStatusMapper : Function<u_2, PaymentResult2> {

        /**
         * An ASYNC result carries k(), with null turned into an empty string. A SYNC result
         * carries i().k(). Any other v_2 value gives UnknownResult.
         */
        override fun apply(result: u_2) = when (result.n()) {
            v_2.ASYNC -> PaymentResult2.Async(result.k() ?: "")
            v_2.SYNC -> PaymentResult2.Sync(result.i().k())
            else -> PaymentResult2.UnknownResult
        }
    }

    private object RegistrationStatusMapper : Function<u_2, PaymentResult2> {
        /**
         * Uses the same mapping as TransactionStatusMapper, which pay uses.
         */
        override fun apply(result: u_2) = when (result.n()) {
            v_2.ASYNC -> PaymentResult2.Async(result.k() ?: "")
            v_2.SYNC -> PaymentResult2.Sync(result.i().k())
            else -> PaymentResult2.UnknownResult
        }

    }

    /**
     * The class is inner so its callbacks can reach the two relays. B4, u6, s8 and s4 have empty
     * bodies, so those callbacks never produce an event.
     */
    inner class PaymentListener : f_2 {
        override fun B4() {
        }

        override fun K5(checkoutInfo: rA.f_2) {
            paymentSubject.accept(
                PaymentEvent.CheckoutInfoEvent(checkoutInfo)
            )
        }

        /**
         * Success and failure for a transaction both go to checkoutSubject, so one waiting chain
         * receives either outcome.
         */
        override fun I4(transaction: u_2) {
            checkoutSubject.accept(
                TransactionEvent.TransactionSuccessEvent(transaction)
            )
        }

        /**
         * Errors that come without a transaction go to paymentSubject, so only checkout sees them.
         */
        override fun a4(paymentError: qA.b_2) {
            paymentSubject.accept(
                PaymentEvent.PaymentErrorEvent(paymentError)
            )
        }

        override fun u5(transaction: u_2, paymentError: qA.b_2) {
            checkoutSubject.accept(
                TransactionEvent.TransactionErrorEvent(paymentError, transaction)
            )
        }

        override fun u6(paymentError: qA.b_2) {
        }

        override fun s8(imagesRequest: h_2) {
        }

        override fun s4(brandsValidation: c_2) {
        }

    }

    /**
     * Because the class is sealed, the when in CheckoutResultMapper covers every case without an
     * else.
     */
    private sealed class PaymentEvent {
        class CheckoutInfoEvent(val checkoutInfo: rA.f_2) : PaymentEvent()
        class PaymentErrorEvent(val paymentError: qA.b_2) : PaymentEvent()
    }

    /**
     * The transaction sits in the base class, so mapTransaction can read it from success and error
     * events alike.
     */
    private sealed class TransactionEvent(val transaction: u_2) {
        class TransactionSuccessEvent(transaction: u_2) : TransactionEvent(transaction)
        class TransactionErrorEvent(val paymentError: qA.b_2, transaction: u_2) : TransactionEvent(transaction)
    }

    companion object {
        /**
         * The map is filled by iterating over every CardBrand entry. The when has no else, so a
         * new brand has to be handled here before the code compiles. UNKNOWN gets no entry, which
         * makes brandLabel throw for it.
         */
        private val cardBrandLabels = EnumMap<CardBrand, String>(CardBrand::class.java).apply {
            CardBrand.entries.forEach {
                when (it) {
                    CardBrand.VISA -> put(CardBrand.VISA, "VISA")
                    CardBrand.MASTER -> put(CardBrand.MASTER, "MASTER")
                    CardBrand.MADA -> put(CardBrand.MADA, "MADA")
                    CardBrand.AMEX -> put(CardBrand.AMEX, "AMEX")
                    CardBrand.UNKNOWN -> {}
                }
            }
        }
    }

}
