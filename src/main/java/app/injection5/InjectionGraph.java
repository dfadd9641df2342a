/*
 * Declares thirteen no-argument getters for services a host supplies. They have the same names and
 * return types as the thirteen getters InjectionComponent reads from PayLaterDependencies, where a
 * null result from any of them throws NullPointerException.
 */
package app.injection5;

import app.analytics3.AnalyticsTracker;
import app.datasource.ApiDataSource;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import schedule.ScheduleSettings;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

public interface InjectionGraph {
    /**
     * A FeatureCoordinator supplied by the host, unlike the four that InjectionComponent obtains
     * from PaymentCoordinators per presenter.
     */
    FeatureCoordinator getHostCoordinator();

    ErrorHandler getErrorHandler();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    AnalyticsTracker getAnalyticsTracker();

    TimeSlotProvider getTimeSlotProvider();

    Synchronizer getSynchronizer();

    WalletTopUpService getWalletTopUpService();

    ScheduleSettings getScheduleSettings();

    LocaleManager getLocaleSettings();

    ContentUriHandler getContentUriHandler();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();
}
