/*
 * Builds the dependency container for the taxi address-selection screen. builder() returns a
 * builder whose build null-checks its three arguments and hands them, with a new
 * PairConsumerModule, to a private implementation. That implementation forwards most lookups to
 * the AppComponent through a not-null check, returns the given FeatureCoordinator as is, creates a
 * PairConsumer from its module and result listener on each request, and injects
 * TaxiSelectAddressActivity with a freshly assembled ActivityLifecycleBinder. Apart from returning
 * the stored coordinator, each lookup asks the app component again or builds a new object.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import dagger.internal.Preconditions;
import area.service.AreaService;
import callbacks.AddressResultListener;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;
import schedule.TimeSlotProvider;
import app.chat.autosave.ChatInternalInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.di9.AppComponent;
import injection.AnalyticsConstants;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.offline.OfflineSyncSession;
import pairing.PairConsumerFactory;
import pairing.PairConsumerModule;
import app.provider2.PlacesRepository;
import app.di.providers.ActiveScreenInfoTracker;
import app.di.providers.ActivityLifecycleBinder;
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks;
import app.results.ResultListener;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

/**
 * Never created itself; callers obtain the component only through builder().
 */
public abstract class TaxiAddressComponentFactory {

    /**
     * Holds no state, so one instance can build any number of components.
     */
    private static final class TaxiAddressBuilder implements TaxiAddressComponent.TaxiAddressComponentBuilder {
        private TaxiAddressBuilder() {
        }

        /**
         * The result listener, injector and app component go through Preconditions.b before the component is
         * built; the module is always new.
         */
        @Override
        public TaxiAddressComponent build(ResultListener resultListener, FeatureCoordinator membersInjector, AppComponent appComponent) {
            Preconditions.checkNotNull(resultListener);
            Preconditions.checkNotNull(membersInjector);
            Preconditions.checkNotNull(appComponent);
            // A new PairConsumerModule per build means two components never share one; the given
            // ResultListener is kept only for getPairConsumer.
            return new TaxiAddressImpl(new PairConsumerModule(), appComponent, resultListener, membersInjector);
        }
    }

    /**
     * Returns a new builder each time; since builders are stateless, sharing one would behave the
     * same.
     */
    public static TaxiAddressComponent.TaxiAddressComponentBuilder builder() {
        return new TaxiAddressBuilder();
    }

    private static final class TaxiAddressImpl implements TaxiAddressComponent {
        /**
         * Source for every forwarded lookup below; build's null check guarantees it is set.
         */
        private final AppComponent appComponent;
        private final FeatureCoordinator membersInjector;
        private final PairConsumerModule module;
        private final TaxiAddressImpl self;
        private final ResultListener resultListener;

        @Override
        public ErrorHandler getErrorHandler() {
            // checkNotNullFromComponent throws a NullPointerException if the app component hands
            // back null, so this getter never returns null.
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.appComponent.getErrorHandler());
        }

        /**
         * Private so only the builder creates it; the arguments are not checked again here because
         * build has already rejected nulls.
         */
        private TaxiAddressImpl(PairConsumerModule pairConsumerModule, AppComponent appComponent, ResultListener resultListener, FeatureCoordinator membersInjector) {
            this.self = this;
            this.appComponent = appComponent;
            this.membersInjector = membersInjector;
            this.module = pairConsumerModule;
            this.resultListener = resultListener;
        }

        @Override
        public void injectAddressActivity(TaxiSelectAddressActivity taxiSelectAddressActivity) {
            // Delegates to the helper and drops the activity it returns.
            injectTaxiSelectAddressActivity(taxiSelectAddressActivity);
        }

        private TaxiSelectAddressActivity injectTaxiSelectAddressActivity(TaxiSelectAddressActivity taxiSelectAddressActivity) {
            // A new binder is assembled for every injection and handed, with the activity, to
            // AnalyticsConstants.inject.
            AnalyticsConstants.inject(taxiSelectAddressActivity, activityLifecycleBinder());
            return taxiSelectAddressActivity;
        }

        private ActivityLifecycleBinder activityLifecycleBinder() {
            // Argument order is lifecycle contract, announcements callbacks, screen tracker. The
            // lifecycle contract is fetched here and again inside
            // announcementsFragmentLifecycleCallbacks, so both get the same object only if the app
            // component returns the same one each time.
            return new ActivityLifecycleBinder((LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract()), announcementsFragmentLifecycleCallbacks(), activeScreenInfoTracker());
        }

        private ActiveScreenInfoTracker activeScreenInfoTracker() {
            // Built fresh per call from the session holder and service provider, each checked for
            // null on the way out of the app component.
            return new ActiveScreenInfoTracker((SessionHolder) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionHolder()), (ServiceProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getServiceProvider()));
        }

        private AnnouncementsFragmentLifecycleCallbacks announcementsFragmentLifecycleCallbacks() {
            // Only needs the lifecycle contract; like the tracker, a new instance is made on every
            // call.
            return new AnnouncementsFragmentLifecycleCallbacks((LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract()));
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            // Like getErrorHandler, this and the following app component getters add nothing
            // beyond the not-null check and the cast.
            return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getDeliveryLocationsInteractor());
        }

        @Override
        public AreaService getAreaService() {
            return (AreaService) Preconditions.checkNotNullFromComponent(this.appComponent.getAreaService());
        }

        @Override
        public LifecycleContract getLifecycleContract() {
            return (LifecycleContract) Preconditions.checkNotNullFromComponent(this.appComponent.getLifecycleContract());
        }

        @Override
        public FlagSource getFlagSource() {
            return (FlagSource) Preconditions.checkNotNullFromComponent(this.appComponent.getFlagSource());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getLocationInteractor());
        }

        @Override
        public AddressResultListener getResultListener() {
            // This is the app component's AddressResultListener, not the ResultListener given to
            // build; that one reaches only getPairConsumer.
            return (AddressResultListener) Preconditions.checkNotNullFromComponent(this.appComponent.getResultListener());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return (AreaValidator) Preconditions.checkNotNullFromComponent(this.appComponent.getAreaValidator());
        }

        @Override
        public DataSource getDataSource() {
            return (DataSource) Preconditions.checkNotNullFromComponent(this.appComponent.getDataSource());
        }

        @Override
        public PlacesRepository getPlacesRepository() {
            return (PlacesRepository) Preconditions.checkNotNullFromComponent(this.appComponent.getPlacesRepository());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.appComponent.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.appComponent.getStringResolver());
        }

        @Override
        public FeatureCoordinator getMembersInjector() {
            // Returns the coordinator given to build as is, with no further check.
            return this.membersInjector;
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.appComponent.getOfflineSyncSession());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getTimeSlotProvider());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.appComponent.getProviderSet());
        }

        @Override
        public ChatInternalInteractor getChatInternalInteractor() {
            return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(this.appComponent.getChatInternalInteractor());
        }

        @Override
        public PairConsumer getPairConsumer() {
            // Calls PairConsumerFactory.create on every request, pairing this component's own
            // module with the ResultListener from build.
            return PairConsumerFactory.create(this.module, this.resultListener);
        }
    }
}
