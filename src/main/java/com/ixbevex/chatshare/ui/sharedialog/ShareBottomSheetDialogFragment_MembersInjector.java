/*
 * Dagger members injector that fills four fields of a ShareBottomSheetDialogFragment: the
 * share-dialog coordinator, a notification manager, an error handler and a locale manager. The
 * constructor or the static create factory stores one Provider per dependency. injectMembers then
 * calls get on each provider once and passes the result to the matching static inject method,
 * which writes the fragment's field directly. Those static methods need no providers, so other
 * code can call them with values it already holds.
 */
package com.ixbevex.chatshare.ui.sharedialog;

import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareBottomSheetDialogFragment_MembersInjector implements MembersInjector<ShareBottomSheetDialogFragment> {
  /**
   * Each provider is kept rather than a resolved value, so nothing is fetched until injectMembers
   * runs, and each run makes exactly one get call per provider.
   */
  private final Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ShareBottomSheetDialogFragment_MembersInjector(
      Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public static MembersInjector<ShareBottomSheetDialogFragment> create(
      Provider<FeatureCoordinator<ShareDialogFeature.Action>> coordinatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider) {
    return new ShareBottomSheetDialogFragment_MembersInjector(coordinatorProvider, notificationManagerProvider, errorHandlerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(ShareBottomSheetDialogFragment instance) {
    // Fields are set in this order: coordinator, notification manager, error handler, locale
    // manager. If one get throws, the fields before it are already assigned and the rest stay
    // untouched.
    injectCoordinator(instance, coordinatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * Assigns whatever it is given, null included. The direct write only compiles because the
   * fragment field is not private and is visible from this package.
   */
  public static void injectCoordinator(ShareBottomSheetDialogFragment instance,
      FeatureCoordinator<ShareDialogFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectNotificationManager(ShareBottomSheetDialogFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectErrorHandler(ShareBottomSheetDialogFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectLocaleManager(ShareBottomSheetDialogFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
