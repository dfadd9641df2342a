/*
 * Supplies the PayNowInteractor bound by PayNowModule. Each get() pulls a fresh PayNowService from
 * its provider and hands it to the module's providePayInteractor, then rejects a null result. The
 * static create and providePayInteractor let a component either build this factory or call the
 * module directly with a service it already holds.
 */
package com.ixbevex.paynow.di;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayNowModule_ProvidePayInteractorFactory implements Factory<PayNowInteractor> {
  private final PayNowModule module;

  private final Provider<PayNowService> payNowServiceProvider;

  public PayNowModule_ProvidePayInteractorFactory(
      PayNowModule module, Provider<PayNowService> payNowServiceProvider) {
    this.module = module;
    this.payNowServiceProvider = payNowServiceProvider;
  }

  @Override
  public PayNowInteractor get() {
    return providePayInteractor(module, payNowServiceProvider.get());
  }

  public static PayNowModule_ProvidePayInteractorFactory create(
      PayNowModule module, Provider<PayNowService> payNowServiceProvider) {
    return new PayNowModule_ProvidePayInteractorFactory(module, payNowServiceProvider);
  }

  public static PayNowInteractor providePayInteractor(
      PayNowModule instance, PayNowService payNowService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.providePayInteractor(payNowService));
  }
}
