/*
 * Holds fixed composable lambdas for the renewal confirmation UI. One shows
 * ConfirmBundleRenewalScreen with a hard-coded notice text and callbacks that do nothing. The
 * other two draw button labels in the theme's button label style.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.buttonLabel
import daltetia.text.Text
import daltetia.text.TextViewState
import marker.RenewalNotice

internal object ConfirmRenewalSingletons {
    /**
     * Both callbacks are empty, so tapping confirm or cancel here changes nothing.
     */
    val renewalNoticeContent: @Composable () -> Unit = {
        ConfirmBundleRenewalScreen(
            renewalNotice = RenewalNotice(
                dateText = "Restore your benefits now without waiting for the scheduled renewal on Oct 1, 2024. \n" +
                        "Your next payment will adjust to the new renewal date."
            ),
            onRenewalConfirm = {},
            onRenewalCancel = {}
        )
    }

    /**
     * Modifier.align comes from RowScope, so this label can only be placed inside a Row, where it
     * is centred vertically.
     */
    val confirmButtonLabelOne: @Composable RowScope.() -> Unit = {
        val labelModifier = Modifier.align(
            alignment = Alignment.CenterVertically
        )

        Text(
            viewState = TextViewState(
                style = AppTheme.typography.buttonLabel,
                text = stringResource(ResourceIds.renewalButtonLabelOne)
            ),
            modifier = labelModifier
        )
    }

    /**
     * This is the same as the first label except for its string resource.
     */
    val confirmButtonLabelTwo: @Composable RowScope.() -> Unit = {
        val labelModifier = Modifier.align(alignment = Alignment.CenterVertically)

        Text(
            viewState = TextViewState(
                style = AppTheme.typography.buttonLabel,
                text = stringResource(ResourceIds.renewalButtonLabelTwo)
            ),
            modifier = labelModifier
        )
    }
}
