/*
 * Supplies CardVerificationResultManager instances, which need no dependencies. create returns one
 * shared factory held in a lazily loaded holder class, while get and newInstance build a new
 * manager on every call.
 */
package com.ixbevex.wallet.ui.cardVerification;

import dagger.internal.Factory;

public final class CardVerificationResultManager_Factory implements Factory<CardVerificationResultManager> {
  @Override
  public CardVerificationResultManager get() {
    return newInstance();
  }

  public static CardVerificationResultManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardVerificationResultManager newInstance() {
    return new CardVerificationResultManager();
  }

  private static final class InstanceHolder {
    private static final CardVerificationResultManager_Factory INSTANCE = new CardVerificationResultManager_Factory();
  }
}
