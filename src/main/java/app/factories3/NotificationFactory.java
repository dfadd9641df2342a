package app.factories3;

import routing.RoutingManager;
import RA.d_2;
import RA.h_2;

public final class NotificationFactory implements d_2 {
  private final h_2 notificationProvider;

  public NotificationFactory(h_2 notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static NotificationFactory create(h_2 notificationProvider) {
    return new NotificationFactory(notificationProvider);
  }

  public static RefNameInterceptor newInstance(RoutingManager routingManager) {
    return new RefNameInterceptor(routingManager);
  }

  @Override
  public RefNameInterceptor get() {
    // Each call wraps the provider's current RoutingManager in a new interceptor. A value of
    // another type throws ClassCastException.
    return newInstance((RoutingManager) notificationProvider.get());
  }
}
