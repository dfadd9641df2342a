/*
 * Produces a ProductOptionsDataHolder from a ProductOptionsViewModel via the module's
 * provideProductOptionsData, fetching the view model from its provider on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;

public final class DeliveryProvider implements Factory<ProductOptionsDataHolder> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<ProductOptionsViewModel> deliveryInputProvider;

  public DeliveryProvider(ChatConversationFlowFeature.Module factory,
      Provider<ProductOptionsViewModel> deliveryInputProvider) {
    this.factory = factory;
    this.deliveryInputProvider = deliveryInputProvider;
  }

  public static DeliveryProvider create(ChatConversationFlowFeature.Module factory,
      Provider<ProductOptionsViewModel> deliveryInputProvider) {
    return new DeliveryProvider(factory, deliveryInputProvider);
  }

  public static ProductOptionsDataHolder provideDelivery(ChatConversationFlowFeature.Module instance,
      ProductOptionsViewModel deliveryInput) {
    // A null from provideProductOptionsData becomes a NullPointerException here, so the holder
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductOptionsData(deliveryInput));
  }

  @Override
  public ProductOptionsDataHolder get() {
    // There is no caching: two get calls make two module calls, each with whatever view model the
    // provider yields at that time.
    return provideDelivery(factory, deliveryInputProvider.get());
  }
}
