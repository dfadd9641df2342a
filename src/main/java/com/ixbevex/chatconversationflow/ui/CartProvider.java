/*
 * Supplies a PermissionRequester by calling the module's provideMessageBuilder anew on every get.
 * That method takes no inputs, so any state involved lives in the module.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.navigation5.PermissionRequester;

public final class CartProvider implements Factory<PermissionRequester> {
  private final ChatConversationFlowFeature.Module factory;

  public CartProvider(ChatConversationFlowFeature.Module factory) {
    this.factory = factory;
  }

  public static CartProvider create(ChatConversationFlowFeature.Module factory) {
    return new CartProvider(factory);
  }

  public static PermissionRequester provideCart(ChatConversationFlowFeature.Module instance) {
    // Throws a NullPointerException if provideMessageBuilder returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageBuilder());
  }

  @Override
  public PermissionRequester get() {
    return provideCart(factory);
  }
}
