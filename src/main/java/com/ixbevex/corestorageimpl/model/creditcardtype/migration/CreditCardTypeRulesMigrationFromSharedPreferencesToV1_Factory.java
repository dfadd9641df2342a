/*
 * Supplies CreditCardTypeRulesMigrationFromSharedPreferencesToV1 instances, which need only an
 * Android Context. get() takes a Context from the held provider and passes it to newInstance.
 * create() just wraps the provider, so no Context is requested until the first get().
 */
package com.ixbevex.corestorageimpl.model.creditcardtype.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory implements Factory<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  public CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditCardTypeRulesMigrationFromSharedPreferencesToV1 get() {
    // Each call yields a new object holding the Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider) {
    return new CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory(contextProvider);
  }

  public static CreditCardTypeRulesMigrationFromSharedPreferencesToV1 newInstance(
      Context context) {
    return new CreditCardTypeRulesMigrationFromSharedPreferencesToV1(context);
  }
}
