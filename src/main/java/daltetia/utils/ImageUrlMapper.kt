package daltetia.utils

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

/**
 * Extension functions to derive and parse colors
 */

/** Returns a [Color] with alpha 0.12 (12%) for hover states. */
internal fun Color.withHoverAlpha(): Color = this.copy(alpha = 0.12f)

/** Returns a [Color] with alpha 0.38 (38%) for disabled content. */
internal fun Color.withDisabledContentAlpha(): Color = this.copy(alpha = 0.38f)

/** Returns a [Color] with alpha 0.38 (38%) for disabled icons. */
internal fun Color.withDisabledIconAlpha(): Color = this.copy(alpha = 0.38f)

/** Returns a [Color] with alpha 0.12 (12%) for pressed states. */
internal fun Color.withPressedAlpha(): Color = this.copy(alpha = 0.12f)

/** Returns a [Color] with alpha 0.8 (80%). */
internal fun Color.withHighAlpha(): Color = this.copy(alpha = 0.8f)

/** Parses this string into a [Color]. */
internal fun String.parseColor(): Color = Color(
    this.toColorInt()
)
