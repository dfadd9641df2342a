/*
 * Declares fifteen dependency getters: the AppComponent set without the Callback from
 * getLocaleProvider and the Task from getSettingsStore. ComponentA matches it getter for getter,
 * except that its FeatureCoordinator getter is named getMembersInjector.
 */
package addresspicker;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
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

public interface AppComponent2 {

    /**
     * The FeatureCoordinator getter carries the same name as in AppComponent, so one
     * implementation could serve both interfaces for this dependency.
     */
    FeatureCoordinator getAddressRepository();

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

    OfflineSyncSession getGeocoder();

    AreaService getFavoritesRepository();

    DeliveryLocationsInteractor getUserRepository();

    TimeSlotProvider getNavigator();
}
