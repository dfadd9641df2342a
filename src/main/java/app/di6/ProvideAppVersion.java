/*
 * Dagger factory for a String taken from AppModule.getGoogleApiKey with no inputs; each get
 * repeats the call, and a null result raises NullPointerException from checkNotNullFromProvides.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppVersion implements Factory<String> {
  private final AppModule component;

  public ProvideAppVersion(AppModule component) {
    this.component = component;
  }

  public static ProvideAppVersion create(AppModule component) {
    return new ProvideAppVersion(component);
  }

  public static String provideAppVersion(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.getGoogleApiKey());
  }

  @Override
  public String get() {
    return provideAppVersion(component);
  }
}
