/*
 * Feature toggle state whose enabled flag starts as true.
 */
package app.singleton;

import app.features.FeatureToggle;

public final class SingletonState implements FeatureToggle {
    private boolean enabled = true;
}
