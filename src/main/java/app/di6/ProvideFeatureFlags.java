/*
 * Dagger factory that yields a ResultListener from AppModule.provideMapInteractionHelper, given a
 * Router from the addcreditcard package. The Router provider is stored at construction and
 * resolved only when get runs.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.ResultListener;
import app.addcreditcard.Router;

public final class ProvideFeatureFlags implements Factory<ResultListener> {
  private final AppModule component;

  private final Provider<Router> routerProvider;

  public ProvideFeatureFlags(AppModule component, Provider<Router> routerProvider) {
    this.component = component;
    this.routerProvider = routerProvider;
  }

  public static ProvideFeatureFlags create(AppModule component,
      Provider<Router> routerProvider) {
    return new ProvideFeatureFlags(component, routerProvider);
  }

  /**
   * The Router is passed through unchanged; the result goes through Preconditions.e.
   */
  public static ResultListener provideFeatureFlags(AppModule component, Router router) {
    return Preconditions.checkNotNullFromProvides(component.provideMapInteractionHelper(router));
  }

  @Override
  public ResultListener get() {
    // The module is called again on every get; a null result becomes a NullPointerException rather
    // than a null return.
    return provideFeatureFlags(component, routerProvider.get());
  }
}
