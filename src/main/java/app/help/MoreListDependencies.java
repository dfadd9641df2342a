/*
 * Lists the fifteen objects that the MoreList container reads, each through its own getter. The
 * getter names do not describe what they return, so callers match them by type. For example,
 * getRepository yields the LocaleManager and getDateFormatter yields the DateFormatter, and
 * MoreListComponent reads each of these two in both getPresenter and injectFields. Implementations
 * must return non-null, or the call that reads the value throws.
 */
package app.help;

import app.callbacks4.ProviderSet;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.dispatch.BaseDispatchedUseCase;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import schedule.TimeSlotProvider;
import app.settings.SettingsComponent;
import area.service.AreaService;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.cart2.CartContentsInteractor;
import app.catalog.CatalogFiltersMemoryStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface MoreListDependencies {
    SessionInteractor getRepository6();

    UserInteractor getPreferences();

    AreaService getNavigation();

    TimeSlotProvider getTimeSlotProvider();

    CartContentsInteractor getPurchases();

    DateFormatter getDateFormatter();

    BaseDispatchedUseCase getTracking();

    ProviderSet getNotifications();

    SettingsComponent getNavigator();

    FeatureCoordinator getLocale();

    StringResolver getSettings2();

    LocaleManager getRepository();

    ErrorHandler getFavouritesFlow();

    CatalogFiltersMemoryStore getFeatureFlags();

    KeyStore2 getRouter();
}
