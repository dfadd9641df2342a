/*
 * Supplies DeliveryDistanceInteractorImpl objects from five Providers: DeliveryDistanceStorage,
 * MobileSettingsInteractor, DeliveryLocationsInteractor, LocationInteractor and an io.reactivex
 * Scheduler. get() pulls one value from each at call time and passes them to newInstance, which
 * calls the constructor, so each call yields a new interactor. Unlike most factories here, it
 * takes a Scheduler directly rather than the SchedulerProvider utility. create() and the
 * constructor build the same factory.
 */
package com.ixbevex.coreimpl.model.interactor.delivery;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.corestorage.model.deliverydistance.DeliveryDistanceStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeliveryDistanceInteractorImpl_Factory
    implements Factory<DeliveryDistanceInteractorImpl> {
  /**
   * Source of the DeliveryDistanceStorage the interactor is built with; it comes from the
   * corestorage package, not from the network API.
   */
  private final Provider<DeliveryDistanceStorage> deliveryDistanceStorageProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  /**
   * Provides a concrete io.reactivex Scheduler, not the SchedulerProvider wrapper. If several
   * Scheduler bindings exist, which one arrives here depends on how the binding is set up outside
   * this factory.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public DeliveryDistanceInteractorImpl_Factory(
      Provider<DeliveryDistanceStorage> deliveryDistanceStorageProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    // Each Provider is only stored here; none is queried until get() runs.
    this.deliveryDistanceStorageProvider = deliveryDistanceStorageProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public DeliveryDistanceInteractorImpl get() {
    // The five values are fetched in constructor order: storage, mobile settings, delivery
    // locations, location, then scheduler. Any exception from a Provider halts the later lookups
    // and escapes get().
    return newInstance(deliveryDistanceStorageProvider.get(),
        mobileSettingsInteractorProvider.get(),
        deliveryLocationsInteractorProvider.get(),
        locationInteractorProvider.get(), resultSchedulerProvider.get());
  }

  public static DeliveryDistanceInteractorImpl_Factory create(
      Provider<DeliveryDistanceStorage> deliveryDistanceStorageProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    // Argument order matches the constructor's parameter list, which get() relies on.
    return new DeliveryDistanceInteractorImpl_Factory(deliveryDistanceStorageProvider,
        mobileSettingsInteractorProvider, deliveryLocationsInteractorProvider,
        locationInteractorProvider, resultSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static DeliveryDistanceInteractorImpl newInstance(
      DeliveryDistanceStorage deliveryDistanceStorage,
      MobileSettingsInteractor mobileSettingsInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      LocationInteractor locationInteractor, Scheduler resultScheduler) {
    // The scheduler is passed last, as resultScheduler, in the same order as the parameters above.
    return new DeliveryDistanceInteractorImpl(deliveryDistanceStorage,
        mobileSettingsInteractor, deliveryLocationsInteractor,
        locationInteractor, resultScheduler);
  }
}
