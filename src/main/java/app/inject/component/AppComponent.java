/*
 * Lists dependencies a component exposes as no-argument getters: interactors, services, sources
 * and UI helpers. ComponentImpl in this package reads getters with these same names from its
 * parent component and checks each result for null. Several names do not match their return types,
 * so callers should go by the type.
 */
package app.inject.component;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ResultListener;
import app.callbacks4.ProviderSet;
import app.offline.OfflineSyncSession;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import autocomplete.DataSource;
import schedule.TimeSlotProvider;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;

public interface AppComponent {
    /**
     * Returns a FeatureCoordinator despite its name.
     */
    FeatureCoordinator getMembersInjector();

    OrderInteractor getOrderInteractor();

    ScreenComponents getScreenComponents();

    DeliveryLocationsInteractor getDeliveryLocationsInteractor();

    AreaService getAreaService();

    FlagSource getFlagSource();

    LocationInteractor getLocationInteractor();

    ResultListener getResultListener();

    AreaValidator getAreaValidator();

    DataSource getDataSource();

    PlacesRepository getPlacesRepository();

    KeyboardStatusRelay getKeyboardStatusRelay();

    /**
     * Returns an ErrorHandler despite its name.
     */
    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    /**
     * Returns a StringResolver despite its name.
     */
    StringResolver getSettings2();

    /**
     * Returns an OfflineSyncSession despite its name.
     */
    OfflineSyncSession getAnalytics();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    ProviderSet getProviderSet();
}
