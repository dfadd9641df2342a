/*
 * Dagger factory that yields a FlagSource from AppModule.provideDeviceInfoSource, given an Android
 * Context. The Context provider is captured at construction and resolved only inside get.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.callbacks4.FlagSource;

public final class ProvideSettings implements Factory<FlagSource> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvideSettings(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideSettings create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvideSettings(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through Preconditions.e before being returned.
   */
  public static FlagSource provideSettings(AppModule component, Context context) {
    return Preconditions.checkNotNullFromProvides(component.provideDeviceInfoSource(context));
  }

  @Override
  public FlagSource get() {
    // Each call repeats the module call; a null FlagSource from the module surfaces as a
    // NullPointerException from checkNotNullFromProvides.
    return provideSettings(component, contextProvider.get());
  }
}
