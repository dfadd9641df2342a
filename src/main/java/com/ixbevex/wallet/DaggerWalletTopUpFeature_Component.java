/*
 * Builds the wallet top-up feature's object graph from caller-supplied Dependencies and two module
 * instances. The Factory creates the component, and the constructor stores the dependencies and
 * coordinator module before initialize() builds the provider chain. Pass-through getters fetch
 * from Dependencies and null-check on every call. The Cicerone, the top-up payment state manager,
 * the selected-payment-method value, the card verification result manager and its observable are
 * memoized, so every getter, presenter and injected fragment of one component instance sees the
 * same object. Each feature-coordinator getter builds a new coordinator around that one shared
 * Cicerone.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;
import com.ixbevex.paymenttabby.TabbyFeature;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.WalletTopUpFlowPresenter;
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;
import com.ixbevex.wallet.ui.WalletTopUpFlowFragment;
import com.ixbevex.wallet.ui.WalletTopUpFlowFragment_MembersInjector;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager_Factory;
import com.ixbevex.wallet.ui.topup.TopUpFeature;
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature;
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings("ALL")
public final class DaggerWalletTopUpFeature_Component extends WalletTopUpFeature.Component {
  /**
   * Memoized by DoubleCheck in initialize(), so every coordinator getter and getCicerone() receive
   * the same Cicerone for this component's lifetime.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Un-memoized adapter over Dependencies, used only as an input to the payment state manager
   * factory.
   */
  private Provider<NotificationManager> getNotificationManagerProvider;

  private Provider<SchedulerProvider> getSchedulerProvider;

  private Provider<PaymentInteractor> getPaymentInteractorProvider;

  /**
   * Scoped: the state manager returned by getPaymentStateManager(), passed to each new presenter
   * and injected into the flow fragment is one shared instance.
   */
  private Provider<PaymentStateManager<TopUpPaymentState>> provideTopUpPaymentStateManagerProvider;

  private Provider<ObservableValue<Optional<PaymentMethod>>> providePaymentMethodObservableValueProvider;

  /**
   * Backs both the card verification observable and the Lazy injected into the flow fragment, so
   * both refer to the same manager.
   */
  private Provider<CardVerificationResultManager> cardVerificationResultManagerProvider;

  private Provider<Observable<Optional<String>>> provideCardVerificationObservableProvider;

  private final DaggerWalletTopUpFeature_Component component = this;

  private final WalletTopUpFeature.Dependencies dependencies;

  private final WalletTopUpFeatureCoordinatorModule walletTopUpFeatureCoordinatorModule;

  private DaggerWalletTopUpFeature_Component(
      WalletTopUpFeatureCoordinatorModule walletTopUpFeatureCoordinatorModuleParam,
      WalletTopUpFeature.Module moduleParam, WalletTopUpFeature.Dependencies dependenciesParam) {
    // Both fields must be set before initialize() runs, because getters and injection read them
    // rather than the constructor parameters.
    dependencies = dependenciesParam;
    walletTopUpFeatureCoordinatorModule = walletTopUpFeatureCoordinatorModuleParam;

    initialize(walletTopUpFeatureCoordinatorModuleParam, moduleParam, dependenciesParam);
  }

  /**
   * Each factory-built component gets fresh module instances, so scoped objects are never shared
   * between two components.
   */
  public static WalletTopUpFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new delegate per call; getPresenter() calls it each time, so presenters do not share
   * a delegate. It throws NullPointerException if Dependencies returns a null session interactor
   * or error handler.
   */
  private GuestModePresenterDelegate guestModePresenterDelegate() {
    return new GuestModePresenterDelegate(
        Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final WalletTopUpFeatureCoordinatorModule walletTopUpFeatureCoordinatorModuleParam,
      final WalletTopUpFeature.Module moduleParam,
      final WalletTopUpFeature.Dependencies dependenciesParam) {
    // The Cicerone factory takes the coordinator module, and the DoubleCheck wrapper makes the
    // first get() create it and later calls return that instance.
    this.provideCiceroneProvider =
        DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(walletTopUpFeatureCoordinatorModuleParam));
    // These three adapters must be assigned before the state manager factory below is created,
    // because that factory receives the provider references; reordering would hand it null
    // providers.
    this.getNotificationManagerProvider = new NotificationManagerProvider(dependenciesParam);
    this.getSchedulerProvider = new SchedulerProviderProvider(dependenciesParam);
    this.getPaymentInteractorProvider = new PaymentInteractorProvider(dependenciesParam);
    // The state manager is created on the first get(), not here.
    this.provideTopUpPaymentStateManagerProvider =
        DoubleCheck.provider(WalletTopUpFeature_Module_ProvideTopUpPaymentStateManagerFactory.create(moduleParam, getNotificationManagerProvider, getSchedulerProvider, getPaymentInteractorProvider));
    this.providePaymentMethodObservableValueProvider =
        DoubleCheck.provider(WalletTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory.create(moduleParam));
    // Must come before the card verification observable, which is built from this provider; the
    // observable and the injected Lazy thus derive from one manager.
    this.cardVerificationResultManagerProvider =
        DoubleCheck.provider(CardVerificationResultManager_Factory.create());
    this.provideCardVerificationObservableProvider =
        DoubleCheck.provider(WalletTopUpFeature_Module_ProvideCardVerificationObservableFactory.create(moduleParam, cardVerificationResultManagerProvider));
  }

  /**
   * Each pass-through getter like this one reads Dependencies on every call, with no caching;
   * checkNotNullFromComponent throws NullPointerException if the dependency returns null.
   */
  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  /**
   * Each coordinator getter like this one invokes the module's provide method again on every call;
   * only the Cicerone it receives is shared.
   */
  @Override
  public FeatureCoordinator<TopUpFeature.Action> getTopUpCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideTopUpFeatureCoordinatorFactory.provideTopUpFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public PaymentStateManager<TopUpPaymentState> getPaymentStateManager() {
    // Returns the scoped instance, creating it on first use from the notification manager,
    // scheduler provider and payment interactor pulled from Dependencies.
    return provideTopUpPaymentStateManagerProvider.get();
  }

  @Override
  public ObservableValue<Optional<PaymentMethod>> getSelectedPaymentMethodObservable() {
    return providePaymentMethodObservableValueProvider.get();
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
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public FeatureCoordinator<TopUpCheckoutFeature.Action> getTopUpCheckoutCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideTopUpCheckoutFeatureCoordinatorFactory.provideTopUpCheckoutFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public FeatureCoordinator<TopUpPaymentStatusFeature.Action> getTopUpPaymentStatusCoordinator(
      ) {
    return WalletTopUpFeatureCoordinatorModule_ProvideTopUpPaymentStatusFeatureCoordinatorFactory.provideTopUpPaymentStatusFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public Observable<Optional<String>> getCardVerificationObservable() {
    // Derived from the scoped card verification result manager and itself memoized, so subscribers
    // all observe the same Observable object.
    return provideCardVerificationObservableProvider.get();
  }

  @Override
  public FeatureCoordinator<CardVerificationFeature.Action> getCardVerificationCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory.provideCardVerificationFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> getVerifyPaymentCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory.provideConfirmPaymentFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> getPaymentMethodsFeatureCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory.providePaymentMethodsFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValue() {
    // Unlike the selected payment method value, this observable value is not held by the
    // component; it comes from Dependencies on each call.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory.provideTabbyFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> getTabbyHelpCoordinator() {
    return WalletTopUpFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory.provideTabbyHelpFeatureCoordinator(walletTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(WalletTopUpFlowFragment walletTopUpFlowFragment) {
    injectWalletTopUpFlowFragment(walletTopUpFlowFragment);
  }

  @Override
  public WalletTopUpFlowPresenter getPresenter() {
    // A new presenter per call, but each one shares the scoped payment state manager with the
    // fragment; only the guest mode delegate differs between presenters.
    return new WalletTopUpFlowPresenter(provideTopUpPaymentStateManagerProvider.get(), guestModePresenterDelegate());
  }

  private WalletTopUpFlowFragment injectWalletTopUpFlowFragment(
      WalletTopUpFlowFragment instance) {
    // The fragment's own coordinator comes from Dependencies, not from the coordinator module, so
    // the hosting feature owns the navigation out of this flow.
    WalletTopUpFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpFeatureCoordinator()));
    WalletTopUpFlowFragment_MembersInjector.injectPaymentMethodObservableValue(instance, providePaymentMethodObservableValueProvider.get());
    WalletTopUpFlowFragment_MembersInjector.injectPaymentStateManager(instance, provideTopUpPaymentStateManagerProvider.get());
    // Wrapped in Lazy so the manager is resolved only when the fragment first calls get(); later
    // calls return that instance, the same one behind getCardVerificationObservable().
    WalletTopUpFlowFragment_MembersInjector.injectCardVerificationResultManager(instance, DoubleCheck.lazy(cardVerificationResultManagerProvider));
    return instance;
  }

  private static final class Factory implements WalletTopUpFeature.Component.Factory {
    @Override
    public WalletTopUpFeature.Component create(WalletTopUpFeature.Dependencies dependencies) {
      // Fails fast with NullPointerException before any module or provider is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerWalletTopUpFeature_Component(new WalletTopUpFeatureCoordinatorModule(), new WalletTopUpFeature.Module(), dependencies);
    }
  }

  /**
   * Defers the Dependencies lookup until get(), letting scoped factories pull the interactor on
   * demand; each get() queries again and null-checks.
   */
  private static final class PaymentInteractorProvider implements Provider<PaymentInteractor> {
    private final WalletTopUpFeature.Dependencies dependencies;

    PaymentInteractorProvider(WalletTopUpFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PaymentInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
    }
  }

  /**
   * Same deferral as the payment adapter, for the scheduler provider consumed by the state manager
   * factory.
   */
  private static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final WalletTopUpFeature.Dependencies dependencies;

    SchedulerProviderProvider(WalletTopUpFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }
  }

  /**
   * Same deferral for the notification manager; getNotificationManager() bypasses this adapter and
   * calls Dependencies directly.
   */
  private static final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final WalletTopUpFeature.Dependencies dependencies;

    NotificationManagerProvider(WalletTopUpFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
    }
  }
}
