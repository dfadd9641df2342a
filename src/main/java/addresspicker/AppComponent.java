/*
 * Declares seventeen getters through which an implementing component hands out dependencies,
 * ranging from a FeatureCoordinator and a LocationInteractor to a TimeSlotProvider. ComponentC
 * declares the same set, except that its FeatureCoordinator comes from getPlacesRepository.
 */
package addresspicker;

import app.callback2.Callback;
import app.callback2.Task;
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

public interface AppComponent {

    /**
     * This is the only FeatureCoordinator getter here. The sibling component interfaces expose the
     * same type under getMembersInjector, getRouteRepository or getPlacesRepository.
     */
    FeatureCoordinator getAddressRepository();

    LocationInteractor getLocationInteractor();

    DataSource getDispatchers();

    /**
     * Among these component interfaces, only this one and ComponentC expose a Callback and,
     * further down, a Task.
     */
    Callback getLocaleProvider();

    PlacesRepository getCrashReporter();

    ResultListener getLogger();

    ErrorHandler getSessionStore();

    DateFormatter getApiService();

    StringResolver getCache();

    Task getSettingsStore();

    FlagSource getNetworkClient();

    ProviderSet getFeatureFlags();

    AreaValidator getPreferences();

    OfflineSyncSession getGeocoder();

    AreaService getFavoritesRepository();

    DeliveryLocationsInteractor getUserRepository();

    TimeSlotProvider getNavigator();
}
