/*
 * Creates a new NotificationIdManager on each get() from a SequenceCounter and a
 * NotificationIdHasher. Whether managers share a counter depends on the provider passed in;
 * CounterProvider hands out a new one per call, whose next() returns 0, then 1, and so on.
 */
package app.notification3;

import app.provide.Provider;
import app.liveactivity.NotificationIdHasher;

public final class ViewModelFactory implements Provider {
  private final dagger.internal.Provider sequenceCounterProvider;

  private final dagger.internal.Provider notificationIdHasherProvider;

  public ViewModelFactory(dagger.internal.Provider sequenceCounter,
      dagger.internal.Provider notificationIdHasher) {
    sequenceCounterProvider = sequenceCounter;
    notificationIdHasherProvider = notificationIdHasher;
  }

  public static ViewModelFactory create(dagger.internal.Provider sequenceCounter,
      dagger.internal.Provider notificationIdHasher) {
    return new ViewModelFactory(sequenceCounter, notificationIdHasher);
  }

  public static NotificationIdManager newInstance(SequenceCounter sequenceCounter,
      NotificationIdHasher notificationIdHasher) {
    return new NotificationIdManager(sequenceCounter, notificationIdHasher);
  }

  @Override
  public NotificationIdManager get() {
    // The first provider must yield a SequenceCounter and the second a NotificationIdHasher, or
    // the cast throws.
    return newInstance((SequenceCounter) sequenceCounterProvider.get(), (NotificationIdHasher) notificationIdHasherProvider.get());
  }
}
