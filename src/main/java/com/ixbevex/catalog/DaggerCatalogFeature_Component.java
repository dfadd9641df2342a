/*
 * Builds the catalog feature's object graph and hands out its services. Most getters pass a call
 * on to the supplied CatalogFeature.Dependencies and reject a null result. The FeatureCoordinator
 * getters instead call CatalogFeatureCoordinatorModule with a shared Cicerone<HostRouter>.
 * Instances come only from factory(): its Factory checks the dependencies, creates a module and
 * calls the private constructor, which stores both and runs initialize to build the single
 * Cicerone provider. inject fills a CatalogFlowFragment with a coordinator and a session
 * interactor, both taken from the dependencies.
 */
package com.ixbevex.catalog;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.catalog.ui.CatalogFlowFragment;
import com.ixbevex.catalog.ui.CatalogFlowFragment_MembersInjector;
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature;
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature;
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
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
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Concrete CatalogFeature.Component with two sources of objects: dependencies for pass-through
 * getters and catalogFeatureCoordinatorModule plus provideCiceroneProvider for navigation
 * coordinators.
 */
public final class DaggerCatalogFeature_Component extends CatalogFeature.Component {
  /**
   * Set once in the constructor and never null, because Factory.create checks it first; each
   * pass-through getter and injectCatalogFlowFragment reads from it on every call, since nothing
   * here is cached.
   */
  private final CatalogFeature.Dependencies dependencies;

  private final DaggerCatalogFeature_Component component = this;

  /**
   * A new module per component, created in Factory.create. It is the first argument of every
   * coordinator provision and also the source of the Cicerone in initialize.
   */
  private final CatalogFeatureCoordinatorModule catalogFeatureCoordinatorModule;

  /**
   * Assigned only in initialize, which the constructor runs before returning, so it is set before
   * any getter can run. Being a DoubleCheck, it calls the Cicerone factory on the first get() and
   * returns that same instance afterwards.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Both fields are assigned before initialize runs, although initialize reads only its
   * parameters. Being private, this constructor is reachable only through Factory.
   */
  private DaggerCatalogFeature_Component(CatalogFeatureCoordinatorModule catalogFeatureCoordinatorModuleParam, CatalogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.catalogFeatureCoordinatorModule = catalogFeatureCoordinatorModuleParam;
    initialize(catalogFeatureCoordinatorModuleParam, dependenciesParam);
  }

  /**
   * The only public way to obtain a component: callers get a Factory and must pass a non-null
   * Dependencies to its create.
   */
  public static CatalogFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * dependenciesParam is accepted but not read here; only the module is needed to build the
   * Cicerone provider.
   */
  private void initialize(CatalogFeatureCoordinatorModule catalogFeatureCoordinatorModuleParam,
      final CatalogFeature.Dependencies dependenciesParam) {
    // DoubleCheck memoizes the module-backed factory, with locking so concurrent first calls still
    // yield one instance. Without it, each coordinator getter and getCicerone would get a separate
    // Cicerone, and coordinators would not share a router.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(catalogFeatureCoordinatorModuleParam));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // checkNotNullFromComponent throws a NullPointerException if the dependencies return null, so
    // a missing binding fails here rather than later at the caller. The same pattern holds for
    // every getter that forwards to dependencies.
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
    // The same dependency getter is read again inside injectCatalogFlowFragment, so the fragment
    // and callers of this getter receive whatever getSessionInteractor returns at each moment.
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
    // Forwards the ObservableValue of AddCreditCard3dsResult unchanged. The method name repeats
    // the type twice and must match the name declared on the dependencies and on the component
    // type.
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
  public FeatureCoordinator<CategoryListFeature.Action> getCategoryListFeatureCoordinator() {
    // The module method is called on every request, passing the memoized Cicerone. So calling this
    // getter and then getSearchFeatureCoordinator hands both the same Cicerone<HostRouter>,
    // although the coordinator object itself comes from whatever the module returns each time.
    // Unlike the pass-through getters, no null check is applied here.
    return CatalogFeatureCoordinatorModule_ProvideCategoryListFeatureCoordinatorFactory.provideCategoryListFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  @Override
  public FeatureCoordinator<MerchantListFeature.Action> getMerchantListFeatureCoordinator() {
    // Same route as the category-list coordinator: module plus the one shared Cicerone, with the
    // module consulted on each call.
    return CatalogFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory.provideMerchantListFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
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
  public FeatureCoordinator<CatalogDetailsFeature.Action> getCatalogDetailsFeatureCoordinator(
      ) {
    // Also built from the module with the shared Cicerone, so catalog-details navigation goes
    // through the same HostRouter as the other catalog coordinators.
    return CatalogFeatureCoordinatorModule_ProvideCatalogDetailsFeatureCoordinatorFactory.provideCatalogDetailsFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SearchFeature.Action> getSearchFeatureCoordinator(
      ) {
    // The search coordinator follows the module-plus-shared-Cicerone route. If this is the first
    // Cicerone request, this call is what creates the instance.
    return CatalogFeatureCoordinatorModule_ProvideSearchFeatureCoordinatorFactory.provideSearchFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    // ChangeDeliveryLocationFeature belongs to the address picker package, yet its coordinator is
    // built here with this component's Cicerone, so its navigation stays inside this catalog
    // graph.
    return CatalogFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory.provideChangeDeliveryLocationFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<ChatShareFeature.Action> getChatShareFeatureCoordinator() {
    // The chat-share coordinator likewise receives the shared Cicerone from
    // provideCiceroneProvider.
    return CatalogFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory.provideChatShareFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ProductDetailsFeature.Action> getProductDetailsFeatureCoordinator() {
    // The product-details coordinator is created the same way, by the module with the shared
    // Cicerone.
    return CatalogFeatureCoordinatorModule_ProvideProductDetailsFeatureCoordinatorFactory.provideProductDetailsFeatureCoordinator(catalogFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance: the same object the six coordinator getters above passed to
    // the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CatalogFlowFragment catalogFlowFragment) {
    // The injected instance returned by injectCatalogFlowFragment is ignored; the fragment is
    // changed in place.
    injectCatalogFlowFragment(catalogFlowFragment);
  }

  private CatalogFlowFragment injectCatalogFlowFragment(CatalogFlowFragment instance) {
    // This coordinator comes from dependencies.getCatalogFeatureCoordinator(), not from
    // catalogFeatureCoordinatorModule, so it is separate from the coordinators built here. If it
    // is null, the exception is thrown before any field of the fragment is set.
    CatalogFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogFeatureCoordinator()));
    // Runs after the coordinator is set. A null session interactor throws here, leaving the
    // fragment with its coordinator already injected but no session interactor.
    CatalogFlowFragment_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()));
    return instance;
  }

  /**
   * Private and stateless: each create call builds a brand-new component, with its own module and
   * therefore its own lazily created Cicerone.
   */
  private static final class Factory implements CatalogFeature.Component.Factory {
    @Override
    public CatalogFeature.Component create(CatalogFeature.Dependencies dependencies) {
      // Rejects null dependencies before anything is constructed; otherwise the later getters
      // would fail with a less direct error.
      Preconditions.checkNotNull(dependencies);
      // A new CatalogFeatureCoordinatorModule per call, so two components from this factory never
      // share a Cicerone or a module.
      return new DaggerCatalogFeature_Component(new CatalogFeatureCoordinatorModule(), dependencies);
    }
  }
}
