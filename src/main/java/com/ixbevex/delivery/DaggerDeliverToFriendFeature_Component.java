/*
 * Wires the objects that one deliver-to-friend flow needs. The Factory takes only a Dependencies
 * object, null-checks it and builds a component with a new coordinator module. Most getters
 * forward to Dependencies on every call and throw if the result is null. One Cicerone, created
 * lazily and kept for the component's life, is shared by the three coordinator getters and
 * getCicerone. inject gives a DeliverToFriendFlowFragment a coordinator taken from Dependencies.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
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
import com.ixbevex.delivery.ui.DeliverToFriendFlowFragment;
import com.ixbevex.delivery.ui.DeliverToFriendFlowFragment_MembersInjector;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Every component instance owns its own Cicerone. Coordinators obtained from two different
 * components therefore work through two different Cicerone objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeliverToFriendFeature_Component extends DeliverToFriendFeature.Component {
  // Queried again by each forwarding getter rather than cached, so the component always reflects
  // what Dependencies returns at call time.
  private final DeliverToFriendFeature.Dependencies dependencies;

  // Created once in create; used by initialize to build the Cicerone and by each coordinator
  // getter.
  private final DeliverToFriendFeatureCoordinatorModule deliverToFriendFeatureCoordinatorModule;

  private final DaggerDeliverToFriendFeature_Component component = this;

  // Wrapped in DoubleCheck in initialize: the first get() creates the Cicerone, and later calls,
  // including concurrent ones, return that same object.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Reached only through Factory.create, which has already rejected a null Dependencies.
  private DaggerDeliverToFriendFeature_Component(
      DeliverToFriendFeatureCoordinatorModule deliverToFriendFeatureCoordinatorModuleParam,
      DeliverToFriendFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.deliverToFriendFeatureCoordinatorModule = deliverToFriendFeatureCoordinatorModuleParam;
    // Assigns the provider that getCicerone and the coordinator getters dereference, so it has to
    // run inside construction, before any getter can be called.
    initialize(deliverToFriendFeatureCoordinatorModuleParam, dependenciesParam);

  }

  // Entry point for building the component; each call returns a new, stateless Factory.
  public static DeliverToFriendFeature.Component.Factory factory() {
    return new Factory();
  }

  // Only the coordinator module feeds the single memoized binding; nothing else is built ahead of
  // time.
  @SuppressWarnings("unchecked")
  private void initialize(
      final DeliverToFriendFeatureCoordinatorModule deliverToFriendFeatureCoordinatorModuleParam,
      final DeliverToFriendFeature.Dependencies dependenciesParam) {
    // Lazy: no Cicerone exists until the first getter or inject call that asks for one.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliverToFriendFeatureCoordinatorModuleParam));
  }

  @Override
  public ContactInteractor getContactInteractor() {
    // Like every forwarding getter below, this delegates on each call and throws
    // NullPointerException if Dependencies returns null.
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor());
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
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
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
    // Same pass-through and null check as the other getters; nothing is cached locally.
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
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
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
  public FeatureCoordinator<DeliverToContactFeature.Action> getDeliverToContactFeatureCoordinator(
      ) {
    // Calls the module's provide method on every call, with no caching here, handing it the shared
    // Cicerone.
    return DeliverToFriendFeatureCoordinatorModule_ProvideDeliverToContactFeatureCoordinatorFactory.provideDeliverToContactFeatureCoordinator(deliverToFriendFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> getSelectDeliveryFriendFlowFeatureCoordinator(
      ) {
    // Uses the same Cicerone as getDeliverToContactFeatureCoordinator. For example, calling this
    // first creates the Cicerone, and a later getDeliverToContactFeatureCoordinator call reuses
    // it.
    return DeliverToFriendFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory.provideSelectDeliveryFriendFlowFeatureCoordinator(deliverToFriendFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    // The guest-mode coordinator is built the same way, on each call and with the shared Cicerone.
    return DeliverToFriendFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(deliverToFriendFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same instance the coordinator getters pass to their provide methods.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToFriendFlowFragment fragment) {
    // Delegates to the private injector, which sets the fragment's field in place; the returned
    // instance is discarded.
    injectDeliverToFriendFlowFragment(fragment);
  }

  private DeliverToFriendFlowFragment injectDeliverToFriendFlowFragment(
      DeliverToFriendFlowFragment instance) {
    // Only the coordinator is injected, and it comes from Dependencies, not from the coordinator
    // module used by the getters; a null result throws here.
    DeliverToFriendFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliverToFriendFeatureCoordinator()));
    return instance;
  }

  // Holds no state; every create call produces an independent component.
  private static final class Factory implements DeliverToFriendFeature.Component.Factory {
    @Override
    public DeliverToFriendFeature.Component create(DeliverToFriendFeature.Dependencies dependencies) {
      // Throws NullPointerException for a null Dependencies before anything is built.
      Preconditions.checkNotNull(dependencies);
      // A new coordinator module is made for each component, so modules are never shared across
      // components.
      return new DaggerDeliverToFriendFeature_Component(new DeliverToFriendFeatureCoordinatorModule(), dependencies);
    }
  }
}
