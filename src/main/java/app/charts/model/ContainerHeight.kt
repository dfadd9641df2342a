/*
 * Expresses a container height as fixed Dp, an aspect ratio, or automatic sizing.
 */
package app.charts.model

import androidx.compose.ui.unit.Dp

sealed interface ContainerHeight {

    data class Absolute(
        val height: Dp,
    ) : ContainerHeight

    data class AspectRatio(
        val value: Float,
    ) : ContainerHeight

    object AutoHeight : ContainerHeight
}
