/*
 * Supplies the push library's OnPushMessageReceivedCallback, which CoreModule builds from a
 * PushNotificationDataSource. create stores the module and the data source's Provider. Each get
 * resolves the data source at call time and goes through the static provide method, which throws
 * if the module returns null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource;
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory implements Factory<OnPushMessageReceivedCallback> {
  private final CoreModule module;

  /**
   * This is the only dependency of the callback. It is resolved anew on every get rather than held
   * by the factory.
   */
  private final Provider<PushNotificationDataSource> pushNotificationDataSourceProvider;

  public CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory(
      CoreModule module,
      Provider<PushNotificationDataSource> pushNotificationDataSourceProvider) {
    this.module = module;
    this.pushNotificationDataSourceProvider = pushNotificationDataSourceProvider;
  }

  @Override
  public OnPushMessageReceivedCallback get() {
    // Every call reaches the module, so whether callers share one callback depends on the module
    // and the graph, not on this factory.
    return provideMessageCallbackPushLibraryDependency$core_impl_googleRelease(module, pushNotificationDataSourceProvider.get());
  }

  public static CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory create(
      CoreModule module,
      Provider<PushNotificationDataSource> pushNotificationDataSourceProvider) {
    return new CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory(module, pushNotificationDataSourceProvider);
  }

  public static OnPushMessageReceivedCallback provideMessageCallbackPushLibraryDependency$core_impl_googleRelease(
      CoreModule instance, PushNotificationDataSource pushNotificationDataSource) {
    // A null callback from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageCallbackPushLibraryDependency$core_impl_googleRelease(pushNotificationDataSource));
  }
}
