package app.component3;

import app.core.viewmodel.ClientProvider;

import app.core.coordinator.MembersInjector;

import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.StringResolver;

import RA.c_2;
import RA.g_2;
import RA.h_2;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import app.messaging.ConsumerHandle;

import app.screen.ScreenComponents;

import cart.recommendation2.DeliveryLocationsInteractor;

import area.service.AreaService;

import location.LocationInteractor;

import autocomplete.DataSource;

import places.PlacesRepository;

import app.offline.OfflineSyncSession;

import session.SessionInteractor;

import schedule.TimeSlotProvider;

public abstract class ComponentFactories {

    /**
     * Builds one picker component per call; a null module is rejected by the g_2.b check before
     * construction.
     */
    private static final class ComponentFactoryImpl implements Navigator.PickerScreen.Factory {
        @Override
        public Navigator.PickerScreen build(Navigator.Navigable module) {
            g_2.b(module);
            return new ComponentImpl(new Coordinators(), module);
        }
    }

    /**
     * Scope of one picker screen; most getters just forward to the parent's builder parameters.
     */
    private static final class ComponentImpl extends Navigator.PickerScreen {
        private final ComponentImpl self;
        private final Navigator.Navigable builderParams;
        private h_2 depsProvider;
        private final Coordinators rootModule;

        private ComponentImpl(Coordinators coordinators, Navigator.Navigable rootComponent) {
            this.self = this;
            this.builderParams = rootComponent;
            this.rootModule = coordinators;
            // Must run last in the constructor so that depsProvider is set before any getter uses
            // it.
            initialize(coordinators, rootComponent);
        }

        private void initialize(Coordinators coordinators, Navigator.Navigable rootComponent) {
            // The handle provider is wrapped once at construction, so every getter here shares
            // that wrapping.
            this.depsProvider = c_2.d(ClientProvider.of(coordinators));
        }

        private SelectDropOffFragment injectMembers(SelectDropOffFragment fragment) {
            // The coordinator comes from the parent root component, not from this screen's own
            // coordinators.
            ComponentSetters.setComponent(fragment, (MembersInjector) g_2.d(this.builderParams.getRootComponent()));
            return fragment;
        }

        @Override
        public MembersInjector createFormComponent() {
            // Form and view components come from different coordinators but share the same handle
            // from depsProvider.
            return ResolverBase.resolveBase(this.rootModule, (ConsumerHandle) this.depsProvider.get());
        }

        @Override
        public MembersInjector createViewComponent() {
            return ScopedResolver.resolveScoped(this.rootModule, (ConsumerHandle) this.depsProvider.get());
        }

        @Override
        public AreaService getLogger() {
            // Each forwarded dependency goes through g_2.d before being returned; getter names
            // differ from the returned types, so match them by type.
            return (AreaService) g_2.d(this.builderParams.getLogger());
        }

        @Override
        public StringResolver getAnalyticsSink() {
            return (StringResolver) g_2.d(this.builderParams.getAnalyticsSink());
        }

        @Override
        public AreaValidator getTokenStore() {
            return (AreaValidator) g_2.d(this.builderParams.getTokenStore());
        }

        @Override
        public DeliveryLocationsInteractor getCredentials() {
            return (DeliveryLocationsInteractor) g_2.d(this.builderParams.getCredentials());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) g_2.d(this.builderParams.getLocationInteractor());
        }

        @Override
        public ResultListener getSession() {
            return (ResultListener) g_2.d(this.builderParams.getSession());
        }

        @Override
        public PlacesRepository getNotifier() {
            return (PlacesRepository) g_2.d(this.builderParams.getNotifier());
        }

        @Override
        public PhoneValidator getCrashReporter() {
            return (PhoneValidator) g_2.d(this.builderParams.getCrashReporter());
        }

        @Override
        public DateFormatter getScheduler() {
            return (DateFormatter) g_2.d(this.builderParams.getScheduler());
        }

        @Override
        public FlagSource getPreferences() {
            return (FlagSource) g_2.d(this.builderParams.getPreferences());
        }

        @Override
        public TimeSlotProvider getHttpClient() {
            return (TimeSlotProvider) g_2.d(this.builderParams.getHttpClient());
        }

        @Override
        public SessionInteractor getPaymentsHelper() {
            return (SessionInteractor) g_2.d(this.builderParams.getPaymentsHelper());
        }

        @Override
        public DataSource getClock() {
            return (DataSource) g_2.d(this.builderParams.getClock());
        }

        @Override
        public OfflineSyncSession getCache() {
            return (OfflineSyncSession) g_2.d(this.builderParams.getCache());
        }

        @Override
        public ErrorHandler getRegistry() {
            return (ErrorHandler) g_2.d(this.builderParams.getRegistry());
        }

        @Override
        public ProviderSet getFeatureFlags() {
            return (ProviderSet) g_2.d(this.builderParams.getFeatureFlags());
        }

        @Override
        public ScreenComponents getDataStore() {
            return (ScreenComponents) g_2.d(this.builderParams.getDataStore());
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            // This handle comes from depsProvider, not from the parent builder parameters.
            return (ConsumerHandle) this.depsProvider.get();
        }

        /**
         * Must be called before the fragment uses its coordinator, or that field stays unset.
         */
        @Override
        public void onPlaceSelected(SelectDropOffFragment fragment) {
            injectMembers(fragment);
        }
    }

    public static Navigator.PickerScreen.Factory createBuilder() {
        return new ComponentFactoryImpl();
    }
}
