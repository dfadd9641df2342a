package app.component;

import app.core.viewmodel.ClientProvider;

import app.ui.UiLocalizator;
import app.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.api.ApiDataSource;
import app.paylater.banner.CacheStore;
import app.cart.CartContentsInteractor;
import app.checkout.CheckoutPublicKeyProvider;
import app.component.PaymentMethodsComponent.PaymentMethodsDependencies;
import app.component.PaymentMethodsComponent.PaymentMethodsViewModel;
import app.messaging.ConsumerHandle;
import app.identity.ContentUriHandler;
import app.core.coordinator.Coordinator;
import app.images.ImageLoader;
import app.locale.LocaleSettings;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.tracking2.FullScreenNotificationShower;
import app.offline.OfflineSyncSession;
import app.paynow.PayNowService;
import app.scheduling.Synchronizer;
import schedule.TimeSlotProvider;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.api2.Loader;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.wallet.service.WalletTopUpService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point returning a factory that builds one component per fragment. Most accessors forward
 * to the supplied dependencies with a null check.
 */
public abstract class ComponentFactory {
    public static PaymentMethodsViewModel.Factory getFactory() {
        return new Factory();
    }

    /**
     * Only the ConsumerHandle is cached, as a double-checked singleton per component. All other
     * values are fetched from the dependencies on every call.
     */
    private static final class Component extends PaymentMethodsViewModel {
        /**
         * Set once in initialize, called from the constructor; it must be assigned before any
         * accessor that uses it runs.
         */
        private Provider dependencyProvider;
        private final Component self;
        /**
         * Getter names on the dependencies do not match the returned types. The cast on each call
         * decides the actual type, and a mismatch throws ClassCastException.
         */
        private final PaymentMethodsDependencies dependencies;
        private final CoordinatorProvider module;

        private PaymentMethodsFragment injectFields(PaymentMethodsFragment instance) {
            // Presenter is set before coordinator; both are null-checked, so a missing dependency
            // fails during injection.
            Injector.injectPresenter(instance, (UiLocalizator) Preconditions.d(this.dependencies.getUiLocalizator()));
            // The fragment's coordinator comes from the dependencies' getHttpClient. It differs
            // from the one getCoordinator() builds from the module.
            Injector.injectCoordinator(instance, (Coordinator) Preconditions.d(this.dependencies.getHttpClient()));
            return instance;
        }

        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) Preconditions.d(this.dependencies.getRecaptchaClient());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) Preconditions.d(this.dependencies.getSecurityClient());
        }

        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) Preconditions.d(this.dependencies.getSessionStore());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.d(this.dependencies.getFavouritesFlow());
        }

        @Override
        public UiLocalizator getUiLocalizator() {
            return (UiLocalizator) Preconditions.d(this.dependencies.getUiLocalizator());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.d(this.dependencies.getSettings2());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.d(this.dependencies.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.d(this.dependencies.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.d(this.dependencies.getAnalyticsClient());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) Preconditions.d(this.dependencies.getRepository());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.d(this.dependencies.getUserStore());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.d(this.dependencies.getCacheStore());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.d(this.dependencies.getTrackingService());
        }

        @Override
        public Coordinator getCoordinator() {
            // Every call builds a coordinator through the module from the cached ConsumerHandle,
            // so different callers may receive different instances.
            return ComponentHelper.resolve(this.module, (ConsumerHandle) this.dependencyProvider.get());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.d(this.dependencies.getWalletService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.d(this.dependencies.getOrderService());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) Preconditions.d(this.dependencies.getLoggerService());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.d(this.dependencies.getAuthService());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.d(this.dependencies.getServiceProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) Preconditions.d(this.dependencies.getConfigService());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) Preconditions.d(this.dependencies.getFeatureFlags());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.d(this.dependencies.getResourceProvider());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.d(this.dependencies.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) Preconditions.d(this.dependencies.getRouterService());
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            // Returns the same cached handle for the component's lifetime; there is no null check
            // here.
            return (ConsumerHandle) this.dependencyProvider.get();
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) Preconditions.d(this.dependencies.getDeviceService());
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.d(this.dependencies.getSchedulerService());
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.d(this.dependencies.getMapService());
        }

        @Override
        public Mutator getMessageBus() {
            return (Mutator) Preconditions.d(this.dependencies.getMessageBus());
        }

        @Override
        public SystemTimeInteractor getEventBus() {
            return (SystemTimeInteractor) Preconditions.d(this.dependencies.getEventBus());
        }

        @Override
        public Loader getBroadcastService() {
            return (Loader) Preconditions.d(this.dependencies.getBroadcastService());
        }

        @Override
        public void attach(PaymentMethodsFragment instance) {
            injectFields(instance);
        }

        private Component(CoordinatorProvider module, PaymentMethodsDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.module = module;
            // Fields are assigned before initialize, which then wraps the module-backed provider.
            initialize(module, dependencies);
        }

        private void initialize(CoordinatorProvider module, PaymentMethodsDependencies dependencies) {
            // DoubleCheck makes the provider lazy and memoized: the handle is created once, on
            // first get(), in a thread-safe way.
            this.dependencyProvider = DoubleCheck.d(ClientProvider.of(module));
        }
    }

    private static final class Factory implements PaymentMethodsViewModel.Factory {
        @Override
        public PaymentMethodsViewModel create(PaymentMethodsDependencies dependencies) {
            // A null dependencies object fails here instead of later inside an accessor.
            Preconditions.b(dependencies);
            // A fresh CoordinatorProvider module is created for each component, so modules are
            // never shared between components.
            return new Component(new CoordinatorProvider(), dependencies);
        }
    }
}
