/*
 * Builds the orders screen's Dagger-style component. factory() returns a Factory whose create
 * method checks the Dependencies object and pairs it with a new OrdersFeatureCoordinators module.
 * ComponentImpl answers most getters by forwarding the same-named Dependencies getter and passing
 * the result through checkNotNullFromComponent, so a missing dependency throws at the call instead
 * of spreading a null. Its three FeatureCoordinator getters and getConsumerHandle share one
 * Cicerone, created on first use and cached by a DoubleCheck provider. Each coordinator getter
 * hands the module and that Cicerone to one of CachedComponentProvider, RemoteComponentProvider or
 * LocalComponentProvider, while createHistoryPresenter builds a new OrderListViewModel from
 * dependencies on every call.
 */
package app.di12;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.data.cache.CacheStore;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.cart2.CartModificationInteractorFactory;

import app.cart2.CartContentsInteractor;

import tasks.CheckoutPublicKeyProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.datasource.ApiDataSource;

import dispatch.DispatcherProvider;

import app.identity.ContentUriHandler;

import images.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import inject.ValueProvider;

import com.ixbevex.core.model.data.locale.LocaleManager;

import ru.terrakok.cicerone.Cicerone;

import app.tracking2.FullScreenNotificationShower;

import tags.NotificationSettingsSource;

import app.offline.OfflineSyncSession;

import app.order.list.ActionMapper;
import app.order.list.OrderListViewModel;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import paymentmethod.PaymentMethodSelectionController;

import paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;

import productorder.DigitalOrderInteractor;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import app.settings.SettingsComponent;

import app.subscriptions.SubscriptionsInteractor;

import app.time.SystemTimeInteractor;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import vibration.VibrationService;

import app.core.viewmodel.ClientProvider;

import app.wallet.service.WalletTopUpService;

public abstract class ComponentFactory {

    /**
     * Each call returns a new Factory, which has no fields; components are obtained only through
     * its create method.
     */
    public static OrdersScreenFactory.OrdersComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Because create allocates a new OrdersFeatureCoordinators for every component, two components
     * never share a module or a cached Cicerone.
     */
    private static final class Factory implements OrdersScreenFactory.OrdersComponent.Factory {
        @Override
        public OrdersScreenFactory.OrdersComponent create(OrdersScreenFactory.Dependencies orderDependencies) {
            // A null Dependencies is rejected here, so no getter later dereferences a null
            // delegate; each individual dependency is still checked only when its getter runs.
            Preconditions.checkNotNull(orderDependencies);
            return new ComponentImpl(new OrdersFeatureCoordinators(), orderDependencies);
        }
    }

    /**
     * Holds one Dependencies object and one module for a single orders component. Construction
     * checks nothing beyond the delegate itself, so a Dependencies getter that returns null fails
     * only when the matching getter here is called.
     */
    private static final class ComponentImpl extends OrdersScreenFactory.OrdersComponent {
        private final OrdersScreenFactory.Dependencies delegate;
        private final OrdersFeatureCoordinators module;
        private final ComponentImpl self;
        /**
         * Assigned once, in initDependencies during construction, and left non-final because a
         * helper method sets it; it must not be read before the constructor finishes.
         */
        private ValueProvider provider;

        /**
         * The module is kept in a field so that the coordinator getters can pass it to the
         * resolver classes on every call.
         */
        private ComponentImpl(OrdersFeatureCoordinators module, final
        OrdersScreenFactory.Dependencies delegate) {
            this.self = this;
            this.delegate = delegate;
            this.module = module;
            // Runs inside the constructor so provider is set before any getter can reach it.
            initDependencies(module, delegate);
        }

        /**
         * With DoubleCheck.provider, the first get() builds the Cicerone through ClientProvider
         * and returns that same instance on every later get(), using double-checked locking so
         * concurrent first calls still yield one instance.
         */
        private void initDependencies(OrdersFeatureCoordinators module, final OrdersScreenFactory.Dependencies delegate) {
            // One cached consumer handle shared by all navigators of this component
            provider = DoubleCheck.provider(ClientProvider.of(module));
        }

        @Override
        public PayNowService getNavigator() {
            // Pattern shared by the plain getters that follow: call the Dependencies getter and
            // throw NullPointerException if it returns null; nothing is cached.
            return (PayNowService) Preconditions.checkNotNullFromComponent(delegate.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(delegate.getTheme());
        }

        @Override
        public PaymentMethodSelectionController getPaymentConfig() {
            return (PaymentMethodSelectionController) Preconditions.checkNotNullFromComponent(delegate.getPaymentConfig());
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) Preconditions.checkNotNullFromComponent(delegate.getSessionStore());
        }

        @Override
        public FeatureCoordinator getSessionRepository() {
            // Takes the shared Cicerone, and CachedComponentProvider asks the module for the
            // history-orders coordinator. Only the Cicerone is cached; the module is asked again
            // on each call.
            return CachedComponentProvider.resolveProvider(this.module, (Cicerone) this.provider.get());
        }

        @Override
        public FeatureCoordinator getSelsaTecNavigator() {
            // Same shared Cicerone, but RemoteComponentProvider asks the module for the selsaTec
            // coordinator instead.
            return RemoteComponentProvider.resolveProvider(this.module, (Cicerone) this.provider.get());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the cached Cicerone itself, so callers get the same instance the three
            // coordinator getters pass to the module.
            return (Cicerone) this.provider.get();
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            // The result passes through the null check but is not stored; repeated calls ask
            // Dependencies again.
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(delegate.getImageLoader());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(delegate.getPaymentIconProvider());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(delegate.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(delegate.getFetcher());
        }

        @Override
        public TimeCorrectionInteractor getLocaleHelper() {
            return (TimeCorrectionInteractor) Preconditions.checkNotNullFromComponent(delegate.getLocaleHelper());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) Preconditions.checkNotNullFromComponent(delegate.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(delegate.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) Preconditions.checkNotNullFromComponent(delegate.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(delegate.getSubscriptionsInteractor());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return (AppStateProvider) Preconditions.checkNotNullFromComponent(delegate.getAppStateProvider());
        }

        @Override
        public ScreenComponents getFeatureFlags() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(delegate.getFeatureFlags());
        }

        @Override
        public DispatcherProvider getLocalizer() {
            // The getter name and the Dependencies name differ here: the result comes from
            // delegate.getDispatchers(), so renaming either side must keep this mapping.
            return (DispatcherProvider) Preconditions.checkNotNullFromComponent(delegate.getDispatchers());
        }

        @Override
        public VibrationService getWebSocketClient() {
            return (VibrationService) Preconditions.checkNotNullFromComponent(delegate.getWebSocketClient());
        }

        @Override
        public CartModificationInteractorFactory getCheckoutFlow() {
            return (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(delegate.getCheckoutFlow());
        }

        @Override
        public DigitalOrderInteractor getEmailSender() {
            return (DigitalOrderInteractor) Preconditions.checkNotNullFromComponent(delegate.getEmailSender());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(delegate.getFavouritesFlow());
        }

        @Override
        public GeoLocationProvider getThemeStore() {
            return (GeoLocationProvider) Preconditions.checkNotNullFromComponent(delegate.getThemeStore());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(delegate.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(delegate.getStringResolver());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(delegate.getAnalytics());
        }
        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(delegate.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(delegate.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(delegate.getRepository());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(delegate.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(delegate.getPhoneValidator());
        }

        @Override
        public Logger getImageCache() {
            return (Logger) Preconditions.checkNotNullFromComponent(delegate.getImageCache());
        }

        @Override
        public WalletTopUpService getBillingClient() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(delegate.getBillingClient());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(delegate.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(delegate.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(delegate.getPermissionChecker());
        }
        @Override
        public ServiceProvider getDeepLinkParser() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(delegate.getDeepLinkParser());
        }

        @Override
        public ContentUriHandler getBitmapPool() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(delegate.getBitmapPool());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(delegate.getClock());
        }

        @Override
        public PaymentPartFormatter getLocaleStore() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(delegate.getLocaleStore());
        }

        @Override
        public ImageLoader getImageLoaderService() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(delegate.getImageLoaderService());
        }

        @Override
        public CheckoutPublicKeyProvider getMapProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(delegate.getMapProvider());
        }

        @Override
        public ApiDataSource getCurrencyFormatter() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(delegate.getCurrencyFormatter());
        }

        @Override
        public OrderListViewModel createHistoryPresenter() {
            // Builds a new view model on each call from the dependency's getHttpClient
            // coordinator, a fresh ActionMapper and the notification settings source. If either
            // dependency returns null, the null check throws before the view model is constructed.
            // This coordinator comes from Dependencies, not from the component's cached Cicerone.
            return new OrderListViewModel((FeatureCoordinator) Preconditions.checkNotNullFromComponent(delegate.getHttpClient()), new ActionMapper(), (NotificationSettingsSource) Preconditions.checkNotNullFromComponent(delegate.getNotificationSettings()));
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(delegate.getRemoteConfig());
        }

        @Override
        public FeatureCoordinator getScheduler() {
            // LocalComponentProvider resolves the order-screen coordinator from the same cached
            // Cicerone that the other two coordinator getters use.
            return LocalComponentProvider.resolveProvider(this.module, (Cicerone) this.provider.get());
        }
        @Override
        public void inject(CompoundOrderListFragment fragment) {}

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(delegate.getNotifier());
        }

        @Override
        public Mutator getCacheFactory() {
            return (Mutator) Preconditions.checkNotNullFromComponent(delegate.getCacheFactory());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(delegate.getDownloader());
        }

        @Override
        public Loader getRetryPolicy() {
            // As with every forwarding getter, each call queries Dependencies afresh; the Cicerone
            // is the only value this component caches.
            return (Loader) Preconditions.checkNotNullFromComponent(delegate.getRetryPolicy());
        }
    }
}
