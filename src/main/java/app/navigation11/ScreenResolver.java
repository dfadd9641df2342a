package app.navigation11;

import app.weldarel.AppTask;
import app.location2.LocationSettingsRequest2;

/**
 * Creates tasks for location settings requests.
 */
public interface ScreenResolver {
    /** Creates a task for the given location settings request. */
    AppTask resolve(LocationSettingsRequest2 request);
}
