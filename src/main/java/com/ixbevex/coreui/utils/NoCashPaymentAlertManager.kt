/*
 * Reads and sets two persisted shown flags for the no-cash-payment alert, one for the catalog and
 * one for checkout, by blocking on the storage's reactive calls.
 */
package com.ixbevex.coreui.utils

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.cashpayment.CashPaymentStorage
import javax.inject.Inject

@ApplicationScope
class NoCashPaymentAlertManager @Inject constructor(private val storage: CashPaymentStorage) {

    fun isNoCashPaymentAlertForCatalogShown(): Boolean {
        // blockingFirst waits for the first value and rethrows any storage error. The setters wait
        // for completion in the same way.
        return storage.isNoCashPaymentAlertForCatalogShown().blockingFirst()
    }

    fun isNoCashPaymentAlertForCheckoutShown(): Boolean {
        return storage.isNoCashPaymentAlertForCheckoutShown().blockingFirst()
    }

    fun setNoCashPaymentAlertForCatalogShown() {
        storage.setNoCashPaymentAlertForCatalogShown().blockingAwait()
    }

    fun setNoCashPaymentAlertForCheckoutShown() {
        storage.setNoCashPaymentAlertForCheckoutShown().blockingAwait()
    }
}
