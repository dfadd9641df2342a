/*
 * Creates LocationActionElement instances from six providers: a message sender, the conversation
 * id, a coordinator, an error handler, a location state model and the support flag. Each get reads
 * every provider once and passes the values to newInstance, which calls the constructor in the
 * same order. Nothing is cached, so each call yields a new element. Whether elements share a state
 * model or coordinator depends only on those providers.
 */
package com.ixbevex.chat.ui.newmessage.location;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationActionElement_Factory implements Factory<LocationActionElement> {
  private final Provider<LocationMessageSender> messageSenderProvider;

  private final Provider<String> conversationIdProvider;

  private final Provider<LocationActionElement.Coordinator> coordinatorProvider;

  private final Provider<ChatErrorHandler> errorHandlerProvider;

  private final Provider<LocationStateModel> locationStateModelProvider;

  /**
   * Boxed Boolean that get unboxes when it calls newInstance; a null here throws
   * NullPointerException inside get.
   */
  private final Provider<Boolean> isSupportConversationProvider;

  public LocationActionElement_Factory(Provider<LocationMessageSender> messageSenderProvider,
      Provider<String> conversationIdProvider,
      Provider<LocationActionElement.Coordinator> coordinatorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<LocationStateModel> locationStateModelProvider,
      Provider<Boolean> isSupportConversationProvider) {
    this.messageSenderProvider = messageSenderProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationStateModelProvider = locationStateModelProvider;
    this.isSupportConversationProvider = isSupportConversationProvider;
  }

  @Override
  public LocationActionElement get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order,
    // and a provider that throws prevents the later ones from being asked.
    return newInstance(messageSenderProvider.get(), conversationIdProvider.get(), coordinatorProvider.get(), errorHandlerProvider.get(), locationStateModelProvider.get(), isSupportConversationProvider.get());
  }

  public static LocationActionElement_Factory create(
      Provider<LocationMessageSender> messageSenderProvider,
      Provider<String> conversationIdProvider,
      Provider<LocationActionElement.Coordinator> coordinatorProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<LocationStateModel> locationStateModelProvider,
      Provider<Boolean> isSupportConversationProvider) {
    return new LocationActionElement_Factory(messageSenderProvider, conversationIdProvider, coordinatorProvider, errorHandlerProvider, locationStateModelProvider, isSupportConversationProvider);
  }

  /**
   * Lets code that already holds the values build an element without any providers; no null checks
   * are made on the object arguments.
   */
  public static LocationActionElement newInstance(LocationMessageSender messageSender,
      String conversationId, LocationActionElement.Coordinator coordinator,
      ChatErrorHandler errorHandler, LocationStateModel locationStateModel,
      boolean isSupportConversation) {
    return new LocationActionElement(messageSender, conversationId, coordinator, errorHandler, locationStateModel, isSupportConversation);
  }
}
