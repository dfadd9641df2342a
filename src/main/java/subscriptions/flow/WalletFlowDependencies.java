/*
 * Interface of seven getters through which a component receives a FeatureCoordinator,
 * ErrorHandler, DateFormatter, SessionInteractor, CartContentsInteractor, SettingsComponent and
 * Loader. Match each getter by its return type, since the names differ; for example, getNavigator
 * returns a DateFormatter.
 */
package subscriptions.flow;

import app.api2.Loader;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.settings.SettingsComponent;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

public interface WalletFlowDependencies {
  FeatureCoordinator getPresenterDependency();

  ErrorHandler getWalletService();

  DateFormatter getNavigator();

  SessionInteractor getSessionStore();

  CartContentsInteractor getAnalyticsTracker();

  SettingsComponent getConfigStore();

  Loader getRepositoryClient();
}
