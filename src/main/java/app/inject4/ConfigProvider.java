package app.inject4;

import app.locale.LocaleSettings;
import app.pelsara.GlideFlyAnimation;

/**
 * Factory for the fly animation helper, built from locale settings read on each get().
 */
public final class ConfigProvider implements RA.d_2<GlideFlyAnimation> {
  private final AppStateInfoWrapper.AppComponent component;

  private final RA.h_2<LocaleSettings> providerB;

  public ConfigProvider(AppStateInfoWrapper.AppComponent component,
      RA.h_2<LocaleSettings> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ConfigProvider create(AppStateInfoWrapper.AppComponent component,
      RA.h_2<LocaleSettings> providerB) {
    return new ConfigProvider(component, providerB);
  }

  @Override
  public GlideFlyAnimation get() {
    return provide(component, providerB.get());
  }

  public static GlideFlyAnimation provide(AppStateInfoWrapper.AppComponent instance,
      LocaleSettings arg1) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.createProductLogoAnimationHelper(arg1));
  }
}
