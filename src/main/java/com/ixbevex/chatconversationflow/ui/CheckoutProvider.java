/*
 * Produces a RemoteConfig by passing a PermissionRequester to the module's
 * providePermissionResolver, resolving that requester again on every get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.media.strip.RemoteConfig;

import app.navigation5.PermissionRequester;

public final class CheckoutProvider implements Factory<RemoteConfig> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Supplies the PermissionRequester argument; in this package, CartProvider is a factory of that
   * type.
   */
  private final Provider<PermissionRequester> cartProvider;

  public CheckoutProvider(ChatConversationFlowFeature.Module factory,
      Provider<PermissionRequester> cartProvider) {
    this.factory = factory;
    this.cartProvider = cartProvider;
  }

  public static CheckoutProvider create(ChatConversationFlowFeature.Module factory,
      Provider<PermissionRequester> cartProvider) {
    return new CheckoutProvider(factory, cartProvider);
  }

  public static RemoteConfig provideCheckout(ChatConversationFlowFeature.Module instance,
      PermissionRequester cart) {
    // A null result throws a NullPointerException here, so get either returns a RemoteConfig or
    // fails.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionResolver(cart));
  }

  @Override
  public RemoteConfig get() {
    return provideCheckout(factory, cartProvider.get());
  }
}
