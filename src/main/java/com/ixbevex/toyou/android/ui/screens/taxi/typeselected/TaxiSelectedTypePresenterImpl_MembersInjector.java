/*
 * Sets up an existing TaxiSelectedTypePresenterImpl by assigning fourteen dependencies taken from
 * javax.inject Providers, following Dagger's MembersInjector contract. The providers are captured
 * once by the constructor or create, and injectMembers then resolves each with get() in a fixed
 * order. Six go to the taxi presenter base type through BaseTaxiPresenterImpl_MembersInjector.
 * Eight go straight into fields of this presenter: the taxi request data, localisation, payment,
 * mobile settings, Context and a no-cash payment alert manager.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected;

import android.content.Context;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiSelectedTypePresenterImpl_MembersInjector implements MembersInjector<TaxiSelectedTypePresenterImpl> {
  /**
   * Only providers are stored, so building the injector resolves nothing; values are obtained on
   * each injectMembers call.
   */
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies TaxiRequestData, which lands in the presenter field named taxiRequest rather than
   * taxiRequestData.
   */
  private final Provider<TaxiRequestData> taxiRequestProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TaxiInteractor> taxiInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * Context is one of the eight providers for fields on this presenter itself, not on the base
   * type.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  /**
   * The last provider read by injectMembers; its NoCashPaymentAlertManager comes from the core UI
   * utilities package.
   */
  private final Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  public TaxiSelectedTypePresenterImpl_MembersInjector(Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaxiRequestData> taxiRequestProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider, Provider<Context> contextProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider) {
    // Each argument is kept as given; a null provider is not caught here and would throw a
    // NullPointerException at its get() in injectMembers.
    this.geoInteractorProvider = geoInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taxiRequestProvider = taxiRequestProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.taxiInteractorProvider = taxiInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.contextProvider = contextProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.noCashPaymentAlertManagerProvider = noCashPaymentAlertManagerProvider;
  }

  /**
   * Factory form of the constructor, returning the MembersInjector interface. The fourteen
   * parameter types are all distinct, so an argument in the wrong slot does not compile.
   */
  public static MembersInjector<TaxiSelectedTypePresenterImpl> create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaxiRequestData> taxiRequestProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider, Provider<Context> contextProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider) {
    return new TaxiSelectedTypePresenterImpl_MembersInjector(geoInteractorProvider,
        appSessionInteractorProvider, welleLorInteractorProvider, orderInteractorProvider,
        notificationManagerProvider, resourceManagerProvider, taxiRequestProvider, uiLocalizatorProvider,
        localeManagerProvider, taxiInteractorProvider, paymentInteractorProvider, contextProvider,
        mobileSettingsInteractorProvider, noCashPaymentAlertManagerProvider);
  }

  @Override
  public void injectMembers(TaxiSelectedTypePresenterImpl instance) {
    // Order matters when a step fails: base fields 1 to 6 are set before own fields 7 to 14. For
    // example, a get() that throws at the paymentInteractor step (the 11th) leaves the first ten
    // assigned and the remaining four, payment included, unchanged.
    BaseTaxiPresenterImpl_MembersInjector.injectGeoInteractor(instance, geoInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectWelleLorInteractor(instance, welleLorInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    // From here on, each value goes through this class's own static helper, which assigns the
    // field directly, so those fields need to stay reachable from this package.
    injectTaxiRequest(instance, taxiRequestProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectTaxiInteractor(instance, taxiInteractorProvider.get());
    injectPaymentInteractor(instance, paymentInteractorProvider.get());
    injectContext(instance, contextProvider.get());
    injectMobileSettingsInteractor(instance, mobileSettingsInteractorProvider.get());
    injectNoCashPaymentAlertManager(instance, noCashPaymentAlertManagerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without constructing an injector; it replaces
   * any earlier value and makes no null check.
   */
  public static void injectTaxiRequest(TaxiSelectedTypePresenterImpl instance,
      TaxiRequestData taxiRequest) {
    instance.taxiRequest = taxiRequest;
  }

  public static void injectUiLocalizator(TaxiSelectedTypePresenterImpl instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocaleManager(TaxiSelectedTypePresenterImpl instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectTaxiInteractor(TaxiSelectedTypePresenterImpl instance,
      TaxiInteractor taxiInteractor) {
    instance.taxiInteractor = taxiInteractor;
  }

  public static void injectPaymentInteractor(TaxiSelectedTypePresenterImpl instance,
      PaymentInteractor paymentInteractor) {
    instance.paymentInteractor = paymentInteractor;
  }

  /**
   * Takes whatever Context the provider returns and stores it unchanged.
   */
  public static void injectContext(TaxiSelectedTypePresenterImpl instance, Context context) {
    instance.context = context;
  }

  /**
   * Like the other helpers, neither reads nor validates the presenter's current state before
   * assigning.
   */
  public static void injectMobileSettingsInteractor(TaxiSelectedTypePresenterImpl instance,
      MobileSettingsInteractor mobileSettingsInteractor) {
    instance.mobileSettingsInteractor = mobileSettingsInteractor;
  }

  /**
   * Final helper used by injectMembers; after it runs, each of the fourteen providers has been
   * read exactly once for this instance.
   */
  public static void injectNoCashPaymentAlertManager(TaxiSelectedTypePresenterImpl instance,
      NoCashPaymentAlertManager noCashPaymentAlertManager) {
    instance.noCashPaymentAlertManager = noCashPaymentAlertManager;
  }
}
