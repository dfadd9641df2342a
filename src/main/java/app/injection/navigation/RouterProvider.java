/*
 * Exposes one getter that hands out the release feature toggles object.
 */
package app.injection.navigation;

import app.config.ReleaseFeatureToggles;

public interface RouterProvider {
    ReleaseFeatureToggles getRouter();
}
