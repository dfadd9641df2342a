/*
 * Immutable screen state held by the reducer; its defaults describe an empty screen with no
 * details, a hidden toolbar and buttons, and no loading.
 */
package app.teldanor.ui

import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import com.ixbevex.coreentity.entity.notification.Notification

data class TeldaNorDetailsViewModelState(
    val details: TeldaNorDetails? = null,
    val toolbarState: ToolbarState = ToolbarState.Hidden,
    val buttonsState: ErrorAction = ErrorAction.HIDDEN,
    val isLoading: Boolean = false,
    val orderLoadingError: Throwable? = null,
    val isDescriptionExpanded: Boolean = false,
    val isNotification: Boolean = false,
)
