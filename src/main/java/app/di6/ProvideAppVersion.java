package app.di6;

import RA.d_2;
import RA.g_2;

/**
 * Despite the class name, the String returned is AppModule.getGoogleApiKey; it takes no
 * dependencies.
 */
public final class ProvideAppVersion implements d_2<String> {
  private final AppModule component;

  public ProvideAppVersion(AppModule component) {
    this.component = component;
  }

  public static ProvideAppVersion create(AppModule component) {
    return new ProvideAppVersion(component);
  }

  public static String provideAppVersion(AppModule component) {
    return g_2.e(component.getGoogleApiKey());
  }

  @Override
  public String get() {
    return provideAppVersion(component);
  }
}
