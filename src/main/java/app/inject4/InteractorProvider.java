/*
 * Dagger factory building a NavigationSourceStateHolder: get draws a KeyStore2 and an AppScreen
 * from its two providers and hands both to the app component's createNavigationSource, whose
 * result must not be null.
 */
package app.inject4;

import app.keystore.KeyStore2;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;

public final class InteractorProvider implements dagger.internal.Factory<NavigationSourceStateHolder> {
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<KeyStore2> providerB;

  private final dagger.internal.Provider<AppScreen> providerC;

  public InteractorProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<KeyStore2> providerB, dagger.internal.Provider<AppScreen> providerC) {
    this.component = component;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static InteractorProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<KeyStore2> providerB, dagger.internal.Provider<AppScreen> providerC) {
    return new InteractorProvider(component, providerB, providerC);
  }

  /**
   * providerB is read before providerC, following Java's left-to-right argument order; neither
   * value is cached between calls.
   */
  @Override
  public NavigationSourceStateHolder get() {
    return provide(component, providerB.get(), providerC.get());
  }

  /**
   * A null returned by createNavigationSource raises NullPointerException instead of reaching
   * callers.
   */
  public static NavigationSourceStateHolder provide(AppStateInfoWrapper.AppComponent instance,
      KeyStore2 arg1, AppScreen arg2) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNavigationSource(arg1, arg2));
  }
}
