/*
 * Clears background colors that match a default from container view states, and from their
 * children, by calling the optimiseColor extensions in ColorOptimiser. Item.optimiseBackground
 * picks a helper by concrete type. Each helper rewrites the container's own background against the
 * given default. Each container helper except optimiseTinted also recurses into its items, passing
 * colorOrDefault of the container's original background as the children's default. So each child
 * is compared against the nearest ancestor color that is set and differs from its own default. For
 * example, with default White and a Red container, a Red child is cleared and a White child is
 * kept.
 */
package app.factory.sync

import androidx.compose.ui.graphics.Color
import app.events4.ScrollBlockViewState
import app.textblock.TextBlockViewState
import customblock.CustomBlockViewState
import grid.block.GridBlockViewState
import app.model.Item

fun Item.optimiseBackground(defaultColor: Color): Item {
    // Visible or enabled items are returned as they are, and so are all of their children, because
    // the recursion below is never reached.
    if (isVisible() || isEnabled()) {
        return this
    }

    // Types not listed here pass through unchanged.
    return when (this) {
        is TextBlockViewState -> optimiseTinted(this, defaultColor)
        is CustomBlockViewState -> optimiseGradient(this, defaultColor)
        is ScrollBlockViewState -> optimiseImage(this, defaultColor)
        is GridBlockViewState -> optimiseMeshGradient(this, defaultColor)
        else -> this
    }
}

private fun optimiseTinted(
    firstItem: TextBlockViewState,
    defaultColor: Color,
): Item {
    return firstItem.copy(
        background = firstItem.background.optimiseColor(defaultColor),
    )
}

private fun optimiseGradient(
    firstItem: CustomBlockViewState,
    defaultColor: Color,
): Item {
    // Computed from the original background before it is rewritten, so the children see the
    // container's real color rather than the cleared one.
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    return firstItem.copy(
        items = firstItem.items.map { it.optimiseBackground(optimiseColor) },
        background = firstItem.background.optimiseColor(defaultColor),
    )
}

private fun optimiseMeshGradient(
    firstItem: GridBlockViewState,
    defaultColor: Color,
): Item {
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    return firstItem.copy(
        items = firstItem.items.map { it.optimiseBackground(optimiseColor) },
        background = firstItem.background.optimiseColor(defaultColor),
    )
}

private fun optimiseImage(
    firstItem: ScrollBlockViewState,
    defaultColor: Color,
): Item {
    // A gradient background leaves this block and its whole subtree untouched.
    return if (firstItem.background.gradient == null) {
        val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
        firstItem.copy(
            items = firstItem.items.map { it.optimiseBackground(optimiseColor) },
            background = firstItem.background.optimiseColor(defaultColor),
        )
    } else {
        firstItem
    }
}
