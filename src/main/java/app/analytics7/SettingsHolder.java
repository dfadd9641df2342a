/*
 * Mutable holder for one MobileSettings value, which stays null until setSettings is called.
 */
package app.analytics7;

import com.ixbevex.coreentity.entity.settings.MobileSettings;

/** Holds mobile settings. */
public final class SettingsHolder {

	private MobileSettings settings;

	public final MobileSettings getSettings() {
		return settings;
	}

	public final void setSettings(MobileSettings settings) {
		this.settings = settings;
	}
}
