/*
 * Holds a notification id, a Notification and a foreground service type, all fixed at
 * construction. equals and hashCode use the same three fields, and the notification is compared
 * through its own equals.
 */
package app.work3;

import android.app.Notification;

/**
 * Notification metadata for work running in the foreground.
 */
public final class ForegroundInfo {
	private final int notificationId;

	private final int foregroundServiceType;

	private final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
		// The two-argument form stores service type 0, so it equals a three-argument instance
		// built with type 0.
		this(notificationId, notification, /* foregroundServiceType= */ 0);
	}

	public ForegroundInfo(int notificationId,
                          Notification notification,
                          int foregroundServiceType) {
		this.notificationId = notificationId;
		this.notification = notification;
		this.foregroundServiceType = foregroundServiceType;
	}

	public int getForegroundServiceType() {
		return foregroundServiceType;
	}

	public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
		return notificationId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass instead of using instanceof stops a subclass instance from equalling
		// this class.
		if (o == null || getClass() != o.getClass()) return false;

		ForegroundInfo that = (ForegroundInfo) o;

		if (notificationId != that.notificationId) return false;
		if (foregroundServiceType != that.foregroundServiceType) return false;
		// The notification must be non-null here and in hashCode, or a NullPointerException is
		// thrown.
		return notification.equals(that.notification);
	}

	@Override
	public int hashCode() {
		// With id 1, type 0 and notification hash h, the result is 31 * (31 * 1 + 0) + h, which is
		// 961 + h.
		int result = notificationId;
		result = 31 * result + foregroundServiceType;
		result = 31 * result + notification.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ForegroundInfo{" +
				"mNotificationId=" + notificationId +
				", mForegroundServiceType=" + foregroundServiceType +
				", mNotification=" + notification +
				'}';
	}
}
