/*
 * Exposes the card-type rules held by an injected storage as an observable stream and lets callers
 * replace them whole; the application scope shares one instance.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.corestorage.model.creditcardtype.CreditCardTypeRulesStorage
import com.ixbevex.corestorageimpl.base.Storage

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

@ApplicationScope
class CreditCardTypeRulesStorageImpl @Inject constructor(
  private val storage: Storage<List<CreditCardTypeRule>>
) : CreditCardTypeRulesStorage {

  override fun getCreditCardRules(): Observable<List<CreditCardTypeRule>> {
    return storage.data
  }

  override fun setCreditCardRules(rules: List<CreditCardTypeRule>): Completable {
    // The update ignores the current value and writes the given list, and ignoreElement drops the
    // stored result so callers learn only completion or failure.
    return storage.updateData { rules }.ignoreElement()
  }

}
