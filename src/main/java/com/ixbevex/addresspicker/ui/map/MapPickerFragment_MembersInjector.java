/*
 * Supplies four collaborators to a MapPickerFragment after the fragment has been created: a
 * NotificationManager, an ErrorHandler, a UiLocalizator and a LocationAllowedHelper. create or the
 * constructor stores one Dagger Provider per collaborator. injectMembers then pulls a value from
 * each provider and passes it to the matching static setter. The four setters are independent of
 * one another, so any one of them can be called alone with a ready-made value.
 */
package com.ixbevex.addresspicker.ui.map;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPickerFragment_MembersInjector implements MembersInjector<MapPickerFragment> {
  /**
   * The four provider fields are fixed at construction and read only inside injectMembers, so one
   * injector can serve any number of fragment instances.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  public MapPickerFragment_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
  }

  public static MembersInjector<MapPickerFragment> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    return new MapPickerFragment_MembersInjector(notificationManagerProvider, errorHandlerProvider, uiLocalizatorProvider, locationAllowedHelperProvider);
  }

  @Override
  public void injectMembers(MapPickerFragment instance) {
    // Fields are assigned in this order. If a provider throws partway through, the fields after it
    // stay unset on this instance.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
  }

  /**
   * Each setter only assigns the value and does no null check, so passing null leaves the
   * fragment's field null.
   */
  public static void injectNotificationManager(MapPickerFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectErrorHandler(MapPickerFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectUiLocalizator(MapPickerFragment instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocationAllowedHelper(MapPickerFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
