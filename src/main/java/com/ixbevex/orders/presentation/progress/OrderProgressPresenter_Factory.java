/*
 * Supplies OrderProgressPresenter instances keyed by an order id, wiring in fifteen dependencies.
 * They cover session, mobile settings, orders, chat, app updates, time correction, notifications,
 * app info, locale, order video, pay-now, error handling and the progress feature's coordinator.
 * The constructor or create stores the providers, and get() resolves each provider once, in
 * declaration order, then passes the results through newInstance to the presenter constructor.
 * Nothing is cached between calls, so each get() returns a distinct presenter, while sharing of
 * dependencies follows the providers' own bindings. newInstance is the entry point for code that
 * already has resolved values.
 */
package com.ixbevex.orders.presentation.progress;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.orders.ui.progress.OrderProgressFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderProgressPresenter_Factory implements Factory<OrderProgressPresenter> {
  /**
   * The order id arrives as a plain String from whatever String binding feeds this provider.
   * Neither the factory nor newInstance checks it for null, emptiness or format before the
   * presenter receives it.
   */
  private final Provider<String> orderIdProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * AppInfo is injected as a value, not a service, so the presenter gets the instance the provider
   * yields at get() time.
   */
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<OrderVideoManager> orderVideoManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The type argument OrderProgressFeature.Action means a coordinator typed for another feature's
   * actions cannot be passed here without a compile error.
   */
  private final Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider;

  public OrderProgressPresenter_Factory(Provider<String> orderIdProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppInfo> appInfoProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<OrderVideoManager> orderVideoManagerProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider) {
    // These assignments only store providers, and no dependency is created until get(), so
    // building the factory is cheap. A missing provider surfaces only as a NullPointerException
    // there.
    this.orderIdProvider = orderIdProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.timeCorrectionInteractorProvider = timeCorrectionInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appInfoProvider = appInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.orderVideoManagerProvider = orderVideoManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public OrderProgressPresenter get() {
    // Fifteen get() calls run left to right in declaration order, with orderIdProvider first and
    // coordinatorProvider fifteenth. If the ninth, appInfoProvider, throws, the last six providers
    // are never asked and no presenter is built.
    return newInstance(orderIdProvider.get(), sessionInteractorProvider.get(), mobileSettingsInteractorProvider.get(), orderInteractorProvider.get(), chatInteractorProvider.get(), appUpdateInteractorProvider.get(), timeCorrectionInteractorProvider.get(), notificationManagerProvider.get(), appInfoProvider.get(), localeManagerProvider.get(), orderVideoManagerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same fifteen providers in the same order, for
   * callers that use a factory method instead of new.
   */
  public static OrderProgressPresenter_Factory create(Provider<String> orderIdProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppInfo> appInfoProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<OrderVideoManager> orderVideoManagerProvider,
      Provider<PayNowService> payNowServiceProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider) {
    return new OrderProgressPresenter_Factory(orderIdProvider, sessionInteractorProvider, mobileSettingsInteractorProvider, orderInteractorProvider, chatInteractorProvider, appUpdateInteractorProvider, timeCorrectionInteractorProvider, notificationManagerProvider, appInfoProvider, localeManagerProvider, orderVideoManagerProvider, payNowServiceProvider, payNowManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor. orderId is the only String and every
   * argument has a distinct type, so a misordered call fails to compile rather than silently
   * swapping values.
   */
  public static OrderProgressPresenter newInstance(String orderId,
      SessionInteractor sessionInteractor, MobileSettingsInteractor mobileSettingsInteractor,
      OrderInteractor orderInteractor, ChatInteractor chatInteractor,
      AppUpdateInteractor appUpdateInteractor, TimeCorrectionInteractor timeCorrectionInteractor,
      NotificationManager notificationManager, AppInfo appInfo, LocaleManager localeManager,
      OrderVideoManager orderVideoManager, PayNowService payNowService,
      PayNowManager payNowManager, ErrorHandler errorHandler,
      FeatureCoordinator<OrderProgressFeature.Action> coordinator) {
    // A new presenter is built on every call; a caller that needs one shared presenter must keep
    // the returned instance itself.
    return new OrderProgressPresenter(orderId, sessionInteractor, mobileSettingsInteractor, orderInteractor, chatInteractor, appUpdateInteractor, timeCorrectionInteractor, notificationManager, appInfo, localeManager, orderVideoManager, payNowService, payNowManager, errorHandler, coordinator);
  }
}
