package app.inject4;

import app.route.AppScreen;

/**
 * Factory exposing the component's current screen; each get() asks the component again.
 */
public final class RepositoryProvider implements RA.d_2<AppScreen> {
  private final AppStateInfoWrapper.AppComponent component;

  public RepositoryProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static RepositoryProvider create(AppStateInfoWrapper.AppComponent component) {
    return new RepositoryProvider(component);
  }

  @Override
  public AppScreen get() {
    return provide(component);
  }

  public static AppScreen provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.getAppScreen());
  }
}
