/*
 * Interface with one getter per exposed type: loyalty converters, caches and interactors, image
 * loading, error handling, string and date formatting, cart contents, offline sync and session
 * state. Getter names don't follow their return types, so callers must pick members by both the
 * exact name and the type. For example, getWindowManager returns a LoyaltyInfoCache and
 * getAnalytics returns an OfflineSyncSession.
 */
package app.component6;

import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import images.ImageLoader;
import app.loyalty.cache.LoyaltyInfoCache;
import app.loyalty.interactor.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

public interface AppComponent {
    LoyaltyLevelToButtonTierConverter getCacheStore();

    LoyaltyInteractor getCrashReporter2();

    ErrorHandler getFavouritesFlow();

    ImageLoader getImageLoader();

    FeatureCoordinator getSettingsRepository();

    StringResolver getSettings2();

    CartContentsInteractor getNotifier2();

    DateFormatter getDateFormatter();

    OfflineSyncSession getAnalytics();

    SarStringHandler getSettingsStore();

    SessionInteractor getSessionInteractor();

    LoyaltyInfoCache getWindowManager();
}
