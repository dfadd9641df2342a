/*
 * Implements LiveActivityComponent with Dagger's precondition helpers. factory() returns a factory
 * whose create rejects a null dependencies object and wraps it in a component. The component's
 * inject reads six values from the dependencies and stores each into the service through
 * LiveActivityServiceMembersInjector. It fails if any provider returns null.
 */
package com.ixbevex.coreui.notifications.system.custom.liveactivity;

import app.liveactivity.LiveActivityDependencies;
import liveactivity.LiveActivityServiceMembersInjector;

import dagger.internal.Preconditions;

public abstract class LiveActivityComponent2 {
  /**
   * Each call builds a new, stateless factory.
   */
  public static LiveActivityComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements LiveActivityComponent.Factory {
    @Override
    public LiveActivityComponent create(LiveActivityDependencies liveActivityDependencies) {
      // A null dependencies object throws here instead of failing later inside inject.
      Preconditions.checkNotNull(liveActivityDependencies);
      return new LiveActivityComponentImpl(liveActivityDependencies);
    }
  }

  private static final class LiveActivityComponentImpl implements LiveActivityComponent {
    private final LiveActivityComponentImpl liveActivityComponentImpl = this;
    private final LiveActivityDependencies liveActivityDependencies;

    private LiveActivityComponentImpl(LiveActivityDependencies liveActivityDependencies) {
      this.liveActivityDependencies = liveActivityDependencies;
    }

    @Override
    public void inject(LiveActivityService service) {
      injectLiveActivityService(service);
    }

    private LiveActivityService injectLiveActivityService(LiveActivityService instance) {
      // Each value is read from the dependencies at injection time, not cached, so injecting a
      // second service asks the providers again. checkNotNullFromComponent throws if a provider
      // returns null, which leaves the earlier fields already set on the service.
      LiveActivityServiceMembersInjector.injectServiceHelper(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.serviceProvider()));
      LiveActivityServiceMembersInjector.injectLiveActivityInteractor(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.liveActivityInteractor()));
      LiveActivityServiceMembersInjector.injectLiveActivityItemsInteractor(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.liveActivityItemsInteractor()));
      LiveActivityServiceMembersInjector.injectNotificationBuilder(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.notificationBuilder()));
      LiveActivityServiceMembersInjector.injectBitmapLoader(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.bitmapLoader()));
      LiveActivityServiceMembersInjector.injectNotificationManagerCompat(instance, Preconditions.checkNotNullFromComponent(liveActivityDependencies.notificationManagerCompat()));
      return instance;
    }
  }
}
