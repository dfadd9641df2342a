/*
 * Single-method contract turning a SavedStateHandle and an AppScreen into a ScreenRoute.
 */
package app.presenter.creator;

import androidx.lifecycle.SavedStateHandle;

import app.route.AppScreen;
import app.route.ScreenRoute;

public interface PresenterCreator {

  ScreenRoute create(SavedStateHandle lifecycle, AppScreen screen);
}
