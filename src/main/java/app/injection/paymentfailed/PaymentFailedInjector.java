/*
 * Static setters assign injected objects to fields of the payment-failed fragment. Setter,
 * parameter and field names differ; for example, setErrorHandler writes notificationManager and
 * setView writes uiLocalizator. The target is whatever each body assigns, and none of them checks
 * for null.
 */
package app.injection.paymentfailed;

import app.core.args.Navigator;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;

public abstract class PaymentFailedInjector {
    public static void setNavigator(PaymentFailedFragment fragment, ErrorHandler navigator) {
        fragment.errorHandler = navigator;
    }

    public static void setErrorHandler(PaymentFailedFragment fragment, OfflineSyncSession errorHandler) {
        fragment.notificationManager = errorHandler;
    }

    public static void setRouter(PaymentFailedFragment fragment, PaymentIconProvider navigator) {
        fragment.paymentMethodConverter = navigator;
    }

    public static void setAnalytics(PaymentFailedFragment fragment, Navigator navigator) {
        fragment.receiptHelperFactory = navigator;
    }

    public static void setView(PaymentFailedFragment fragment, DateFormatter view) {
        fragment.uiLocalizator = view;
    }
}
