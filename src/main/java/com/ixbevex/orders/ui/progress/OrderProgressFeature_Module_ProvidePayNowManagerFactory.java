/*
 * Builds the PayNowManager by handing the feature module a PayNowInteractor and the PayNow
 * AppScreen. get() resolves both providers on each call and caches nothing itself. In the
 * component, both providers and this factory are wrapped in DoubleCheck, so the manager is built
 * once per component.
 */
package com.ixbevex.orders.ui.progress;

import app.route.AppScreen;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderProgressFeature_Module_ProvidePayNowManagerFactory implements Factory<PayNowManager> {
  private final OrderProgressFeature.Module module;

  private final Provider<PayNowInteractor> payNowInteractorProvider;

  private final Provider<AppScreen> payNowScreenProvider;

  public OrderProgressFeature_Module_ProvidePayNowManagerFactory(OrderProgressFeature.Module module,
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<AppScreen> payNowScreenProvider) {
    this.module = module;
    this.payNowInteractorProvider = payNowInteractorProvider;
    this.payNowScreenProvider = payNowScreenProvider;
  }

  @Override
  public PayNowManager get() {
    // Resolving the interactor provider here is what triggers the interactor's own construction
    // when that provider is lazy, as in the component. The interactor is resolved before the
    // screen.
    return providePayNowManager(module, payNowInteractorProvider.get(), payNowScreenProvider.get());
  }

  public static OrderProgressFeature_Module_ProvidePayNowManagerFactory create(
      OrderProgressFeature.Module module, Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<AppScreen> payNowScreenProvider) {
    return new OrderProgressFeature_Module_ProvidePayNowManagerFactory(module, payNowInteractorProvider, payNowScreenProvider);
  }

  /**
   * Passes both values to the module's provide method and turns a null result into a
   * NullPointerException.
   */
  public static PayNowManager providePayNowManager(OrderProgressFeature.Module instance,
      PayNowInteractor payNowInteractor, AppScreen payNowScreen) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowManager(payNowInteractor, payNowScreen));
  }
}
