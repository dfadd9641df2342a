/*
 * Builds SessionInteractorImpl objects from eight Providers: session, WelleLor and order video
 * storages, a WelleLorInteractor, the IxbeVex API, a PayNowService, an OrderInteractor and a
 * result Scheduler. The constructor or create() only stores the providers, and nothing is resolved
 * until get(). get() then passes the resolved values through newInstance() to the interactor
 * constructor, so both creation paths end in the same constructor call.
 */
package com.ixbevex.coreimpl.model.interactor.session;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionInteractorImpl_Factory implements Factory<SessionInteractorImpl> {
  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<WelleLorStorage> welleLorStorageProvider;

  private final Provider<OrderVideoStorage> orderVideoStorageProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  /**
   * Yields a plain io.reactivex Scheduler, the last constructor argument, not a SchedulerProvider.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Stores each provider without calling or null-checking it, so a null provider surfaces only
   * later, as a NullPointerException inside get().
   */
  public SessionInteractorImpl_Factory(Provider<SessionStorage> sessionStorageProvider,
      Provider<WelleLorStorage> welleLorStorageProvider,
      Provider<OrderVideoStorage> orderVideoStorageProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
    this.orderVideoStorageProvider = orderVideoStorageProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * All eight providers are called in sequence on each get(); a new SessionInteractorImpl is built
   * every time, and resolving WelleLorInteractor or OrderInteractor may itself build further
   * objects.
   */
  @Override
  public SessionInteractorImpl get() {
    // Arguments are evaluated left to right, so if an earlier provider such as
    // welleLorInteractorProvider throws, later ones such as orderInteractorProvider are never
    // called and no interactor is returned.
    return newInstance(sessionStorageProvider.get(), welleLorStorageProvider.get(), orderVideoStorageProvider.get(), welleLorInteractorProvider.get(), ixbeVexApiProvider.get(), payNowServiceProvider.get(), orderInteractorProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory each
   * call. Two calls with the same providers give two independent factories that share those
   * providers.
   */
  public static SessionInteractorImpl_Factory create(Provider<SessionStorage> sessionStorageProvider,
      Provider<WelleLorStorage> welleLorStorageProvider,
      Provider<OrderVideoStorage> orderVideoStorageProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SessionInteractorImpl_Factory(sessionStorageProvider, welleLorStorageProvider, orderVideoStorageProvider, welleLorInteractorProvider, ixbeVexApiProvider, payNowServiceProvider, orderInteractorProvider, resultSchedulerProvider);
  }

  /**
   * Builds the interactor straight from already resolved objects, skipping providers.
   */
  public static SessionInteractorImpl newInstance(SessionStorage sessionStorage,
      WelleLorStorage welleLorStorage, OrderVideoStorage orderVideoStorage,
      WelleLorInteractor welleLorInteractor, IxbeVexApi ixbeVexApi,
      PayNowService payNowService, OrderInteractor orderInteractor, Scheduler resultScheduler) {
    // Argument order must match the SessionInteractorImpl constructor. All eight parameter types
    // are distinct, so a mismatch fails to compile rather than swapping values.
    return new SessionInteractorImpl(sessionStorage, welleLorStorage, orderVideoStorage, welleLorInteractor, ixbeVexApi, payNowService, orderInteractor, resultScheduler);
  }
}
