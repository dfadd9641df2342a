package app.notification3;

import app.provide.Provider;
import app.di.provider.Provider2;
import app.liveactivity.NotificationIdHasher;

/**
 * Builds a NotificationIdManager from a counter and a hasher; each get() asks both providers
 * again.
 */
public final class ViewModelFactory implements Provider {
  private final Provider2 counterProvider;

  private final Provider2 helperProvider;

  public ViewModelFactory(Provider2 sequenceCounter,
      Provider2 notificationIdHasher) {
    counterProvider = sequenceCounter;
    helperProvider = notificationIdHasher;
  }

  public static ViewModelFactory create(Provider2 sequenceCounter,
      Provider2 notificationIdHasher) {
    return new ViewModelFactory(sequenceCounter, notificationIdHasher);
  }

  public static NotificationIdManager newInstance(SequenceCounter sequenceCounter,
      NotificationIdHasher notificationIdHasher) {
    return new NotificationIdManager(sequenceCounter, notificationIdHasher);
  }

  @Override
  public NotificationIdManager get() {
    // If the counter provider is unscoped, each manager gets its own SequenceCounter starting at
    // zero.
    return newInstance((SequenceCounter) counterProvider.get(), (NotificationIdHasher) helperProvider.get());
  }
}
