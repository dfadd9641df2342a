/*
 * Lists the getters a profile editor component passes on from its parent.
 */
package app.graph;

import app.auth.AuthInteractor;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.holder.EmailValidator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;

/**
 * GraphComponent in ComponentFactory forwards seven of these getters to its ParentComponent. It
 * reads getGraphCache from the parent only to fill a fragment field.
 */
public interface ComponentAccessors {
  // Base Component Accessors
  FlagSource getRouter();

  FeatureCoordinator getGraphCache();

  ErrorHandler getFavouritesFlow();

  SessionInteractor getEventBus();

  MediaStorage getTracer();

  LocaleManager getRepository();

  EmailValidator getMetrics();

  AuthInteractor getLoader();
}
