/*
 * Lists what a screen takes from its parent component: an ErrorHandler, an ActivityModule and a
 * FeatureCoordinator, under the getter names shown.
 */
package app.di.screen;

import com.ixbevex.coreui.ui.ErrorHandler;

import seldeto.ActivityModule;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public interface ScreenDependencies {

    ErrorHandler getFavouritesFlow();

    ActivityModule getTracer();

    FeatureCoordinator getUserProfile();
}
