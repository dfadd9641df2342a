/*
 * Contract for building Android PendingIntents for the notification kinds the app shows. Most
 * methods take identifying strings and optional DeepLinkParams. The nested helper lets callers
 * invoke createSubscriptionIntent with its boolean left at a default value.
 */
package app.navigation4;

import app.wallet.FailedReason;
import app.wallet.FailedReason2;

import tracking.DeepLinkParams;

import android.app.PendingIntent;

import java.math.BigDecimal;

public interface NotificationIntents {
    PendingIntent createActionIntent(String str, String str2, DeepLinkParams deepLinkParams);

    PendingIntent createAlertIntent(String str, DeepLinkParams deepLinkParams);

    PendingIntent createAmountIntent(String str, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3);

    PendingIntent createBillIntent(String str, FailedReason2 failedReason2);

    PendingIntent createDeepLinkIntent(String str);

    PendingIntent createHomeIntent(DeepLinkParams deepLinkParams);

    PendingIntent createOrderIntent(String str, DeepLinkParams deepLinkParams);

    PendingIntent createPaymentIntent(String str, DeepLinkParams deepLinkParams);

    PendingIntent createPromoIntent(String str, String str2, FailedReason failedReason);

    PendingIntent createReminderIntent(String str, DeepLinkParams deepLinkParams);

    PendingIntent createScreenIntent(String str);

    PendingIntent createSettingsIntent(DeepLinkParams deepLinkParams);

    /**
     * The boolean has a default value, which is applied only when the call goes through
     * SubscriptionIntentDefaults.
     */
    PendingIntent createSubscriptionIntent(String str, boolean z);

    PendingIntent createTrackingIntent(DeepLinkParams deepLinkParams);

    /**
     * Holds the default-argument bridge for createSubscriptionIntent; the int is a mask of omitted
     * arguments.
     */
    public static abstract class SubscriptionIntentDefaults {
        // Applies the default (false) for the boolean argument when bit 2 of the mask is set.
        public static PendingIntent createOpenSubscriptionIntent(NotificationIntents notificationIntents, String str, boolean z, int i, Object obj) {
            // A non-null last argument marks a super call with defaults, which is rejected here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOpenSubscriptionIntent");
            }
            // Example: a mask of 2 or 3 yields false even if z is true, while a mask of 0 or 1
            // passes z through unchanged.
            return notificationIntents.createSubscriptionIntent(str, (i & 2) != 0 ? false : z);
        }
    }
}
