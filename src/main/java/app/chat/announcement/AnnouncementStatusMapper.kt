/*
 * Maps a request status to the drawable and string resource ids shown in the announcement order
 * header. UNKNOWN yields null for both, so no icon or text is shown.
 */
package app.chat.announcement

import app.resources.DrawableIds
import app.resources.ResourceIds
import app.status.RequestStatus

internal fun RequestStatus.getStatusIcon(): Int? = when (this) {
  RequestStatus.CANCELLED -> DrawableIds.cancelledStatusIcon
  RequestStatus.IN_PROGRESS -> DrawableIds.inProgressStatusIcon
  RequestStatus.COMPLETED -> DrawableIds.completedStatusIcon
  RequestStatus.UNKNOWN -> null
}

internal fun RequestStatus.getStatusText(): Int? = when (this) {
  RequestStatus.CANCELLED -> ResourceIds.cancelledStatusTextRes
  RequestStatus.IN_PROGRESS -> ResourceIds.inProgressStatusTextRes
  RequestStatus.COMPLETED -> ResourceIds.completedStatusTextRes
  RequestStatus.UNKNOWN -> null
}
