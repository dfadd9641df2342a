/*
 * Maps each CornerRadius case to a Compose Shape: named sizes come from the current MaterialTheme
 * shape scale, Circle and Open are fixed shapes, and an Amount's value is passed through dpToPx
 * before it builds a rounded shape.
 */
package daltetia.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import radius.CornerRadius

/**
 * Must be composable because MaterialTheme.shapes reads the theme in effect where it is called, so
 * named sizes follow any theme override there.
 */
@Composable
internal fun CornerRadius.toShape(): Shape {
    // This `when` has no else branch, so every CornerRadius subtype needs a branch here. Open gives square
    // corners.
    return when (this) {
        CornerRadius.Small -> MaterialTheme.shapes.small
        CornerRadius.Circle -> CircleShape
        CornerRadius.Medium -> MaterialTheme.shapes.medium
        CornerRadius.Open -> RoundedCornerShape(0.dp)
        is CornerRadius.Amount -> amount.dpToPx().let { px -> RoundedCornerShape(px) }
        CornerRadius.ExtraLarge -> MaterialTheme.shapes.extraLarge
        CornerRadius.ExtraSmall -> MaterialTheme.shapes.extraSmall
        CornerRadius.Large -> MaterialTheme.shapes.large
    }
}
