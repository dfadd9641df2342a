/*
 * Declares a read-only contract of getters through which code obtains shared collaborators such as
 * offer, area, location, auth, session, locale and cart services. It holds no state and sets no
 * call order. Each implementation decides whether a getter hands back a fresh object or a shared
 * one.
 */
package app.auth.navigation;

import offer.OfferService;
import area.service.AreaService;
import app.callbacks4.FlagSource;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.callbacks4.ResultListener;
import app.callbacks4.AreaValidator;
import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import auth.AuthInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.callbacks4.MediaStorage;
import schedule.TimeSlotProvider;
import app.meta.Environment2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.cart2.CartContentsInteractor;
import catalog.CatalogFiltersMemoryStore;
import app.holder.EmailValidator;

/**
 * All 24 methods take no arguments and return one object. Getter names and return types are paired
 * as declared, so getOfferEngine yields an AreaService and getRepository a LocaleManager; pick a
 * dependency by its return type, not by the getter name.
 */
public interface AppGraph {
    OfferService getOfferService();
    AreaService getOfferEngine();
    FlagSource getAddressBook();
    LocationInteractor getLocationInteractor();
    ResultListener getSettingsStore();
    AreaValidator getIdentityService();
    DataSource getRouterHost();
    PlacesRepository getVersionInfo();
    AuthInteractor getAuthInteractor();
    ErrorHandler getFavouritesFlow();
    DateFormatter getDateFormatter();
    StringResolver getSettings2();
    FeatureCoordinator getCoordinator();
    OfflineSyncSession getAnalytics();
    SessionInteractor getSessionInteractor();
    MediaStorage getWalletService();
    TimeSlotProvider getTimeSlotProvider();
    Environment2 getEnvironment();
    LocaleManager getRepository();
    ProviderSet getProviderSet();
    PhoneValidator getFeatureFlags3();
    CartContentsInteractor getNotifier2();
    CatalogFiltersMemoryStore getSearchIndex();
    EmailValidator getPermissionsModule();
}
