/*
 * Dagger factory supplying a SettingsHolder from the app component's
 * createMobileSettingsShareDataStore, with no upstream providers.
 */
package app.inject4;

import app.analytics7.SettingsHolder;

public final class RouterProvider implements dagger.internal.Factory<SettingsHolder> {
  private final AppStateInfoWrapper.AppComponent component;

  public RouterProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static RouterProvider create(AppStateInfoWrapper.AppComponent component) {
    return new RouterProvider(component);
  }

  /**
   * Each call goes back to the component; whether a single SettingsHolder is shared depends on
   * that method, not on this class.
   */
  @Override
  public SettingsHolder get() {
    return provide(component);
  }

  public static SettingsHolder provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMobileSettingsShareDataStore());
  }
}
