/*
 * Declares one FeatureCoordinator getter and seventeen service getters, the same names and return
 * types that ComponentBuilder's component calls on its parent listener. getSettings3 supplies the
 * coordinator written into ParcelPlaceSelectFragment. Each of the others backs one forwarding
 * getter under a different name, for example getOrders behind getTimerModule. Because every such
 * call is wrapped in a null check, a parent built to this shape must return non-null values.
 */
package app.courier.pickup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.screen.ScreenComponents;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;

import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;

public interface ComponentContract {

	FeatureCoordinator getSettings3();

	ScreenComponents getEventsModule();
	DeliveryLocationsInteractor getNetworkModule();
	AreaService getSettings4();
	FlagSource getSession();
	LocationInteractor getLocationInteractor();
	ResultListener getCart();
	AreaValidator getOrders();
	DataSource getNotifications();
	PlacesRepository getAnalytics12();
	ErrorHandler getFavouritesFlow();
	DateFormatter getDateFormatter();
	StringResolver getSettings2();
	OfflineSyncSession getAnalytics();
	SessionInteractor getSessionInteractor();
	TimeSlotProvider getTimeSlotProvider();
	ProviderSet getProviderSet();
	PhoneValidator getFeatureFlags3();
}
