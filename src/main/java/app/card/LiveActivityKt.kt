/*
 * Dynamic when an ETA time is present, static when eta or its time is null.
 */
package app.card

import com.ixbevex.coreentity.entity.notification.UserTaskData
import notification.ItemType

val UserTaskData.LiveActivity.activityKind: ItemType
    get() = if (eta?.time != null) ItemType.DYNAMIC else ItemType.STATIC
