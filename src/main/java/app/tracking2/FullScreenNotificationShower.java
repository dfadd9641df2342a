/*
 * Contract for showing full-screen notifications and tracking user-task notifications.
 */
package app.tracking2;

import app.push4.AppNotification;

public interface FullScreenNotificationShower {
    boolean isEnabled();
    void show(String message, Class fullscreenLauncher);
    void track(AppNotification.UserTaskNotification notification);
}
