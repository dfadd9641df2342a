/*
 * Dagger factory that builds a RefNameInterceptor around a RoutingManager. get() asks the provider
 * for the manager on each call and delegates to newInstance, so no interceptor is reused; a
 * non-RoutingManager value throws ClassCastException.
 */
package app.factories3;

import app.suspend.RoutingManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationFactory implements Factory {
  private final Provider notificationProvider;

  public NotificationFactory(Provider notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static NotificationFactory create(Provider notificationProvider) {
    return new NotificationFactory(notificationProvider);
  }

  public static RefNameInterceptor newInstance(RoutingManager routingManager) {
    return new RefNameInterceptor(routingManager);
  }

  @Override
  public RefNameInterceptor get() {
    return newInstance((RoutingManager) notificationProvider.get());
  }
}
