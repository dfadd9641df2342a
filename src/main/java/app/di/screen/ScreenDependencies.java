package app.di.screen;

import app.ui.ErrorHandler;

import seldeto.ActivityModule;

import app.core.coordinator.MembersInjector;

/**
 * Dependencies the screen component reads from its parent.
 */
public interface ScreenDependencies {

    ErrorHandler getFavouritesFlow();

    ActivityModule getTracer();

    MembersInjector getUserProfile();
}
