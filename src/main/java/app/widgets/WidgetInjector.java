/*
 * Sets three PayNowWidget fields directly from its arguments. Field names differ from the types: a
 * LoggerBackend goes into payNowManager and a DateFormatter into uiLocalizator.
 */
package app.widgets;

import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;
import di.provider.LoggerBackend;

public abstract class WidgetInjector {
    public static void bindCardChooser(PayNowWidget instance, LoggerBackend cardChooser) {
        instance.payNowManager = cardChooser;
    }

    public static void bindSettings(PayNowWidget instance, PaymentIconProvider settings) {
        instance.paymentMethodConverter = settings;
    }

    public static void bindPaymentMethod(PayNowWidget instance, DateFormatter method) {
        instance.uiLocalizator = method;
    }
}
