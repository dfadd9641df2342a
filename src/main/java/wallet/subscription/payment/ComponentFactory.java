/*
 * Wires the objects that SubscriptionPaymentMethodsFragment needs. factory() returns a factory
 * whose create() rejects a null Dependencies and then builds a ComponentImpl with a new
 * PaymentMethodsNavigation and PaymentMethodsModule. ComponentImpl forwards most accessors to the
 * parent Dependencies and throws when a forwarded value is null. It keeps two memoized providers:
 * one Cicerone shared by consumerHandle() and both coordinator methods, and one ValueStream for
 * injected fragments. inject() writes that ValueStream and the parent's coordinator into the
 * fragment through FieldInjector.
 */
package wallet.subscription.payment;

import app.api2.Loader;
import app.api2.Mutator;
import app.core.args.RingtonePlayer;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.datasource.ApiDataSource;
import factory.ConsumerHandleFactory;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.chat.state.ValueStream;
import tasks.CheckoutPublicKeyProvider;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Abstract holder of the static factory() entry point; it keeps no state of its own.
 */
public abstract class ComponentFactory {
    /**
     * Returns a new factory on every call. The factory holds nothing, so all per-component state
     * starts in create().
     */
    public static SubscriptionPaymentMethodsFeatureBase.Component.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements SubscriptionPaymentMethodsFeatureBase.Component.Factory {
        @Override
        public SubscriptionPaymentMethodsFeatureBase.Component create(SubscriptionPaymentMethodsFeatureBase.Dependencies dependencies) {
            // Fails fast with a NullPointerException on a null parent, before any provider is
            // wired, rather than later inside a forwarding getter.
            Preconditions.checkNotNull(dependencies);
            // Navigation and module are created fresh on each create() call, so two components get
            // separate navigation objects, modules and memoized providers.
            return new ComponentImpl(new PaymentMethodsNavigation(), new SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule(), dependencies);
        }
    }

    // Component implementation that forwards the parent's dependencies and scopes its own providers.
    private static final class ComponentImpl extends SubscriptionPaymentMethodsFeatureBase.Component {
        /**
         * Memoized source of the Cicerone. It is set once in initialize() and read by
         * consumerHandle() and both coordinator methods.
         */
        private Provider consumerHandleProvider;
        /**
         * Memoized source of the ValueStream that inject() writes into each fragment.
         */
        private Provider paymentMethodStateProvider;
        private final ComponentImpl componentImpl = this;
        /**
         * Parent contract that every forwarding getter reads from. A null from it raises a
         * NullPointerException instead of reaching the caller.
         */
        private final SubscriptionPaymentMethodsFeatureBase.Dependencies dependencies;
        /**
         * Kept so that each coordinator call can pass it, together with the shared Cicerone, to
         * ProviderOne or ProviderTwo.
         */
        private final PaymentMethodsNavigation navigation;

        private ComponentImpl(PaymentMethodsNavigation navigation, SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module, SubscriptionPaymentMethodsFeatureBase.Dependencies dependencies) {
            this.dependencies = dependencies;
            this.navigation = navigation;
            // Providers are wired inside the constructor, so they are set before any getter,
            // consumerHandle() or inject() can run.
            initialize(navigation, module, dependencies);
        }

        private void initialize(PaymentMethodsNavigation navigation, SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module, SubscriptionPaymentMethodsFeatureBase.Dependencies dependencies) {
            // DoubleCheck memoizes, so one Cicerone serves both coordinators and
            // consumerHandle() for this component's lifetime.
            consumerHandleProvider = DoubleCheck.provider(ConsumerHandleFactory.create(navigation));
            // Same memoizing wrapper, so LazyProvider's module call happens once and every
            // fragment injected by this component gets that one ValueStream.
            paymentMethodStateProvider = DoubleCheck.provider(LazyProvider.of(module));
        }

        /**
         * State is injected first and the coordinator second. The coordinator comes from the
         * parent's getCoordinator(), not from this component's paymentMethodsCoordinator() or
         * walletTopUpCoordinator().
         */
        private SubscriptionPaymentMethodsFragment injectSubscriptionPaymentMethodsFragment(SubscriptionPaymentMethodsFragment fragment) {
            // The first get() triggers module.provideSelectedPaymentMethod() through LazyProvider;
            // later calls reuse the cached value.
            FieldInjector.injectPaymentMethodState(fragment, (ValueStream) paymentMethodStateProvider.get());
            // If the parent returns no coordinator, this throws after the state was already
            // written, leaving the fragment half injected.
            FieldInjector.injectCoordinator(fragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
            return fragment;
        }

        /**
         * This getter and the forwarding getters below re-read the parent on every call and cache
         * nothing. Each checkNotNullFromComponent turns a null into a NullPointerException before
         * the cast.
         */
        @Override
        public PayNowService getAdsService() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(dependencies.getAdsService());
        }

        @Override
        public CheckoutPublicKeyProvider getHttpService() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(dependencies.getHttpService());
        }

        @Override
        public InfoMessageFactoryProvider getDeviceService() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(dependencies.getDeviceService());
        }

        /**
         * Calls ProviderOne each time. Only the Cicerone is memoized here, not the coordinator
         * built from it.
         */
        @Override
        public FeatureCoordinator paymentMethodsCoordinator() {
            return ProviderOne.provide(navigation, (Cicerone) consumerHandleProvider.get());
        }

        /**
         * Same shape as paymentMethodsCoordinator but routed through ProviderTwo, so both
         * coordinators receive the one memoized Cicerone.
         */
        @Override
        public FeatureCoordinator walletTopUpCoordinator() {
            return ProviderTwo.provide(navigation, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
        }

        @Override
        public PaymentPartFormatter getMessageService() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(dependencies.getMessageService());
        }

        @Override
        public OfflineSyncSession getNetworkService() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getNetworkService());
        }

        @Override
        public SessionInteractor getStorageService() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(dependencies.getStorageService());
        }

        @Override
        public Loader getStoreService() {
            return (Loader) Preconditions.checkNotNullFromComponent(dependencies.getStoreService());
        }

        @Override
        public RingtonePlayer getRemoteService() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(dependencies.getRemoteService());
        }

        @Override
        public PhoneValidator getUserService() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(dependencies.getUserService());
        }

        @Override
        public ProviderSet getSessionService() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(dependencies.getSessionService());
        }

        @Override
        public ContentUriHandler getFileService() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(dependencies.getFileService());
        }

        @Override
        public CacheStore getBillingService() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(dependencies.getBillingService());
        }

        @Override
        public Mutator getCameraService() {
            return (Mutator) Preconditions.checkNotNullFromComponent(dependencies.getCameraService());
        }

        @Override
        public CartContentsInteractor getSchedulerService() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSchedulerService());
        }

        @Override
        public Logger getTokenService() {
            return (Logger) Preconditions.checkNotNullFromComponent(dependencies.getTokenService());
        }

        @Override
        public ServiceProvider getAuthService() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(dependencies.getAuthService());
        }

        @Override
        public FullScreenNotificationShower getPushService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(dependencies.getPushService());
        }

        @Override
        public SessionRevampInteractor getPolicyService() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(dependencies.getPolicyService());
        }

        @Override
        public StringResolver getConfigService() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(dependencies.getConfigService());
        }

        @Override
        public ImageLoader getReportService() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(dependencies.getReportService());
        }

        @Override
        public WalletTopUpService getMetricsService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(dependencies.getMetricsService());
        }

        @Override
        public Cicerone consumerHandle() {
            // No checkNotNullFromComponent here, because the value comes from this component's own
            // provider rather than the parent.
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getLocationService() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(dependencies.getLocationService());
        }

        @Override
        public void inject(SubscriptionPaymentMethodsFragment fragment) {
            // Returns nothing; the private helper changes the fragment in place and its return
            // value is dropped.
            injectSubscriptionPaymentMethodsFragment(fragment);
        }

        @Override
        public SettingsComponent getImageService() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(dependencies.getImageService());
        }

        @Override
        public LocaleManager getLoggerService() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getLoggerService());
        }

        @Override
        public Synchronizer getSecurityService() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(dependencies.getSecurityService());
        }

        @Override
        public SystemTimeInteractor getMediaService() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(dependencies.getMediaService());
        }

        @Override
        public TimeSlotProvider getEventService() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(dependencies.getEventService());
        }
    }
}
