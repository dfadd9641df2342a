/*
 * Builds the search screen's object graph from a Dependencies object, a source screen and a
 * SearchResultModel, all supplied once through Factory.create. Most getters forward to
 * Dependencies with a null check. A few objects are memoized per component instance through
 * DoubleCheck: one Cicerone shared by every coordinator getter, one ProductDataCache shared by the
 * dialog data store and SearchFragment, and one PayNowInteractor feeding one PayNowManager.
 * getPresenter and inject draw from those same memoized providers, so a fragment and a presenter
 * built from one component share them.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import app.route.AppScreen;
import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;
import com.ixbevex.catalog.presentation.catalogsearch.container.SearchPresenter;
import com.ixbevex.catalog.ui.catalogsearch.container.SearchFragment;
import com.ixbevex.catalog.ui.catalogsearch.container.SearchFragment_MembersInjector;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.di.PayNowModule;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayInteractorFactory;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayNowManagerFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductDataCache_Factory;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSearchFeature_Component extends SearchFeature.Component {
  /**
   * Memoized per component. The same cache goes into the dialog data store and into every
   * SearchFragment this component injects.
   */
  private Provider<ProductDataCache> productDataCacheProvider;

  private final DaggerSearchFeature_Component component = this;

  private final SearchResultModel searchResultModel;

  private final SearchFeature.Dependencies dependencies;

  /**
   * Kept as a field because every coordinator getter passes it to its static provide method, not
   * only initialize.
   */
  private final SearchFeatureCoordinatorModule searchFeatureCoordinatorModule;

  /**
   * One Cicerone per component. Every coordinator getter and getCicerone read this single
   * instance, so the coordinators built here all receive the same Cicerone<HostRouter>.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<ProductOptionsDialogDataStore> provideProductOptionsDialogDataStoreProvider;

  /**
   * Held only for getPresenter, which hands it to every SearchPresenter it creates.
   */
  private final CatalogFeature.SearchSourceScreen sourceScreen;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Private, and reached only through Factory.create, which has already null-checked dependencies,
   * sourceScreen and the model.
   */
  private DaggerSearchFeature_Component(SearchFeature.SearchModule searchModuleParam,
      PayNowModule payNowModuleParam,
      SearchFeatureCoordinatorModule searchFeatureCoordinatorModuleParam,
      SearchFeature.Dependencies dependenciesParam, CatalogFeature.SearchSourceScreen sourceScreenParam,
      SearchResultModel searchResultModelParam) {
    // Fields are assigned before initialize because it reads this.searchFeatureCoordinatorModule
    // and this.dependencies rather than its parameters. Calling it first would pass null to the
    // Cicerone factory and to the PayNowService provider.
    this.dependencies = dependenciesParam;
    this.searchResultModel = searchResultModelParam;
    this.searchFeatureCoordinatorModule = searchFeatureCoordinatorModuleParam;
    this.sourceScreen = sourceScreenParam;
    initialize(searchModuleParam, payNowModuleParam, searchFeatureCoordinatorModuleParam, dependenciesParam, sourceScreenParam, searchResultModelParam);
  }

  /**
   * Entry point for building a component. Each create call yields an independent graph.
   */
  public static SearchFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchFeature.SearchModule searchModuleParam,
      final PayNowModule payNowModuleParam,
      final SearchFeatureCoordinatorModule searchFeatureCoordinatorModuleParam,
      final SearchFeature.Dependencies dependenciesParam,
      final CatalogFeature.SearchSourceScreen sourceScreenParam,
      final SearchResultModel searchResultModelParam) {
    // DoubleCheck wraps the factory so that get builds the object on the first call and returns
    // that same object for this component afterwards.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(searchFeatureCoordinatorModule));
    this.productDataCacheProvider = DoubleCheck.provider(ProductDataCache_Factory.create());
    // Assignment order matters here. productDataCacheProvider must be set before this line, or the
    // data store factory would capture a null provider.
    this.provideProductOptionsDialogDataStoreProvider = DoubleCheck.provider(SearchFeature_SearchModule_ProvideProductOptionsDialogDataStoreFactory.create(searchModuleParam, productDataCacheProvider));
    // Not memoized: each get re-reads dependencies.getPayNowService(). Its only consumer in
    // initialize is the memoized interactor provider, so within this chain it is read when the
    // interactor is first built.
    this.getPayNowServiceProvider = new com_ixbevex_catalog_ui_catalogsearch_SearchFeature_Dependencies_getPayNowService(dependencies);
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(SearchFeature_SearchModule_ProvidePayNowScreenFactory.create(searchModuleParam));
    // The manager is built from the same memoized interactor that getPayNowInteractor returns,
    // plus the pay-now screen from SearchModule. Both providers must already be set when this line
    // runs.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    // Like most getters below, this forwards to Dependencies on every call and throws
    // NullPointerException if the result is null. Nothing is cached at this level.
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public SearchResultModel getSearchResultModel() {
    // Returned directly with no check, since Factory.create already rejected a null model.
    return searchResultModel;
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
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public FeatureCoordinator<SearchAllFeature.Action> getSearchAllCoordinator(
      ) {
    // The module's provide method runs on every call. Only the Cicerone passed to it is memoized.
    return SearchFeatureCoordinatorModule_ProvideSearchAllFeatureCoordinatorFactory.provideSearchAllFeatureCoordinator(searchFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SearchMerchantsFeature.Action> getSearchMerchantsCoordinator(
      ) {
    return SearchFeatureCoordinatorModule_ProvideSearchMerchantsFeatureCoordinatorFactory.provideSearchMerchantsFeatureCoordinator(searchFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SearchProductsFeature.Action> getSearchProductsCoordinator(
      ) {
    return SearchFeatureCoordinatorModule_ProvideSearchProductsFeatureCoordinatorFactory.provideSearchProductsFeatureCoordinator(searchFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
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
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> getProductOptionsDialogCoordinator(
      ) {
    return SearchFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory.provideProductOptionsDialogFeatureCoordinator(searchFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ProductOptionsDialogDataStore getProductOptionsDialogDataStore(
      ) {
    // Returns the single memoized store, which holds the same ProductDataCache that is injected
    // into SearchFragment.
    return provideProductOptionsDialogDataStoreProvider.get();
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
  public PayNowInteractor getPayNowInteractor() {
    // Same instance the PayNowManager was built with, so callers of either one share it.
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
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor(
      ) {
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
  public PayNowManager getPayNowManager() {
    // Memoized: repeated calls and getPresenter all return the one PayNowManager built through the
    // provider chain in initialize.
    return providePayNowManagerProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads Dependencies directly instead of going through getPayNowServiceProvider. Both paths
    // end in the same null-checked call.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The name must stay identical to the Component method it overrides. It forwards to the
    // Dependencies method of the same name.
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
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator(
      ) {
    // The pay-now coordinator shares the component's Cicerone with the search coordinators.
    return SearchFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(searchFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Exposes the memoized Cicerone itself, the same one passed into every coordinator getter
    // above.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public SearchPresenter getPresenter() {
    // Built anew on each call. Its coordinator comes from
    // dependencies.getSearchFeatureCoordinator(), not from SearchFeatureCoordinatorModule. It also
    // needs getWelleLorInteractor and getDeliveryLocationsInteractor, which this component does
    // not expose as getters. The PayNowManager argument is the shared memoized one.
    return new SearchPresenter(sourceScreen, Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), searchResultModel, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getSearchFeatureCoordinator()));
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // Eleven fields are set in this order. Ten come straight from Dependencies with null checks,
    // and only the ProductDataCache comes from this component's memoized provider.
    SearchFragment_MembersInjector.injectCatalogInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()));
    SearchFragment_MembersInjector.injectDeliveryLocationsInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()));
    SearchFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SearchFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    SearchFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    SearchFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    SearchFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    SearchFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    SearchFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    SearchFragment_MembersInjector.injectProductDataCache(instance, productDataCacheProvider.get());
    // Uses the same Dependencies coordinator source as getPresenter. Fragment and presenter hold
    // the same object only if Dependencies returns one instance each time.
    SearchFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSearchFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SearchFeature.Component.Factory {
    @Override
    public SearchFeature.Component create(CatalogFeature.SearchSourceScreen sourceScreen,
        SearchResultModel model, SearchFeature.Dependencies dependencies) {
      // Every argument is required, and a null one throws NullPointerException before any
      // component state exists. The order here (sourceScreen, model, dependencies) differs from
      // the constructor's parameter order.
      Preconditions.checkNotNull(sourceScreen);
      Preconditions.checkNotNull(model);
      Preconditions.checkNotNull(dependencies);
      // Fresh SearchModule, PayNowModule and SearchFeatureCoordinatorModule instances are made for
      // each create call. Every component therefore gets its own memoized Cicerone, cache and
      // pay-now objects.
      return new DaggerSearchFeature_Component(new SearchFeature.SearchModule(), new PayNowModule(), new SearchFeatureCoordinatorModule(), dependencies, sourceScreen, model);
    }
  }

  /**
   * Adapts the Dependencies getter into a Provider that PayNowModule's interactor factory can
   * accept. It caches nothing and null-checks on every get.
   */
  private static final class com_ixbevex_catalog_ui_catalogsearch_SearchFeature_Dependencies_getPayNowService implements Provider<PayNowService> {
    private final SearchFeature.Dependencies dependencies;

    com_ixbevex_catalog_ui_catalogsearch_SearchFeature_Dependencies_getPayNowService(
        SearchFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
