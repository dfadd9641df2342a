/*
 * Turns a background color equal to the supplied default into Color.b.d(). Only an exact match is
 * replaced. colorOrDefault picks the color that nested content is compared against.
 */
package app.factory.sync

import androidx.compose.ui.graphics.Color
import ui.image.Background
import ui.image.ImageViewState

fun ImageViewState.optimiseColor(defaultColor: Color): ImageViewState {
    // With no background the state is returned unchanged. A color that differs from the default
    // also returns early.
    val background = this.background?.color ?: return this
    if (background != defaultColor) {
        return this
    }

    // Both subtypes are copied the same way, because copy must be called on each concrete type.
    return when (this) {
        is ImageViewState.Asset -> copy(
            background = this.background?.optimiseColor(defaultColor),
        )

        is ImageViewState.Url -> copy(
            background = this.background?.optimiseColor(defaultColor),
        )
    }
}

// Color for nested content: the background's own color unless it is missing, Color.b.d() or the default
fun colorOrDefault(background: Background?, defaultColor: Color): Color {
    if (background != null &&
        background.color != Color.b.d() &&
        background.color != defaultColor
    ) {
        return background.color
    }
    return defaultColor
}

/**
 * A color of Color.b.d() never equals a different default, so running this twice gives the same
 * result.
 */
fun Background.optimiseColor(defaultColor: Color): Background {
    return if (this.color == defaultColor) {
        this.copy(color = Color.b.d())
    } else {
        this
    }
}
