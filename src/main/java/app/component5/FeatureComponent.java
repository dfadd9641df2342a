/*
 * Declares ten getters for shared services such as a Navigator, FeatureCoordinator, ErrorHandler
 * and ResourceResolver. The component in FeatureComponentFactory null-checks the results of
 * dependency getters with all ten of these names, plus getRingtonePlayer.
 */
package app.component5;

import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.lookup.ResourceResolver;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.service3.TeldaNorInteractor;
import schedule.Synchronizer;

public interface FeatureComponent {
    Navigator getPlaybackController();

    FeatureCoordinator getFeatureRuntime();

    TeldaNorInteractor getSyncWorker();

    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    OfflineSyncSession getAnalytics();

    LocaleManager getRepository();

    Logger getLoggerBridge();

    Synchronizer getUserSession();

    ResourceResolver getPhoneState();
}
