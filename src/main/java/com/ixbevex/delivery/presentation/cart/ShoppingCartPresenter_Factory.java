/*
 * Builds ShoppingCartPresenter instances for Dagger from ten dependency providers. The providers
 * are captured once, through the constructor or create, and kept in final fields. Every get call
 * pulls one value from each provider and passes the ten values positionally to newInstance, which
 * calls the presenter constructor. Nothing but those provider references is shared between calls,
 * so the factory adds no caching of its own. Whether two presenters share a dependency depends
 * only on what each provider returns.
 */
package com.ixbevex.delivery.presentation.cart;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.delivery.ShoppingCartFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends the javax.inject Provider interface, so a Dagger component can hand this object
 * to any code that asks for a Provider of the presenter.
 */
public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * The coordinator provider is typed by the shopping cart feature's Action, so only a coordinator
   * bound for that action type can be supplied here.
   */
  private final Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public ShoppingCartPresenter_Factory(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    // Each call asks all ten providers for a value in parameter order and builds a fresh
    // presenter, so two calls to get make twenty provider calls and return two distinct presenter
    // objects. Arguments are evaluated left to right, so if one provider throws, the providers
    // after it are not called, no presenter is built, and the exception reaches the caller.
    return newInstance(shoppingCartInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), favoritesInteractorProvider.get(), localeManagerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), errorHandlerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static entry point with the same effect as the public constructor, so wiring code can build
   * the factory without using new.
   */
  public static ShoppingCartPresenter_Factory create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider) {
    return new ShoppingCartPresenter_Factory(shoppingCartInteractorProvider, deliveryLocationsInteractorProvider, favoritesInteractorProvider, localeManagerProvider, resourceManagerProvider, notificationManagerProvider, errorHandlerProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from ready values without touching any provider, for callers that already
   * hold the dependencies. Its parameter order must match both the get call above and the
   * presenter constructor; since all ten types differ, the compiler rejects a swapped argument.
   */
  public static ShoppingCartPresenter newInstance(ShoppingCartInteractor shoppingCartInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      FavoritesInteractor favoritesInteractor, LocaleManager localeManager,
      ResourceManager resourceManager, NotificationManager notificationManager,
      ErrorHandler errorHandler, PayNowManager payNowManager, PayNowService payNowService,
      FeatureCoordinator<ShoppingCartFeature.Action> coordinator) {
    return new ShoppingCartPresenter(shoppingCartInteractor, deliveryLocationsInteractor, favoritesInteractor, localeManager, resourceManager, notificationManager, errorHandler, payNowManager, payNowService, coordinator);
  }
}
