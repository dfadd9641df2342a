/*
 * Caches the credit card type rules as a list. The setter takes the full list and the getter emits
 * full lists.
 */
package com.ixbevex.corestorage.model.creditcardtype

import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import io.reactivex.Completable
import io.reactivex.Observable

interface CreditCardTypeRulesStorage {

    fun getCreditCardRules(): Observable<List<CreditCardTypeRule>>
    fun setCreditCardRules(rules: List<CreditCardTypeRule>): Completable
}
