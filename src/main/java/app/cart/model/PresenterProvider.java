/*
 * Builds MerchantCartItemsFactory objects from a DateFormatter, a StringResolver and a
 * LoyaltyLevelToButtonTierConverter. get resolves the three providers and passes their values to
 * newPresenter, which calls the constructor, while create only stores the providers for later use.
 */
package app.cart.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;

import app.ui.DateFormatter;
import app.ui.StringResolver;

public final class PresenterProvider implements Factory<MerchantCartItemsFactory> {
  /**
   * Supplies the DateFormatter, the first constructor argument.
   */
  private final Provider<DateFormatter> presenter;

  private final Provider<StringResolver> repository;

  private final Provider<LoyaltyLevelToButtonTierConverter> router;

  public PresenterProvider(Provider<DateFormatter> presenter,
      Provider<StringResolver> repository,
      Provider<LoyaltyLevelToButtonTierConverter> router) {
    this.presenter = presenter;
    this.repository = repository;
    this.router = router;
  }

  @Override
  public MerchantCartItemsFactory get() {
    // Argument order must follow the constructor: formatter, resolver, then converter. All three
    // providers are read on each call, so nothing is cached here.
    return newPresenter(presenter.get(), repository.get(), router.get());
  }

  public static PresenterProvider create(Provider<DateFormatter> presenter,
      Provider<StringResolver> repository,
      Provider<LoyaltyLevelToButtonTierConverter> router) {
    return new PresenterProvider(presenter, repository, router);
  }

  public static MerchantCartItemsFactory newPresenter(DateFormatter presenter,
      StringResolver repository, LoyaltyLevelToButtonTierConverter router) {
    return new MerchantCartItemsFactory(presenter, repository, router);
  }
}
