/*
 * Static setters that write the merchant list fragment's package-visible fields directly;
 * MerchantListComponentImpl calls all three from injectMembers, each with a value taken from the
 * component or the cached AppScreen.
 */
package app.di.merchantlist;

import app.callbacks4.FlagSource;
import app.route.AppScreen;
import app.ui.DateFormatter;

public abstract class MerchantListInjector {
  public static void injectTokens(MerchantListFragment screen, AppScreen appScreen) {
    screen.appScreen = appScreen;
  }

  public static void injectSession(MerchantListFragment screen,
      FlagSource locationAllowedHelper) {
    screen.locationAllowedHelper = locationAllowedHelper;
  }

  public static void injectConfig(MerchantListFragment screen, DateFormatter uiLocalizator) {
    screen.uiLocalizator = uiLocalizator;
  }
}
