/*
 * Holds the fields the selected-address notification reads. A null loyaltyButtonState is passed on
 * unchanged to the notification.
 */
package app.selectedaddress

import app.theme.LoyaltyButtonState
import notifications.NotificationViewState

data class SelectedAddressViewState(
    val title: String,
    val subtitle: String,
    val isLocationTooFar: Boolean,
    val isShowLabel: Boolean,
    val loyaltyButtonState: LoyaltyButtonState?
) : NotificationViewState
