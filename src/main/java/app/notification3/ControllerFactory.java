/*
 * Creates a NotificationPresenter on each get() from seven raw providers resolved at that moment.
 * The constructor stores them by position, and several field names differ from what they carry, so
 * the casts in get() decide the types. Because nothing is cached, each call re-resolves every
 * dependency and repeats whatever work the providers do.
 */
package app.notification3;

import androidx.core.app.NotificationManagerCompat;
import app.callbacks4.ServiceProvider;
import app.provide.Provider;
import app.navigation4.NotificationIntents;
import app.navigation4.UriSource;
import app.ui.ContextProvider;
import app.ui.StringResolver;

public final class ControllerFactory implements Provider {
  /**
   * Yields the NotificationIntents, the first constructor argument.
   */
  private final dagger.internal.Provider dataSourceProvider;

  private final dagger.internal.Provider contextProvider;

  /**
   * Yields the UriSource, the third argument.
   */
  private final dagger.internal.Provider repositoryProvider;

  /**
   * Yields the NotificationIdManager, the fourth argument.
   */
  private final dagger.internal.Provider navigatorProvider;

  private final dagger.internal.Provider settingsProvider;

  /**
   * Yields the StringResolver, the sixth argument.
   */
  private final dagger.internal.Provider eventProvider;

  /**
   * Yields the ServiceProvider, the last argument.
   */
  private final dagger.internal.Provider loggerProvider;

  /**
   * Positions matter more than names: the second provider must give a NotificationManagerCompat
   * and the fifth a ContextProvider; swapping two raw providers still compiles and fails only when
   * get() casts.
   */
  public ControllerFactory(dagger.internal.Provider notificationIntents,
      dagger.internal.Provider notificationManager, dagger.internal.Provider uriSource,
      dagger.internal.Provider notificationIdManager, dagger.internal.Provider contextProvider,
      dagger.internal.Provider stringResolver, dagger.internal.Provider serviceProvider) {
    dataSourceProvider = notificationIntents;
    this.contextProvider = notificationManager;
    repositoryProvider = uriSource;
    navigatorProvider = notificationIdManager;
    settingsProvider = contextProvider;
    eventProvider = stringResolver;
    loggerProvider = serviceProvider;
  }

  public static ControllerFactory create(dagger.internal.Provider notificationIntents,
      dagger.internal.Provider notificationManager, dagger.internal.Provider uriSource,
      dagger.internal.Provider notificationIdManager, dagger.internal.Provider contextProvider,
      dagger.internal.Provider stringResolver, dagger.internal.Provider serviceProvider) {
    return new ControllerFactory(notificationIntents, notificationManager, uriSource, notificationIdManager, contextProvider, stringResolver, serviceProvider);
  }

  public static NotificationPresenter newInstance(NotificationIntents notificationIntents,
      NotificationManagerCompat notificationManager, UriSource uriSource,
      NotificationIdManager notificationIdManager, ContextProvider contextProvider,
      StringResolver stringResolver, ServiceProvider serviceProvider) {
    return new NotificationPresenter(notificationIntents, notificationManager, uriSource, notificationIdManager, contextProvider, stringResolver, serviceProvider);
  }

  @Override
  public NotificationPresenter get() {
    // contextProvider yields the NotificationManagerCompat notification manager and settingsProvider the
    // ContextProvider; order must match the constructor.
    return newInstance((NotificationIntents) dataSourceProvider.get(), (NotificationManagerCompat) contextProvider.get(), (UriSource) repositoryProvider.get(), (NotificationIdManager) navigatorProvider.get(), (ContextProvider) settingsProvider.get(), (StringResolver) eventProvider.get(), (ServiceProvider) loggerProvider.get());
  }
}
