/*
 * Modifier extensions that size a container from a ContainerHeight, or make a modifier clickable
 * only when a navigation action exists. applyStateDecoration handles all three height kinds.
 * applyStateBorder applies only an absolute height, and applyStateBackground only an aspect ratio.
 * Any other kind passed to those two leaves the modifier unchanged.
 */
package app.theme2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.charts.model.ContainerHeight
import app.customizable.NavigationAction
import daltetia.utils.ModifierExtensions

fun Modifier.applyStateDecoration(state: ContainerHeight): Modifier {
    return when (state) {
        is ContainerHeight.AutoHeight -> this
        is ContainerHeight.AbsoluteHeight -> height(state.height)
        is ContainerHeight.AspectRatioHeight -> aspectRatio(state.value)
    }
}

fun Modifier.applyStateBorder(state: ContainerHeight): Modifier {
    return if (state is ContainerHeight.AbsoluteHeight) {
        height(state.height)
    } else {
        this
    }
}

fun Modifier.applyStateBackground(state: ContainerHeight): Modifier {
    return if (state is ContainerHeight.AspectRatioHeight) {
        aspectRatio(state.value)
    } else {
        this
    }
}

/**
 * A null action adds nothing. Otherwise a new clickable modifier is appended through
 * thenIfNotNull; the action itself is never passed to onClick.
 */
fun Modifier.clickableIfPresent(navigationAction: NavigationAction?, onClick: () -> Unit): Modifier {
    val clickModifier =
        navigationAction?.let { ModifierExtensions.clickable(Modifier, onClick = onClick) }
    return ModifierExtensions.thenIfNotNull(this, clickModifier)
}
