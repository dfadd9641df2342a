/*
 * Builds the per-activity component for FeatureActivity on top of an application-level
 * AppComponent2. createFactory hands out a factory whose create call null-checks its three
 * arguments and builds one FeatureComponentImpl with a fresh FeatureModule and ModalHost. Most
 * getters forward one call to the application component and pass the result through Dagger's
 * Preconditions, so a null from there becomes a NullPointerException rather than a returned null.
 * Some getters instead build objects here on each call: mapper chains, a Navigator, or values from
 * the module's static provider helpers. No getter stores what it fetches, so each call reads its
 * sources again.
 */
package com.ixbevex.toyou.android.ui.screens;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import announcementfilters.AnnouncementFilterRegistryApi;
import announcements.AnnouncementsShowLimitsInteractor;
import announcements.CategoryInteractor;
import app.analytics3.AnalyticsTracker;
import app.datasource.ApiDataSource;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import area.service.AreaService;
import app.data.cache.CacheStore;
import app.callbacks5.CallbacksFactory;
import app.callbacks4.AreaValidator;
import callbacks.ConfigSource;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;
import app.cart2.CartContentsInteractor;
import cart.RecommendationsService;
import app.catalog.mapper.CatalogBlockMapper;
import catalog.ImageMapper;
import chat.ChatBotFlowStarter;
import app.chat4.ChatRepository;
import tasks.CheckoutPublicKeyProvider;
import app.time.SystemTimeInteractor;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import compose.ComposeBridge;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import crashreporting.CrashReporterProvider;
import crypto.Cryptography;
import autocomplete.DataSource;
import delivery.DeliveryFeeCalculator;
import delivery.DeliveryInstructionsStore;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import delivery.DeliveryOptionsInteractor;
import delivery.DeliveryTimeEstimator;
import app.di6.AppComponent2;
import app.service3.TeldaNorInteractor;
import app.api2.OrderCreator;
import app.dispatch.BaseDispatchedUseCase;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import experiments.ExperimentsSource;
import extras.CartRecommendationsProvider;
import extras.Sfx;
import app.api2.Fetcher;
import flow.Flow3;
import gallery.GalleryPageLoader;
import geo.GeoLocationProvider;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import data.provider.IndexedFactory;
import data.provider.InfoMessageFactoryProvider;
import data.provider.ItemFactoryBuilder;
import data.provider.ProviderAdapter;
import injection.ActivityInjector;
import app.keystore.KeyStore2;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemUseCase;
import app.loyalty.mapping.SarStringHandler;
import app.merchant4.MerchantApi;
import merchant.MerchantDisplayTypeInteractor;
import app.merchant4.MerchantRepository;
import app.meta.AppInfo;
import app.meta.AppStatus;
import meta.BuildMetadata;
import modal.ModalHost;
import modal.ModalPairProvider;
import app.addcreditcard.Router;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.payment.api.TokenProvider;
import paygateway.PaymentGatewayProvider;
import app.payconfig.PaymentConfig;
import com.ixbevex.core.model.data.service.PayNowService;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.creator.PresenterCreator;
import app.order.ui.PriceBadgeMapper;
import app.order.ui.ProductItemMapper;
import promocode.PromocodeCountdownInteractor;
import repository.CatalogFiltersMemoryStore;
import app.repository3.FavoritesRepository;
import repository.LoyaltyInfoCache;
import repository.OrderCache;
import app.provider2.PlacesRepository;
import repository.RecommendationRepository;
import repository.ReferralRepository;
import app.lookup.ResourceResolver;
import app.results.ResultListener;
import app.loyalty.LoyaltyRewardStateProvider;
import app.core.args.RingtonePlayer;
import routing.DeliveryRouter;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
import app.di.providers.ActiveScreenInfoTracker;
import app.di.providers.ActivityLifecycleBinder;
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks;
import search.SearchInteractor;
import app.settings.SettingsComponent;
import app.chat.state.ValueStream;
import area.service.StreamProvider;
import app.subscriptions.SubscriptionsInteractor;
import support.SupportChatLauncher;
import app.thumbnail.ThumbnailGenerator;
import tiers.TierUi;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import app.wallet.service.WalletTopUpService;
import tracking.TrackReturnOnPreviousScreenDelegate;
import uikit.DialogPresenter;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.ToastPresenter;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.holder.EmailValidator;
import vibration.VibrationService;
import wallet.PaymentCache;
import wallet.WalletRepository;
import wallet.WalletSyncer;

import java.util.Locale;

/**
 * Holds only the static entry point; the component itself is the nested FeatureComponentImpl,
 * reached through createFactory.
 */
public abstract class DaggerFeatureComponent {
    /**
     * Each call returns a new ComponentFactory; the factory has no fields, so separate instances
     * behave the same.
     */
    public static FeatureActivity.FeatureComponent.FeatureComponentFactory createFactory() {
        return new ComponentFactory();
    }

    /**
     * Turns the three host objects into a component and adds the FeatureModule and ModalHost
     * itself, so callers cannot supply their own module or modal host.
     */
    private static final class ComponentFactory implements FeatureActivity.FeatureComponent.FeatureComponentFactory {
        /**
         * Each call yields an independent component: a second create with the same arguments still
         * gets its own module, modal host and provider chain.
         */
        @Override
        public FeatureActivity.FeatureComponent create(AppComponent2 app, ResultListener source, FeatureCoordinator deps) {
            // The three arguments are passed to Preconditions.b one by one, before any of them is stored or
            // used.
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(source);
            Preconditions.checkNotNull(deps);
            // The module and ModalHost go first because the constructor takes them before the
            // three checked arguments; the five parameter types all differ, so swapping any two
            // would not compile.
            return new FeatureComponentImpl(new FeatureActivity.FeatureModule(), new ModalHost(), app, source, deps);
        }
    }

    /**
     * Serves FeatureComponent mostly by delegation. The final fields are set once in the
     * constructor and only read afterwards, and the non-final provider fields are filled by
     * initProviders during construction.
     */
    private static final class FeatureComponentImpl implements FeatureActivity.FeatureComponent {
        /**
         * Its get() yields PaymentPartFormatter from the application component; it is one of the
         * two inputs handed to ItemFactoryBuilder.of.
         */
        private Provider routerProvider;

        /**
         * Source for nearly every getter and builder here; it is queried anew on each call, so a
         * getter returns whatever the application component hands back at that moment.
         */
        private final AppComponent2 applicationComponent;

        private final FeatureComponentImpl selfComponent = this;

        /**
         * Holds the same CacheProvider object that is passed to ItemFactoryBuilder.of; its get()
         * yields the StringResolver from getSettings2.
         */
        private Provider cacheProvider;

        /**
         * Read only by getParentScope, which casts each get() result to IndexedFactory; whether
         * repeated calls share one instance is decided by ProviderAdapter.wrap, not by this class.
         */
        private Provider scopedProvider;

        /**
         * Passed to the static provider helpers for settings, store, locale and presenter on every
         * call; it is never replaced, so all of them use the single module created in
         * ComponentFactory.create.
         */
        private final FeatureActivity.FeatureModule module;

        /**
         * Returned unchanged by getMembersInjector; the factory has already rejected a null value
         * for it.
         */
        private final FeatureCoordinator dependencies;

        /**
         * The ItemFactoryBuilder made from routerProvider and the CacheProvider; scopedProvider is
         * built from it.
         */
        private ItemFactoryBuilder sessionHolder;

        /**
         * Always the ModalHost made by ComponentFactory.create, since that is the only caller of
         * the private constructor; used only together with hostSource in getPairConsumer.
         */
        private final ModalHost bridgeModule;

        /**
         * The ResultListener given to create; read only by getPairConsumer.
         */
        private final ResultListener hostSource;

        /**
         * Stores the five inputs and then builds the provider chain; after it returns every field
         * has been assigned.
         */
        private FeatureComponentImpl(FeatureActivity.FeatureModule m, ModalHost br, AppComponent2 app, ResultListener source, FeatureCoordinator d) {
            this.applicationComponent = app;
            this.module = m;
            this.dependencies = d;
            this.bridgeModule = br;
            this.hostSource = source;
            // initProviders reads its parameters, not the fields, so its position after the
            // assignments does not matter to it; it must stay in the constructor so getParentScope
            // never meets an unassigned scopedProvider.
            initProviders(m, br, app, source, d);
        }

        /**
         * Built fresh for each ActivityLifecycleBinder; SessionHolder is looked up before
         * ServiceProvider, and a null from either getter throws before the tracker is created.
         */
        private ActiveScreenInfoTracker newActiveScreenInfoTracker() {
            return new ActiveScreenInfoTracker((SessionHolder) Preconditions.checkNotNullFromComponent(applicationComponent.getSessionHolder()), (ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()));
        }

        /**
         * Only newActivityLifecycleBinder calls this, so a new callbacks object exists per
         * injection.
         */
        private AnnouncementsFragmentLifecycleCallbacks newAnnouncementsFragmentLifecycleCallbacks() {
            return new AnnouncementsFragmentLifecycleCallbacks((LifecycleContract) Preconditions.checkNotNullFromComponent(applicationComponent.getLifecycleContract()));
        }

        /**
         * Each call makes a new binder and calls getLifecycleContract twice: once for the binder
         * itself and once inside newAnnouncementsFragmentLifecycleCallbacks, so the two objects
         * get whatever the application component returns on those two calls.
         */
        private ActivityLifecycleBinder newActivityLifecycleBinder() {
            // Java evaluates the arguments left to right, so a null LifecycleContract throws
            // before the callbacks or tracker are built, and a failure in the tracker happens
            // after both LifecycleContract lookups.
            return new ActivityLifecycleBinder((LifecycleContract) Preconditions.checkNotNullFromComponent(applicationComponent.getLifecycleContract()), newAnnouncementsFragmentLifecycleCallbacks(), newActiveScreenInfoTracker());
        }

        /**
         * Builds a LoyaltyRewardItemUseCase of its own on each call, so one call makes seven
         * application-component lookups: StringResolver, DateFormatter and ServiceProvider here
         * plus the four in newLoyaltyRewardItemUseCase. Only getBaseDispatchedUseCase uses it.
         */
        private LoyaltyRewardStateProvider newLoyaltyRewardStateProvider() {
            return new LoyaltyRewardStateProvider((StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2()), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), newLoyaltyRewardItemUseCase(), (ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()));
        }

        // The scoped provider wraps the assisted factory built from the two app-level providers.
        private void initProviders(FeatureActivity.FeatureModule m, ModalHost br, AppComponent2 app, ResultListener source, FeatureCoordinator d) {
            // Both provider constructors only keep the app reference; nothing is fetched from the
            // application component until one of their get() methods runs.
            routerProvider = new RequestQueueProvider(app);
            CacheProvider cacheProviderParam = new CacheProvider(app);
            this.cacheProvider = cacheProviderParam;
            // Must follow the creation of both providers, since they are its inputs; it receives
            // the local CacheProvider, which is the same object just stored in cacheProvider.
            sessionHolder = ItemFactoryBuilder.of(routerProvider, cacheProviderParam);
            scopedProvider = ProviderAdapter.wrap(sessionHolder);
        }

        /**
         * Sets four members on the activity through ActivityInjector, error handler first and
         * return delegate last. A null from any application getter throws at that step and leaves
         * the later members unset. The lifecycle binder is built new for each injection, while the
         * other three come straight from the application component.
         */
        private FeatureActivity injectActivity(FeatureActivity i) {
            ActivityInjector.injectErrorHandler(i, (ErrorHandler) Preconditions.checkNotNullFromComponent(applicationComponent.getErrorHandler()));
            ActivityInjector.injectKeyboardStatusRelay(i, (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(applicationComponent.getKeyboardStatusRelay()));
            ActivityInjector.injectLifecycleBinder(i, newActivityLifecycleBinder());
            ActivityInjector.injectTrackReturnDelegate(i, (TrackReturnOnPreviousScreenDelegate) Preconditions.checkNotNullFromComponent(applicationComponent.getTrackReturnOnPreviousScreenDelegate()));
            // Returns the very activity it was given; inject ignores this return value.
            return i;
        }

        /**
         * Four lookups per call; reached only through newLoyaltyRewardStateProvider, so a new use
         * case exists for every getBaseDispatchedUseCase call.
         */
        private LoyaltyRewardItemUseCase newLoyaltyRewardItemUseCase() {
            return new LoyaltyRewardItemUseCase((ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), (StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2()), (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(applicationComponent.getLoyaltyLevelToButtonTierConverter()));
        }

        /**
         * Five application lookups, one per constructor argument; a new ImageMapper is built for
         * every getCatalogBlockMapper call.
         */
        private ImageMapper newImageMapper() {
            return new ImageMapper((ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), (StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2()), (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(applicationComponent.getLoyaltyLevelToButtonTierConverter()), (SarStringHandler) Preconditions.checkNotNullFromComponent(applicationComponent.getSarStringHandler()));
        }

        /**
         * Builds its own PriceBadgeMapper first, so each call reads DateFormatter and
         * ServiceProvider twice, four lookups in all.
         */
        private ProductItemMapper newProductItemMapper() {
            return new ProductItemMapper(newPriceBadgeMapper(), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), (ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()));
        }

        /**
         * Only newProductItemMapper uses it; two lookups per call, DateFormatter before
         * ServiceProvider.
         */
        private PriceBadgeMapper newPriceBadgeMapper() {
            return new PriceBadgeMapper((DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), (ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()));
        }

        /**
         * This and the other single-line getters forward one application-component call:
         * checkNotNullFromComponent returns the value unchanged when it is non-null and throws
         * NullPointerException otherwise, and the cast only narrows the type. For example, if the
         * application component's getCacheStore returns null, getCacheStore here throws instead of
         * returning null.
         */
        @Override
        public CartRecommendationsProvider getCartRecommendationsProvider() {
            return (CartRecommendationsProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getCartRecommendationsProvider());
        }

        @Override
        public DeliveryOptionsInteractor getDeliveryOptionsInteractor() {
            return (DeliveryOptionsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryOptionsInteractor());
        }

        @Override
        public CacheStore getCacheStore() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(applicationComponent.getCacheStore());
        }

        /**
         * Comes from the module through SettingsProvider on each call rather than from the
         * application component; a null result is rejected as a provides result.
         */
        @Override
        public ValueStream provideDefaultSettings() {
            return SettingsProvider.provideSettings(module);
        }

        /**
         * The module's provideEmptyList is asked on every call via StoreProvider; whether callers
         * share one Flow3 is up to the module.
         */
        @Override
        public Flow3 getStore() {
            return StoreProvider.provideStore(module);
        }

        /**
         * Not a forward: a new Navigator on each call, built from PaymentPartFormatter and then
         * DateFormatter, each checked for null before construction.
         */
        @Override
        public Navigator getNavigator() {
            return new Navigator((PaymentPartFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentPartFormatter()), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()));
        }

        @Override
        public PackageNameSource getPackageNameSource() {
            return (PackageNameSource) Preconditions.checkNotNullFromComponent(applicationComponent.getPackageNameSource());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(applicationComponent.getScreenComponents());
        }

        /**
         * Each call wraps the current scopedProvider.get() result in a new
         * InfoMessageFactoryProvider; the cast throws ClassCastException if the wrapped chain
         * yields anything other than an IndexedFactory.
         */
        @Override
        public InfoMessageFactoryProvider getParentScope() {
            return new InfoMessageFactoryProvider((IndexedFactory) scopedProvider.get());
        }

        @Override
        public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
            return (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNullFromComponent(applicationComponent.getLoyaltyLevelToButtonTierConverter());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentIconProvider());
        }

        @Override
        public DriverLocationService getDriverLocationService() {
            return (DriverLocationService) Preconditions.checkNotNullFromComponent(applicationComponent.getDriverLocationService());
        }

        @Override
        public MerchantApi getMerchantApi() {
            return (MerchantApi) Preconditions.checkNotNullFromComponent(applicationComponent.getMerchantApi());
        }

        @Override
        public DeliveryTimeEstimator getDeliveryTimeEstimator() {
            return (DeliveryTimeEstimator) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryTimeEstimator());
        }

        @Override
        public PresenterCreator getPresenterCreator() {
            return (PresenterCreator) Preconditions.checkNotNullFromComponent(applicationComponent.getPresenterCreator());
        }

        @Override
        public CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
            return (CatalogFiltersMemoryStore) Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogFiltersMemoryStore());
        }

        @Override
        public DeliveryInstructionsStore getDeliveryInstructionsStore() {
            return (DeliveryInstructionsStore) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryInstructionsStore());
        }

        @Override
        public LoyaltyInfoCache getLoyaltyInfoCache() {
            return (LoyaltyInfoCache) Preconditions.checkNotNullFromComponent(applicationComponent.getLoyaltyInfoCache());
        }

        @Override
        public DeliveryFeeCalculator getDeliveryFeeCalculator() {
            return (DeliveryFeeCalculator) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryFeeCalculator());
        }

        @Override
        public FavoritesRepository getFavoritesRepository() {
            return (FavoritesRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getFavoritesRepository());
        }

        /**
         * Reads LocaleManager through the same application getter as getLocaleSettings on each
         * call and lets the module turn it into a Locale, so no Locale is kept here between calls.
         */
        @Override
        public Locale getLocale() {
            return LocaleProvider.provideLocale(module, (LocaleManager) Preconditions.checkNotNullFromComponent(applicationComponent.getLocaleSettings()));
        }

        @Override
        public PlacesRepository getPlacesRepository() {
            return (PlacesRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getPlacesRepository());
        }

        @Override
        public SearchInteractor getSearchInteractor() {
            return (SearchInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getSearchInteractor());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getSubscriptionsInteractor());
        }

        /**
         * Builds the whole mapper tree fresh, with 15 application lookups per call:
         * ServiceProvider, the ImageMapper's five, the ProductItemMapper's four including its
         * PriceBadgeMapper, then ContextProvider, DateFormatter, StringResolver,
         * CategoryInteractor and AnnouncementsShowLimitsInteractor. DateFormatter and
         * ServiceProvider are each requested four times.
         */
        @Override
        public CatalogBlockMapper getCatalogBlockMapper() {
            return new CatalogBlockMapper((ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider()), newImageMapper(), newProductItemMapper(), (ContextProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getContextProvider()), (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter()), (StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2()), (CategoryInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getCategoryInteractor()), (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getAnnouncementsShowLimitsInteractor()));
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return (MerchantRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getMerchantRepository());
        }

        @Override
        public LoyaltyInteractor getLoyaltyInteractor() {
            return (LoyaltyInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getLoyaltyInteractor());
        }

        @Override
        public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
            return (MerchantDisplayTypeInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getMerchantDisplayTypeInteractor());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(applicationComponent.getWalletTopUpService());
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryLocationsInteractor());
        }

        @Override
        public RecommendationsService getRecommendationsService() {
            return (RecommendationsService) Preconditions.checkNotNullFromComponent(applicationComponent.getRecommendationsService());
        }

        @Override
        public ChatBotFlowStarter getChatBotFlowStarter() {
            return (ChatBotFlowStarter) Preconditions.checkNotNullFromComponent(applicationComponent.getChatBotFlowStarter());
        }

        @Override
        public AreaService getAreaService() {
            return (AreaService) Preconditions.checkNotNullFromComponent(applicationComponent.getAreaService());
        }

        /**
         * The same application getter that newActivityLifecycleBinder calls twice during
         * injection.
         */
        @Override
        public LifecycleContract getLifecycleContract() {
            return (LifecycleContract) Preconditions.checkNotNullFromComponent(applicationComponent.getLifecycleContract());
        }

        @Override
        public FlagSource getFlagSource() {
            return (FlagSource) Preconditions.checkNotNullFromComponent(applicationComponent.getFlagSource());
        }

        @Override
        public StreamProvider getStreamProvider() {
            return (StreamProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getStreamProvider());
        }

        @Override
        public AppStatus getAppStatus() {
            return (AppStatus) Preconditions.checkNotNullFromComponent(applicationComponent.getAppStatus());
        }

        @Override
        public KeyStore2 getKeyStore2() {
            return (KeyStore2) Preconditions.checkNotNullFromComponent(applicationComponent.getKeyStore2());
        }

        @Override
        public TimeCorrectionInteractor getTimeCorrectionInteractor() {
            return (TimeCorrectionInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getTimeCorrectionInteractor());
        }

        @Override
        public Logger getLogger() {
            return (Logger) Preconditions.checkNotNullFromComponent(applicationComponent.getLogger());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(applicationComponent.getContentUriHandler());
        }

        @Override
        public MediaStorage getMediaStorage() {
            return (MediaStorage) Preconditions.checkNotNullFromComponent(applicationComponent.getMediaStorage());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(applicationComponent.getRingtonePlayer());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return (AreaValidator) Preconditions.checkNotNullFromComponent(applicationComponent.getAreaValidator());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(applicationComponent.getFetcher());
        }

        @Override
        public Router getRouter() {
            return (Router) Preconditions.checkNotNullFromComponent(applicationComponent.getRouter());
        }

        @Override
        public Vendor getVendor() {
            return (Vendor) Preconditions.checkNotNullFromComponent(applicationComponent.getVendor());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader());
        }

        @Override
        public TierUi getTierUi() {
            return (TierUi) Preconditions.checkNotNullFromComponent(applicationComponent.getTierUi());
        }

        /**
         * The same application getter that injectActivity uses for the activity's keyboard relay;
         * each call reads it again.
         */
        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(applicationComponent.getKeyboardStatusRelay());
        }

        @Override
        public ReferralRepository getReferralRepository() {
            return (ReferralRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getReferralRepository());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getCheckoutPublicKeyProvider());
        }

        @Override
        public Cryptography getCryptography() {
            return (Cryptography) Preconditions.checkNotNullFromComponent(applicationComponent.getCryptography());
        }

        @Override
        public CrashReporterProvider getCrashReporterProvider() {
            return (CrashReporterProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getCrashReporterProvider());
        }

        @Override
        public TokenProvider getTokenProvider() {
            return (TokenProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getTokenProvider());
        }

        /**
         * Delegates to injectActivity and drops its return value, since the activity is changed in
         * place.
         */
        @Override
        public void inject(FeatureActivity i) {
            injectActivity(i);
        }

        /**
         * The same source as the error handler injected into FeatureActivity; each call reads it
         * again.
         */
        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(applicationComponent.getErrorHandler());
        }

        @Override
        public Sfx getSfx() {
            return (Sfx) Preconditions.checkNotNullFromComponent(applicationComponent.getSfx());
        }

        @Override
        public DeliveryRouter getDeliveryRouter() {
            return (DeliveryRouter) Preconditions.checkNotNullFromComponent(applicationComponent.getDeliveryRouter());
        }

        /**
         * The mappers, Navigator and loyalty builders in this class read DateFormatter from the
         * same application getter directly rather than through this method.
         */
        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormatter());
        }

        @Override
        public UserInteractor getUserInteractor() {
            return (UserInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getUserInteractor());
        }

        /**
         * CacheProvider.get and the mapper and loyalty builders read the same application getter.
         */
        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2());
        }

        @Override
        public DataSource getDataSource() {
            return (DataSource) Preconditions.checkNotNullFromComponent(applicationComponent.getDataSource());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(applicationComponent.getOfflineSyncSession());
        }

        @Override
        public OrderVideoManager getOrderVideoManager() {
            return (OrderVideoManager) Preconditions.checkNotNullFromComponent(applicationComponent.getOrderVideoManager());
        }

        @Override
        public ContextHolder getContextHolder() {
            return (ContextHolder) Preconditions.checkNotNullFromComponent(applicationComponent.getContextHolder());
        }

        /**
         * The only getter that returns a constructor argument without a null check here; create
         * has already rejected null for it.
         */
        @Override
        public FeatureCoordinator getMembersInjector() {
            return dependencies;
        }

        @Override
        public TeldaNorInteractor getTeldaNorInteractor() {
            return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getTeldaNorInteractor());
        }

        @Override
        public ConfigSource getConfigSource() {
            return (ConfigSource) Preconditions.checkNotNullFromComponent(applicationComponent.getConfigSource());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getTimeSlotProvider());
        }

        @Override
        public ErrorCallback getErrorCallback() {
            return (ErrorCallback) Preconditions.checkNotNullFromComponent(applicationComponent.getErrorCallback());
        }

        /**
         * getLocale reads the same application getter before handing the result to the module.
         */
        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(applicationComponent.getLocaleSettings());
        }

        @Override
        public AppInfo getAppInfo() {
            return (AppInfo) Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo());
        }

        @Override
        public ThumbnailGenerator getThumbnailGenerator() {
            return (ThumbnailGenerator) Preconditions.checkNotNullFromComponent(applicationComponent.getThumbnailGenerator());
        }

        @Override
        public ToastPresenter getClipboardManager() {
            return (ToastPresenter) Preconditions.checkNotNullFromComponent(applicationComponent.getClipboardManager());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(applicationComponent.getProviderSet());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getOrderInteractor());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(applicationComponent.getPhoneValidator());
        }

        @Override
        public NotificationSettingsSource getNotificationSettingsSource() {
            return (NotificationSettingsSource) Preconditions.checkNotNullFromComponent(applicationComponent.getNotificationSettingsSource());
        }

        @Override
        public VibrationService getVibrationService() {
            return (VibrationService) Preconditions.checkNotNullFromComponent(applicationComponent.getVibrationService());
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            return (AnalyticsTracker) Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsTracker());
        }

        @Override
        public GalleryPageLoader getGalleryPageLoader() {
            return (GalleryPageLoader) Preconditions.checkNotNullFromComponent(applicationComponent.getGalleryPageLoader());
        }

        @Override
        public GeoLocationProvider getGeoLocationProvider() {
            return (GeoLocationProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getGeoLocationProvider());
        }

        @Override
        public CourierInteractor getCourierInteractor() {
            return (CourierInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getCourierInteractor());
        }

        @Override
        public PaymentCache getPaymentCache() {
            return (PaymentCache) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentCache());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(applicationComponent.getSynchronizer());
        }

        @Override
        public SarStringHandler getSarStringHandler() {
            return (SarStringHandler) Preconditions.checkNotNullFromComponent(applicationComponent.getSarStringHandler());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getCartContentsInteractor());
        }

        @Override
        public EmailValidator getEmailValidator() {
            return (EmailValidator) Preconditions.checkNotNullFromComponent(applicationComponent.getEmailValidator());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsComponent());
        }

        @Override
        public ChatRepository getChatRepository() {
            return (ChatRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getChatRepository());
        }

        /**
         * Also read inside each mapper, the screen tracker and the loyalty builders of this class,
         * each time through the application component rather than through this method.
         */
        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getServiceProvider());
        }

        @Override
        public PaymentGatewayProvider getPaymentGatewayProvider() {
            return (PaymentGatewayProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentGatewayProvider());
        }

        @Override
        public PayNowService getPayNowService() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(applicationComponent.getPayNowService());
        }

        @Override
        public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
            return (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getAnnouncementsShowLimitsInteractor());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(applicationComponent.getOrderCreator());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return (AppStateProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getAppStateProvider());
        }

        @Override
        public WalletRepository getWalletRepository() {
            return (WalletRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getWalletRepository());
        }

        /**
         * The same application getter as RequestQueueProvider.get and as the first argument of the
         * Navigator built in getNavigator.
         */
        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentPartFormatter());
        }

        @Override
        public CallbacksFactory getCallbacksFactory() {
            return (CallbacksFactory) Preconditions.checkNotNullFromComponent(applicationComponent.getCallbacksFactory());
        }

        @Override
        public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
            return (PromocodeCountdownInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getPromocodeCountdownInteractor());
        }

        @Override
        public CategoryInteractor getCategoryInteractor() {
            return (CategoryInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getCategoryInteractor());
        }

        @Override
        public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
            return (AnnouncementFilterRegistryApi) Preconditions.checkNotNullFromComponent(applicationComponent.getAnnouncementFilterRegistryApi());
        }

        @Override
        public AppUpdateInteractor getAppUpdateInteractor() {
            return (AppUpdateInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getAppUpdateInteractor());
        }

        @Override
        public WalletSyncer getWalletSyncer() {
            return (WalletSyncer) Preconditions.checkNotNullFromComponent(applicationComponent.getWalletSyncer());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(applicationComponent.getApiDataSource());
        }

        @Override
        public ContextProvider getContextProvider() {
            return (ContextProvider) Preconditions.checkNotNullFromComponent(applicationComponent.getContextProvider());
        }

        /**
         * Builds a new LoyaltyRewardStateProvider chain, seven lookups, on each call, then asks
         * the module's provideCartMapper for the result through PresenterProvider.
         */
        @Override
        public BaseDispatchedUseCase getBaseDispatchedUseCase() {
            return PresenterProvider.providePresenter(module, newLoyaltyRewardStateProvider());
        }

        @Override
        public ComposeBridge getComposeBridge() {
            return (ComposeBridge) Preconditions.checkNotNullFromComponent(applicationComponent.getComposeBridge());
        }

        @Override
        public ExperimentsSource getExperimentsSource() {
            return (ExperimentsSource) Preconditions.checkNotNullFromComponent(applicationComponent.getExperimentsSource());
        }

        @Override
        public DialogPresenter getDialogPresenter() {
            return (DialogPresenter) Preconditions.checkNotNullFromComponent(applicationComponent.getDialogPresenter());
        }

        @Override
        public ResourceResolver getResourceResolver() {
            return (ResourceResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getResourceResolver());
        }

        @Override
        public RecommendationRepository getRecommendationRepository() {
            return (RecommendationRepository) Preconditions.checkNotNullFromComponent(applicationComponent.getRecommendationRepository());
        }

        @Override
        public PaymentConfig getPaymentConfig() {
            return (PaymentConfig) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentConfig());
        }

        @Override
        public BuildMetadata getBuildMetadata() {
            return (BuildMetadata) Preconditions.checkNotNullFromComponent(applicationComponent.getBuildMetadata());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getSystemTimeInteractor());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) Preconditions.checkNotNullFromComponent(applicationComponent.getLocationInteractor());
        }

        /**
         * Combines this component's own ModalHost with the ResultListener given to create; the
         * application component is not consulted, so this value cannot fail on a null application
         * getter.
         */
        @Override
        public PairConsumer getPairConsumer() {
            return ModalPairProvider.providePairConsumer(bridgeModule, hostSource);
        }

        @Override
        public OrderCache getOrderCache() {
            return (OrderCache) Preconditions.checkNotNullFromComponent(applicationComponent.getOrderCache());
        }

        @Override
        public SupportChatLauncher getSupportChatLauncher() {
            return (SupportChatLauncher) Preconditions.checkNotNullFromComponent(applicationComponent.getSupportChatLauncher());
        }

        /**
         * Defers the lookup: construction keeps only the reference, and each get() performs the
         * lookup and null check, so a null surfaces whenever get() is called, not at component
         * creation. Being static, it holds no reference to the enclosing component.
         */
        private static final class RequestQueueProvider implements Provider {
            private final AppComponent2 applicationComponent;

            RequestQueueProvider(AppComponent2 app) {
                this.applicationComponent = app;
            }

            /**
             * Overrides the raw Provider's get with a narrower return type; callers typed against
             * Provider still see Object.
             */
            @Override
            public PaymentPartFormatter get() {
                return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(applicationComponent.getPaymentPartFormatter());
            }
        }

        /**
         * Works like RequestQueueProvider, but each get() yields the StringResolver from
         * getSettings2.
         */
        private static final class CacheProvider implements Provider {
            private final AppComponent2 applicationComponent;

            CacheProvider(AppComponent2 app) {
                this.applicationComponent = app;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) Preconditions.checkNotNullFromComponent(applicationComponent.getSettings2());
            }
        }
    }
}
