/*
 * Static setters that write an error handler, a phone validator and a date formatter into fields
 * of the given fragment. Each writes exactly one field with no null check, so a null argument is
 * stored as given.
 */
package app.di13;

import app.callbacks4.PhoneValidator;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

/**
 * Injects dependencies into {@link SelectDeliveryFriendFragment}.
 */
public abstract class DetailInjector {
    public static void setStore(SelectDeliveryFriendFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;

    }

    public static void setPresenter(SelectDeliveryFriendFragment instance, PhoneValidator phoneFormatter) {
        instance.phoneFormatter = phoneFormatter;
    }

    public static void setNavigator(SelectDeliveryFriendFragment instance, DateFormatter uiLocalizator) {
        instance.uiLocalizator = uiLocalizator;
    }


}
