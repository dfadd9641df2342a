package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.messaging.ConsumerHandle;
import app.messaging.EventSenderBase;

/**
 * Turns a ConsumerHandle into the EventSenderBase that LocationActionProvider needs.
 */
public final class AddressProvider implements d_2<EventSenderBase> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<ConsumerHandle> addressInputProvider;

  public AddressProvider(ChatConversationFlowFeature.Module factory,
      h_2<ConsumerHandle> addressInputProvider) {
    this.factory = factory;
    this.addressInputProvider = addressInputProvider;
  }

  public static AddressProvider create(ChatConversationFlowFeature.Module factory,
      h_2<ConsumerHandle> addressInputProvider) {
    return new AddressProvider(factory, addressInputProvider);
  }

  public static EventSenderBase provideAddress(ChatConversationFlowFeature.Module instance,
      ConsumerHandle addressInput) {
    // The router result is checked, so a missing one fails here before the location coordinator is
    // built.
    return g_2.e(instance.provideRouter(addressInput));
  }

  @Override
  public EventSenderBase get() {
    return provideAddress(factory, addressInputProvider.get());
  }
}
