/*
 * Dagger factory for a BaseScreenRouter taken from AppModule.provideExtendedRouter with no inputs;
 * each get delegates to the static method, which throws NullPointerException if the module returns
 * null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.BaseScreenRouter;

public final class ProvideClock implements Factory<BaseScreenRouter> {
  private final AppModule component;

  public ProvideClock(AppModule component) {
    this.component = component;
  }

  public static ProvideClock create(AppModule component) {
    return new ProvideClock(component);
  }

  public static BaseScreenRouter provideClock(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideExtendedRouter());
  }

  @Override
  public BaseScreenRouter get() {
    return provideClock(component);
  }
}
