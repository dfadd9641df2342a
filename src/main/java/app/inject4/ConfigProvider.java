/*
 * Dagger factory that yields a GlideFlyAnimation by passing the current LocaleManager from its
 * provider to the app component's createProductLogoAnimationHelper.
 */
package app.inject4;

import com.ixbevex.core.model.data.locale.LocaleManager;
import app.pelsara.GlideFlyAnimation;

public final class ConfigProvider implements dagger.internal.Factory<GlideFlyAnimation> {
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<LocaleManager> providerB;

  public ConfigProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<LocaleManager> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  /**
   * Same as the constructor; neither argument is checked.
   */
  public static ConfigProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<LocaleManager> providerB) {
    return new ConfigProvider(component, providerB);
  }

  /**
   * Reads providerB on every call and caches nothing, so whether callers share an instance depends
   * on the upstream provider and the component method.
   */
  @Override
  public GlideFlyAnimation get() {
    return provide(component, providerB.get());
  }

  public static GlideFlyAnimation provide(AppStateInfoWrapper.AppComponent instance,
      LocaleManager arg1) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductLogoAnimationHelper(arg1));
  }
}
