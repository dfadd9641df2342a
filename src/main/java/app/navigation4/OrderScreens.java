/*
 * Exposes a fixed list of order-related screen names taken from AppScreen.
 */
package app.navigation4;

import java.util.List;

import app.route.AppScreen;

import kotlin.collections.CollectionsKt;

public abstract class OrderScreens {
    /**
     * Built once, when the class initialises, holding four names in this order: order progress,
     * cancelled, completed and progress map.
     */
    private static final List screenNames = CollectionsKt.listOf(new String[]{AppScreen.ORDER_PROGRESS.getScreenName(), AppScreen.ORDER_CANCELLED.getScreenName(), AppScreen.ORDER_COMPLETED_SCREEN.getScreenName(), AppScreen.ORDER_PROGRESS_MAP.getScreenName()});

    public static final List getScreenNames() {
        return screenNames;
    }
}
