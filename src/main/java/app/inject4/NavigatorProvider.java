/*
 * Dagger factory for EventListener2 that calls the app component's
 * createProductRecommendationsManager, with no inputs, on every get.
 */
package app.inject4;

import app.cart.model.EventListener2;

public final class NavigatorProvider implements dagger.internal.Factory<EventListener2> {
  private final AppStateInfoWrapper.AppComponent component;

  public NavigatorProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static NavigatorProvider create(AppStateInfoWrapper.AppComponent component) {
    return new NavigatorProvider(component);
  }

  @Override
  public EventListener2 get() {
    return provide(component);
  }

  /**
   * A null from the component is turned into a NullPointerException rather than returned.
   */
  public static EventListener2 provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductRecommendationsManager());
  }
}
