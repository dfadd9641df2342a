/*
 * Holds the order-details screen state in a single StateFlow and exposes it to observers as
 * read-only. Each public method replaces the state through update, which retries until its change
 * applies to the latest value, so concurrent calls do not overwrite each other. Every method
 * except toggleDescriptionExpanded recomputes the toolbar state from the notification flag, error
 * presence, order status and cancellation reason. Button actions are recomputed only when details
 * arrive or the notification flag changes.
 */
package app.teldanor.ui

import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.ixbevex.coreentity.entity.notification.Notification

class TeldaNorViewModel(
    private val buttonsStateFactory: ErrorActionMapper,
    private val toolbarStateFactory: ToolbarStateResolver,
) {
    private val state =
        MutableStateFlow(TeldaNorDetailsViewModelState())
    val uiState = state.asStateFlow()

    fun showError(throwable: Throwable) {
        // Details are kept, so the mapper still shows content if they were loaded earlier. The
        // toolbar is resolved with hasOrderLoadingError true, taking status and reason from those
        // kept details, or null if there are none.
        state.update { currentState ->
            currentState.copy(
                orderLoadingError = throwable,
                isLoading = false,
                toolbarState = toolbarStateFactory.resolve(
                    isNotification = currentState.isNotification,
                    hasOrderLoadingError = true,
                    orderStatus = currentState.details?.order?.status,
                    cancellationReason = currentState.details?.order?.cancellationReason,
                )
            )
        }
    }

    fun showOrderDetails(orderDetails: TeldaNorDetails) {
        // Clearing orderLoadingError lets a successful retry drop an earlier error. Buttons and
        // toolbar use the new order's reason and status, not those of the previous state.
        state.update { currentState ->
            currentState.copy(
                details = orderDetails,
                buttonsState = buttonsStateFactory.toAction(
                    isNotification = currentState.isNotification,
                    cancellationReason = orderDetails.order.cancellationReason
                ),
                toolbarState = toolbarStateFactory.resolve(
                    isNotification = currentState.isNotification,
                    hasOrderLoadingError = false,
                    orderStatus = orderDetails.order.status,
                    cancellationReason = orderDetails.order.cancellationReason,
                ),
                isLoading = false,
                orderLoadingError = null
            )
        }
    }

    // Updates the notification flag together with the buttons and toolbar that depend on it.
    fun setDescriptionExpanded(isExpanded: Boolean) {
        // The toolbar keeps reflecting any current loading error. With no details yet, both
        // factories receive a null cancellation reason.
        state.update { currentState ->
            currentState.copy(
                isNotification = isExpanded,
                buttonsState = buttonsStateFactory.toAction(
                    isNotification = isExpanded,
                    cancellationReason = currentState.details?.order?.cancellationReason
                ),
                toolbarState = toolbarStateFactory.resolve(
                    isNotification = isExpanded,
                    hasOrderLoadingError = currentState.orderLoadingError != null,
                    orderStatus = currentState.details?.order?.status,
                    cancellationReason = currentState.details?.order?.cancellationReason,
                ),
            )
        }
    }

    fun showLoading() {
        // Previous details stay in place, so the mapper keeps showing content during a reload.
        // Only when there are no details does clearing the error switch the screen to Loading.
        state.update { currentState ->
            currentState.copy(
                orderLoadingError = null,
                isLoading = true,
                toolbarState = toolbarStateFactory.resolve(
                    isNotification = currentState.isNotification,
                    hasOrderLoadingError = false,
                    orderStatus = currentState.details?.order?.status,
                    cancellationReason = currentState.details?.order?.cancellationReason,
                )
            )
        }
    }

    fun toggleDescriptionExpanded() {
        // Only the expansion flag flips, and neither factory takes this flag, so toolbar and
        // buttons are left as they are.
        state.update { currentState ->
            currentState.copy(
                isDescriptionExpanded = !currentState.isDescriptionExpanded,
            )
        }
    }
}
