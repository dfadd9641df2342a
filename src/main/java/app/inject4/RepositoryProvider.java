/*
 * Dagger factory that yields the AppScreen returned by the app component's getAppScreen on each
 * get.
 */
package app.inject4;

import app.route.AppScreen;

public final class RepositoryProvider implements dagger.internal.Factory<AppScreen> {
  private final AppStateInfoWrapper.AppComponent component;

  public RepositoryProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static RepositoryProvider create(AppStateInfoWrapper.AppComponent component) {
    return new RepositoryProvider(component);
  }

  /**
   * No caching here; repeated calls return whatever getAppScreen returns each time, and null
   * raises NullPointerException.
   */
  @Override
  public AppScreen get() {
    return provide(component);
  }

  public static AppScreen provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAppScreen());
  }
}
