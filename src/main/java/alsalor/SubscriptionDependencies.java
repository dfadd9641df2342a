/*
 * Supplies the settings component, date formatter and error handler that the subscription alsalor
 * component reads.
 */
package alsalor;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

import app.settings.SettingsComponent;

public interface SubscriptionDependencies {
    SettingsComponent getAuthService();

    DateFormatter getDateFormatter();

    ErrorHandler getFavouritesFlow();
}
