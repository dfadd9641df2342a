/*
 * Builds AddressListPresenter instances for Dagger from six providers: the delivery-locations
 * interactor, the WelleLorInteractor, a resource manager, a notification manager, an error handler
 * and a coordinator for AddressListFeature actions. create and the constructor only keep the
 * providers, and no dependency is fetched before get. get asks each provider for a value and
 * forwards all six to newInstance, which invokes the presenter's constructor.
 */
package com.ixbevex.addresspicker.presentation.addresslist;

import com.ixbevex.addresspicker.AddressListFeature;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Typed to AddressListFeature.Action, so only a coordinator for this feature's actions fits.
   */
  private final Provider<FeatureCoordinator<AddressListFeature.Action>> coordinatorProvider;

  public AddressListPresenter_Factory(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddressListFeature.Action>> coordinatorProvider) {
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AddressListPresenter get() {
    // Resolves the six providers in the constructor's parameter order and returns a new presenter
    // on each call; this class holds no instance, so reuse of dependencies rests on how each
    // provider is scoped.
    return newInstance(deliveryLocationsInteractorProvider.get(), welleLorInteractorProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static AddressListPresenter_Factory create(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddressListFeature.Action>> coordinatorProvider) {
    return new AddressListPresenter_Factory(deliveryLocationsInteractorProvider, welleLorInteractorProvider, resourceManagerProvider, notificationManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Calls the constructor directly, so a presenter can be built from ready values, bypassing the
   * providers entirely.
   */
  public static AddressListPresenter newInstance(
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      WelleLorInteractor welleLorInteractor, ResourceManager resourceManager,
      NotificationManager notificationManager, ErrorHandler errorHandler,
      FeatureCoordinator<AddressListFeature.Action> coordinator) {
    return new AddressListPresenter(deliveryLocationsInteractor, welleLorInteractor, resourceManager, notificationManager, errorHandler, coordinator);
  }
}
