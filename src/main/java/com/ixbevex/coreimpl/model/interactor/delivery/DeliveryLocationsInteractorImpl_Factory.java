/*
 * Supplies DeliveryLocationsInteractorImpl objects, the factory with the most dependencies in this
 * set. It stores seven Providers: the delivery-locations repository, the WelleLorInteractor, a
 * SessionInteractor, the LocationInteractor, the delivery-location analytics tracker, the
 * LocationAllowedHelper and the SchedulerProvider. Each get() call pulls one value from each
 * Provider and passes them to newInstance, which calls the constructor, so every call creates a
 * new interactor. The interactor it builds is itself a dependency of the shopping-cart and
 * delivery-distance factories.
 */
package com.ixbevex.coreimpl.model.interactor.delivery;

import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryLocationsInteractorImpl_Factory
    implements Factory<DeliveryLocationsInteractorImpl> {
  /**
   * Source of the DeliveryLocationsRepository, the first constructor argument.
   */
  private final Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  /**
   * The type is SessionInteractor; only the field and parameter names carry the extra user prefix,
   * and it is passed in third position.
   */
  private final Provider<SessionInteractor> userSessionInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  /**
   * Supplies the analytics tracker, which comes from the core repository.address package rather
   * than from coreimpl.
   */
  private final Provider<DeliveryLocationAnalyticsTracker> deliveryLocationAnalyticsTrackerProvider;

  /**
   * Provides the LocationAllowedHelper utility from the core utils package.
   */
  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DeliveryLocationsInteractorImpl_Factory(
      Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<SessionInteractor> userSessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<DeliveryLocationAnalyticsTracker> deliveryLocationAnalyticsTrackerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The constructor only stores the seven Providers; no dependency is resolved until get().
    this.deliveryLocationsRepositoryProvider = deliveryLocationsRepositoryProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.deliveryLocationAnalyticsTrackerProvider = deliveryLocationAnalyticsTrackerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeliveryLocationsInteractorImpl get() {
    // All seven Providers are queried in constructor order, and an exception from any of them
    // stops the rest and leaves get(). Repository and WelleLor interactor come first and scheduler
    // utility last; several parameters share no type, so an ordering mistake among them shows up
    // at compile time.
    return newInstance(
        deliveryLocationsRepositoryProvider.get(),
        welleLorInteractorProvider.get(),
        userSessionInteractorProvider.get(),
        locationInteractorProvider.get(),
        deliveryLocationAnalyticsTrackerProvider.get(),
        locationAllowedHelperProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static way to build the factory; it forwards all seven Providers in the same order as the
   * constructor.
   */
  public static DeliveryLocationsInteractorImpl_Factory create(
      Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<SessionInteractor> userSessionInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<DeliveryLocationAnalyticsTracker> deliveryLocationAnalyticsTrackerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DeliveryLocationsInteractorImpl_Factory(
        deliveryLocationsRepositoryProvider,
        welleLorInteractorProvider,
        userSessionInteractorProvider,
        locationInteractorProvider,
        deliveryLocationAnalyticsTrackerProvider,
        locationAllowedHelperProvider,
        schedulerProvider);
  }

  /**
   * Builds the interactor straight from seven resolved values. Callers must use the parameter
   * order shown, which matches DeliveryLocationsInteractorImpl's constructor.
   */
  public static DeliveryLocationsInteractorImpl newInstance(
      DeliveryLocationsRepository deliveryLocationsRepository,
      WelleLorInteractor welleLorInteractor,
      SessionInteractor userSessionInteractor,
      LocationInteractor locationInteractor,
      DeliveryLocationAnalyticsTracker deliveryLocationAnalyticsTracker,
      LocationAllowedHelper locationAllowedHelper,
      SchedulerProvider schedulerProvider) {
    return new DeliveryLocationsInteractorImpl(
        deliveryLocationsRepository,
        welleLorInteractor,
        userSessionInteractor,
        locationInteractor,
        deliveryLocationAnalyticsTracker,
        locationAllowedHelper,
        schedulerProvider);
  }
}
