/*
 * Gives Dagger CreditCardTypeRulesSerializer objects, and get() and newInstance() both build a
 * fresh serializer with no dependencies.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype;

import dagger.internal.Factory;

public final class CreditCardTypeRulesSerializer_Factory implements Factory<CreditCardTypeRulesSerializer> {
  @Override
  public CreditCardTypeRulesSerializer get() {
    return newInstance();
  }

  public static CreditCardTypeRulesSerializer_Factory create() {
    // Returns the single stateless factory kept in InstanceHolder. The JVM initializes that nested
    // class once, on first access, so no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static CreditCardTypeRulesSerializer newInstance() {
    return new CreditCardTypeRulesSerializer();
  }

  private static final class InstanceHolder {
    private static final CreditCardTypeRulesSerializer_Factory INSTANCE = new CreditCardTypeRulesSerializer_Factory();
  }
}
