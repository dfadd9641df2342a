/*
 * Builds the product-screen component for a ProductKey and wires PurchaseFlowFragment. The factory
 * rejects a null key and pairs the key with a new DigitalProductCoordinators module. The component
 * answers most calls by reading the key and null-checking the result. It builds each
 * FeatureCoordinator from the module around one cached Cicerone, and builds GuestModeViewModel
 * over a new SessionModeCollector made from the key's getClock and getFavouritesFlow. Injection
 * sets only the fragment's button listener.
 */
package app.checkout.contract;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.checkout.state.GuestModeViewModel;
import app.checkout.ui.ButtonListenerBinder;
import app.checkout.ui.PurchaseFlowFragment;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.service3.TeldaNorInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.provider.InfoMessageFactoryProvider;
import product.list.ui.SessionModeCollector;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public abstract class ServiceComponentFactory {

    /**
     * Each call returns a new factory object with no fields. Any number of components can be made
     * from one factory.
     */
    public static ProductScreens.ProductFragment.ProductFragmentFactory create() {
        return new ServiceComponentFactoryImpl();
    }

    private static final class ServiceComponentFactoryImpl
            implements ProductScreens.ProductFragment.ProductFragmentFactory {

        @Override
        public ProductScreens.ProductFragment create(ProductScreens.ProductKey productKey) {
            // A null key throws NullPointerException here, so parentComponent is never null in any
            // component built by this factory.
            Preconditions.checkNotNull(productKey);
            // The coordinators module is created per component, so its cached Cicerone is
            // never shared across components.
            return new ServiceComponentImpl(new DigitalProductCoordinators(), productKey);
        }
    }

    /**
     * Values delegated from the key are null-checked on every read. Only the Cicerone is
     * cached.
     */
    private static final class ServiceComponentImpl
            extends ProductScreens.ProductFragment {

        private final ServiceComponentImpl self = this;

        /**
         * Set once by initProvider during construction and never reassigned. It is read by
         * getConsumerHandle and by every coordinator getter.
         */
        private Provider<Cicerone> provider;

        /**
         * The ProductKey behind every delegated getter, the button listener and createContext.
         */
        private final ProductScreens.ProductKey parentComponent;

        /**
         * The module whose coordinator methods the getters call. initProvider wraps this same
         * module, so coordinators and the Cicerone share one source.
         */
        private final DigitalProductCoordinators moduleInstance;

        /**
         * Every field is set before the constructor returns, so no getter can see a null provider.
         */
        private ServiceComponentImpl(
                final DigitalProductCoordinators coordinatorsModule,
                final ProductScreens.ProductKey dependencies) {
            this.parentComponent = dependencies;
            this.moduleInstance = coordinatorsModule;
            initProvider(coordinatorsModule, dependencies);

        }

        /**
         * Makes a new SessionModeCollector on each call from the key's getClock and
         * getFavouritesFlow, in that order. If either returns null, this throws
         * NullPointerException before the collector is built.
         */
        private SessionModeCollector createContext() {
            return new SessionModeCollector(checkNotNullFromComponent(parentComponent.getClock()),
                    checkNotNullFromComponent(parentComponent.getFavouritesFlow()));
        }

        private void initProvider(
                final DigitalProductCoordinators coordinatorsModule,
                final ProductScreens.ProductKey dependencies) {
            // The one scoped binding. Every coordinator from this component gets the same
            // Cicerone.
            this.provider = DoubleCheck.provider(ClientProvider.of(coordinatorsModule));

        }

        /**
         * Reads provideViewModel from the key, throws NullPointerException if it is null, and
         * hands it to ButtonListenerBinder. Returns the fragment passed in.
         */
        private PurchaseFlowFragment injectServiceMembers(PurchaseFlowFragment view) {
            // The button listener is the key's provideViewModel() FeatureCoordinator, not this
            // component's provideUseCase(). The two are different bindings.
            ButtonListenerBinder.setListener(view,
                    checkNotNullFromComponent(this.parentComponent.provideViewModel()));
            return view;
        }

        @Override
        public TeldaNorInteractor getTeldaNorInteractor() {
            // Delegated getters like this return exactly what the key returns, so whether two
            // calls give the same object depends on the ProductKey.
            return checkNotNullFromComponent(parentComponent.getTeldaNorInteractor());
        }

        @Override
        public PayNowService getPayNowService() {
            return checkNotNullFromComponent(parentComponent.getPayNowService());
        }

        @Override
        public Mutator getCacheFactory() {
            return checkNotNullFromComponent(parentComponent.getCacheFactory());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            // The same key value that createContext passes second to SessionModeCollector.
            return checkNotNullFromComponent(parentComponent.getFavouritesFlow());
        }

        @Override
        public RingtonePlayer getNotifier() {
            return checkNotNullFromComponent(parentComponent.getNotifier());
        }

        /**
         * Built by CheckoutCoordinatorBinding from DigitalProductCoordinators.checkoutCoordinator
         * and the cached Cicerone.
         */
        @Override
        public FeatureCoordinator provideUseCase() {
            // A new FeatureCoordinator on every call. Callers that need one instance must keep it
            // themselves.
            return CheckoutCoordinatorBinding.provideBinding(this.moduleInstance, this.provider.get());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return checkNotNullFromComponent(parentComponent.getApiDataSource());
        }

        @Override
        public Navigator getNavigator() {
            return checkNotNullFromComponent(parentComponent.getNavigator());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return checkNotNullFromComponent(parentComponent.getDateFormatter());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return checkNotNullFromComponent(parentComponent.getSessionInteractor());
        }

        @Override
        public Loader getRetryPolicy() {
            return checkNotNullFromComponent(parentComponent.getRetryPolicy());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return checkNotNullFromComponent(parentComponent.getInfoMessageFactoryProvider());
        }

        @Override
        public FeatureCoordinator getWalletTopUpCoordinator() {
            // Builds a new coordinator on each call from
            // DigitalProductCoordinators.walletTopUpCoordinator, using the component's cached
            // Cicerone. A null result from the module throws NullPointerException.
            return WalletTopUpCoordinatorBinding.provideBinding(this.moduleInstance, this.provider.get());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return checkNotNullFromComponent(parentComponent.getTimeSlotProvider());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return checkNotNullFromComponent(parentComponent.getPaymentPartFormatter());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return checkNotNullFromComponent(parentComponent.getCartContentsInteractor());
        }

        @Override
        public ProviderSet getProviderSet() {
            return checkNotNullFromComponent(parentComponent.getProviderSet());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return checkNotNullFromComponent(parentComponent.getOfflineSyncSession());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return checkNotNullFromComponent(parentComponent.getContentUriHandler());
        }

        @Override
        public void inject(PurchaseFlowFragment view) {
            // Only the button listener is injected. Injecting the same fragment again reads
            // provideViewModel from the key again and sets that value.
            injectServiceMembers(view);
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return checkNotNullFromComponent(parentComponent.getPhoneValidator());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return checkNotNullFromComponent(parentComponent.getSynchronizer());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return checkNotNullFromComponent(parentComponent.getCheckoutPublicKeyProvider());
        }

        @Override
        public ServiceProvider getDeepLinkParser() {
            return checkNotNullFromComponent(parentComponent.getDeepLinkParser());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return checkNotNullFromComponent(parentComponent.getSettingsComponent());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return checkNotNullFromComponent(parentComponent.getSystemTimeInteractor());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return checkNotNullFromComponent(parentComponent.getWalletTopUpService());
        }

        @Override
        public Logger getLogger() {
            return checkNotNullFromComponent(parentComponent.getLogger());
        }

        @Override
        public LocaleManager getRepository() {
            return checkNotNullFromComponent(parentComponent.getRepository());
        }

        @Override
        public ImageLoader getImageLoader() {
            return checkNotNullFromComponent(parentComponent.getImageLoader());
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return checkNotNullFromComponent(parentComponent.getFullScreenNotificationShower());
        }

        @Override
        public StringResolver getStringResolver() {
            return checkNotNullFromComponent(parentComponent.getStringResolver());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the cached Cicerone. Its first read, from here or from a coordinator getter,
            // creates it through ClientProvider.
            return this.provider.get();
        }

        @Override
        public FeatureCoordinator getGuestModeCoordinator() {
            // Builds a new coordinator on each call, like provideUseCase, and shares the cached
            // Cicerone.
            return GuestModeCoordinatorBinding.provideBinding(this.moduleInstance, this.provider.get());
        }

        @Override
        public SessionRevampInteractor getClock() {
            // The same key value that createContext passes first to SessionModeCollector. A null
            // makes both this getter and provideGuestModeViewModel throw.
            return checkNotNullFromComponent(this.parentComponent.getClock());
        }

        @Override
        public FeatureCoordinator getPaymentMethodsCoordinator() {
            // Uses PaymentMethodsCoordinatorBinding, so the coordinator comes from
            // DigitalProductCoordinators.paymentMethodsCoordinator rather than the
            // CheckoutStepCoordinators method the checkout component uses.
            return PaymentMethodsCoordinatorBinding.provideBinding(this.moduleInstance, this.provider.get());
        }

        @Override
        public CacheStore getTheme() {
            return checkNotNullFromComponent(this.parentComponent.getTheme());
        }

        @Override
        public GuestModeViewModel provideGuestModeViewModel() {
            // Not cached. Each call builds a new GuestModeViewModel over a new
            // SessionModeCollector, reading getClock and getFavouritesFlow from the key again.
            return new GuestModeViewModel(createContext());
        }
    }
}
