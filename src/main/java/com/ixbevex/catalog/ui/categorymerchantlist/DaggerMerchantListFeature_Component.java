/*
 * Builds the object graph for the merchant list screen from three inputs: the host's Dependencies,
 * a category id and a near-me flag. Most getters pass straight through to Dependencies after a
 * null check. The PayNow interactor, PayNow screen, PayNow manager and Cicerone are instead built
 * once in initialize and cached for the life of the component. A component comes from
 * factory().create, whose constructor stores the inputs and then wires the cached providers.
 * Callers then use inject to fill a MerchantListFragment and getPresenter to get a fresh presenter
 * that shares the cached PayNowManager.
 */
package com.ixbevex.catalog.ui.categorymerchantlist;

import app.route.AppScreen;
import com.ixbevex.catalog.presentation.categorymerchantlist.MerchantListPresenter;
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
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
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

/**
 * One instance serves one category screen, because categoryId and showNearMeMerchants are fixed at
 * construction and reused by every getPresenter call.
 */
public final class DaggerMerchantListFeature_Component extends MerchantListFeature.Component {
  /**
   * Source of nearly every object this component hands out; each read goes through
   * checkNotNullFromComponent, so a null from the host throws a NullPointerException at the call
   * site rather than later.
   */
  private final MerchantListFeature.Dependencies dependencies;

  private final MerchantListFeatureCoordinatorModule merchantListFeatureCoordinatorModule;

  private final DaggerMerchantListFeature_Component component = this;

  /**
   * Reads PayNowService from dependencies lazily, on each get, and is only consumed by the PayNow
   * interactor factory.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Wrapped in DoubleCheck, so getCicerone, getPayNowFeatureCoordinator and any other reader
   * within this component all see the same Cicerone instance.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Stored only to be passed into each new MerchantListPresenter; the Factory has already rejected
   * null.
   */
  private final String categoryId;

  /**
   * Boxed from the primitive the Factory receives, so it is never null here.
   */
  private final Boolean showNearMeMerchants;

  /**
   * Fields are assigned before initialize runs, though initialize itself reads only its
   * parameters.
   */
  private DaggerMerchantListFeature_Component(MerchantListFeature.Module module,
      PayNowModule payNowModule, MerchantListFeatureCoordinatorModule merchantListFeatureCoordinatorModule,
      MerchantListFeature.Dependencies dependenciesParam, String categoryIdParam,
      Boolean showNearMeMerchantsParam) {
    this.dependencies = dependenciesParam;
    this.merchantListFeatureCoordinatorModule = merchantListFeatureCoordinatorModule;
    this.categoryId = categoryIdParam;
    this.showNearMeMerchants = showNearMeMerchantsParam;
    initialize(module, payNowModule, merchantListFeatureCoordinatorModule, dependenciesParam, categoryIdParam, showNearMeMerchantsParam);

  }

  /**
   * Entry point; the constructor is private, so components are only made through the returned
   * Factory.
   */
  public static MerchantListFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Wiring order matters: each DoubleCheck-wrapped factory captures the provider fields assigned
   * above it, so moving a line below its consumer would hand a null provider to create and fail on
   * the first get.
   */
  private void initialize(final MerchantListFeature.Module module, final PayNowModule payNowModule,
      final MerchantListFeatureCoordinatorModule merchantListFeatureCoordinatorModule,
      final MerchantListFeature.Dependencies dependenciesParam, final String categoryIdParam,
      final Boolean showNearMeMerchantsParam) {
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // DoubleCheck memoizes the first result, so one PayNowInteractor is created per component, and
    // only when first requested.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(MerchantListFeature_Module_ProvidePayNowScreenFactory.create(module));
    // Depends on both the interactor and screen providers, which must already be set; the
    // resulting manager is shared by getPayNowManager and every presenter from getPresenter.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(merchantListFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Pattern for the plain getters: delegate to dependencies and throw NullPointerException if it
    // returns null; nothing is cached here, so the host decides whether repeated calls return the
    // same object.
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
    // Unlike getPayNowService, this returns the cached interactor built by PayNowModule rather
    // than a value read straight from dependencies.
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
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads dependencies directly and uncached, while PayNowServiceProvider feeds the same source
    // into the cached interactor.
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
    // Calls the static provision method directly with the shared Cicerone; the coordinator itself
    // is not cached, so each call builds a new one around the same Cicerone.
    return MerchantListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(merchantListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(MerchantListFragment fragment) {
    // Fields are set from dependencies in the fixed order shown in injectMerchantListFragment.
    injectMerchantListFragment(fragment);
  }

  @Override
  public MerchantListPresenter getPresenter() {
    // A new presenter on every call; only the PayNowManager argument is shared between presenters,
    // and every other argument is read fresh from dependencies with a null check, so a null from
    // any of them throws before construction.
    return new MerchantListPresenter(categoryId, showNearMeMerchants, Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getMerchantListFeatureCoordinator()));
  }

  /**
   * Uses the injector's static setters with values read from dependencies, not a MembersInjector
   * instance; the coordinator set here is the one getPresenter passes to the presenter.
   */
  private MerchantListFragment injectMerchantListFragment(MerchantListFragment instance) {
    MerchantListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MerchantListFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    MerchantListFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    MerchantListFragment_MembersInjector.injectDeliveryLocationsInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()));
    MerchantListFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMerchantListFeatureCoordinator()));
    return instance;
  }

  /**
   * Checks all three arguments for null before any module or component is built.
   */
  private static final class Factory implements MerchantListFeature.Component.Factory {
    @Override
    public MerchantListFeature.Component create(String categoryId,
        boolean showNearMeMerchants, MerchantListFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(categoryId);
      // showNearMeMerchants is a primitive boolean, so it is autoboxed here and this check always
      // passes.
      Preconditions.checkNotNull(showNearMeMerchants);
      Preconditions.checkNotNull(dependencies);
      return new DaggerMerchantListFeature_Component(new MerchantListFeature.Module(), new PayNowModule(), new MerchantListFeatureCoordinatorModule(), dependencies, categoryId, showNearMeMerchants);
    }
  }

  /**
   * Reads dependencies on each get, with no caching of its own; caching comes from the
   * DoubleCheck-wrapped interactor that wraps it.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final MerchantListFeature.Dependencies dependencies;

    PayNowServiceProvider(MerchantListFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
