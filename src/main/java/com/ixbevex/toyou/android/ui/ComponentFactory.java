/*
 * Builds the dependency graph for the main activity. A static method returns a Factory whose
 * create call null-checks the ResultListener and AppComponent2, then builds the component with a
 * fresh CoreModule and NavigationModule. The component's constructor wires five providers and one
 * ItemFactoryBuilder once. After that, each getter does one of three things: forwards to the app
 * component and rejects a null result, calls a constructor or module factory on every call without
 * storing the result, or reads one of the providers set up in the constructor. MainActivity gets
 * its navigator and track delegate only through inject, and memoized values are never shared
 * between components returned by separate create calls.
 */
package com.ixbevex.toyou.android.ui;

import state.InitialDataState;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payments.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import memory.CatalogFiltersMemoryStore;
import memory.LoyaltyInfoCache;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import orders.OrderSession;
import tasks.CheckoutPublicKeyProvider;
import tags.NotificationSettingsSource;
import services.AlarmService;
import services.ImageLoaderProvider;
import app.push5.PushTokenInteractor;
import invites.ReferralTracker;
import referral.ReferralRepository;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.analytics.Analytics;
import chat.ChatExternalInteractor;
import chat.ChatVideosRepository;
import search.SearchInteractor;
import session.ChatSessionInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import session.SessionStarter;
import wallet.WalletCoordinator;
import wallet.WalletRepository;
import wallet.WalletService;
import wallet.WalletStore;
import analytics5.AnalyticsManager;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import promo.AnnouncementsShowLimitsInteractor;
import promo.PromocodeCountdownInteractor;
import app.datasource.ApiDataSource;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import display.MerchantDisplayTypeInteractor;
import navigation.NavigationHelperInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.addcreditcard.Router;
import suggestions.RecommendationRepository;
import app.cart2.CartContentsInteractor;
import recommendations.RecommendationsService;
import announcements.AnnouncementFilterRegistryApi;
import chatbot.ChatBotFlowStarter;
import vibration.VibrationService;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import autocomplete.DataSource;
import digital.DigitalOrderInteractor;
import support.SupportChatService;
import cartstore.CartCache;
import auth.AuthInteractor;
import images.ImageLoader;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import rewards.LoyaltyInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import kga.KgaService;
import com.ixbevex.coreimpl.di.CoreModule;
import modules.LocaleFactory;
import modules.MainActivityInjector;
import modules.ProviderFactory;
import modules.ResourceFactory;
import modules.StateFlowFactory;
import modules.ValueStreamFactory;
import navigation.NavigationModule;
import navigation.PairConsumerFactory;
import com.ixbevex.toyou.android.di.AppComponent;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;
import api.SuspendLoader;
import app.api2.Loader;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import sdk.graph.ResultCallback;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;
import app.callbacks5.CallbacksFactory;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import catalog.LoyaltyButtonMapper;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import core.ArgsHolder;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;
import app.holder.EmailValidator;
import app.crashreporting.Logger;
import app.di6.AppComponent2;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.help.FragmentProvider;
import app.identity.ContentUriHandler;
import app.inject.binding.ContextBinder;
import app.keystore.KeyStore2;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.lookup.ResourceResolver;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.meta.AppInfo;
import app.meta.AppStatus;
import meta.DeviceInfo;
import app.meta.Environment2;
import app.offline.OfflineSyncSession;
import app.order.ui.PriceBadgeMapper;
import app.order.ui.ProductItemMapper;
import app.payment.api.TokenProvider;
import app.data.cache.CacheStore;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.InitialDataLoader;
import app.presenter.creator.PresenterCreator;
import app.repository3.FavoritesRepository;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.tasks.FullScreenNotificationManager;
import app.thumbnail.ThumbnailGenerator;
import app.tracking2.FullScreenNotificationShower;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import area.service.StreamProvider;
import cart.CartInteractor;
import cart.CartSuggestions;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import cart.FeatureFlagService;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;
import data.provider.ItemFactoryBuilder;
import data.provider.ProviderAdapter;
import gallery.GalleryPageLoader;
import java.util.Locale;
import app.results.ResultListener;
import phone.verification.ConfirmCodeFlow;
import phone.verification.SendCodeFlow;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Builds the {@link MainActivityComponent} from a {@link CoreModule},
 * a {@link NavigationModule} and the application component.
 */
public abstract class ComponentFactory {

    /**
     * Creates a factory for building the {@link MainActivityComponent}.
     *
     * @return a new {@link MainActivityComponent.Factory}
     */
    public static MainActivityComponent.Factory newComponentFactory() {
        // A new factory on every call costs nothing to share or discard, because
        // ComponentFactoryImpl declares no fields and keeps no state between create calls.
        return new ComponentFactoryImpl();
    }

    /**
     * The argument checks live here, so AppComponentImpl's private constructor can rely on both
     * the app component and the listener being non-null.
     */
    private static final class ComponentFactoryImpl implements MainActivityComponent.Factory {
        @Override
        public MainActivityComponent create(ResultListener resultListener, AppComponent2 appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument before any
            // module or provider is created, so a bad call never yields a partly wired component.
            Preconditions.checkNotNull(resultListener);
            Preconditions.checkNotNull(appComponent);
            // The CoreModule and NavigationModule are new for each create call. The memoized
            // providers built from the CoreModule in initDependencies therefore hold values per
            // component instance, and a second component starts with empty ones.
            return new AppComponentImpl(
                    new CoreModule(),
                    new NavigationModule(),
                    appComponent,
                    resultListener
            );
        }
    }

	/**
	 * The only MainActivityComponent implementation in this file. It holds the parent
	 * AppComponent2 that most getters delegate to, the two modules used by a handful of getters,
	 * and the ResultListener given to create.
	 */
	private static final class AppComponentImpl extends MainActivityComponent {

		private final AppComponentImpl self = this;

		/**
		 * The parent component behind almost every getter here. The null checks around its calls
		 * mean a missing binding fails at the point of use, not at construction.
		 */
		private final AppComponent2 appComponent;

		/**
		 * Passed to the module factory methods behind getNotificationService, getLocale,
		 * getStorageHelper and the two memoized providers, which are localeProvider and
		 * sessionProvider.
		 */
		private final CoreModule coreModule;

		/**
		 * Read only by getMessageRepository, together with resultListener.
		 */
		private final NavigationModule navigationModule;

		/**
		 * The listener given to create. getMessageRepository is its only reader; getResultListener
		 * does not use it.
		 */
		private final ResultListener resultListener;

		/**
		 * Set in initDependencies by wrapping viewModelFactoryHolder. getAdService reads it and
		 * casts the raw result to InfoMessageFactory.
		 */
		private Provider clientCache;

		/**
		 * Memoized through DoubleCheck, so the CoreModule factory runs at most once per component
		 * and getImageLoader returns the same object on every call.
		 */
		private Provider localeProvider;

		/**
		 * Supplies PaymentPartFormatter on demand. It feeds ItemFactoryBuilder.of together with
		 * preferencesProvider.
		 */
		private Provider clientProvider;

		/**
		 * Built from the formatter and string resolver providers. It only becomes a provider for
		 * getAdService after ProviderAdapter.wrap.
		 */
		private ItemFactoryBuilder viewModelFactoryHolder;

		/**
		 * Supplies StringResolver on demand, and is the second input to ItemFactoryBuilder.of.
		 */
		private Provider preferencesProvider;

		/**
		 * Memoized through DoubleCheck like localeProvider. getAlarmService casts its single
		 * cached value to AlarmService.
		 */
		private Provider sessionProvider;

		/**
		 * Stores the four inputs and then builds the provider fields. Once this constructor
		 * returns, every provider field is set, so any getter can run immediately.
		 */
		private AppComponentImpl(
				CoreModule coreModule,
				NavigationModule navigationModule,
				AppComponent2 appComponent,
				ResultListener resultListener) {
			this.appComponent = appComponent;
			this.coreModule = coreModule;
			this.navigationModule = navigationModule;
			this.resultListener = resultListener;
			// Must run last in the constructor, because the getters that read the provider fields
			// would throw NullPointerException if those fields were still null.
			initDependencies(coreModule, navigationModule, appComponent, resultListener);
		}

		/**
		 * Reads its arguments instead of the fields. navigationModule and resultListener are
		 * accepted here but not used in this body.
		 */
		private void initDependencies(CoreModule coreModule,
									  NavigationModule navigationModule,
									  AppComponent2 appComponent,
									  ResultListener resultListener) {
			// The two plain providers come first, because ItemFactoryBuilder.of on the next lines
			// takes them as its inputs.
			this.clientProvider = new ClientProvider(appComponent);
			// The chained assignment stores the provider in the field and in a local in one step.
			// The local is what gets passed to ItemFactoryBuilder.of.
			Provider preferences = this.preferencesProvider = new PreferencesProvider(appComponent);
			this.viewModelFactoryHolder = ItemFactoryBuilder.of(clientProvider, preferences);
			// Depends on viewModelFactoryHolder being assigned on the line above. Swapping these
			// two lines would pass null to ProviderAdapter.wrap.
			this.clientCache = ProviderAdapter.wrap(viewModelFactoryHolder);
			// DoubleCheck.provider wraps the CoreModule provider so its get runs once and caches
			// the result under a lock. Concurrent first calls still end up with one shared
			// instance.
			this.localeProvider = DoubleCheck.provider(ProviderFactory.createProvider(coreModule));
			// Same single-instance wrapping as localeProvider, but around the CoreModule resource
			// factory. Its value backs getAlarmService.
			this.sessionProvider = DoubleCheck.provider(ResourceFactory.createResource(coreModule));
		}

		/**
		 * Sets the navigator and the track-return delegate on the activity through
		 * MainActivityInjector. Each value is fetched from the app component and null-checked at
		 * injection time, so the activity never receives a null for either one.
		 */
		private MainActivity injectMainActivity(MainActivity instance) {
			MainActivityInjector
					.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator8()));
			MainActivityInjector
					.injectTrackDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getTrackReturnOnPreviousScreenDelegate()));
			return instance;
		}

		/**
		 * Typical pass-through getter. checkNotNullFromComponent throws NullPointerException if
		 * the app component returns null for a binding that is not nullable, and otherwise returns
		 * the object unchanged. Nothing is stored here, so every call asks the app component
		 * again.
		 */
		@Override
		public PayNowService getPayNowService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPayNowService());
		}

		@Override
		public FeatureFlagService getFeatureFlagService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlagService());
		}

		@Override
		public ArgsHolder getArgsHolder() {
			return Preconditions.checkNotNullFromComponent(appComponent.getArgsHolder());
		}

		@Override
		public CacheStore getCacheStore() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCacheStore());
		}

		/**
		 * Calls the CoreModule factory on every call and keeps no reference, so this class does
		 * not make repeated calls share one ValueStream.
		 */
		@Override
		public ValueStream getNotificationService() {
			return ValueStreamFactory.createValueStream(coreModule);
		}

		/**
		 * Builds a new Navigator on each call from the payment part formatter and the date
		 * formatter. Both are fetched and null-checked separately each time.
		 */
		@Override
		public Navigator getStoreRepository() {
			return new Navigator(Preconditions.checkNotNullFromComponent(appComponent.getPaymentPartFormatter()),
					Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter()));
		}

		@Override
		public PackageNameSource getPackageNameSource() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPackageNameSource());
		}

		@Override
		public TokenProvider getTokenProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider());
		}

		/**
		 * Wraps whatever clientCache yields in a new InfoMessageFactoryProvider. Because the
		 * provider is raw, get returns Object and the cast to InfoMessageFactory is required.
		 */
		@Override
		public InfoMessageFactoryProvider getAdService() {
			return new InfoMessageFactoryProvider((InfoMessageFactory) clientCache.get());
		}

		@Override
		public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLoyaltyLevelToButtonTierConverter());
		}

		@Override
		public PaymentIconProvider getPaymentIconProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPaymentIconProvider());
		}

		@Override
		public DriverLocationService getDriverLocationService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getDriverLocationService());
		}

		@Override
		public OrderInteractor getOrderInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getOrderInteractor());
		}

		@Override
		public CartSuggestions getCartSuggestions() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCartSuggestions());
		}

		@Override
		public PresenterCreator getPresenterCreator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPresenterCreator());
		}

		@Override
		public Fetcher getFetcher() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFetcher());
		}

		@Override
		public TimeCorrectionInteractor getTimeCorrectionInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getTimeCorrectionInteractor());
		}

		/**
		 * Returns the DoubleCheck-cached value from localeProvider, so the first call runs the
		 * CoreModule factory and later calls get the same instance. This value is separate from
		 * what getImageLoaderService returns.
		 */
		@Override
		public ImageLoaderProvider getImageLoader() {
			return (ImageLoaderProvider) localeProvider.get();
		}

		@Override
		public Submitter getSubmitter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSubmitter());
		}

		@Override
		public CartInteractor getCartInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCartInteractor());
		}

		@Override
		public OrderCreator getOrderCreator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getOrderCreator());
		}

		/**
		 * Recomputed on every call by passing the CoreModule and the app component's LocaleManager
		 * to LocaleFactory. No Locale is cached in this class.
		 */
		@Override
		public Locale getLocale() {
			return LocaleFactory.createLocale(coreModule,
					Preconditions.checkNotNullFromComponent(appComponent.getLocaleSettings()));
		}

		@Override
		public Lookup getLookup() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLookup());
		}

		@Override
		public LoyaltyInteractor getLoyaltyInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLoyaltyInteractor());
		}

		@Override
		public PushTokenInteractor getPushTokenInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPushTokenInteractor());
		}

		/**
		 * Pass-through like the others. The SessionHolder comes from the app component and is
		 * unrelated to the sessionProvider field.
		 */
		@Override
		public SessionHolder getSessionHolder() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSessionHolder());
		}

		@Override
		public SubscriptionsInteractor getSubscriptionsInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsInteractor());
		}

		/**
		 * Builds a new CatalogBlockMapper graph on every call. The first three arguments are the
		 * ServiceProvider, a LoyaltyButtonMapper from createAccountRepository, and a
		 * ProductItemMapper from createAuthRepository, which in turn builds a PriceBadgeMapper.
		 * The remaining five arguments come straight from the app component. One call therefore
		 * constructs four objects and makes eleven checked app component lookups.
		 */
		@Override
		public CatalogBlockMapper getNetworkMonitor() {
			return new CatalogBlockMapper(
					Preconditions.checkNotNullFromComponent(appComponent.getServiceProvider()),
					createAccountRepository(),
					createAuthRepository(),
					Preconditions.checkNotNullFromComponent(appComponent.getContextProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter()),
					Preconditions.checkNotNullFromComponent(appComponent.getStringResolver()),
					Preconditions.checkNotNullFromComponent(appComponent.getPromocodeCountdownInteractor()),
					Preconditions.checkNotNullFromComponent(appComponent.getAnnouncementsShowLimitsInteractor()));
		}

		@Override
		public AppStateProvider getAppStateProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAppStateProvider());
		}

		@Override
		public LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLoyaltyRewardItemFactory());
		}

		@Override
		public OrderSession getOrderSession() {
			return Preconditions.checkNotNullFromComponent(appComponent.getOrderSession());
		}

		@Override
		public ScreenComponents getScreenComponents() {
			return Preconditions.checkNotNullFromComponent(appComponent.getScreenComponents());
		}

		@Override
		public SendCodeFlow getSendCodeFlow() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSendCodeFlow());
		}

		@Override
		public CartCache getCartCache() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCartCache());
		}

		@Override
		public SessionStarter getSessionStarter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSessionStarter());
		}

		@Override
		public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryLocationsInteractor());
		}

		@Override
		public RecommendationsService getRecommendationsService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getRecommendationsService());
		}

		@Override
		public AreaService getAreaService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAreaService());
		}

		@Override
		public ReferralRepository getReferralRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getReferralRepository());
		}

		@Override
		public LifecycleContract getLifecycleContract() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLifecycleContract());
		}

		@Override
		public AnalyticsManager getAnalyticsManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager());
		}

		@Override
		public FlagSource getFlagSource() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFlagSource());
		}

		@Override
		public CallbacksFactory getCallbacksFactory() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCallbacksFactory());
		}

		@Override
		public AppStatus getAppStatus() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAppStatus());
		}

		@Override
		public KeyStore2 getKeyStore2() {
			return Preconditions.checkNotNullFromComponent(appComponent.getKeyStore2());
		}

		@Override
		public ChatBotFlowStarter getChatBotFlowStarter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatBotFlowStarter());
		}

		@Override
		public LocationInteractor getLocationInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor());
		}

		@Override
		public CourierInteractor getCourierInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCourierInteractor());
		}

		/**
		 * Comes from the app component, not from the ResultListener passed to create. Swapping the
		 * two would change which listener callers of this method receive.
		 */
		@Override
		public ResultCallback getResultListener() {
			return Preconditions.checkNotNullFromComponent(appComponent.getResultListener());
		}

		@Override
		public SearchInteractor getSearchInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSearchInteractor());
		}

		@Override
		public FragmentProvider getFragmentProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFragmentProvider());
		}

		@Override
		public AreaValidator getAreaValidator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAreaValidator());
		}

		@Override
		public RecommendationRepository getRecommendationRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getRecommendationRepository());
		}

		@Override
		public WalletCoordinator getWalletCoordinator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getWalletCoordinator());
		}

		@Override
		public DataSource getDataSource() {
			return Preconditions.checkNotNullFromComponent(appComponent.getDataSource());
		}

		@Override
		public Vendor getVendor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getVendor());
		}

		@Override
		public ChatSessionInteractor getChatSessionInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatSessionInteractor());
		}

		@Override
		public PlacesRepository getPlacesRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPlacesRepository());
		}

		@Override
		public OrderVideoManager getOrderVideoManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.getOrderVideoManager());
		}

		@Override
		public KeyboardStatusRelay getKeyboardStatusRelay() {
			return Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay());
		}

		@Override
		public RangeFetcher getRangeFetcher() {
			return Preconditions.checkNotNullFromComponent(appComponent.getRangeFetcher());
		}

		@Override
		public VibrationService getVibrationService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getVibrationService());
		}

		@Override
		public AuthInteractor getAuthInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor());
		}

		/**
		 * The binding comes from getContextBinder on the app component, so callers get a
		 * ContextBinder, as the declared return type shows.
		 */
		@Override
		public ContextBinder getAdvertiser() {
			return Preconditions.checkNotNullFromComponent(appComponent.getContextBinder());
		}

		@Override
		public CartModificationInteractorFactory getCartModificationInteractorFactory() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCartModificationInteractorFactory());
		}

		@Override
		public ChatVideosRepository getChatVideosRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatVideosRepository());
		}

		@Override
		public DigitalOrderInteractor getTeldaNorInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getTeldaNorInteractor());
		}

		@Override
		public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAnnouncementFilterRegistryApi());
		}

		@Override
		public ErrorHandler getErrorHandler() {
			return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
		}

		@Override
		public GeoLocationProvider getGeoLocationProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getGeoLocationProvider());
		}

		@Override
		public SupportChatService getSupportChatService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSupportChatService());
		}

		@Override
		public FullScreenNotificationManager getFullScreenNotificationManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFullScreenNotificationManager());
		}

		/**
		 * The date formatter is also pulled separately inside getStoreRepository,
		 * getNetworkMonitor and the three private mapper builders. Each of those calls asks the
		 * app component directly instead of going through this method.
		 */
		@Override
		public DateFormatter getDateFormatter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter());
		}

		@Override
		public FavoritesRepository getFavoritesRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFavoritesRepository());
		}

		@Override
		public StringResolver getStringResolver() {
			return Preconditions.checkNotNullFromComponent(appComponent.getStringResolver());
		}

		@Override
		public ChatRepository getChatRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatRepository());
		}

		@Override
		public ReferralTracker getReferralTracker() {
			return Preconditions.checkNotNullFromComponent(appComponent.getReferralTracker());
		}

		@Override
		public OfflineSyncSession getOfflineSyncSession() {
			return Preconditions.checkNotNullFromComponent(appComponent.getOfflineSyncSession());
		}

		@Override
		public MerchantRepository getMerchantRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getMerchantRepository());
		}

		@Override
		public ContextHolder getContextHolder() {
			return Preconditions.checkNotNullFromComponent(appComponent.getContextHolder());
		}

		@Override
		public SessionInteractor getSessionInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor());
		}

		@Override
		public MediaStorage getMediaStorage() {
			return Preconditions.checkNotNullFromComponent(appComponent.getMediaStorage());
		}

		@Override
		public TimeSlotProvider getTimeSlotProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getTimeSlotProvider());
		}

		@Override
		public ErrorCallback getErrorCallback() {
			return Preconditions.checkNotNullFromComponent(appComponent.getErrorCallback());
		}

		/**
		 * Delegates to getEnvironment2 on the app component and returns that Environment2
		 * instance.
		 */
		@Override
		public Environment2 getDialogManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment2());
		}

		@Override
		public LocaleManager getLocaleSettings() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLocaleSettings());
		}

		@Override
		public AppInfo getAppInfo() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAppInfo());
		}

		@Override
		public ThumbnailGenerator getThumbnailGenerator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getThumbnailGenerator());
		}

		@Override
		public NavigationHelperInteractor getNavigationHelperInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getNavigationHelperInteractor());
		}

		/**
		 * Forwards to the app component's getClipboardManager. The value it returns is typed as
		 * ToastPresenter.
		 */
		@Override
		public ToastPresenter getClipboardManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.getClipboardManager());
		}

		@Override
		public ProviderSet getProviderSet() {
			return Preconditions.checkNotNullFromComponent(appComponent.getProviderSet());
		}

		@Override
		public MerchantApi getMerchantApi() {
			return Preconditions.checkNotNullFromComponent(appComponent.getMerchantApi());
		}

		/**
		 * Rebuilds the state on every call through StateFlowFactory, from the CoreModule and the
		 * app component's InitialDataLoader. That is the same loader that getStorageProvider
		 * returns bare.
		 */
		@Override
		public InitialDataState getStorageHelper() {
			return StateFlowFactory.createStateFlow(coreModule,
					Preconditions.checkNotNullFromComponent(appComponent.getInitialDataLoader()));
		}

		@Override
		public PhoneValidator getPhoneValidator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPhoneValidator());
		}

		@Override
		public NotificationSettingsSource getNotificationSettingsSource() {
			return Preconditions.checkNotNullFromComponent(appComponent.getNotificationSettingsSource());
		}

		@Override
		public Logger getLogger() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
		}

		@Override
		public ChatInternalInteractor getChatInternalInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatInternalInteractor());
		}

		@Override
		public GalleryPageLoader getGalleryPageLoader() {
			return Preconditions.checkNotNullFromComponent(appComponent.getGalleryPageLoader());
		}

		@Override
		public ConfirmCodeFlow getConfirmCodeFlow() {
			return Preconditions.checkNotNullFromComponent(appComponent.getConfirmCodeFlow());
		}

		@Override
		public WalletTopUpService getWalletTopUpService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getWalletTopUpService());
		}

		@Override
		public LoyaltyInfoCache getLoyaltyInfoCache() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLoyaltyInfoCache());
		}

		@Override
		public WalletService getWalletService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getWalletService());
		}

		@Override
		public Synchronizer getSynchronizer() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSynchronizer());
		}

		@Override
		public SarStringHandler getSarStringHandler() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSarStringHandler());
		}

		@Override
		public CartContentsInteractor getCartContentsInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCartContentsInteractor());
		}

		@Override
		public ChatExternalInteractor getChatExternalInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getChatExternalInteractor());
		}

		@Override
		public SettingsComponent getSettingsComponent() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSettingsComponent());
		}

		@Override
		public StreamProvider getStreamProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getStreamProvider());
		}

		/**
		 * The ServiceProvider is also passed to CatalogBlockMapper, LoyaltyButtonMapper,
		 * ProductItemMapper and PriceBadgeMapper. Each of them fetches it with its own checked
		 * call.
		 */
		@Override
		public ServiceProvider getServiceProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getServiceProvider());
		}

		@Override
		public Loader getLoader() {
			return Preconditions.checkNotNullFromComponent(appComponent.getLoader());
		}

		@Override
		public ContentUriHandler getContentUriHandler() {
			return Preconditions.checkNotNullFromComponent(appComponent.getContentUriHandler());
		}

		@Override
		public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAnnouncementsShowLimitsInteractor());
		}

		@Override
		public SessionRevampInteractor getSessionRevampInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSessionRevampInteractor());
		}

		@Override
		public UserInteractor getUserInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getUserInteractor());
		}

		@Override
		public WalletRepository getWalletRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.getWalletRepository());
		}

		@Override
		public PaymentPartFormatter getPaymentPartFormatter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPaymentPartFormatter());
		}

		@Override
		public Analytics getAnalytics() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
		}

		/**
		 * Exposes the AppComponent held by the AppComponent2 parent. This class only forwards it
		 * and adds the null check.
		 */
		@Override
		public AppComponent getAppComponent() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAppComponent());
		}

		/**
		 * Comes from the app component's getImageLoader and is not tied to the memoized
		 * localeProvider behind getImageLoader in this class.
		 */
		@Override
		public ImageLoader getImageLoaderService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getImageLoader());
		}

		@Override
		public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getPromocodeCountdownInteractor());
		}

		/**
		 * Reads the value cached by sessionProvider. The resource factory therefore runs once per
		 * component, and every later call returns that same object cast to AlarmService.
		 */
		@Override
		public AlarmService getAlarmService() {
			return (AlarmService) sessionProvider.get();
		}

		@Override
		public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCheckoutPublicKeyProvider());
		}

		@Override
		public AppUpdateInteractor getAppUpdateInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
		}

		@Override
		public WalletStore getWalletStore() {
			return Preconditions.checkNotNullFromComponent(appComponent.getWalletStore());
		}

		@Override
		public KgaService getKgaService() {
			return Preconditions.checkNotNullFromComponent(appComponent.getKgaService());
		}

		/**
		 * Public entry point for injection. The activity's navigator and track delegate stay unset
		 * until this is called.
		 */
		@Override
		public void inject(MainActivity mainActivity) {
			injectMainActivity(mainActivity);
		}

		@Override
		public ApiDataSource getApiDataSource() {
			return Preconditions.checkNotNullFromComponent(appComponent.getApiDataSource());
		}

		@Override
		public ContextProvider getContextProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getContextProvider());
		}

		@Override
		public FullScreenNotificationShower getFullScreenNotificationShower() {
			return Preconditions.checkNotNullFromComponent(appComponent.getFullScreenNotificationShower());
		}

		@Override
		public Router getRouter() {
			return Preconditions.checkNotNullFromComponent(appComponent.getRouter());
		}

		@Override
		public RingtonePlayer getRingtonePlayer() {
			return Preconditions.checkNotNullFromComponent(appComponent.getRingtonePlayer());
		}

		@Override
		public ResourceResolver getResourceResolver() {
			return Preconditions.checkNotNullFromComponent(appComponent.getResourceResolver());
		}

		@Override
		public Mutator getMutator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getMutator());
		}

		@Override
		public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getMerchantDisplayTypeInteractor());
		}

		@Override
		public DeviceInfo getDeviceInfo() {
			return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo());
		}

		@Override
		public SystemTimeInteractor getSystemTimeInteractor() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSystemTimeInteractor());
		}

		/**
		 * Forwards to getCatalogFiltersMemoryStore on the app component and returns that store.
		 */
		@Override
		public CatalogFiltersMemoryStore getAdCache() {
			return Preconditions.checkNotNullFromComponent(appComponent.getCatalogFiltersMemoryStore());
		}

		/**
		 * The only getter that uses the NavigationModule and the ResultListener given to create.
		 * The factory is called on every call and nothing is stored here.
		 */
		@Override
		public PairConsumer getMessageRepository() {
			return PairConsumerFactory.createPairConsumer(navigationModule, resultListener);
		}

		@Override
		public SuspendLoader getSuspendLoader() {
			return Preconditions.checkNotNullFromComponent(appComponent.getSuspendLoader());
		}

		@Override
		public EmailValidator getEmailValidator() {
			return Preconditions.checkNotNullFromComponent(appComponent.getEmailValidator());
		}

		/**
		 * Builds the LoyaltyButtonMapper passed as the second argument of CatalogBlockMapper. It
		 * takes five checked app component bindings, including the loyalty level converter and the
		 * SAR string handler.
		 */
		private LoyaltyButtonMapper createAccountRepository() {
			return new LoyaltyButtonMapper(
					Preconditions.checkNotNullFromComponent(appComponent.getServiceProvider()),
					Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter()),
					Preconditions.checkNotNullFromComponent(appComponent.getStringResolver()),
					Preconditions.checkNotNullFromComponent(appComponent.getLoyaltyLevelToButtonTierConverter()),
					Preconditions.checkNotNullFromComponent(appComponent.getSarStringHandler()));
		}

		/**
		 * Builds the ProductItemMapper for getNetworkMonitor. The PriceBadgeMapper it needs is
		 * created first by createAuthService and is not shared with any other object.
		 */
		private ProductItemMapper createAuthRepository() {
			return new ProductItemMapper(createAuthService(),
					Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter()),
					Preconditions.checkNotNullFromComponent(appComponent.getServiceProvider()));
		}

		/**
		 * Innermost builder of the CatalogBlockMapper chain. It needs only the date formatter and
		 * the service provider, and returns a new PriceBadgeMapper on each call.
		 */
		private PriceBadgeMapper createAuthService() {
			return new PriceBadgeMapper(
					Preconditions.checkNotNullFromComponent(appComponent.getDateFormatter()),
					Preconditions.checkNotNullFromComponent(appComponent.getServiceProvider()));
		}

		/**
		 * Returns the loader itself, with no StateFlowFactory wrapping, unlike getStorageHelper.
		 */
		@Override
		public InitialDataLoader getStorageProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.getInitialDataLoader());
		}

		/**
		 * Static nested class, so it holds only the app component and no reference to the outer
		 * component. Its value is looked up again on every get rather than cached.
		 */
		private static final class ClientProvider implements Provider {

			private final AppComponent2 appComponent;

			ClientProvider(AppComponent2 appComponent) {
				this.appComponent = appComponent;
			}

			/**
			 * Each get asks the app component again and null-checks the result, so
			 * ItemFactoryBuilder sees whatever the component currently returns.
			 */
			@Override
			public PaymentPartFormatter get() {
				return Preconditions.checkNotNullFromComponent(appComponent.getPaymentPartFormatter());
			}
		}

		/**
		 * Counterpart to ClientProvider for the string resolver. It is also static and also
		 * uncached.
		 */
		private static final class PreferencesProvider implements Provider {

			private final AppComponent2 appComponent;

			PreferencesProvider(AppComponent2 appComponent) {
				this.appComponent = appComponent;
			}

			/**
			 * Null-checked on every get. This is the second input that ItemFactoryBuilder.of
			 * receives in initDependencies.
			 */
			@Override
			public StringResolver get() {
				return Preconditions.checkNotNullFromComponent(appComponent.getStringResolver());
			}
		}
    }
}
