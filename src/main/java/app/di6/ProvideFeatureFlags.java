package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ResultListener;
import factory.Router;

/**
 * Despite the class name, this supplies ResultListener from AppModule.provideMapInteractionHelper,
 * built on the Router taken from routerProvider.
 */
public final class ProvideFeatureFlags implements d_2<ResultListener> {
  private final AppModule component;

  private final h_2<Router> routerProvider;

  public ProvideFeatureFlags(AppModule component, h_2<Router> routerProvider) {
    this.component = component;
    this.routerProvider = routerProvider;
  }

  public static ProvideFeatureFlags create(AppModule component,
      h_2<Router> routerProvider) {
    return new ProvideFeatureFlags(component, routerProvider);
  }

  /**
   * The Router is passed through unchanged; the result goes through g_2.e.
   */
  public static ResultListener provideFeatureFlags(AppModule component, Router router) {
    return g_2.e(component.provideMapInteractionHelper(router));
  }

  @Override
  public ResultListener get() {
    return provideFeatureFlags(component, routerProvider.get());
  }
}
