/*
 * Renders notifications top to bottom in a Compose column, in list order. Each click is forwarded
 * to the caller together with the state of the notification that was clicked.
 */
package notifications2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.selectedaddress.SelectedAddressNotification
import app.selectedaddress.SelectedAddressViewState
import notifications.NotificationViewState

/**
 * The click callbacks receive the notification state, so one handler can tell entries apart.
 * onNotificationAction takes no argument, so the caller cannot tell which notification fired it.
 */
@Composable
internal fun NotificationBlock(
    notifications: List<NotificationViewState>,
    onNotificationButtonClick: (NotificationViewState) -> Unit,
    onNotificationSecondButtonClick: (NotificationViewState) -> Unit,
    modifier: Modifier = Modifier,
    onNotificationAction: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only SelectedAddressViewState entries are drawn; any other NotificationViewState subtype
        // matches no branch and renders nothing.
        notifications.forEach { notificationState ->
            when (notificationState) {
                is SelectedAddressViewState -> {
                    // The same content lambda is passed to every selected-address notification in
                    // the list.
                    SelectedAddressNotification(
                        content = content,
                        state = notificationState,
                        onButtonClick = {
                            onNotificationButtonClick(
                                notificationState
                            )
                        },
                        onButtonSecondClick = {
                            onNotificationSecondButtonClick(
                                notificationState
                            )
                        },
                        onNotificationAction = {
                            // The action only applies when the notification has a loyalty button.
                            if (notificationState.loyaltyButtonState == null) {
                                // Returning here skips the caller's onNotificationAction, so the
                                // action is dropped without any feedback.
                                return@SelectedAddressNotification
                            }
                            onNotificationAction()
                        }
                    )
                }
            }
        }
    }
}
