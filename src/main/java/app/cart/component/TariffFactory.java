/*
 * Provides an AppScreen taken from ShoppingCartFactory.CartModule.provideTabType(). get()
 * delegates to the static provideTariff, so both paths share the same check.
 */
package app.cart.component;

import app.route.AppScreen;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TariffFactory implements Provider {
  private final ShoppingCartFactory.CartModule factory;

  public TariffFactory(ShoppingCartFactory.CartModule factory) {
    this.factory = factory;
  }

  @Override
  public AppScreen get() {
    return provideTariff(factory);
  }

  public static TariffFactory create(ShoppingCartFactory.CartModule factory) {
    return new TariffFactory(factory);
  }

  public static AppScreen provideTariff(ShoppingCartFactory.CartModule factory) {
    // Throws NullPointerException if provideTabType returns null; the module is asked again on
    // every call.
    return Preconditions.checkNotNullFromProvides(factory.provideTabType());
  }
}
