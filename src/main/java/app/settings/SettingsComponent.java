package app.settings;

import KB.g_2;
import aB.b_2;
import aB.o_2;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;

/**
 * Exposes settings objects to the components that depend on it.
 */
public interface SettingsComponent {

    g_2  settingsStore();

    o_2  featureFlags();

    /**
     * The result depends on the flags passed in.
     */
    b_2  toggles(FeatureToggles flags);


}
