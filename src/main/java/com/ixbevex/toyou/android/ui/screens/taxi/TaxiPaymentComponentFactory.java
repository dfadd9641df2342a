/*
 * Builds the dependency container for the taxi payment-selection screen. builder() returns a
 * factory whose create null-checks the result listener, FeatureCoordinator and AppComponent and
 * passes them, with a new PairConsumerModule, to a private implementation. Its constructor stores
 * those values and then runs initialize, which chains two deferred lookups on the app component
 * into an ItemFactoryBuilder and wraps that as the provider behind getInfoMessageFactoryProvider.
 * Apart from that getter, getMembersInjector and getPairConsumer, every getter forwards to the
 * AppComponent through a not-null check, and inject fills TaxiSelectPaymentActivity with a newly
 * assembled ActivityLifecycleBinder.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api2.Loader;
import app.api2.Mutator;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;
import app.cart2.CartContentsInteractor;
import schedule.TimeSlotProvider;
import app.chat.autosave.ChatInternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.identity.ContentUriHandler;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di9.AppComponent;
import images.ImageLoader;
import injection.FavoriteAddressSource;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import data.provider.IndexedFactory;
import data.provider.InfoMessageFactoryProvider;
import data.provider.ItemFactoryBuilder;
import data.provider.ProviderAdapter;
import app.tracking2.FullScreenNotificationShower;
import app.offline.OfflineSyncSession;
import pairing.PairConsumerFactory;
import pairing.PairConsumerModule;
import com.ixbevex.core.model.data.service.PayNowService;
import app.di.providers.ActiveScreenInfoTracker;
import app.di.providers.ActivityLifecycleBinder;
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks;
import app.datasource.ApiDataSource;
import app.results.ResultListener;
import app.core.args.RingtonePlayer;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import schedule.Synchronizer;
import app.time.SystemTimeInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Only holds builder() and the private nested types; it is never instantiated here.
 */
public abstract class TaxiPaymentComponentFactory {

    /**
     * Implements the factory interface nested in TaxiSelectPaymentActivity, so that activity's
     * PaymentComponent is what callers receive.
     */
    private static final class TaxiPaymentBuilder implements TaxiSelectPaymentActivity.PaymentComponent.ComponentFactory {
        private TaxiPaymentBuilder() {
        }

        /**
         * The result listener, injector and app component go through Preconditions.b before the component is
         * built, and each component gets its own new PairConsumerModule.
         */
        @Override
        public TaxiSelectPaymentActivity.PaymentComponent create(ResultListener resultListener, FeatureCoordinator membersInjector, AppComponent appComponent) {
            Preconditions.checkNotNull(resultListener);
            Preconditions.checkNotNull(membersInjector);
            Preconditions.checkNotNull(appComponent);
            // Each create call makes a new module and component, so no PairConsumerModule is
            // shared between payment screens.
            return new TaxiPaymentImpl(new PairConsumerModule(), appComponent, resultListener, membersInjector);
        }
    }

    /**
     * Returns a new stateless factory on every call.
     */
    public static TaxiSelectPaymentActivity.PaymentComponent.ComponentFactory builder() {
        return new TaxiPaymentBuilder();
    }

    private static final class TaxiPaymentImpl implements TaxiSelectPaymentActivity.PaymentComponent {
        /**
         * Source of every forwarded lookup and of both providers built in initialize.
         */
        private final AppComponent appComponent;
        /**
         * Not final because initialize, not the constructor body, assigns it and the next three
         * fields.
         */
        private Provider paymentRequestProvider;
        /**
         * Holds the StringResolver provider; like paymentRequestProvider it is set once in
         * initialize and never reassigned.
         */
        private Provider paymentCountryProvider;
        private ItemFactoryBuilder itemFactoryBuilder;
        /**
         * Read by getInfoMessageFactoryProvider; stays null until initialize has run.
         */
        private Provider indexedFactoryProvider;
        private final FeatureCoordinator membersInjector;
        private final PairConsumerModule module;
        private final TaxiPaymentImpl self;
        private final ResultListener resultListener;

        @Override
        public ErrorHandler getErrorHandler() {
            // checkNotNullFromComponent turns a null from the app component into a
            // NullPointerException, so none of the forwarded getters here return null.
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.appComponent.getErrorHandler());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.appComponent.getOfflineSyncSession());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.appComponent.getSynchronizer());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getSystemTimeInteractor());
        }

        /**
         * Private so only the factory creates it; arguments arrive already null-checked by create.
         */
        private TaxiPaymentImpl(PairConsumerModule pairConsumerModule, AppComponent appComponent, ResultListener resultListener, FeatureCoordinator membersInjector) {
            this.self = this;
            this.appComponent = appComponent;
            this.membersInjector = membersInjector;
            this.module = pairConsumerModule;
            this.resultListener = resultListener;
            // initialize uses its parameters rather than the fields; it must finish in the
            // constructor because getInfoMessageFactoryProvider reads indexedFactoryProvider,
            // which would otherwise be null.
            initialize(pairConsumerModule, appComponent, resultListener, membersInjector);
        }

        @Override
        public PayNowService getPayNowService() {
            // Like the rest of the forwarded getters, nothing is stored: each call asks the app
            // component again.
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.appComponent.getPayNowService());
        }

        @Override
        public CacheStore getCacheStore() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.appComponent.getCacheStore());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            // A new InfoMessageFactoryProvider is made per call, around whatever IndexedFactory
            // the wrapped provider yields at that moment.
            return new InfoMessageFactoryProvider((IndexedFactory) this.indexedFactoryProvider.get());
        }

        @Override
        public LifecycleContract getLifecycleContract() {
            return (LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.appComponent.getDateFormatter());
        }

        /**
         * Wires the item factory chain: two providers over the app component feed
         * ItemFactoryBuilder.of, and the builder is wrapped as a Provider.
         */
        private void initialize(PairConsumerModule pairConsumerModule, AppComponent appComponent, ResultListener resultListener, FeatureCoordinator membersInjector) {
            // Neither provider touches the app component yet; lookups happen only when their get
            // is called.
            PaymentRequestProvider paymentRequestProvider = new PaymentRequestProvider(appComponent);
            this.paymentRequestProvider = paymentRequestProvider;
            PaymentCountryProvider paymentCountryProvider = new PaymentCountryProvider(appComponent);
            this.paymentCountryProvider = paymentCountryProvider;
            // Order matters for of: the PaymentPartFormatter provider comes first, the
            // StringResolver provider second.
            ItemFactoryBuilder factoryBuilder = ItemFactoryBuilder.of(paymentRequestProvider, paymentCountryProvider);
            this.itemFactoryBuilder = factoryBuilder;
            // ProviderAdapter.wrap yields the Provider whose value getInfoMessageFactoryProvider
            // casts to IndexedFactory; a value of another type there would fail with
            // ClassCastException.
            this.indexedFactoryProvider = ProviderAdapter.wrap(factoryBuilder);
        }

        @Override
        public void inject(TaxiSelectPaymentActivity taxiSelectPaymentActivity) {
            // Delegates to the helper and ignores the activity it returns.
            injectTaxiSelectPaymentActivity(taxiSelectPaymentActivity);
        }

        private TaxiSelectPaymentActivity injectTaxiSelectPaymentActivity(TaxiSelectPaymentActivity taxiSelectPaymentActivity) {
            // A fresh binder is built per injection and given, with the activity, to
            // FavoriteAddressSource.inject.
            FavoriteAddressSource.inject(taxiSelectPaymentActivity, activityLifecycleBinder());
            return taxiSelectPaymentActivity;
        }

        private ActivityLifecycleBinder activityLifecycleBinder() {
            // Assembled in the order lifecycle contract, announcements callbacks, then tracker,
            // each built anew; the lifecycle contract is fetched twice, once here and once for the
            // callbacks.
            return new ActivityLifecycleBinder((LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract()), announcementsFragmentLifecycleCallbacks(), activeScreenInfoTracker());
        }

        private ActiveScreenInfoTracker activeScreenInfoTracker() {
            // New per call, from the session holder and service provider, both null-checked.
            return new ActiveScreenInfoTracker((SessionHolder) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionHolder()), (ServiceProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getServiceProvider()));
        }

        private AnnouncementsFragmentLifecycleCallbacks announcementsFragmentLifecycleCallbacks() {
            // Needs only the lifecycle contract and is rebuilt on every binder assembly.
            return new AnnouncementsFragmentLifecycleCallbacks((LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract()));
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.appComponent.getStringResolver());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.appComponent.getLocaleSettings());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.appComponent.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.appComponent.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.appComponent.getLogger());
        }

        @Override
        public ChatInternalInteractor getChatInternalInteractor() {
            return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getChatInternalInteractor());
        }

        @Override
        public FeatureCoordinator getMembersInjector() {
            // Returns the coordinator passed to create, unchanged.
            return this.membersInjector;
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.appComponent.getWalletTopUpService());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            // Returns the app component's SettingsComponent after the not-null check; it is not
            // built or scoped here.
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.appComponent.getSettingsComponent());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.appComponent.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            // The same PaymentPartFormatter lookup also backs PaymentRequestProvider, so the item
            // factory chain and this getter both read the app component, not a stored copy.
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.appComponent.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.appComponent.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getCheckoutPublicKeyProvider());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.appComponent.getApiDataSource());
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.appComponent.getFullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.appComponent.getRingtonePlayer());
        }

        @Override
        public Loader getLoader() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.appComponent.getLoader());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.appComponent.getMutator());
        }

        @Override
        public PairConsumer getPairConsumer() {
            // Creates a PairConsumer on every request from this component's module and the
            // ResultListener given to create.
            return PairConsumerFactory.create(this.module, this.resultListener);
        }

        /**
         * Defers the PaymentPartFormatter lookup to get(), so building it in initialize never
         * calls the app component.
         */
        private static final class PaymentRequestProvider implements Provider {
            /**
             * Held so the lookup can wait until get().
             */
            private final AppComponent appComponent;

            PaymentRequestProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PaymentPartFormatter get() {
                // Asks the app component on each get(); a null result throws NullPointerException
                // instead of being returned.
                return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.appComponent.getPaymentPartFormatter());
            }
        }

        /**
         * Defers the StringResolver lookup to get(); it is the second input to
         * ItemFactoryBuilder.of.
         */
        private static final class PaymentCountryProvider implements Provider {
            private final AppComponent appComponent;

            PaymentCountryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StringResolver get() {
                // Not cached: every get() asks the app component again and rejects null with a
                // NullPointerException.
                return (StringResolver) Preconditions.checkNotNullFromComponent(this.appComponent.getStringResolver());
            }
        }
    }
}
