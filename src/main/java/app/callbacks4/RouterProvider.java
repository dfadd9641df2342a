/*
 * Hands out a WorkerNotification through its single getter.
 */
package app.callbacks4;

import app.push4.WorkerNotification;

public interface RouterProvider {
    WorkerNotification getRouterProvider();
}
