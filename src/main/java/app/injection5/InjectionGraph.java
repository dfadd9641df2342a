package app.injection5;

import app.analytics3.AnalyticsTracker;
import api.ApiDataSource;
import tasks.CheckoutPublicKeyProvider;
import coordinator.Coordinator;
import app.identity.ContentUriHandler;
import app.locale.LocaleSettings;
import schedule.ScheduleSettings;
import schedule.TimeSlotProvider;
import sync.Synchronizer;
import app.ui.DateFormatter;
import app.ui.bottombar.ErrorHandler;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Dependencies a host supplies to the pay-later sheet; the sheet checks each for null when reading
 * it, so implementations must not return null.
 */
public interface InjectionGraph {
    Coordinator getHostCoordinator();

    ErrorHandler getErrorHandler();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    AnalyticsTracker getAnalyticsTracker();

    TimeSlotProvider getTimeSlotProvider();

    Synchronizer getSynchronizer();

    WalletTopUpService getWalletTopUpService();

    ScheduleSettings getScheduleSettings();

    LocaleSettings getLocaleSettings();

    ContentUriHandler getContentUriHandler();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();
}
