/*
 * Declares sixteen getters: the fifteen dependencies of AppComponent2, with the FeatureCoordinator
 * under getRouteRepository, plus getValueStream for a ValueStream.
 */
package addresspicker;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.provider2.PlacesRepository;
import schedule.TimeSlotProvider;

public interface ComponentB {

    /**
     * Only this interface exposes a ValueStream, the type that RepositoryProvider turns into an
     * Observable through its mapper.
     */
    ValueStream getValueStream();

    LocationInteractor getLocationInteractor();

    DataSource getDispatchers();

    PlacesRepository getCrashReporter();

    ResultListener getLogger();

    ErrorHandler getSessionStore();

    DateFormatter getApiService();

    StringResolver getCache();

    FlagSource getNetworkClient();

    ProviderSet getFeatureFlags();

    AreaValidator getPreferences();

    /**
     * The FeatureCoordinator comes through this getter here, placed after getPreferences rather
     * than first as in the sibling interfaces.
     */
    FeatureCoordinator getRouteRepository();

    OfflineSyncSession getGeocoder();

    AreaService getFavoritesRepository();

    DeliveryLocationsInteractor getUserRepository();

    TimeSlotProvider getNavigator();
}
