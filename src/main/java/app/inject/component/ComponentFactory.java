/*
 * Builds the checkout flow component. factory() returns a builder whose create takes a parent
 * CheckoutFlowComponent and returns a ComponentImpl wired to a new CoordinatorProvider.
 * ComponentImpl forwards most getters to the parent and checks each result for null, and it owns
 * one Cicerone memoized through DoubleCheck. The primary and secondary coordinators are built from
 * CoordinatorProvider over that shared Cicerone, while the AcceptOrderFragment2 presenter comes
 * from the parent's FeatureCoordinator. The constructor must call initialize before any getter
 * reads dataProvider.
 */
package app.inject.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.core.viewmodel.ClientProvider;

import acceptorder.ui.AcceptOrderFragment2;
import acceptorder.ui.PresenterInjectorAlt;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import app.core.args.KeyboardStatusRelay;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ResultListener;
import app.callbacks4.ProviderSet;

import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;

public abstract class ComponentFactory {
    public static CheckoutFlowFactory.CheckoutFlowView.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements CheckoutFlowFactory.CheckoutFlowView.Factory {
        @Override
        public CheckoutFlowFactory.CheckoutFlowView create(CheckoutFlowFactory.CheckoutFlowComponent checkoutFlowComponent) {
            // A null parent is rejected when the component is built, not when the first getter
            // forwards to it.
            Preconditions.checkNotNull(checkoutFlowComponent);
            // Each create call makes its own CoordinatorProvider, and with it its own memoized
            // Cicerone, so two components never share one.
            return new ComponentImpl(new CoordinatorProvider(), checkoutFlowComponent);
        }
    }

    /**
     * One instance per create call; it holds no state beyond its parent, module and the memoized
     * Cicerone provider.
     */
    private static final class ComponentImpl extends CheckoutFlowFactory.CheckoutFlowView {
        /**
         * Assigned in initialize, which the constructor calls last; until then it is null, and any
         * getter reading it would throw NullPointerException.
         */
        private dagger.internal.Provider dataProvider;
        private final CheckoutFlowFactory.CheckoutFlowComponent parentComponent;
        /**
         * The module both resolvers ask for coordinators, passed together with the shared
         * Cicerone.
         */
        private final CoordinatorProvider moduleConfig;
        private final ComponentImpl self;

        private ComponentImpl(CoordinatorProvider coordinatorProvider, CheckoutFlowFactory.CheckoutFlowComponent checkoutFlowComponent) {
            this.self = this;
            this.parentComponent = checkoutFlowComponent;
            this.moduleConfig = coordinatorProvider;
            // Runs after the parent and module are stored, so the component is fully wired once
            // the constructor returns.
            initialize(coordinatorProvider, checkoutFlowComponent);
        }

        private void initialize(CoordinatorProvider coordinatorProvider, CheckoutFlowFactory.CheckoutFlowComponent checkoutFlowComponent) {
            // DoubleCheck keeps one Cicerone for the life of this component, so both
            // coordinators and getConsumerHandle see the same instance.
            this.dataProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
        }

        /**
         * Sets only the presenter and returns the same instance.
         */
        private AcceptOrderFragment2 injectAcceptOrderFragment(AcceptOrderFragment2 instance) {
            // The fragment's presenter comes from the parent's FeatureCoordinator, not from this
            // component's coordinators.
            PresenterInjectorAlt.injectPresenter(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.parentComponent.getMembersInjector()));
            return instance;
        }

        /**
         * Like every forwarding getter that follows, this returns the parent's value after
         * checkNotNullFromComponent, which throws NullPointerException if the parent gave null;
         * nothing is cached, so each call asks the parent again.
         */
        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderInteractor());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) Preconditions.checkNotNullFromComponent(this.parentComponent.getScreenComponents());
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getDeliveryLocationsInteractor());
        }

        @Override
        public AreaService getAreaService() {
            return (AreaService) Preconditions.checkNotNullFromComponent(this.parentComponent.getAreaService());
        }

        @Override
        public FlagSource getFlagSource() {
            return (FlagSource) Preconditions.checkNotNullFromComponent(this.parentComponent.getFlagSource());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getLocationInteractor());
        }

        @Override
        public ResultListener getResultListener() {
            return (ResultListener) Preconditions.checkNotNullFromComponent(this.parentComponent.getResultListener());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return (AreaValidator) Preconditions.checkNotNullFromComponent(this.parentComponent.getAreaValidator());
        }

        @Override
        public DataSource getDataSource() {
            return (DataSource) Preconditions.checkNotNullFromComponent(this.parentComponent.getDataSource());
        }

        @Override
        public PlacesRepository getPlacesRepository() {
            return (PlacesRepository) Preconditions.checkNotNullFromComponent(this.parentComponent.getPlacesRepository());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(this.parentComponent.getKeyboardStatusRelay());
        }

        /**
         * Forwards the parent's ErrorHandler; the getter's name does not describe its type.
         */
        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.parentComponent.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.parentComponent.getDateFormatter());
        }

        /**
         * Forwards the parent's StringResolver despite the getter's name.
         */
        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.parentComponent.getSettings2());
        }

        /**
         * Forwards the parent's OfflineSyncSession despite the getter's name.
         */
        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.parentComponent.getTimeSlotProvider());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.parentComponent.getProviderSet());
        }

        /**
         * Goes through SecondaryResolver, which asks the module for addressPickerCoordinator.
         */
        @Override
        public FeatureCoordinator getSecondaryCoordinator() {
            // Each call builds a new coordinator from the module, but over the same shared
            // Cicerone.
            return SecondaryResolver.resolveSecondary(this.moduleConfig, (Cicerone) this.dataProvider.get());
        }

        /**
         * Same pattern through PrimaryResolver, which asks the module for acceptOrderCoordinator;
         * each call goes to the module again, so callers needing one coordinator instance should
         * keep the result.
         */
        @Override
        public FeatureCoordinator getPrimaryCoordinator() {
            return PrimaryResolver.resolvePrimary(this.moduleConfig, (Cicerone) this.dataProvider.get());
        }

        /**
         * Returns the same memoized Cicerone that both coordinators receive, so consumers and
         * coordinators share one instance for this component's life.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) this.dataProvider.get();
        }

        /**
         * Delegates to injectAcceptOrderFragment; the fragment gets the parent's coordinator, not
         * either coordinator built here.
         */
        @Override
        public void bindState(AcceptOrderFragment2 instance) {
            injectAcceptOrderFragment(instance);
        }
    }
}
