package app.inject4;

import app.analytics7.EventListener2;

/**
 * Factory for the event listener built by the component; holds no dependency providers.
 */
public final class NavigatorProvider implements RA.d_2<EventListener2> {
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

  public static EventListener2 provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.createProductRecommendationsManager());
  }
}
