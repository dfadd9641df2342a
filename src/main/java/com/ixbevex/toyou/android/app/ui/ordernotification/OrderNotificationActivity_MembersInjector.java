/*
 * Fills the dependency fields of an OrderNotificationActivity that already exists. The constructor
 * stores five providers. injectMembers pulls one value from each provider and writes it straight
 * into the matching activity field through the static inject helpers. Because the helpers assign
 * fields directly, those fields on the activity must be visible within this package. Until
 * injectMembers has run on the activity, router, navigatorHolder, soundPlayer,
 * fullScreenNotificationManager and resourceManager hold their default null.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification;

import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.utils.SoundPlayer;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class OrderNotificationActivity_MembersInjector implements MembersInjector<OrderNotificationActivity> {
  /**
   * Each provider is asked once per injectMembers call; whether it hands back a shared or a fresh
   * object is decided by its binding, not here.
   */
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public OrderNotificationActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<SoundPlayer> soundPlayerProvider,
      Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.fullScreenNotificationManagerProvider = fullScreenNotificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static factory that forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<OrderNotificationActivity> create(
      Provider<Router> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new OrderNotificationActivity_MembersInjector(routerProvider, navigatorHolderProvider, soundPlayerProvider, fullScreenNotificationManagerProvider, resourceManagerProvider);
  }

  /**
   * Fields are set in a fixed order, router first and resourceManager last; if one get call
   * throws, the fields before it stay set and the ones after it stay null.
   */
  @Override
  public void injectMembers(OrderNotificationActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectSoundPlayer(instance, soundPlayerProvider.get());
    injectFullScreenNotificationManager(instance, fullScreenNotificationManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * The static helpers let a caller that already holds a value set a single field without going
   * through a provider.
   */
  public static void injectRouter(OrderNotificationActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(OrderNotificationActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectSoundPlayer(OrderNotificationActivity instance, SoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectFullScreenNotificationManager(OrderNotificationActivity instance,
      FullScreenNotificationManager fullScreenNotificationManager) {
    instance.fullScreenNotificationManager = fullScreenNotificationManager;
  }

  public static void injectResourceManager(OrderNotificationActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
