/*
 * Callback that receives a chosen location together with its status.
 */
package app.events3;

import app.availability.LocationSelection;
import com.ixbevex.coreentity.entity.location.LocationStatus;

public interface ActionHandler {
    void handle(LocationSelection sel, LocationStatus type);
}
