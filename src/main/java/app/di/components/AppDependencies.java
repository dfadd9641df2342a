/*
 * Dependencies a parent supplies to child components; go by return types, since getRouter, for
 * example, yields an ErrorHandler.
 */
package app.di.components;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import images.ImageLoader;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;

public interface AppDependencies {
  ErrorHandler getRouter();

  FeatureCoordinator getAuthStore();

  SessionInteractor getAnalytics();

  ImageLoader getImageLoader();
}
