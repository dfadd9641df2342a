package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.LifecycleOwnerListener;
import app.tasks.NotificationSessionCoordinator;

/**
 * Supplies a LifecycleOwnerListener built from a NotificationSessionCoordinator.
 */
public final class FullScreenNotificationSinkProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 coordinatorProvider;

  public FullScreenNotificationSinkProviderFactory(AppModule module, h_2 coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      NotificationSessionCoordinator notificationSessionCoordinator) {
    return g_2.e(instance.provideFullScreenNotificationSink(notificationSessionCoordinator));
  }

  public static FullScreenNotificationSinkProviderFactory create(AppModule module,
      h_2 coordinatorProvider) {
    return new FullScreenNotificationSinkProviderFactory(module, coordinatorProvider);
  }

  @Override
  public LifecycleOwnerListener get() {
    // The coordinator is fetched on each call and cast. A provider of another type throws
    // ClassCastException here, before the module is called.
    return provideLifecycleOwnerListener(module, (NotificationSessionCoordinator) coordinatorProvider.get());
  }
}
