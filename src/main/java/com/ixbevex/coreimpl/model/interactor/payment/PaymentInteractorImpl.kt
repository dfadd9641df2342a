/*
 * Passes card, card-payment and wallet top-up operations straight through to PaymentRepository,
 * mostly one call each. It does no scheduler switching of its own, so threading is whatever the
 * repository's streams already use. Two arguments are transformed on the way: top-up payment
 * options are mapped with chooseRequestType, and the card-removed stream is captured once at
 * construction. Some methods forward to repository methods with different names, such as
 * getCardRegistrationResult and getCardPaymentResult.
 */
package com.ixbevex.coreimpl.model.interactor.payment

import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.AddCreditCardResult
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.wallet.CreateTopUpPaymentResult
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository
import com.ixbevex.coreimpl.model.utils.chooseRequestType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Date

import javax.inject.Inject

@ApplicationScope
internal class PaymentInteractorImpl @Inject constructor(
    private val paymentRepository: PaymentRepository
) : PaymentInteractor {

    /**
     * The repository property is read once, when the application-scoped instance is built. Every
     * caller of getCardRemovedUpdates therefore gets this same stream reference rather than a
     * fresh read of the property.
     */
    private val cardRemovedUpdates = paymentRepository.cardRemovedUpdates

    override fun getCardRemovedUpdates(): Observable<String> = cardRemovedUpdates

    override fun getPaymentSources(
        request: PaymentSourcesInfo
    ): Single<PaymentSources> = paymentRepository.getPaymentSources(request)

    override fun addCreditCard(
        cardHolder: String,
        cardNumber: String,
        expired: Date,
        cvv: String,
        paymentGateway: PaymentGateway
    ): Single<AddCreditCardResult> = paymentRepository.addCreditCard(
        cardHolder,
        cardNumber,
        expired,
        cvv,
        paymentGateway
    )

    /**
     * Forwards the session id to the repository's checkout registration status lookup.
     */
    override fun getCardRegistrationResult(sessionId: String): Single<AddCreditCardResult> =
        paymentRepository.getCheckoutCardRegistrationStatus(sessionId)

    override fun updateCreditCardTypeRules(): Completable =
        paymentRepository.updateCreditCardTypeRules()

    override fun getCreditCardBrand(cardNumber: String): Single<CreditCardBrand> =
        paymentRepository.getCreditCardBrand(cardNumber)

    override fun removeCreditCard(creditCardId: String): Completable =
        paymentRepository.removeCreditCard(creditCardId)

    override fun setDefaultCreditCard(creditCardId: String): Completable =
        paymentRepository.setDefaultCreditCard(creditCardId)

    override fun completeCardPayment(
        sourceId: String,
        paymentGateway: PaymentGateway,
        cvv: String
    ): Single<CardPaymentResult> =
        paymentRepository.completeCardPayment(sourceId, paymentGateway, cvv)

    /**
     * A null data value is passed through unchanged. Any handling of a missing value is left to
     * checkCardPaymentResult.
     */
    override fun getCardPaymentResult(
        sourceId: String,
        paymentGateway: PaymentGateway,
        data: String?
    ): Single<CardPaymentResult> =
        paymentRepository.checkCardPaymentResult(sourceId, paymentGateway, data)

    /**
     * All values go to the repository in the same order. A null expirationPeriod is forwarded as
     * null. paymentOptions is the only argument converted, into a request type through
     * chooseRequestType.
     */
    override fun createTopUpPayment(
        topUpId: String,
        cost: BigDecimal,
        currency: Currency,
        amount: BigDecimal,
        recipientId: String,
        expirationPeriod: WalletTopUpExpirationPeriod?,
        paymentOptions: PaymentOptions
    ): Single<CreateTopUpPaymentResult> = paymentRepository.createTopUpPayment(
        topUpId,
        cost,
        currency,
        amount,
        recipientId,
        expirationPeriod,
        paymentOptions.chooseRequestType()
    )

    override fun getTopUpStatus(topUpRequestId: String): Single<TopUpPaymentRequestInfo> =
        paymentRepository.getTopUpStatus(topUpRequestId)

}
