/*
 * Produces the AppInfo value. get asks the provider for an AppInfoDataSource and hands it, with
 * the module, to the static method, which delegates to the module's method and checks the result
 * for null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory implements Factory<AppInfo> {
  private final CoreModule module;

  /**
   * Supplies the data source that the module method turns into AppInfo.
   */
  private final Provider<AppInfoDataSource> appInfoDataSourceProvider;

  public CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory(CoreModule module,
      Provider<AppInfoDataSource> appInfoDataSourceProvider) {
    this.module = module;
    this.appInfoDataSourceProvider = appInfoDataSourceProvider;
  }

  @Override
  public AppInfo get() {
    // Nothing is cached here, so each call repeats the provider call and the module call.
    return provideAppInfo$core_impl_googleRelease(module, appInfoDataSourceProvider.get());
  }

  public static CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory create(CoreModule module,
      Provider<AppInfoDataSource> appInfoDataSourceProvider) {
    return new CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory(module, appInfoDataSourceProvider);
  }

  public static AppInfo provideAppInfo$core_impl_googleRelease(CoreModule instance,
      AppInfoDataSource appInfoDataSource) {
    // A null from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo$core_impl_googleRelease(appInfoDataSource));
  }
}
