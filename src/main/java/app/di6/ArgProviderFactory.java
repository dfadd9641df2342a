package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.navigation4.NotificationIntents;
import app.notification2.NotificationIntentFactory;

/**
 * Builds NotificationIntents from the module and a NotificationIntentFactory.
 */
public final class ArgProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 factoryProvider;

  public ArgProviderFactory(AppModule module, h_2 factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static ArgProviderFactory create(AppModule module, h_2 factoryProvider) {
    return new ArgProviderFactory(module, factoryProvider);
  }

  public static  NotificationIntents provideNotificationIntents(AppModule instance, NotificationIntentFactory notificationIntentFactory) {
    return g_2.e(instance.provideNotificationNavigator(notificationIntentFactory));
  }

  @Override
  public  NotificationIntents get() {
    // The factory is fetched from its provider on every get() call. If that provider yields any
    // other type, the cast throws ClassCastException.
    return provideNotificationIntents(module, (NotificationIntentFactory) factoryProvider.get());
  }
}
