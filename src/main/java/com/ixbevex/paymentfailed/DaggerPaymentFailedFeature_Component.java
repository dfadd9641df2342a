/*
 * Assembles the payment-failed flow's object graph from a Dependencies object, a transaction id
 * and two modules created by the Factory. Most getters pass a dependency straight through after a
 * null check. Three values are created lazily and memoized for the component's life: a
 * selected-payment-method holder, an Observable derived from it, and a Cicerone. Every coordinator
 * getter builds a coordinator around that same Cicerone, and the fragment injected here receives
 * the same holder that the exposed Observable is derived from.
 */
package com.ixbevex.paymentfailed;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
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
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod;
import com.ixbevex.paymentfailed.ui.PaymentFailedFlowFragment;
import com.ixbevex.paymentfailed.ui.PaymentFailedFlowFragment_MembersInjector;
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentFailedFeature_Component extends PaymentFailedFeature.Component {
  // Kept as a field because the coordinator getters call its provide methods on every request, not
  // only during initialize.
  private final PaymentFailedFeatureCoordinatorModule paymentFailedFeatureCoordinatorModule;

  private final PaymentFailedFeature.Dependencies dependencies;

  private final DaggerPaymentFailedFeature_Component component = this;

  // Memoized through DoubleCheck, so the first get creates the holder and later calls, including
  // fragment injection, return that same instance.
  private Provider<ObservableValue<SelectedPaymentMethod>> provideSelectedPaymentMethodObservableValueProvider;

  // Built from the holder provider above and memoized, so all callers of
  // getPaymentMethodObservable get one Observable instance.
  private Provider<Observable<SelectedPaymentMethod>> provideSelectedPaymentMethodObservableProvider;

  // One Cicerone shared by getCicerone and every coordinator getter, created on first use.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerPaymentFailedFeature_Component(
      PaymentFailedFeatureCoordinatorModule paymentFailedFeatureCoordinatorModuleParam,
      PaymentFailedFeature.Module moduleParam,
      PaymentFailedFeature.Dependencies dependenciesParam, String transactionId) {
    this.dependencies = dependenciesParam;
    this.paymentFailedFeatureCoordinatorModule = paymentFailedFeatureCoordinatorModuleParam;
    initialize(paymentFailedFeatureCoordinatorModuleParam, moduleParam, dependenciesParam, transactionId);
  }

  public static PaymentFailedFeature.Component.Factory factory() {
    return new Factory();
  }

  // Runs once from the constructor. Only these three bindings need setup at construction time;
  // everything else is resolved per call.
  @SuppressWarnings("unchecked")
  private void initialize(
      final PaymentFailedFeatureCoordinatorModule paymentFailedFeatureCoordinatorModuleParam,
      final PaymentFailedFeature.Module moduleParam,
      final PaymentFailedFeature.Dependencies dependenciesParam, final String transactionId) {
    // The holder provider must be assigned before the next line, which captures its current value;
    // swapping the two lines would give the Observable factory a null provider.
    this.provideSelectedPaymentMethodObservableValueProvider = DoubleCheck.provider(PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableValueFactory.create(moduleParam));
    this.provideSelectedPaymentMethodObservableProvider = DoubleCheck.provider(PaymentFailedFeature_Module_ProvideSelectedPaymentMethodObservableFactory.create(moduleParam, provideSelectedPaymentMethodObservableValueProvider));
    // The Cicerone comes from the coordinator module through a host-module factory, not from the
    // dependencies, and is memoized per component instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(paymentFailedFeatureCoordinatorModuleParam));
  }

  @Override
  public ContactInteractor getContactInteractor() {
    // Like the other pass-through getters, this throws NullPointerException if the dependency
    // returns null, and it reads the dependency anew on each call rather than caching it.
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public TaskNotificationService getTaskNotificationService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTaskNotificationService());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public PaymentFailedOrderInteractor getPaymentFailedOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentFailedOrderInteractor());
  }

  @Override
  public Observable<SelectedPaymentMethod> getPaymentMethodObservable() {
    // Returns the memoized Observable without consulting any dependency; it is built from the
    // holder that fragment injection hands out.
    return provideSelectedPaymentMethodObservableProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<PaymentFailedInternalFeature.Action> getPaymentFailedCoordinator() {
    // A new coordinator is requested from the module on each call, and only the Cicerone passed in
    // is shared. If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return PaymentFailedFeatureCoordinatorModule_ProvidePaymentFailedInternalFeatureCoordinatorFactory.providePaymentFailedInternalFeatureCoordinator(paymentFailedFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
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
    // Passes the dependency's 3ds card result holder straight through; unlike the selected-payment
    // holder, this component does not memoize it.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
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
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    // Follows the same pattern as the internal coordinator: the top-up coordinator receives the
    // same memoized Cicerone instance.
    return PaymentFailedFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(paymentFailedFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> getTabbyHelpCoordinator() {
    return PaymentFailedFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory.provideTabbyHelpFeatureCoordinator(paymentFailedFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the same instance handed to every coordinator getter, creating it now if no
    // coordinator has been requested yet.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PaymentFailedFlowFragment paymentFailedFlowFragment) {
    injectPaymentFailedFlowFragment(paymentFailedFlowFragment);
  }

  private PaymentFailedFlowFragment injectPaymentFailedFlowFragment(
      PaymentFailedFlowFragment instance) {
    // Unlike getPaymentFailedCoordinator, the fragment's coordinator comes from the dependencies,
    // not from this component's coordinator module.
    PaymentFailedFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentFailedFeatureCoordinator()));
    // Gives the fragment the memoized holder itself, the same one behind
    // getPaymentMethodObservable, so the fragment and that Observable share one source.
    PaymentFailedFlowFragment_MembersInjector.injectPaymentMethodObservableValue(instance, provideSelectedPaymentMethodObservableValueProvider.get());
    return instance;
  }

  private static final class Factory implements PaymentFailedFeature.Component.Factory {
    @Override
    public PaymentFailedFeature.Component create(String transactionId,
        PaymentFailedFeature.Dependencies dependencies) {
      // Both arguments are rejected with NullPointerException before any module is built. Each
      // create call yields a separate component with fresh modules, so each has its own holder and
      // Cicerone.
      Preconditions.checkNotNull(transactionId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerPaymentFailedFeature_Component(new PaymentFailedFeatureCoordinatorModule(), new PaymentFailedFeature.Module(), dependencies, transactionId);
    }
  }
}
