/*
 * Holds the horizontal and vertical padding kept in AppThemeDsUiParams.padding.
 */
package app.theme5

import androidx.compose.ui.unit.Dp

data class DsAppLevelPadding(
    val horizontal: Dp,
    val vertical: Dp
)
