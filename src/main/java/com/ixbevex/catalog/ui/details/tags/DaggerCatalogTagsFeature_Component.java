/*
 * Builds and holds the object graph for the catalog tags screen, using Dagger's runtime helpers. A
 * caller obtains an instance through factory().create(args, dependencies), which creates fresh
 * module objects and then wires providers in initialize(). Objects supplied from outside are read
 * from the Dependencies object on each request and checked for null. Objects built here (Cicerone,
 * tag and share stores, selected tag id, merchant value, PayNow interactor and manager) are
 * created once per component and then shared by every getter, by getPresenter() and by fragment
 * injection.
 */
package com.ixbevex.catalog.ui.details.tags;

import app.route.AppScreen;
import com.ixbevex.catalog.entity.AnalyticsTagSelector;
import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.presentation.details.tags.CatalogTagsPresenter;
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature;
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature;
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore;
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.chatshare.model.store.ShareDataStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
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
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Component for one catalog tags screen; each instance owns its own memoized providers, so two
 * components built with different Args never share a Cicerone, store or PayNowManager.
 */
public final class DaggerCatalogTagsFeature_Component extends CatalogTagsFeature.Component {
  /**
   * Source of all externally supplied objects; every read goes through checkNotNullFromComponent,
   * so a null returned by the dependencies throws NullPointerException at the moment it is
   * requested, not when the component is built.
   */
  private final CatalogTagsFeature.Dependencies dependencies;

  /**
   * Kept so the coordinator getters can call its provide methods directly with the shared Cicerone
   * on each request.
   */
  private final CatalogTagsFeatureCoordinatorModule catalogTagsFeatureCoordinatorModule;

  /**
   * Passed as-is to each new CatalogTagsPresenter; the same instance is also wrapped in
   * argsProvider for building the PayNow screen.
   */
  private final CatalogTagsFeature.Args args;

  private final DaggerCatalogTagsFeature_Component component = this;

  /**
   * Memoized through DoubleCheck, so every coordinator getter and getCicerone() work against one
   * Cicerone<HostRouter> for this component.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * One selected tag id value per component; the analytics tag selector is built from this
   * provider and each presenter gets the same object, so a tag selected in one is seen by the
   * other.
   */
  private Provider<ObservableValue<String>> provideSelectedTagIdObservableValueProvider;

  private Provider<AnalyticsTagSelector> provideAnalyticsTagSelectorProvider;

  private Provider<MerchantShareDataStore> provideMerchantShareStoreProvider;

  private Provider<MobileSettingsShareDataStore> provideMobileSettingsShareStoreProvider;

  private Provider<ShareDataStore> provideShareStoreProvider;

  private Provider<TagsListStore> provideTagsStoreProvider;

  /**
   * Shared merchant value: the fragment and every presenter built by getPresenter() receive the
   * same ObservableValue instance.
   */
  private Provider<ObservableValue<Merchant>> provideMerchantObservableValueProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<CatalogTagsFeature.Args> argsProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  /**
   * Built from the pay interactor and PayNow screen providers; the fragment and each presenter get
   * the same manager instance.
   */
  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Private so construction goes through Factory, which checks args and dependencies for null
   * first; the fields are assigned before initialize() so later getters can read them.
   */
  private DaggerCatalogTagsFeature_Component(PayNowModule payNowModule,
      CatalogTagsFeature.CatalogTagsModule catalogTagsModule,
      CatalogTagsFeatureCoordinatorModule catalogTagsFeatureCoordinatorModuleParam,
      CatalogTagsFeature.Dependencies dependenciesParam, CatalogTagsFeature.Args argsParam) {
    dependencies = dependenciesParam;
    catalogTagsFeatureCoordinatorModule = catalogTagsFeatureCoordinatorModuleParam;
    args = argsParam;
    initialize(payNowModule, catalogTagsModule, catalogTagsFeatureCoordinatorModuleParam, dependenciesParam, argsParam);

  }

  /**
   * Entry point for callers; each create() call on the returned factory yields a new, independent
   * component.
   */
  public static CatalogTagsFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds the providers in dependency order: a provider handed to another factory's create() must
   * already be assigned, otherwise that factory keeps a null reference and fails on its first
   * get(). Nothing is built yet here; each DoubleCheck provider constructs its object on first
   * get() and returns the same object afterwards.
   */
  private void initialize(final PayNowModule payNowModule, final CatalogTagsFeature.CatalogTagsModule catalogTagsModuleParam, final CatalogTagsFeatureCoordinatorModule catalogTagsFeatureCoordinatorModuleParam, final CatalogTagsFeature.Dependencies dependenciesParam, final CatalogTagsFeature.Args argsParam) {
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(catalogTagsFeatureCoordinatorModuleParam));
    this.provideSelectedTagIdObservableValueProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideSelectedTagIdObservableValueFactory.create(catalogTagsModuleParam));
    // Needs provideSelectedTagIdObservableValueProvider from the line above, so the selector reads
    // the same selected tag id value that the presenter receives.
    this.provideAnalyticsTagSelectorProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideAnalyticsTagSelectorFactory.create(catalogTagsModuleParam, provideSelectedTagIdObservableValueProvider));
    this.provideMerchantShareStoreProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideMerchantShareStoreFactory.create(catalogTagsModuleParam));
    this.provideMobileSettingsShareStoreProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideMobileSettingsShareStoreFactory.create(catalogTagsModuleParam));
    // Depends on the merchant and mobile settings share store providers assigned just before, so
    // the combined ShareDataStore wraps the same two store instances that getPresenter() passes
    // separately.
    this.provideShareStoreProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideShareStoreFactory.create(catalogTagsModuleParam, provideMerchantShareStoreProvider, provideMobileSettingsShareStoreProvider));
    this.provideTagsStoreProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideTagsStoreFactory.create(catalogTagsModuleParam));
    // Wrapper that defers reading getPayNowService() from dependencies until the pay interactor is
    // first built, instead of during construction.
    this.getPayNowServiceProvider = new com_ixbevex_catalog_ui_details_tags_CatalogTagsFeature_Dependencies_getPayNowService(dependenciesParam);
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    // InstanceFactory only hands back the given Args, so no DoubleCheck is needed here; it must
    // exist before the PayNow screen provider below.
    this.argsProvider = InstanceFactory.create(argsParam);
    this.providePayNowScreenProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvidePayNowScreenFactory.create(catalogTagsModuleParam, argsProvider));
    // Assigned after both providePayInteractorProvider and providePayNowScreenProvider; moving
    // this line above either would pass a null provider into the manager factory.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    this.provideMerchantObservableValueProvider = DoubleCheck.provider(CatalogTagsFeature_CatalogTagsModule_ProvideMerchantObservableValueFactory.create(catalogTagsModuleParam));
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    // Pass-through getter: asks dependencies on each call and throws if it returns null; no
    // caching happens in this class, so whether the same object comes back depends on the
    // dependencies implementation.
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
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
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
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
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<CatalogTagItemListFeature.Action> getCatalogTagItemListFeatureCoordinator() {
    // Calls the coordinator module's provide method on every request with the shared Cicerone;
    // this class does not cache the returned coordinator, so any reuse depends on that module
    // method.
    return CatalogTagsFeatureCoordinatorModule_ProvideCatalogTagItemListFeatureCoordinatorFactory.provideCatalogTagItemListFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public AnalyticsTagSelector getAnalyticsTagSelector() {
    // First call builds the selector, which in turn builds the selected tag id value; later calls
    // return the same selector.
    return provideAnalyticsTagSelectorProvider.get();
  }

  @Override
  public FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> getCatalogCollapsingToolbarCoordinator() {
    return CatalogTagsFeatureCoordinatorModule_ProvideCatalogCollapsingToolbarWidgetCoordinatorFactory.provideCatalogCollapsingToolbarWidgetCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public ShareDataStore getShareDataStore() {
    // Returns the memoized store built from the merchant and mobile settings share stores,
    // creating all three on first use.
    return provideShareStoreProvider.get();
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> getThirdAppShareCoordinator() {
    return CatalogTagsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory.provideShareDialogFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TagsListStore getTagsListStore() {
    return provideTagsStoreProvider.get();
  }

  @Override
  public FeatureCoordinator<TagsListDialogFeature.Action> getCoordinator() {
    // Coordinator for the tags list dialog; like the other coordinator getters it is routed
    // through the component's single Cicerone.
    return CatalogTagsFeatureCoordinatorModule_ProvideTagsListDialogFeatureCoordinatorFactory.provideTagsListDialogFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> getAlsalorWidgetCoordinator() {
    return CatalogTagsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory.provideAlsalorWidgetFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> getMerchantSubscriptionsDialogCoordinator() {
    return CatalogTagsFeatureCoordinatorModule_ProvideMerchantSubscriptionsDialogFeatureCoordinatorFactory.provideMerchantSubscriptionsDialogFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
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
    // Memoized interactor; the first call reads PayNowService from dependencies through the
    // wrapper provider.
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
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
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
  public PayNowManager getPayNowManager() {
    // Same PayNowManager instance that was injected into the fragment and passed to presenters;
    // the first call builds the interactor and the PayNow screen as well.
    return providePayNowManagerProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads dependencies directly rather than through getPayNowServiceProvider; the two paths
    // reach the same source but this one has no memoization.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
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
    return CatalogTagsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(catalogTagsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Exposes the shared Cicerone so that callers and the coordinators use one router instance.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CatalogTagsFragment catalogTagsFragment) {
    // Fills the fragment's injectable members; the fragment instance itself is not created here.
    injectCatalogTagsFragment(catalogTagsFragment);
  }

  @Override
  public CatalogTagsPresenter getPresenter() {
    // Builds a new presenter on every call from the constructor arguments, mixing fresh reads from
    // dependencies with the component's memoized objects; two presenters from one component
    // therefore share the merchant value, selected tag id, stores and PayNowManager. Any null from
    // dependencies throws before the presenter is constructed.
    return new CatalogTagsPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), provideMerchantObservableValueProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), provideSelectedTagIdObservableValueProvider.get(), provideMerchantShareStoreProvider.get(), provideMobileSettingsShareStoreProvider.get(), provideTagsStoreProvider.get(), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogTagsFeatureCoordinator()));
  }

  /**
   * Sets each member in turn and returns the same instance; a null from dependencies throws
   * partway through, leaving earlier members already set.
   */
  private CatalogTagsFragment injectCatalogTagsFragment(CatalogTagsFragment instance) {
    CatalogTagsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CatalogTagsFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    CatalogTagsFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    // Same merchant value and PayNowManager as getPresenter() supplies, so fragment and presenter
    // observe one state.
    CatalogTagsFragment_MembersInjector.injectMerchantObservableValue(instance, provideMerchantObservableValueProvider.get());
    CatalogTagsFragment_MembersInjector.injectPayNowManager(instance, providePayNowManagerProvider.get());
    CatalogTagsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogTagsFeatureCoordinator()));
    return instance;
  }

  /**
   * Creates fresh PayNowModule, CatalogTagsModule and coordinator module objects for every
   * component, so no module state is shared between components.
   */
  private static final class Factory implements CatalogTagsFeature.Component.Factory {
    @Override
    public CatalogTagsFeature.Component create(CatalogTagsFeature.Args args,
        CatalogTagsFeature.Dependencies dependencies) {
      // Rejects null args or dependencies up front with NullPointerException, before any provider
      // is wired.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerCatalogTagsFeature_Component(new PayNowModule(), new CatalogTagsFeature.CatalogTagsModule(), new CatalogTagsFeatureCoordinatorModule(), dependencies, args);
    }
  }

  /**
   * Provider adapter around dependencies.getPayNowService(); it keeps only the dependencies
   * reference and reads the service on each get().
   */
  private static final class com_ixbevex_catalog_ui_details_tags_CatalogTagsFeature_Dependencies_getPayNowService implements Provider<PayNowService> {
    private final CatalogTagsFeature.Dependencies dependencies;

    com_ixbevex_catalog_ui_details_tags_CatalogTagsFeature_Dependencies_getPayNowService(
        CatalogTagsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // No memoization in this adapter; the PayNow interactor provider above it is a DoubleCheck,
      // so in practice this runs once, when the interactor is first built.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
