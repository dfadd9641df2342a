package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;

/**
 * Builds the ProductOptionsDataHolder from the view model.
 */
public final class DeliveryProvider implements d_2<ProductOptionsDataHolder> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<ProductOptionsViewModel> deliveryInputProvider;

  public DeliveryProvider(ChatConversationFlowFeature.Module factory,
      h_2<ProductOptionsViewModel> deliveryInputProvider) {
    this.factory = factory;
    this.deliveryInputProvider = deliveryInputProvider;
  }

  public static DeliveryProvider create(ChatConversationFlowFeature.Module factory,
      h_2<ProductOptionsViewModel> deliveryInputProvider) {
    return new DeliveryProvider(factory, deliveryInputProvider);
  }

  public static ProductOptionsDataHolder provideDelivery(ChatConversationFlowFeature.Module instance,
      ProductOptionsViewModel deliveryInput) {
    // The result is checked, so an absent holder fails during resolution and not on first read.
    return g_2.e(instance.provideProductOptionsData(deliveryInput));
  }

  @Override
  public ProductOptionsDataHolder get() {
    return provideDelivery(factory, deliveryInputProvider.get());
  }
}
