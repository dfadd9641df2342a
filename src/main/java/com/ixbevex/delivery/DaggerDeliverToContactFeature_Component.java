/*
 * Wires the objects that one deliver-to-contact flow needs. A caller passes a contact StateModel
 * and a Dependencies object to the Factory, which checks both for null and builds a component with
 * fresh module instances. Most getters forward to Dependencies and reject a null result, reading
 * it again on every call. Two values are built once per component and then shared: a Cicerone
 * given to every coordinator getter and returned by getCicerone, and a payment-method
 * ObservableValue handed out by both getPaymentMethodObservableValue and inject.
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
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.delivery.ui.DeliverToContactFlowFragment;
import com.ixbevex.delivery.ui.DeliverToContactFlowFragment_MembersInjector;
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import ru.terrakok.cicerone.Cicerone;

/**
 * Each instance is its own scope. Two components made by two create calls hold separate Cicerone
 * and payment-method objects, so anything that must share them has to use the same component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeliverToContactFeature_Component extends DeliverToContactFeature.Component {
  // Source of every object supplied from outside the feature. It is kept for the component's life
  // and queried again on each getter call, so whatever the Dependencies implementation returns at
  // that moment is what callers get.
  private final DeliverToContactFeature.Dependencies dependencies;

  // Kept exactly as create received it and returned unchanged by getContactStateModel, so every
  // consumer of this component reads the same contact state object.
  private final StateModel<String> contactStateModel;

  // One module instance, made in create. It is passed both to the Cicerone factory in initialize
  // and to each coordinator provide method.
  private final DeliverToContactFeatureCoordinatorModule deliverToContactFeatureCoordinatorModule;

  private final DaggerDeliverToContactFeature_Component component = this;

  // Memoizing provider assigned in initialize. Its first get() builds the Cicerone, and every
  // later call returns that same object.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Memoized the same way, so the object the fragment receives in inject is the very one
  // getPaymentMethodObservableValue returns, and both observe one value.
  private Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> providePaymentMethodObservableValueProvider;

  // Reached only through Factory.create, which has already null-checked the dependencies and the
  // state model.
  private DaggerDeliverToContactFeature_Component(DeliverToContactFeature.Module module,
      DeliverToContactFeatureCoordinatorModule deliverToContactFeatureCoordinatorModuleParam,
      DeliverToContactFeature.Dependencies dependenciesParam,
      StateModel<String> contactStateModelParam) {
    this.dependencies = dependenciesParam;
    this.deliverToContactFeatureCoordinatorModule = deliverToContactFeatureCoordinatorModuleParam;
    this.contactStateModel = contactStateModelParam;
    // Runs after the fields are set. The coordinator getters, getCicerone,
    // getPaymentMethodObservableValue and inject all dereference the providers it assigns, so it
    // must complete before any of them is used.
    initialize(module, deliverToContactFeatureCoordinatorModuleParam, dependenciesParam, contactStateModelParam);

  }

  // Entry point for building the component; each call returns a new, stateless Factory.
  public static DeliverToContactFeature.Component.Factory factory() {
    return new Factory();
  }

  // Wraps each provider factory in DoubleCheck, so the provided object is built lazily on the
  // first get() and at most once per component, even under concurrent access.
  @SuppressWarnings("unchecked")
  private void initialize(final DeliverToContactFeature.Module module,
      final DeliverToContactFeatureCoordinatorModule deliverToContactFeatureCoordinatorModuleParam,
      final DeliverToContactFeature.Dependencies dependenciesParam,
      final StateModel<String> contactStateModelParam) {
    // The Cicerone is created from the coordinator module, and the getters below pass it back into
    // that same module's provide methods.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliverToContactFeatureCoordinatorModuleParam));
    this.providePaymentMethodObservableValueProvider = DoubleCheck.provider(DeliverToContactFeature_Module_ProvidePaymentMethodObservableValueFactory.create(module));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Like every forwarding getter below, this asks dependencies again on each call and throws
    // NullPointerException if the result is null, so a missing binding fails at the call site.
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

  @Override
  public FeatureCoordinator<DeliverToContactCheckoutFeature.Action> getDeliverToContactCheckoutFeatureCoordinator(
      ) {
    // Calls the module's provide method on every call, with no caching at this level, and passes
    // the shared Cicerone. For example, calling this and then
    // getPaymentMethodsTopUpFeatureCoordinator gives both the Cicerone created by whichever
    // provider call came first.
    return DeliverToContactFeatureCoordinatorModule_ProvideDeliverToContactCheckoutFeatureCoordinatorFactory.provideDeliverToContactCheckoutFeatureCoordinator(deliverToContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<Pair<PaymentMethod, Boolean>> getPaymentMethodObservableValue() {
    // Returns the same instance on every call; it is created on the first get(), whether that
    // happens here or in inject.
    return providePaymentMethodObservableValueProvider.get();
  }

  @Override
  public StateModel<String> getContactStateModel() {
    return contactStateModel;
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> getSelectDeliveryFriendFlowFeatureCoordinator(
      ) {
    // Built with the same shared Cicerone as the other coordinator getters.
    return DeliverToContactFeatureCoordinatorModule_ProvideSelectDeliveryFriendFlowFeatureCoordinatorFactory.provideSelectDeliveryFriendFlowFeatureCoordinator(deliverToContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    return DeliverToContactFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(deliverToContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same Cicerone object that the coordinator getters pass to their provide methods.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToContactFlowFragment fragment) {
    // Delegates to the private injector, which sets the fragment's fields in place; the returned
    // instance is not used.
    injectDeliverToContactFlowFragment(fragment);
  }

  private DeliverToContactFlowFragment injectDeliverToContactFlowFragment(
      DeliverToContactFlowFragment instance) {
    // Injects the memoized payment-method value, the same object getPaymentMethodObservableValue
    // returns.
    DeliverToContactFlowFragment_MembersInjector.injectPaymentMethodObservableValue(instance, providePaymentMethodObservableValueProvider.get());
    // The fragment's coordinator comes from Dependencies, not from the coordinator module used by
    // the getters above, and a null result throws here.
    DeliverToContactFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliverToContactFeatureCoordinator()));
    return instance;
  }

  // Holds no state; each create call yields an independent component with new modules.
  private static final class Factory implements DeliverToContactFeature.Component.Factory {
    @Override
    public DeliverToContactFeature.Component create(StateModel<String> contactStateModel,
        DeliverToContactFeature.Dependencies dependencies) {
      // Both arguments are rejected with NullPointerException when null, before construction
      // starts, so neither stored field can be null.
      Preconditions.checkNotNull(contactStateModel);
      Preconditions.checkNotNull(dependencies);
      // Both modules are created fresh here, so no module state is shared between components.
      return new DaggerDeliverToContactFeature_Component(new DeliverToContactFeature.Module(), new DeliverToContactFeatureCoordinatorModule(), dependencies, contactStateModel);
    }
  }
}
