/*
 * Exposes the NavRouter that a host supplies to its presenters.
 */
package app.presenters2;

import navigation.NavRouter;

public interface PresenterHost {
    NavRouter getRouter();
}
