/*
 * Dagger factory that builds a ShoppingCartRepository from a Context and a Logger. Each get call
 * reads both providers again and constructs a new repository, caching nothing.
 */
package app.shoppingcart;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextPresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider loggerProvider;

  public ContextPresenterFactory(Provider contextProvider, Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ContextPresenterFactory create(Provider contextProvider,
      Provider loggerProvider) {
    return new ContextPresenterFactory(contextProvider, loggerProvider);
  }

  /**
   * Builds the repository directly from values, without providers.
   */
  public static ShoppingCartRepository newInstance(Context context, Logger logger) {
    return new ShoppingCartRepository(context, logger);
  }

  @Override
  public ShoppingCartRepository get() {
    // The casts throw ClassCastException if a provider supplies another type.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }
}
