/*
 * Dagger factory that produces a FullScreenNotificationShower through
 * AppModule.provideFullScreenNotificationShower, fed a NotificationSessionCoordinator.
 * Construction only captures the module and the coordinator's provider, so nothing is built until
 * get is called.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.tasks.NotificationSessionCoordinator;
import app.tracking2.FullScreenNotificationShower;

public final class ProvideImageLoader implements Factory<FullScreenNotificationShower> {
  private final AppModule component;

  /**
   * Resolved lazily, once for each get call.
   */
  private final Provider<NotificationSessionCoordinator> fetcherProvider;

  public ProvideImageLoader(AppModule component,
      Provider<NotificationSessionCoordinator> fetcherProvider) {
    this.component = component;
    this.fetcherProvider = fetcherProvider;
  }

  public static ProvideImageLoader create(AppModule component,
      Provider<NotificationSessionCoordinator> fetcherProvider) {
    return new ProvideImageLoader(component, fetcherProvider);
  }

  /**
   * The coordinator is passed through unchanged; the result goes through Preconditions.e.
   */
  public static FullScreenNotificationShower provideImageLoader(AppModule component,
      NotificationSessionCoordinator fetcher) {
    return Preconditions.checkNotNullFromProvides(component.provideFullScreenNotificationShower(fetcher));
  }

  @Override
  public FullScreenNotificationShower get() {
    // Delegating to the static method keeps the null check in one place for both the factory path
    // and direct callers.
    return provideImageLoader(component, fetcherProvider.get());
  }
}
