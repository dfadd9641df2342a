/*
 * Declares card and wallet payment operations: listing payment sources for a request, finding a
 * card brand from a number, managing saved cards, creating and checking wallet top-ups, and
 * completing card payments through a PaymentGateway. Lookups and results arrive as Single,
 * card-management actions as Completable, and removed cards as an Observable stream.
 */
package com.ixbevex.core.model.interactor.payment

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

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Date

interface PaymentInteractor {

    fun getPaymentSources(request: PaymentSourcesInfo): Single<PaymentSources>
    fun getCreditCardBrand(cardNumber: String): Single<CreditCardBrand>
    fun setDefaultCreditCard(creditCardId: String): Completable
    fun removeCreditCard(creditCardId: String): Completable
    fun updateCreditCardTypeRules(): Completable
    /**
     * expirationPeriod is the only nullable argument; cost and amount are separate BigDecimal
     * values passed alongside one Currency, a recipient id and the chosen PaymentOptions.
     */
    fun createTopUpPayment(topUpId: String, cost: BigDecimal, currency: Currency, amount: BigDecimal, recipientId: String, expirationPeriod: WalletTopUpExpirationPeriod?, paymentOptions: PaymentOptions): Single<CreateTopUpPaymentResult>
    fun getTopUpStatus(topUpRequestId: String): Single<TopUpPaymentRequestInfo>
    fun getCardRegistrationResult(sessionId: String): Single<AddCreditCardResult>
    /**
     * The card is registered with the given gateway; expiry and cvv are required.
     */
    fun addCreditCard(cardHolder: String, cardNumber: String, expired: Date, cvv: String, paymentGateway: PaymentGateway): Single<AddCreditCardResult>
    /**
     * Both card-payment calls take a source id and a PaymentGateway; this one takes a cvv, while
     * getCardPaymentResult takes a nullable data string instead.
     */
    fun completeCardPayment(sourceId: String, paymentGateway: PaymentGateway, cvv: String): Single<CardPaymentResult>
    /**
     * data is passed as a raw String, or null, and forwarded to the gateway to finish the payment.
     */
    fun getCardPaymentResult(sourceId: String, paymentGateway: PaymentGateway, data: String?): Single<CardPaymentResult>

    /**
     * Unlike the other members, this is a stream that can emit many String values over time rather
     * than one result.
     */
    fun getCardRemovedUpdates(): Observable<String>
}
