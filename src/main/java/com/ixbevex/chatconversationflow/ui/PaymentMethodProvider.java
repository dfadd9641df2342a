/*
 * Supplies an EventChannel by calling the module's no-argument provideTypingState on every get,
 * with no inputs of its own. EventChannel is one of the inputs MediaActionElementFactory takes.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.strip.EventChannel;

public final class PaymentMethodProvider implements Factory<EventChannel> {
  private final ChatConversationFlowFeature.Module factory;

  public PaymentMethodProvider(ChatConversationFlowFeature.Module factory) {
    this.factory = factory;
  }

  public static PaymentMethodProvider create(ChatConversationFlowFeature.Module factory) {
    return new PaymentMethodProvider(factory);
  }

  public static EventChannel providePaymentMethod(ChatConversationFlowFeature.Module instance) {
    // A null EventChannel is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTypingState());
  }

  @Override
  public EventChannel get() {
    return providePaymentMethod(factory);
  }
}
