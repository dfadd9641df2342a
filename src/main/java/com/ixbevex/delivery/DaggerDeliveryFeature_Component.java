/*
 * Builds the delivery feature's object graph on top of a Dependencies object supplied by the
 * caller. Almost every getter forwards to the matching Dependencies getter and rejects a null
 * result. The five coordinator getters work differently: they ask DeliveryFeatureCoordinatorModule
 * to build a FeatureCoordinator around one Cicerone<HostRouter>, which a DoubleCheck provider set
 * up in the constructor creates once per component. Outside code can only get an instance through
 * factory().create(dependencies), which also supplies a fresh module; inject then fills the flow
 * fragment's coordinator from Dependencies.
 */
package com.ixbevex.delivery;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.delivery.ui.DeliveryFlowFragment;
import com.ixbevex.delivery.ui.DeliveryFlowFragment_MembersInjector;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerDeliveryFeature_Component extends DeliveryFeature.Component {
  private final DaggerDeliveryFeature_Component component = this;

  /**
   * Source for every forwarding getter and for the fragment's coordinator; Factory.create
   * null-checks it before construction, but the values it hands out are checked again on each call
   * rather than once at creation.
   */
  private final DeliveryFeature.Dependencies dependencies;

  /**
   * One instance per component, created in Factory.create; the coordinator getters pass it,
   * together with the shared Cicerone, to the module's static provide methods.
   */
  private final DeliveryFeatureCoordinatorModule deliveryFeatureCoordinatorModule;

  /**
   * Not final because initialize assigns it after the field initializers; it stays null until
   * initialize runs, so a coordinator getter or getCicerone reached before that would throw
   * NullPointerException.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerDeliveryFeature_Component(
      DeliveryFeatureCoordinatorModule deliveryFeatureCoordinatorModuleParam,
      DeliveryFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.deliveryFeatureCoordinatorModule = deliveryFeatureCoordinatorModuleParam;
    // Runs last, so the provider is in place before the constructor returns; initialize reads its
    // parameters rather than the fields, so the two assignments above are not what it depends on.
    initialize(deliveryFeatureCoordinatorModuleParam, dependenciesParam);
  }

  /**
   * Each call returns a new Factory, and each create on it builds a separate component with its
   * own memoized Cicerone, so two components never share navigation state through this class.
   */
  public static DeliveryFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final DeliveryFeatureCoordinatorModule deliveryFeatureCoordinatorModuleParam,
      final DeliveryFeature.Dependencies dependenciesParam) {
    // DoubleCheck makes the first get() call the Cicerone factory and every later get() return
    // that same object, locking so concurrent first calls still produce one instance; without the
    // wrapper, each get() would go back to the module.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliveryFeatureCoordinatorModuleParam));
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    // Forwarding pattern used by most getters: the parent is asked again on every call, so nothing
    // is cached here, and checkNotNullFromComponent throws NullPointerException if the parent
    // returns null, reporting a missing value at the point of use.
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // Passed through exactly as the parent returns it, with the same per-call null check as the
    // interactor getters.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<ShoppingCartFeature.Action> getShoppingCartFeatureCoordinator() {
    // Unlike the forwarding getters, this result comes from the local module, not from
    // Dependencies, and this method applies no null check or caching of its own; only the Cicerone
    // argument is reused across calls.
    return DeliveryFeatureCoordinatorModule_ProvideShoppingCartFeatureCoordinatorFactory.provideShoppingCartFeatureCoordinator(deliveryFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager());
  }

  @Override
  public Locale getLocale() {
    // java.util.Locale also goes through the null check, so a parent that has no locale yet makes
    // this getter throw instead of returning null.
    return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public FeatureCoordinator<DeliverToMeFeature.Action> getDeliverToMeFeatureCoordinator() {
    // Receives the same Cicerone instance as the shopping-cart coordinator, because both read the
    // one memoized provider.
    return DeliveryFeatureCoordinatorModule_ProvideDeliverToMeFeatureCoordinatorFactory.provideDeliverToMeFeatureCoordinator(deliveryFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<DeliverToFriendFeature.Action> getDeliverToFriendFeatureCoordinator(
      ) {
    // Built the same way as the other coordinators: the local module plus the shared Cicerone,
    // with the module's provide method called again on each invocation.
    return DeliveryFeatureCoordinatorModule_ProvideDeliverToFriendFeatureCoordinatorFactory.provideDeliverToFriendFeatureCoordinator(deliveryFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    // The action type comes from the addresspicker package, but the coordinator is still built
    // here from this feature's module and Cicerone, not taken from Dependencies.
    return DeliveryFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory.provideChangeDeliveryLocationFeatureCoordinator(deliveryFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator() {
    // The Tabby coordinator follows the same path, so all five coordinators share one Cicerone for
    // the life of this component.
    return DeliveryFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory.provideTabbyFeatureCoordinator(deliveryFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance itself, the same object every coordinator getter passes to the
    // module; the first call to any of them creates it.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliveryFlowFragment fragment) {
    // The helper's return value is discarded; injection changes the fragment in place.
    injectDeliveryFlowFragment(fragment);
  }

  private DeliveryFlowFragment injectDeliveryFlowFragment(DeliveryFlowFragment instance) {
    // The flow fragment's coordinator comes from the parent Dependencies, not from the local
    // module or Cicerone; if the parent returns null, NullPointerException is thrown and the field
    // is left unset.
    DeliveryFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliveryFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements DeliveryFeature.Component.Factory {
    @Override
    public DeliveryFeature.Component create(DeliveryFeature.Dependencies dependencies) {
      // Throws NullPointerException on a null argument, so no component ever exists without
      // Dependencies; the checks inside the getters cover the values it returns, not the object
      // itself.
      Preconditions.checkNotNull(dependencies);
      // A new module for each create means every component's Cicerone factory is bound to its own
      // module instance.
      return new DaggerDeliveryFeature_Component(new DeliveryFeatureCoordinatorModule(), dependencies);
    }
  }
}
