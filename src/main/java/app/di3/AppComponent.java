/*
 * Declares eight getters and no behaviour of its own. Seven of them share name and return type
 * with overrides in DaggerAppComponent's AppComponentImpl, which takes each value from its
 * Dependencies after a null check.
 */
package app.di3;

import app.callbacks4.AccountStore;
import app.callbacks4.ErrorHandler;
import app.callbacks4.PhoneValidator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.meta.Environment2;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;
import app.ui.DateFormatter;

public interface AppComponent {
    OfflineSyncSession getStorage();

    AccountStore getAccountStore();

    ErrorHandler getFavouritesFlow();

    PhoneValidator getLogger();

    DateFormatter getDateFormatter();

    Environment2 getAppEnvironment();

    StringResolver getStringResolver();

    FeatureCoordinator getSettings();
}
