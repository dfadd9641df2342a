package app.inject4;

import app.locale.LocaleSettings;
import app.pelsara.GlideFlyAnimation;

/**
 * Factory for the fly animation helper, built from locale settings read on each get().
 */
public final class ConfigProvider implements dagger.internal.Factory<GlideFlyAnimation> {
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<LocaleSettings> providerB;

  public ConfigProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<LocaleSettings> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ConfigProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<LocaleSettings> providerB) {
    return new ConfigProvider(component, providerB);
  }

  @Override
  public GlideFlyAnimation get() {
    return provide(component, providerB.get());
  }

  public static GlideFlyAnimation provide(AppStateInfoWrapper.AppComponent instance,
      LocaleSettings arg1) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductLogoAnimationHelper(arg1));
  }
}
