/*
 * Creates TierUi objects from a ContextHolder supplied through a dagger.internal.Provider. get
 * resolves that provider once and passes the value to newTaxProvider, which calls the TierUi
 * constructor. create is the static alternative to the constructor, and nothing is cached.
 */
package app.di.providers;

import com.ixbevex.core.model.data.system.ContextHolder;

import app.provide.Provider;

public final class TaxProviderFactory implements Provider<TierUi> {
  private final dagger.internal.Provider<ContextHolder> taxRepositoryProvider;

  public TaxProviderFactory(dagger.internal.Provider<ContextHolder> taxRepositoryProvider) {
    this.taxRepositoryProvider = taxRepositoryProvider;
  }

  @Override
  public TierUi get() {
    return newTaxProvider(taxRepositoryProvider.get());
  }

  public static TaxProviderFactory create(dagger.internal.Provider<ContextHolder> taxRepositoryProvider) {
    return new TaxProviderFactory(taxRepositoryProvider);
  }

  public static TierUi newTaxProvider(ContextHolder taxRepository) {
    return new TierUi(taxRepository);
  }
}
