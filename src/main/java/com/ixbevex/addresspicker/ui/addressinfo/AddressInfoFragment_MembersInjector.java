/*
 * Fills the notificationManager field of an AddressInfoFragment with a value from a Dagger
 * Provider. A caller builds the injector through create or the constructor, then calls
 * injectMembers on a fragment that already exists. Each injectMembers call asks the provider
 * again, so whether fragments share one NotificationManager depends on how that provider is set
 * up.
 */
package com.ixbevex.addresspicker.ui.addressinfo;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInfoFragment_MembersInjector implements MembersInjector<AddressInfoFragment> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public AddressInfoFragment_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<AddressInfoFragment> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new AddressInfoFragment_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(AddressInfoFragment instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Static and provider-free, so a caller that already holds a NotificationManager can assign it
   * directly, for example when building a fragment by hand.
   */
  public static void injectNotificationManager(AddressInfoFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
