/*
 * Declares the dependencies a graph hands out by getter: seventeen service getters plus
 * getRootComponent for a FeatureCoordinator. Getter names don't describe their return types, so
 * match getters by type, e.g. getLogger returns an AreaService.
 */
package app.component3;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import area.service.AreaService;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

import autocomplete.DataSource;

import app.provider2.PlacesRepository;

import app.offline.OfflineSyncSession;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import schedule.TimeSlotProvider;

public interface ComponentGraph {
    AreaService getLogger();

    StringResolver getAnalyticsSink();

    AreaValidator getTokenStore();

    DeliveryLocationsInteractor getCredentials();

    LocationInteractor getLocationInteractor();

    ResultListener getSession();

    PlacesRepository getNotifier();

    PhoneValidator getCrashReporter();

    DateFormatter getScheduler();

    FlagSource getPreferences();

    TimeSlotProvider getHttpClient();

    SessionInteractor getPaymentsHelper();

    DataSource getClock();

    OfflineSyncSession getCache();

    ErrorHandler getRegistry();

    ProviderSet getFeatureFlags();

    ScreenComponents getDataStore();

    /**
     * The only member returning a coordinator rather than a service.
     */
    FeatureCoordinator getRootComponent();
}
