/*
 * Builds the dependency component for a CoordinatedDialogFragment. newFactory returns a factory
 * whose create checks the FeatureScreen for null and returns a component tied to a fresh
 * CoordinatorResolver. The component lazily builds one Cicerone through that resolver, caches it
 * and uses it for its single coordinator getter. Every other getter forwards to the same-named
 * method on the screen and throws NullPointerException when that returns null. bindScreen injects
 * the screen's dialog coordinator into the fragment, and apart from the Cicerone nothing is
 * cached.
 */
package app.navigation7;

import app.core.viewmodel.ClientProvider;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;

import app.api2.Lookup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import app.ui.dialog.CoordinatedDialogFragment;
import app.ui.dialog.CoordinatedDialogInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import data.provider.InfoMessageFactoryProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Mutator;
import app.api2.Loader;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import app.screen.ScreenComponents;
import app.chat4.ChatRepository;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.meta.AppInfo;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import app.cart2.CartContentsInteractor;
import chat.ChatExternalInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.time.SystemTimeInteractor;

public abstract class ComponentFactory {
    /**
     * Each call returns a new factory with no fields, and each component it creates gets its own
     * CoordinatorResolver.
     */
    public static FeatureRoutes.ScreenFragment.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements FeatureRoutes.ScreenFragment.Factory {
        private ComponentFactoryImpl() {
        }

        @Override
        public FeatureRoutes.ScreenFragment create(FeatureRoutes.FeatureScreen screen) {
            // Fails fast on a null screen, so the getters below can dereference it without
            // checking.
            Preconditions.checkNotNull(screen);
            return new ComponentImpl(new CoordinatorResolver(), screen);
        }
    }

    private static final class ComponentImpl extends FeatureRoutes.ScreenFragment {
        private final ComponentImpl self;
        private final FeatureRoutes.FeatureScreen screen;
        /**
         * Non-final because initBindings assigns it from the constructor. getUserRepository2 and
         * getUserRepository2Binding read it, so it must be set before either runs.
         */
        private Provider clientProvider;
        /**
         * Held so getUserRepository2Binding can hand it to ProvidesBindingE; the same resolver
         * also seeded clientProvider.
         */
        private final CoordinatorResolver coordinatorResolver;

        @Override
        public void bindScreen(CoordinatedDialogFragment instance) {
            // The call only mutates the fragment; the instance returned by injectComponent is
            // dropped.
            injectComponent(instance);
        }

        private ComponentImpl(CoordinatorResolver coordinatorResolver, FeatureRoutes.FeatureScreen screen) {
            this.self = this;
            this.screen = screen;
            this.coordinatorResolver = coordinatorResolver;
            // Runs after the fields are assigned. Skipping it would leave clientProvider null, and
            // both Cicerone-based getters would throw NullPointerException.
            initBindings(coordinatorResolver, screen);
        }

        private void initBindings(CoordinatorResolver coordinatorResolver, FeatureRoutes.FeatureScreen screen) {
            // DoubleCheck wraps ClientProvider.of(resolver) so the Cicerone is built on the first
            // get() and the same instance is returned afterwards. Its locking makes concurrent
            // first calls still receive one object.
            this.clientProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(coordinatorResolver));
        }

        private CoordinatedDialogFragment injectComponent(CoordinatedDialogFragment instance) {
            // The coordinator comes from screen.getDialogBinding, not from
            // getUserRepository2Binding, so the fragment and callers of that getter can hold
            // different coordinators. A null from the screen throws before the fragment is
            // changed.
            CoordinatedDialogInjector.injectCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.screen.getDialogBinding()));
            return instance;
        }

        @Override
        public Cicerone getUserRepository2() {
            // Two calls return the identical Cicerone, and getUserRepository2Binding receives that
            // same one.
            return (Cicerone) this.clientProvider.get();
        }

        @Override
        public PayNowService getAnalytics4() {
            // This is the pattern for every forwarding getter below. The screen is asked anew on
            // each call, and checkNotNullFromComponent throws a NullPointerException if it returns
            // null. A missing binding therefore surfaces at the first call, not when the component
            // is built.
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.screen.getAnalytics4());
        }

        @Override
        public CacheStore getBillingClient2() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.screen.getBillingClient2());
        }

        @Override
        public Navigator getPlaybackController() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.screen.getPlaybackController());
        }

        @Override
        public InfoMessageFactoryProvider getNetworkMonitor() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.screen.getNetworkMonitor());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.screen.getPaymentIconProvider());
        }

        @Override
        public OrderInteractor getImageLoader3() {
            // Name and return type disagree here, as with OrderInteractor from getImageLoader3.
            // Other getters below do the same, such as getStringResolver returning MediaStorage,
            // so match bindings by the declared type.
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.screen.getImageLoader3());
        }

        @Override
        public Fetcher getPlayerSettings() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.screen.getPlayerSettings());
        }

        @Override
        public Submitter getTrackerFactory() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.screen.getTrackerFactory());
        }

        @Override
        public OrderCreator getCacheFactory() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.screen.getCacheFactory());
        }

        @Override
        public Lookup getSyncFactory() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.screen.getSyncFactory());
        }

        @Override
        public SubscriptionsInteractor getImageLoader2() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.screen.getImageLoader2());
        }

        @Override
        public AppStateProvider getPermissionChecker() {
            return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.screen.getPermissionChecker());
        }

        @Override
        public ScreenComponents getAnalytics3() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(this.screen.getAnalytics3());
        }

        @Override
        public FeatureCoordinator getUserRepository2Binding() {
            // Goes through ProvidesBindingE to resolver.resolveCoordinator with the cached
            // Cicerone. The coordinator itself is not cached, so each call asks the resolver
            // again, and a null result throws NullPointerException.
            return ProvidesBindingE.provide(this.coordinatorResolver, (Cicerone) this.clientProvider.get());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            // ErrorHandler here has the same name and type as
            // FragmentDependencyGraph.getFavouritesFlow.
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.screen.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.screen.getDateFormatter());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.screen.getSettings2());
        }

        @Override
        public ChatRepository getImageLoader12() {
            return (ChatRepository) Preconditions.checkNotNullFromComponent(this.screen.getImageLoader12());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.screen.getAnalytics());
        }

        @Override
        public MerchantRepository getCurrencyFormatter4() {
            return (MerchantRepository) Preconditions.checkNotNullFromComponent(this.screen.getCurrencyFormatter4());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.screen.getSessionInteractor());
        }

        @Override
        public MediaStorage getStringResolver() {
            // MediaStorage is reached through getStringResolver, while StringResolver itself comes
            // from getSettings2 above, so keep the two names apart when editing.
            return (MediaStorage) Preconditions.checkNotNullFromComponent(this.screen.getStringResolver());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.screen.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.screen.getRepository());
        }

        @Override
        public AppInfo getRemoteConfig2() {
            return (AppInfo) Preconditions.checkNotNullFromComponent(this.screen.getRemoteConfig2());
        }

        @Override
        public ProviderSet getDispatcher() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.screen.getDispatcher());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.screen.getPhoneValidator());
        }

        @Override
        public Logger getLoggerBridge() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.screen.getLoggerBridge());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.screen.getWalletTopUpService());
        }

        @Override
        public Synchronizer getUserSession() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.screen.getUserSession());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.screen.getNotifier2());
        }

        @Override
        public ChatExternalInteractor getLogger() {
            return (ChatExternalInteractor) Preconditions.checkNotNullFromComponent(this.screen.getLogger());
        }

        @Override
        public SettingsComponent getHttpClient() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.screen.getHttpClient());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.screen.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.screen.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getClock() {
            // Returns a SessionRevampInteractor, with the same name and type that
            // FragmentDependencies declares for getClock.
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.screen.getClock());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.screen.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.screen.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCrashReporter() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.screen.getCrashReporter());
        }

        @Override
        public AppUpdateInteractor getNetworkInfo() {
            return (AppUpdateInteractor) Preconditions.checkNotNullFromComponent(this.screen.getNetworkInfo());
        }

        @Override
        public ApiDataSource getFeatureFlags() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.screen.getFeatureFlags());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.screen.getRemoteConfig());
        }

        @Override
        public RingtonePlayer getPlayerState() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.screen.getPlayerState());
        }

        @Override
        public Mutator getWorkQueue() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.screen.getWorkQueue());
        }

        @Override
        public SystemTimeInteractor getTimeProvider() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.screen.getTimeProvider());
        }

        @Override
        public Loader getResourceLoader() {
            // Returns the imported app.api2 Loader. Like every forwarded getter, it adds no state
            // to this component.
            return (Loader) Preconditions.checkNotNullFromComponent(this.screen.getResourceLoader());
        }
    }
}
