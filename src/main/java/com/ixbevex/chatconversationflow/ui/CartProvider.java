package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;

import app.navigation5.PermissionRequester;

/**
 * Provides the PermissionRequester that CheckoutProvider turns into RemoteConfig.
 */
public final class CartProvider implements d_2<PermissionRequester> {
  private final ChatConversationFlowFeature.Module factory;

  public CartProvider(ChatConversationFlowFeature.Module factory) {
    this.factory = factory;
  }

  public static CartProvider create(ChatConversationFlowFeature.Module factory) {
    return new CartProvider(factory);
  }

  public static PermissionRequester provideCart(ChatConversationFlowFeature.Module instance) {
    // The result is checked, so a null builder fails at resolution.
    return g_2.e(instance.provideMessageBuilder());
  }

  @Override
  public PermissionRequester get() {
    return provideCart(factory);
  }
}
