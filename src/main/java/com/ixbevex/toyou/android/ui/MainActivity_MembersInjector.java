/*
 * Fills the dependency fields of a MainActivity that already exists. injectMembers reads each of
 * the seven providers once and hands each value to a static setter, which assigns it straight to
 * the matching MainActivity field. Because of this, those fields must be visible to this package,
 * and they are set after the activity is created rather than through its constructor. The static
 * setters also allow a single field to be assigned on its own.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are stored, not resolved, so values are fetched anew on each injectMembers call.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public MainActivity_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainActivityPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  /**
   * Returns the instance typed as MembersInjector, the interface that callers use; the providers
   * are passed in the same order as to the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<LocaleManager> localeManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MainActivityPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
    return new MainActivity_MembersInjector(localeManagerProvider, keyboardStatusRelayProvider, notificationManagerProvider, errorHandlerProvider, presenterProvider, routerProvider, navigatorHolderProvider);
  }

  /**
   * Runs the seven assignments in a fixed order, each right after its provider's get(). If a
   * provider throws, the fields assigned earlier stay set and the later ones keep their previous
   * values. Calling this twice on one activity overwrites every field with freshly fetched values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  /**
   * Each setter overwrites its field with whatever it receives, including null, without any check.
   */
  public static void injectLocaleManager(MainActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectKeyboardStatusRelay(MainActivity instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectNotificationManager(MainActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectErrorHandler(MainActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The Router is injected here and also, through MainActivityPresenter_Factory, into the
   * presenter. Both come from their own providers, so whether they are one object depends on how
   * those providers are bound.
   */
  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
