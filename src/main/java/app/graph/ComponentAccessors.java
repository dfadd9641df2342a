package app.graph;

import app.auth.AuthInteractor;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.core.coordinator.Coordinator;
import app.holder.EmailValidator;
import app.locale.LocaleSettings;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.ui.ErrorHandler;

/**
 * Accessors a parent component exposes; implementations are called on each lookup, and callers
 * reject null returns.
 */
public interface ComponentAccessors {
  // Base Component Accessors
  FlagSource getRouter();

  /**
   * Used as the registry value injected into ProfileEditorFragment.coordinator.
   */
  Coordinator getGraphCache();

  ErrorHandler getFavouritesFlow();

  SessionInteractor getEventBus();

  MediaStorage getTracer();

  LocaleSettings getRepository();

  EmailValidator getMetrics();

  AuthInteractor getLoader();
}
