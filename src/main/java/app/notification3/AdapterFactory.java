package app.notification3;

import androidx.core.app.NotificationManagerCompat;
import app.provide.Provider;
import app.navigation4.UriSource;
import app.ui.ContextProvider;

/**
 * Produces a new NotificationChannelsManager per get(); fields are named by role loosely, so
 * follow the casts in get() for their real types.
 */
public final class AdapterFactory implements Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider managerProvider;

  private final dagger.internal.Provider configProvider;

  public AdapterFactory(dagger.internal.Provider app,
      dagger.internal.Provider notificationManagerCompat, dagger.internal.Provider uriSource) {
    contextProvider = app;
    managerProvider = notificationManagerCompat;
    configProvider = uriSource;
  }

  public static AdapterFactory create(dagger.internal.Provider app,
      dagger.internal.Provider notificationManagerCompat, dagger.internal.Provider uriSource) {
    return new AdapterFactory(app, notificationManagerCompat, uriSource);
  }

  /**
   * The parameter names are shifted: contextProvider is the UriSource and manager the
   * ContextProvider.
   */
  public static NotificationChannelsManager newInstance(NotificationManagerCompat app,
      UriSource contextProvider, ContextProvider manager) {
    return new NotificationChannelsManager(app, contextProvider, manager);
  }

  @Override
  public NotificationChannelsManager get() {
    // managerProvider supplies the UriSource and configProvider the ContextProvider; the order
    // must match newInstance.
    return newInstance((NotificationManagerCompat) contextProvider.get(), (UriSource) managerProvider.get(), (ContextProvider) configProvider.get());
  }
}
