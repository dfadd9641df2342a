/*
 * Dagger factory that yields a PlacesClientHolder by calling ModuleAccess.getPlacesClientHolder
 * with a ContextHolder. Unlike most factories in this package it is bound to a ModuleAccess rather
 * than an AppModule, so whoever calls create must pass that module.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.context5.ContextHolder;
import places.autocomplete.PlacesClientHolder;

public final class ProvideBillingClient implements Factory<PlacesClientHolder> {
  private final ModuleAccess module;

  private final Provider<ContextHolder> requestProvider;

  public ProvideBillingClient(ModuleAccess module,
      Provider<ContextHolder> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ProvideBillingClient create(ModuleAccess module,
      Provider<ContextHolder> requestProvider) {
    return new ProvideBillingClient(module, requestProvider);
  }

  /**
   * The ContextHolder is passed through unchanged; the result goes through Preconditions.e.
   */
  public static PlacesClientHolder provideBillingClient(ModuleAccess module,
      ContextHolder request) {
    return Preconditions.checkNotNullFromProvides(module.getPlacesClientHolder(request));
  }

  @Override
  public PlacesClientHolder get() {
    // The ContextHolder is fetched fresh on each call, and this class keeps no result between
    // calls.
    return provideBillingClient(module, requestProvider.get());
  }
}
