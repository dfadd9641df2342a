package com.ixbevex.toyou.android.app.model.interactors.session;

import com.ixbevex.badgecounter.BadgeCounter;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppSessionInteractor; the twelve arguments are passed in constructor order.
 */
public final class AppSessionInteractor_Factory implements Factory<AppSessionInteractor> {
  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<StompService> stompServiceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BadgeCounter> badgeCounterProvider;

  public AppSessionInteractor_Factory(Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<StompService> stompServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BadgeCounter> badgeCounterProvider) {
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.mediaAutoSaveInteractorProvider = mediaAutoSaveInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.stompServiceProvider = stompServiceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.badgeCounterProvider = badgeCounterProvider;
  }

  @Override
  public AppSessionInteractor get() {
    return newInstance(pushTokenInteractorProvider.get(), sessionInteractorProvider.get(), userInteractorProvider.get(), chatInteractorProvider.get(), mediaAutoSaveInteractorProvider.get(), favoritesInteractorProvider.get(), shoppingCartInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), stompServiceProvider.get(), notificationManagerProvider.get(), analyticsManagerProvider.get(), badgeCounterProvider.get());
  }

  public static AppSessionInteractor_Factory create(Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<StompService> stompServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BadgeCounter> badgeCounterProvider) {
    return new AppSessionInteractor_Factory(pushTokenInteractorProvider, sessionInteractorProvider, userInteractorProvider, chatInteractorProvider, mediaAutoSaveInteractorProvider, favoritesInteractorProvider, shoppingCartInteractorProvider, deliveryLocationsInteractorProvider, stompServiceProvider, notificationManagerProvider, analyticsManagerProvider, badgeCounterProvider);
  }

  public static AppSessionInteractor newInstance(PushTokenInteractor pushTokenInteractor, SessionInteractor sessionInteractor, UserInteractor userInteractor, ChatInteractor chatInteractor, MediaAutoSaveInteractor mediaAutoSaveInteractor, FavoritesInteractor favoritesInteractor, ShoppingCartInteractor shoppingCartInteractor, DeliveryLocationsInteractor deliveryLocationsInteractor, StompService stompService, NotificationManager notificationManager, AnalyticsManager analyticsManager, BadgeCounter badgeCounter) {
    return new AppSessionInteractor(pushTokenInteractor, sessionInteractor, userInteractor, chatInteractor, mediaAutoSaveInteractor, favoritesInteractor, shoppingCartInteractor, deliveryLocationsInteractor, stompService, notificationManager, analyticsManager, badgeCounter);
  }
}
