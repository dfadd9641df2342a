/*
 * Dagger factory for an ActionDispatcher taken from AppModule.provideHostRouter with no inputs;
 * each get reruns the module call, and a null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.ActionDispatcher;

public final class ProvideTimer implements Factory<ActionDispatcher> {
  private final AppModule component;

  public ProvideTimer(AppModule component) {
    this.component = component;
  }

  public static ProvideTimer create(AppModule component) {
    return new ProvideTimer(component);
  }

  public static ActionDispatcher provideTimer(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideHostRouter());
  }

  @Override
  public ActionDispatcher get() {
    return provideTimer(component);
  }
}
