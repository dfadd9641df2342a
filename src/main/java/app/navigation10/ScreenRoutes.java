/*
 * Exposes a fixed, read-only list of two screen names taken from AppScreen (the deeplink screen
 * and the map address-selection screen), built once at class load.
 */
package app.navigation10;

import app.route.AppScreen;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ScreenRoutes {
    private static final List<String> screenNames;

    public static final List getScreenNames() {
        return screenNames;
    }

    static {
        screenNames = CollectionsKt.listOf(new String[]{AppScreen.DEEPLINK_SCREEN.getScreenName(), AppScreen.SELECT_ADDRESS_WITH_MAP.getScreenName()});
    }
}
