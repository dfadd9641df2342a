/*
 * Builds and serves the dependency graph for the auth flow screen. factory() hands out a factory
 * whose create call null-checks the given AuthFlowDependencies, makes a fresh AuthModule and
 * FeatureCoordinators, and constructs a component that wires its providers once in initialize.
 * After that, getters fall into three groups. Pass-throughs read the dependencies on every call
 * and reject null. Coordinator getters ask FeatureCoordinators each time but share one cached
 * Cicerone. Module-built values (token streams, phone verification, auth code view model) are
 * created on first use and then reused; bindScreen copies coordinator, router and app component
 * into an AuthFlowFragment.
 */
package app.auth.navigation;

import app.core.viewmodel.ClientProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.core.args.FlowRouter;
import com.ixbevex.auth.impl.presentation.authflow.AuthFlowPresenter;
import app.callbacks4.ProviderSet;
import auth.flow.AuthFlowFragment;
import auth.flow.AuthFlowFragmentInjector;
import app.analytics.di.AppComponent;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import app.callbacks4.FlagSource;
import app.callbacks4.ResultListener;
import app.callbacks4.AreaValidator;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import offer.OfferService;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import auth.AuthInteractor;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.chat.state.ValueStream;
import phone.verification.PhoneVerificationBase;
import phone.verification.ConfirmCodeFlow;
import schedule.TimeSlotProvider;
import app.meta.Environment2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import catalog.CatalogFiltersMemoryStore;
import app.holder.EmailValidator;
import authcode.AuthCodeBaseViewModel;
import app.cart2.CartContentsInteractor;

/**
 * Only the static factory() is reachable; the nested classes are private, so callers see the
 * component solely through AuthFlowScreen and its Factory.
 */
public abstract class ComponentFactoryHolder {

    /**
     * Returns a new stateless factory on each call, so keeping or dropping the returned object has
     * no effect on components already created.
     */
    public static AuthFlowNavigation.AuthFlowScreen.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl
            implements AuthFlowNavigation.AuthFlowScreen.Factory {

        @Override
        public AuthFlowNavigation.AuthFlowScreen create(AuthFlowNavigation.AuthFlowDependencies dependencies) {
            // The dependencies are passed through dagger.internal.Preconditions.b before the component is built, so this
            // check runs ahead of any provider wiring.
            dagger.internal.Preconditions.checkNotNull(dependencies);
            // A new AuthModule and FeatureCoordinators per call means each created screen gets its
            // own cached Cicerone, token streams and view model; two components never share them.
            return new ComponentImpl(
                new AuthFlowNavigation.AuthModule(),
                new FeatureCoordinators(),
                dependencies
            );
        }
    }

    /**
     * Pass-through getters re-read the dependencies on each call and throw NullPointerException on
     * null, so nothing from them is cached here; only values behind the DoubleCheck providers live
     * as long as the component.
     */
    private static final class ComponentImpl
            extends AuthFlowNavigation.AuthFlowScreen {

        /**
         * Read afresh by every pass-through getter, by injectMembers and by
         * ConfirmCodeFlowProvider.
         */
        private final AuthFlowNavigation.AuthFlowDependencies dependencies;
        /**
         * Yields the one cached Cicerone that every coordinator getter and getUserRepository2 use.
         */
        private dagger.internal.Provider consumerHandleProvider;
        private dagger.internal.Provider authCodeViewModelProvider;
        /**
         * The same cached provider feeds the auth code view model, so getAuthTokens returns the
         * stream that model was built with.
         */
        private dagger.internal.Provider valueStreamAProvider;
        private dagger.internal.Provider phoneVerificationProvider;
        /**
         * Backs both getDefaultAuthTokens and getDefaultValueStream, which therefore return one
         * object.
         */
        private dagger.internal.Provider valueStreamCProvider;
        /**
         * Unscoped; the phone verification and view model factories both take their
         * ConfirmCodeFlow from it.
         */
        private dagger.internal.Provider confirmCodeFlowProvider;
        /**
         * Passed with the cached Cicerone to a ScopedProvider helper on each coordinator getter
         * call.
         */
        private final FeatureCoordinators coordinators;
        private final ComponentImpl self = this;

        /**
         * All providers are wired before the constructor returns, so no getter can see an unset
         * provider field.
         */
        private ComponentImpl(AuthFlowNavigation.AuthModule authModule, FeatureCoordinators coordinators, AuthFlowNavigation.AuthFlowDependencies dependencies) {
            this.dependencies = dependencies;
            this.coordinators = coordinators;
            initialize(authModule, coordinators, dependencies);
        }

        /**
         * Order matters: SingleBProvider and CompositeProvider capture provider references when
         * created, so confirmCodeFlowProvider and provider2 must be assigned before them, or those
         * factories would hold null and throw on their first get.
         */
        private void initialize(AuthFlowNavigation.AuthModule authModule, FeatureCoordinators coordinators, AuthFlowNavigation.AuthFlowDependencies dependencies) {
            // The consumer handle is wrapped in dagger.internal.DoubleCheck.d, so every coordinator lookup below shares
            // the same handle source.
            this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(
                    ClientProvider.of(coordinators));
            // This one is not wrapped in dagger.internal.DoubleCheck.d, so every get calls the dependencies again.
            this.confirmCodeFlowProvider = new ConfirmCodeFlowProvider(dependencies);
            // Caching means bindPhoneInteractor runs once, on the first getPhoneUtil call, with
            // the ConfirmCodeFlow the dependencies return at that moment.
            this.phoneVerificationProvider = dagger.internal.DoubleCheck.provider(SingleBProvider.create(authModule, this.confirmCodeFlowProvider));
            this.valueStreamCProvider = dagger.internal.DoubleCheck.provider(SingleCProvider.create(authModule));
            // The local lets one cached instance go both into the field and into
            // CompositeProvider.
            dagger.internal.Provider provider2 = dagger.internal.DoubleCheck.provider(
                    SingleAProvider.create(authModule));
            this.valueStreamAProvider = provider2;
            // On first get this pulls the cached auth token stream and a fresh ConfirmCodeFlow,
            // builds the view model once and keeps it.
            this.authCodeViewModelProvider = dagger.internal.DoubleCheck.provider(CompositeProvider.create(authModule, provider2, this.confirmCodeFlowProvider));
        }

        /**
         * Only the three injected fields are set; the fragment that injectMembers returns is not
         * used.
         */
        @Override
        public void bindScreen(AuthFlowFragment target) {
            injectMembers(target);
        }

        /**
         * Sets the coordinator, router and app component on the fragment. Each value is first
         * passed through dagger.internal.Preconditions.d.
         */
        private AuthFlowFragment injectMembers(AuthFlowFragment instance) {
            // Fields are injected as coordinator, router, then app component; if a later
            // dependency returns null, the NullPointerException leaves the earlier fields already
            // set on the fragment.
            AuthFlowFragmentInjector.injectCoordinator(instance,
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
            AuthFlowFragmentInjector.injectFlowRouter(instance,
                (FlowRouter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFlowRouter()));
            AuthFlowFragmentInjector.injectAppComponent(instance,
                (AppComponent) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAppComponent()));
            return instance;
        }

        /**
         * Coordinator getters are not cached: each call goes back to FeatureCoordinators through
         * its helper (here registrationCoordinator) with the same cached Cicerone, and a null
         * module result throws NullPointerException.
         */
        @Override
        public FeatureCoordinator getGraphCache() {
            return ScopedProviderJ.resolveJ(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        /**
         * Comes from guestCoordinator on FeatureCoordinators, not from
         * dependencies.getCoordinator, so it is a different source than the coordinator injected
         * into the fragment.
         */
        @Override
        public FeatureCoordinator coordinator() {
            return ScopedProviderG.resolveG(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        /**
         * Pass-through: taken from the dependencies on each call, with null rejected by
         * NullPointerException; every getter below that casts a dependencies result follows this
         * rule.
         */
        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
        }

        @Override
        public MediaStorage getWalletService() {
            return (MediaStorage) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getWalletService());
        }

        @Override
        public PhoneValidator getFeatureFlags3() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags3());
        }

        /**
         * Returns the cached Cicerone itself, the same object each coordinator getter passes on.
         */
        @Override
        public Cicerone getUserRepository2() {
            return (Cicerone) consumerHandleProvider.get();
        }

        /**
         * Same instance on every call within this component, built on the first request.
         */
        @Override
        public AuthCodeBaseViewModel getAuthCodeViewModel() {
            return (AuthCodeBaseViewModel) authCodeViewModelProvider.get();
        }

        @Override
        public AuthInteractor getAuthInteractor() {
            return (AuthInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAuthInteractor());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getProviderSet());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
        }

        @Override
        public FeatureCoordinator getSellaLiaCoordinator() {
            return ScopedProviderB.resolveB(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        /**
         * Resolved through phoneEditorCoordinator on FeatureCoordinators.
         */
        @Override
        public FeatureCoordinator getCountryList() {
            return ScopedProviderI.resolveI(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNotifier2());
        }

        @Override
        public Environment2 getEnvironment() {
            return (Environment2) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getEnvironment());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSettings2());
        }

        @Override
        public ResultListener getSettingsStore() {
            return (ResultListener) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSettingsStore());
        }

        /**
         * The cached stream that was also handed to the auth code view model.
         */
        @Override
        public ValueStream getAuthTokens() {
            return (ValueStream) valueStreamAProvider.get();
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider());
        }

        /**
         * getPresenter reads getClock from the dependencies itself rather than calling this
         * getter.
         */
        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getClock());
        }

        @Override
        public DataSource getRouterHost() {
            return (DataSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRouterHost());
        }

        @Override
        public DeliveryLocationsInteractor getDatabaseHelper() {
            return (DeliveryLocationsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDatabaseHelper());
        }

        @Override
        public FlagSource getAddressBook() {
            return (FlagSource) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAddressBook());
        }

        @Override
        public PlacesRepository getVersionInfo() {
            return (PlacesRepository) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getVersionInfo());
        }

        /**
         * Builds a new presenter on every call; arguments are read in order clock, offer engine,
         * coordinator, and the first null aborts with NullPointerException before construction.
         * The coordinator comes from the dependencies, not from coordinator().
         */
        @Override
        public AuthFlowPresenter getPresenter() {
            return new AuthFlowPresenter(
                (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getClock()),
                (AreaService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOfferEngine()),
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getCoordinator())
            );
        }

        /**
         * Cached after the first call, so later results of getAuthPhoneInteractor do not reach it.
         */
        @Override
        public PhoneVerificationBase getPhoneUtil() {
            return (PhoneVerificationBase) phoneVerificationProvider.get();
        }

        @Override
        public AreaValidator getIdentityService() {
            return (AreaValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getIdentityService());
        }

        @Override
        public CatalogFiltersMemoryStore getSearchIndex() {
            return (CatalogFiltersMemoryStore) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSearchIndex());
        }

        /**
         * Returns the same cached stream as getDefaultValueStream.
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
         * Resolved through mediaCaptureCoordinator on FeatureCoordinators.
         */
        @Override
        public FeatureCoordinator getUserProfile() {
            return ScopedProviderH.resolveH(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        /**
         * Resolved through detectLocationCoordinator on FeatureCoordinators.
         */
        @Override
        public FeatureCoordinator getDetectLocationCoordinator() {
            return ScopedProviderD.resolveD(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        @Override
        public EmailValidator getPermissionsModule() {
            return (EmailValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getPermissionsModule());
        }

        /**
         * Resolved through enterAuthCodeCoordinator on FeatureCoordinators.
         */
        @Override
        public FeatureCoordinator getEnterAuthCodeCoordinator() {
            return ScopedProviderE.resolveE(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        @Override
        public FeatureCoordinator getComingSoonCoordinator() {
            return ScopedProviderC.resolveC(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getRepository());
        }

        /**
         * Resolved through forceUpdateCoordinator on FeatureCoordinators.
         */
        @Override
        public FeatureCoordinator getForceUpdateCoordinator() {
            return ScopedProviderF.resolveF(coordinators, ((Cicerone) consumerHandleProvider.get()));
        }

        /**
         * Adapts getAuthPhoneInteractor to the Provider interface so the module factories can
         * depend on it; the cast requires that dependency to return a ConfirmCodeFlow, else
         * ClassCastException.
         */
        private static final class ConfirmCodeFlowProvider implements dagger.internal.Provider {
            private final AuthFlowNavigation.AuthFlowDependencies dependencies;

            ConfirmCodeFlowProvider(AuthFlowNavigation.AuthFlowDependencies dependencies) {
                this.dependencies = dependencies;
            }

            /**
             * A null from the dependency throws NullPointerException here, so the view model or
             * phone verification fails on its first build.
             */
            @Override
            public ConfirmCodeFlow get() {
                return (ConfirmCodeFlow) dagger.internal.Preconditions.checkNotNullFromComponent(
                        dependencies.getAuthPhoneInteractor());
            }
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
        }

        @Override
        public OfferService getOfferService() {
            return (OfferService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOfferService());
        }

        @Override
        public AreaService getOfferEngine() {
            return (AreaService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOfferEngine());
        }
    }
}
