package app.theme5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Five corner steps, 6 to 18 in steps of 3, built once at class load.
 * (Kotlin form of SpacingTokens.java: the material3 Shapes that Content passes to MaterialTheme.)
 */
object SpacingTokens {
    val spacings: Shapes = Shapes(
        extraSmall = RoundedCornerShape(6.dp),
        small = RoundedCornerShape(9.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(15.dp),
        extraLarge = RoundedCornerShape(18.dp),
    )
}
