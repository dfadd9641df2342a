/*
 * Static setters that write three fields of SearchFragment from outside the class, so an injector
 * can fill them after construction; each overwrites the current value without checking for null.
 */
package app.cart.flow;

import app.orders.listener.SettingsDialogView;
import app.pelsara.GlideFlyAnimation;
import app.route.AppScreen;

public abstract class ChatViewFieldSetters {

    public static void setAnimationHelper(SearchFragment instance,  GlideFlyAnimation animationHelper) {
        instance.animationHelper = animationHelper;
    }

    public static void setPayNowActionHandler(SearchFragment instance,  SettingsDialogView payNowActionHandler) {
        instance.payNowActionHandler = payNowActionHandler;
    }

    public static void setAppScreen(SearchFragment instance, AppScreen appScreen) {
        instance.appScreen = appScreen;
    }

}
