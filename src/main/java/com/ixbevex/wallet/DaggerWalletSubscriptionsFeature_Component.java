/*
 * Wires up the wallet subscriptions feature from a host-supplied Dependencies object. It builds
 * one WalletSubscriptionsFeatureCoordinatorModule and one WalletSubscriptionsFeature.Module per
 * component, then serves each object the feature's screens ask for. Many getters pass a
 * Dependencies value straight through and fail fast if it is null. The Cicerone, payment status
 * manager, payment data relay, card verification result manager and card verification observable
 * are wrapped in DoubleCheck, so each is built once per component and then shared. Callers obtain
 * a component through factory().create(dependencies), then use inject for the flow fragment and
 * createPresenter for its presenter; both receive the same shared status manager.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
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
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;
import com.ixbevex.paymenttabby.TabbyFeature;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData;
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;
import com.ixbevex.wallet.ui.WalletSubscriptionsFlowFragment;
import com.ixbevex.wallet.ui.WalletSubscriptionsFlowFragment_MembersInjector;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager_Factory;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature;
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature;
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature;
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFeature;
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature;
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Implements the feature's Component contract. All state lives in the provider fields, which
 * initialize fills, and in the two final references the constructor stores. Instances can only be
 * made through the nested Factory.
 */
public final class DaggerWalletSubscriptionsFeature_Component extends WalletSubscriptionsFeature.Component {
  private final DaggerWalletSubscriptionsFeature_Component component = this;

  /**
   * The four unscoped provider fields (notification manager, scheduler, status interactor, PayNow
   * service) are adapters that read Dependencies on every get(). They exist only to feed the
   * scoped status manager factory in initialize.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Scoped provider. Every coordinator getter reads this one Cicerone, so all coordinators built
   * by this component drive the same HostRouter.
   */
  private Provider<ru.terrakok.cicerone.Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<PayNowService> payNowServiceProvider;

  private Provider<WalletSubscriptionPaymentStatusInteractor> walletSubscriptionPaymentStatusInteractorProvider;

  private Provider<SubscriptionPaymentStatusManager> provideSubscriptionPaymentStatusManagerProvider;

  private Provider<PublishRelay<SubscriptionCheckoutPaymentData>> providePaymentDataRelayProvider;

  private Provider<CardVerificationResultManager> cardVerificationResultManagerProvider;

  private Provider<Observable<Optional<String>>> provideCardVerificationObservableProvider;

  /**
   * Kept so the coordinator getters can pass it, together with the shared Cicerone, to the static
   * coordinator factory methods. The feature Module is used only inside initialize and is not
   * stored.
   */
  private final WalletSubscriptionsFeatureCoordinatorModule walletSubscriptionsFeatureCoordinatorModule;

  private final WalletSubscriptionsFeature.Dependencies dependencies;

  private DaggerWalletSubscriptionsFeature_Component(
      WalletSubscriptionsFeatureCoordinatorModule walletSubscriptionsFeatureCoordinatorModuleParam,
      WalletSubscriptionsFeature.Module moduleParam,
      WalletSubscriptionsFeature.Dependencies dependenciesParam) {
    // Both fields are set before initialize runs, because initialize reads its arguments directly
    // and the getters later read these fields.
    this.dependencies = dependenciesParam;
    this.walletSubscriptionsFeatureCoordinatorModule = walletSubscriptionsFeatureCoordinatorModuleParam;

    // Must run inside the constructor. Until it does, every provider field is null, and any getter
    // that uses one would throw NullPointerException.
    initialize(walletSubscriptionsFeatureCoordinatorModuleParam, moduleParam, dependenciesParam);

  }

  /**
   * The only public entry point for building this component. The constructor is private.
   */
  public static WalletSubscriptionsFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new delegate on each call. Each call re-reads the session interactor and error
   * handler from Dependencies and throws if either is null.
   */
  private GuestModePresenterDelegate guestModePresenterDelegate() {
    return new GuestModePresenterDelegate(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final WalletSubscriptionsFeatureCoordinatorModule walletSubscriptionsFeatureCoordinatorModule,
      final WalletSubscriptionsFeature.Module module,
      final WalletSubscriptionsFeature.Dependencies dependenciesParam) {
    // Wrapped in DoubleCheck so the first get() creates the Cicerone and every later get() returns
    // that same instance for the life of this component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(walletSubscriptionsFeatureCoordinatorModule));
    // The adapters on these four lines must be assigned before the status manager factory below
    // captures them. If they were created after it, the factory would hold null providers.
    this.notificationManagerProvider = new NotificationManagerProvider(dependenciesParam);
    this.schedulerProvider = new SchedulerProviderProvider(dependenciesParam);
    this.walletSubscriptionPaymentStatusInteractorProvider = new WalletSubscriptionPaymentStatusInteractorProvider(dependenciesParam);
    this.payNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // First get() builds the manager from the four adapters above; later calls return the cached
    // instance. getSubscriptionPaymentStatusManager, getPaymentStateManager, createPresenter and
    // the fragment injection therefore all share one manager.
    this.provideSubscriptionPaymentStatusManagerProvider = DoubleCheck.provider(WalletSubscriptionsFeature_Module_ProvideSubscriptionPaymentStatusManagerFactory.create(module, notificationManagerProvider, schedulerProvider, walletSubscriptionPaymentStatusInteractorProvider, payNowServiceProvider));
    // Scoped, so the fragment injected at inject and any caller of getPaymentDataObservableValue
    // receive the same relay instance.
    this.providePaymentDataRelayProvider = DoubleCheck.provider(WalletSubscriptionsFeature_Module_ProvidePaymentDataRelayFactory.create(module));
    // Scoped separately so that the observable below and the fragment's Lazy reference both
    // resolve to one CardVerificationResultManager.
    this.cardVerificationResultManagerProvider = DoubleCheck.provider(CardVerificationResultManager_Factory.create());
    // Depends on the scoped result manager provider, so the observable is derived from the same
    // manager instance the fragment later receives.
    this.provideCardVerificationObservableProvider = DoubleCheck.provider(WalletSubscriptionsFeature_Module_ProvideCardVerificationObservableFactory.create(module, cardVerificationResultManagerProvider));
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
    // missing host binding surfaces at the call site rather than later.
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<SubscriptionsFeature.Action> getSubscriptionsFeatureCoordinator() {
    // Builds a new coordinator on every call. Only the Cicerone passed in is shared, so separate
    // coordinator instances still navigate the same router.
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionsFeatureCoordinatorFactory.provideSubscriptionsFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WalletSubscriptionInteractor getSubscriptionInteractor() {
    // Same source as getWalletSubscriptionInteractor below. Both overrides read one Dependencies
    // getter, so they return whatever object the host returns there.
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public SubscriptionPaymentStatusManager getSubscriptionPaymentStatusManager() {
    // Returns the scoped instance, the same object getPaymentStateManager returns.
    return provideSubscriptionPaymentStatusManagerProvider.get();
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<SubscriptionMerchantsFeature.Action> getSubscriptionMerchantsCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionMerchantsFeatureCoordinatorFactory.provideSubscriptionMerchantsFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SubscriptionSuccessFeature.Action> getSubscriptionSuccessCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionSuccessFeatureCoordinatorFactory.provideSubscriptionSuccessFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public PublishRelay<SubscriptionCheckoutPaymentData> getPaymentDataObservableValue() {
    // Returns the scoped relay, not a new one, so subscribers and the fragment share the same
    // stream.
    return providePaymentDataRelayProvider.get();
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public FeatureCoordinator<SubscriptionCheckoutFeature.Action> getSubscriptionCheckoutCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionCheckoutFeatureCoordinatorFactory.provideSubscriptionCheckoutFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public Observable<Optional<String>> getCardVerificationObservable() {
    // Scoped, so repeated calls return the one observable built in initialize rather than
    // re-deriving it.
    return provideCardVerificationObservableProvider.get();
  }

  @Override
  public FeatureCoordinator<CardVerificationFeature.Action> getCardVerificationCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory.provideCardVerificationFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    // Reads the same Dependencies getter as getSubscriptionPaymentStatusInteractor and as the
    // unscoped adapter that feeds the status manager.
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public SubscriptionPaymentStatusManager getPaymentStateManager() {
    // Second accessor for the scoped manager. It returns the same instance as
    // getSubscriptionPaymentStatusManager.
    return provideSubscriptionPaymentStatusManagerProvider.get();
  }

  @Override
  public FeatureCoordinator<SubscriptionPaymentProgressFeature.Action> getSubscriptionPaymentProgressCoordinator(
  ) {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentProgressFeatureCoordinatorFactory.provideSubscriptionPaymentProgressFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SubscriptionPaymentFailedFeature.Action> getSubscriptionPaymentFailedCoordinator(
  ) {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentFailedFeatureCoordinatorFactory.provideSubscriptionPaymentFailedFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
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
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
  ) {
    // Passes the host's 3DS result holder through unchanged. The component adds no caching of its
    // own here.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action> getSubscriptionPaymentMethodsFeatureCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionPaymentMethodsFeatureCoordinatorFactory.provideSubscriptionPaymentMethodsFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> getVerifyPaymentCoordinator(
  ) {
    // Builds the confirm-payment coordinator exposed under the verify-payment name. Like the other
    // coordinators, it is new per call but uses the shared Cicerone.
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory.provideConfirmPaymentFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory.provideTabbyFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> getTabbyHelpCoordinator() {
    return WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory.provideTabbyHelpFeatureCoordinator(walletSubscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Exposes the scoped Cicerone itself, the same instance every coordinator in this component
    // was built with.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(WalletSubscriptionsFlowFragment fragment) {
    // Delegates to the private injector, which sets all four fragment members in one pass.
    injectWalletSubscriptionsFlowFragment(fragment);
  }

  @Override
  public WalletSubscriptionsFlowPresenter createPresenter() {
    // Builds a new presenter and a new guest-mode delegate on each call. Only the status manager
    // is shared, and it is the same instance the fragment receives in inject. The feature
    // coordinator comes from Dependencies, not from the local coordinator module.
    return new WalletSubscriptionsFlowPresenter(guestModePresenterDelegate(), provideSubscriptionPaymentStatusManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionsFeatureCoordinator()));
  }

  private WalletSubscriptionsFlowFragment injectWalletSubscriptionsFlowFragment(
      WalletSubscriptionsFlowFragment instance) {
    // Uses the host-supplied coordinator from Dependencies, the same source createPresenter uses,
    // so fragment and presenter get whatever object that getter returns.
    WalletSubscriptionsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionsFeatureCoordinator()));
    WalletSubscriptionsFlowFragment_MembersInjector.injectSubscriptionCheckoutPaymentDataRelay(instance, providePaymentDataRelayProvider.get());
    // Passes a Lazy instead of the instance, so the result manager is only created when the
    // fragment first calls get(). It still resolves to the scoped instance the card verification
    // observable uses.
    WalletSubscriptionsFlowFragment_MembersInjector.injectCardVerificationResultManager(instance, DoubleCheck.lazy(cardVerificationResultManagerProvider));
    // Same scoped manager handed to createPresenter, which keeps fragment and presenter observing
    // one payment status.
    WalletSubscriptionsFlowFragment_MembersInjector.injectPaymentStateManager(instance, provideSubscriptionPaymentStatusManagerProvider.get());
    return instance;
  }

  /**
   * Implements the component Factory by pairing the caller's Dependencies with fresh module
   * instances.
   */
  private static final class Factory implements WalletSubscriptionsFeature.Component.Factory {
    @Override
    public WalletSubscriptionsFeature.Component create(
        WalletSubscriptionsFeature.Dependencies dependencies) {
      // Rejects null Dependencies at creation time with NullPointerException. Otherwise the
      // failure would appear only when a getter or adapter first read it.
      Preconditions.checkNotNull(dependencies);
      // New modules are created on each create call, so two components never share a Cicerone,
      // relay or status manager.
      return new DaggerWalletSubscriptionsFeature_Component(new WalletSubscriptionsFeatureCoordinatorModule(), new WalletSubscriptionsFeature.Module(), dependencies);
    }
  }

  /**
   * Adapter that re-reads Dependencies on every get() and caches nothing. Any single-instance
   * behaviour comes from the DoubleCheck wrapper around the status manager that consumes it.
   */
  private static final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final WalletSubscriptionsFeature.Dependencies dependencies;

    NotificationManagerProvider(WalletSubscriptionsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
    }
  }

  /**
   * Same adapter pattern as above, used only as an input to the status manager factory.
   */
  private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final WalletSubscriptionsFeature.Dependencies dependencies;

    SchedulerProviderProvider(WalletSubscriptionsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }
  }

  /**
   * Adapter for the status interactor. It reads the same Dependencies getter as the public
   * interactor getters.
   */
  private static final class WalletSubscriptionPaymentStatusInteractorProvider implements Provider<WalletSubscriptionPaymentStatusInteractor> {
    private final WalletSubscriptionsFeature.Dependencies dependencies;

    WalletSubscriptionPaymentStatusInteractorProvider(WalletSubscriptionsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public WalletSubscriptionPaymentStatusInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
    }
  }

  /**
   * Adapter for the PayNow service, the one Dependencies value that no public getter exposes
   * directly. It reaches the feature only through the status manager.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final WalletSubscriptionsFeature.Dependencies dependencies;

    PayNowServiceProvider(WalletSubscriptionsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // Throws NullPointerException if the host returns null. Since the status manager is built
      // lazily, this happens on the first request for that manager, not at component creation.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
