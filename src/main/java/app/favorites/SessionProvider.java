/*
 * Supplies the AppScreen session by asking the FavoritesModule for its source on every get(), and
 * throws if the module returns null; callers that need one shared value wrap it in DoubleCheck.
 */
package app.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.route.AppScreen;

public final class SessionProvider implements Factory<AppScreen>  {
  private final FavoriteMerchantsEntry.FavoritesModule module;

  public SessionProvider(FavoriteMerchantsEntry.FavoritesModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return provideSession(module);
  }

  public static SessionProvider create(FavoriteMerchantsEntry.FavoritesModule module) {
    return new SessionProvider(module);
  }

  public static AppScreen provideSession(FavoriteMerchantsEntry.FavoritesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSource());
  }
}
