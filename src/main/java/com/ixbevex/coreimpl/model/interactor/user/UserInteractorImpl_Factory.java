/*
 * Builds UserInteractorImpl from four dependencies: a FileHelper, SessionStorage, the IxbeVexApi
 * client and a result Scheduler. The constructor, or the static create, stores four providers
 * once. Each get() then pulls one value from every provider and hands them to newInstance, which
 * calls the interactor constructor.
 */
package com.ixbevex.coreimpl.model.interactor.user;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UserInteractorImpl_Factory implements Factory<UserInteractorImpl> {
  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Unlike the wallet factories, this one supplies a plain Scheduler rather than a
   * SchedulerProvider, so each interactor receives one scheduler for its results.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public UserInteractorImpl_Factory(Provider<FileHelper> fileHelperProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.fileHelperProvider = fileHelperProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UserInteractorImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are not called and no interactor is made. A successful call always
    // builds a new interactor.
    return newInstance(fileHelperProvider.get(), sessionStorageProvider.get(), ixbeVexApiProvider.get(), resultSchedulerProvider.get());
  }

  public static UserInteractorImpl_Factory create(Provider<FileHelper> fileHelperProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UserInteractorImpl_Factory(fileHelperProvider, sessionStorageProvider, ixbeVexApiProvider, resultSchedulerProvider);
  }

  public static UserInteractorImpl newInstance(FileHelper fileHelper,
      SessionStorage sessionStorage, IxbeVexApi ixbeVexApi, Scheduler resultScheduler) {
    // Callers that already hold all four values can use this directly and skip the providers.
    return new UserInteractorImpl(fileHelper, sessionStorage, ixbeVexApi, resultScheduler);
  }
}
