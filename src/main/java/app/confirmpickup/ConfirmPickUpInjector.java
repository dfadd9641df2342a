/*
 * Static setters that write a FlagSource and a ResultListener into ConfirmPickUpFragment's
 * locationAllowedHelper and mapInteractionHelper fields; ConfirmPickUpModule calls both from
 * setHost.
 */
package app.confirmpickup;

import app.callbacks4.FlagSource;
import app.callbacks4.ResultListener;

public abstract class ConfirmPickUpInjector {
    public static void injectPresenterDeps(ConfirmPickUpFragment instance, FlagSource locationAllowedHelper) {
        instance.locationAllowedHelper = locationAllowedHelper;
    }

    public static void injectViewDeps(ConfirmPickUpFragment instance, ResultListener mapInteractionHelper) {
        instance.mapInteractionHelper = mapInteractionHelper;
    }
}
