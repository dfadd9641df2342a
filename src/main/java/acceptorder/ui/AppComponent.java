/*
 * Declares no-argument getters for the shared services an implementing component must supply. They
 * cover orders, delivery and other locations, areas, places, autocomplete data, sessions, time
 * slots, offline sync, error handling, keyboard status and text and date formatting. The interface
 * fixes only the types.
 */
package acceptorder.ui;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.provider2.PlacesRepository;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface AppComponent {
  /**
   * Nothing here says whether an implementation returns one shared coordinator or a new one on
   * each call.
   */
  FeatureCoordinator getCoordinator();

  OrderInteractor getOrderInteractor();

  ScreenComponents getScreenComponents();

  DeliveryLocationsInteractor getDeliveryLocationsInteractor();

  AreaService getAreaService();

  FlagSource getFlagSource();

  LocationInteractor getLocationInteractor();

  AreaValidator getAreaValidator();

  ResultListener getResultListener();

  PlacesRepository getPlacesRepository();

  KeyboardStatusRelay getKeyboardStatusRelay();

  ErrorHandler getErrorHandler();

  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  DataSource getDataSource();

  OfflineSyncSession getOfflineSyncSession();

  SessionInteractor getSessionInteractor();

  TimeSlotProvider getTimeSlotProvider();

  /**
   * Like every getter here, whether it may return null is left to the implementation.
   */
  ProviderSet getProviderSet();
}
