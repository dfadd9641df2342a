/*
 * Static setters that write injected values straight into fields of an ActiveOrdersFragment; each
 * stores its argument in one field, with no null check. The setter names do not name the target
 * fields: setDatabase writes uiLocalizator, setSettings writes paymentMethodConverter,
 * setCrashReporter writes notificationManager, setChatController writes payNowActionHandler,
 * setScheduler writes coordinator and setTokenStore writes appScreen.
 */
package injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.SettingsDialogView;
import app.offline.OfflineSyncSession;
import app.route.AppScreen;
import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

public abstract class FieldInjector {
    public static void setTokenStore(ActiveOrdersFragment instance,
            AppScreen tokenStore) {
        instance.appScreen = tokenStore;
    }

    public static void setScheduler(ActiveOrdersFragment instance,
            FeatureCoordinator scheduler) {
        instance.coordinator = scheduler;
    }

    public static void setCrashReporter(ActiveOrdersFragment instance,
            OfflineSyncSession crashReporter) {
        instance.notificationManager = crashReporter;
    }

    public static void setChatController(ActiveOrdersFragment instance,
            SettingsDialogView chatController) {
        instance.payNowActionHandler = chatController;
    }

    public static void setSettings(ActiveOrdersFragment instance,
            PaymentIconProvider settings) {
        instance.paymentMethodConverter = settings;
    }

    public static void setDatabase(ActiveOrdersFragment instance,
            DateFormatter database) {
        instance.uiLocalizator = database;
    }
}
