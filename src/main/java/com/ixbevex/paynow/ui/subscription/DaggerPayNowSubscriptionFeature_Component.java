/*
 * Builds the dependency graph for the pay-now subscription dialog. The Factory rejects a null
 * Dependencies and creates a fresh coordinator module, and initialize wraps the module's Cicerone
 * factory in a memoizing provider. Most getters forward to Dependencies and throw on null. The
 * wallet-subscriptions and FAQ coordinators are instead built on each call from the module and the
 * one shared Cicerone. inject sets only the fragment's coordinator, read from Dependencies rather
 * than from the module.
 */
package com.ixbevex.paynow.ui.subscription;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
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
import com.ixbevex.faq.FaqFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.wallet.WalletSubscriptionsFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPayNowSubscriptionFeature_Component extends PayNowSubscriptionFeature.Component {
  // Kept so both coordinator getters call the same module instance whose Cicerone factory was
  // wired in initialize.
  private final PayNowSubscriptionFeatureCoordinatorModule payNowSubscriptionFeatureCoordinatorModule;

  // Backs nearly every getter; values are fetched from it on each call and never stored in this
  // component.
  private final PayNowSubscriptionFeature.Dependencies dependencies;

  private final DaggerPayNowSubscriptionFeature_Component component = this;

  // Written once in initialize; the Cicerone getter and both coordinator getters read it, so all
  // three see one Cicerone.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerPayNowSubscriptionFeature_Component(
      PayNowSubscriptionFeatureCoordinatorModule payNowSubscriptionFeatureCoordinatorModuleParam,
      PayNowSubscriptionFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.payNowSubscriptionFeatureCoordinatorModule = payNowSubscriptionFeatureCoordinatorModuleParam;
    // Fields are set before initialize, and later getters read them, so this order must hold if
    // more wiring is added.
    initialize(payNowSubscriptionFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static PayNowSubscriptionFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PayNowSubscriptionFeatureCoordinatorModule payNowSubscriptionFeatureCoordinatorModuleParam,
      final PayNowSubscriptionFeature.Dependencies dependenciesParam) {
    // DoubleCheck creates the Cicerone lazily on first get() and caches it, with locking so
    // concurrent first calls still produce one instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(payNowSubscriptionFeatureCoordinatorModuleParam));
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    // Throws NullPointerException when Dependencies returns null; every forwarding getter in this
    // class follows the same rule.
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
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
    // Each of the four wallet-subscription interactors below is its own Dependencies binding,
    // checked for null separately, so one missing binding fails only its own getter.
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
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> getWalletSubscriptionsFeatureCoordinator() {
    // Not cached: each call builds a new wallet-subscriptions coordinator, but all of them wrap
    // the same memoized Cicerone.
    return PayNowSubscriptionFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory.provideWalletSubscriptionsFeatureCoordinator(payNowSubscriptionFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public PayNowService getPayNowService() {
    // Forwarded like the interactors, so a null service from Dependencies surfaces here as
    // NullPointerException.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> getFaqFeatureCoordinator() {
    // Built per call like the wallet-subscriptions coordinator, so the FAQ and wallet flows route
    // through one shared Cicerone.
    return PayNowSubscriptionFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory.provideFaqFeatureCoordinator(payNowSubscriptionFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance, identical to the one passed to both coordinator getters.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PayNowSubscriptionFlowDialogFragment fragment) {
    injectPayNowSubscriptionFlowDialogFragment(fragment);
  }

  private PayNowSubscriptionFlowDialogFragment injectPayNowSubscriptionFlowDialogFragment(
      PayNowSubscriptionFlowDialogFragment instance) {
    // Only the coordinator is injected here; it comes from Dependencies, not from the coordinators
    // built on this component's Cicerone.
    PayNowSubscriptionFlowDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPayNowSubscriptionFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements PayNowSubscriptionFeature.Component.Factory {
    @Override
    public PayNowSubscriptionFeature.Component create(PayNowSubscriptionFeature.Dependencies dependencies) {
      // Rejects a null Dependencies with NullPointerException before anything is built.
      Preconditions.checkNotNull(dependencies);
      // Each create call gets its own module and hence its own Cicerone, so separate components do
      // not share routing state.
      return new DaggerPayNowSubscriptionFeature_Component(new PayNowSubscriptionFeatureCoordinatorModule(), dependencies);
    }
  }
}
