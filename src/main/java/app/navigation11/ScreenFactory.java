package app.navigation11;

import app.weldarel.AppTask;
import app.location2.LocationRequest2;
import app.location2.UniqueLocationCallback;

/**
 * Creates tasks from location callbacks and requests.
 */
public interface ScreenFactory {

    /**
     * Creates a task for the given callback.
     */
    AppTask forParams(UniqueLocationCallback callback);

    /**
     * Creates a task for the given request and callback.
     */
    AppTask forTypedParams(
        LocationRequest2 request,
        UniqueLocationCallback callback
    );

    /**
     * Creates a task without parameters.
     */
    AppTask forDefault();

    /**
     * Creates a task for the given priority.
     */
    AppTask forAction(LocationRequest2.Priority priority);
}
