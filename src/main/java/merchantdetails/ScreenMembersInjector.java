/*
 * Static setters that write collaborators straight into MerchantDetailsFragment's fields, one
 * field per method. They hold no state and impose no call order, and a later call overwrites an
 * earlier value. setViewModelFactory takes a MerchantDetailsViewModel.Actions, the interface
 * ScreenFactory implements to turn a SavedStateHandle into a view model.
 */
package merchantdetails;

import app.keystore.KeyStore2;
import app.orders.listener.SettingsDialogView;
import app.pelsara.GlideFlyAnimation;
import app.route.AppScreen;

public abstract class ScreenMembersInjector {
    public static void setLogger(
            MerchantDetailsFragment instance,
            GlideFlyAnimation logger) {
        instance.animationHelper = logger;
    }

    public static void setNavigator(
            MerchantDetailsFragment instance,
            AppScreen navigator) {
        instance.appScreen = navigator;
    }

    public static void setRouter(
            MerchantDetailsFragment instance,
            KeyStore2 router) {
        instance.pageRouter = router;
    }

    public static void setPayNowActionHandler(
            MerchantDetailsFragment instance,
            SettingsDialogView payNowActionHandler) {
        instance.payNowActionHandler = payNowActionHandler;
    }

    public static void setViewModelFactory(
            MerchantDetailsFragment instance,
            MerchantDetailsViewModel.Actions viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
