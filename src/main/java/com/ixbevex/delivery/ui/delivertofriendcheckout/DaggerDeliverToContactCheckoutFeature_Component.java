/*
 * Builds and holds the object graph for the deliver-to-contact checkout feature. A Factory checks
 * its three inputs and creates the component, whose constructor saves the external Dependencies,
 * the Merchant and the user id, then wires the internal providers in initialize. Most getters
 * forward to Dependencies and fail fast on null. The PayNow interactor, the PayNow manager and the
 * Cicerone are built internally and memoized with DoubleCheck, so each exists once per component.
 * getPresenter and inject combine both sources to build the presenter and fill the fragment, and
 * they rely on initialize having run, which the constructor guarantees.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout;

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
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeliverToContactCheckoutFeature_Component extends DeliverToContactCheckoutFeature.Component {
  private final DaggerDeliverToContactCheckoutFeature_Component component = this;

  // Supplies everything the feature does not build itself; it is read on every getter call, so
  // values are not cached here unless the Dependencies implementation caches them.
  private final DeliverToContactCheckoutFeature.Dependencies dependencies;

  private final DeliverToContactCheckoutFeatureCoordinatorModule deliverToContactCheckoutFeatureCoordinatorModule;

  // merchant and ixbevexUserId are fixed at creation and passed unchanged into every presenter
  // built by getPresenter.
  private final Merchant merchant;

  private final String ixbevexUserId;

  // Unlike the other providers, this one is not wrapped in DoubleCheck and re-reads Dependencies
  // on each get; in practice it is read once, when the memoized PayNowInteractor is first created.
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  // Also returned by getCicerone and used by getPayNowFeatureCoordinator, so both see the same
  // Cicerone instance.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerDeliverToContactCheckoutFeature_Component(
      DeliverToContactCheckoutFeature.Module module,
      PayNowModule payNowModule,
      DeliverToContactCheckoutFeatureCoordinatorModule deliverToContactCheckoutFeatureCoordinatorModule,
      DeliverToContactCheckoutFeature.Dependencies dependencies,
      Merchant merchant,
      String ixbevexUserId) {
    this.dependencies = dependencies;
    this.deliverToContactCheckoutFeatureCoordinatorModule = deliverToContactCheckoutFeatureCoordinatorModule;
    this.merchant = merchant;
    this.ixbevexUserId = ixbevexUserId;

    // Every provider field is null until initialize returns, so no getter may be called from
    // within this constructor before this line.
    initialize(module, payNowModule, deliverToContactCheckoutFeatureCoordinatorModule, dependencies, merchant, ixbevexUserId);

  }

  // Returns a new stateless Factory each time; every create call on it makes a separate component
  // with its own memoized objects.
  public static DeliverToContactCheckoutFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final DeliverToContactCheckoutFeature.Module module,
      final PayNowModule payNowModule,
      DeliverToContactCheckoutFeatureCoordinatorModule deliverToContactCheckoutFeatureCoordinatorModule,
      final DeliverToContactCheckoutFeature.Dependencies dependenciesParam,
      Merchant merchantParam,
      String ixbevexUserIdParam) {
    // Assignment order matters, because each factory captures the field's current value and would
    // hold null if its input were assigned later. The chain runs from PayNowService in
    // Dependencies to PayNowInteractor built on that service, then to PayNowManager built from the
    // interactor and the PayNow screen.
    this.getPayNowServiceProvider = new com_ixbevex_delivery_ui_delivertofriendcheckout_DeliverToContactCheckoutFeature_Dependencies_getPayNowService(dependenciesParam);
    // DoubleCheck makes the first get create the value and every later get return that same
    // instance, with thread-safe lazy initialization.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, (Provider) getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(DeliverToContactCheckoutFeature_Module_ProvidePayNowScreenFactory.create(module));
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, (Provider) providePayInteractorProvider, (Provider) providePayNowScreenProvider));
    // The Cicerone is built from the coordinator module alone and does not touch Dependencies.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliverToContactCheckoutFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Each pass-through getter asks Dependencies on every call and throws a NullPointerException
    // if it returns null, so a missing binding surfaces at first use rather than at creation.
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
  public PayNowInteractor getPayNowInteractor() {
    // Returns the memoized interactor, so repeated calls and the PayNowManager share one
    // PayNowInteractor.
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

  @Override
  public PayNowManager getPayNowManager() {
    // The same PayNowManager instance that getPresenter passes to each presenter.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads Dependencies directly rather than through getPayNowServiceProvider; both routes end in
    // the same getPayNowService call.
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
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // Not memoized: each call asks the module for a coordinator and hands it the single shared
    // Cicerone; whether the result is a new object depends on the module.
    return DeliverToContactCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(deliverToContactCheckoutFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToContactCheckoutFragment fragment) {
    injectDeliverToContactCheckoutFragment(fragment);
  }

  @Override
  public DeliverToContactCheckoutPresenter getPresenter() {
    // Creates a new presenter on every call from 17 arguments: the creation-time merchant and user
    // id, the memoized PayNowManager, and fourteen values read from Dependencies. Each of those
    // fourteen is null-checked, so a null one fails before the presenter constructor runs.
    return new DeliverToContactCheckoutPresenter(merchant, ixbevexUserId, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getContactStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getDeliverToContactCheckoutFeatureCoordinator()));
  }

  // Returns the same fragment it received; each value is null-checked before it is assigned.
  private DeliverToContactCheckoutFragment injectDeliverToContactCheckoutFragment(
      DeliverToContactCheckoutFragment instance) {
    DeliverToContactCheckoutFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    DeliverToContactCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    DeliverToContactCheckoutFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    DeliverToContactCheckoutFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliverToContactCheckoutFeatureCoordinator()));
    return instance;
  }

  // Adapts the Dependencies getter into a Provider so it can feed PayNowModule's interactor
  // factory; it does no caching.
  private static final class com_ixbevex_delivery_ui_delivertofriendcheckout_DeliverToContactCheckoutFeature_Dependencies_getPayNowService implements Provider<PayNowService> {
    private final DeliverToContactCheckoutFeature.Dependencies dependencies;

    com_ixbevex_delivery_ui_delivertofriendcheckout_DeliverToContactCheckoutFeature_Dependencies_getPayNowService(
        DeliverToContactCheckoutFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }

  private static final class Factory implements DeliverToContactCheckoutFeature.Component.Factory {
    @Override
    public DeliverToContactCheckoutFeature.Component create(Merchant merchant, String ixbevexUserId,
        DeliverToContactCheckoutFeature.Dependencies dependencies) {
      // Rejecting a null merchant, user id or dependencies here means the component never holds
      // null for them; fresh module instances are created for each component.
      Preconditions.checkNotNull(merchant);
      Preconditions.checkNotNull(ixbevexUserId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerDeliverToContactCheckoutFeature_Component(new DeliverToContactCheckoutFeature.Module(), new PayNowModule(), new DeliverToContactCheckoutFeatureCoordinatorModule(), dependencies, merchant, ixbevexUserId);
    }
  }
}
