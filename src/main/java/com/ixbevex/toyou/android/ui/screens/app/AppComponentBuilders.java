/*
 * Builds the per-screen dependency component for AppFragment. A factory checks the screen
 * arguments and the parent AppDependencies, then builds a component whose constructor wires all
 * its providers once. Most getters hand straight through to AppDependencies, reading it again on
 * each call and throwing a NullPointerException if it yields null. A few objects are memoized per
 * component: one Cicerone, one use case, one mutable flow and one auth delegate. The Cicerone is
 * shared by the navigator, the resolver methods and getConsumerHandle, the mutable flow also backs
 * the pager, and the auth delegate is reused by every AppPresenter the component creates. inject
 * fills the fragment's fields, and createAppPresenter builds a new presenter on each call.
 */
package com.ixbevex.toyou.android.ui.screens.app;

import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppDependencies;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppFragmentBase;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppModule;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory.AppScreenArgs;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.core.viewmodel.ClientProvider;

import app.navigation.AppFragmentInjector;
import app.navigation.AppNavigator;
import navigation.AuthDelegate;
import app.navigation.FeatureCoordinators;
import app.navigation.PresenterProviderFactory;
import app.navigation.ResolverB;
import app.navigation.ResolverC;
import app.navigation.ResolverD;
import app.navigation.ResolverE;
import app.navigation.ResolverF;
import app.navigation.ResolverG;
import app.navigation.ResolverH;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import Nf.b_2;

import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import args.FlowRouter;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;

import java.util.Locale;

import app.cart2.CartModificationInteractorFactory;

import com.ixbevex.analytics.Analytics;
import announcements.AnnouncementFilterRegistryApi;
import app.datasource.ApiDataSource;
import app.meta.AppInfo;
import app.meta.AppStatus;
import appinfo.CurrencyRates;
import app.meta.Environment2;
import area.service.AreaService;
import area.service.StreamProvider;
import authentication.AuthInteractor;
import app.inject.binding.ContextBinder;
import app.data.cache.CacheStore;
import app.catalog.mapper.CatalogBlockMapper;
import chat.ChatExternalInteractor;
import chat.ChatVideosRepository;
import chatbot.ChatBotFlowStarter;
import app.chat4.ChatRepository;
import app.chat.autosave.ChatInternalInteractor;
import app.cart.api.CartService;
import app.di14.ConfigProvider;
import checkout.PricingService;
import checkout.ShippingService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import common.LinkRouter;
import common.LocalizedStrings;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import common.UserPrefs;
import com.ixbevex.toyou.android.di.AppComponent;
import configuration.ConfigurationSource;
import ru.terrakok.cicerone.Cicerone;
import app.cart2.CartContentsInteractor;
import content.RecommendationsService;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import autocomplete.DataSource;
import deeplinks.DeepLinker;
import digital.DigitalOrderInteractor;
import display.MerchantDisplayTypeInteractor;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.callbacks5.CallbacksFactory;
import app.repository3.FavoritesRepository;
import app.help.FragmentProvider;
import app.tracking2.FullScreenNotificationShower;
import gallery.GalleryPageLoader;
import images.ImageLoader;
import data.provider.InfoMessageFactoryProvider;
import tasks.CheckoutPublicKeyProvider;
import app.lifecycle.LifecycleContract;
import app.api2.Loader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.crashreporting.Logger;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import loyalty.LoyaltyMapperFactory;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import loyaltyprogram.LoyaltyInteractor;
import update.QuadDependencyProvider;
import memory.CatalogFiltersMemoryStore;
import memory.LoyaltyInfoCache;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import analytics5.AnalyticsManager;
import navigation.NavigationHelperInteractor;
import app.tasks.FullScreenNotificationManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.badgecounter.BadgeCounter;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import parameters.SessionParametersRefresher;
import payments.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.provider2.PlacesRepository;
import tags.NotificationSettingsSource;
import app.presenter.creator.PresenterCreator;
import promotions.AnnouncementsShowLimitsInteractor;
import promotions.PromocodeCountdownInteractor;
import app.push5.PushTokenInteractor;
import referral.ReferralRepository;
import config.RemoteConfigSource;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import requests.RetryPolicy;
import app.api2.Submitter;
import app.lookup.ResourceResolver;
import resources.ResourceGroupProvider;
import resources.ResourceSetProvider;
import app.addcreditcard.Router;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
import app.di.providers.ActiveScreenInfoTracker;
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks;
import search.SearchInteractor;
import app.keystore.KeyStore2;
import sessions.ChatSessionInteractor;
import sessions.LogoutInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.presenter.InitialDataLoader;
import app.presenter.SessionSync;
import app.chat.state.ValueStream;
import app.subscriptions.SubscriptionsInteractor;
import suggestions.RecommendationRepository;
import app.thumbnail.ThumbnailGenerator;
import app.time.SystemTimeInteractor;
import app.payment.api.TokenProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.identity.ContentUriHandler;
import app.dispatch.BaseDispatchedUseCase;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.holder.EmailValidator;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import vibration.VibrationService;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.wallet.service.WalletTopUpService;

/**
 * Only holds the static create entry point and the nested component types. Being abstract, it
 * cannot be instantiated directly.
 */
public abstract class AppComponentBuilders {

    /**
     * Returns a new factory on each call. The factory has no fields, so every factory builds
     * components the same way, and components from different factories share nothing.
     */
    public static AppFragmentBase.Factory create() {
        return new ComponentFactory();
    }

    /**
     * Implements AppFragmentBase.Factory without state. Each create call yields a separate
     * component with its own memoized Cicerone, use case, flows and auth delegate.
     */
    private static final class ComponentFactory implements AppFragmentBase.Factory {
        @Override
        public AppFragmentBase create(AppScreenArgs screenArgs, AppDependencies componentFactory) {
            // Both arguments are checked before anything is built. A null screen argument or
            // dependency set fails here with a NullPointerException, not later inside a getter or
            // the presenter.
            Preconditions.checkNotNull(screenArgs);
            Preconditions.checkNotNull(componentFactory);
            // A new AppModule and FeatureCoordinators are made per component, so two screens never
            // share the objects memoized from them, such as the Cicerone.
            return new AppComponentImpl(new AppModule(), new FeatureCoordinators(), componentFactory, screenArgs);
        }
    }

    /**
     * A per-screen component that forwards most lookups to AppDependencies. Only a few objects are
     * built or cached locally: the Cicerone, the use case, the mutable flow, the pager and
     * the AuthDelegate. Every other getter re-reads the dependency on each call, so it keeps no
     * copy.
     */
    private static final class AppComponentImpl extends AppFragmentBase {

        /**
         * Holds the FeatureCoordinators instance passed in by the factory. It is the first
         * argument to ClientProvider and to every ResolverX.create call.
         */
        private final FeatureCoordinators appModule;
        /**
         * The parent dependency set. The same reference is also given to each delegating Provider
         * built in initialize, so every path reads one source.
         */
        private final AppDependencies componentFactory;
        /**
         * The screen arguments exactly as the factory received them. Only createAppPresenter reads
         * them, passing them as the presenter's first argument.
         */
        private final AppScreenArgs fragmentHolder;
        private final AppComponentImpl self = this;

        /**
         * These fields use the raw dagger Provider type, so every get() result is cast where it is
         * used. A mismatched cast would surface as a ClassCastException at run time rather than as
         * a compile error.
         */
        private Provider appPresenterProvider;
        private Provider dateFormatterProvider;
        private Provider fragmentPresenterProvider;
        private Provider mutableFlowProvider;
        private Provider serviceProviderProvider;
        private Provider localeStoreProvider;
        private Provider userInteractorProvider;
        private Provider pagerProvider;
        private Provider stringResolverProvider;
        private Provider analyticsManagerProvider;
        private Provider flagSourceProvider;
        private Provider referralRepositoryProvider;
        private Provider authDelegateProvider;
        private Provider dependencyQuadProvider;
        private Provider loyaltyConverterProvider;
        private Provider loyaltyMapperProvider;

        /**
         * The AppModule is not kept as a field. It is used only inside initialize, where the
         * factories that need it capture it.
         */
        private AppComponentImpl(AppModule module, FeatureCoordinators appModule, AppDependencies componentFactory, AppScreenArgs fragmentHolder) {
            this.appModule = appModule;
            this.componentFactory = componentFactory;
            this.fragmentHolder = fragmentHolder;
            // Every provider field stays null until initialize returns, so no getter may be
            // reached from code that runs during construction.
            initialize(module, appModule, componentFactory, fragmentHolder);
        }

        /**
         * Sets seven fragment fields through AppFragmentInjector and returns the same instance.
         * The ErrorHandler is read twice per injection, once for setLauncher and once inside
         * createViewHelpers, each time straight from AppDependencies.
         */
        @SuppressWarnings("unchecked")
        private AppFragment injectFragment2(AppFragment instance) {
            AppFragmentInjector.setLauncher(instance, Preconditions.checkNotNullFromComponent(componentFactory.getErrorHandler()));
            AppFragmentInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(componentFactory.getMediaStorage()));
            // A new AppNavigator is created for each injection. Only the Cicerone inside it
            // is shared across injections, through the memoized provider.
            AppFragmentInjector.setEventBus(instance, createViewHelpers());
            // setMessageSource receives new announcements lifecycle callbacks and setRouterField a
            // new screen info tracker. Both objects are built afresh for every injection.
            AppFragmentInjector.setMessageSource(instance, createRouterHelper());
            AppFragmentInjector.setRouterField(instance, createPresenterHelpers());
            // setSessionState receives the ConfigProvider2 dependency, which nothing else in this
            // component reads.
            AppFragmentInjector.setSessionState(instance, Preconditions.checkNotNullFromComponent(componentFactory.getConfigProvider2()));
            // setScreenInfo gets the navigation helper interactor, the same dependency
            // createViewHelpers passed to the AppNavigator a few steps earlier.
            AppFragmentInjector.setScreenInfo(instance, Preconditions.checkNotNullFromComponent(componentFactory.getNavigationHelperInteractor()));
            return instance;
        }

        /**
         * Builds a new SessionSync for each createAppPresenter call from four dependencies:
         * session, user, analytics provider and flag source. It reads getAnalyticsProvider, the
         * same getter behind AnalyticsManagerProvider.
         */
        private SessionSync createAppPresenterDeps() {
            return new SessionSync(Preconditions.checkNotNullFromComponent(componentFactory.getSessionInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getUserInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getAnalyticsProvider()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getFlagSource()));
        }

        /**
         * Combines the feature provider with the service provider. getFeatureProvider is read only
         * here in this component.
         */
        private ActiveScreenInfoTracker createPresenterHelpers() {
            return new ActiveScreenInfoTracker(Preconditions.checkNotNullFromComponent(componentFactory.getFeatureProvider()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getServiceProvider()));
        }

        /**
         * Wraps the lifecycle contract in a new callbacks object per injection. createAppPresenter
         * reads the same contract separately.
         */
        private AnnouncementsFragmentLifecycleCallbacks createRouterHelper() {
            return new AnnouncementsFragmentLifecycleCallbacks(Preconditions.checkNotNullFromComponent(componentFactory.getLifecycleContract()));
        }

        /**
         * The last argument is the memoized Cicerone, not a new instance. That makes the
         * navigator share the same handle as getConsumerHandle and the resolvers.
         */
        private AppNavigator createViewHelpers() {
            return new AppNavigator(Preconditions.checkNotNullFromComponent(componentFactory.getErrorHandler()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getNavigationHelperInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getFullScreenNotificationManager()),
                    (Cicerone) fragmentPresenterProvider.get());
        }

        // Builds the scoped and delegating providers used by this component.
        @SuppressWarnings("unchecked")
        private void initialize(AppModule module, FeatureCoordinators appModule, AppDependencies componentFactory, AppScreenArgs fragmentHolder) {
            // This provider is assigned first because every resolver method, getConsumerHandle and
            // createViewHelpers read it, and ClientProvider depends only on appModule. DoubleCheck
            // memoizes with locking, so each of those callers gets the same Cicerone
            // instance for the life of this component.
            this.fragmentPresenterProvider = DoubleCheck.provider(ClientProvider.of(appModule));
            // The four delegating providers built here are unscoped readers of AppDependencies.
            // They must exist before LoyaltyMapperFactory.create, which takes them as arguments.
            this.stringResolverProvider = new StringResolverProvider(componentFactory);
            this.dateFormatterProvider = new DateFormatterProvider(componentFactory);
            this.serviceProviderProvider = new ServiceProviderProvider(componentFactory);
            this.loyaltyConverterProvider = new LoyaltyConverterProvider(componentFactory);
            // The argument order here is service provider, date formatter, string resolver,
            // converter. QuadDependencyProvider below uses a different order, so each call has to
            // be checked against its own create signature.
            LoyaltyMapperFactory loyaltyMapperFactory = LoyaltyMapperFactory.create(this.serviceProviderProvider, this.dateFormatterProvider, this.stringResolverProvider, this.loyaltyConverterProvider);
            this.loyaltyMapperProvider = loyaltyMapperFactory;
            // QuadDependencyProvider takes the loyalty mapper provider, so it has to follow it.
            // Only UseCaseFactory consumes it, and that factory sits behind DoubleCheck, so the
            // use case it helps build is created once per component.
            QuadDependencyProvider quadDependencyProvider = QuadDependencyProvider.create(this.stringResolverProvider, this.dateFormatterProvider, this.loyaltyMapperProvider, this.serviceProviderProvider);
            this.dependencyQuadProvider = quadDependencyProvider;
            // getBaseDispatchedUseCase casts this provider's value. DoubleCheck therefore makes
            // every call return the same use case for this component.
            this.appPresenterProvider = DoubleCheck.provider(UseCaseFactory.create(module, quadDependencyProvider));
            MutableFlowFactory mutableFlowFactory = MutableFlowFactory.create(module);
            // Wrapping the flow factory before storing it is what lets getMutableFlow return one
            // instance across calls.
            this.mutableFlowProvider = DoubleCheck.provider(mutableFlowFactory);
            // pagerProvider wraps mutableFlowProvider, so the memoized mutable flow must exist
            // first. Because both are DoubleCheck, getPager and getMutableFlow share one MutableSharedFlow
            // instance rather than each building its own.
            this.pagerProvider = DoubleCheck.provider(FlowFactory.create(module, this.mutableFlowProvider));
            // These four delegating providers, plus the referral provider, feed
            // PresenterProviderFactory in this order: session interactor, user interactor,
            // analytics manager, flag source, referral repository.
            this.localeStoreProvider = new LocaleStoreProvider(componentFactory);
            this.userInteractorProvider = new UserInteractorProvider(componentFactory);
            this.analyticsManagerProvider = new AnalyticsManagerProvider(componentFactory);
            this.flagSourceProvider = new FlagSourceProvider(componentFactory);
            // The referral provider is kept in a local as well as the field, and that local is
            // what PresenterProviderFactory receives.
            ReferralRepositoryProvider referralProvider = new ReferralRepositoryProvider(componentFactory);
            this.referralRepositoryProvider = referralProvider;
            PresenterProviderFactory presenterProviderFactory = PresenterProviderFactory.create(this.localeStoreProvider, this.userInteractorProvider, this.analyticsManagerProvider, this.flagSourceProvider, referralProvider);
            // SingleCheck caches the first AuthDelegate it obtains and, unlike DoubleCheck, takes
            // no lock while doing so. Every AppPresenter that createAppPresenter builds in this
            // component receives that one delegate.
            this.authDelegateProvider = SingleCheck.provider(presenterProviderFactory);
        }

        /**
         * Like the other plain getters, this does not pass on a null from AppDependencies.
         * checkNotNullFromComponent throws a NullPointerException saying a non-nullable component
         * method returned null.
         */
        @Override
        public PayNowService getPayNowService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPayNowService());
        }

        @Override
        public LocalizedStrings getLocalizedStrings() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLocalizedStrings());
        }

        /**
         * Returns what AppDependencies gives at the moment of the call. A later call may return a
         * different object if the parent does.
         */
        @Override
        public FlowRouter getFlowRouter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFlowRouter());
        }

        @Override
        public CacheStore getCacheStore() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCacheStore());
        }

        @Override
        public ValueStream getValueStream() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getValueStream());
        }

        /**
         * Returns the DoubleCheck-memoized Flow that FlowFactory built from the module and the
         * memoized mutable flow. No null check applies here, unlike the delegating getters.
         */
        @Override
        public Flow getPager() {
            return (Flow) pagerProvider.get();
        }

        @Override
        public Navigator getNavigator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getNavigator());
        }

        @Override
        public PackageNameSource getPackageNameSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPackageNameSource());
        }

        @Override
        public TokenProvider getTokenProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getTokenProvider());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getInfoMessageFactoryProvider());
        }

        /**
         * Reads the same dependency that LoyaltyConverterProvider supplies to
         * LoyaltyMapperFactory, so the mapper's converter and the one returned here come from one
         * getter.
         */
        @Override
        public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLoyaltyLevelToButtonTierConverter());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPaymentIconProvider());
        }

        @Override
        public DriverLocationService getDriverLocationService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDriverLocationService());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getOrderInteractor());
        }

        @Override
        public UserPrefs getUserPrefs() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getUserPrefs());
        }

        @Override
        public PresenterCreator getPresenterCreator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPresenterCreator());
        }

        @Override
        public Fetcher getFetcher() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFetcher());
        }

        @Override
        public TimeCorrectionInteractor getTimeCorrectionInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getTimeCorrectionInteractor());
        }

        @Override
        public ResourceGroupProvider getResourceGroupProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getResourceGroupProvider());
        }

        /**
         * A new b_2 is created on each call. Only the Cicerone passed in is shared, and the
         * same holds for the other provideResolver methods.
         */
        @Override
        public b_2 provideResolverH() {
            return ResolverH.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        @Override
        public Submitter getSubmitter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSubmitter());
        }

        @Override
        public LinkRouter getLinkRouter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLinkRouter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getOrderCreator());
        }

        /**
         * The Locale is taken only from AppDependencies. A null there throws here; nothing in this
         * method falls back to another locale.
         */
        @Override
        public Locale getLocale() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLocale());
        }

        /**
         * Calling a resolver method forces the Cicerone provider. If nothing has read it before,
         * the first resolver request is where the Cicerone gets built.
         */
        @Override
        public b_2 provideResolverG() {
            return ResolverG.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        @Override
        public Lookup getLookup() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLookup());
        }

        @Override
        public LoyaltyInteractor getLoyaltyInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLoyaltyInteractor());
        }

        @Override
        public PushTokenInteractor getPushTokenInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPushTokenInteractor());
        }

        /**
         * The seven resolver methods differ only in which ResolverX class they call. Each pairs
         * the same FeatureCoordinators field with the same Cicerone.
         */
        @Override
        public b_2 provideResolverE() {
            return ResolverE.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSubscriptionsInteractor());
        }

        @Override
        public CatalogBlockMapper getCatalogBlockMapper() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCatalogBlockMapper());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAppStateProvider());
        }

        @Override
        public LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLoyaltyRewardItemFactory());
        }

        @Override
        public BadgeCounter getBadgeCounter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getBadgeCounter());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getScreenComponents());
        }

        @Override
        public ConfigurationSource getConfigurationSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getConfigurationSource());
        }

        @Override
        public LogoutInteractor getLogoutInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLogoutInteractor());
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDeliveryLocationsInteractor());
        }

        @Override
        public RecommendationsService getRecommendationsService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRecommendationsService());
        }

        @Override
        public SendCodeFlow getSendCodeFlow() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSendCodeFlow());
        }

        @Override
        public AreaService getAreaService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAreaService());
        }

        /**
         * Same dependency as ReferralRepositoryProvider, which feeds the auth delegate. This
         * getter bypasses the SingleCheck cache and reads the parent directly.
         */
        @Override
        public ReferralRepository getReferralRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getReferralRepository());
        }

        @Override
        public LifecycleContract getLifecycleContract() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLifecycleContract());
        }

        /**
         * FlagSourceProvider and createAppPresenterDeps also read this dependency. All three paths
         * call getFlagSource afresh.
         */
        @Override
        public FlagSource getFlagSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFlagSource());
        }

        @Override
        public CallbacksFactory getCallbacksFactory() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCallbacksFactory());
        }

        @Override
        public AppStatus getAppStatus() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAppStatus());
        }

        /**
         * ResolverF gets the Cicerone through the DoubleCheck provider. After the first build,
         * every resolver, the navigator and getConsumerHandle see the identical object.
         */
        @Override
        public b_2 provideResolverF() {
            return ResolverF.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        @Override
        public KeyStore2 getKeyStore2() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getKeyStore2());
        }

        @Override
        public ChatBotFlowStarter getChatBotFlowStarter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatBotFlowStarter());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLocationInteractor());
        }

        @Override
        public CourierInteractor getCourierInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCourierInteractor());
        }

        @Override
        public ResultListener getResultListener() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getResultListener());
        }

        @Override
        public SearchInteractor getSearchInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSearchInteractor());
        }

        @Override
        public FragmentProvider getFragmentProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFragmentProvider());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAreaValidator());
        }

        @Override
        public RecommendationRepository getRecommendationRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRecommendationRepository());
        }

        @Override
        public DataSource getDataSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDataSource());
        }

        @Override
        public Vendor getVendor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getVendor());
        }

        @Override
        public ChatSessionInteractor getChatSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatSessionInteractor());
        }

        @Override
        public ContextBinder provideContextBinder() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getContextBinder());
        }

        @Override
        public PlacesRepository getPlacesRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPlacesRepository());
        }

        @Override
        public OrderVideoManager getOrderVideoManager() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getOrderVideoManager());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getKeyboardStatusRelay());
        }

        @Override
        public RangeFetcher getRangeFetcher() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRangeFetcher());
        }

        @Override
        public VibrationService getVibrationService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getVibrationService());
        }

        @Override
        public AuthInteractor getAuthInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAuthInteractor());
        }

        @Override
        public CartModificationInteractorFactory getCartModificationInteractorFactory() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCartModificationInteractorFactory());
        }

        @Override
        public ChatVideosRepository getChatVideosRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatVideosRepository());
        }

        /**
         * Returns the StateFlow exactly as AppDependencies supplies it. Unlike getMutableFlow,
         * nothing here is created or memoized by this component.
         */
        @Override
        public StateFlow provideStateFlow() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getStateFlow());
        }

        @Override
        public DigitalOrderInteractor getTeldaNorInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getTeldaNorInteractor());
        }

        @Override
        public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAnnouncementFilterRegistryApi());
        }

        /**
         * The same handler also reaches the fragment through setLauncher, the AppNavigator and the
         * AppPresenter, each by its own call to getErrorHandler.
         */
        @Override
        public ErrorHandler getErrorHandler() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getErrorHandler());
        }

        @Override
        public GeoLocationProvider getGeoLocationProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getGeoLocationProvider());
        }

        @Override
        public DeepLinker getDeepLinker() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDeepLinker());
        }

        /**
         * This method and getFullScreenNotificationShower both call the same dependency getter.
         * Callers of either receive whatever AppDependencies returns at that moment.
         */
        @Override
        public FullScreenNotificationShower provideFullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFullScreenNotificationShower());
        }

        /**
         * DateFormatterProvider calls this same dependency getter on behalf of the loyalty mapper
         * and the quad provider.
         */
        @Override
        public DateFormatter getDateFormatter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDateFormatter());
        }

        @Override
        public FavoritesRepository getFavoritesRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFavoritesRepository());
        }

        /**
         * StringResolverProvider calls this same dependency getter for the loyalty mapper and the
         * quad provider.
         */
        @Override
        public StringResolver getStringResolver() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getStringResolver());
        }

        @Override
        public ChatRepository getChatRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatRepository());
        }

        @Override
        public RemoteConfigSource getRemoteConfigSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRemoteConfigSource());
        }

        /**
         * ResolverB receives the shared Cicerone as well. Its b_2 result is built anew on every
         * call, like the other resolvers.
         */
        @Override
        public b_2 provideResolverB() {
            return ResolverB.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getOfflineSyncSession());
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getMerchantRepository());
        }

        @Override
        public ContextHolder getContextHolder() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getContextHolder());
        }

        @Override
        public b_2 provideResolverC() {
            return ResolverC.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        /**
         * LocaleStoreProvider, for PresenterProviderFactory, and createAppPresenterDeps, for
         * SessionSync, also read this, each time anew.
         */
        @Override
        public SessionInteractor getSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSessionInteractor());
        }

        /**
         * The same dependency is handed to the fragment's preferences field during inject.
         */
        @Override
        public MediaStorage getMediaStorage() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getMediaStorage());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getTimeSlotProvider());
        }

        @Override
        public ErrorCallback getErrorCallback() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getErrorCallback());
        }

        @Override
        public Environment2 getEnvironment2() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getEnvironment2());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLocaleSettings());
        }

        @Override
        public AppInfo getAppInfo() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAppInfo());
        }

        @Override
        public ThumbnailGenerator getThumbnailGenerator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getThumbnailGenerator());
        }

        /**
         * Read twice during each injection: once for setScreenInfo and once inside
         * createViewHelpers for the AppNavigator.
         */
        @Override
        public NavigationHelperInteractor getNavigationHelperInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getNavigationHelperInteractor());
        }

        @Override
        public ToastPresenter getClipboardManager() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getClipboardManager());
        }

        @Override
        public ProviderSet getProviderSet() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getProviderSet());
        }

        @Override
        public MerchantApi getMerchantApi() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getMerchantApi());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPhoneValidator());
        }

        @Override
        public NotificationSettingsSource getNotificationSettingsSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getNotificationSettingsSource());
        }

        @Override
        public Logger getLogger() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLogger());
        }

        @Override
        public ChatInternalInteractor getChatInternalInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatInternalInteractor());
        }

        @Override
        public GalleryPageLoader getGalleryPageLoader() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getGalleryPageLoader());
        }

        @Override
        public ConfirmCodeFlow getConfirmCodeFlow() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getConfirmCodeFlow());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getWalletTopUpService());
        }

        @Override
        public LoyaltyInfoCache getLoyaltyInfoCache() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLoyaltyInfoCache());
        }

        @Override
        public PricingService getPricingService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPricingService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSynchronizer());
        }

        @Override
        public SarStringHandler getSarStringHandler() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSarStringHandler());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSettingsComponent());
        }

        @Override
        public StreamProvider getStreamProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getStreamProvider());
        }

        /**
         * ServiceProviderProvider and createPresenterHelpers call this same getter. No instance is
         * kept here.
         */
        @Override
        public ServiceProvider getServiceProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getServiceProvider());
        }

        @Override
        public Loader getLoader() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getLoader());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getContentUriHandler());
        }

        @Override
        public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAnnouncementsShowLimitsInteractor());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSessionRevampInteractor());
        }

        /**
         * UserInteractorProvider and createAppPresenterDeps also read this dependency.
         */
        @Override
        public UserInteractor getUserInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getUserInteractor());
        }

        @Override
        public ShippingService getShippingService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getShippingService());
        }

        /**
         * Returns the DoubleCheck-cached MutableSharedFlow. FlowFactory received this same
         * provider, so the pager is built against this instance.
         */
        @Override
        public MutableSharedFlow getMutableFlow() {
            return (MutableSharedFlow) mutableFlowProvider.get();
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPaymentPartFormatter());
        }

        @Override
        public Analytics getAnalytics() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAnalytics());
        }

        /**
         * Exposes the parent AppComponent as AppDependencies reports it. Apart from the null
         * check, this component adds nothing to it.
         */
        @Override
        public AppComponent getAppComponent() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAppComponent());
        }

        @Override
        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getImageLoader());
        }

        @Override
        public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPromocodeCountdownInteractor());
        }

        @Override
        public ResourceSetProvider getResourceSetProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getResourceSetProvider());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCheckoutPublicKeyProvider());
        }

        @Override
        public AppUpdateInteractor getAppUpdateInteractor() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getAppUpdateInteractor());
        }

        @Override
        public CartService getCartService() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCartService());
        }

        /**
         * Returns the shared Cicerone directly. The navigator built during inject and every
         * resolver hold this same object.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) fragmentPresenterProvider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getApiDataSource());
        }

        @Override
        public ContextProvider getContextProvider() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getContextProvider());
        }

        /**
         * The first call builds the use case through UseCaseFactory, the quad provider, the
         * loyalty mapper and the delegating providers. Later calls return that cached instance.
         */
        @Override
        public BaseDispatchedUseCase getBaseDispatchedUseCase() {
            return (BaseDispatchedUseCase) appPresenterProvider.get();
        }

        /**
         * Builds a new AppPresenter on every call. Only the AuthDelegate is shared between
         * presenters of this component; SessionSync and every dependency read are fresh.
         * getStorageProvider and getSessionProvider are read only here.
         */
        @Override
        public AppPresenter createAppPresenter() {
            return new AppPresenter(fragmentHolder,
                    (AuthDelegate) authDelegateProvider.get(),
                    Preconditions.checkNotNullFromComponent(componentFactory.getSessionRevampInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getChatSessionInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getLogoutInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getAppUpdateInteractor()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getAppInfo()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getOfflineSyncSession()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getLifecycleContract()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getStorageProvider()),
                    createAppPresenterDeps(),
                    Preconditions.checkNotNullFromComponent(componentFactory.getSessionProvider()),
                    Preconditions.checkNotNullFromComponent(componentFactory.getErrorHandler()));
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getFullScreenNotificationShower());
        }

        @Override
        public Router getRouter() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRouter());
        }

        /**
         * injectFragment2 returns the fragment it changed, but that value is dropped because the
         * same instance is mutated in place.
         */
        @Override
        public void inject(AppFragment instance) {
            injectFragment2(instance);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getNotifier());
        }

        @Override
        public ResourceResolver getRouteGuard() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRouteGuard());
        }

        /**
         * ResolverD gets the shared Cicerone too. As with every resolver, calling it before the
         * Cicerone exists triggers its creation.
         */
        @Override
        public b_2 provideResolverD() {
            return ResolverD.create(appModule, (Cicerone) fragmentPresenterProvider.get());
        }

        /**
         * Returns the Mutator that the identically named dependency getter supplies. The override
         * name is fixed by AppFragmentBase.
         */
        @Override
        public Mutator getCacheFactory() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCacheFactory());
        }

        @Override
        public MerchantDisplayTypeInteractor getNetworkInfo() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getNetworkInfo());
        }

        @Override
        public CurrencyRates getCurrencyRates() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getCurrencyRates());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getDownloader());
        }

        @Override
        public CatalogFiltersMemoryStore getSearchIndex() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getSearchIndex());
        }

        @Override
        public RetryPolicy getRetryPolicy() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getRetryPolicy());
        }

        @Override
        public EmailValidator getPermissionsModule() {
            return Preconditions.checkNotNullFromComponent(componentFactory.getPermissionsModule());
        }

        /**
         * An unscoped bridge from AppDependencies to dagger's Provider interface, so factories
         * such as LoyaltyMapperFactory can ask for the date formatter lazily. Every get() calls
         * the dependency again.
         */
        private static final class DateFormatterProvider implements Provider {
            private final AppDependencies componentFactory;

            DateFormatterProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public DateFormatter get() {
                // A null from the dependency fails when a downstream factory asks for the value,
                // not when this provider was created in initialize.
                return Preconditions.checkNotNullFromComponent(componentFactory.getDateFormatter());
            }
        }

        /**
         * Feeds the second argument of PresenterProviderFactory. It caches nothing; any caching
         * comes from the SingleCheck around that factory.
         */
        private static final class UserInteractorProvider implements Provider {
            private final AppDependencies componentFactory;

            UserInteractorProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public UserInteractor get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getUserInteractor());
            }
        }

        /**
         * get() yields the SessionInteractor from AppDependencies. It is the first argument passed
         * to PresenterProviderFactory.
         */
        private static final class LocaleStoreProvider implements Provider {
            private final AppDependencies componentFactory;

            LocaleStoreProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public SessionInteractor get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getSessionInteractor());
            }
        }

        /**
         * Supplies the fourth argument of PresenterProviderFactory and reads getFlagSource on
         * every get().
         */
        private static final class FlagSourceProvider implements Provider {
            private final AppDependencies componentFactory;

            FlagSourceProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public FlagSource get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getFlagSource());
            }
        }

        /**
         * LoyaltyMapperFactory gets it as its first argument and QuadDependencyProvider as its
         * fourth. Both hold this one provider object, yet each get() still rereads the dependency.
         */
        private static final class ServiceProviderProvider implements Provider {
            private final AppDependencies componentFactory;

            ServiceProviderProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public ServiceProvider get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getServiceProvider());
            }
        }

        /**
         * Passed third to LoyaltyMapperFactory and first to QuadDependencyProvider.
         */
        private static final class StringResolverProvider implements Provider {
            private final AppDependencies componentFactory;

            StringResolverProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public StringResolver get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getStringResolver());
            }
        }

        /**
         * Supplies the fifth argument of PresenterProviderFactory. The delegate built from it is
         * cached by SingleCheck, so this get() runs only while that cache is being filled.
         */
        private static final class ReferralRepositoryProvider implements Provider {
            private final AppDependencies componentFactory;

            ReferralRepositoryProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public ReferralRepository get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getReferralRepository());
            }
        }

        /**
         * get() calls getAnalyticsProvider and returns the result typed as AnalyticsManager.
         * createAppPresenterDeps uses the same getter for SessionSync.
         */
        private static final class AnalyticsManagerProvider implements Provider {
            private final AppDependencies componentFactory;

            AnalyticsManagerProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public AnalyticsManager get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getAnalyticsProvider());
            }
        }

        /**
         * Supplies the last argument of LoyaltyMapperFactory, reading the same getter as
         * getLoyaltyLevelToButtonTierConverter.
         */
        private static final class LoyaltyConverterProvider implements Provider {
            private final AppDependencies componentFactory;

            LoyaltyConverterProvider(AppDependencies componentFactory) {
                this.componentFactory = componentFactory;
            }

            @Override
            public LoyaltyLevelToButtonTierConverter get() {
                return Preconditions.checkNotNullFromComponent(componentFactory.getLoyaltyLevelToButtonTierConverter());
            }
        }
    }
}
