/*
 * Extension checks comparing an OrderPlace's myself and user ids with the current user's id.
 */
package app.crash

import com.ixbevex.coreentity.entity.order.OrderPlace

/**
 * A null place is never involved.
 */
internal fun OrderPlace?.isInvolvedUser(currentUserId: String): Boolean {
    return this != null && (this.isToUser(currentUserId) || this.isFromUser(currentUserId))
}

internal fun OrderPlace.isFromUser(currentUserId: String): Boolean {
    return this.myself?.id == currentUserId
}

internal fun OrderPlace.isToUser(currentUserId: String): Boolean {
    return this.user?.id == currentUserId
}

/**
 * A null side is neither this user nor another user, since both checks come out false for it.
 */
internal fun OrderPlace.isFromOtherUser(currentUserId: String): Boolean {
    return this.myself != null && !this.isFromUser(currentUserId)
}

internal fun OrderPlace.isToOtherUser(currentUserId: String): Boolean {
    return this.user != null && !this.isToUser(currentUserId)
}
