package app.di6;

import RA.d_2;
import RA.g_2;
import navigation.BaseScreenRouter;

/**
 * Despite the class name, this supplies BaseScreenRouter from AppModule.provideExtendedRouter and
 * takes no dependencies.
 */
public final class ProvideClock implements d_2<BaseScreenRouter> {
  private final AppModule component;

  public ProvideClock(AppModule component) {
    this.component = component;
  }

  public static ProvideClock create(AppModule component) {
    return new ProvideClock(component);
  }

  public static BaseScreenRouter provideClock(AppModule component) {
    return g_2.e(component.provideExtendedRouter());
  }

  @Override
  public BaseScreenRouter get() {
    return provideClock(component);
  }
}
