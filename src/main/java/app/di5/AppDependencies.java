/*
 * Objects that another component must hand over, one per getter. Getter names differ from the
 * types they return (getDatabase returns a PhoneValidator), so match each getter by its return
 * type, not its name.
 */
package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.callbacks4.PhoneValidator;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface AppDependencies {

    ScreenComponents getAnalyticsTracker();

    DateFormatter getNetworkClient();

    SessionInteractor getLocaleManager();

    ErrorHandler getSessionStore();

    FeatureCoordinator getFeatureRegistry();

    PhoneValidator getDatabase();

    TimeSlotProvider getPreferences();
}
