package app.auth.navigation;

import app.core.viewmodel.ClientProvider;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.StringResolver;
import app.core.args.FlowRouter;
import com.ixbevex.auth.impl.presentation.authflow.AuthFlowPresenter;
import app.callbacks4.ProviderSet;
import auth.flow.AuthFlowFragment;
import auth.flow.AuthFlowFragmentInjector;
import app.analytics.di.AppComponent;
import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import app.callbacks4.FlagSource;
import app.callbacks4.ResultListener;
import app.callbacks4.AreaValidator;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import offer.OfferService;
import area.service.AreaService;
import location.LocationInteractor;
import autocomplete.DataSource;
import places.PlacesRepository;
import auth.AuthInteractor;
import app.offline.OfflineSyncSession;
import session.SessionInteractor;
import session.SessionRevampInteractor;
import cart.recommendation2.DeliveryLocationsInteractor;
import app.chat.state.ValueStream;
import phone.verification.PhoneVerificationBase;
import phone.verification.ConfirmCodeFlow;
import schedule.TimeSlotProvider;
import app.meta.Environment2;
import app.locale.LocaleSettings;
import catalog.CatalogFiltersMemoryStore;
import app.crash.EmailValidator;
import authcode.AuthCodeBaseViewModel;
import cart.CartContentsInteractor;

/**
 * Entry point for building the auth-flow screen component. Every call to factory returns a new,
 * stateless factory.
 */
public abstract class ComponentFactoryHolder {

    public static AuthFlowNavigation.AuthFlowScreen.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl
            implements AuthFlowNavigation.AuthFlowScreen.Factory {

        @Override
        public AuthFlowNavigation.AuthFlowScreen create(AuthFlowNavigation.AuthFlowDependencies dependencies) {
            // The dependencies are passed through RA.g_2.b before the component is built, so this
            // check runs ahead of any provider wiring.
            RA.g_2.b(dependencies);
            // Each component gets its own module and FeatureCoordinators. Scoped providers are
            // therefore scoped to this component instance, not shared across screens.
            return new ComponentImpl(
                new AuthFlowNavigation.AuthModule(),
                new FeatureCoordinators(),
                dependencies
            );
        }
    }

    /**
     * The component itself. It either forwards accessors to the external dependencies or serves
     * them from providers wired in initialize.
     */
    private static final class ComponentImpl
            extends AuthFlowNavigation.AuthFlowScreen {

        private final AuthFlowNavigation.AuthFlowDependencies dependencies;
        private RA.h_2 consumerHandleProvider;
        private RA.h_2 authCodeViewModelProvider;
        private RA.h_2 valueStreamAProvider;
        private RA.h_2 phoneVerificationProvider;
        private RA.h_2 valueStreamCProvider;
        private RA.h_2 confirmCodeFlowProvider;
        private final FeatureCoordinators coordinators;
        /**
         * Self reference that is not read anywhere in this class.
         */
        private final ComponentImpl self = this;

        private ComponentImpl(AuthFlowNavigation.AuthModule authModule, FeatureCoordinators coordinators, AuthFlowNavigation.AuthFlowDependencies dependencies) {
            this.dependencies = dependencies;
            this.coordinators = coordinators;
            // Runs last in the constructor, after the fields are set, so the provider wiring can
            // rely on them.
            initialize(authModule, coordinators, dependencies);
        }

        /**
         * Wiring order matters. The confirm-code provider has to exist before the
         * phone-verification and view-model providers that capture it. Likewise, provider2 has to
         * be built before CompositeProvider receives it.
         */
        private void initialize(AuthFlowNavigation.AuthModule authModule, FeatureCoordinators coordinators, AuthFlowNavigation.AuthFlowDependencies dependencies) {
            // The consumer handle is wrapped in RA.c_2.d, so every coordinator lookup below shares
            // the same handle source.
            this.consumerHandleProvider = RA.c_2.d(
                    ClientProvider.of(coordinators));
            // This one is not wrapped in RA.c_2.d, so every get calls the dependencies again.
            this.confirmCodeFlowProvider = new ConfirmCodeFlowProvider(dependencies);
            this.phoneVerificationProvider = RA.c_2.d(SingleBProvider.create(authModule, this.confirmCodeFlowProvider));
            this.valueStreamCProvider = RA.c_2.d(SingleCProvider.create(authModule));
            // The wrapped instance is kept in a local so that the same object is stored in the
            // field and handed to CompositeProvider. Building it twice would give the view model a
            // different token stream from getAuthTokens.
            RA.h_2 provider2 = RA.c_2.d(
                    SingleAProvider.create(authModule));
            this.valueStreamAProvider = provider2;
            this.authCodeViewModelProvider = RA.c_2.d(CompositeProvider.create(authModule, provider2, this.confirmCodeFlowProvider));
        }

        @Override
        public void bindScreen(AuthFlowFragment target) {
            injectMembers(target);
        }

        /**
         * Sets the coordinator, router and app component on the fragment. Each value is first
         * passed through RA.g_2.d.
         */
        private AuthFlowFragment injectMembers(AuthFlowFragment instance) {
            AuthFlowFragmentInjector.injectCoordinator(instance,
                (Coordinator) RA.g_2.d(dependencies.getCoordinator()));
            AuthFlowFragmentInjector.injectFlowRouter(instance,
                (FlowRouter) RA.g_2.d(dependencies.getFlowRouter()));
            AuthFlowFragmentInjector.injectAppComponent(instance,
                (AppComponent) RA.g_2.d(dependencies.getAppComponent()));
            return instance;
        }

        /**
         * Despite its name, this returns the registration coordinator.
         */
        @Override
        public Coordinator getGraphCache() {
            return ScopedProviderJ.resolveJ(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        /**
         * Returns the guest coordinator.
         */
        @Override
        public Coordinator coordinator() {
            return ScopedProviderG.resolveG(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) RA.g_2.d(dependencies.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(dependencies.getDateFormatter());
        }

        @Override
        public MediaStorage getWalletService() {
            return (MediaStorage) RA.g_2.d(dependencies.getWalletService());
        }

        @Override
        public PhoneValidator getFeatureFlags3() {
            return (PhoneValidator) RA.g_2.d(dependencies.getFeatureFlags3());
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            return (ConsumerHandle) consumerHandleProvider.get();
        }

        @Override
        public AuthCodeBaseViewModel getAuthCodeViewModel() {
            return (AuthCodeBaseViewModel) authCodeViewModelProvider.get();
        }

        @Override
        public AuthInteractor getAuthInteractor() {
            return (AuthInteractor) RA.g_2.d(dependencies.getAuthInteractor());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) RA.g_2.d(dependencies.getProviderSet());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) RA.g_2.d(dependencies.getSessionInteractor());
        }

        @Override
        public Coordinator getSellaLiaCoordinator() {
            return ScopedProviderB.resolveB(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        /**
         * Despite its name, this returns the phone-editor coordinator.
         */
        @Override
        public Coordinator getCountryList() {
            return ScopedProviderI.resolveI(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) RA.g_2.d(dependencies.getNotifier2());
        }

        @Override
        public Environment2 getEnvironment() {
            return (Environment2) RA.g_2.d(dependencies.getEnvironment());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) RA.g_2.d(dependencies.getSettings2());
        }

        @Override
        public ResultListener getSettingsStore() {
            return (ResultListener) RA.g_2.d(dependencies.getSettingsStore());
        }

        @Override
        public ValueStream getAuthTokens() {
            return (ValueStream) valueStreamAProvider.get();
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(dependencies.getTimeSlotProvider());
        }

        /**
         * Despite its name, this returns a SessionRevampInteractor taken from the dependencies.
         */
        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) RA.g_2.d(dependencies.getClock());
        }

        @Override
        public DataSource getRouterHost() {
            return (DataSource) RA.g_2.d(dependencies.getRouterHost());
        }

        @Override
        public DeliveryLocationsInteractor getDatabaseHelper() {
            return (DeliveryLocationsInteractor) RA.g_2.d(dependencies.getDatabaseHelper());
        }

        @Override
        public FlagSource getAddressBook() {
            return (FlagSource) RA.g_2.d(dependencies.getAddressBook());
        }

        @Override
        public PlacesRepository getVersionInfo() {
            return (PlacesRepository) RA.g_2.d(dependencies.getVersionInfo());
        }

        /**
         * A new presenter is built on every call and is not cached. Its three arguments are read
         * from the dependencies each time.
         */
        @Override
        public AuthFlowPresenter getPresenter() {
            return new AuthFlowPresenter(
                (SessionRevampInteractor) RA.g_2.d(dependencies.getClock()),
                (AreaService) RA.g_2.d(dependencies.getOfferEngine()),
                (Coordinator) RA.g_2.d(dependencies.getCoordinator())
            );
        }

        @Override
        public PhoneVerificationBase getPhoneUtil() {
            return (PhoneVerificationBase) phoneVerificationProvider.get();
        }

        @Override
        public AreaValidator getIdentityService() {
            return (AreaValidator) RA.g_2.d(dependencies.getIdentityService());
        }

        @Override
        public CatalogFiltersMemoryStore getSearchIndex() {
            return (CatalogFiltersMemoryStore) RA.g_2.d(dependencies.getSearchIndex());
        }

        /**
         * Both this accessor and getDefaultValueStream read valueStreamCProvider, so they share
         * one source.
         */
        @Override
        public ValueStream getDefaultAuthTokens() {
            return (ValueStream) valueStreamCProvider.get();
        }

        @Override
        public ValueStream getDefaultValueStream() {
            return (ValueStream) valueStreamCProvider.get();
        }

        /**
         * Despite its name, this returns the media-capture coordinator.
         */
        @Override
        public Coordinator getUserProfile() {
            return ScopedProviderH.resolveH(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public Coordinator getDetectLocationCoordinator() {
            return ScopedProviderD.resolveD(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public EmailValidator getPermissionsModule() {
            return (EmailValidator) RA.g_2.d(dependencies.getPermissionsModule());
        }

        @Override
        public Coordinator getEnterAuthCodeCoordinator() {
            return ScopedProviderE.resolveE(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public Coordinator getComingSoonCoordinator() {
            return ScopedProviderC.resolveC(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) RA.g_2.d(dependencies.getLocationInteractor());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) RA.g_2.d(dependencies.getRepository());
        }

        @Override
        public Coordinator getForceUpdateCoordinator() {
            return ScopedProviderF.resolveF(coordinators, ((ConsumerHandle) consumerHandleProvider.get()));
        }

        /**
         * Reads the confirm-code flow from getAuthPhoneInteractor on every get and caches nothing.
         */
        private static final class ConfirmCodeFlowProvider implements RA.h_2 {
            private final AuthFlowNavigation.AuthFlowDependencies dependencies;

            ConfirmCodeFlowProvider(AuthFlowNavigation.AuthFlowDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ConfirmCodeFlow get() {
                return (ConfirmCodeFlow) RA.g_2.d(
                        dependencies.getAuthPhoneInteractor());
            }
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) RA.g_2.d(dependencies.getAnalytics());
        }

        @Override
        public OfferService getOfferService() {
            return (OfferService) RA.g_2.d(dependencies.getOfferService());
        }

        @Override
        public AreaService getOfferEngine() {
            return (AreaService) RA.g_2.d(dependencies.getOfferEngine());
        }
    }
}
