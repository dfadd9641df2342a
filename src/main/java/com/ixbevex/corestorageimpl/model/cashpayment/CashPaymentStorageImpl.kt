/*
 * Keeps two one-time flags, backed by PreferencesStorage keys, that record whether the
 * no-cash-payment alert has been shown in the catalog and at checkout.
 */
package com.ixbevex.corestorageimpl.model.cashpayment

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.cashpayment.CashPaymentStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

@ApplicationScope
class CashPaymentStorageImpl @Inject constructor(private val storage: PreferencesStorage) :
    CashPaymentStorage {

    /**
     * A missing stored value maps to false, so the alert counts as not shown until the matching
     * setter has run.
     */
    override fun isNoCashPaymentAlertForCatalogShown(): Observable<Boolean> =
        storage.get(PreferencesStorage.IS_NO_CASH_ALERT_FOR_CATALOG_SHOWN)
            .map { it.orElse(false) }

    override fun isNoCashPaymentAlertForCheckoutShown(): Observable<Boolean> =
        storage.get(PreferencesStorage.IS_NO_CASH_ALERT_FOR_CHECKOUT_SHOWN)
            .map { it.orElse(false) }

    /**
     * Setters only ever write true; nothing here clears a flag back to false.
     */
    override fun setNoCashPaymentAlertForCatalogShown(): Completable =
        storage.set(PreferencesStorage.IS_NO_CASH_ALERT_FOR_CATALOG_SHOWN, true)

    override fun setNoCashPaymentAlertForCheckoutShown(): Completable =
        storage.set(PreferencesStorage.IS_NO_CASH_ALERT_FOR_CHECKOUT_SHOWN, true)
}
