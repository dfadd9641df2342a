/*
 * Builds and holds the object graph for the merchant-group list screen with Dagger, joining
 * host-supplied dependencies with objects it creates and keeps for its own lifetime. A caller gets
 * an instance through factory(), then create() with a merchant id, group id and a Dependencies
 * object. The constructor calls initialize(), which wires cached providers for Cicerone, the share
 * stores, the pay-now parts and the merchant ObservableValue. Each getter then either forwards to
 * Dependencies with a null check or reads one of those cached providers. The fragment and the
 * presenter built here receive the same cached merchant ObservableValue, so state set through one
 * is seen by the other.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import app.route.AppScreen;
import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.presentation.details.merchantgroup.CatalogMerchantGroupListPresenter;
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.chatshare.model.store.ShareDataStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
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
import com.ixbevex.coreentity.entity.catalog.Merchant;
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
import com.ixbevex.alsalor.AlsalorWidgetFeature;
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes every object the feature's Component contract asks for, and serves as the injector for
 * CatalogMerchantGroupListFragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogMerchantGroupListFeature_Component extends CatalogMerchantGroupListFeature.Component {
  // Host-supplied source for most getters; it is called again on each request rather than cached,
  // so these objects live as long as the host decides.
  private final CatalogMerchantGroupListFeature.Dependencies dependencies;

  // Module instance reused by every coordinator getter; create() makes a fresh one for each
  // component.
  private final CatalogMerchantGroupListFeatureCoordinatorModule catalogMerchantGroupListFeatureCoordinatorModule;

  private final DaggerCatalogMerchantGroupListFeature_Component component = this;

  // Wrapped in DoubleCheck, so one Cicerone is shared by all coordinators from this component.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<ShareDataStore> provideShareStoreProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  // Cached per component and handed to both the fragment and the presenter, which gives them a
  // shared merchant value.
  private Provider<ObservableValue<Merchant>> provideMerchantObservableValueProvider;

  // Passed unchanged to each new presenter; create() rejects null here.
  private final String merchantId;

  // Passed unchanged to each new presenter; create() does not null-check it, so it may be null.
  private final String groupId;

  // Cached per component; the same instance feeds the combined ShareDataStore and the presenter.
  private Provider<MerchantShareDataStore> provideMerchantShareStoreProvider;

  private Provider<MobileSettingsShareDataStore> provideMobileSettingsShareStoreProvider;

  // Private so that instances are only built through Factory. The fields are set before
  // initialize() runs, but initialize() reads only its parameters.
  private DaggerCatalogMerchantGroupListFeature_Component(PayNowModule payNowModuleParam,
      CatalogMerchantGroupListFeature.CatalogMerchantGroupModule catalogMerchantGroupModuleParam,
      CatalogMerchantGroupListFeatureCoordinatorModule catalogMerchantGroupListFeatureCoordinatorModuleParam,
      CatalogMerchantGroupListFeature.Dependencies dependenciesParam, String merchantIdParam,
      String groupIdParam) {
    this.dependencies = dependenciesParam;
    this.catalogMerchantGroupListFeatureCoordinatorModule = catalogMerchantGroupListFeatureCoordinatorModuleParam;
    this.merchantId = merchantIdParam;
    this.groupId = groupIdParam;
    initialize(payNowModuleParam, catalogMerchantGroupModuleParam, catalogMerchantGroupListFeatureCoordinatorModuleParam, dependenciesParam, merchantIdParam, groupIdParam);

  }

  // Entry point for callers; each create() call on the returned factory yields an independent
  // component with its own cached objects.
  public static CatalogMerchantGroupListFeature.Component.Factory factory() {
    return new Factory();
  }

  // Assignment order matters: a provider must be assigned before another factory captures it, or
  // that factory would hold null and fail on its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final PayNowModule payNowModuleParam,
      final CatalogMerchantGroupListFeature.CatalogMerchantGroupModule catalogMerchantGroupModuleParam,
      final CatalogMerchantGroupListFeatureCoordinatorModule catalogMerchantGroupListFeatureCoordinatorModuleParam,
      final CatalogMerchantGroupListFeature.Dependencies dependenciesParam,
      final String merchantIdParam, final String groupIdParam) {
    // Cicerone comes from the coordinator module through the host module's factory, cached so
    // navigation state is shared within this component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(catalogMerchantGroupListFeatureCoordinatorModuleParam));
    this.provideMerchantShareStoreProvider = DoubleCheck.provider(CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantShareStoreFactory.create(catalogMerchantGroupModuleParam));
    this.provideMobileSettingsShareStoreProvider = DoubleCheck.provider(CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMobileSettingsShareStoreFactory.create(catalogMerchantGroupModuleParam));
    // Depends on the two share-store providers above; because all three are cached,
    // getShareDataStore() wraps the same merchant and mobile-settings stores that the presenter
    // receives.
    this.provideShareStoreProvider = DoubleCheck.provider(CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideShareStoreFactory.create(catalogMerchantGroupModuleParam, provideMerchantShareStoreProvider, provideMobileSettingsShareStoreProvider));
    // Lazy adapter that asks Dependencies for PayNowService only when the pay interactor is first
    // built.
    this.getPayNowServiceProvider = new com_ixbevex_catalog_ui_details_merchantgroup_CatalogMerchantGroupListFeature_Dependencies_getPayNowService(dependenciesParam);
    // The interactor is built once, from whatever PayNowService the dependencies return on that
    // first request.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvidePayNowScreenFactory.create(catalogMerchantGroupModuleParam));
    // Needs the pay interactor and pay-now screen providers assigned first. The manager and
    // getPayNowInteractor() therefore share one interactor instance.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
    // Nothing reads this provider during initialize(), so the merchant value is first created on
    // the first injection or presenter request.
    this.provideMerchantObservableValueProvider = DoubleCheck.provider(CatalogMerchantGroupListFeature_CatalogMerchantGroupModule_ProvideMerchantObservableValueFactory.create(catalogMerchantGroupModuleParam));
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    // checkNotNullFromComponent throws NullPointerException if the dependency returns null, so a
    // missing host binding fails here and not later in the consumer.
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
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
  public FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> getCatalogCollapsingToolbarCoordinator(
      ) {
    // A new coordinator object is built on each call, though each is bound to the one cached
    // Cicerone.
    return CatalogMerchantGroupListFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory.provideCatalogCollapsingToolbarWidgetCoordinator(catalogMerchantGroupListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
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
  public ShareDataStore getShareDataStore() {
    // Returns the cached combined store, never a new one per call.
    return provideShareStoreProvider.get();
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> getThirdAppShareCoordinator() {
    // Built the same way as the other coordinator getters: a fresh coordinator per call on the
    // shared Cicerone.
    return CatalogMerchantGroupListFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory.provideShareDialogFeatureCoordinator(catalogMerchantGroupListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> getAlsalorWidgetCoordinator(
      ) {
    return CatalogMerchantGroupListFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory.provideAlsalorWidgetFeatureCoordinator(catalogMerchantGroupListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> getMerchantSubscriptionsDialogCoordinator(
      ) {
    return CatalogMerchantGroupListFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory.provideMerchantSubscriptionsDialogFeatureCoordinator(catalogMerchantGroupListFeatureCoordinatorModule, provideCiceroneProvider.get());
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
    // Same cached instance that the PayNowManager wraps.
    return providePayInteractorProvider.get();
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
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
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
    // Cached per component; every presenter from this component receives this same manager.
    return providePayNowManagerProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    // Unlike the pay interactor's source, this asks Dependencies again on each call, so the result
    // can differ if the host returns new instances.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // Forwarded from the host; this component neither creates nor caches the 3DS result value.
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
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    return CatalogMerchantGroupListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(catalogMerchantGroupListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Same instance the coordinator getters use, so routing through it affects what they navigate.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CatalogMerchantGroupListFragment fragment) {
    // Fills the fragment's injectable members in place; the fragment must already exist, and
    // calling this again replaces those members with current values.
    injectCatalogMerchantGroupListFragment(fragment);
  }

  @Override
  public CatalogMerchantGroupListPresenter getPresenter() {
    // Builds a new presenter on each call, mixing per-call dependency lookups with cached objects
    // (merchant value, both share stores, pay-now manager). Its coordinator comes from
    // Dependencies and not from the local coordinator module. Any null host dependency throws
    // before the presenter is built.
    return new CatalogMerchantGroupListPresenter(merchantId, groupId, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), provideMerchantObservableValueProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), provideMerchantShareStoreProvider.get(), provideMobileSettingsShareStoreProvider.get(), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogMerchantGroupListFeatureCoordinator()));
  }

  private CatalogMerchantGroupListFragment injectCatalogMerchantGroupListFragment(
      CatalogMerchantGroupListFragment instance) {
    // Each member is fetched and null-checked separately; a null from any of them stops injection
    // partway, leaving earlier members already set.
    CatalogMerchantGroupListFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    CatalogMerchantGroupListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CatalogMerchantGroupListFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    // Same cached instance the presenter gets, which keeps the fragment and presenter on one
    // merchant value.
    CatalogMerchantGroupListFragment_MembersInjector.injectMerchantObservableValue(instance, provideMerchantObservableValueProvider.get());
    // Same coordinator source as the presenter, so both drive the host-supplied coordinator.
    CatalogMerchantGroupListFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogMerchantGroupListFeatureCoordinator()));
    return instance;
  }

  // Only builder exposed through factory(); it creates fresh modules each time, so no state
  // carries between components.
  private static final class Factory implements CatalogMerchantGroupListFeature.Component.Factory {
    @Override
    public CatalogMerchantGroupListFeature.Component create(String merchantId, String groupId,
        CatalogMerchantGroupListFeature.Dependencies deps) {
      // Only merchantId and deps are checked, and Preconditions.checkNotNull throws
      // NullPointerException on null. groupId passes through unchecked.
      Preconditions.checkNotNull(merchantId);
      Preconditions.checkNotNull(deps);
      return new DaggerCatalogMerchantGroupListFeature_Component(new PayNowModule(), new CatalogMerchantGroupListFeature.CatalogMerchantGroupModule(), new CatalogMerchantGroupListFeatureCoordinatorModule(), deps, merchantId, groupId);
    }
  }

  // Provider adapter over Dependencies.getPayNowService, used so the pay interactor factory can
  // take a Provider and not a direct value.
  private static final class com_ixbevex_catalog_ui_details_merchantgroup_CatalogMerchantGroupListFeature_Dependencies_getPayNowService
      implements Provider<PayNowService> {
    private final CatalogMerchantGroupListFeature.Dependencies dependencies;

    com_ixbevex_catalog_ui_details_merchantgroup_CatalogMerchantGroupListFeature_Dependencies_getPayNowService(
        CatalogMerchantGroupListFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // Reads from Dependencies on each get(), but the DoubleCheck around the pay interactor means
      // this runs only for that one-time construction.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
