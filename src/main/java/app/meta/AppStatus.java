package app.meta;

import state.Observable;

/**
 * The current visibility, plus the state exposed as an observable.
 */
public interface AppStatus {
    Visibility getVisibility();
    Observable getState();
}
