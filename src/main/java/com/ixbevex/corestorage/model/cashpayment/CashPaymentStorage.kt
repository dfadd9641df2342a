/*
 * Tracks whether the no-cash-payment alert was shown, with separate flags for catalog and
 * checkout. The setters take no argument, so they can only mark a flag as shown, not unset it.
 */
package com.ixbevex.corestorage.model.cashpayment

import io.reactivex.Completable
import io.reactivex.Observable

interface CashPaymentStorage {

    fun isNoCashPaymentAlertForCatalogShown(): Observable<Boolean>

    fun setNoCashPaymentAlertForCatalogShown(): Completable

    fun isNoCashPaymentAlertForCheckoutShown(): Observable<Boolean>

    fun setNoCashPaymentAlertForCheckoutShown(): Completable
}
