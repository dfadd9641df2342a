/*
 * Builds an OrderNotificationCoordinator as a Dagger Factory. get pulls a Router, an Activity and
 * a FullScreenNotificationManager from their providers and passes them, with the module, to
 * provideOrderNotificationCoordinator. That method delegates to the module and rejects a null
 * result. The providers are read only inside get, so each call gets its inputs at that moment
 * rather than when the factory is built.
 */
package com.ixbevex.toyou.android.di.order;

import android.app.Activity;

import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OrderNotificationModule_ProvideOrderNotificationCoordinatorFactory implements Factory<OrderNotificationCoordinator> {
  private final OrderNotificationModule module;

  private final Provider<Router> routerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  /**
   * Stores the providers without calling them, so creating the factory does not need a Router,
   * Activity or manager to exist yet.
   */
  public OrderNotificationModule_ProvideOrderNotificationCoordinatorFactory(
      OrderNotificationModule module, Provider<Router> routerProvider,
      Provider<Activity> activityProvider,
      Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.activityProvider = activityProvider;
    this.fullScreenNotificationManagerProvider = fullScreenNotificationManagerProvider;
  }

  @Override
  public OrderNotificationCoordinator get() {
    // The provider order here must match the parameter order of
    // provideOrderNotificationCoordinator: router, then activity, then manager.
    return provideOrderNotificationCoordinator(module, routerProvider.get(), activityProvider.get(), fullScreenNotificationManagerProvider.get());
  }

  public static OrderNotificationModule_ProvideOrderNotificationCoordinatorFactory create(
      OrderNotificationModule module, Provider<Router> routerProvider,
      Provider<Activity> activityProvider,
      Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider) {
    return new OrderNotificationModule_ProvideOrderNotificationCoordinatorFactory(module, routerProvider, activityProvider, fullScreenNotificationManagerProvider);
  }

  public static OrderNotificationCoordinator provideOrderNotificationCoordinator(
      OrderNotificationModule instance, Router router, Activity activity,
      FullScreenNotificationManager fullScreenNotificationManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderNotificationCoordinator(router, activity, fullScreenNotificationManager));
  }
}
