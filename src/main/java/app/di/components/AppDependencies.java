package app.di.components;

import app.core.coordinator.Coordinator;
import app.image.ImageLoader;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.ui.ErrorHandler;

/**
 * Services a parent must provide to the component built from it.
 */
public interface AppDependencies {
  ErrorHandler getRouter();

  Coordinator getAuthStore();

  SessionInteractor getAnalytics();

  ImageLoader getImageLoader();
}
