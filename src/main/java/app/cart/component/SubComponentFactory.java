package app.cart.component;

import app.api.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.authorization.AuthorizationResolverFragment;
import app.authorization.HolderBinder;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart.CartContentsInteractor;
import app.checkout.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import app.image.ImageLoader;
import app.locale.LocaleSettings;
import app.messaging.ConsumerHandle;
import app.notification.NotificationSettingsSource;
import app.order.AppStateProvider;
import app.order.OrderInteractor;
import app.paylater.banner.CacheStore;
import app.payment.GeoLocationProvider;
import app.payment.PayNowService;
import app.screen.ScreenComponents;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscription.SubscriptionsInteractor;
import app.offline.OfflineSyncSession;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import cart.recommendation2.RecommendationService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Factory for the component that injects the authorization resolver fragment.
 */
public abstract class SubComponentFactory {

    /**
     * Each call returns a new factory instance.
     */
    public static AuthorizationResolverScope.Component.Factory createFactory() {
        return new SubComponentFactoryImpl();
    }

    private static final class SubComponentFactoryImpl implements AuthorizationResolverScope.Component.Factory {

        /**
         * Only the host is needed; the account module is always created fresh here instead of
         * being passed in.
         */
        @Override
        public AuthorizationResolverScope.Component create(AuthorizationResolverScope.Host host) {
            // The host is checked up front, so a missing host fails at creation rather than in a
            // later accessor.
            RA.g_2.b(host);
            return new SubComponentImpl(new AccountModule(), host);
        }
    }

    /**
     * Apart from the account-module holder and three injectors, every accessor forwards to the
     * host, whose values keep the host's lifetime.
     */
    private static final class SubComponentImpl extends AuthorizationResolverScope.Component {

        private final AuthorizationResolverScope.Host outerScope;
        private final AccountModule moduleHolder;
        /**
         * The component's own reference is held in a field, but no method shown reads it.
         */
        private final SubComponentImpl selfComponent = this;
        /**
         * Set once in initDependencies; consumerHandle and the three injector accessors all share
         * it.
         */
        private RA.h_2 lazyHolder;


        private SubComponentImpl(AccountModule accountModule, AuthorizationResolverScope.Host host) {
            outerScope = host;
            moduleHolder = accountModule;
            initDependencies(accountModule, host);
        }

        /**
         * The host parameter is not used; only the account module feeds the holder.
         */
        private void initDependencies(AccountModule accountModule, AuthorizationResolverScope.Host host) {
            lazyHolder = RA.c_2.d(ClientProvider.create(accountModule));
        }

        /**
         * Only the holder model is set on the fragment, and it comes from the host's injector, not
         * from this component's own bindings.
         */
        private AuthorizationResolverFragment injectMembers(AuthorizationResolverFragment instance) {
            HolderBinder.setHolderModel(instance, (MembersInjector) RA.g_2.d(outerScope.holderModelInjector()));
            return instance;
        }

        @Override
        public PayNowService payNowService() {
            return (PayNowService) RA.g_2.d(outerScope.payNowService());
        }

        @Override
        public CacheStore cacheStore() {
            return (CacheStore) RA.g_2.d(outerScope.cacheStore());
        }

        @Override
        public Navigator navigator() {
            return (Navigator) RA.g_2.d(outerScope.navigator());
        }

        @Override
        public InfoMessageFactoryProvider infoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) RA.g_2.d(outerScope.infoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider paymentIconProvider() {
            return (PaymentIconProvider) RA.g_2.d(outerScope.paymentIconProvider());
        }

        @Override
        public OrderInteractor orderInteractor() {
            return (OrderInteractor) RA.g_2.d(outerScope.orderInteractor());
        }

        @Override
        public Fetcher fetcher() {
            return (Fetcher) RA.g_2.d(outerScope.fetcher());
        }

        @Override
        public Submitter submitter() {
            return (Submitter) RA.g_2.d(outerScope.submitter());
        }

        @Override
        public OrderCreator orderCreator() {
            return (OrderCreator) RA.g_2.d(outerScope.orderCreator());
        }

        @Override
        public Lookup lookup() {
            return (Lookup) RA.g_2.d(outerScope.lookup());
        }

        @Override
        public SubscriptionsInteractor subscriptionsInteractor() {
            return (SubscriptionsInteractor) RA.g_2.d(outerScope.subscriptionsInteractor());
        }

        @Override
        public AppStateProvider appStateProvider() {
            return (AppStateProvider) RA.g_2.d(outerScope.appStateProvider());
        }

        @Override
        public ScreenComponents screenComponents() {
            return (ScreenComponents) RA.g_2.d(outerScope.screenComponents());
        }

        @Override
        public KeyboardStatusRelay keyboardStatusRelay() {
            return (KeyboardStatusRelay) RA.g_2.d(outerScope.keyboardStatusRelay());
        }

        @Override
        public ErrorHandler errorHandler() {
            return (ErrorHandler) RA.g_2.d(outerScope.errorHandler());
        }

        @Override
        public GeoLocationProvider geoLocationProvider() {
            return (GeoLocationProvider) RA.g_2.d(outerScope.geoLocationProvider());
        }

        @Override
        public DateFormatter dateFormatter() {
            return (DateFormatter) RA.g_2.d(outerScope.dateFormatter());
        }

        @Override
        public StringResolver stringResolver() {
            return (StringResolver) RA.g_2.d(outerScope.stringResolver());
        }

        @Override
        public OfflineSyncSession offlineSyncSession() {
            return (OfflineSyncSession) RA.g_2.d(outerScope.offlineSyncSession());
        }

        @Override
        public SessionInteractor sessionInteractor() {
            return (SessionInteractor) RA.g_2.d(outerScope.sessionInteractor());
        }

        @Override
        public TimeSlotProvider timeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(outerScope.timeSlotProvider());
        }

        @Override
        public LocaleSettings localeSettings() {
            return (LocaleSettings) RA.g_2.d(outerScope.localeSettings());
        }

        @Override
        public ProviderSet providerSet() {
            return (ProviderSet) RA.g_2.d(outerScope.providerSet());
        }

        @Override
        public PhoneValidator phoneValidator() {
            return (PhoneValidator) RA.g_2.d(outerScope.phoneValidator());
        }

        @Override
        public NotificationSettingsSource notificationSettingsSource() {
            return (NotificationSettingsSource) RA.g_2.d(outerScope.notificationSettingsSource());
        }

        @Override
        public Logger logger() {
            return (Logger) RA.g_2.d(outerScope.logger());
        }

        @Override
        public WalletTopUpService walletTopUpService() {
            return (WalletTopUpService) RA.g_2.d(outerScope.walletTopUpService());
        }

        @Override
        public Synchronizer synchronizer() {
            return (Synchronizer) RA.g_2.d(outerScope.synchronizer());
        }

        @Override
        public CartContentsInteractor cartContentsInteractor() {
            return (CartContentsInteractor) RA.g_2.d(outerScope.cartContentsInteractor());
        }

        @Override
        public SettingsComponent settingsComponent() {
            return (SettingsComponent) RA.g_2.d(outerScope.settingsComponent());
        }

        @Override
        public ServiceProvider serviceProvider() {
            return (ServiceProvider) RA.g_2.d(outerScope.serviceProvider());
        }

        @Override
        public ContentUriHandler contentUriHandler() {
            return (ContentUriHandler) RA.g_2.d(outerScope.contentUriHandler());
        }

        @Override
        public SessionRevampInteractor sessionRevampInteractor() {
            return (SessionRevampInteractor) RA.g_2.d(outerScope.sessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter paymentPartFormatter() {
            return (PaymentPartFormatter) RA.g_2.d(outerScope.paymentPartFormatter());
        }

        @Override
        public ImageLoader imageLoader() {
            return (ImageLoader) RA.g_2.d(outerScope.imageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) RA.g_2.d(outerScope.checkoutPublicKeyProvider());
        }

        @Override
        public ConsumerHandle consumerHandle() {
            // Served from the local holder, so it is the same handle the three injector accessors
            // wrap.
            return (ConsumerHandle) this.lazyHolder.get();
        }

        @Override
        public ApiDataSource apiDataSource() {
            return (ApiDataSource) RA.g_2.d(outerScope.apiDataSource());
        }

        @Override
        public void bindView(AuthorizationResolverFragment instance) {
            injectMembers(instance);
        }

        @Override
        public FullScreenNotificationShower fullScreenNotificationShower() {
            return (FullScreenNotificationShower) RA.g_2.d(outerScope.fullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer ringtonePlayer() {
            return (RingtonePlayer) RA.g_2.d(outerScope.ringtonePlayer());
        }

        @Override
        public Mutator mutator() {
            return (Mutator) RA.g_2.d(outerScope.mutator());
        }

        @Override
        public SystemTimeInteractor systemTimeInteractor() {
            return (SystemTimeInteractor) RA.g_2.d(outerScope.systemTimeInteractor());
        }

        @Override
        public Loader loader() {
            return (Loader) RA.g_2.d(outerScope.loader());
        }

        /**
         * This component builds its own manager injector, which is what DeliverToContactScope
         * reads from its host, when this component serves as that host.
         */
        @Override
        public MembersInjector managerInjector() {
            // A new injector is built on every call from the module holder and the shared handle.
            return ManagerBinding.bind(moduleHolder, (ConsumerHandle) lazyHolder.get());
        }

        @Override
        public MembersInjector controllerInjector() {
            return ControllerBinding.bind(moduleHolder, (ConsumerHandle) lazyHolder.get());
        }

        @Override
        public MembersInjector presenterInjector() {
            return PresenterBinding.bind(moduleHolder, (ConsumerHandle) lazyHolder.get());
        }

        @Override
        public RecommendationService recommendationService() {
            return (RecommendationService) RA.g_2.d(outerScope.recommendationService());
        }
    }
}
