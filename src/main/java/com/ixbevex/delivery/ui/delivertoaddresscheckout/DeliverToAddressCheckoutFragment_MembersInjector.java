/*
 * Fills the injectable fields of a DeliverToAddressCheckoutFragment from seven javax.inject
 * Providers held by this Dagger MembersInjector. A caller builds it through create or the
 * constructor, then calls injectMembers on a fragment. That call pulls one value from each
 * provider and hands it to the matching static inject method. Those static methods can also be
 * called on their own with values already resolved. The injector keeps no state beyond the
 * providers, so one instance can inject any number of fragments.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliverToAddressCheckoutFragment_MembersInjector implements MembersInjector<DeliverToAddressCheckoutFragment> {
  // Each provider field is read only in injectMembers; whether repeated get calls yield the same
  // object is decided by the provider passed in, not here.
  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Locale> deviceLocaleProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider;

  // Stores the providers as given, without null checks, so a null provider shows up only later as
  // a NullPointerException inside injectMembers.
  public DeliverToAddressCheckoutFragment_MembersInjector(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<Locale> deviceLocaleProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider) {
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.deviceLocaleProvider = deviceLocaleProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  // Does the same as the constructor but returns the injector under its MembersInjector interface,
  // with a new injector on every call.
  public static MembersInjector<DeliverToAddressCheckoutFragment> create(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<Locale> deviceLocaleProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider) {
    return new DeliverToAddressCheckoutFragment_MembersInjector(keyboardStatusRelayProvider, uiLocalizatorProvider, resourceManagerProvider, deviceLocaleProvider, payNowManagerProvider, notificationManagerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(DeliverToAddressCheckoutFragment instance) {
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectDeviceLocale(instance, deviceLocaleProvider.get());
    injectPayNowManager(instance, payNowManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  // Each static inject method assigns a fragment field directly, so those fields must be visible
  // from this package; no null check is done, so a null value is stored as is.
  public static void injectKeyboardStatusRelay(DeliverToAddressCheckoutFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectUiLocalizator(DeliverToAddressCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(DeliverToAddressCheckoutFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectDeviceLocale(DeliverToAddressCheckoutFragment instance,
      Locale deviceLocale) {
    instance.deviceLocale = deviceLocale;
  }

  public static void injectPayNowManager(DeliverToAddressCheckoutFragment instance,
      PayNowManager payNowManager) {
    instance.payNowManager = payNowManager;
  }

  public static void injectNotificationManager(DeliverToAddressCheckoutFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  // The coordinator is typed on DeliverToAddressCheckoutFeature.Action, so only a coordinator for
  // that feature's actions can be stored here.
  public static void injectCoordinator(DeliverToAddressCheckoutFragment instance,
      FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
