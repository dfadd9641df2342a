/*
 * Provides static setters that each store one dependency into a field of an AppFragment. An
 * injector can therefore fill the fragment after it has been created rather than through its
 * constructor.
 */
package app.navigation;

import app.analytics.AnalyticsLogger;
import app.callbacks4.MediaStorage;
import app.screens.ScreenFactory;
import screens.ScreenRouter;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;

import com.ixbevex.toyou.android.ui.screens.app.AppFragment;

/**
 * The class is abstract and holds only static methods, so calls go through the class name. Because
 * AppFragment lives in another package, every field assigned here must be public on AppFragment.
 */
public abstract class AppFragmentInjector {
   public static void injectScreenRouter(AppFragment fragment, ScreenRouter screenRouter) {
      fragment.screenRouter = screenRouter;
   }

   public static void injectScreenFactory(AppFragment fragment, ScreenFactory screenFactory) {
      fragment.screenFactory = screenFactory;
   }

   public static void injectDateFormatter(AppFragment fragment, DateFormatter dateFormatter) {
      fragment.dateFormatter = dateFormatter;
   }

   public static void injectMediaStorage(AppFragment fragment, MediaStorage mediaStorage) {
      fragment.mediaStorage = mediaStorage;
   }

   public static void injectAppNavigator(AppFragment fragment, AppNavigator appNavigator) {
      fragment.appNavigator = appNavigator;
   }

   public static void injectFullScreenNotificationShower(AppFragment fragment, FullScreenNotificationShower fullScreenNotificationShower) {
      fragment.fullScreenNotificationShower = fullScreenNotificationShower;
   }

   public static void injectAnalyticsLogger(AppFragment fragment, AnalyticsLogger analyticsLogger) {
      fragment.analyticsLogger = analyticsLogger;
   }
}
