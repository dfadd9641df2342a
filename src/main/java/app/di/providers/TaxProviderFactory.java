package app.di.providers;

import app.holder.ContextHolder;

import app.provide.Provider;
import app.di.internal.Provider2;

/**
 * Builds a new TierUi from a ContextHolder on every get().
 */
public final class TaxProviderFactory implements Provider<TierUi> {
  private final Provider2<ContextHolder> taxRepositoryProvider;

  public TaxProviderFactory(Provider2<ContextHolder> taxRepositoryProvider) {
    this.taxRepositoryProvider = taxRepositoryProvider;
  }

  @Override
  public TierUi get() {
    return newTaxProvider(taxRepositoryProvider.get());
  }

  public static TaxProviderFactory create(Provider2<ContextHolder> taxRepositoryProvider) {
    return new TaxProviderFactory(taxRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the ContextHolder.
   */
  public static TierUi newTaxProvider(ContextHolder taxRepository) {
    return new TierUi(taxRepository);
  }
}
