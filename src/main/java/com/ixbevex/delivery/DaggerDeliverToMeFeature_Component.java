/*
 * Assembles the objects needed by the deliver-to-me flow. Most getters forward to the Dependencies
 * passed in at creation and throw at once if that source returns null. Three providers are built
 * once, in initialize, and wrapped in DoubleCheck so each hands out one instance per component: an
 * ObservableValue of SubscriptionCompleted, the Observable derived from it, and a Cicerone of
 * HostRouter. The six coordinator getters each combine the coordinator module with that single
 * Cicerone, so all navigation for one component runs through the same router. inject fills a
 * DeliverToMeFlowFragment with a coordinator from the dependencies and with the shared
 * ObservableValue.
 */
package com.ixbevex.delivery;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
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
import com.ixbevex.delivery.entity.SubscriptionCompleted;
import com.ixbevex.delivery.ui.DeliverToMeFlowFragment;
import com.ixbevex.delivery.ui.DeliverToMeFlowFragment_MembersInjector;
import com.ixbevex.faq.FaqFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.wallet.WalletSubscriptionsFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeliverToMeFeature_Component extends DeliverToMeFeature.Component {
  // Supplies nearly every object this component hands out; it is never null, because
  // Factory.create checks it before construction.
  private final DeliverToMeFeature.Dependencies dependencies;

  private final DaggerDeliverToMeFeature_Component component = this;

  // Memoized, so getCicerone and every coordinator getter receive the same Cicerone instance for
  // the lifetime of this component.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Kept as a field because the coordinator getters call its provide methods directly on each
  // request instead of going through a cached provider.
  private final DeliverToMeFeatureCoordinatorModule deliverToMeFeatureCoordinatorModule;

  // Holds the one ObservableValue per component; the fragment receives it in inject, and the
  // Observable provider below is built from it.
  private Provider<ObservableValue<SubscriptionCompleted>> provideSubscriptionSubscribedObservableValueProvider;

  private Provider<Observable<SubscriptionCompleted>> provideSubscriptionSubscribedObservableProvider;

  // The fields are assigned before initialize runs, but initialize reads only its parameters, so
  // the order of these three statements does not matter.
  private DaggerDeliverToMeFeature_Component(DeliverToMeFeature.Module module,
      DeliverToMeFeatureCoordinatorModule deliverToMeFeatureCoordinatorModuleParam,
      DeliverToMeFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.deliverToMeFeatureCoordinatorModule = deliverToMeFeatureCoordinatorModuleParam;
    initialize(module, deliverToMeFeatureCoordinatorModuleParam, dependenciesParam);
  }

  // Entry point for building a component; the caller passes its Dependencies to Factory.create.
  public static DeliverToMeFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeliverToMeFeature.Module module,
      final DeliverToMeFeatureCoordinatorModule deliverToMeFeatureCoordinatorModuleParam,
      final DeliverToMeFeature.Dependencies dependenciesParam) {
    // Must run before the next line, because the Observable factory takes this provider as an
    // argument; swapping them would pass a null provider and fail on first use.
    this.provideSubscriptionSubscribedObservableValueProvider = DoubleCheck.provider(DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableValueFactory.create(module));
    this.provideSubscriptionSubscribedObservableProvider = DoubleCheck.provider(DeliverToMeFeature_Module_ProvideSubscriptionSubscribedObservableFactory.create(module, provideSubscriptionSubscribedObservableValueProvider));
    // The coordinator module is handed to the HostModule factory, so the Cicerone comes from that
    // module and is cached by DoubleCheck like the two providers above.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliverToMeFeatureCoordinatorModuleParam));
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    // Forwarding pattern shared by every plain getter below: nothing is cached here, each call
    // asks the dependencies again, and checkNotNullFromComponent throws a NullPointerException
    // when the dependencies return null.
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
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
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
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
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor(
      ) {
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
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager());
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
  public Locale getLocale() {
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
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public Observable<SubscriptionCompleted> getSubscriptionCompletedObservable(
      ) {
    // Unlike the forwarding getters, this one is served from the memoized provider, so repeated
    // calls return the same Observable, built from the same ObservableValue that inject gives the
    // fragment.
    return provideSubscriptionSubscribedObservableProvider.get();
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<DeliverToAddressFeature.Action> getDeliverToAddressFeatureCoordinator(
      ) {
    // Not cached: each call asks the module for the coordinator again, passing the shared
    // Cicerone, so any new coordinator still routes through the one router of this component.
    return DeliverToMeFeatureCoordinatorModule_ProvideDeliverToAddressFeatureCoordinatorFactory.provideDeliverToAddressFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<DeliveryAddressResolverFeature.Action> getDeliveryAddressResolverCoordinator(
      ) {
    return DeliverToMeFeatureCoordinatorModule_ProvideDeliveryAddressResolverFeatureCoordinatorFactory.provideDeliveryAddressResolverFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    return DeliverToMeFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory.provideChangeDeliveryLocationFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator(
      ) {
    return DeliverToMeFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> getWalletSubscriptionsFeatureCoordinator(
      ) {
    return DeliverToMeFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory.provideWalletSubscriptionsFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> getFaqFeatureCoordinator(
      ) {
    return DeliverToMeFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory.provideFaqFeatureCoordinator(deliverToMeFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same instance the coordinator getters receive, so routing done through it and
    // through any coordinator reaches one HostRouter.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToMeFlowFragment fragment) {
    // Delegates to the private helper, which sets the two fields in a fixed order.
    injectDeliverToMeFlowFragment(fragment);
  }

  private DeliverToMeFlowFragment injectDeliverToMeFlowFragment(
      DeliverToMeFlowFragment instance) {
    // The coordinator comes from the dependencies, not from the coordinator getters of this
    // component, and is checked for null like the forwarding getters.
    DeliverToMeFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliverToMeFeatureCoordinator()));
    // Gives the fragment the memoized ObservableValue, the same instance the subscription
    // Observable was derived from in initialize.
    DeliverToMeFlowFragment_MembersInjector.injectSubscriptionCompletedObservableValue(instance, provideSubscriptionSubscribedObservableValueProvider.get());
    return instance;
  }

  // Keeps construction behind a null check and supplies fresh modules for each new component.
  private static final class Factory implements DeliverToMeFeature.Component.Factory {
    @Override
    public DeliverToMeFeature.Component create(DeliverToMeFeature.Dependencies dependencies) {
      // Throws a NullPointerException for null dependencies before any component exists.
      Preconditions.checkNotNull(dependencies);
      // New modules on each call mean two components created here share no Cicerone,
      // ObservableValue or Observable.
      return new DaggerDeliverToMeFeature_Component(new DeliverToMeFeature.Module(), new DeliverToMeFeatureCoordinatorModule(), dependencies);
    }
  }
}
