/*
 * Each get resolves a Router, calls the module's provideLocationPicker with it, and returns the
 * result typed as LocationActionElement.LocationCoordinator.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;

import ru.terrakok.cicerone.Router;

/**
 * Adapts an Router into the coordinator LocationActionElement uses.
 */
public final class LocationActionProvider implements Factory<LocationActionElement.LocationCoordinator> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Source of the Router argument; AddressProvider in this package is a factory of that type.
   */
  private final Provider<Router> identifierProvider;

  public LocationActionProvider(ChatConversationFlowFeature.Module factory,
      Provider<Router> identifierProvider) {
    this.factory = factory;
    this.identifierProvider = identifierProvider;
  }

  public static LocationActionProvider create(ChatConversationFlowFeature.Module factory,
      Provider<Router> identifierProvider) {
    return new LocationActionProvider(factory, identifierProvider);
  }

  public static LocationActionElement.LocationCoordinator provideLocationAction(
      ChatConversationFlowFeature.Module instance, Router identifier) {
    // Throws a NullPointerException if provideLocationPicker returns null, so the coordinator
    // returned is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPicker(identifier));
  }

  @Override
  public LocationActionElement.LocationCoordinator get() {
    return provideLocationAction(factory, identifierProvider.get());
  }
}
