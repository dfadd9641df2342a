/*
 * Static setters that write dependencies straight into fields of a DigitalProductDetailsFragment
 * instance, one field per method, so the fields can be filled from outside the fragment.
 */
package app.orders.events;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.SettingsDialogView;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;
import app.ui.DateFormatter;
import di.provider.LoggerBackend;

public abstract class ViewStateSetters {

    public static void setUiLocalizator(DigitalProductDetailsFragment instance, DateFormatter param) {
        // No null check is made, so a null param simply overwrites the field with null.
        instance.uiLocalizator = param;
    }

    public static void setPayNowManager(DigitalProductDetailsFragment instance, LoggerBackend param) {
        instance.payNowManager = param;
    }

    public static void setPayNowActionHandler(DigitalProductDetailsFragment instance, SettingsDialogView param) {
        instance.payNowActionHandler = param;
    }

    public static void setNavigationSourceStateLegacyDelegate(DigitalProductDetailsFragment instance, NavigationSourceStateHolder param) {
        instance.navigationSourceStateLegacyDelegate = param;
    }

    public static void setCoordinator(DigitalProductDetailsFragment instance, FeatureCoordinator param) {
        instance.coordinator = param;
    }

    public static void setAppScreen(DigitalProductDetailsFragment instance, AppScreen param) {
        // Each target field must stay visible from this class; making it private in the fragment
        // stops these setters from compiling.
        instance.appScreen = param;
    }
}
