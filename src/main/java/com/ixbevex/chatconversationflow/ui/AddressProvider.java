package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.messaging.ConsumerHandle;
import app.messaging.EventSenderBase;

/**
 * Turns a ConsumerHandle into the EventSenderBase that LocationActionProvider needs.
 */
public final class AddressProvider implements Factory<EventSenderBase> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<ConsumerHandle> addressInputProvider;

  public AddressProvider(ChatConversationFlowFeature.Module factory,
      Provider<ConsumerHandle> addressInputProvider) {
    this.factory = factory;
    this.addressInputProvider = addressInputProvider;
  }

  public static AddressProvider create(ChatConversationFlowFeature.Module factory,
      Provider<ConsumerHandle> addressInputProvider) {
    return new AddressProvider(factory, addressInputProvider);
  }

  public static EventSenderBase provideAddress(ChatConversationFlowFeature.Module instance,
      ConsumerHandle addressInput) {
    // The router result is checked, so a missing one fails here before the location coordinator is
    // built.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(addressInput));
  }

  @Override
  public EventSenderBase get() {
    return provideAddress(factory, addressInputProvider.get());
  }
}
