/*
 * Four static setters each assign one dependency to a field of a ProductOptionsDialogFragment with
 * no checks, so a null argument is stored as given. Field names and types do not always match:
 * notificationManager takes an OfflineSyncSession, and uiLocalizator a DateFormatter.
 */
package app.inject.members;

import app.offline.OfflineSyncSession;

import app.core.args.KeyboardStatusRelay;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class MemberSetters {

    public static void injectErrorHandler(ProductOptionsDialogFragment product,
            ErrorHandler orderMonitor) {
        product.errorHandler = orderMonitor;
    }

    public static void injectKeyboardStatusRelay(ProductOptionsDialogFragment api,
            KeyboardStatusRelay accessor) {
        api.keyboardStatusRelay = accessor;
    }

    public static void injectNotificationManager(ProductOptionsDialogFragment session,
            OfflineSyncSession accountService) {
        session.notificationManager = accountService;
    }

    public static void injectUiLocalizator(ProductOptionsDialogFragment recyclerView,
            DateFormatter memberInjector) {
        recyclerView.uiLocalizator = memberInjector;
    }

}
