/*
 * Static setters that store a PhoneValidator, StringResolver or DateFormatter straight into
 * PaymentConfirmationFragment fields. ChatSettingsComponent calls all three when a fragment is
 * bound, and each call overwrites whatever the field held before.
 */
package payment.confirmation.ui;

import app.callbacks4.PhoneValidator;
import app.ui.DateFormatter;
import app.ui.StringResolver;

public abstract class ChatSettingsInjector {
    public static void injectPreferences(PaymentConfirmationFragment instance, PhoneValidator actions) {
        instance.phoneFormatter = actions;
    }

    public static void injectStateHolder(PaymentConfirmationFragment instance, StringResolver state) {
        instance.resourceManager = state;
    }

    public static void injectEventSink(PaymentConfirmationFragment instance, DateFormatter events) {
        instance.uiLocalizator = events;
    }
}
