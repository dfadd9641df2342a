/*
 * Renders the selected-address top notification by handing the view state and fixed icon, colour,
 * text style and button styling to topNotificationContent. The change button and the primary tap
 * both call onChangeClick, while the close callback, the loyalty callback and the content slot
 * pass straight through.
 */
package app.selectedaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.daltetia.theme.AppColor
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.screen.TopNotificationText
import topnotification.topNotificationContent
import app.button.ButtonColors

@Composable
fun SelectedAddressNotification(
    entity: SelectedAddressViewState,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit),
    onChangeClick: () -> Unit,
    onCloseClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
) {
    // The label text is set only when isLocationTooFar and isShowLabel are both true. For example,
    // a too-far location with isShowLabel false gives a null label. The notification title is
    // taken from entity.subtitle.
    topNotificationContent(
        loyaltyButtonState = entity.loyaltyButtonState,
        drawableId = DrawableIds.selectedAddressIcon,
        color = AppColor.Res.notificationColor().value,
        modifier = modifier,
        title = entity.subtitle,
        titleStyle = TopNotificationText.primaryScheme(),
        buttonText = stringResource(ResourceIds.change),
        buttonColors = ButtonColors.notification(),
        labelText = if (entity.isLocationTooFar && entity.isShowLabel) stringResource(ResourceIds.locationTooFarLabel) else null,
        onCloseClick = onCloseClick,
        onChangeClick = onChangeClick,
        onPrimaryClick = onChangeClick,
        onLoyaltyClick = onLoyaltyClick,
        content = content,
    )
}
