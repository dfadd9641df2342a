package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.tasks.NotificationSessionCoordinator;
import app.tracking2.FullScreenNotificationShower;

/**
 * Despite the class name, this supplies FullScreenNotificationShower from
 * AppModule.provideFullScreenNotificationShower, built on the NotificationSessionCoordinator taken
 * from fetcherProvider.
 */
public final class ProvideImageLoader implements d_2<FullScreenNotificationShower> {
  private final AppModule component;

  private final h_2<NotificationSessionCoordinator> fetcherProvider;

  public ProvideImageLoader(AppModule component,
      h_2<NotificationSessionCoordinator> fetcherProvider) {
    this.component = component;
    this.fetcherProvider = fetcherProvider;
  }

  public static ProvideImageLoader create(AppModule component,
      h_2<NotificationSessionCoordinator> fetcherProvider) {
    return new ProvideImageLoader(component, fetcherProvider);
  }

  /**
   * The coordinator is passed through unchanged; the result goes through g_2.e.
   */
  public static FullScreenNotificationShower provideImageLoader(AppModule component,
      NotificationSessionCoordinator fetcher) {
    return g_2.e(component.provideFullScreenNotificationShower(fetcher));
  }

  @Override
  public FullScreenNotificationShower get() {
    return provideImageLoader(component, fetcherProvider.get());
  }
}
