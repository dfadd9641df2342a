/*
 * Builds a PayNowInteractor by feeding a PayNowService from its provider into
 * TaldeMexModule.providePayNowInteractor, with a null check on the result.
 */
package com.ixbevex.toyou.android.di.taldemex;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaldeMexModule_ProvidePayNowInteractorFactory implements Factory<PayNowInteractor> {
  private final TaldeMexModule module;

  private final Provider<PayNowService> payNowServiceProvider;

  public TaldeMexModule_ProvidePayNowInteractorFactory(TaldeMexModule module, Provider<PayNowService> payNowServiceProvider) {
    this.module = module;
    this.payNowServiceProvider = payNowServiceProvider;
  }

  @Override
  public PayNowInteractor get() {
    // The service is fetched only when get() runs, and the module method is invoked on every call.
    // This factory holds no instance of its own.
    return providePayNowInteractor(module, payNowServiceProvider.get());
  }

  public static TaldeMexModule_ProvidePayNowInteractorFactory create(TaldeMexModule module, Provider<PayNowService> payNowServiceProvider) {
    return new TaldeMexModule_ProvidePayNowInteractorFactory(module, payNowServiceProvider);
  }

  public static PayNowInteractor providePayNowInteractor(TaldeMexModule instance,
      PayNowService payNowService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowInteractor(payNowService));
  }
}
