/*
 * Contract for the readiness of an AppNotification, for pausing, and for adding, removing and
 * notifying NotificationFilter listeners. getState returns a raw Observable, so its item type is
 * not fixed here.
 */
package app.offline;

import io.reactivex.Observable;
import app.push4.AppNotification;
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter;

/**
 * Readiness, pause/resume, and state listeners.
 */
public interface OfflineSession {
    Observable getState();

    boolean isReady(AppNotification notification);

    void pause();

    void setPaused(boolean on);

    void addListener(NotificationFilter listener);

    void removeListener(NotificationFilter listener);

    void notifyListener(NotificationFilter listener);
}
