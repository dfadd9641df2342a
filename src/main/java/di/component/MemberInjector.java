/*
 * Static setters that write dependencies straight into fields of a Web3DsFragment; the target
 * field names differ from the parameter names, so, for example, analytics is stored in
 * webNavigator.
 */
package di.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.identity.ContentUriHandler;
import logging.LoggingContext;

public abstract class MemberInjector {
  public static void injectAnalytics(Web3DsFragment instance, FeatureCoordinator analytics
      ) {
    instance.webNavigator = analytics;
  }

  public static void injectConfig(Web3DsFragment instance, ContentUriHandler config
      ) {
    instance.deeplinkProcessor = config;
  }

  public static void injectStore(Web3DsFragment instance, LoggingContext store
      ) {
    instance.loggingContext = store;
  }
}
