/*
 * Supplies the PayNowManager bound by PayNowModule, which needs a PayNowInteractor and an
 * AppScreen. Each get() resolves both providers and passes them to the module's
 * providePayNowManager, and a null result is rejected. Whether the interactor is shared or new per
 * manager is decided by the provider handed in; a PayNowModule_ProvidePayInteractorFactory, for
 * example, would build a new one on every call.
 */
package com.ixbevex.paynow.di;

import app.route.AppScreen;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayNowModule_ProvidePayNowManagerFactory implements Factory<PayNowManager> {
  private final PayNowModule module;

  private final Provider<PayNowInteractor> payNowInteractorProvider;

  /**
   * Only the AppScreen type shows here; which screen arrives is decided by the provider passed to
   * create.
   */
  private final Provider<AppScreen> payNowScreenProvider;

  public PayNowModule_ProvidePayNowManagerFactory(
      PayNowModule module,
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<AppScreen> payNowScreenProvider) {
    this.module = module;
    this.payNowInteractorProvider = payNowInteractorProvider;
    this.payNowScreenProvider = payNowScreenProvider;
  }

  @Override
  public PayNowManager get() {
    // The interactor is resolved before the screen, and both are fetched again on every get();
    // nothing is cached here.
    return providePayNowManager(module, payNowInteractorProvider.get(), payNowScreenProvider.get());
  }

  public static PayNowModule_ProvidePayNowManagerFactory create(
      PayNowModule module,
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<AppScreen> payNowScreenProvider) {
    return new PayNowModule_ProvidePayNowManagerFactory(
        module, payNowInteractorProvider, payNowScreenProvider);
  }

  public static PayNowManager providePayNowManager(
      PayNowModule instance,
      PayNowInteractor payNowInteractor,
      AppScreen payNowScreen) {
    // Throws a NullPointerException if the module returns null instead of a manager.
    return Preconditions.checkNotNullFromProvides(
        instance.providePayNowManager(payNowInteractor, payNowScreen));
  }
}
