/*
 * Mutable holder for a single CourierPaymentData that stays null until data is assigned.
 */
package com.ixbevex.paynow.entity

class CourierPaymentDataStore {
    var data : CourierPaymentData? = null
}
