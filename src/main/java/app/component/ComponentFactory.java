/*
 * Builds the dependency component for the payment-methods screen. getFactory returns a factory
 * whose create rejects a null PaymentMethodsDependencies and pairs it with a new
 * CoordinatorProvider module. The component forwards almost every getter to the dependencies
 * object. It also keeps one lazily built Cicerone and derives FeatureCoordinator values from it
 * through ComponentHelper. attach fills the fragment's presenter and coordinator fields through
 * Injector.
 */
package app.component;

import app.core.viewmodel.ClientProvider;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.datasource.ApiDataSource;
import app.data.cache.CacheStore;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.addcreditcard.Router.PaymentMethodsDependencies;
import app.component.PaymentMethodsViewModel;
import ru.terrakok.cicerone.Cicerone;
import app.identity.ContentUriHandler;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.tracking2.FullScreenNotificationShower;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.api2.Loader;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.wallet.service.WalletTopUpService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import subscriptions.flow.CoordinatorProvider;

public abstract class ComponentFactory {
    /**
     * Each factory call returns a new, stateless factory; all state lives in the components it
     * creates.
     */
    public static PaymentMethodsViewModel.Factory getFactory() {
        return new Factory();
    }

    /**
     * Only the Cicerone is cached, as a double-checked singleton per component. All other
     * values are fetched from the dependencies on every call.
     */
    private static final class Component extends PaymentMethodsViewModel {
        /**
         * Set once in initialize and cached by DoubleCheck, so the Cicerone is built on first use.
         * Every later getConsumerHandle or getCoordinator call on this component then sees that
         * same instance.
         */
        private Provider dependencyProvider;
        private final Component self;
        private final PaymentMethodsDependencies dependencies;
        /**
         * Kept so getCoordinator can hand it to ComponentHelper on each call; the same module
         * object also feeds the Cicerone provider.
         */
        private final CoordinatorProvider module;

        /**
         * The coordinator comes from the dependencies' getHttpClient, not from getCoordinator, so
         * attach builds nothing from this component's Cicerone. If the second lookup is null, the
         * NullPointerException leaves the presenter field already set.
         */
        private PaymentMethodsFragment injectFields(PaymentMethodsFragment instance) {
            Injector.injectPresenter(instance, (UiLocalizator) Preconditions.checkNotNullFromComponent(this.dependencies.getUiLocalizator()));
            Injector.injectCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getHttpClient()));
            return instance;
        }

        /**
         * All dependency getters share this shape. Each calls the same-named method on the
         * dependencies every time, casts to the declared type and throws NullPointerException on
         * null. Nothing is cached, so repeated calls return whatever the dependencies return then.
         */
        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getRecaptchaClient());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.dependencies.getSecurityClient());
        }

        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionStore());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow());
        }

        @Override
        public UiLocalizator getUiLocalizator() {
            return (UiLocalizator) Preconditions.checkNotNullFromComponent(this.dependencies.getUiLocalizator());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getSettings2());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsClient());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.dependencies.getRepository());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.dependencies.getUserStore());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.dependencies.getTrackingService());
        }

        @Override
        public FeatureCoordinator getCoordinator() {
            // Every call builds a coordinator through the module from the cached Cicerone,
            // so different callers may receive different instances.
            return ComponentHelper.resolve(this.module, (Cicerone) this.dependencyProvider.get());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.dependencies.getWalletService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderService());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getLoggerService());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.dependencies.getAuthService());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getConfigService());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureFlags());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getResourceProvider());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getRouterService());
        }

        /**
         * Unlike the dependency getters, this adds no null check of its own; the first call
         * triggers the DoubleCheck build.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) this.dependencyProvider.get();
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.dependencies.getDeviceService());
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulerService());
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.dependencies.getMapService());
        }

        @Override
        public Mutator getMessageBus() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.dependencies.getMessageBus());
        }

        @Override
        public SystemTimeInteractor getEventBus() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getEventBus());
        }

        @Override
        public Loader getBroadcastService() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.dependencies.getBroadcastService());
        }

        /**
         * Injection runs on every attach call, so attaching the same fragment twice overwrites
         * both fields with freshly fetched values.
         */
        @Override
        public void attach(PaymentMethodsFragment instance) {
            injectFields(instance);
        }

        private Component(CoordinatorProvider module, PaymentMethodsDependencies dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            this.module = module;
            // initialize runs after the fields are assigned; getCoordinator and getConsumerHandle
            // read dependencyProvider and rely on it being set here.
            initialize(module, dependencies);
        }

        private void initialize(CoordinatorProvider module, PaymentMethodsDependencies dependencies) {
            // ClientProvider here is the class imported from app.core.viewmodel, not
            // app.client.ClientProvider. DoubleCheck lets only its first get reach it and reuses
            // that result afterwards.
            this.dependencyProvider = DoubleCheck.provider(ClientProvider.of(module));
        }
    }

    private static final class Factory implements PaymentMethodsViewModel.Factory {
        @Override
        public PaymentMethodsViewModel create(PaymentMethodsDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            // Every create call makes a new CoordinatorProvider and component, so each component
            // has its own module and its own DoubleCheck provider.
            return new Component(new CoordinatorProvider(), dependencies);
        }
    }
}
