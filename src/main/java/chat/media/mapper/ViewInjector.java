/*
 * Sets four fields of a payment confirmation fragment, with one static setter per field. The
 * setter names do not match the fields they fill: for example, injectSession writes errorHandler
 * and injectAnalytics writes soundPlayer. Each setter overwrites the previous value without a null
 * check.
 */
package chat.media.mapper;

import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.factory.PaymentDeeplinkFlow;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class ViewInjector {
    public static void injectHandler(PaymentConfirmationFragment paymentConfirmationFragment, PaymentDeeplinkFlow paymentDeeplinkFlow) {
        paymentConfirmationFragment.cardVerificationResultManager = paymentDeeplinkFlow;
    }

    public static void injectRouter(PaymentConfirmationFragment paymentConfirmationFragment, FeatureCoordinator membersInjector) {
        paymentConfirmationFragment.coordinator = membersInjector;
    }

    public static void injectSession(PaymentConfirmationFragment paymentConfirmationFragment, ErrorHandler errorHandler) {
        paymentConfirmationFragment.errorHandler = errorHandler;
    }

    public static void injectAnalytics(PaymentConfirmationFragment paymentConfirmationFragment, RingtonePlayer ringtonePlayer) {
        paymentConfirmationFragment.soundPlayer = ringtonePlayer;
    }
}
