/*
 * Builds the dependency component for a product feature screen. The factory from newFactory checks
 * the ProductView, then constructs AppComponentImpl with a fresh ProductInfoModule and
 * FeatureCoordinatorProvider. Nearly every accessor forwards to the ProductView method of the same
 * name and throws NullPointerException if it returns null. The component builds a few things
 * itself: a scoped Cicerone shared by consumerHandle and the five coordinator accessors, a scoped
 * MessageSink and DataHolder from the module, and a scoped DataBox. handleAction writes three
 * values into a ProductFeatureFragment through MemberInjector.
 */
package app.di14;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.DataBox;
import app.analytics.DataBoxFactory;
import app.analytics.DataHolder;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.dispatch.BaseDispatchedUseCase;
import app.identity.ContentUriHandler;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.analytics7.MessageSink;
import ru.terrakok.cicerone.Cicerone;
import app.meta.AppInfo;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.platform.PackageNameSource;
import app.repository3.FavoritesRepository;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import recommendation.RecommendationRepository;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.cart2.CartContentsInteractor;
import vibration.VibrationService;
import autocomplete.DataSource;
import app.service3.TeldaNorInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import chat.ChatExternalInteractor;
import app.provider2.PlacesRepository;

/**
 * Each call returns a new factory, and each create call builds a new AppComponentImpl. The
 * DoubleCheck-scoped objects therefore live once per component, not once per factory or per
 * process.
 */
public abstract class ComponentFactory {
    public static ScreenFactory.BaseProductFragment.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Holds no state, so one factory can serve any number of create calls.
     */
    private static final class ComponentFactoryImpl implements ScreenFactory.BaseProductFragment.Factory {
        @Override
        public ScreenFactory.BaseProductFragment create(ScreenFactory.ProductView view) {
            // Fails fast with NullPointerException here. Almost every accessor dereferences the
            // view, so a null view would otherwise fail later, at first use.
            Preconditions.checkNotNull(view);
            // The module and the coordinator provider are created per component, so nothing built
            // from them is shared between two components.
            return new AppComponentImpl(new ScreenFactory.ProductInfoModule(), new FeatureCoordinatorProvider(), view);
        }
    }

    private static final class AppComponentImpl extends ScreenFactory.BaseProductFragment {
        /**
         * Read by consumerHandle and by the five coordinator accessors, each of which casts its
         * get() result to Cicerone.
         */
        private Provider contextProvider;
        private Provider trackerProvider;
        /**
         * Scoped DataBox shared by injectFields and by configProvider. The fragment's
         * productInfoDialogDataCache and the DataHolder from dataHolder() therefore come from the
         * same DataBox instance.
         */
        private Provider memberInjectorProvider;
        /**
         * Scoped DataHolder, built from the module and the DataBox in memberInjectorProvider.
         */
        private Provider configProvider;
        private final AppComponentImpl self = this;
        /**
         * Source of nearly every accessor result. Nothing it returns is stored here, so each
         * accessor call asks the view again.
         */
        private final ScreenFactory.ProductView view;
        /**
         * Passed to an Accessor class on every coordinator accessor call. The coordinators
         * themselves are not cached in this component.
         */
        private final FeatureCoordinatorProvider coordinatorProvider;

        private AppComponentImpl(ScreenFactory.ProductInfoModule module, FeatureCoordinatorProvider coordinators, ScreenFactory.ProductView view) {
            this.view = view;
            this.coordinatorProvider = coordinators;
            // Runs last in the constructor. Until it does, the four provider fields are null, and
            // any accessor reading them would throw.
            initialize(module, coordinators, view);
        }

        // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
        private void initialize(ScreenFactory.ProductInfoModule module, FeatureCoordinatorProvider coordinators, ScreenFactory.ProductView view) {
            // Scoped, so consumerHandle() and every accessor getter below receive the same
            // Cicerone for this component's lifetime.
            contextProvider = DoubleCheck.provider(ClientProvider.of(coordinators));
            // DoubleCheck is lazy, so the module's provideSheetState runs only on the first
            // messageSink() call and nothing calls it eagerly.
            trackerProvider = DoubleCheck.provider(TrackerProvider.of(module));
            // memberInjectorProvider is assigned inside the argument list, so it exists before
            // ConfigProvider captures it. configProvider and injectFields then share that one
            // DataBox provider. ConfigProvider reads it only when dataHolder() is first called.
            configProvider = DoubleCheck.provider(ConfigProvider.of(module, memberInjectorProvider = DoubleCheck.provider(DataBoxFactory.getInstance())));
        }

        /**
         * Fills the fragment's fields and returns the same fragment. The two view values go
         * through checkNotNullFromComponent, so a null throws before its field is written. For
         * example, if view.sessionInteractor() returns null, coordinator is already set while
         * productTracker and productInfoDialogDataCache are not.
         */
        private ProductFeatureFragment injectFields(ProductFeatureFragment fragment) {
            MemberInjector.setLocator(fragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(view.membersInjector()));
            MemberInjector.setSessionProvider(fragment, (SessionInteractor) Preconditions.checkNotNullFromComponent(view.sessionInteractor()));
            // This is the same DataBox instance that dataHolder() is built from. It is created by
            // whichever of the two needs it first.
            MemberInjector.setConfig(fragment, (DataBox) memberInjectorProvider.get());
            return fragment;
        }

        @Override
        public PayNowService payNowService() {
            // Like the view-forwarding accessors below, this returns the view's result unchanged,
            // or throws NullPointerException when it is null. No value is stored.
            return (PayNowService) Preconditions.checkNotNullFromComponent(view.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(view.cacheStore());
        }

        @Override
        public ValueStream valueStream() {
            return (ValueStream) Preconditions.checkNotNullFromComponent(view.valueStream());
        }

        @Override
        public Navigator navigator() {
            return (Navigator) Preconditions.checkNotNullFromComponent(view.navigator());
        }

        @Override
        public PackageNameSource packageNameSource() {
            return (PackageNameSource) Preconditions.checkNotNullFromComponent(view.packageNameSource());
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(view.infoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(view.paymentIconProvider());
        }

        @Override
        public OrderInteractor orderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(view.orderInteractor());
        }

        @Override
        public FeatureCoordinator storageInjector() {
            // Goes through StorageAccessor, which asks the coordinator provider for
            // productDetailsCoordinator with the shared Cicerone. The result is not scoped, so
            // each call runs that provider method again.
            return StorageAccessor.provide(coordinatorProvider, (Cicerone) contextProvider.get());
        }

        @Override
        public Fetcher fetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(view.fetcher());
        }

        @Override
        public Submitter submitter() {
            return (Submitter) Preconditions.checkNotNullFromComponent(view.submitter());
        }

        @Override
        public BaseDispatchedUseCase dispatchedUseCase() {
            return (BaseDispatchedUseCase) Preconditions.checkNotNullFromComponent(view.dispatchedUseCase());
        }

        @Override
        public OrderCreator orderCreator() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(view.orderCreator());
        }

        @Override
        public Lookup lookup() {
            return (Lookup) Preconditions.checkNotNullFromComponent(view.lookup());
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(view.subscriptionsInteractor());
        }

        @Override
        public CatalogBlockMapper catalogBlockMapper() {
            return (CatalogBlockMapper) Preconditions.checkNotNullFromComponent(view.catalogBlockMapper());
        }

        @Override
        public AppStateProvider appStateProvider() {
            return (AppStateProvider) Preconditions.checkNotNullFromComponent(view.appStateProvider());
        }

        @Override
        public DataHolder dataHolder() {
            // The first call runs ConfigProvider.get, which also creates the scoped DataBox if
            // injectFields has not yet done so. Later calls return the cached DataHolder.
            return (DataHolder) configProvider.get();
        }

        @Override
        public ScreenComponents screenComponents() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(view.screenComponents());
        }

        @Override
        public DeliveryLocationsInteractor deliveryLocationsInteractor() {
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(view.deliveryLocationsInteractor());
        }

        @Override
        public MessageSink messageSink() {
            // Returns the one scoped instance from the module's provideSheetState. There is no
            // null check here because TrackerProvider already rejects null.
            return (MessageSink) trackerProvider.get();
        }

        @Override
        public AreaService areaService() {
            return (AreaService) Preconditions.checkNotNullFromComponent(view.areaService());
        }

        @Override
        public FlagSource flagSource() {
            return (FlagSource) Preconditions.checkNotNullFromComponent(view.flagSource());
        }

        @Override
        public KeyStore2 keyStore() {
            return (KeyStore2) Preconditions.checkNotNullFromComponent(view.keyStore());
        }

        @Override
        public LocationInteractor locationInteractor() {
            return (LocationInteractor) Preconditions.checkNotNullFromComponent(view.locationInteractor());
        }

        @Override
        public ResultListener resultListener() {
            return (ResultListener) Preconditions.checkNotNullFromComponent(view.resultListener());
        }

        @Override
        public AreaValidator areaValidator() {
            return (AreaValidator) Preconditions.checkNotNullFromComponent(view.areaValidator());
        }

        @Override
        public RecommendationRepository recommendationRepository() {
            return (RecommendationRepository) Preconditions.checkNotNullFromComponent(view.recommendationRepository());
        }

        @Override
        public FeatureCoordinator sessionInjector() {
            // Resolves a different coordinator method than its name suggests: see SessionAccessor.
            // It still uses the shared Cicerone.
            return SessionAccessor.provide(coordinatorProvider, (Cicerone) contextProvider.get());
        }

        @Override
        public DataSource dataSource() {
            return (DataSource) Preconditions.checkNotNullFromComponent(view.dataSource());
        }

        @Override
        public FeatureCoordinator settingsInjector() {
            // Resolves through SettingsAccessor, which calls the coordinator provider's
            // changeDeliveryLocationCoordinator with the shared Cicerone.
            return SettingsAccessor.provide(coordinatorProvider, (Cicerone) contextProvider.get());
        }

        @Override
        public FeatureCoordinator profileInjector() {
            // Resolves through ProfileAccessor, which calls the coordinator provider's
            // chatShareCoordinator with the shared Cicerone.
            return ProfileAccessor.provide(coordinatorProvider, (Cicerone) contextProvider.get());
        }

        @Override
        public PlacesRepository placesRepository() {
            return (PlacesRepository) Preconditions.checkNotNullFromComponent(view.placesRepository());
        }

        @Override
        public KeyboardStatusRelay keyboardStatusRelay() {
            return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(view.keyboardStatusRelay());
        }

        @Override
        public VibrationService vibrationService() {
            return (VibrationService) Preconditions.checkNotNullFromComponent(view.vibrationService());
        }

        @Override
        public CartModificationInteractorFactory cartModificationInteractorFactory() {
            return (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(view.cartModificationInteractorFactory());
        }

        @Override
        public TeldaNorInteractor teldaNorInteractor() {
            return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(view.teldaNorInteractor());
        }

        @Override
        public ErrorHandler errorHandler() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(view.errorHandler());
        }

        @Override
        public DateFormatter dateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(view.dateFormatter());
        }

        @Override
        public FavoritesRepository favoritesRepository() {
            return (FavoritesRepository) Preconditions.checkNotNullFromComponent(view.favoritesRepository());
        }

        @Override
        public StringResolver stringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(view.stringResolver());
        }

        @Override
        public ChatRepository chatRepository() {
            return (ChatRepository) Preconditions.checkNotNullFromComponent(view.chatRepository());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(view.offlineSyncSession());
        }

        @Override
        public MerchantRepository merchantRepository() {
            return (MerchantRepository) Preconditions.checkNotNullFromComponent(view.merchantRepository());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            // The same view method also supplies the fragment's productTracker field in
            // injectFields.
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(view.sessionInteractor());
        }

        @Override
        public MediaStorage mediaStorage() {
            return (MediaStorage) Preconditions.checkNotNullFromComponent(view.mediaStorage());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(view.timeSlotProvider());
        }

        @Override
        public LocaleManager localeSettings() {
            // Exposes the view's LocaleManager under the name localeSettings, matching
            // AppComponent.
            return (LocaleManager) Preconditions.checkNotNullFromComponent(view.localeSettings());
        }

        @Override
        public AppInfo appInfo() {
            return (AppInfo) Preconditions.checkNotNullFromComponent(view.appInfo());
        }

        @Override
        public ProviderSet providerSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(view.providerSet());
        }

        @Override
        public MerchantApi merchantApi() {
            return (MerchantApi) Preconditions.checkNotNullFromComponent(view.merchantApi());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(view.phoneValidator());
        }

        @Override
        public Logger logger() {
            return (Logger) Preconditions.checkNotNullFromComponent(view.logger());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(view.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(view.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(view.cartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor chatExternalInteractor() {
            return (ChatExternalInteractor) Preconditions.checkNotNullFromComponent(view.chatExternalInteractor());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(view.settingsComponent());
        }

        @Override
        public ServiceProvider serviceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(view.serviceProvider());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(view.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(view.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(view.paymentPartFormatter());
        }

        @Override
        public ImageLoader imageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(view.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(view.checkoutPublicKeyProvider());
        }

        @Override
        public AppUpdateInteractor appUpdateInteractor() {
            return (AppUpdateInteractor) Preconditions.checkNotNullFromComponent(view.appUpdateInteractor());
        }

        @Override
        public Cicerone consumerHandle() {
            // Returns the Cicerone that the coordinator accessors pass to the coordinator
            // provider, so callers hold the same instance the coordinators were built with.
            return (Cicerone) contextProvider.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(view.apiDataSource());
        }

        @Override
        public void handleAction(ProductFeatureFragment fragment) {
            // Returns nothing, since injectFields changes the passed fragment in place. Its three
            // setters write separate fields.
            injectFields(fragment);
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(view.fullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(view.ringtonePlayer());
        }

        @Override
        public FeatureCoordinator cacheInjector() {
            // Resolves through CacheAccessor, which calls the coordinator provider's
            // digitalProductPurchaseCoordinator with the shared Cicerone.
            return CacheAccessor.provide(coordinatorProvider, (Cicerone) contextProvider.get());
        }

        @Override
        public Mutator mutator() {
            return (Mutator) Preconditions.checkNotNullFromComponent(view.mutator());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(view.systemTimeInteractor());
        }

        @Override
        public Loader loader() {
            // The last view-forwarding accessor. Like the others, each call reaches the view
            // again.
            return (Loader) Preconditions.checkNotNullFromComponent(view.loader());
        }
    }
}
