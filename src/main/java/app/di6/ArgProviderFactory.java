/*
 * Supplies NotificationIntents. get() resolves a NotificationIntentFactory from the stored
 * provider, then the static method passes it to AppModule and null-checks the result. The
 * dependency is looked up anew on each call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation4.NotificationIntents;
import app.notification2.NotificationIntentFactory;

public final class ArgProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; its result is cast to NotificationIntentFactory in get(), so a mismatched
   * binding fails at that cast.
   */
  private final Provider factoryProvider;

  public ArgProviderFactory(AppModule module, Provider factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static ArgProviderFactory create(AppModule module, Provider factoryProvider) {
    return new ArgProviderFactory(module, factoryProvider);
  }

  public static  NotificationIntents provideNotificationIntents(AppModule instance, NotificationIntentFactory notificationIntentFactory) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationNavigator(notificationIntentFactory));
  }

  @Override
  public  NotificationIntents get() {
    return provideNotificationIntents(module, (NotificationIntentFactory) factoryProvider.get());
  }
}
