/*
 * Gives Dagger CreditCardTypeRulesMapper objects from the no-argument constructor, and each get()
 * makes a new mapper.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype;

import dagger.internal.Factory;

public final class CreditCardTypeRulesMapper_Factory implements Factory<CreditCardTypeRulesMapper> {
  @Override
  public CreditCardTypeRulesMapper get() {
    return newInstance();
  }

  public static CreditCardTypeRulesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditCardTypeRulesMapper newInstance() {
    return new CreditCardTypeRulesMapper();
  }

  private static final class InstanceHolder {
    /**
     * The factory has no state, so one instance serves every caller. It is created lazily when
     * create() first loads InstanceHolder.
     */
    private static final CreditCardTypeRulesMapper_Factory INSTANCE = new CreditCardTypeRulesMapper_Factory();
  }
}
