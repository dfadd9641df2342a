package app.courier.pickup;

import app.core.coordinator.MembersInjector;

/**
 * Writes injected values straight into fragment fields.
 */
public abstract class ComponentInjector {

	public static void setSettings(ParcelPlaceSelectFragment presentImpl, MembersInjector notificationAreasHandler) {

		// Overwrites any coordinator already set; no null check is done here.
		presentImpl.coordinator = notificationAreasHandler;
	}
}
