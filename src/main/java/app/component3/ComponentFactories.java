/*
 * Builds the picker screen's dependency component. The factory takes a parent Navigable and builds
 * a component that forwards most dependencies to that parent, checking each for null. The
 * component makes its own Cicerone through a memoizing provider over a fresh Coordinators module.
 * Both coordinator-creating methods and getUserRepository2 share that one Cicerone. Injection
 * copies the parent's root coordinator into a SelectDropOffFragment. Callers go createBuilder,
 * then build, then use the returned component.
 */
package app.component3;

import app.core.viewmodel.ClientProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import ru.terrakok.cicerone.Cicerone;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import area.service.AreaService;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

import autocomplete.DataSource;

import app.provider2.PlacesRepository;

import app.offline.OfflineSyncSession;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import schedule.TimeSlotProvider;

public abstract class ComponentFactories {

    /**
     * Builds one picker component per call; a null module is rejected by the Preconditions.b check before
     * construction.
     */
    private static final class ComponentFactoryImpl implements Navigator.PickerScreen.Factory {
        @Override
        public Navigator.PickerScreen build(Navigator.Navigable module) {
            Preconditions.checkNotNull(module);
            // Each build makes a new Coordinators and a new component, and the memoizing provider
            // lives inside the component. Two built components therefore never share a Cicerone.
            return new ComponentImpl(new Coordinators(), module);
        }
    }

    /**
     * Holds the parent's Navigable and its own Coordinators; getUserRepository2 and the two
     * coordinator methods use the local Cicerone, and every other getter forwards to the parent.
     */
    private static final class ComponentImpl extends Navigator.PickerScreen {
        private final ComponentImpl self;
        private final Navigator.Navigable builderParams;
        private Provider depsProvider;
        private final Coordinators rootModule;

        private ComponentImpl(Coordinators coordinators, Navigator.Navigable rootComponent) {
            this.self = this;
            this.builderParams = rootComponent;
            this.rootModule = coordinators;
            initialize(coordinators, rootComponent);
        }

        private void initialize(Coordinators coordinators, Navigator.Navigable rootComponent) {
            // DoubleCheck keeps the first value ClientProvider yields. createFormComponent,
            // createViewComponent and getUserRepository2 then all see the same Cicerone for the
            // life of this component.
            this.depsProvider = DoubleCheck.provider(ClientProvider.of(coordinators));
        }

        private SelectDropOffFragment injectMembers(SelectDropOffFragment fragment) {
            // The coordinator comes from the parent's getRootComponent, not from
            // createFormComponent or createViewComponent. A null from the parent throws
            // NullPointerException here, before the field is written.
            ComponentSetters.setComponent(fragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.builderParams.getRootComponent()));
            return fragment;
        }

        @Override
        public FeatureCoordinator createFormComponent() {
            // Hands the shared Cicerone to the address picker coordinator via ResolverBase, which
            // throws NullPointerException on a null result. Nothing here caches the coordinator,
            // so each call asks Coordinators again.
            return ResolverBase.resolveBase(this.rootModule, (Cicerone) this.depsProvider.get());
        }

        @Override
        public FeatureCoordinator createViewComponent() {
            // Same path as createFormComponent, but through ScopedResolver and
            // contactPickerCoordinator, with the same Cicerone instance.
            return ScopedResolver.resolveScoped(this.rootModule, (Cicerone) this.depsProvider.get());
        }

        /**
         * A null from the parent fails with NullPointerException only when a getter is called, not
         * at build time, because build stores the Navigable without reading from it.
         */
        @Override
        public AreaService getLogger() {
            // Each forwarded dependency goes through Preconditions.d before being returned; getter names
            // differ from the returned types, so match them by type.
            return (AreaService) Preconditions.checkNotNullFromComponent(this.builderParams.getLogger());
        }

        @Override
        public StringResolver getAnalyticsSink() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.builderParams.getAnalyticsSink());
        }

        @Override
        public AreaValidator getTokenStore() {
            return (AreaValidator) Preconditions.checkNotNullFromComponent(this.builderParams.getTokenStore());
        }

        @Override
        public DeliveryLocationsInteractor getCredentials() {
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(this.builderParams.getCredentials());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) Preconditions.checkNotNullFromComponent(this.builderParams.getLocationInteractor());
        }

        @Override
        public ResultListener getSession() {
            return (ResultListener) Preconditions.checkNotNullFromComponent(this.builderParams.getSession());
        }

        @Override
        public PlacesRepository getNotifier() {
            return (PlacesRepository) Preconditions.checkNotNullFromComponent(this.builderParams.getNotifier());
        }

        @Override
        public PhoneValidator getCrashReporter() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.builderParams.getCrashReporter());
        }

        @Override
        public DateFormatter getScheduler() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.builderParams.getScheduler());
        }

        @Override
        public FlagSource getPreferences() {
            return (FlagSource) Preconditions.checkNotNullFromComponent(this.builderParams.getPreferences());
        }

        @Override
        public TimeSlotProvider getHttpClient() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.builderParams.getHttpClient());
        }

        @Override
        public SessionInteractor getPaymentsHelper() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.builderParams.getPaymentsHelper());
        }

        @Override
        public DataSource getClock() {
            return (DataSource) Preconditions.checkNotNullFromComponent(this.builderParams.getClock());
        }

        @Override
        public OfflineSyncSession getCache() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.builderParams.getCache());
        }

        @Override
        public ErrorHandler getRegistry() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.builderParams.getRegistry());
        }

        @Override
        public ProviderSet getFeatureFlags() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.builderParams.getFeatureFlags());
        }

        @Override
        public ScreenComponents getDataStore() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(this.builderParams.getDataStore());
        }

        @Override
        public Cicerone getUserRepository2() {
            // Served from the component's own memoized provider rather than forwarded to the
            // parent, and returned without a null check.
            return (Cicerone) this.depsProvider.get();
        }

        @Override
        public void onPlaceSelected(SelectDropOffFragment fragment) {
            // The fragment is changed in place, so the value injectMembers returns is dropped.
            injectMembers(fragment);
        }
    }

    /**
     * Returns a new, stateless factory on each call.
     */
    public static Navigator.PickerScreen.Factory createBuilder() {
        return new ComponentFactoryImpl();
    }
}
