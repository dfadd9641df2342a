/*
 * Turns a PaymentDeeplinkHelper into the LormeRixArgs binding through
 * AppModule.provideLormeRixArgs. create() and the constructor only store references, and no module
 * code runs until get(). get() resolves the helper and then calls the static provideLormeRixArgs.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreimpl.di.LormeRixArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LormeRixArgs, built from a PaymentDeeplinkHelper obtained fresh from its
 * provider on each get().
 */
public final class AppModule_ProvideLormeRixArgsFactory implements Factory<LormeRixArgs> {
  private final AppModule module;

  private final Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider;

  public AppModule_ProvideLormeRixArgsFactory(AppModule module,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider) {
    this.module = module;
    this.paymentDeeplinkHelperProvider = paymentDeeplinkHelperProvider;
  }

  @Override
  public LormeRixArgs get() {
    return provideLormeRixArgs(module, paymentDeeplinkHelperProvider.get());
  }

  public static AppModule_ProvideLormeRixArgsFactory create(AppModule module,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider) {
    return new AppModule_ProvideLormeRixArgsFactory(module, paymentDeeplinkHelperProvider);
  }

  public static LormeRixArgs provideLormeRixArgs(AppModule instance,
      PaymentDeeplinkHelper paymentDeeplinkHelper) {
    // The returned LormeRixArgs must be non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLormeRixArgs(paymentDeeplinkHelper));
  }
}
