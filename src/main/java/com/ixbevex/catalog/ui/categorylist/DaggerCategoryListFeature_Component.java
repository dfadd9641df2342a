package com.ixbevex.catalog.ui.categorylist;

import app.route.AppScreen;
import com.ixbevex.catalog.presentation.categorylist.CategoryListPresenter;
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
 * Component for the category list screen. Objects that go through a DoubleCheck provider are
 * created once per component; everything else is read from dependencies or built fresh on each
 * call.
 */
public final class DaggerCategoryListFeature_Component extends CategoryListFeature.Component {
  private final CategoryListFeature.Dependencies dependencies;

  private final CategoryListFeatureCoordinatorModule categoryListFeatureCoordinatorModule;

  private final DaggerCategoryListFeature_Component component = this;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * These come from the factory's arguments and are passed to every presenter this component
   * builds.
   */
  private final String categoryId;


  /**
   * Stores the fields before initialize runs, so the providers built there can rely on the
   * dependencies already being set.
   */
  private DaggerCategoryListFeature_Component(CategoryListFeature.Module module,
      PayNowModule payNowModule, CategoryListFeatureCoordinatorModule categoryListFeatureCoordinatorModule,
      CategoryListFeature.Dependencies dependenciesParam, String categoryIdParam) {
    this.dependencies = dependenciesParam;
    this.categoryListFeatureCoordinatorModule = categoryListFeatureCoordinatorModule;
    this.categoryId = categoryIdParam;
    initialize(module, payNowModule, categoryListFeatureCoordinatorModule, dependenciesParam, categoryIdParam);

  }

  public static CategoryListFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * The order matters: the PayNow manager provider wraps the interactor and screen providers, so
   * both must be assigned before it. Moving its line up would pass null providers into the
   * factory.
   */
  private void initialize(final CategoryListFeature.Module module, final PayNowModule payNowModule,
      final CategoryListFeatureCoordinatorModule categoryListFeatureCoordinatorModule,
      final CategoryListFeature.Dependencies dependenciesParam, final String categoryIdParam) {
    // This reads dependencies.getPayNowService() each time get() is called. The interactor is
    // memoised, so the service is only read when the interactor is first built.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // DoubleCheck memoises the value, so all callers in this component share one PayNowInteractor.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(module::providePayNowScreen);
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // One Cicerone per component. getCicerone and every PayNow coordinator built here share it.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(categoryListFeatureCoordinatorModule));
  }

  /**
   * Methods that just pass through dependencies throw a NullPointerException if the dependency
   * returns null, rather than handing null to callers.
   */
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

  /**
   * Returns the component-scoped instance, unlike getPayNowService, which asks dependencies again
   * on every call.
   */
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

  /**
   * This is not memoised here; repeated calls return whatever dependencies gives back each time.
   */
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

  /**
   * Builds a new coordinator on every call, but each one wraps the same component-scoped Cicerone.
   */
  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    return categoryListFeatureCoordinatorModule.providePayNowFeatureCoordinator(provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CategoryListFragment fragment) {
    injectCategoryListFragment(fragment);
  }

  /**
   * Builds a new presenter on every call; callers that need one instance must keep it. The PayNow
   * manager is the shared scoped instance, while the other arguments are read from dependencies on
   * each call.
   */
  @Override
  public CategoryListPresenter getPresenter() {
    return new CategoryListPresenter(categoryId, Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getCategoryListFeatureCoordinator()));
  }

  /**
   * Sets the fragment's fields straight from dependencies, so each one fails with a
   * NullPointerException if that dependency returns null. The coordinator comes from dependencies,
   * not from the Cicerone held by this component.
   */
  private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
    instance.uiLocalizator = Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
    instance.resourceManager = Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
    instance.shoppingCartInteractor = Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
    instance.deliveryLocationsInteractor = Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
    instance.coordinator = Preconditions.checkNotNullFromComponent(dependencies.getCategoryListFeatureCoordinator());
    return instance;
  }

  /**
   * Checks the arguments and builds a component with new module instances. Each create call
   * therefore gets its own Cicerone and PayNow singletons.
   */
  private static final class Factory implements CategoryListFeature.Component.Factory {
    @Override
    public CategoryListFeature.Component create(String categoryId, CategoryListFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(categoryId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerCategoryListFeature_Component(new CategoryListFeature.Module(), new PayNowModule(), new CategoryListFeatureCoordinatorModule(), dependencies, categoryId);
    }
  }

  /**
   * Defers the dependencies lookup until get(), so no PayNowService is requested while the
   * component is being built.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final CategoryListFeature.Dependencies dependencies;

    PayNowServiceProvider(CategoryListFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
