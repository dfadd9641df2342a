/*
 * Writes injected values straight into two ChangeEmailFragment fields; EmailModule's component
 * calls both setters during render.
 */
package app.changeemail;

import com.ixbevex.coreui.ui.UiLocalizator;

import app.holder.EmailValidator;

/**
 * Static field setters.
 */
public abstract class PresenterInjector {
    public static void setDataSource(ChangeEmailFragment instance, EmailValidator emailValidator) {
        instance.emailValidator = emailValidator;
    }

    public static void setRouter(ChangeEmailFragment instance, UiLocalizator uiLocalizator) {
        instance.uiLocalizator = uiLocalizator;
    }
}
