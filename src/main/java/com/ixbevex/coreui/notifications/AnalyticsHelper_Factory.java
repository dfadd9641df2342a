/*
 * Supplies AnalyticsHelper instances to Dagger. get() pulls an OrderInteractor from the stored
 * provider and hands it to newInstance, which calls the constructor, so every get() builds a fresh
 * helper.
 */
package com.ixbevex.coreui.notifications;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  public AnalyticsHelper_Factory(Provider<OrderInteractor> orderInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // The provider is queried on each call rather than at construction, so the binding behind it
    // decides whether the interactor is shared.
    return newInstance(orderInteractorProvider.get());
  }

  public static AnalyticsHelper_Factory create(
      Provider<OrderInteractor> orderInteractorProvider) {
    return new AnalyticsHelper_Factory(orderInteractorProvider);
  }

  public static AnalyticsHelper newInstance(OrderInteractor orderInteractor) {
    return new AnalyticsHelper(orderInteractor);
  }
}
