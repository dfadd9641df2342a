/*
 * Writes a coordinator straight into ParcelPlaceSelectFragment's coordinator field, with no null
 * check of its own.
 */
package app.courier.pickup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ComponentInjector {

	public static void setSettings(ParcelPlaceSelectFragment presentImpl, FeatureCoordinator notificationAreasHandler) {

		presentImpl.coordinator = notificationAreasHandler;
	}
}
