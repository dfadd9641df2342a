/*
 * Builds a MainScreenPresenter from ten dependencies, each held as a Provider and resolved only
 * when get() runs. get() fetches all ten and passes them to newInstance, which calls the presenter
 * constructor directly; the static create and newInstance let callers build the factory or the
 * presenter without going through an instance. No presenter is cached, so every get() constructs a
 * new one and asks each provider for a value again.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  /**
   * The coordinator that the presenter receives for MainScreenFeature actions, the same type that
   * the members injector writes into MainScreenFragment.
   */
  private final Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * A Provider wrapping a SchedulerProvider: schedulerProvider.get() yields the SchedulerProvider
   * instance passed to the presenter, not another Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * Only stores the providers; none is called here, so building the factory resolves no
   * dependency.
   */
  public MainScreenPresenter_Factory(
      Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider,
      Provider<Router> routerProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.routerProvider = routerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
  }

  @Override
  public MainScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in
    // constructor-parameter order, coordinator first and feature toggles last; a provider that
    // throws prevents the later ones from being called, and no presenter is built.
    return newInstance(coordinatorProvider.get(), routerProvider.get(), userInteractorProvider.get(), notificationManagerProvider.get(), orderInteractorProvider.get(), chatInteractorProvider.get(), schedulerProvider.get(), appSessionInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), featureTogglesManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MainScreenPresenter_Factory create(
      Provider<FeatureCoordinator<MainScreenFeature.Action>> coordinatorProvider,
      Provider<Router> routerProvider, Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    return new MainScreenPresenter_Factory(coordinatorProvider, routerProvider, userInteractorProvider, notificationManagerProvider, orderInteractorProvider, chatInteractorProvider, schedulerProvider, appSessionInteractorProvider, deliveryLocationsInteractorProvider, featureTogglesManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding the dependencies can build a
   * presenter without any Provider; the argument order here must mirror MainScreenPresenter's
   * constructor, which it calls unchanged.
   */
  public static MainScreenPresenter newInstance(
      FeatureCoordinator<MainScreenFeature.Action> coordinator, Router router,
      UserInteractor userInteractor, NotificationManager notificationManager,
      OrderInteractor orderInteractor, ChatInteractor chatInteractor,
      SchedulerProvider schedulerProvider, AppSessionInteractor appSessionInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      FeatureTogglesManager featureTogglesManager) {
    // The result needs no null check, since a constructor call cannot yield null.
    return new MainScreenPresenter(coordinator, router, userInteractor, notificationManager, orderInteractor, chatInteractor, schedulerProvider, appSessionInteractor, deliveryLocationsInteractor, featureTogglesManager);
  }
}
