package alsalor;

import app.ui.DateFormatter;

import app.core.coordinator.Coordinator;

/**
 * Values the widget component takes from its host.
 */
public interface AlsalorDependencies {
    DateFormatter getDateFormatter();

    Coordinator getCoordinator();
}
