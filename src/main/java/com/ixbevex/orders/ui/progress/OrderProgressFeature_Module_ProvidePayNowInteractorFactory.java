/*
 * Builds the PayNowInteractor for one order by calling the feature module's provide method with an
 * order id and a PayNowService. get() resolves both providers on each call and caches nothing. The
 * component wraps this factory in DoubleCheck so that construction runs once. The static method is
 * the path both routes share.
 */
package com.ixbevex.orders.ui.progress;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderProgressFeature_Module_ProvidePayNowInteractorFactory implements Factory<PayNowInteractor> {
  private final OrderProgressFeature.Module module;

  private final Provider<String> orderIdProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  public OrderProgressFeature_Module_ProvidePayNowInteractorFactory(
      OrderProgressFeature.Module module, Provider<String> orderIdProvider,
      Provider<PayNowService> payNowServiceProvider) {
    this.module = module;
    this.orderIdProvider = orderIdProvider;
    this.payNowServiceProvider = payNowServiceProvider;
  }

  @Override
  public PayNowInteractor get() {
    return providePayNowInteractor(module, orderIdProvider.get(), payNowServiceProvider.get());
  }

  public static OrderProgressFeature_Module_ProvidePayNowInteractorFactory create(
      OrderProgressFeature.Module module, Provider<String> orderIdProvider,
      Provider<PayNowService> payNowServiceProvider) {
    return new OrderProgressFeature_Module_ProvidePayNowInteractorFactory(module, orderIdProvider, payNowServiceProvider);
  }

  /**
   * Both arguments reach the module unchanged; a null interactor from the module throws
   * NullPointerException.
   */
  public static PayNowInteractor providePayNowInteractor(OrderProgressFeature.Module instance,
      String orderId, PayNowService payNowService) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowInteractor(orderId, payNowService));
  }
}
