/*
 * Static helpers that write an ErrorHandler, PhoneValidator or UiLocalizator straight into a
 * ContactSelectFragment's fields. PresenterComponent's injectFields uses them, and each call
 * overwrites any earlier value.
 */
package app.injection4;

import app.callbacks4.PhoneValidator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

public abstract class FieldInjector {
    public static void injectErrorHandler(ContactSelectFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }

    public static void injectPhoneValidator(ContactSelectFragment fragment, PhoneValidator phoneValidator) {
        fragment.phoneValidator = phoneValidator;
    }

    public static void injectUiLocalizator(ContactSelectFragment fragment, UiLocalizator uiLocalizator) {
        fragment.uiLocalizator = uiLocalizator;
    }
}
