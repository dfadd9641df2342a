package app.di6;

import RA.d_2;
import RA.g_2;
import app.analytics.di.AppComponent;

/**
 * Supplies the analytics AppComponent from provideAccessibilityHelper.
 */
public final class AppComponentProviderFactory implements d_2 {
  private final AppModule module;

  public AppComponentProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppComponentProviderFactory create(AppModule module) {
    return new AppComponentProviderFactory(module);
  }

  /**
   * It takes no inputs, so each call goes straight to the module.
   */
  public static AppComponent provideAppComponent(AppModule instance) {
    return g_2.e(instance.provideAccessibilityHelper());
  }

  @Override
  public AppComponent get() {
    return provideAppComponent(module);
  }
}
