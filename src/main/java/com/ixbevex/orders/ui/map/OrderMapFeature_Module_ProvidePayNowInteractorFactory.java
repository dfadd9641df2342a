/*
 * Exposes OrderMapFeature.Module.providePayNowInteractor as a Dagger Factory whose order and
 * pay-now service arrive through providers. get resolves both providers and delegates to the
 * static method, which throws instead of returning null. The component wraps this factory in
 * DoubleCheck, so within one component the module method runs once.
 */
package com.ixbevex.orders.ui.map;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderMapFeature_Module_ProvidePayNowInteractorFactory implements Factory<PayNowInteractor> {
  private final OrderMapFeature.Module module;

  private final Provider<Order> orderProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  public OrderMapFeature_Module_ProvidePayNowInteractorFactory(OrderMapFeature.Module module,
      Provider<Order> orderProvider, Provider<PayNowService> payNowServiceProvider) {
    this.module = module;
    this.orderProvider = orderProvider;
    this.payNowServiceProvider = payNowServiceProvider;
  }

  @Override
  public PayNowInteractor get() {
    // Both providers are resolved only at this point, so the pay-now service lookup in
    // dependencies waits until an interactor is first requested.
    return providePayNowInteractor(module, orderProvider.get(), payNowServiceProvider.get());
  }

  public static OrderMapFeature_Module_ProvidePayNowInteractorFactory create(
      OrderMapFeature.Module module, Provider<Order> orderProvider,
      Provider<PayNowService> payNowServiceProvider) {
    return new OrderMapFeature_Module_ProvidePayNowInteractorFactory(module, orderProvider, payNowServiceProvider);
  }

  public static PayNowInteractor providePayNowInteractor(OrderMapFeature.Module instance,
      Order order, PayNowService payNowService) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowInteractor(order, payNowService));
  }
}
