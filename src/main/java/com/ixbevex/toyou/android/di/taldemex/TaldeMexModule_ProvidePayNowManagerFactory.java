/*
 * Builds a PayNowManager through TaldeMexModule.providePayNowManager from a PayNowInteractor
 * supplied by its provider. The input type matches what the PayNowInteractor factory yields, so
 * the two can chain from service to interactor to manager.
 */
package com.ixbevex.toyou.android.di.taldemex;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaldeMexModule_ProvidePayNowManagerFactory implements Factory<PayNowManager> {
  private final TaldeMexModule module;

  private final Provider<PayNowInteractor> payNowInteractorProvider;

  public TaldeMexModule_ProvidePayNowManagerFactory(TaldeMexModule module, Provider<PayNowInteractor> payNowInteractorProvider) {
    this.module = module;
    this.payNowInteractorProvider = payNowInteractorProvider;
  }

  @Override
  public PayNowManager get() {
    // The interactor is resolved at each call, so the manager is built from whatever instance the
    // provider yields at that time.
    return providePayNowManager(module, payNowInteractorProvider.get());
  }

  public static TaldeMexModule_ProvidePayNowManagerFactory create(TaldeMexModule module, Provider<PayNowInteractor> payNowInteractorProvider) {
    return new TaldeMexModule_ProvidePayNowManagerFactory(module, payNowInteractorProvider);
  }

  public static PayNowManager providePayNowManager(TaldeMexModule instance,
      PayNowInteractor payNowInteractor) {
    // A null manager from the module raises a NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowManager(payNowInteractor));
  }
}
