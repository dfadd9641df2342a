/*
 * Builds and holds the object graph for the product details screen. factory().create checks its
 * two inputs, makes fresh modules, and the constructor stores the inputs and wires providers in
 * initialize. Objects the feature builds itself (share stores, Cicerone, pay-now interactor and
 * manager, merchant value) are wrapped in DoubleCheck, so each is made once per component and then
 * reused; outside objects are read from Dependencies on each call and null-checked. The three
 * coordinator getters build a new coordinator per call, all on the one cached Cicerone, and the
 * fragment and each new presenter get the same cached pay-now manager and merchant value.
 */
package com.ixbevex.catalog.ui.productdetails;

import app.route.AppScreen;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.model.share.ProductShareDataStore;
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsPresenter;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.chatshare.model.store.ShareDataStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProductDetailsFeature_Component extends ProductDetailsFeature.Component {
  private final DaggerProductDetailsFeature_Component component = this;

  // Providers are assigned once in initialize; those wrapped in DoubleCheck return the same
  // instance for the life of this component, so every getter and injection that reads them shares
  // one object.
  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<ProductShareDataStore> provideProductShareStoreProvider;

  private Provider<MobileSettingsShareDataStore> provideMobileSettingsShareStoreProvider;

  private Provider<ShareDataStore> provideShareStoreProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<ObservableValue<Merchant>> provideMerchantObservableValueProvider;

  // Source of every object the feature does not build itself; each getter below re-reads it, and
  // checkNotNullFromComponent throws NullPointerException if it hands back null.
  private final ProductDetailsFeature.Dependencies dependencies;

  // Kept as a field because the coordinator getters call its provide methods directly on every
  // call instead of going through a cached provider.
  private final ProductDetailsFeatureCoordinatorModule productDetailsFeatureCoordinatorModule;

  // Read only by getPresenter, which passes it as the first constructor argument of each new
  // presenter.
  private final ProductDetailsFeature.Args args;

  // Private, so instances come only through Factory.create, which has already checked that args
  // and dependencies are not null.
  private DaggerProductDetailsFeature_Component(PayNowModule payNowModule,
      ProductDetailsFeature.ProductDetailsModule productDetailsModule,
      ProductDetailsFeatureCoordinatorModule productDetailsFeatureCoordinatorModuleParam,
      ProductDetailsFeature.Dependencies dependenciesParam,
      ProductDetailsFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.productDetailsFeatureCoordinatorModule = productDetailsFeatureCoordinatorModuleParam;
    this.args = argsParam;
    // Only the coordinator module is kept after wiring; the pay-now and product details modules
    // are used inside initialize and then held only by the providers built from them.
    initialize(payNowModule, productDetailsModule, productDetailsFeatureCoordinatorModuleParam, dependenciesParam, argsParam);
  }

  // Each create call on the returned factory gives a separate graph with its own cached share
  // stores, Cicerone, pay-now objects and merchant value.
  public static ProductDetailsFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PayNowModule payNowModule,
      final ProductDetailsFeature.ProductDetailsModule productDetailsModule,
      final ProductDetailsFeatureCoordinatorModule productDetailsFeatureCoordinatorModuleParam,
      final ProductDetailsFeature.Dependencies dependenciesParam,
      final ProductDetailsFeature.Args argsParam) {
    // Order matters: each create call takes the provider field's value at that moment, so a
    // provider must be assigned before it is passed on, e.g. the share store needs the two stores
    // above it and the pay-now manager needs the interactor and screen providers; reordering would
    // pass null.
    this.provideProductShareStoreProvider = DoubleCheck.provider(ProductDetailsFeature_ProductDetailsModule_ProvideProductShareStoreFactory.create(productDetailsModule));
    this.provideMobileSettingsShareStoreProvider = DoubleCheck.provider(ProductDetailsFeature_ProductDetailsModule_ProvideMobileSettingsShareStoreFactory.create(productDetailsModule));
    this.provideShareStoreProvider = DoubleCheck.provider(ProductDetailsFeature_ProductDetailsModule_ProvideShareStoreFactory.create(productDetailsModule, provideProductShareStoreProvider, provideMobileSettingsShareStoreProvider));
    // One Cicerone per component; getCicerone and all three coordinator getters read this same
    // cached instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(productDetailsFeatureCoordinatorModuleParam));
    // Not cached, so each get reads the service from dependencies again; only the cached
    // interactor provider below consumes it here.
    this.getPayNowServiceProvider = new DependenciesGetPayNowServiceProvider(dependenciesParam);
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(ProductDetailsFeature_ProductDetailsModule_ProvidePayNowScreenFactory.create(productDetailsModule));
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    this.provideMerchantObservableValueProvider = DoubleCheck.provider(ProductDetailsFeature_ProductDetailsModule_ProvideMerchantObservableValueFactory.create(productDetailsModule));
  }

  @Override
  public ContactInteractor getContactInteractor() {
    // Pass-through getters like this one return whatever Dependencies holds at call time, with no
    // caching in this class.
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
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ShareDataStore getShareDataStore() {
    // Cached store built from the product and mobile settings stores above, which getPresenter
    // also receives directly, so all three share the same inner instances.
    return provideShareStoreProvider.get();
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> getThirdAppShareCoordinator() {
    // A new coordinator is made on every call, but it always wraps the single cached Cicerone, so
    // it navigates on the same router as the other coordinators.
    return ProductDetailsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory.provideShareDialogFeatureCoordinator(productDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> getAlsalorWidgetCoordinator() {
    return ProductDetailsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory.provideAlsalorWidgetFeatureCoordinator(productDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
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
    // Same cached interactor the pay-now manager was built with, so this getter, the fragment and
    // the presenter all reach one instance.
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
  public PayNowManager getPayNowManager() {
    // Cached, so the fragment injected through inject and every presenter from getPresenter
    // receive this same manager.
    return providePayNowManagerProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads dependencies directly rather than through getPayNowServiceProvider; both paths re-read
    // the service on every call.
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
    // New coordinator per call over the shared Cicerone, like the share dialog and widget getters.
    return ProductDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(productDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the instance every coordinator in this component was built on.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ProductDetailsFragment fragment) {
    // Fills the fragment's fields in place; the instance returned by the helper is discarded.
    injectProductDetailsFragment(fragment);
  }

  @Override
  public ProductDetailsPresenter getPresenter() {
    // Builds a new presenter on every call, with arguments in the constructor's order; the
    // merchant value, both share stores and the pay-now manager are the cached instances also
    // given to the fragment, while the other arguments are read from dependencies each time and
    // throw NullPointerException if missing.
    return new ProductDetailsPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), provideMerchantObservableValueProvider.get(), provideProductShareStoreProvider.get(), provideMobileSettingsShareStoreProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getProductDetailsFeatureCoordinator()));
  }

  // Sets ten fields on the fragment; the pay-now manager and merchant value are the same cached
  // objects the presenter gets, and the coordinator comes from dependencies, not from this
  // component's coordinator module.
  private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
    ProductDetailsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ProductDetailsFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    ProductDetailsFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    ProductDetailsFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    ProductDetailsFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    ProductDetailsFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    ProductDetailsFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    ProductDetailsFragment_MembersInjector.injectPayNowManager(instance, providePayNowManagerProvider.get());
    ProductDetailsFragment_MembersInjector.injectMerchantObservableValue(instance, provideMerchantObservableValueProvider.get());
    ProductDetailsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getProductDetailsFeatureCoordinator()));
    return instance;
  }

  // Checks args and dependencies before building, so a null input fails here with
  // NullPointerException instead of later inside a getter; each component gets freshly made
  // modules.
  private static final class Factory implements ProductDetailsFeature.Component.Factory {
    @Override
    public ProductDetailsFeature.Component create(ProductDetailsFeature.Args args,
        ProductDetailsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerProductDetailsFeature_Component(new PayNowModule(), new ProductDetailsFeature.ProductDetailsModule(), new ProductDetailsFeatureCoordinatorModule(), dependencies, args);
    }
  }

  // Defers reading the pay-now service until get is called, so the dependency is looked up on
  // demand instead of when the component is built.
  private static final class DependenciesGetPayNowServiceProvider implements Provider<PayNowService> {
    private final ProductDetailsFeature.Dependencies dependencies;

    DependenciesGetPayNowServiceProvider(ProductDetailsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // A null service fails only when get runs, not when the component is created.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
