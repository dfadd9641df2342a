package app.changeemail;

import com.ixbevex.coreui.ui.UiLocalizator;

import app.holder.EmailValidator;

/**
 * Static field setters; the parameter names do not match the fields they assign.
 */
public abstract class PresenterInjector {
    public static void setDataSource(ChangeEmailFragment instance, EmailValidator dataSource) {
        // Stores the validator into emailValidator despite the parameter name.
        instance.emailValidator = dataSource;
    }

    public static void setRouter(ChangeEmailFragment instance, UiLocalizator router) {
        instance.uiLocalizator = router;
    }
}
