/*
 * Supplies a NotificationFilterManager by handing an AppNotificationFilterManager to a CoreModule
 * method and returning what that method gives back. get() pulls the concrete manager from its
 * provider, then delegates to the static provide method, which calls the module and rejects a null
 * result. The factory keeps only the module and the provider, so every get() call repeats the
 * module call and nothing is cached here.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.interactor.notification.NotificationFilterManager;
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory implements Factory<NotificationFilterManager> {
  private final CoreModule module;

  private final Provider<AppNotificationFilterManager> appNotificationFilterManagerProvider;

  public CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory(
      CoreModule module,
      Provider<AppNotificationFilterManager> appNotificationFilterManagerProvider) {
    this.module = module;
    this.appNotificationFilterManagerProvider = appNotificationFilterManagerProvider;
  }

  @Override
  public NotificationFilterManager get() {
    // The provider is asked for the dependency on each call; whether that object is shared depends
    // on the provider passed in, not on this factory.
    return provideNotificationFilterManager$core_impl_googleRelease(module, appNotificationFilterManagerProvider.get());
  }

  public static CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory create(
      CoreModule module,
      Provider<AppNotificationFilterManager> appNotificationFilterManagerProvider) {
    return new CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory(module, appNotificationFilterManagerProvider);
  }

  public static NotificationFilterManager provideNotificationFilterManager$core_impl_googleRelease(
      CoreModule instance,
      AppNotificationFilterManager appNotificationFilterManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFilterManager$core_impl_googleRelease(appNotificationFilterManager));
  }
}
