/*
 * Builds the OnPushTokenReceivedCallback by passing a PushTokenDataSource to a CoreModule method.
 * The constructor or create() stores the module and the data source provider. get() resolves the
 * data source, then calls the static method, which invokes the module and fails at once on a null
 * result. No result is kept, so each get() yields whatever the module returns for that call.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource;
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory implements Factory<OnPushTokenReceivedCallback> {
  private final CoreModule module;

  private final Provider<PushTokenDataSource> pushTokenDataSourceProvider;

  public CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory(
      CoreModule module,
      Provider<PushTokenDataSource> pushTokenDataSourceProvider) {
    this.module = module;
    this.pushTokenDataSourceProvider = pushTokenDataSourceProvider;
  }

  @Override
  public OnPushTokenReceivedCallback get() {
    // The data source must be resolved first because it is the module method's only argument.
    return providePushCallbackPushLibraryDependency$core_impl_googleRelease(module, pushTokenDataSourceProvider.get());
  }

  public static CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory create(
      CoreModule module,
      Provider<PushTokenDataSource> pushTokenDataSourceProvider) {
    return new CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory(module, pushTokenDataSourceProvider);
  }

  public static OnPushTokenReceivedCallback providePushCallbackPushLibraryDependency$core_impl_googleRelease(
      CoreModule instance,
      PushTokenDataSource pushTokenDataSource) {
    // A null callback from the module raises NullPointerException here, at the moment the
    // dependency is requested.
    return Preconditions.checkNotNullFromProvides(instance.providePushCallbackPushLibraryDependency$core_impl_googleRelease(pushTokenDataSource));
  }
}
