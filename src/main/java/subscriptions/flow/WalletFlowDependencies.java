package subscriptions.flow;

import app.api2.Loader;
import app.core.coordinator.MembersInjector;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import cart.CartContentsInteractor;
import session.SessionInteractor;

/**
 * A getter's return type, not its name, says what it supplies. For example, getWalletService
 * yields an ErrorHandler and getNavigator yields a DateFormatter.
 */
public interface WalletFlowDependencies {
  MembersInjector getPresenterDependency();

  ErrorHandler getWalletService();

  DateFormatter getNavigator();

  SessionInteractor getSessionStore();

  CartContentsInteractor getAnalyticsTracker();

  SettingsComponent getConfigStore();

  Loader getRepositoryClient();
}
