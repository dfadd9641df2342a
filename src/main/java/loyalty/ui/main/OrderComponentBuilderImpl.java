/*
 * Empty BaseFeatureCoordinator subclass; OrderComponent creates a new one for each component it
 * builds.
 */
package loyalty.ui.main;

import app.core.viewmodel.BaseFeatureCoordinator;

public final class OrderComponentBuilderImpl extends BaseFeatureCoordinator {
}
