package app.di5;

import app.core.coordinator.MembersInjector;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.callbacks4.PhoneValidator;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

/**
 * Dependencies the component needs from outside; each getter must return non-null or the component
 * throws when asked.
 */
public interface AppDependencies {

    ScreenComponents getAnalyticsTracker();

    DateFormatter getNetworkClient();

    SessionInteractor getLocaleManager();

    ErrorHandler getSessionStore();

    MembersInjector getFeatureRegistry();

    PhoneValidator getDatabase();

    TimeSlotProvider getPreferences();
}
