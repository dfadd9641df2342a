/*
 * Builds a new NotificationChannelsManager on each get() from three raw dagger providers, resolved
 * in call order: notification manager, UriSource, ContextProvider. The static newInstance takes
 * the same three values directly, so get() is only lookup, cast and delegation. No instance is
 * cached here; any sharing must come from how the providers are scoped.
 */
package app.notification3;

import androidx.core.app.NotificationManagerCompat;
import app.provide.Provider;
import app.navigation4.UriSource;
import app.ui.ContextProvider;

public final class AdapterFactory implements Provider {
  private final dagger.internal.Provider notificationManagerCompatProvider;

  private final dagger.internal.Provider notificationResourcesProviderProvider;

  private final dagger.internal.Provider contextManagerProvider;

  /**
   * The second provider must yield a UriSource, although the parameter is called
   * notificationResourcesProvider; a mismatch only shows as a ClassCastException in get().
   */
  public AdapterFactory(dagger.internal.Provider notificationManagerCompat,
      dagger.internal.Provider notificationResourcesProvider,
      dagger.internal.Provider contextManager) {
    notificationManagerCompatProvider = notificationManagerCompat;
    notificationResourcesProviderProvider = notificationResourcesProvider;
    contextManagerProvider = contextManager;
  }

  public static AdapterFactory create(dagger.internal.Provider notificationManagerCompat,
      dagger.internal.Provider notificationResourcesProvider,
      dagger.internal.Provider contextManager) {
    return new AdapterFactory(notificationManagerCompat, notificationResourcesProvider,
        contextManager);
  }

  public static NotificationChannelsManager newInstance(
      NotificationManagerCompat notificationManagerCompat,
      UriSource notificationResourcesProvider, ContextProvider contextManager) {
    return new NotificationChannelsManager(notificationManagerCompat, notificationResourcesProvider,
        contextManager);
  }

  @Override
  public NotificationChannelsManager get() {
    // The order must match newInstance.
    return newInstance((NotificationManagerCompat) notificationManagerCompatProvider.get(), (UriSource) notificationResourcesProviderProvider.get(), (ContextProvider) contextManagerProvider.get());
  }
}
