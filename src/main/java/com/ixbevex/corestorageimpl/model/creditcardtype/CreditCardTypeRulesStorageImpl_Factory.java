/*
 * Supplies CreditCardTypeRulesStorageImpl instances backed by a Storage of a List of
 * CreditCardTypeRule. The factory keeps only the Provider. get() fetches the storage and passes it
 * through newInstance to the constructor, so the implementation receives its backing store already
 * resolved.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype;

import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CreditCardTypeRulesStorageImpl_Factory implements Factory<CreditCardTypeRulesStorageImpl> {
  private final Provider<Storage<List<CreditCardTypeRule>>> storageProvider;

  public CreditCardTypeRulesStorageImpl_Factory(
      Provider<Storage<List<CreditCardTypeRule>>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public CreditCardTypeRulesStorageImpl get() {
    // Each call returns a new implementation object. Any sharing of the underlying storage comes
    // from the provider, not from this factory.
    return newInstance(storageProvider.get());
  }

  public static CreditCardTypeRulesStorageImpl_Factory create(
      Provider<Storage<List<CreditCardTypeRule>>> storageProvider) {
    return new CreditCardTypeRulesStorageImpl_Factory(storageProvider);
  }

  public static CreditCardTypeRulesStorageImpl newInstance(
      Storage<List<CreditCardTypeRule>> storage) {
    return new CreditCardTypeRulesStorageImpl(storage);
  }
}
