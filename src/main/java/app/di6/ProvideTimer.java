package app.di6;

import RA.d_2;
import RA.g_2;
import navigation.ActionDispatcher;

/**
 * Despite the class name, this supplies ActionDispatcher from AppModule.provideHostRouter and
 * takes no dependencies.
 */
public final class ProvideTimer implements d_2<ActionDispatcher> {
  private final AppModule component;

  public ProvideTimer(AppModule component) {
    this.component = component;
  }

  public static ProvideTimer create(AppModule component) {
    return new ProvideTimer(component);
  }

  public static ActionDispatcher provideTimer(AppModule component) {
    return g_2.e(component.provideHostRouter());
  }

  @Override
  public ActionDispatcher get() {
    return provideTimer(component);
  }
}
