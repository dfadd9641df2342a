package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.media.strip.RemoteConfig;

import app.navigation5.PermissionRequester;

/**
 * Adapts the module's permission resolver into the RemoteConfig binding that MediaActionElement
 * consumes.
 */
public final class CheckoutProvider implements d_2<RemoteConfig> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<PermissionRequester> cartProvider;

  public CheckoutProvider(ChatConversationFlowFeature.Module factory,
      h_2<PermissionRequester> cartProvider) {
    this.factory = factory;
    this.cartProvider = cartProvider;
  }

  public static CheckoutProvider create(ChatConversationFlowFeature.Module factory,
      h_2<PermissionRequester> cartProvider) {
    return new CheckoutProvider(factory, cartProvider);
  }

  public static RemoteConfig provideCheckout(ChatConversationFlowFeature.Module instance,
      PermissionRequester cart) {
    // The module result is checked, so a missing resolver fails while the graph resolves.
    return g_2.e(instance.providePermissionResolver(cart));
  }

  @Override
  public RemoteConfig get() {
    return provideCheckout(factory, cartProvider.get());
  }
}
