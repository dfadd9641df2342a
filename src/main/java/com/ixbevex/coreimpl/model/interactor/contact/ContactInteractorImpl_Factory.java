/*
 * Supplies ContactInteractorImpl objects from four Providers: the phone contact data source, the
 * IxbeVexApi client, SessionStorage and the SchedulerProvider. get() fetches one value from each
 * at call time and passes them to newInstance, which calls the constructor, so each call returns a
 * new interactor. The static create() gives the same result as calling the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.contact;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInteractorImpl_Factory
    implements Factory<ContactInteractorImpl> {
  private final Provider<PhoneContactDataSource> phoneContactDataSourceProvider;

  /**
   * Holds the IxbeVexApi client; this factory names it apiProvider, and newInstance calls the
   * matching parameter api.
   */
  private final Provider<IxbeVexApi> apiProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ContactInteractorImpl_Factory(
      Provider<PhoneContactDataSource> phoneContactDataSourceProvider,
      Provider<IxbeVexApi> apiProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.phoneContactDataSourceProvider = phoneContactDataSourceProvider;
    this.apiProvider = apiProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ContactInteractorImpl get() {
    // Values are fetched in the constructor's order: contacts source, API, session storage,
    // scheduler utility. Nothing is cached between calls.
    return newInstance(
        phoneContactDataSourceProvider.get(),
        apiProvider.get(),
        sessionStorageProvider.get(),
        schedulerProvider.get());
  }

  public static ContactInteractorImpl_Factory create(
      Provider<PhoneContactDataSource> phoneContactDataSourceProvider,
      Provider<IxbeVexApi> apiProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Passes the four Providers through unchanged in the same order the constructor takes them.
    return new ContactInteractorImpl_Factory(
        phoneContactDataSourceProvider,
        apiProvider,
        sessionStorageProvider,
        schedulerProvider);
  }

  /**
   * Plain construction from already resolved dependencies; the argument order mirrors the
   * constructor of ContactInteractorImpl.
   */
  public static ContactInteractorImpl newInstance(
      PhoneContactDataSource phoneContactDataSource,
      IxbeVexApi api,
      SessionStorage sessionStorage,
      SchedulerProvider schedulerProvider) {
    return new ContactInteractorImpl(
        phoneContactDataSource, api, sessionStorage, schedulerProvider);
  }
}
