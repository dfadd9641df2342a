/*
 * Supplies the date formatter and feature coordinator that the alsalor widget component reads.
 */
package alsalor;

import app.ui.DateFormatter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public interface AlsalorDependencies {
    DateFormatter getDateFormatter();

    FeatureCoordinator getCoordinator();
}
