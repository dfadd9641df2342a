/*
 * Obtains a NotificationDelayer from CoreUiModule, which receives the InAppNotificationShower
 * supplied by the injected provider. get resolves the shower and calls the static
 * provideNotificationDelayer$core_ui_googleRelease, which invokes the module method and rejects a
 * null result. create offers a factory built from a module and provider.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.core.model.interactor.notification.NotificationDelayer;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory implements Factory<NotificationDelayer> {
  private final CoreUiModule module;

  private final Provider<InAppNotificationShower> inAppNotificationShowerProvider;

  public CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory(CoreUiModule module,
      Provider<InAppNotificationShower> inAppNotificationShowerProvider) {
    this.module = module;
    this.inAppNotificationShowerProvider = inAppNotificationShowerProvider;
  }

  @Override
  public NotificationDelayer get() {
    // There is no caching: every get fetches the shower again and returns whatever the module
    // produces for it.
    return provideNotificationDelayer$core_ui_googleRelease(module, inAppNotificationShowerProvider.get());
  }

  public static CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory create(
      CoreUiModule module,
      Provider<InAppNotificationShower> inAppNotificationShowerProvider) {
    return new CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory(module, inAppNotificationShowerProvider);
  }

  public static NotificationDelayer provideNotificationDelayer$core_ui_googleRelease(
      CoreUiModule instance, InAppNotificationShower inAppNotificationShower) {
    // A null return from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDelayer$core_ui_googleRelease(inAppNotificationShower));
  }
}
