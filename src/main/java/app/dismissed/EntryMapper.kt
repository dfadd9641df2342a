package app.dismissed

import notification.DismissedLiveActivityItem

/**
 * Converts a persisted [DismissedLiveActivityItem] entity to the domain model.
 */
fun DismissedLiveActivityItem.toModel(): model.DismissedLiveActivityItem {
    // dismissedAt is not carried over; the model holds only id and content.
    return model.DismissedLiveActivityItem(
        id = id,
        content = content,
    )
}
