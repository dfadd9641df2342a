/*
 * Assembles the payment-failed feature graph. builder() hands out a factory whose create() checks
 * its arguments and builds ComponentImpl around a PaymentFailedNavigation parent, plus a fresh
 * PaymentCoordinators and PaymentFailedObservables. Most accessors forward to that parent and
 * reject null results. A few are built locally: getObservable from a per-component ValueStream,
 * getConsumerHandle from the coordinators, and two FeatureCoordinators built from that handle.
 * inject() fills a PaymentFailedFlowFragment from the same sources, so the fragment and
 * getObservable() rest on one ValueStream.
 */
package app.courier.di;

import app.api2.Loader;
import app.api2.Mutator;
import app.chat.state.ValueStream;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.inject.members2.PaymentFailedFlowFragment;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import app.checkout.model2.OrderType;
import com.ixbevex.coreui.ui.ResourceManager;
import io.reactivex.Observable;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import app.injection5.PaymentCoordinators;

public abstract class CourierComponent {
    /**
     * Returns a new Builder on each call. Builder has no fields, so any instance behaves the same
     * as any other.
     */
    public static PaymentFailedScreens.PaymentFailedFeatureView.PaymentFailedFeatureFactory builder() {
        return new Builder();
    }

    private static final class Builder implements PaymentFailedScreens.PaymentFailedFeatureView.PaymentFailedFeatureFactory {
        @Override
        public PaymentFailedScreens.PaymentFailedFeatureView create(String userId, PaymentFailedScreens.PaymentFailedNavigation navigation) {
            // Both arguments are required. A null userId or navigation throws NullPointerException
            // here, before any provider is built.
            dagger.internal.Preconditions.checkNotNull(userId);
            dagger.internal.Preconditions.checkNotNull(navigation);
            // Each component gets its own PaymentCoordinators and PaymentFailedObservables, so the
            // scoped objects derived from them are never shared between two created components.
            return new ComponentImpl(new PaymentCoordinators(), new PaymentFailedScreens.PaymentFailedObservables(), navigation, userId);
        }
    }

    /**
     * Holds the scoped providers for one feature instance. The provider fields are set once by
     * initialize() during construction and are only read by the accessors afterwards.
     */
    private static final class ComponentImpl extends PaymentFailedScreens.PaymentFailedFeatureView {
        /**
         * Memoized through DoubleCheck: the first get() asks the observables factory for a
         * ValueStream, and every later get() on this component returns that same instance.
         */
        private dagger.internal.Provider valueStreamProvider;
        private dagger.internal.Provider observableProvider;
        private dagger.internal.Provider consumerHandleProvider;
        /**
         * Parent that supplies nearly every accessor, as well as the fragment's coordinator and
         * ringtone player.
         */
        private final PaymentFailedScreens.PaymentFailedNavigation navigation;
        private final ComponentImpl self;
        /**
         * Kept because getPresenterInjector and getAltInjector need it on every call; their
         * results are not cached.
         */
        private final PaymentCoordinators coordinators;

        private ComponentImpl(PaymentCoordinators coordinators, PaymentFailedScreens.PaymentFailedObservables factory, PaymentFailedScreens.PaymentFailedNavigation navigation, String userId) {
            this.self = this;
            this.navigation = navigation;
            this.coordinators = coordinators;
            // Runs inside the constructor so every provider field is non-null before any accessor
            // or inject() can be reached.
            initialize(coordinators, factory, navigation, userId);
        }

        private void initialize(PaymentCoordinators coordinators, PaymentFailedScreens.PaymentFailedObservables factory, PaymentFailedScreens.PaymentFailedNavigation navigation, String userId) {
            // Order matters here. ProvisionFactory.of captures the provider object it is given, so
            // valueStreamProvider must be assigned first. If the two lines were swapped, the
            // Observable factory would capture null and throw NullPointerException on its first
            // get().
            valueStreamProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.of(factory));
            this.observableProvider = dagger.internal.DoubleCheck.provider(ProvisionFactory.of(factory, valueStreamProvider));
            // The Cicerone is created once per component and reused by getConsumerHandle and both
            // FeatureCoordinator accessors, so all of them see the same instance.
            this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(coordinators));
        }

        /**
         * Sets three members through PaymentFailedFlowFragmentInjector and returns the same
         * fragment. The ValueStream it passes is the memoized one, so the fragment works on the
         * stream that backs getObservable().
         */
        private PaymentFailedFlowFragment injectFragment(PaymentFailedFlowFragment fragment) {
            // The coordinator comes from the parent's getMembersInjector, which no accessor of
            // this component exposes. A null result throws NullPointerException before the other
            // two members are set.
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectCoordinator(fragment, (com.ixbevex.coreui.presentation.FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getMembersInjector()));
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectValueStream(fragment, (ValueStream)valueStreamProvider.get());
            app.inject.members2.PaymentFailedFlowFragmentInjector.injectRingtonePlayer(fragment, (RingtonePlayer)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getRingtonePlayer()));
            return fragment;
        }

        @Override
        public app.ui.PaymentMethodUi getPaymentMethodUi() {
            // Like the parent-backed accessors that follow, this reads the parent on every call
            // with no caching, and checkNotNullFromComponent turns a null result into a
            // NullPointerException.
            return (app.ui.PaymentMethodUi)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getPaymentMethodUi());
        }

        @Override
        public app.screen.ScreenComponents getScreenComponents() {
            return (app.screen.ScreenComponents)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getScreenComponents());
        }

        @Override
        public app.ui.ErrorHandler getErrorHandler() {
            return (app.ui.ErrorHandler)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getErrorHandler());
        }

        @Override
        public data.provider.InfoMessageFactoryProvider getNetworkMonitor() {
            return (data.provider.InfoMessageFactoryProvider)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getNetworkMonitor());
        }

        @Override
        public images.ImageLoader getImageLoader() {
            return (images.ImageLoader)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getImageLoader());
        }

        @Override
        public app.identity.ContentUriHandler getContentUriHandler() {
            return (app.identity.ContentUriHandler)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getContentUriHandler());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getServiceProvider());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getPhoneValidator());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getSessionRevampInteractor());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getSynchronizer());
        }

        @Override
        public app.wallet.service.WalletTopUpService getWalletTopUpService() {
            return (app.wallet.service.WalletTopUpService)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getWalletTopUpService());
        }

        @Override
        public Observable getObservable() {
            // Returns the same Observable on every call. It is built on first use by passing this
            // component's memoized ValueStream to PaymentFailedObservables.toObservable.
            return (Observable)observableProvider.get();
        }

        @Override
        public Loader getLoader() {
            return (Loader)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getLoader());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getMutator());
        }

        @Override
        public app.paylater.banner.CacheStore getBillingClient2() {
            return (app.paylater.banner.CacheStore)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getBillingClient2());
        }

        @Override
        public Navigator getPlaybackController() {
            return (Navigator)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getPlaybackController());
        }

        @Override
        public app.tracking2.FullScreenNotificationShower getFullScreenNotificationShower() {
            return (app.tracking2.FullScreenNotificationShower)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getFullScreenNotificationShower());
        }

        @Override
        public OrderType getOrderType() {
            return (OrderType)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getOrderType());
        }

        @Override
        public schedule.TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getTimeSlotProvider());
        }

        @Override
        public PayNowService getAnalytics4() {
            return (PayNowService)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getAnalytics4());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getSessionInteractor());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getOfflineSyncSession());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getCartContentsInteractor());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getLocaleSettings());
        }

        @Override
        public GeoLocationProvider getGeoLocationProvider() {
            return (GeoLocationProvider)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getGeoLocationProvider());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getProviderSet());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getDateFormatter());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getCheckoutPublicKeyProvider());
        }

        @Override
        public ResourceManager getResourceManager() {
            return (ResourceManager)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getResourceManager());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            // Returns the same parent value that injectFragment gives to the fragment.
            return (RingtonePlayer)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getRingtonePlayer());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getOrderInteractor());
        }

        @Override
        public Logger getLogger() {
            return (Logger)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getLogger());
        }

        @Override
        public PaymentInteractor getPaymentInteractor() {
            return (PaymentInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getPaymentInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getSettingsComponent());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getSystemTimeInteractor());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the component-wide Cicerone, created from the coordinators on first use.
            return (Cicerone)consumerHandleProvider.get();
        }

        @Override
        public FeatureCoordinator getPresenterInjector() {
            // Not memoized: every call runs PresenterProvider again with the shared Cicerone,
            // asking the coordinators for a payment-failed coordinator and rejecting a null
            // result.
            return PresenterProvider.provideInjector(coordinators, (Cicerone)consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getAltInjector() {
            // Follows the same pattern as getPresenterInjector, but goes through AltProvider,
            // which asks the coordinators for the top-up coordinator instead.
            return AltProvider.provideInjector(coordinators, (Cicerone)consumerHandleProvider.get());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource)dagger.internal.Preconditions.checkNotNullFromComponent(navigation.getApiDataSource());
        }

        @Override
        public void inject(PaymentFailedFlowFragment fragment) {
            // The returned fragment is discarded, because only the side effect of member injection
            // is needed.
            injectFragment(fragment);
        }
    }
}
