/*
 * Builds DeepLinkProcessPresenter objects for Dagger from sixteen dependencies. The constructor
 * and create only store one Provider per dependency. Nothing is resolved until get() is called.
 * get() then takes one value from every provider and passes them, in the constructor's parameter
 * order, to newInstance, which calls the presenter constructor. Because get() builds a new
 * presenter on each call, this factory adds no caching of its own.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessPresenter.TaskStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class DeepLinkProcessPresenter_Factory implements Factory<DeepLinkProcessPresenter> {
  /**
   * The full generic type is part of the Dagger binding key, so only an ObservableValue bound for
   * AddCreditCard3dsResult is supplied here.
   */
  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<AppSessionInteractor> sessionInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<EmailVerificationInteractor> emailVerificationInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  /**
   * TaskStateManager is the type nested inside DeepLinkProcessPresenter, not a separate top-level
   * class.
   */
  private final Provider<TaskStateManager> taskStateManagerProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * Only stores the sixteen providers and calls get() on none of them, so creating the factory
   * does not create any dependency; the parameter order is the same one create and newInstance
   * use.
   */
  public DeepLinkProcessPresenter_Factory(
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider,
      Provider<Router> routerProvider, Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<EmailVerificationInteractor> emailVerificationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<TaskStateManager> taskStateManagerProvider, Provider<AppInfo> appInfoProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    this.observableValueProvider = observableValueProvider;
    this.routerProvider = routerProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.emailVerificationInteractorProvider = emailVerificationInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.taskStateManagerProvider = taskStateManagerProvider;
    this.appInfoProvider = appInfoProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.paymentDeeplinkHelperProvider = paymentDeeplinkHelperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
  }

  /**
   * Calls get() on all sixteen providers in field order and then builds one presenter. If any
   * provider throws, the exception propagates and no presenter is returned. For example, calling
   * get() twice yields two separate presenters, which still share any dependency whose provider
   * returns one cached instance.
   */
  @Override
  public DeepLinkProcessPresenter get() {
    // Argument positions must match newInstance's parameter list; the first is the 3DS result
    // value and the last is the feature toggles manager.
    return newInstance(observableValueProvider.get(), routerProvider.get(), catalogInteractorProvider.get(), orderInteractorProvider.get(), sessionInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), emailVerificationInteractorProvider.get(), mobileSettingsInteractorProvider.get(), taskStateManagerProvider.get(), appInfoProvider.get(), appUpdateInteractorProvider.get(), localeManagerProvider.get(), notificationManagerProvider.get(), paymentDeeplinkHelperProvider.get(), resourceManagerProvider.get(), featureTogglesManagerProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a cached one; it is equivalent to calling the
   * public constructor with the same providers.
   */
  public static DeepLinkProcessPresenter_Factory create(
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider,
      Provider<Router> routerProvider, Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<EmailVerificationInteractor> emailVerificationInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<TaskStateManager> taskStateManagerProvider, Provider<AppInfo> appInfoProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    // Passes the providers through unchanged and unresolved, so the same provider objects are
    // later read by get().
    return new DeepLinkProcessPresenter_Factory(observableValueProvider, routerProvider, catalogInteractorProvider, orderInteractorProvider, sessionInteractorProvider, deliveryLocationsInteractorProvider, emailVerificationInteractorProvider, mobileSettingsInteractorProvider, taskStateManagerProvider, appInfoProvider, appUpdateInteractorProvider, localeManagerProvider, notificationManagerProvider, paymentDeeplinkHelperProvider, resourceManagerProvider, featureTogglesManagerProvider);
  }

  /**
   * Accepts values that are already resolved instead of providers, so code holding the
   * dependencies can build a presenter directly; get() also routes through here, so both paths
   * construct the presenter the same way.
   */
  public static DeepLinkProcessPresenter newInstance(
      ObservableValue<AddCreditCard3dsResult> observableValue, Router router,
      CatalogInteractor catalogInteractor, OrderInteractor orderInteractor,
      AppSessionInteractor sessionInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      EmailVerificationInteractor emailVerificationInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, TaskStateManager taskStateManager,
      AppInfo appInfo, AppUpdateInteractor appUpdateInteractor, LocaleManager localeManager,
      NotificationManager notificationManager, PaymentDeeplinkHelper paymentDeeplinkHelper,
      ResourceManager resourceManager, FeatureTogglesManager featureTogglesManager) {
    // Hands all sixteen arguments straight to the presenter constructor in the order received;
    // this method itself does no null checks or conversions.
    return new DeepLinkProcessPresenter(observableValue, router, catalogInteractor, orderInteractor, sessionInteractor, deliveryLocationsInteractor, emailVerificationInteractor, mobileSettingsInteractor, taskStateManager, appInfo, appUpdateInteractor, localeManager, notificationManager, paymentDeeplinkHelper, resourceManager, featureTogglesManager);
  }
}
