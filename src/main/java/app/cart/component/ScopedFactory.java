/*
 * Provides an EventListener2 by passing a DedupingAnalyticsTracker, taken from the injected key
 * provider, to ShoppingCartFactory.CartModule.provideTracker. get() and the static provideScoped
 * share one path, which throws NullPointerException if the module returns null.
 */
package app.cart.component;

import app.cart.model.DedupingAnalyticsTracker;
import app.cart.model.EventListener2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScopedFactory implements Provider {
  private final ShoppingCartFactory.CartModule factory;

  private final dagger.internal.Provider key;

  public ScopedFactory(ShoppingCartFactory.CartModule factory, dagger.internal.Provider key) {
    this.factory = factory;
    this.key = key;
  }

  @Override
  public EventListener2 get() {
    // key is untyped, so its result is cast to DedupingAnalyticsTracker and any other type fails
    // with ClassCastException here; key is read again on every get(), and nothing is cached.
    return provideScoped(factory, (DedupingAnalyticsTracker) key.get());
  }

  public static ScopedFactory create(ShoppingCartFactory.CartModule factory,
      dagger.internal.Provider key) {
    return new ScopedFactory(factory, key);
  }

  public static EventListener2 provideScoped(ShoppingCartFactory.CartModule factory,
      DedupingAnalyticsTracker key) {
    return Preconditions.checkNotNullFromProvides(factory.provideTracker(key));
  }
}
