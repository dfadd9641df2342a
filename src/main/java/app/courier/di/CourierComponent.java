package app.courier.di;

import app.api2.Loader;
import app.api2.Mutator;
import app.chat.state.ValueStream;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.coordinator.MembersInjector;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.inject.members2.PaymentFailedFlowFragment;
import app.locale.LocaleSettings;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import app.ui.OrderType;
import app.ui.ResourceManager;
import app.reactive.Observable;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.orders.OrderInteractor;
import app.orders.PaymentInteractor;
import app.checkout.CheckoutPublicKeyProvider;
import app.services.GeoLocationProvider;
import app.services.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import app.cart.CartContentsInteractor;

/**
 * Builds the payment-failed feature from a user id and a navigation object that supplies most
 * dependencies.
 */
public abstract class CourierComponent {
    public static PaymentFailedScreens.PaymentFailedFeatureView.PaymentFailedFeatureFactory builder() {
        return new Builder();
    }

    private static final class Builder implements PaymentFailedScreens.PaymentFailedFeatureView.PaymentFailedFeatureFactory {
        @Override
        public PaymentFailedScreens.PaymentFailedFeatureView create(String userId, PaymentFailedScreens.PaymentFailedNavigation navigation) {
            RA.g_2.b(userId);
            RA.g_2.b(navigation);
            return new ComponentImpl(new PaymentCoordinators(), new PaymentFailedScreens.PaymentFailedObservables(), navigation, userId);
        }
    }

    /**
     * Most getters forward to navigation; only the value stream, observable and consumer handle
     * come from providers held here.
     */
    private static final class ComponentImpl extends PaymentFailedScreens.PaymentFailedFeatureView {
        private RA.h_2 valueStreamProvider;
        private RA.h_2 observableProvider;
        private RA.h_2 consumerHandleProvider;
        private final PaymentFailedScreens.PaymentFailedNavigation navigation;
        private final ComponentImpl self;
        private final PaymentCoordinators coordinators;

        /**
         * The self field refers to this instance, and initialize must run before any getter
         * touches a provider field.
         */
        private ComponentImpl(PaymentCoordinators coordinators, PaymentFailedScreens.PaymentFailedObservables factory, PaymentFailedScreens.PaymentFailedNavigation navigation, String userId) {
            this.self = this;
            this.navigation = navigation;
            this.coordinators = coordinators;
            initialize(coordinators, factory, navigation, userId);
        }

        /**
         * The value stream provider has to exist before the observable provider, because the
         * observable is built from it.
         */
        private void initialize(PaymentCoordinators coordinators, PaymentFailedScreens.PaymentFailedObservables factory, PaymentFailedScreens.PaymentFailedNavigation navigation, String userId) {
            // Every provider is wrapped by c_2.d before it is stored.
            valueStreamProvider = RA.c_2.d(ServiceFactory.of(factory));
            this.observableProvider = RA.c_2.d(ProvisionFactory.of(factory, valueStreamProvider));
            this.consumerHandleProvider = RA.c_2.d(ClientProvider.of(coordinators));
        }

        /**
         * The coordinator, value stream and ringtone player are injected in this order; all three
         * come from the same sources the getters use.
         */
        private PaymentFailedFlowFragment injectFragment(PaymentFailedFlowFragment fragment) {
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectCoordinator(fragment, (app.core.coordinator.MembersInjector)RA.g_2.d(navigation.getMembersInjector()));
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectValueStream(fragment, (ValueStream)valueStreamProvider.get());
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectRingtonePlayer(fragment, (RingtonePlayer)RA.g_2.d(navigation.getRingtonePlayer()));
            return fragment;
        }

        @Override
        public app.ui.PaymentMethodUi getPaymentMethodUi() {
            return (app.ui.PaymentMethodUi)RA.g_2.d(navigation.getPaymentMethodUi());
        }

        @Override
        public app.screen.ScreenComponents getScreenComponents() {
            return (app.screen.ScreenComponents)RA.g_2.d(navigation.getScreenComponents());
        }

        @Override
        public app.ui.ErrorHandler getErrorHandler() {
            return (app.ui.ErrorHandler)RA.g_2.d(navigation.getErrorHandler());
        }

        @Override
        public data.provider.InfoMessageFactoryProvider getNetworkMonitor() {
            return (data.provider.InfoMessageFactoryProvider)RA.g_2.d(navigation.getNetworkMonitor());
        }

        @Override
        public app.images.ImageLoader getImageLoader() {
            return (app.images.ImageLoader)RA.g_2.d(navigation.getImageLoader());
        }

        @Override
        public app.identity.ContentUriHandler getContentUriHandler() {
            return (app.identity.ContentUriHandler)RA.g_2.d(navigation.getContentUriHandler());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider)RA.g_2.d(navigation.getServiceProvider());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator)RA.g_2.d(navigation.getPhoneValidator());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor)RA.g_2.d(navigation.getSessionRevampInteractor());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer)RA.g_2.d(navigation.getSynchronizer());
        }

        @Override
        public app.wallet.service.WalletTopUpService getWalletTopUpService() {
            return (app.wallet.service.WalletTopUpService)RA.g_2.d(navigation.getWalletTopUpService());
        }

        /**
         * Taken from the wrapped observable provider, not from navigation.
         */
        @Override
        public Observable getObservable() {
            return (Observable)observableProvider.get();
        }

        @Override
        public Loader getLoader() {
            return (Loader)RA.g_2.d(navigation.getLoader());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator)RA.g_2.d(navigation.getMutator());
        }

        @Override
        public app.paylater.banner.CacheStore getBillingClient2() {
            return (app.paylater.banner.CacheStore)RA.g_2.d(navigation.getBillingClient2());
        }

        @Override
        public Navigator getPlaybackController() {
            return (Navigator)RA.g_2.d(navigation.getPlaybackController());
        }

        @Override
        public app.tracking2.FullScreenNotificationShower getFullScreenNotificationShower() {
            return (app.tracking2.FullScreenNotificationShower)RA.g_2.d(navigation.getFullScreenNotificationShower());
        }

        @Override
        public OrderType getOrderType() {
            return (OrderType)RA.g_2.d(navigation.getOrderType());
        }

        @Override
        public schedule.TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider)RA.g_2.d(navigation.getTimeSlotProvider());
        }

        @Override
        public PayNowService getAnalytics4() {
            return (PayNowService)RA.g_2.d(navigation.getAnalytics4());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor)RA.g_2.d(navigation.getSessionInteractor());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession)RA.g_2.d(navigation.getOfflineSyncSession());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor)RA.g_2.d(navigation.getCartContentsInteractor());
        }

        @Override
        public LocaleSettings getLocaleSettings() {
            return (LocaleSettings)RA.g_2.d(navigation.getLocaleSettings());
        }

        @Override
        public GeoLocationProvider getGeoLocationProvider() {
            return (GeoLocationProvider)RA.g_2.d(navigation.getGeoLocationProvider());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet)RA.g_2.d(navigation.getProviderSet());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter)RA.g_2.d(navigation.getDateFormatter());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider)RA.g_2.d(navigation.getCheckoutPublicKeyProvider());
        }

        @Override
        public ResourceManager getResourceManager() {
            return (ResourceManager)RA.g_2.d(navigation.getResourceManager());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer)RA.g_2.d(navigation.getRingtonePlayer());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor)RA.g_2.d(navigation.getOrderInteractor());
        }

        @Override
        public Logger getLogger() {
            return (Logger)RA.g_2.d(navigation.getLogger());
        }

        @Override
        public PaymentInteractor getPaymentInteractor() {
            return (PaymentInteractor)RA.g_2.d(navigation.getPaymentInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent)RA.g_2.d(navigation.getSettingsComponent());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor)RA.g_2.d(navigation.getSystemTimeInteractor());
        }

        /**
         * Comes from the wrapped provider built from the coordinators.
         */
        @Override
        public ConsumerHandle getConsumerHandle() {
            return (ConsumerHandle)consumerHandleProvider.get();
        }

        /**
         * Each call builds the injector again from the coordinators and the current consumer
         * handle.
         */
        @Override
        public MembersInjector getPresenterInjector() {
            return PresenterProvider.provideInjector(coordinators, (ConsumerHandle)consumerHandleProvider.get());
        }

        /**
         * Same as getPresenterInjector, except it uses the top-up coordinator.
         */
        @Override
        public MembersInjector getAltInjector() {
            return AltProvider.provideInjector(coordinators, (ConsumerHandle)consumerHandleProvider.get());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource)RA.g_2.d(navigation.getApiDataSource());
        }

        /**
         * Returns nothing; injectFragment changes the given fragment in place.
         */
        @Override
        public void inject(PaymentFailedFlowFragment fragment) {
            injectFragment(fragment);
        }
    }
}
