/*
 * Draws a Material 3 top app bar for the referral screens, with a caller-provided text title, a
 * circular back button as the navigation icon and an actions row filled by navigationLambda.
 * Spacing and colours are read from AppTheme, so the bar follows the theme's spacing and colour
 * scheme. A private function renders the toolbar with a sample title and a logging action button.
 */
package referral.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme5.AppTheme
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import logging.Logger

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3. With the defaults,
 * the actions row stays empty but keeps its horizontal padding, and the back button does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReferralToolbar(
    titleViewState: TextViewState,
    modifier: Modifier = Modifier,
    navigationLambda: @Composable (RowScope.() -> Unit) = {},
    onBackClick: () -> Unit = {}
) {
    // Gap taken from the theme's wrap box style and used as horizontal padding around the actions
    // row.
    val navigationRowGap = AppTheme.dsUiParams.boxStyle.wrapBox.gap
    // Theme spacing, reduced by 4.dp for the back button's horizontal padding: a spacing of 16.dp
    // gives 12.dp on each side. Compose padding rejects negative values, so the spacing must be at
    // least 4.dp.
    val dp = AppTheme.dsUiParams.spacing.value

    // Only the container colour is overridden, to the theme background; the other slot colours
    // keep the TopAppBarDefaults values.
    TopAppBar(
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title fills the bar's width and is top-start aligned, and its style, text
                // and line limit all come from the caller's view state.
                Text(viewState = titleViewState)
            }
        },
        navigationIcon = {
            Box(
                modifier = Modifier.padding(horizontal = dp - 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The back button uses surface as its circle colour and onSurface for the icon,
                // and it forwards clicks to onBackClick.
                CircleIconButton(
                    viewState = CircleIconButtonViewState(
                        iconRes = DrawableIds.backIcon,
                        backgroundColor = AppTheme.colorScheme.surface,
                        tint = AppTheme.colorScheme.onSurface
                    ),
                    onClick = onBackClick
                )
            }
        },
        actions = {
            // the caller's modifier is applied to the actions row
            Row(
                modifier = modifier.padding(horizontal = navigationRowGap),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Runs in the Row's RowScope, so callers can use weight or align on the items they
                // add.
                navigationLambda()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colorScheme.background
        )
    )
}

@Composable
private fun ReferralToolbarPreview() {
    // A one-line titleLarge title; MaterialTheme.typography is read here, so this has to run
    // inside a composition.
    val titleViewState = TextViewState(
        style = MaterialTheme.typography.titleLarge,
        text = "Referral",
        color = AppTheme.colorScheme.onSurface,
        maxLines = 1
    )
    // Both clicks only write to the log, so the toolbar can be shown without any navigation.
    ReferralToolbar(
        titleViewState = titleViewState,
        modifier = Modifier,
        navigationLambda = {
            CircleIconButton(
                viewState = CircleIconButtonViewState(
                    iconRes = DrawableIds.actionIcon,
                    tint = AppTheme.colorScheme.primary
                ),
                onClick = { Logger.log("action click") }
            )
        },
        onBackClick = { Logger.log("back click") }
    )
}
