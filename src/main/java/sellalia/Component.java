/*
 * Declares the services a feature graph can hand out, one getter each. ComponentFactory's
 * component overrides getters with these same names and types. It reads each value from its parent
 * dependencies and rejects null results. Implementations should therefore never return null.
 */
package sellalia;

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
import catalog.CatalogFiltersMemoryStore;
import schedule.TimeSlotProvider;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;

public interface Component {
   DeliveryLocationsInteractor getLocalStore();

   AreaService getSyncService();

   FlagSource getNetworkSource();

   LocationInteractor getLocationInteractor();

   ResultListener getAccountSource();

   AreaValidator getSessionSource();

   DataSource getTaskSource();

   PlacesRepository getAnalytics();

   ErrorHandler getPrefs();

   DateFormatter getSchedulers();

   StringResolver getRepository();

   OfflineSyncSession getImageLoader();

   SessionInteractor getCategoryRepo();

   TimeSlotProvider getCache();

   ProviderSet getHttpClient();

   FeatureCoordinator getCoordinator();

   SessionRevampInteractor getUserRepo();

   CatalogFiltersMemoryStore getTrackingService();
}
