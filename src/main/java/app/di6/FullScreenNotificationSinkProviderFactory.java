/*
 * Supplies a LifecycleOwnerListener from a NotificationSessionCoordinator. get() reads the
 * coordinator from its provider, and the static method passes it to AppModule and null-checks the
 * listener. RemoteLogsSinkProviderFactory and AnalyticsSinkStaticProvider produce the same
 * listener type from other inputs.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.LifecycleOwnerListener;
import app.tasks.NotificationSessionCoordinator;

public final class FullScreenNotificationSinkProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to NotificationSessionCoordinator.
   */
  private final Provider coordinatorProvider;

  public FullScreenNotificationSinkProviderFactory(AppModule module, Provider coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      NotificationSessionCoordinator notificationSessionCoordinator) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenNotificationSink(notificationSessionCoordinator));
  }

  public static FullScreenNotificationSinkProviderFactory create(AppModule module,
      Provider coordinatorProvider) {
    return new FullScreenNotificationSinkProviderFactory(module, coordinatorProvider);
  }

  @Override
  public LifecycleOwnerListener get() {
    return provideLifecycleOwnerListener(module, (NotificationSessionCoordinator) coordinatorProvider.get());
  }
}
