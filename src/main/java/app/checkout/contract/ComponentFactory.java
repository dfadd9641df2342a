/*
 * Builds the checkout component for a CheckoutKey and wires DigitalProductCheckoutFragment. The
 * factory checks the key, creates fresh CheckoutStepCoordinators and CheckoutProviders modules,
 * and hands all three to ComponentImpl. Each component caches three objects: the MutableEventFlow
 * from CheckoutProviders.createChannel, the EventFlow made from it by asFlow, and the Cicerone
 * from ClientProvider. Everything else is re-read or rebuilt on each call. Key-backed getters
 * delegate to the CheckoutKey with a null check, and coordinator getters build a new
 * FeatureCoordinator around the cached Cicerone.
 */
package app.checkout.contract;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import tasks.CheckoutPublicKeyProvider;
import app.checkout.state.DismissViewModel;
import app.checkout.ui.DigitalProductCheckoutFragment;
import app.checkout.ui.ListenerBinder;
import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.flow.EventFlow;
import app.flow.MutableEventFlow;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.service3.TeldaNorInteractor;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public abstract class ComponentFactory {

    /**
     * Returns a new factory object with no state on each call. Components made by it share nothing
     * with one another.
     */
    public static CheckoutScreens.CheckoutFragment.CheckoutFragmentFactory create() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements CheckoutScreens.CheckoutFragment.CheckoutFragmentFactory {

        @Override
        public CheckoutScreens.CheckoutFragment create(CheckoutScreens.CheckoutKey checkoutKey) {
            // A null key throws NullPointerException here, before any module is built, so every
            // component holds a non-null CheckoutKey.
            Preconditions.checkNotNull(checkoutKey);
            return new ComponentImpl(new CheckoutStepCoordinators(), new CheckoutScreens.CheckoutProviders(), checkoutKey);
        }
    }

    private static final class ComponentImpl extends CheckoutScreens.CheckoutFragment {

        private final ComponentImpl self = this;

        /**
         * Cached MutableEventFlow, assigned once in initProviders. It is read by
         * provideDismissViewModel and, through RepositoryProvider, by serviceProvider.
         */
        private Provider<MutableEventFlow> checkoutProvider;

        /**
         * Kept for the coordinator getters. contextProvider wraps this same instance, so
         * coordinators and their Cicerone come from one module.
         */
        private final CheckoutStepCoordinators subcomponentModule;

        /**
         * Cached EventFlow that asFlow makes from the channel held by checkoutProvider. getFlow
         * returns it.
         */
        private Provider<EventFlow> serviceProvider;

        private Provider<Cicerone> contextProvider;

        /**
         * The CheckoutKey behind every delegated getter and the fragment listener. It is read on
         * each call and never copied.
         */
        private final CheckoutScreens.CheckoutKey componentModule;

        private ComponentImpl(
                final CheckoutStepCoordinators coordinatorsModule,
                final CheckoutScreens.CheckoutProviders providersModule,
                final CheckoutScreens.CheckoutKey dependencies) {
            this.subcomponentModule = coordinatorsModule;
            this.componentModule = dependencies;
            initProviders(coordinatorsModule, providersModule, dependencies);

        }

        /**
         * Order matters here. RepositoryProvider.create receives the current value of
         * checkoutProvider, so that field must be set first. If the assignments were swapped,
         * RepositoryProvider would hold null and the first getFlow call would throw
         * NullPointerException. The CheckoutProviders module is used only here and is not kept in
         * a field.
         */
        private void initProviders(
                final CheckoutStepCoordinators coordinatorsModule,
                final CheckoutScreens.CheckoutProviders providersModule,
                final CheckoutScreens.CheckoutKey dependencies) {
            this.checkoutProvider = DoubleCheck.provider(ConfigProvider.create(providersModule));
            this.serviceProvider =
                    DoubleCheck.provider(RepositoryProvider.create(providersModule, this.checkoutProvider));
            // DoubleCheck makes the Cicerone a per-component singleton, so every coordinator
            // below receives the same handle.
            this.contextProvider = DoubleCheck.provider(ClientProvider.of(coordinatorsModule));

        }

        /**
         * Reads provideUseCase from the key and installs it with ListenerBinder. A null
         * coordinator throws before the fragment is touched. Returns the same fragment.
         */
        private DigitalProductCheckoutFragment injectMembers(DigitalProductCheckoutFragment fragment) {
            ListenerBinder.setListener(fragment,
                    checkNotNullFromComponent(this.componentModule.provideUseCase()));
            return fragment;
        }

        @Override
        public DismissViewModel provideDismissViewModel() {
            // Builds a new DismissViewModel on each call, but every one gets the same cached
            // channel, which is also the channel getFlow exposes through asFlow. The first call to
            // either method creates that channel.
            return new DismissViewModel(checkoutProvider.get());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            // Key-backed getters like this one read the CheckoutKey on every call and throw
            // NullPointerException if it returns null. Nothing is cached.
            return checkNotNullFromComponent(componentModule.getContentUriHandler());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return checkNotNullFromComponent(componentModule.getOfflineSyncSession());
        }

        @Override
        public LocaleManager getRepository() {
            return checkNotNullFromComponent(componentModule.getRepository());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return checkNotNullFromComponent(componentModule.getCheckoutPublicKeyProvider());
        }

        @Override
        public TeldaNorInteractor getTeldaNorInteractor() {
            return checkNotNullFromComponent(componentModule.getTeldaNorInteractor());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return checkNotNullFromComponent(componentModule.getWalletTopUpService());
        }

        @Override
        public Navigator getNavigator() {
            return checkNotNullFromComponent(componentModule.getNavigator());
        }

        @Override
        public StringResolver getStringResolver() {
            return checkNotNullFromComponent(componentModule.getStringResolver());
        }

        @Override
        public FeatureCoordinator getErrorCoordinator() {
            // The coordinator is not cached. Each call builds a new one, while all of them share
            // the one cached Cicerone.
            return ErrorCoordinatorBinding.provideBinding(this.subcomponentModule,
                    this.contextProvider.get());
        }

        @Override
        public void inject(DigitalProductCheckoutFragment view) {
            // Only the listener is injected. Injecting again reads provideUseCase from the key
            // again and sets that value.
            injectMembers(view);
        }

        @Override
        public FeatureCoordinator getUnavailableCoordinator() {
            // Like getErrorCoordinator, this builds a new coordinator on each call around the
            // shared Cicerone.
            return UnavailableCoordinatorBinding.provideBinding(this.subcomponentModule,
                    this.contextProvider.get());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return checkNotNullFromComponent(componentModule.getSettingsComponent());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return checkNotNullFromComponent(componentModule.getFavouritesFlow());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return checkNotNullFromComponent(componentModule.getPaymentPartFormatter());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return checkNotNullFromComponent(componentModule.getTimeSlotProvider());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return checkNotNullFromComponent(componentModule.getApiDataSource());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return checkNotNullFromComponent(componentModule.getSynchronizer());
        }

        @Override
        public FeatureCoordinator getStartCoordinator() {
            return StartCoordinatorBinding.provideBinding(this.subcomponentModule,
                    this.contextProvider.get());
        }

        @Override
        public EventFlow getFlow() {
            // Cached by DoubleCheck, so every call returns the same EventFlow for this component.
            return this.serviceProvider.get();
        }

        @Override
        public Cicerone getConsumerHandle() {
            // The same Cicerone that the coordinator getters pass to their bindings. The first
            // call to any of them creates it.
            return this.contextProvider.get();
        }

        @Override
        public FeatureCoordinator getPaymentMethodsCoordinator() {
            // StepPaymentMethodsCoordinatorBinding calls paymentMethodsCoordinator on
            // CheckoutStepCoordinators. It does not use the DigitalProductCoordinators method of
            // the same name that the product component uses.
            return StepPaymentMethodsCoordinatorBinding.provideBinding(this.subcomponentModule,
                    this.contextProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return checkNotNullFromComponent(componentModule.getDateFormatter());
        }

        @Override
        public Logger getLogger() {
            return checkNotNullFromComponent(componentModule.getLogger());
        }
    }
}
