package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;

import app.messaging.EventSenderBase;

/**
 * Adapts an EventSenderBase into the coordinator LocationActionElement uses.
 */
public final class LocationActionProvider implements d_2<LocationActionElement.LocationCoordinator> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<EventSenderBase> identifierProvider;

  public LocationActionProvider(ChatConversationFlowFeature.Module factory,
      h_2<EventSenderBase> identifierProvider) {
    this.factory = factory;
    this.identifierProvider = identifierProvider;
  }

  public static LocationActionProvider create(ChatConversationFlowFeature.Module factory,
      h_2<EventSenderBase> identifierProvider) {
    return new LocationActionProvider(factory, identifierProvider);
  }

  public static LocationActionElement.LocationCoordinator provideLocationAction(
      ChatConversationFlowFeature.Module instance, EventSenderBase identifier) {
    // The module result is checked; the sender comes from AddressProvider, whose own result is
    // checked too.
    return g_2.e(instance.provideLocationPicker(identifier));
  }

  @Override
  public LocationActionElement.LocationCoordinator get() {
    return provideLocationAction(factory, identifierProvider.get());
  }
}
