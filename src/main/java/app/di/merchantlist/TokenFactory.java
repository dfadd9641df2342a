/*
 * Supplies the merchant list AppScreen: get() delegates to provideToken, which reads getScreen()
 * from the held spec on every call and passes it through requireNonNullOrThrow.
 * MerchantListComponentImpl wraps this in DoubleCheck so the read happens once.
 */
package app.di.merchantlist;

import app.di.provider.Preconditions;
import app.provide.Provider;
import app.route.AppScreen;

public final class TokenFactory implements Provider {
  private final MerchantListRouter.MerchantListScreenSpec moduleProvider;

  public TokenFactory(MerchantListRouter.MerchantListScreenSpec module) {
    moduleProvider = module;
  }

  public static TokenFactory create(MerchantListRouter.MerchantListScreenSpec module) {
    return new TokenFactory(module);
  }

  public static AppScreen provideToken(MerchantListRouter.MerchantListScreenSpec module) {
    return Preconditions.requireNonNullOrThrow(module.getScreen());
  }

  @Override
  public AppScreen get() {
    return provideToken(moduleProvider);
  }
}
