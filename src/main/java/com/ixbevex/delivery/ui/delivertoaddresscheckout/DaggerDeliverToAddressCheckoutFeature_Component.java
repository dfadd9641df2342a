/*
 * Builds the object graph for the deliver-to-address checkout screen. The nested Factory
 * null-checks the per-screen inputs and the parent Dependencies, then creates fresh module
 * instances and constructs the component. The constructor stores those inputs, and initialize sets
 * up memoized providers for the pay-now chain and the Cicerone router. Most getters forward to
 * Dependencies with a null check. getPresenter and the fragment injector combine the stored
 * inputs, objects from Dependencies and the single memoized PayNowManager, so presenter and
 * fragment work on the same manager.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout;

import app.route.AppScreen;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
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
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.delivery.DeliveryTime;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.entity.DeliveryMerchant;
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.di.PayNowModule;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayInteractorFactory;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayNowManagerFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDeliverToAddressCheckoutFeature_Component extends DeliverToAddressCheckoutFeature.Component {
  // Objects supplied by the parent. Every forwarding getter reads through it on each call instead
  // of caching, so whatever the parent returns at that moment is what callers get.
  private final DeliverToAddressCheckoutFeature.Dependencies dependencies;

  private final DeliverToAddressCheckoutFeatureCoordinatorModule deliverToAddressCheckoutFeatureCoordinatorModule;

  private final DaggerDeliverToAddressCheckoutFeature_Component component = this;

  // Not memoized: each get() asks dependencies again. It is read only by the memoized interactor
  // provider, so it is consulted once, when the interactor is first built.
  private Provider<PayNowService> getPayNowServiceProvider;

  // This provider and the ones below are wrapped in DoubleCheck. The first get() builds the value,
  // and later calls return that same instance for the life of this component.
  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Per-screen values passed to Factory.create. They are held unchanged and handed to every
  // presenter that getPresenter builds.
  private final DeliveryMerchant deliveryMerchant;

  private final DeliveryLocation.Defined deliveryLocation;

  private final Boolean isAddressSelectedAutomatically;

  private final StateModel<DeliveryTime> deliveryTimeStateModel;

  // Fields are assigned before initialize runs. initialize only wires providers, so no interactor,
  // manager or router exists until a getter or inject asks for it.
  private DaggerDeliverToAddressCheckoutFeature_Component(DeliverToAddressCheckoutFeature.Module module, PayNowModule payNowModule,
      DeliverToAddressCheckoutFeatureCoordinatorModule deliverToAddressCheckoutFeatureCoordinatorModule,
      DeliverToAddressCheckoutFeature.Dependencies dependencies, DeliveryMerchant deliveryMerchantParam,
      DeliveryLocation.Defined deliveryLocationParam,
      Boolean isAddressSelectedAutomaticallyParam,
      StateModel<DeliveryTime> deliveryTimeStateModelParam) {
            this.dependencies = dependencies;
            this. deliverToAddressCheckoutFeatureCoordinatorModule = deliverToAddressCheckoutFeatureCoordinatorModule;
            this.deliveryMerchant = deliveryMerchantParam;
            this.deliveryLocation = deliveryLocationParam;
            this.isAddressSelectedAutomatically = isAddressSelectedAutomaticallyParam;
            this.deliveryTimeStateModel = deliveryTimeStateModelParam;
  
      initialize(module, payNowModule, deliverToAddressCheckoutFeatureCoordinatorModule, dependencies, deliveryMerchantParam, deliveryLocationParam, isAddressSelectedAutomaticallyParam, deliveryTimeStateModelParam);
      
  }

  // Each call returns a new stateless Factory. Each create on that Factory yields an independent
  // component with its own PayNowManager and Cicerone.
  public static DeliverToAddressCheckoutFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeliverToAddressCheckoutFeature.Module module,
      final PayNowModule payNowModule,
      final DeliverToAddressCheckoutFeatureCoordinatorModule deliverToAddressCheckoutFeatureCoordinatorModule,
      final DeliverToAddressCheckoutFeature.Dependencies dependencies, final DeliveryMerchant deliveryMerchantParam,
      final DeliveryLocation.Defined deliveryLocationParam,
      final Boolean isAddressSelectedAutomaticallyParam,
      final StateModel<DeliveryTime> deliveryTimeStateModelParam) {
    // Each provider is assigned before any factory that takes it as input, because the factories
    // capture the Provider reference. The PayNowManager provider needs both the interactor and the
    // screen providers, so it comes after them.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependencies);
    // Lazily builds the interactor from PayNowModule and the parent's PayNowService.
    // getPayNowInteractor and the PayNowManager provider share this one instance.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    // The screen comes from the feature module alone and is built once per component.
    this.providePayNowScreenProvider = DoubleCheck.provider(DeliverToAddressCheckoutFeature_Module_ProvidePayNowScreenFactory.create(module));
    // Combines the memoized interactor and screen. Every consumer of PayNowManager in this
    // component gets this instance.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // The Cicerone comes from the coordinator module. Memoizing it means getCicerone and every
    // coordinator from getPayNowFeatureCoordinator see the same router holder.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create( deliverToAddressCheckoutFeatureCoordinatorModule));
  }

  // Forwarding getters like this one return the parent's object unchanged.
  // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
  // missing binding fails at this call rather than later.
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

  // Unlike the forwarding getters, this returns the component's memoized interactor, built on the
  // first call.
  @Override
  public PayNowInteractor getPayNowInteractor() {
    return providePayInteractorProvider.get();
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

  // This is the same PayNowManager instance given to every presenter and injected fragment from
  // this component.
  @Override
  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  // Reads Dependencies directly on every call. The interactor instead obtained its service through
  // the provider, once.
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

  // Not memoized: each call builds a new coordinator through the coordinator module, but every one
  // of them wraps this component's single Cicerone.
  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    return DeliverToAddressCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(deliverToAddressCheckoutFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance, so repeated calls give the same router holder.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToAddressCheckoutFragment fragment) {
    // Sets the fragment's members in place; the returned instance is not needed here.
    injectDeliverToAddressCheckoutFragment(fragment);
  }

  // Builds a new presenter on every call from the stored per-screen values, null-checked objects
  // from Dependencies and the memoized PayNowManager. Its coordinator is the parent's checkout
  // coordinator, not the pay-now coordinator built in this component. Argument order must match
  // the presenter constructor.
  @Override
  public DeliverToAddressCheckoutPresenter getPresenter() {
    return new DeliverToAddressCheckoutPresenter(deliveryMerchant, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), deliveryLocation, isAddressSelectedAutomatically, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionCompletedObservable()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationStateModel()), deliveryTimeStateModel, Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getDeliverToAddressCheckoutFeatureCoordinator()));
  }

  // Sets seven members on the given fragment and returns the same instance. The members are set
  // one after another, so a null from a Dependencies getter throws and leaves the later members
  // unset.
  private DeliverToAddressCheckoutFragment injectDeliverToAddressCheckoutFragment(
      DeliverToAddressCheckoutFragment instance) {
    DeliverToAddressCheckoutFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    DeliverToAddressCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    DeliverToAddressCheckoutFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    DeliverToAddressCheckoutFragment_MembersInjector.injectDeviceLocale(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceLocale()));
    // Shared with presenters from this component, so the fragment and the presenter drive one
    // manager.
    DeliverToAddressCheckoutFragment_MembersInjector.injectPayNowManager(instance, providePayNowManagerProvider.get());
    DeliverToAddressCheckoutFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    // Taken from Dependencies, the same source the presenter uses for its coordinator.
    DeliverToAddressCheckoutFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliverToAddressCheckoutFeatureCoordinator()));
    return instance;
  }

  // The only way to obtain the component, since the constructor is private.
  private static final class Factory implements DeliverToAddressCheckoutFeature.Component.Factory {
    @Override
    public DeliverToAddressCheckoutFeature.Component create(
        DeliveryMerchant deliveryMerchant, DeliveryLocation.Defined deliveryLocation,
        boolean isAddressSelectedAutomatically,
        StateModel<DeliveryTime> deliveryTimeStateModel,
        DeliverToAddressCheckoutFeature.Dependencies dependencies) {
      // checkNotNull throws NullPointerException on a null argument, so a bad input fails here and
      // not inside a later getter. The boolean flag is boxed to Boolean before the check.
      Preconditions.checkNotNull(deliveryMerchant);
      Preconditions.checkNotNull(deliveryLocation);
      Preconditions.checkNotNull(isAddressSelectedAutomatically);
      Preconditions.checkNotNull(deliveryTimeStateModel);
      Preconditions.checkNotNull(dependencies);
      // New module instances per component, so memoized values built through them are never shared
      // between two components.
      return new DaggerDeliverToAddressCheckoutFeature_Component(new DeliverToAddressCheckoutFeature.Module(), new PayNowModule(), new DeliverToAddressCheckoutFeatureCoordinatorModule(), dependencies, deliveryMerchant, deliveryLocation, isAddressSelectedAutomatically, deliveryTimeStateModel);
    }
  }

  // Defers reading PayNowService until the interactor provider first needs it.
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final DeliverToAddressCheckoutFeature.Dependencies dependencies;

    PayNowServiceProvider(DeliverToAddressCheckoutFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // Null-checks on every get(), like the forwarding getters.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
