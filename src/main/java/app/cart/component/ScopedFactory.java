package app.cart.component;

import app.cart.model.DedupingAnalyticsTracker;
import app.cart.model.EventListener2;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import inject.Provider2;

public final class ScopedFactory implements Provider {
  private final ShoppingCartFactory.CartModule factory;

  private final Provider2 key;

  public ScopedFactory(ShoppingCartFactory.CartModule factory, Provider2 key) {
    this.factory = factory;
    this.key = key;
  }

  @Override
  public EventListener2 get() {
    // The key provider is untyped, so the cast throws if it is bound to anything other than
    // DedupingAnalyticsTracker.
    return provideScoped(factory, (DedupingAnalyticsTracker) key.get());
  }

  public static ScopedFactory create(ShoppingCartFactory.CartModule factory,
      Provider2 key) {
    return new ScopedFactory(factory, key);
  }

  public static EventListener2 provideScoped(ShoppingCartFactory.CartModule factory,
      DedupingAnalyticsTracker key) {
    // The module must return a non-null tracker, or injection fails right here.
    return Preconditions.checkNotNullFromProvides(factory.provideTracker(key));
  }
}
