/*
 * Exposes OrderMapFeature.Module.providePayNowManager as a Dagger Factory that combines a pay-now
 * interactor and a pay-now screen. get resolves both providers and passes them to the static
 * method. A null from the module method throws there. The component memoizes the result with
 * DoubleCheck, so getPayNowManager and getPresenter share one manager.
 */
package com.ixbevex.orders.ui.map;

import app.route.AppScreen;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderMapFeature_Module_ProvidePayNowManagerFactory implements Factory<PayNowManager> {
  private final OrderMapFeature.Module module;

  private final Provider<PayNowInteractor> payNowInteractorProvider;

  private final Provider<AppScreen> payNowScreenProvider;

  public OrderMapFeature_Module_ProvidePayNowManagerFactory(OrderMapFeature.Module module,
      Provider<PayNowInteractor> payNowInteractorProvider, Provider<AppScreen> payNowScreenProvider) {
    this.module = module;
    this.payNowInteractorProvider = payNowInteractorProvider;
    this.payNowScreenProvider = payNowScreenProvider;
  }

  @Override
  public PayNowManager get() {
    // The interactor provider is resolved before the screen provider. When the component's
    // memoized interactor provider is passed in, this yields the same interactor that
    // getPayNowInteractor returns.
    return providePayNowManager(module, payNowInteractorProvider.get(), payNowScreenProvider.get());
  }

  public static OrderMapFeature_Module_ProvidePayNowManagerFactory create(
      OrderMapFeature.Module module, Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<AppScreen> payNowScreenProvider) {
    return new OrderMapFeature_Module_ProvidePayNowManagerFactory(module, payNowInteractorProvider, payNowScreenProvider);
  }

  public static PayNowManager providePayNowManager(OrderMapFeature.Module instance,
      PayNowInteractor payNowInteractor, AppScreen payNowScreen) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowManager(payNowInteractor, payNowScreen));
  }
}
