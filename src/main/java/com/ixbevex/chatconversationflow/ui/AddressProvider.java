/*
 * Each get asks the Cicerone provider again and calls provideRouter again, so nothing is held
 * between calls.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Turns a Cicerone into the Router that LocationActionProvider needs.
 */
public final class AddressProvider implements Factory<Router> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Queried once per get call; the Cicerone it yields is not kept.
   */
  private final Provider<Cicerone> addressInputProvider;

  public AddressProvider(ChatConversationFlowFeature.Module factory,
      Provider<Cicerone> addressInputProvider) {
    this.factory = factory;
    this.addressInputProvider = addressInputProvider;
  }

  public static AddressProvider create(ChatConversationFlowFeature.Module factory,
      Provider<Cicerone> addressInputProvider) {
    return new AddressProvider(factory, addressInputProvider);
  }

  public static Router provideAddress(ChatConversationFlowFeature.Module instance,
      Cicerone addressInput) {
    // A null Router from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(addressInput));
  }

  @Override
  public Router get() {
    return provideAddress(factory, addressInputProvider.get());
  }
}
