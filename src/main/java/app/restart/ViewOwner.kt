package app.restart

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Checks this view's own tag first, then each parent in turn, and returns the nearest owner found.
 * The walk stops at the first parent that is not a View, giving null if no owner was found.
 */
val View.owner: SavedStateRegistryOwner?
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(OwnerKey.key) as? SavedStateRegistryOwner }
        .firstOrNull()

fun View.setOwner(owner: SavedStateRegistryOwner) {
    setTag(OwnerKey.key, owner)
}
