/*
 * Fills four dependency fields on an already created options dialog fragment, implementing
 * Dagger's MembersInjector contract. injectMembers resolves each provider and passes the result to
 * a static setter. The setters can also be called one at a time with ready objects. Because the
 * fields are assigned directly, they must stay non-private and visible from this package.
 */
package com.ixbevex.productoptions.ui.dialog;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOptionsDialogFragment_MembersInjector implements MembersInjector<ProductOptionsDialogFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; they are resolved each time injectMembers runs.
   */
  public ProductOptionsDialogFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ProductOptionsDialogFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ProductOptionsDialogFragment_MembersInjector(uiLocalizatorProvider, notificationManagerProvider, keyboardStatusRelayProvider, errorHandlerProvider);
  }

  /**
   * Sets the fields in a fixed order: localizer, notification manager, keyboard relay, error
   * handler. Injecting the same fragment again resolves all four providers again and overwrites
   * the earlier values.
   */
  @Override
  public void injectMembers(ProductOptionsDialogFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing else, with no null check, so a null argument
   * is stored as is.
   */
  public static void injectUiLocalizator(ProductOptionsDialogFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectNotificationManager(ProductOptionsDialogFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectKeyboardStatusRelay(ProductOptionsDialogFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectErrorHandler(ProductOptionsDialogFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
