/*
 * Builds PushTokenInteractorImpl objects from seven Providers: app environment, push token data
 * source, the IxbeVex API, a chat push helper, mobile services, session storage and a result
 * Scheduler. The constructor or create() only stores the providers. get() resolves all seven and
 * hands them to newInstance(), which calls the interactor constructor. The factory keeps no state
 * besides the providers.
 */
package com.ixbevex.coreimpl.model.interactor.pushtoken;

import com.ixbevex.core.model.utils.ChatPushHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.ixbevex.universalcore.entity.service.MobileServices;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PushTokenInteractorImpl_Factory implements Factory<PushTokenInteractorImpl> {
  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<PushTokenDataSource> pushTokenDataSourceProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<ChatPushHelper> chatPushHelperProvider;

  private final Provider<MobileServices> mobileServicesProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  /**
   * Supplies a plain io.reactivex Scheduler rather than the SchedulerProvider that the rate and
   * tabby factories take.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public PushTokenInteractorImpl_Factory(Provider<AppEnvironment> environmentProvider,
      Provider<PushTokenDataSource> pushTokenDataSourceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<ChatPushHelper> chatPushHelperProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.environmentProvider = environmentProvider;
    this.pushTokenDataSourceProvider = pushTokenDataSourceProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.chatPushHelperProvider = chatPushHelperProvider;
    this.mobileServicesProvider = mobileServicesProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public PushTokenInteractorImpl get() {
    // Providers are called left to right in constructor order; if one throws, the later ones are
    // never called and no interactor is made. A null provider stored at construction fails only
    // here, with a NullPointerException.
    return newInstance(environmentProvider.get(), pushTokenDataSourceProvider.get(), ixbeVexApiProvider.get(), chatPushHelperProvider.get(), mobileServicesProvider.get(), sessionStorageProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Static shortcut with the same parameter order as the constructor; it adds no checks or
   * caching.
   */
  public static PushTokenInteractorImpl_Factory create(
      Provider<AppEnvironment> environmentProvider,
      Provider<PushTokenDataSource> pushTokenDataSourceProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<ChatPushHelper> chatPushHelperProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PushTokenInteractorImpl_Factory(environmentProvider, pushTokenDataSourceProvider, ixbeVexApiProvider, chatPushHelperProvider, mobileServicesProvider, sessionStorageProvider, resultSchedulerProvider);
  }

  /**
   * Builds the interactor from ready objects without providers, passing them to the constructor
   * unchanged and in the same order. Since all seven types differ, reordering the constructor's
   * parameters would stop this line from compiling instead of silently swapping values.
   */
  public static PushTokenInteractorImpl newInstance(AppEnvironment environment,
      PushTokenDataSource pushTokenDataSource, IxbeVexApi ixbeVexApi,
      ChatPushHelper chatPushHelper, MobileServices mobileServices,
      SessionStorage sessionStorage, Scheduler resultScheduler) {
    return new PushTokenInteractorImpl(environment, pushTokenDataSource, ixbeVexApi, chatPushHelper, mobileServices, sessionStorage, resultScheduler);
  }
}
