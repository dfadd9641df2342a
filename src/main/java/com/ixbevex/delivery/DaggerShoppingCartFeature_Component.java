/*
 * Wires the shopping cart feature's objects for dependency injection. Factory.create checks the
 * Dependencies argument, builds the three modules and calls the private constructor, which stores
 * the dependencies and the coordinator module and then runs initialize to build the provider
 * chain. Providers wrapped in DoubleCheck create their object on the first get and return that
 * same object afterwards. This makes the Cicerone, product data cache, options data store, pay
 * interactor, pay manager, pay screen and merchant value shared within one component. Most getters
 * forward to Dependencies with a null check, while the coordinator getters and getPresenter build
 * a new object on each call, and inject fills a ShoppingCartFragment's fields.
 */
package com.ixbevex.delivery;

import app.route.AppScreen;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.delivery.presentation.cart.ShoppingCartPresenter;
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment;
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment_MembersInjector;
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
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerShoppingCartFeature_Component extends ShoppingCartFeature.Component {

    private final DaggerShoppingCartFeature_Component component = this;

    /**
     * These provider fields are assigned only in initialize, which the constructor runs, so every
     * getter sees them already set.
     */
    private Provider<ProductDataCache> productDataCacheProvider;
    private Provider<PayNowService> getPayNowServiceProvider;
    private Provider<PayNowInteractor> providePayInteractorProvider;
    private Provider<AppScreen> providePayNowScreenProvider;
    private Provider<PayNowManager> providePayNowManagerProvider;
    /**
     * One Cicerone per component: getCicerone and all three coordinator getters read this
     * provider, so every coordinator they build receives the same Cicerone instance.
     */
    private Provider<Cicerone<HostRouter>> provideCiceroneProvider;
    private Provider<ProductOptionsDialogDataStore> provideProductOptionsDialogDataStoreProvider;
    private Provider<ObservableValue<Merchant>> provideMerchantObservableValueProvider;

    /**
     * The source of most objects. Forwarding getters call it on every request and keep nothing, so
     * whether repeated calls return the same object depends on the Dependencies implementation.
     */
    private final ShoppingCartFeature.Dependencies dependencies;
    private final ShoppingCartFeatureCoordinatorModule shoppingCartFeatureCoordinatorModule;

    /**
     * Reachable only through Factory.create. The two final fields are stored first, then
     * initialize builds the providers from the same arguments; the PayNowModule and
     * ShoppingCartModule are not kept as fields and live on only inside the factories that
     * initialize creates.
     */
    private DaggerShoppingCartFeature_Component(PayNowModule payNowModule, ShoppingCartFeature.ShoppingCartModule shoppingCartModule, ShoppingCartFeatureCoordinatorModule shoppingCartFeatureCoordinatorModule, ShoppingCartFeature.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
        this.shoppingCartFeatureCoordinatorModule = shoppingCartFeatureCoordinatorModule;

        initialize(payNowModule, shoppingCartModule, shoppingCartFeatureCoordinatorModule, dependenciesParam);
    }

    /**
     * Each call returns a new Factory, and each create on it returns a separate component with its
     * own set of cached objects.
     */
    public static ShoppingCartFeature.Component.Factory factory() {
        return new DaggerShoppingCartFeature_Component.Factory();
    }

    private static final class Factory implements ShoppingCartFeature.Component.Factory {
        @Override
        public ShoppingCartFeature.Component create(ShoppingCartFeature.Dependencies dependencies) {
            // A null Dependencies fails here with a NullPointerException before any module or
            // provider exists, rather than later inside a getter.
            Preconditions.checkNotNull(dependencies);
            return new DaggerShoppingCartFeature_Component(new PayNowModule(), new ShoppingCartFeature.ShoppingCartModule(), new ShoppingCartFeatureCoordinatorModule(), dependencies);
        }
    }

    /**
     * Order matters, because a factory captures the provider field's value at the moment it is
     * built. productDataCacheProvider is set before the data store factory that takes it, and the
     * pay interactor and pay screen providers are set before the pay manager factory. Swapping
     * these lines would hand null to the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(PayNowModule payNowModule, ShoppingCartFeature.ShoppingCartModule shoppingCartModule, ShoppingCartFeatureCoordinatorModule shoppingCartFeatureCoordinatorModuleParam, ShoppingCartFeature.Dependencies dependenciesParam) {
        this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(shoppingCartFeatureCoordinatorModuleParam));
        // The same cached ProductDataCache feeds both the options dialog data store and the
        // fragment injection, so both use one cache per component.
        this.productDataCacheProvider = DoubleCheck.provider(ProductDataCache_Factory.create());
        this.provideProductOptionsDialogDataStoreProvider = DoubleCheck.provider(ShoppingCartFeature_ShoppingCartModule_ProvideProductOptionsDialogDataStoreFactory.create(shoppingCartModule, productDataCacheProvider));
        // Left unwrapped, so each get asks Dependencies again; the DoubleCheck on the next line is
        // what keeps the resulting interactor to a single instance.
        this.getPayNowServiceProvider = new com_ixbevex_delivery_ShoppingCartFeature_Dependencies_getPayNowService(dependenciesParam);
        this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
        this.providePayNowScreenProvider = DoubleCheck.provider(ShoppingCartFeature_ShoppingCartModule_ProvidePayNowScreenFactory.create(shoppingCartModule));
        // The manager receives the same cached interactor that getPayNowInteractor returns, so
        // callers of either getter work with the instance the manager holds.
        this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
        // Created once by the module on the first get, then handed to every fragment this
        // component injects.
        this.provideMerchantObservableValueProvider = DoubleCheck.provider(ShoppingCartFeature_ShoppingCartModule_ProvideMerchantObservableValueFactory.create(shoppingCartModule));
    }

    @Override
    public ProductOptionsDialogDataStore getProductOptionsDialogDataStore() {
        return provideProductOptionsDialogDataStoreProvider.get();
    }

    @Override
    public PayNowService getPayNowService() {
        // Reads Dependencies directly rather than through getPayNowServiceProvider. Both paths
        // apply the same null check and return whatever Dependencies returns at that moment.
        return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }

    @Override
    public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
    }

    @Override
    public FaqInteractor getFaqInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
    }

    /**
     * Builds a new coordinator on each call but passes the component-wide Cicerone, so
     * coordinators from repeated calls, and from the other coordinator getters, share one
     * Cicerone.
     */
    @Override
    public FeatureCoordinator<AlsalorWidgetFeature.Action> getAlsalorWidgetCoordinator() {
        return ShoppingCartFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory.provideAlsalorWidgetFeatureCoordinator(shoppingCartFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
        return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
    }

    @Override
    public ResourceManager getResourceManager() {
        return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
    }

    @Override
    public PayNowInteractor getPayNowInteractor() {
        return providePayInteractorProvider.get();
    }

    @Override
    public PayNowManager getPayNowManager() {
        return providePayNowManagerProvider.get();
    }

    @Override
    public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
        return ShoppingCartFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(shoppingCartFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    @Override
    public NotificationManager getNotificationManager() {
        return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
    }

    @Override
    public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
    }

    @Override
    public FeatureTogglesManager getFeatureTogglesManager() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }

    @Override
    public OrderInteractor getOrderInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
    }

    @Override
    public WalletTopUpInteractor getWalletTopUpInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
    }

    @Override
    public ShoppingCartInteractor getShoppingCartInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
    }

    @Override
    public PaymentInteractor getPaymentInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
    }

    @Override
    public MobileSettingsInteractor getMobileSettingsInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
    }

    @Override
    public FeatureCoordinator<ProductOptionsDialogFeature.Action> getProductOptionsDialogCoordinator() {
        return ShoppingCartFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory.provideProductOptionsDialogFeatureCoordinator(shoppingCartFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    @Override
    public WalletInteractor getWalletInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
    }

    @Override
    public UiLocalizator getUiLocalizator() {
        return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
    }

    @Override
    public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
    }

    @Override
    public CatalogInteractor getCatalogInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
    }

    @Override
    public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
    }

    @Override
    public LocaleManager getLocaleManager() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
    }

    @Override
    public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
    }

    @Override
    public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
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
    public Cicerone<HostRouter> getCicerone() {
        // The same instance the coordinator getters use, created on the first call to any of them.
        return provideCiceroneProvider.get();
    }

    @Override
    public void inject(ShoppingCartFragment shoppingCartFragment) {
        // Delegates to injectShoppingCartFragment and ignores its return value, which is the same
        // fragment passed in.
        injectShoppingCartFragment(shoppingCartFragment);
    }

    /**
     * Builds a new presenter on every call. Arguments are evaluated left to right, so the first
     * Dependencies getter that returns null throws before the constructor runs. The PayNowManager
     * argument is the cached one, so all presenters from this component share it.
     */
    @Override
    public ShoppingCartPresenter getPresenter() {
        return new ShoppingCartPresenter(
                Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()),
                Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()),
                Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()),
                Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()),
                Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()),
                Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()),
                Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()),
                providePayNowManagerProvider.get(),
                Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()),
                Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartFeatureCoordinator()));
    }

    /**
     * Sets seven fields through the members injector in this fixed order. The product data cache
     * and merchant value come from cached providers, so every fragment injected by one component
     * gets the same two objects; the rest are fetched from Dependencies on each injection. A null
     * from Dependencies throws partway through, leaving the earlier fields already set.
     */
    private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
        ShoppingCartFragment_MembersInjector.injectDeliveryLocationsInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()));
        ShoppingCartFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        ShoppingCartFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
        ShoppingCartFragment_MembersInjector.injectProductDataCache(instance, productDataCacheProvider.get());
        ShoppingCartFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
        ShoppingCartFragment_MembersInjector.injectMerchantObservableValue(instance, provideMerchantObservableValueProvider.get());
        ShoppingCartFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartFeatureCoordinator()));
        return instance;
    }

    /**
     * Adapts the Dependencies getter to the Provider interface so the PayNowModule interactor
     * factory can accept it as a provider.
     */
    private static final class com_ixbevex_delivery_ShoppingCartFeature_Dependencies_getPayNowService implements Provider<PayNowService> {
        private final ShoppingCartFeature.Dependencies dependencies;

        com_ixbevex_delivery_ShoppingCartFeature_Dependencies_getPayNowService(ShoppingCartFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public PayNowService get() {
            // No caching: every get calls Dependencies again and throws if it returns null.
            return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
        }
    }
}
