/*
 * Holds fabMargin, which themes read through AppThemeDsUiParams.materialParam.
 */
package app.theme5

import androidx.compose.ui.unit.Dp

data class DsMaterialParams(
    val fabMargin: Dp
)
