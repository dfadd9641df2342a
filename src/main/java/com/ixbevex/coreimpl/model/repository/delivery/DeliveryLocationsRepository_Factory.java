/*
 * Builds DeliveryLocationsRepository instances for Dagger. It keeps three providers, for an
 * IxbeVexApi, a GuestModeAddressesStorage and a Scheduler, untouched until get(). get() resolves
 * them in that order and hands the values to newInstance, the single place that calls the
 * repository constructor.
 */
package com.ixbevex.coreimpl.model.repository.delivery;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.guestmodeaddresses.GuestModeAddressesStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeliveryLocationsRepository_Factory implements Factory<DeliveryLocationsRepository> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<GuestModeAddressesStorage> guestModeAddressesStorageProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Storing providers instead of values defers creating the storage and API until a repository is
   * actually requested.
   */
  public DeliveryLocationsRepository_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<GuestModeAddressesStorage> guestModeAddressesStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.guestModeAddressesStorageProvider = guestModeAddressesStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public DeliveryLocationsRepository get() {
    // A failure in any provider propagates out of get() and leaves no partial repository; later
    // providers are not queried.
    return newInstance(ixbeVexApiProvider.get(), guestModeAddressesStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static DeliveryLocationsRepository_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<GuestModeAddressesStorage> guestModeAddressesStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new DeliveryLocationsRepository_Factory(ixbeVexApiProvider, guestModeAddressesStorageProvider, resultSchedulerProvider);
  }

  /**
   * Builds the repository directly from ready dependencies, without going through providers.
   */
  public static DeliveryLocationsRepository newInstance(IxbeVexApi ixbeVexApi,
      GuestModeAddressesStorage guestModeAddressesStorage, Scheduler resultScheduler) {
    return new DeliveryLocationsRepository(ixbeVexApi, guestModeAddressesStorage, resultScheduler);
  }
}
